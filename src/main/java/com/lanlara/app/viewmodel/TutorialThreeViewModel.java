package com.lanlara.app.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Handler;
import android.view.View;

/**
 * Shows three labels one after another at 1 s intervals, then hides them all and repeats, a 4 s
 * cycle, until the process ends.
 */
public class TutorialThreeViewModel extends BaseViewModel {

    private ObservableField<Integer> simpleVisibility = new ObservableField<>(View.INVISIBLE);
    private ObservableField<Integer> secureVisibility = new ObservableField<>(View.INVISIBLE);
    private ObservableField<Integer> safeVisibility = new ObservableField<>(View.INVISIBLE);

    public TutorialThreeViewModel(Context context) {
        super(context);
    }

    /**
     * The loop never stops, and calling this again while it runs starts a second interleaved
     * cycle.
     */
    public void animateSimple() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleVisibility.set(View.VISIBLE);
                secureVisibility.set(View.INVISIBLE);
                safeVisibility.set(View.INVISIBLE);
                animateSecure();
            }
        }, 1000);
    }

    private void animateSecure() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                secureVisibility.set(View.VISIBLE);
                animateSafe();
            }
        }, 1000);
    }

    private void animateSafe() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                safeVisibility.set(View.VISIBLE);
                hideAll();
            }
        }, 1000);
    }

    public void hideAll() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleVisibility.set(View.INVISIBLE);
                secureVisibility.set(View.INVISIBLE);
                safeVisibility.set(View.INVISIBLE);
                animateSimple();
            }
        }, 1000);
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
