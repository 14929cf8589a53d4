/*
 * Inflates the second tutorial page and binds a fresh TutorialTwoViewModel to it. No reference is
 * kept, so each recreated view gets its own view model and nothing has to be stopped when the view
 * or fragment goes.
 */
package com.lanlara.app.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentTutorialTwoBinding;
import com.lanlara.app.viewmodel.TutorialTwoViewModel;

/**
 * Second tutorial page, static content only.
 */
public class TutorialTwoFragment extends BaseFragment {

    public static TutorialTwoFragment newInstance() {
        return new TutorialTwoFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentTutorialTwoBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_two, container, false);
        binding.setViewModel(new TutorialTwoViewModel(context));
        return binding.getRoot();
    }
}
