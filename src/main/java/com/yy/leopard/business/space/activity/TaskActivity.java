/*
 * Hosts a two-page task screen: a ViewPager fed by TaskPagerAdapter and linked to sliding tabs,
 * with one dot flag per tab kept in favorCounts. The fragments call setReadState to raise or clear
 * their tab's dot, and selecting a page clears that page's dot through refreshReadState. Callers
 * start it with openActivity, which passes only a "source" extra, or with generalIntent, which
 * also passes a "tab" extra; initViews reads both extras.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.space.adapter.TaskPagerAdapter;
import com.yy.leopard.business.space.fragment.TaskFragment;
import com.yy.leopard.databinding.ActivityTaskBinding;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> implements View.OnClickListener {
    /**
     * One flag per tab, indexed by page position (0 novice, 1 daily in TaskPagerAdapter); true
     * shows a dot. With only two entries, any position above 1 throws.
     */
    private boolean[] favorCounts = {false, false};

    /**
     * Passes no "tab" extra, so initViews opens page 0.
     */
    public static void openActivity(Activity activity, int src) {
        UmsAgentApiManager.onTaskPageOpen(2);
        Intent intent = new Intent(activity, TaskActivity.class);
        intent.putExtra("source", src);
        activity.startActivity(intent);
    }

    /**
     * Builds an explicit intent from a package name and this class name, so no Activity is needed
     * here; the caller must start it.
     */
    public static Intent generalIntent(String packageName, int tab, int src) {
        UmsAgentApiManager.onTaskPageOpen(1);
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(packageName, TaskActivity.class.getName());
        intent.setComponent(componentName);
        intent.putExtra("tab", tab);
        intent.putExtra("source", src);
        return intent;
    }

    @Override
    public void initViews() {
        setInterceptMsgInfo("", "-10002");
        // When the extra is absent the fragments get SOURCE_SNACKBAR as their source.
        int source = getIntent().getIntExtra("source", TaskFragment.SOURCE_SNACKBAR);
        int tab = getIntent().getIntExtra("tab", 0);

        // Both pages receive the same source value.
        mBinding.viewPager.setAdapter(new TaskPagerAdapter(getSupportFragmentManager(), source));
        mBinding.slidingTabs.setViewPager(mBinding.viewPager);

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both branches do the same thing: the page just selected has its dot cleared.
                if (position == TaskFragment.TYPE_NOVICE) {
                    //初始化阅读状态
                    refreshReadState(position);
                } else {
                    refreshReadState(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is registered first, so a page change caused here is reported to
        // onPageSelected.
        mBinding.viewPager.setCurrentItem(tab);
        // Clears page 0's flag and pushes all flags to the tabs, whatever tab was opened.
        refreshReadState(0);
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.headerGuideIcon.setOnClickListener(this);
    }

    @Override
    protected void initDataObserver() {

    }

    /**
     * Clears the flag for the page, then redraws the dots of every tab from the whole array.
     */
    private void refreshReadState(int position) {
        if (favorCounts[position]) {
            favorCounts[position] = false;
        }
        mBinding.slidingTabs.setTabDots(true, favorCounts);
        mBinding.slidingTabs.notifyDataSetChanged();
    }

    /**
     * Called by a TaskFragment with its type as the page index; e.g. (1, true) raises the dot on
     * the daily tab.
     */
    public void setReadState(int currentPage, boolean isRead) {
        favorCounts[currentPage] = isRead;
        mBinding.slidingTabs.setTabDots(true, favorCounts);
        mBinding.slidingTabs.notifyDataSetChanged();
    }

    /**
     * Only the guide icon is handled; it opens PointActivity with the value 7.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_task_header_guide:
                PointActivity.openActivity(this, 7);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_task;
    }
}
