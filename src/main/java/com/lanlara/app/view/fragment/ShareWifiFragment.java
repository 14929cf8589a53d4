package com.lanlara.app.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentShareWifiBinding;
import com.lanlara.app.viewmodel.ShareWifiViewModel;

/**
 * Share WiFi tab: the connection and sharing status, refreshed whenever the network changes while
 * the tab is resumed.
 */
public class ShareWifiFragment extends BaseFragment
        implements ShareWifiViewModel.ShareWifiDataListener {

    private FragmentShareWifiBinding binding;
    private ShareWifiViewModel viewModel;
    private BroadcastReceiver wifiReceiver;

    public static ShareWifiFragment newInstance() {
        return new ShareWifiFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_wifi, container, false);
        // Built after inflation: the view model finds the map fragment in the child manager.
        viewModel = new ShareWifiViewModel(context, this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    /**
     * The receiver is kept so onPause unregisters the one registered here even if another share
     * view model has replaced the static field since.
     */
    @Override public void onResume() {
        super.onResume();
        // Read again at each resume, so the receiver registered is the one held in the static
        // field at that moment.
        wifiReceiver = ShareWifiViewModel.wifiReceiver;
        context.registerReceiver(wifiReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override public void onPause() {
        // Pairs with the registration in onResume, before super, using the receiver kept there.
        context.unregisterReceiver(wifiReceiver);
        super.onPause();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started from this page go on to the view model.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * HomeFragment calls this when the tab is selected, which on first show happens before the
     * page's view exists; the view model runs initView itself when built.
     */
    @Override public void initView() {
        // Null before the view exists; the call is then skipped.
        if (viewModel != null) {
            viewModel.initView();
        }
    }
}
