/*
 * Shows a two-column grid of users from the receive-grade list, paged by the lastDataTime cursor.
 * initDataObserver subscribes, then shows a loading dialog and asks for the first page with cursor
 * 0. Each load-more request repeats this with the stored cursor. page counts non-empty responses:
 * the first replaces the adapter data and later ones are appended. An empty response on page 0
 * shows the empty text, and on later pages it is reported as a load failure. Tapping an item child
 * opens that user's space.
 */
package com.yy.leopard.business.friends.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.friends.adapter.LikeMeAdapter;
import com.yy.leopard.business.friends.model.LikeMeModel;
import com.yy.leopard.business.friends.response.GetReceiveGradeListResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.ActivityLikeMeBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.dalmerel.common.util.CollectionUtils;

/**
 * 对我心动名单
 */
public class LikeMeActivity extends BaseActivity<ActivityLikeMeBinding> implements View.OnClickListener {
    private LikeMeModel mModel;
    /**
     * Cursor from the last non-empty response, 0 for the first request.
     */
    private long lastDataTime = 0;
    private LikeMeAdapter mAdapter;
    /**
     * Number of non-empty responses received so far.
     */
    private int page;

    public static void openActivity(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), LikeMeActivity.class));
    }

    @Override
    public void initViews() {
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new LikeMeAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
                mModel.getReceiveGradeList(lastDataTime);

            }
        }, mBinding.recycler);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item's userId with SOURCE_LIKE_ME as the source.
                OtherSpaceActivity.openActivity(LikeMeActivity.this, ((LikeMeAdapter) adapter).getItem(position).getUserId(), OtherSpaceActivity.SOURCE_LIKE_ME);
            }
        });
        // Load more stays off until the observer receives its first response and turns it on.
        mAdapter.setEnableLoadMore(false);

    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn);

    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, LikeMeModel.class);
        mModel.getReceiveGradeLiveData().observe(this, new Observer<GetReceiveGradeListResponse>() {
            @Override
            public void onChanged(@Nullable GetReceiveGradeListResponse response) {
                mAdapter.setEnableLoadMore(true);
                if (response != null && !CollectionUtils.isEmpty(response.getUserList())) {
                    // The cursor and page change only on non-empty responses, so a failed page can
                    // be requested again with the same cursor.
                    lastDataTime = response.getLastDataTime();
                    page++;
                    mAdapter.loadMoreComplete();
                    if (page == 1) {
                        UmsAgentApiManager.onLikeMeListShow(0);
                        mBinding.tvEmpty.setVisibility(View.GONE);
                        mAdapter.setNewData(response.getUserList());
                    } else {
                        mAdapter.addData(response.getUserList());
                    }
                    // hasMore from the model decides when the list ends, separately from whether
                    // this page had users.
                    if (!mModel.hasMore()) {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // page 0 means nothing has loaded yet: log 1 and show the empty text.
                    // Otherwise loadMoreFail lets the user retry.
                    if (page == 0) {
                        UmsAgentApiManager.onLikeMeListShow(1);
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.loadMoreFail();
                    }

                }
            }
        });
        // The first request is made after the observer is attached, with cursor 0.
        LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
        mModel.getReceiveGradeList(lastDataTime);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_like_me;
    }
}
