/*
 * Inflates the guest network explanation and binds a ShareGuestNetworkViewModel, passing the
 * activity in both arguments.
 */
package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivityShareGuestNetworkBinding;
import com.lanlara.app.viewmodel.ShareGuestNetworkViewModel;

/**
 * Explains how to share a guest network.
 */
public class ShareGuestNetworkActivity extends BaseActivity
        implements ShareGuestNetworkViewModel.ShareGuestNetworkDataListener {

    /**
     * Needs no extras; the screen takes no input from its intent.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ShareGuestNetworkActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShareGuestNetworkBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_share_guest_network);
        // The view model is created after setContentView, so the binding exists when it is set.
        binding.setViewModel(new ShareGuestNetworkViewModel(this, this));
    }
}
