/*
 * Binds the sign-up form to a SignUpViewModel and serves as its listener, passing Google sign-in,
 * Facebook sign-in and fragment replacement on to the host activity. onAttach stores that host and
 * requires it to implement LoginFragment.OnFragmentInteractionListener, so every callback needs
 * the fragment attached first. The host sends a finished Google sign-in back through googleLogin,
 * which reaches the view model.
 */
package com.lanlara.app.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentSignUpBinding;
import com.lanlara.app.model.pojo.LoginModel;
import com.lanlara.app.util.CustomRuntimeException;
import com.lanlara.app.viewmodel.SignUpViewModel;

/**
 * Sign-up screen; the host that shows the login screen also starts Google and Facebook sign-in
 * and swaps the screens.
 */
public class SignUpFragment extends BaseFragment implements SignUpViewModel.SignUpDataListener {

    /**
     * Null until onAttach, so the three listener callbacks fail if called on a detached fragment.
     */
    private LoginFragment.OnFragmentInteractionListener mListener;
    private FragmentSignUpBinding binding;
    private SignUpViewModel viewModel;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        viewModel = new SignUpViewModel(context, this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginFragment.OnFragmentInteractionListener) {
            mListener = (LoginFragment.OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time, so a wrong host shows up at once rather than at the first
            // sign-in tap.
            throw new CustomRuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void googleSignIn() {
        mListener.googleSignIn();
    }

    @Override public void replaceFragment(Fragment fragment) {
        mListener.replaceFragment(fragment);
    }

    @Override public void fbSignIn() {
        mListener.fbLogin();
    }

    /**
     * Entry point for the host to pass a completed Google sign-in result on as a sign-up.
     */
    public void googleLogin(LoginModel loginModel) {
        // viewModel is null until onCreateView, so the host may call this only after the view
        // exists.
        viewModel.googleLogin(loginModel);
    }
}
