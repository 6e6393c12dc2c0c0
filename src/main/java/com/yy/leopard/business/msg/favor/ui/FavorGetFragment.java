package com.yy.leopard.business.msg.favor.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.msg.favor.FavorGetBean;
import com.yy.leopard.business.msg.favor.FavorGetModel;
import com.yy.leopard.business.msg.favor.adapter.FavorGetAdapter;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.FragmentFavorGetBinding;

/**
 * 我的----我打分---收到好感
 */
public class FavorGetFragment extends BaseFragment<FragmentFavorGetBinding>
        implements SwipeRefreshLayout.OnRefreshListener, FavorGetAdapter.OnFavorGetListener {

    /**
     * Values stored under the "type" argument; requestData switches on them and sends no request
     * for any other value.
     */
    public static final int TYPE_GET = 0;
    public static final int TYPE_MY = 1;

    // 页面中的viewModel
    private FavorGetModel model;
    // 数据适配器
    private FavorGetAdapter adapter;

    // 第一页的上一条时间
    private long lastDataTime = 0;
    // 每页数据的条数
    private int pageSize = 30;

    /**
     * @param type 0表示“收到好感”  1表示“我打分”
     */
    public static FavorGetFragment newInstance(int type) {
        // requestData reads the type back from these arguments on every request.
        FavorGetFragment fragment = new FavorGetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FavorGetAdapter();
        adapter.setmListener(this);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.ivEmpty.setImageResource(R.mipmap.icon_gift_empty);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Load-more reuses the current cursor, unlike onRefresh, which resets it to 0 first.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        }, mBinding.recyclerView);
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, FavorGetModel.class);
        // 观察“收到的好感”数据变化情况
        model.getmFavorGetData().observe(this, new Observer<FavorGetBean>() {
            @Override
            public void onChanged(@Nullable FavorGetBean favorGetBean) {
                updateData(favorGetBean);
            }
        });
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
            public void onChanged(@Nullable Integer integer) {
                // An error stops the refresh spinner and leaves the list as it was. Load-more is
                // turned on again and marked failed, so a tap on it retries.
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                // Re-enabling load-more after onRefresh disabled it lets loadMoreFail show the
                // retry state.
                adapter.setEnableLoadMore(true);
                adapter.loadMoreFail();
            }
        });
        // 初始化加载数据
        onRefresh();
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
        adapter.loadMoreComplete();

        // 刷新后数据替换现有数据
        if (lastDataTime == 0) {
            // A cursor of 0 means this answer is a first page, so it replaces the rows; any later
            // page is appended.
            adapter.setNewData(favorGetBean.getUserList());
        } else {
            adapter.addData(favorGetBean.getUserList());
        }

        // The cursor moves only when hasNext is non-zero and the page has rows. Example: a page
        // ending with createTime T makes the next load-more ask from T; hasNext 0 stops further
        // loads.
        if (favorGetBean.getHasNext() != 0) {
            if (!CollectionUtils.isEmpty(favorGetBean.getUserList())) {
                // 获取上一页数据的最后一天时间用于上拉加载
                lastDataTime = favorGetBean.getUserList().get(favorGetBean.getUserList().size() -
                        1).getCreateTime();
            }
        } else {
            adapter.loadMoreEnd();
        }

        // The empty layout depends on all rows held, not just this page.
        mBinding.layoutEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // model is set in initDataObserver; setUserVisibleHint can call onRefresh earlier, and
        // this guard skips that call.
        if (model == null) {
            return;
        }
        // 下拉刷新
        lastDataTime = 0;
        // Stops load-more while the first page is fetched; updateData or the error observer turns
        // it back on.
        adapter.setEnableLoadMore(false);
        requestData();
    }

    private void requestData() {
        switch (getArguments().getInt("type")) {
            case TYPE_GET:
                mBinding.tvEmpty.setText("你还没有收到好感打分哦~");
                model.requestFavorGetData(lastDataTime, pageSize);
                break;
            case TYPE_MY:
                mBinding.tvEmpty.setText("你还没有打过分，快去打分吧~");
                model.requestFavorMyData(lastDataTime, pageSize);
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible again the list reloads from the first page.
        if (isVisibleToUser) {
            // 刷新时间
            onRefresh();
        }
    }

    @Override
    public void onClickHead(FavorGetBean.UserListBean userListBean) {
        OtherSpaceActivity.openActivity(getActivity(), userListBean.getUserId(), OtherSpaceActivity.SOURCE_FAVOR);
        Constant.rangeText = "5-1";
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_favor_get;
    }

}
