package com.yy.leopard.business.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.msg.notice.InteractionNoticeActivity;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.business.space.activity.VideoCentreActivity;
import com.yy.leopard.business.square.adapter.SquareListTabAdapter;
import com.yy.leopard.business.square.event.SquareGoToTopEvent;
import com.yy.leopard.databinding.ActivitySquareListBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab 1 of MainActivity, the square: the recommended and followed feeds of SquareListTabAdapter
 * under a tab strip, with the entries to publish a dynamic, to the interaction notices and to the
 * video centre. Scrolling a feed down shows the back-to-top button; a tap on it scrolls the feeds
 * back to the top, where it goes away, as it does on the next refresh.
 */
public class TabSquareFragment extends BaseFragment<ActivitySquareListBinding> implements View.OnClickListener {
    /** Source of the publish entry for the analytics and the publish screen. */
    private static final int PUBLISH_SOURCE = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshNoticeDot(null);
    }

    /** The dot beside 通知 shows while the interaction notices (group 1) hold unread ones. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeDot(RefreshNoticeEvent event) {
        if (mBinding != null) {
            mBinding.noticeDotIcon.setVisibility(NoticeBeanDaoUtil.getUnReadNoticeCountByType(1) > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_square_list;
    }

    @Override
    public void initViews() {
        SquareListTabAdapter adapter = new SquareListTabAdapter(getChildFragmentManager(), new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shown once the feed has left its top, hidden when it is back there.
                mBinding.gotopIcon.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        }, new SquareListTabAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.gotopIcon.setVisibility(View.GONE);
            }
        });
        mBinding.viewPager.setAdapter(adapter);
        mBinding.slidingTabs.setViewPager(mBinding.viewPager);
        mBinding.gotopIcon.setVisibility(View.GONE);
    }

    @Override
    public void initEvents() {
        mBinding.publishIcon.setOnClickListener(this);
        mBinding.noticeLayout.setOnClickListener(this);
        mBinding.videoCenterLayout.setOnClickListener(this);
        mBinding.dynamicGuideLayout.setOnClickListener(this);
        mBinding.gotopIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.publishIcon) {
            UmsAgentApiManager.onPublishEntryClick(PUBLISH_SOURCE);
            PublishDynamicActivity.openActivity(getActivity(), null, "", "", PUBLISH_SOURCE, false, "", "", 0, 0L);
        } else if (v == mBinding.noticeLayout) {
            mBinding.noticeDotIcon.setVisibility(View.GONE);
            InteractionNoticeActivity.openActivity(getActivity());
        } else if (v == mBinding.videoCenterLayout) {
            UmsAgentApiManager.trackVideoCenterEnter();
            VideoCentreActivity.openActivity(getActivity());
        } else if (v == mBinding.dynamicGuideLayout) {
            mBinding.dynamicGuideLayout.setVisibility(View.GONE);
        } else if (v == mBinding.gotopIcon) {
            EventBus.getDefault().post(new SquareGoToTopEvent());
        }
    }
}
