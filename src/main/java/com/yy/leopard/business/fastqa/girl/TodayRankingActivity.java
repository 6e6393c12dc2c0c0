/*
 * Displays a ranking list from BestQaModel in a RecyclerView, with pull-to-refresh and an
 * empty-state message. initDataObserver obtains the model, subscribes to the ranking and error
 * LiveData, shows a loading dialog and requests the list. Both observers dismiss the dialog and
 * stop the refresh spinner. On success the list is refilled in place and the empty view is
 * toggled. After that, the list is requested again only when the user pulls to refresh.
 */
package com.yy.leopard.business.fastqa.girl;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.fastqa.girl.adapter.TodayRankingAdapter;
import com.yy.leopard.business.fastqa.girl.bean.TodayRankingListBean;
import com.yy.leopard.business.fastqa.girl.model.BestQaModel;
import com.yy.leopard.databinding.ActivityTodayRankingBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;
import java.util.List;

public class TodayRankingActivity extends BaseActivity<ActivityTodayRankingBinding> {

    private TodayRankingAdapter adapter;
    /**
     * The adapter holds this list instance, so updates clear and refill it rather than assigning a
     * new one.
     */
    private List<TodayRankingListBean.RankViewListBean> mData;
    private BestQaModel model;

    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, TodayRankingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_today_ranking;
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycler.setLayoutManager(linearLayoutManager);
        mData = new ArrayList<>();
        adapter = new TodayRankingAdapter(mData);
        mBinding.recycler.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the spinner shown while the request runs; one of the two observers turns
                // it off.
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestRankingList();
            }
        });
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, BestQaModel.class);
        model.getTaskListData().observe(this, new Observer<TodayRankingListBean>() {
            @Override
            public void onChanged(@Nullable TodayRankingListBean todayRankingListBean) {
                LoadingDialogUitl.dismiss();
                // This stops the spinner only when a pull started it. The initial load relies on
                // the dialog instead.
                if(mBinding.swipeRefreshLayout.isRefreshing()){
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                mData.clear();
                mData.addAll(todayRankingListBean.getRankViewList());
                adapter.notifyDataSetChanged();
                // Checked after refilling, so an empty ranking shows the shared empty layout with
                // its own text colour and two-line message.
                if (CollectionUtils.isEmpty(mData)) {
                    // The tips view is looked up inside the empty layout and restyled on every
                    // empty result.
                    TextView tv_tips = mBinding.emptyLayout.findViewById(R.id.tv_tips);
                    tv_tips.setTextColor(Color.parseColor("#8c909d"));
                    tv_tips.setText("暂时还没有人上榜哦 \n快来抢占榜首吧");
                    mBinding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.emptyLayout.setVisibility(View.GONE);
                }
                //最新排行榜浏览
                UmsAgentApiManager.onTodayRankingView();
            }
        });

        // On error the loading dialog and refresh spinner are dismissed so they do not stay up, and
        // the list keeps its previous contents.
        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer s) {
                adapter.notifyDataSetChanged();
                LoadingDialogUitl.dismiss();
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The dialog is shown only after both observers are attached, so either the data callback
        // or the error callback can dismiss it.
        LoadingDialogUitl.show("",getSupportFragmentManager(),true);
        requestRankingList();
    }

    private void requestRankingList() {
        model.requestRannkingListData();
    }
}
