/*
 * Hosts a tabbed ViewPager whose adapter arrives from HomeViewModel through setUpViewPager. It
 * relays the view model's progress, dialog and finish requests to the attached activity, which
 * onAttach requires to implement OnFragmentInteractionListener. When a tab is selected, its index
 * is stored in SessionData and the page fragment is told to refresh: tab 0 sets the current city,
 * tab 1 rebuilds its view and tab 2 updates its list. fetchHotspots and updateSharePage let
 * outside callers reach the view model and the share page.
 */
package com.lanlara.app.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentHomeBinding;
import com.lanlara.app.util.CustomRuntimeException;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.view.adapter.ViewPagerAdapter;
import com.lanlara.app.viewmodel.HomeViewModel;

/**
 * Home of the app with the find, share and my wifi tabs.
 */
public class HomeFragment extends BaseFragment
        implements HomeViewModel.HomeDataListener, ViewPager.OnPageChangeListener {

    private static final String TAG = HomeFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    private FragmentHomeBinding binding;
    private HomeViewModel viewModel;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        // The child fragment manager, not the activity's, goes to the view model, so any fragments
        // it manages belong to this fragment.
        viewModel = new HomeViewModel(context, this, getChildFragmentManager());

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Attach fails at once when the activity lacks the interface, so later mListener calls
        // always have a target.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new CustomRuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void setUpViewPager(ViewPagerAdapter pagerAdapter) {
        binding.viewPager.setAdapter(pagerAdapter);
        // Tabs are linked after the adapter is set, so they take their count and titles from it.
        binding.tabs.setupWithViewPager(binding.viewPager);

        // Registers this fragment so onPageSelected runs on each tab change.
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override public void setCurrentPage(int currentPage) {
        binding.viewPager.setCurrentItem(currentPage);
    }

    public interface OnFragmentInteractionListener {

        void showProgress();

        void hideProgress();

        void showAlertDialog(String title, String msg, boolean cancelable, String positiveBtn,
                String negativeBtn, final AlertDialogHandler alertDialogHandler);

        void finish();
    }

    /**
     * The cast requires the pager's adapter to be a ViewPagerAdapter; the fragment returned is
     * whatever its getItem gives for the current index.
     */
    public Fragment getCurrentFragment() {
        // Get a current fragment from ViewPagerAdapter object attached to ViewPager.
        return ((ViewPagerAdapter) binding.viewPager.getAdapter()).getItem(
                binding.viewPager.getCurrentItem());
    }

    @Override public void showProgress() {
        mListener.showProgress();
    }

    @Override public void hideProgress() {
        mListener.hideProgress();
    }

    @Override public void showAlertDialog(String title, String msg, boolean cancelable,
            String positiveBtn, String negativeBtn, final AlertDialogHandler alertDialogHandler) {
        mListener.showAlertDialog(title, msg, cancelable, positiveBtn, negativeBtn,
                alertDialogHandler);
    }

    @Override public void finish() {
        mListener.finish();
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Logs only; scroll progress is not used.
        Log.d(TAG, "onPageScrolled");
    }

    @Override public void onPageSelected(int currentPage) {
        // The tab index is saved before the page refresh below, so SessionData already holds the
        // new tab while that refresh runs.
        SessionData.getInstance()
                .setCurrentTab(currentPage);
        // Called when a new page becomes selected.
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            // The casts assume the pages are ordered find, share, my wifi; any other order throws
            // ClassCastException. For example, selecting index 2 casts the current page to
            // MyWifiFragment and calls updateMyWifiList on it.
            switch (currentPage) {
                case 0:
                    ((FindWifiFragment) getCurrentFragment()).setCurrentCity();
                    break;
                case 1:
                    ((ShareWifiFragment) getCurrentFragment()).initView();
                    break;
                case 2:
                    ((MyWifiFragment) getCurrentFragment()).updateMyWifiList();
                    break;
                default:
                    break;
            }
        }
    }

    @Override public void onPageScrollStateChanged(int state) {
        Log.d(TAG, "onPageScrollStateChanged");
    }

    public void updateSharePage() {
        // Does nothing unless the share page is the one currently shown.
        if (getCurrentFragment() instanceof ShareWifiFragment) {
            ((ShareWifiFragment) getCurrentFragment()).initView();
        }
    }

    public void fetchHotspots(LatLng latLng) {
        // Only delegates; onCreateView must have run, since viewModel is created there.
        viewModel.fetchHotspots(latLng);
    }
}
