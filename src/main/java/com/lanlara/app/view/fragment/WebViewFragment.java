/*
 * Inflates the web-view layout and binds a WebViewViewModel built from the "URL" argument, with
 * this fragment as its listener.
 */
package com.lanlara.app.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentWebViewBinding;
import com.lanlara.app.viewmodel.WebViewViewModel;

/**
 * Shows the web page whose address is given in the "URL" argument.
 */
public class WebViewFragment extends BaseFragment implements WebViewViewModel.WebViewDataListener {

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentWebViewBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);
        // newInstance sets no arguments, so the caller must call setArguments first or
        // getArguments() returns null; a bundle without "URL" passes null on.
        binding.setViewModel(new WebViewViewModel(context, getArguments().getString("URL"), this));
        return binding.getRoot();
    }
}
