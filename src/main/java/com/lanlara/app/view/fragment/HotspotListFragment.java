/*
 * Shows a list of hotspots through HotspotListFragmentViewmodel, created in onCreateView with a
 * flag from the fragment's arguments. newInstance stores that flag in a Bundle and onCreate reads
 * it back, so the flag survives the fragment being recreated. The view model's receiver is
 * registered in onResume and unregistered in onPause. Progress, dialog and finish requests go to
 * the host activity, which onAttach requires to implement DataListener, and setRefreshing drives
 * the swipe-refresh indicator.
 */
package com.lanlara.app.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentHotspotListBinding;
import com.lanlara.app.util.CustomRuntimeException;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.viewmodel.HotspotListFragmentViewmodel;

/**
 * Hotspots list.
 */
public class HotspotListFragment extends BaseFragment
        implements HotspotListFragmentViewmodel.HotspotDataListener {

    /**
     * Argument key for the flag that ends up in showHelperText and is passed to the view model.
     */
    private static final String SHOW_SNACK_BAR = "SHOW_SNACK_BAR";

    Snackbar snackbar;
    HotspotListFragmentViewmodel viewModel;
    FragmentHotspotListBinding binding;
    private DataListener mListener;
    private boolean showHelperText;

    public static HotspotListFragment newInstance(boolean showSnackBar) {
        HotspotListFragment hotspotListFragment = new HotspotListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_SNACK_BAR, showSnackBar);
        hotspotListFragment.setArguments(bundle);
        return hotspotListFragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for an instance made without newInstance, so this fragment must be
        // created through that factory.
        showHelperText = getArguments().getBoolean(SHOW_SNACK_BAR);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hotspot_list, container, false);
        viewModel = new HotspotListFragmentViewmodel(getContext(), this, showHelperText);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onResume() {
        super.onResume();
        // Paired with onPause, so the receiver is registered only while the fragment is resumed;
        // viewModel already exists because onCreateView runs before onResume.
        viewModel.setupReceiver();
    }

    @Override public void onPause() {
        super.onPause();
        viewModel.unregisterReceiver();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement DataListener; otherwise attaching throws.
        if (context instanceof DataListener) {
            mListener = (DataListener) context;
        } else {
            throw new CustomRuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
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

    @Override public void setRefreshing(boolean isRefreshing) {
        // Uses the binding, so it must only be called after onCreateView.
        this.binding.swiperefresh.setRefreshing(isRefreshing);
    }

    /**
     * The host activity's side of the contract; each method is a direct relay target for the same
     * call from the view model.
     */
    public interface DataListener {
        void showProgress();

        void hideProgress();

        void showAlertDialog(String title, String msg, boolean cancelable, String positiveBtn,
                String negativeBtn, final AlertDialogHandler alertDialogHandler);

        void finish();
    }
}
