package com.lanlara.app.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.databinding.FragmentTutorialOneBinding;
import com.lanlara.app.viewmodel.TutorialOneViewModel;

/**
 * First tutorial page: the butterfly cycling through its strengths.
 */
public class TutorialOneFragment extends BaseFragment {

    private TutorialOneViewModel viewModel;

    public static TutorialOneFragment newInstance() {
        return new TutorialOneFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentTutorialOneBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_one, container, false);
        // A new view model for each view; onDestroyView stops its cycle.
        viewModel = new TutorialOneViewModel(context);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    /**
     * Each view gets a new view model, so the old one's cycle ends with its view.
     */
    @Override public void onDestroyView() {
        // Stopped before super, while the view the cycle drives still exists.
        viewModel.stopAnimation();
        super.onDestroyView();
    }
}
