package com.lanlara.app.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentFindWifiBinding;
import com.lanlara.app.viewmodel.FindWifiViewModel;

/**
 * Find WiFi tab: the map of shared hotspots near the user, with search and list in its menu.
 */
public class FindWifiFragment extends BaseFragment
        implements FindWifiViewModel.FindWifiDataListener {

    private FragmentFindWifiBinding binding;
    private FindWifiViewModel viewModel;

    public static FindWifiFragment newInstance() {
        return new FindWifiFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_wifi, container, false);
        // Built after inflation: the view model finds the map fragment that the layout has just
        // added to the child fragment manager.
        viewModel = new FindWifiViewModel(context, this);
        binding.setViewModel(viewModel);
        // Without this, the menu callbacks below are never called.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    /**
     * The pager destroys this page's view when it is two tabs away. The map fragment from the
     * layout is removed with it, otherwise inflating the layout again fails on its duplicate id.
     */
    @Override public void onDestroyView() {
        Fragment mapFragment = getChildFragmentManager().findFragmentById(R.id.map_find_wifi);
        // commitNow removes the map before the view is gone. Allowing state loss avoids a throw
        // when this runs after the state has been saved.
        getChildFragmentManager().beginTransaction().remove(mapFragment)
                .commitNowAllowingStateLoss();
        super.onDestroyView();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        viewModel.onCreateOptionsMenu(menu, inflater);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        viewModel.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The view model gets the first say. Items it does not handle fall through to the default.
        return viewModel.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the view model can handle results of activities started through this
        // fragment.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The host may call these before the page's view exists; the view model then does the same
     * when it is built.
     */
    public void fetchHotspots(LatLng latLng) {
        if (viewModel != null) {
            viewModel.fetchHotspots(latLng);
        }
    }

    public void setCurrentCity() {
        if (viewModel != null) {
            viewModel.setCurrentCity();
        }
    }
}
