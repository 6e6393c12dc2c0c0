package com.yy.leopard.business.msg.follow.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The two pages of the follow screen: the users I follow (0) and the users who follow me (1).
 * getItem hands back the same fragment instance each time, so the screen can reach a page's
 * fragment through it.
 */
public class FollowPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"我关注的", "关注我的"};
    private final Fragment[] fragments = {new FollowedFragment(), new FollowMeFragment()};

    public FollowPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
