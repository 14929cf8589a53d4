/*
 * Two parallel lists hold the pages and their titles. addFragment appends to both, so a position
 * indexes the same page in each.
 */
package com.lanlara.app.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, each with the title shown on its tab.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Always the same length as titles, since addFragment is the only method that adds to either.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override public Fragment getItem(int position) {
        // A position past the added pages throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
