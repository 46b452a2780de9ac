/*
 * Pages come straight from the caller's list: the page count is its size and page i is element i.
 */
package com.galritor.guofusupplier.view.adapter.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAadpter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public ViewPagerAadpter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so later changes to it are seen by the next getItem and
        // getCount calls.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
