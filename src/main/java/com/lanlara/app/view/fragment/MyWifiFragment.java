/*
 * Inflates the My WiFi layout with data binding, builds a MyWifiViewModel with this fragment as
 * its listener, and hands it context-menu creation, item selection and activity results. The view
 * model exists only once onCreateView has run, so updateMyWifiList checks it for null before
 * forwarding.
 */
package com.lanlara.app.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentMyWifiBinding;
import com.lanlara.app.viewmodel.MyWifiViewModel;

/**
 * My WiFi tab: the user's hotspots, each with an Edit / Delete context menu.
 */
public class MyWifiFragment extends BaseFragment implements MyWifiViewModel.MyWifiDataListener {

    private FragmentMyWifiBinding binding;
    private MyWifiViewModel viewModel;

    public static MyWifiFragment newInstance() {
        return new MyWifiFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_wifi, container, false);
        // Rebuilt with each new view, using the context inherited from BaseFragment.
        viewModel = new MyWifiViewModel(context, this);
        binding.setViewModel(viewModel);
        // The adapter tags the RecyclerView with the hotspot and opens the menu for it, so the
        // RecyclerView is the view registered here.
        registerForContextMenu(binding.rvInvestments);
        return binding.getRoot();
    }

    @Override public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Called after the superclass so the view model adds its items to a menu already set up
        // for the registered RecyclerView.
        viewModel.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override public boolean onContextItemSelected(MenuItem item) {
        viewModel.onContextItemSelected(item);
        // Returns true for every item, so Android treats the selection as handled here and passes
        // it to no other fragment, whatever the view model did with it.
        return true;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    public void updateMyWifiList() {
        // Null before the first onCreateView, so an early call is silently ignored.
        if (viewModel != null) {
            viewModel.updateMyWifiList();
        }
    }
}
