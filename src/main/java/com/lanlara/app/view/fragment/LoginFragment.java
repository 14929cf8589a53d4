/*
 * Shows the login screen through LoginViewModel and passes its requests to the host activity:
 * googleSignIn, fbLogin, fragment replacement, progress, dialogs and finish. onAttach requires the
 * activity to implement OnFragmentInteractionListener and throws otherwise. The activity can feed
 * a sign-in result back through googleLogin, which hands the LoginModel to the view model's login
 * method. Both options-menu callbacks clear the menu, so no menu items show while this fragment is
 * active.
 */
package com.lanlara.app.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentLoginBinding;
import com.lanlara.app.model.pojo.LoginModel;
import com.lanlara.app.util.CustomRuntimeException;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.viewmodel.LoginViewModel;

public class LoginFragment extends BaseFragment
        implements GoogleApiClient.OnConnectionFailedListener, LoginViewModel.LoginDataListener {

    private static final String TAG = LoginFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    private FragmentLoginBinding binding;
    private LoginViewModel viewModel;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        viewModel = new LoginViewModel(context, this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new CustomRuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super removes every item already in the shared menu, including those
        // added by the activity.
        menu.clear();
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Prepare runs each time the menu is about to be shown, so items added after creation are
        // removed as well.
        menu.clear();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls super; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Connection failures are ignored.
     */
    @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override public void replaceFragment(Fragment fragment) {
        mListener.replaceFragment(fragment);
    }

    @Override public Fragment getFragment() {
        // Gives the view model this fragment instance itself.
        return LoginFragment.this;
    }

    @Override public void googleSignIn() {
        mListener.googleSignIn();
    }

    @Override public void fbLogin() {
        mListener.fbLogin();
    }

    /**
     * onCreateView must have run first, since viewModel is created there.
     */
    public void googleLogin(LoginModel loginModel) {
        viewModel.login(loginModel);
    }

    /**
     * The host activity's side: it performs the sign-in flows and fragment swaps, and takes the
     * same relayed progress, dialog and finish calls.
     */
    public interface OnFragmentInteractionListener {
        void replaceFragment(Fragment fragment);

        void googleSignIn();

        void fbLogin();

        void showProgress();

        void hideProgress();

        void showAlertDialog(String title, String msg, boolean cancelable, String positiveBtn,
                String negativeBtn, final AlertDialogHandler alertDialogHandler);

        void finish();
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
}
