/*
 * Only relays lifecycle events to SplashViewModel: onStart, activity results and a granted
 * permission. A granted permission leads to the same onConnected call the view model receives once
 * connected.
 */
package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivitySplashBinding;
import com.lanlara.app.viewmodel.SplashViewModel;

/**
 * Launcher screen: the view model checks the location settings and routes onward after 1 s.
 */
public class SplashActivity extends BaseActivity implements SplashViewModel.SplashDataListener {

    /**
     * Kept so that later lifecycle callbacks reach the same view model built in onCreate.
     */
    private SplashViewModel viewModel;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The activity goes in as all three arguments.
        viewModel = new SplashViewModel(this, this, this);
        binding.setViewModel(viewModel);
    }

    @Override protected void onStart() {
        super.onStart();
        // Called after super.onStart, so the activity is already started when the view model acts.
        viewModel.onStart();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The view model reads the last location once connected; a location permission granted
     * afterwards gets the same read.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code counts, and only the first permission's result is checked. An empty
        // result, as when the request is interrupted, is ignored.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.onConnected(null);
        }
    }
}
