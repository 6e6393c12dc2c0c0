package com.yy.leopard.business.msg.follow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.databinding.ActivityFollowBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 关注页
 */
public class FollowActivity extends BaseActivity<ActivityFollowBinding> {
    public static String ATTEND_COUNT = "attend_count";
    private int[] counts = {0, 0};
    private int[] newCounts = {0, 0};
    private FollowPagerAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_follow;
    }

    public static void openActivity(Fragment fragment, int attendCount) {
        Intent intent = new Intent(fragment.getActivity(), FollowActivity.class);
        intent.putExtra(ATTEND_COUNT, attendCount);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        mBinding.tabs.setTabCounts(newCounts);
        mAdapter = new FollowPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabs.setViewPager(mBinding.viewPager);
        UmsAgentApiManager.onFollowedPageShow();

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                if (pos == 0) {
                    if (mAdapter.getItem(1) instanceof FollowMeFragment) { //消除小红点
                        ((FollowMeFragment) mAdapter.getItem(1)).clearRedDot();
                    }
                    UmsAgentApiManager.onFollowedPageShow();
                } else {
                    NoticeBeanDaoUtil.markAllNoticesRead();
                    UmsAgentApiManager.onFollowMePageShow();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        int attend = getIntent().getIntExtra(ATTEND_COUNT, 0);
        if (attend > 0) {
            mBinding.viewPager.setCurrentItem(1);
        }
        refreshAttendUnReadCount();
    }

    @Override
    public void initEvents() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeData(RefreshNoticeEvent event) {
        refreshAttendUnReadCount();
    }

    private synchronized void refreshAttendUnReadCount() {
        int unReadAttendNoticeCount = NoticeBeanDaoUtil.getUnReadAttendNoticeCount();
        newCounts[1] = unReadAttendNoticeCount;
        mBinding.tabs.notifyCountsChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoticeBeanDaoUtil.markAllNoticesRead();
        EventBus.getDefault().unregister(this);
    }
}
