/*
 * Lists the users the current user has scored, above a header about "secret likes" whose counts
 * come from FriendsModel. initDataObserver starts the first page and the count request side by
 * side; the count response fills noDealNum, historyDeal and accessTime and rebuilds the header.
 * Paging works by a createTime cursor: onRefresh resets it, requestData asks for a page and
 * updateData replaces or appends rows and ends load-more when hasNext is 0. The header's ask
 * button posts accessTime, then moves the pending count into historyDeal and zeroes noDealNum,
 * which switches the header to its history state. Leaving the screen posts a
 * RefreshFavorCountEvent.
 */
package com.yy.leopard.business.msg.favor.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.FriendsModel;
import com.yy.leopard.business.friends.response.GradeDetailResponse;
import com.yy.leopard.business.msg.favor.FavorGetBean;
import com.yy.leopard.business.msg.favor.FavorGetModel;
import com.yy.leopard.business.msg.favor.RefreshFavorCountEvent;
import com.yy.leopard.business.msg.favor.adapter.FavorGetAdapter;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.ActivitySeeFavorBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.util.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的心动
 */
public class FavorModelActivity extends BaseActivity<ActivitySeeFavorBinding>
        implements SwipeRefreshLayout.OnRefreshListener, FavorGetAdapter.OnFavorGetListener {

    // 页面中的viewModel
    private FavorGetModel model;
    /**
     * Used only to fetch the secret-like counts for the header.
     */
    private FriendsModel friendsModel;
    // 数据适配器
    private FavorGetAdapter adapter;

    // 第一页的上一条时间
    private long lastDataTime = 0;
    // 每页数据的条数
    private static final int pageSize = 30;

    /**
     * Pending secret-like count; 0 or above picks which header state getHeaderView builds.
     */
    private int noDealNum;//偷偷喜欢查看我的个数

    /**
     * Taken from the count response and sent back unchanged with the ask-photo request.
     */
    private long accessTime;
    /**
     * Count text shown in the history header state, from the server or copied from noDealNum after
     * an ask.
     */
    private String historyDeal;
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FavorModelActivity.class));
    }

    /**
     * Builds an explicit intent for this class inside the given package, with no extras.
     */
    public static Intent generalIntent(String deletePackage) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(deletePackage, FavorModelActivity.class.getName()));
        return intent;
    }
    @Override
    public void initViews() {
        setInterceptMsgInfo("", "-10004");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FavorGetAdapter();
        adapter.setmListener(this);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.ivEmpty.setImageResource(R.mipmap.icon_gift_empty);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        }, mBinding.recyclerView);

        // Added before any count arrives, so with noDealNum 0 and historyDeal null it starts in
        // the no-likes state until requestFavorCount answers.
        adapter.addHeaderView(getHeaderView());
    }

    @Override
    public void initEvents() {
        mBinding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, FavorGetModel.class);
        friendsModel = ModelProvider.get(this, FriendsModel.class);
        // 观察“我打过分”数据变化情况
        model.getmFavorMyData().observe(this, new Observer<FavorGetBean>() {
            @Override
            public void onChanged(@Nullable FavorGetBean favorGetBean) {
                updateData(favorGetBean);
            }
        });

        // 观察出错状态
        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorStat) {
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                adapter.setEnableLoadMore(true);
                adapter.loadMoreFail();
            }
        });
        // 初始化加载数据
        onRefresh();
        // The list and the count load side by side; the header and rows update on their own.
        requestFavorCount();
    }

    private View getHeaderView() {
        // A new view is inflated on every call; callers swap it in with setHeaderView rather than
        // changing the old one.
        View headerView = getLayoutInflater().inflate(R.layout.layout_secret_like, null);
        ImageView iconSecret = (ImageView) headerView.findViewById(R.id.icon_secret);
        TextView tvNumber = (TextView) headerView.findViewById(R.id.tv_number);
        TextView tvContent = (TextView) headerView.findViewById(R.id.tv_content);
        TextView tvPrompt = (TextView) headerView.findViewById(R.id.tv_prompt);
        TextView tvPromHistory = (TextView) headerView.findViewById(R.id.tv_prompt_history);
        RelativeLayout layoutAskPhoto = (RelativeLayout) headerView.findViewById(R.id.layout_ask_photo);
        Button btnAskPhoto = (Button) headerView.findViewById(R.id.btn_ask_photo);
        TextView tvFavorRed = (TextView) headerView.findViewById(R.id.tv_favor_red);
        // Three states: nothing pending and no history; nothing pending but a history count; some
        // pending, which adds the ask button.
        if (noDealNum == 0 && StringUtils.isEmpty(historyDeal)) {
            iconSecret.setImageResource(R.mipmap.icon_secret_history_like);
            tvNumber.setText("");
            tvContent.setText("目前还没有收获偷偷喜欢哦");
            tvPrompt.setText(UserUtil.isMan() ? "偷偷喜欢是为你打了高分但没有头像的女生" : "偷偷喜欢是为你打了高分但没有头像的男生");
        } else if (noDealNum == 0 && !StringUtils.isEmpty(historyDeal)) {
            iconSecret.setImageResource(R.mipmap.icon_secret_history_like);
            tvNumber.setText(historyDeal);
            tvContent.setText(UserUtil.isMan() ? "个神秘女生偷偷喜欢你" : "个神秘男生偷偷喜欢你");
            tvPrompt.setText(UserUtil.isMan() ? "偷偷喜欢是为你打了高分但没有头像的女生" : "偷偷喜欢是为你打了高分但没有头像的男生");
            tvPromHistory.setVisibility(View.VISIBLE);
            tvPromHistory.setText(UserUtil.isMan() ? "已邀请上传头像，女生上传后马上通知你哦" : "已邀请上传头像，男生上传后马上通知你哦");
        } else if (noDealNum > 0) {
            iconSecret.setImageResource(R.mipmap.icon_secret_like);
            layoutAskPhoto.setVisibility(View.VISIBLE);
            // Example: 150 shows "150+", 99 shows "99".
            if (noDealNum > 99) {
                tvNumber.setText(String.valueOf(noDealNum) + "+");
            } else {
                tvNumber.setText(String.valueOf(noDealNum));
            }
            tvContent.setText(UserUtil.isMan() ? "个神秘女生偷偷喜欢你" : "个神秘男生偷偷喜欢你");
            tvPrompt.setText(UserUtil.isMan() ? "她们还没有头像，快邀请她们上传吧" : "他们还没有头像，快邀请他们上传吧");
            tvFavorRed.setVisibility(noDealNum > 0 ? View.VISIBLE : View.GONE);
            btnAskPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes on only when UIUtils.isFastClick() returns true.
                    if (!UIUtils.isFastClick()){
                        return;
                    }
                    UmsAgentApiManager.onAskPhotoClick();
                    // The observer runs on any emission, including a null response.
                    model.requestAskPhotoData(accessTime).observe(FavorModelActivity.this, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(@Nullable BaseResponse baseResponse) {
                            // Uses the same "+" rule as the header, so 120 pending becomes "120+"
                            // in the history state.
                            if (noDealNum > 99) {
                                historyDeal = String.valueOf(noDealNum) + "+";
                            } else {
                                historyDeal = String.valueOf(noDealNum);
                            }
                            noDealNum = 0;
                            // With noDealNum now 0 and historyDeal non-empty, the rebuilt header
                            // takes the history branch.
                            adapter.setHeaderView(getHeaderView());
                        }
                    });
                }
            });
            // Logged each time a header in the pending state is built.
            UmsAgentApiManager.onAskPhotoShow();
        }
        return headerView;
    }

    private void requestData() {
        mBinding.tvEmpty.setText("你还没有打过分，快去打分吧~");
        model.requestFavorMyData(lastDataTime, pageSize);
    }


    public void requestFavorCount() {
        friendsModel.requestFavorCount().observe(this, new Observer<GradeDetailResponse>() {
            @Override
            public void onChanged(@Nullable GradeDetailResponse gradeDetailResponse) {
                // Fills the three fields before rebuilding, because getHeaderView reads them to
                // choose its state.
                noDealNum = gradeDetailResponse.getNoDealNum();
                historyDeal = gradeDetailResponse.getHistoryDeal();
                accessTime = gradeDetailResponse.getAccessTime();
                adapter.setHeaderView(getHeaderView());
            }
        });
    }

    /**
     * 更新数据
     *
     * @param favorGetBean
     */
    private void updateData(@Nullable FavorGetBean favorGetBean) {
        if (mBinding.swipeRefreshLayout.isRefreshing()) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
        adapter.setEnableLoadMore(true);
        // Re-enabling load-more after onRefresh disabled it lets the next page load on scroll.
        adapter.loadMoreComplete();

        // 刷新后数据替换现有数据
        if (lastDataTime == 0) {
            // A cursor of 0 means a first page, so it replaces the rows; later pages are appended.
            adapter.setNewData(favorGetBean.getUserList());
        } else {
            adapter.addData(favorGetBean.getUserList());
        }

        // The cursor advances only when hasNext is non-zero and the page has rows. Example: a last
        // createTime of T makes the next load-more ask from T.
        if (favorGetBean.getHasNext() != 0) {
            if (!CollectionUtils.isEmpty(favorGetBean.getUserList())) {
                // 获取上一页数据的最后一天时间用于上拉加载
                lastDataTime = favorGetBean.getUserList().get(favorGetBean.getUserList().size() -
                        1).getCreateTime();
            }
        } else {
            adapter.loadMoreEnd();
        }

        mBinding.layoutEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Posted on the default EventBus each time this screen is destroyed.
        EventBus.getDefault().post(new RefreshFavorCountEvent());
        super.onDestroy();
    }
    @Override
    public void onRefresh() {
        // model is null until initDataObserver, so an early pull-to-refresh does nothing.
        if (model == null) {
            return;
        }
        // 下拉刷新
        lastDataTime = 0;
        // No load-more request starts while the first page loads; updateData or the error observer
        // turns it back on.
        adapter.setEnableLoadMore(false);
        requestData();
    }

    @Override
    public void onClickHead(FavorGetBean.UserListBean userListBean) {
        OtherSpaceActivity.openActivity(this, userListBean.getUserId(), OtherSpaceActivity.SOURCE_FAVOR);
        Constant.rangeText = "5-1";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_see_favor;
    }
}
