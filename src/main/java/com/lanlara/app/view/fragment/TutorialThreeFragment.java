package com.lanlara.app.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentTutorialThreeBinding;
import com.lanlara.app.viewmodel.TutorialThreeViewModel;

/**
 * Third tutorial page: three words appearing in turn once the page is shown.
 */
public class TutorialThreeFragment extends BaseFragment {

    private TutorialThreeViewModel viewModel;

    public static TutorialThreeFragment newInstance() {
        return new TutorialThreeFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentTutorialThreeBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_tutorial_three, container, false);
        // Kept when the pager makes the page's view again, so its running cycle stays shown.
        if (viewModel == null) {
            viewModel = new TutorialThreeViewModel(context);
        }
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    /**
     * Needs onCreateView to have run at least once; viewModel is null before that.
     */
    public void startAnimation() {
        viewModel.animateSimple();
    }

    /**
     * The view model outlives the page's views, so its cycle ends with the fragment.
     */
    @Override public void onDestroy() {
        // Null when no view was ever made.
        if (viewModel != null) {
            viewModel.stopAnimation();
        }
        super.onDestroy();
    }
}
