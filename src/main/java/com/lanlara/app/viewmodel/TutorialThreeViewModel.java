/*
 * Holds three visibility fields for the third tutorial page's labels, which the layout binds. Four
 * delayed runnables on one Handler chain into a loop that changes them. Nothing starts in the
 * constructor; animateSimple or hideAll must be called to begin the loop.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Handler;
import android.view.View;

/**
 * Shows three labels one after another at 1 s intervals, then hides them all and repeats, a 4 s
 * cycle, until stopAnimation.
 */
public class TutorialThreeViewModel extends BaseViewModel {

    /**
     * All three labels start INVISIBLE, so they stay hidden until the first step runs.
     */
    private ObservableField<Integer> simpleVisibility = new ObservableField<>(View.INVISIBLE);
    private ObservableField<Integer> secureVisibility = new ObservableField<>(View.INVISIBLE);
    private ObservableField<Integer> safeVisibility = new ObservableField<>(View.INVISIBLE);
    private final Handler handler = new Handler();

    public TutorialThreeViewModel(Context context) {
        super(context);
    }

    /**
     * The loop runs until stopAnimation, and calling this again while it runs starts a second
     * interleaved cycle.
     */
    public void animateSimple() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace from a call at time 0: simple appears at 1000 ms, secure at 2000, safe at
                // 3000, all hide at 4000, and simple appears again at 5000.
                simpleVisibility.set(View.VISIBLE);
                secureVisibility.set(View.INVISIBLE);
                safeVisibility.set(View.INVISIBLE);
                animateSecure();
            }
        }, 1000);
    }

    private void animateSecure() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                secureVisibility.set(View.VISIBLE);
                animateSafe();
            }
        }, 1000);
    }

    private void animateSafe() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                safeVisibility.set(View.VISIBLE);
                hideAll();
            }
        }, 1000);
    }

    /**
     * This is public, and calling it also starts a loop, because it chains into animateSimple.
     */
    public void hideAll() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleVisibility.set(View.INVISIBLE);
                secureVisibility.set(View.INVISIBLE);
                safeVisibility.set(View.INVISIBLE);
                animateSimple();
            }
        }, 1000);
    }

    /**
     * Ends the cycle, for a screen that is gone.
     */
    public void stopAnimation() {
        // Removes the pending steps of every loop, including interleaved ones. Visibility stays as
        // it was at that moment.
        handler.removeCallbacksAndMessages(null);
    }

    public ObservableField<Integer> getSimpleVisibility() {
        return simpleVisibility;
    }

    public ObservableField<Integer> getSecureVisibility() {
        return secureVisibility;
    }

    public ObservableField<Integer> getSafeVisibility() {
        return safeVisibility;
    }
}
