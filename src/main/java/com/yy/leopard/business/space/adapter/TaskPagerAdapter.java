/*
 * Supplies the task screen's two pages: a novice TaskFragment at position 0 and a daily one at
 * position 1, both built up front in the constructor with the same source.
 */
package com.yy.leopard.business.space.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.leopard.business.space.fragment.TaskFragment;

public class TaskPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles line up with fragments by index.
     */
    private String[] titles = {"新手任务", "每日任务"};
    private Fragment[] fragments ;

    public TaskPagerAdapter(FragmentManager fm,int source) {
        super(fm);
        fragments=new Fragment[]{
                TaskFragment.newInstance(source,TaskFragment.TYPE_NOVICE),
                TaskFragment.newInstance(source,TaskFragment.TYPE_TODAY)
        };
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the instances built in the constructor.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
