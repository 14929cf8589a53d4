/*
 * Drives the first tutorial page's image. A chain of delayed runnables on one Handler swaps the
 * bound drawable, and each step schedules the next. The constructor starts the chain, so the
 * animation begins as soon as the model exists.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.lanlara.app.R;

/**
 * Cycles the butterfly image from zero strength up to four and back, until stopAnimation: 1 s on
 * zero, then 500 ms per step.
 */
public class TutorialOneViewModel extends BaseViewModel{

    /**
     * Field initializers run after super(context), so the inherited context is already set here.
     * The image shows no strength before the first step runs.
     */
    private ObservableField<Drawable> butterflyStrength = new ObservableField<>(ContextCompat
            .getDrawable(context, R.mipmap.butterfly_no_strength));
    /**
     * All steps share this Handler, which is bound to the constructing thread's looper, so one
     * call to removeCallbacksAndMessages cancels whichever step is pending.
     */
    private final Handler handler = new Handler();

    public TutorialOneViewModel(Context context) {
        super(context);
        animateButterflyStrengthZero();
    }

    /**
     * Each step schedules the next on the handler, until stopAnimation cancels them.
     */
    private void animateButterflyStrengthZero() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace: posted at 1000 ms, so zero is set at 1000, then one at 1500, two at 2000,
                // three at 2500 and four at 3000; zero is set again at 4000, making each full
                // cycle 3000 ms.
                butterflyStrength.set(ContextCompat.getDrawable(context, R.mipmap.butterfly_no_strength));
                animateButterflyStrengthOne();
            }
        }, 1000);
    }

    private void animateButterflyStrengthOne() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                butterflyStrength.set(ContextCompat.getDrawable(context, R.mipmap.butterfly_one_strength));
                animateButterflyStrengthTwo();
            }
        }, 500);
    }

    private void animateButterflyStrengthTwo() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                butterflyStrength.set(ContextCompat.getDrawable(context, R.mipmap.butterfly_two_strength));
                animateButterflyStrengthThree();
            }
        }, 500);
    }

    private void animateButterflyStrengthThree() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                butterflyStrength.set(ContextCompat.getDrawable(context, R.mipmap.butterfly_three_strength));
                animateButterflyStrengthFour();
            }
        }, 500);
    }

    private void animateButterflyStrengthFour() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                butterflyStrength.set(ContextCompat.getDrawable(context, R.mipmap.butterfly_four_strength));
                animateButterflyStrengthZero();
            }
        }, 500);
    }

    /**
     * Ends the cycle, for a page whose view is gone.
     */
    public void stopAnimation() {
        // A null token removes every pending runnable and message of this handler. No method here
        // restarts the cycle afterwards.
        handler.removeCallbacksAndMessages(null);
    }

    public ObservableField<Drawable> getButterflyStrength() {
        return butterflyStrength;
    }
}
