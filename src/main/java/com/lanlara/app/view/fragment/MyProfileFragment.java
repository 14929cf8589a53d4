/*
 * Shows the user's profile through MyProfileViewModel and relays its progress, dialog, finish and
 * showHome requests to the host activity. onAttach requires that activity to implement
 * OnFragmentInteractionListener. The fragment opts into the options menu when its view is created.
 * The activity can call setAddress to have the view model set the address, which needs
 * onCreateView to have run first, since the view model is created there.
 */
package com.lanlara.app.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentMyProfileBinding;
import com.lanlara.app.util.CustomRuntimeException;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.viewmodel.MyProfileViewModel;

public class MyProfileFragment extends BaseFragment
        implements MyProfileViewModel.MyProfileDataListener {

    private OnFragmentInteractionListener mListener;
    private FragmentMyProfileBinding binding;
    private MyProfileViewModel viewModel;

    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile, container, false);
        viewModel = new MyProfileViewModel(context, this);
        binding.setViewModel(viewModel);
        // Without this call, the fragment's options-menu callbacks are not invoked.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Attach throws unless the activity implements the interface, so later mListener calls
        // always have a target.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new CustomRuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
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

    @Override public void showHome() {
        // Passes the view model's request to go home straight to the activity.
        mListener.showHome();
    }

    public interface OnFragmentInteractionListener {
        void showProgress();

        void hideProgress();

        void showAlertDialog(String title, String msg, boolean cancelable, String positiveBtn,
                String negativeBtn, final AlertDialogHandler alertDialogHandler);

        void finish();

        void showHome();
    }

    public void setAddress() {
        // Only delegates; viewModel is null before onCreateView.
        viewModel.setAddress();
    }
}
