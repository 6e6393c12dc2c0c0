/*
 * Supplies a pager with a single page: the one fragment, created with the adapter, is returned for
 * position 0 and titled from the parallel mTitles array.
 */
package com.yy.leopard.business.space.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.leopard.business.space.fragment.DynamicListFragment;

public class SpaceTabAdapter extends FragmentPagerAdapter {
    private String[] mTitles = {"我的动态"};
    private Fragment[] mFragment = { new DynamicListFragment() };
    public SpaceTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on every call. Any position other than 0 makes this method and
        // getPageTitle throw ArrayIndexOutOfBoundsException.
        return mFragment[position];
    }

    @Override
    public int getCount() {
        return mFragment.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
    public String[] getTitles() {
        return mTitles;
    }
}
