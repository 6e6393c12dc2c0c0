/*
 * Supplies a two-page pager: index 0 shows received gifts and index 1 shows unsent gifts. The
 * fragments are created once with the adapter and kept in an array, so getItem returns the same
 * instance for a given position.
 */
package com.yy.leopard.business.space.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.leopard.business.space.GiftNoSendOutFragment;
import com.yy.leopard.business.space.GiftShowFragment;

/**
 * 收到的礼物、未送出的礼物
 *
 */
public class GiftListTabAdapter extends FragmentPagerAdapter {
    //收到的礼物、未送出的礼物
    private Fragment[] mFragment = new Fragment[]{new GiftShowFragment(), new GiftNoSendOutFragment()};
    /**
     * Titles are read by the same index as mFragment, so the two arrays must stay the same length
     * and in the same order.
     */
    private String[] mTitles = new String[]{"收到的礼物", "未送出的礼物"};

    public GiftListTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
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
}
