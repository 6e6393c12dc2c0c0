/*
 * Shows the interaction notices (group "1") as a vertical list, and falls back to an empty-state
 * view when there are none. initViews sets up the list and registers this screen on the default
 * EventBus. initDataObserver binds the NoticeModel's LiveData to the adapter and runs the first
 * query, and each RefreshNoticeEvent repeats that query on the main thread. Query results travel
 * from NoticeBeanDaoUtil through NoticeRepository and NoticeModel to the observer here. On destroy
 * the screen marks all type-1 notices read and unregisters from EventBus.
 */
package com.yy.leopard.business.msg.notice;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.databinding.ActivityInteractionNoticeBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.widget.MarginLineItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 互动通知列表
 */
public class InteractionNoticeActivity extends BaseActivity<ActivityInteractionNoticeBinding> {

    InteractionNoticeAdapter mAdapter;
    NoticeModel mNoticeModel;

    private ImageView ivEmpty;
    private TextView tvTips;

    /**
     * Starts this screen from any Context; no extras are passed, so the list always shows group
     * "1".
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, InteractionNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_interaction_notice;
    }

    @Override
    public void initViews() {
        UmsAgentApiManager.trackInteractionNoticeOpen();
        // Paired with the unregister in onDestroy; without this registration refreshNoticeData
        // never receives RefreshNoticeEvent.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.noticeList.setLayoutManager(linearLayoutManager);
        // Draws a 0.5dp light divider between rows.
        mBinding.noticeList.addItemDecoration(new MarginLineItemDecoration(UIUtils.dpToPx(0.5f), 0, Color.parseColor("#ecf0f7")));
        mAdapter = new InteractionNoticeAdapter(this);
        // The stable ids come from the adapter's getItemId, which returns the position.
        mAdapter.setHasStableIds(true);
        mBinding.noticeList.setAdapter(mAdapter);
        // The empty view stays visible until the first query result arrives; the observer then
        // chooses between it and the list.
        mBinding.emptyView.setVisibility(View.VISIBLE);
        ivEmpty = findViewById(R.id.iv_empty);
        tvTips = findViewById(R.id.tv_tips);

        ivEmpty.setImageResource(R.mipmap.icon_gift_empty);
        tvTips.setText("暂时还没有新互动");

        TextView tvTips = mBinding.emptyView.findViewById(R.id.tv_tips);
        tvTips.setTextColor(Color.parseColor("#cccccc"));
        tvTips.setText("暂时还没有新互动");
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭
                finish();
            }
        });

    }

    @Override
    protected void initDataObserver() {
        mNoticeModel = ModelProvider.get(this, NoticeModel.class);
        mNoticeModel.getInteracitonNotiesMld().observe(this, new Observer<List<NoticeBean>>() {
            @Override
            public void onChanged(@Nullable List<NoticeBean> noticeBeans) {
                // The adapter keeps this list reference as it is, so mAdapter must already have
                // been created in initViews before a value is delivered.
                mAdapter.setmData(noticeBeans);
                mAdapter.notifyDataSetChanged();

                // Null and empty results both show the empty view; for example, a result of three
                // notices hides it and shows the list.
                if (!CollectionUtils.isEmpty(noticeBeans)) {
                    mBinding.emptyView.setVisibility(View.GONE);
                    mBinding.noticeList.setVisibility(View.VISIBLE);
                } else {
                    mBinding.noticeList.setVisibility(View.GONE);
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Triggers the first load, and the result comes back through the observer above.
        mNoticeModel.queryNoticesByGroup("1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks type-1 notices read when the screen closes, so the whole group counts as read once
        // the user has left the list.
        NoticeBeanDaoUtil.markNoticesReadByType(Integer.valueOf("1"));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeData(RefreshNoticeEvent refreshNoticeEvent) {
        mNoticeModel.queryNoticesByGroup("1");
    }

}
