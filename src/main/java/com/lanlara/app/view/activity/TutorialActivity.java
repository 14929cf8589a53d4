package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivityTutorialBinding;
import com.lanlara.app.view.adapter.PagerAdapter;
import com.lanlara.app.viewmodel.TutorialViewModel;

/**
 * Three tutorial pages with a page indicator and the sign-up and log-in buttons.
 */
public class TutorialActivity extends BaseActivity implements TutorialViewModel.TutorialDataListener {

    private ActivityTutorialBinding binding;
    private TutorialViewModel viewModel;
    /**
     * Never reset and not saved, so a recreated activity can run the animation once more.
     */
    private boolean page3Animated;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        // The view model sets the pager's adapter from its constructor.
        viewModel = new TutorialViewModel(this, this);
        binding.setViewModel(viewModel);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                // Once only: the cycle runs on, and a second start would interleave with it.
                if (position == 2 && !page3Animated) {
                    page3Animated = true;
                    viewModel.startPage3Animation();
                }
            }
        });
    }

    @Override public void setAdapter(PagerAdapter adapter) {
        binding.viewPager.setAdapter(adapter);
        // Called after setAdapter, because the indicator takes its pages from the pager's adapter.
        binding.indicator.setViewPager(binding.viewPager);
    }
}
