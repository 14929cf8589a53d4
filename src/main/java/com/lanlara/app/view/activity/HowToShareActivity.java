package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.method.MovementMethod;

import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivityHowToShareBinding;
import com.lanlara.app.viewmodel.HowToShareViewModel;

/**
 * Explains how to share a Wi-Fi network, with a link to the guest network screen.
 */
public class HowToShareActivity extends BaseActivity implements HowToShareViewModel.HowToShareDataListener {

    /**
     * Must be assigned before the view model is built, or setMovementMethod would reach a null
     * field during its constructor.
     */
    private ActivityHowToShareBinding binding;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HowToShareActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_how_to_share);
        // The view model calls setMovementMethod from its constructor, so the binding comes first.
        binding.setViewModel(new HowToShareViewModel(this, this));
    }

    /**
     * Affects only the second text view. The view model chooses the method.
     */
    @Override public void setMovementMethod(MovementMethod instance) {
        binding.tvHowToShare2.setMovementMethod(instance);
    }
}
