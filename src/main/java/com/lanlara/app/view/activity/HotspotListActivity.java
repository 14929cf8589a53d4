/*
 * Inflates the layout with its view model and places a HotspotListFragment in the container,
 * passing on the snack-bar flag from the start intent.
 */
package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivityHotspotListBinding;
import com.lanlara.app.view.fragment.HotspotListFragment;
import com.lanlara.app.viewmodel.HotspotListViewmodel;

/**
 * Hosts the list of Wi-Fi networks in range (HotspotListFragment).
 */
public class HotspotListActivity extends BaseActivity implements HotspotListFragment.DataListener {

    /**
     * Intent extra key for the flag handed to HotspotListFragment.newInstance.
     */
    private static final String SHOW_SNACK_BAR = "SHOW_SNACK_BAR";

    public static Intent getStartIntent(Context context, boolean showSnackBar) {
        Intent intent = new Intent(context, HotspotListActivity.class);
        intent.putExtra(SHOW_SNACK_BAR, showSnackBar);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHotspotListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_hotspot_list);
        binding.setViewModel(new HotspotListViewmodel(this));
        // Runs on every onCreate, including recreation, so a restored fragment is replaced by a
        // new one built from the same intent; a missing extra counts as false.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(),
                        HotspotListFragment.newInstance(getIntent().getBooleanExtra(SHOW_SNACK_BAR, false)))
                .commit();
    }
}
