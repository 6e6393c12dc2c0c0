/*
 * Splits the gift list into ViewPager pages of four, giving each page fragment its position and
 * the whole list, and remembers the fragment per position so the current page can be looked up.
 */
package com.yy.leopard.business.gift.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.yy.leopard.business.gift.GiftContentFragment;
import com.yy.leopard.business.gift.response.GiftBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GiftDialogRootAdapter extends FragmentPagerAdapter {

    private final ArrayList<GiftBean> mData;
    //存放fragment
    private Map<Integer, Fragment> map = new HashMap<>();

    public GiftDialogRootAdapter(ArrayList<GiftBean> data, FragmentManager fm) {
        super(fm);
        mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        return GiftContentFragment.newInstance(position, mData);
    }

    @Override
    public int getCount() {
        // Ceiling of size / 4: 9 gifts give 2 + 1 = 3 pages, 8 give 2, and an empty list gives
        // none.
        return mData.size() % 4 == 0 ? mData.size() / 4 : (mData.size() / 4 + 1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The manager may return an existing fragment, so the map stores whichever one is actually
        // shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        map.put(position, fragment);
        return fragment;
    }

    //获取当前的fragment
    public Fragment getCurrentFragment(int currentItem) {
        // Returns null for a position not yet instantiated.
        return map.get(currentItem);
    }
}
