/*
 * Inflates the retry screen and binds a TryAgainViewModel with the activity in both arguments; the
 * activity adds no logic of its own.
 */
package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivityTryAgainBinding;
import com.lanlara.app.viewmodel.TryAgainViewModel;

/**
 * Shown when the location settings change was refused; its button restarts the splash screen.
 */
public class TryAgainActivity extends BaseActivity implements TryAgainViewModel.TryAgainDataListener {

    /**
     * Carries no extras; nothing is read from the intent.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, TryAgainActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTryAgainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_try_again);
        // Built after setContentView, so the binding exists when the view model is set on it.
        binding.setViewModel(new TryAgainViewModel(this, this));
    }
}
