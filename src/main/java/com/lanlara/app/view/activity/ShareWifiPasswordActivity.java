package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;

import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivityShareWifiPasswordBinding;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.viewmodel.ShareWifiPasswordViewModel;

/**
 * Shares the connected Wi-Fi network, or edits a shared hotspot when started with "Edit" true and
 * the "HOTSPOT" extra.
 */
public class ShareWifiPasswordActivity extends BaseActivity
        implements ShareWifiPasswordViewModel.ShareWifiPasswordDataListener {

    private ActivityShareWifiPasswordBinding binding;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ShareWifiPasswordActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_wifi_password);
        // Without "Edit" the screen is in share mode, and the hotspot is null when "HOTSPOT" is
        // absent.
        boolean isEdit = getIntent().getBooleanExtra("Edit", false);
        Hotspot hotspot = getIntent().getParcelableExtra("HOTSPOT");
        // The network being shared, when the share tab sends it, is shown under the title.
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("SSID"));
        // Built last, after the binding and action bar are ready, so the getters below have
        // widgets to return.
        binding.setViewModel(new ShareWifiPasswordViewModel(this, isEdit, hotspot, this));
    }

    /**
     * Widgets are passed through the listener so the view model need not hold the binding.
     */
    @Override public TextInputLayout getPasswordTextInputLayout() {
        return binding.tilPswd;
    }

    @Override public SwitchCompat getCaptiveSwitch() {
        return binding.captiveSwitch;
    }
}
