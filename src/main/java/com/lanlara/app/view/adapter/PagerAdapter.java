package com.lanlara.app.view.adapter;

import android.support.v4.app.FragmentManager;

/**
 * Pager adapter of the tutorial pages; its pages are added without titles.
 */
public class PagerAdapter extends ViewPagerAdapter {

    /**
     * Adds nothing to ViewPagerAdapter. It takes the same fragment manager.
     */
    public PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
