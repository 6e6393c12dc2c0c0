/*
 * Shows the paged list of users the current user follows, with a header giving the total, and lets
 * a row unfollow after confirmation. Pages come from the model's LiveData using the lastDataTime
 * cursor; 0 means a first page that replaces the list. After loading, the list changes only
 * through RefreshRelationshipEvent: relation 0 removes the user and relation 2 inserts the event's
 * bean at the top. totalNum tracks the header count locally between fetches, and EventBus
 * registration spans onCreate to onDestroy.
 */
package com.yy.leopard.business.msg.follow.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.RefreshRelationshipEvent;
import com.yy.leopard.business.msg.follow.bean.FollowBean;
import com.yy.leopard.business.msg.follow.model.FollowedModel;
import com.yy.leopard.business.msg.follow.response.FollowResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.FragmentFollowedBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.dalmerel.common.util.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 关注的人Fragment
 */
public class FollowedFragment extends BaseFragment<FragmentFollowedBinding> implements SwipeRefreshLayout.OnRefreshListener, FollowAdapter.OnFollowListener {

    private FollowAdapter followAdapter;
    private FollowedModel model;
    /**
     * Paging cursor: 0 asks for the first page; otherwise it holds the last time value from the
     * latest response.
     */
    private long lastDataTime;
    /**
     * Total last reported by the server, moved by one for each local add or remove so the header
     * updates without a refetch.
     */
    private long totalNum = 0;
    View followedCountView;

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        followAdapter = new FollowAdapter();
        followAdapter.setmListener(this);
        mBinding.recyclerView.setAdapter(followAdapter);
        followAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the cursor left by the previous response.
                model.nextFollowed(lastDataTime);
            }
        }, mBinding.recyclerView);
        mBinding.ivEmpty.setImageResource(R.mipmap.icon_gift_empty);
        mBinding.tvTips.setText("多溜达溜达捡个可爱人儿回来吧");
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Inflated without a parent because the adapter attaches it as a header later, in the
        // observer.
        followedCountView=LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_count,null);
    }

    private void setFollowedCountViewData(String totalFollowCount) {
        if (followedCountView!=null) {
            TextView tv_follow_all_count = followedCountView.findViewById(R.id.tv_follow_all_count);
            tv_follow_all_count.setText("全部关注("+totalFollowCount+")");
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, FollowedModel.class);
        model.getFollowed().observe(this, new Observer<FollowResponse>() {
            @Override
            public void onChanged(@Nullable FollowResponse followResponse) {
                Log.e("测试刷新====：", "wed----------------");
                // Any response, even a null one, stops the refresh spinner and turns load-more
                // back on after onRefresh switched it off.
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                followAdapter.setEnableLoadMore(true);
                if (followResponse != null) {
                    // A first page replaces the list. The cursor then takes the response's value,
                    // so later pages are appended.
                    if (lastDataTime == 0) {
                        followAdapter.setNewData(followResponse.getRelationShipViewList());
                    } else {
                        followAdapter.addData(followResponse.getRelationShipViewList());
                    }

                    // The empty view appears only when a first page comes back empty.
                    if (lastDataTime == 0 && CollectionUtils.isEmpty(followAdapter.getData())) {
                        mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layoutEmpty.setVisibility(View.GONE);
                    }
                    // This must follow the cursor checks above, because they read the old value.
                    lastDataTime = followResponse.getLastDataTime();
                    followAdapter.loadMoreComplete();
                    if (!model.hasNext()) {
                        followAdapter.loadMoreEnd();
                    }
                    // Checking the header count keeps repeated responses from adding the header
                    // more than once.
                    if (followAdapter.getHeaderLayoutCount()<1){
                        followAdapter.addHeaderView(followedCountView);
                    }
                    // Each page resets totalNum to the server's count, dropping earlier local
                    // adjustments.
                    totalNum=followResponse.getNum();
                    setFollowedCountViewData(followResponse.getNum()+"");
                } else {
                    followAdapter.loadMoreFail();
                }
            }
        });
        // Starts the first load once the observer is in place.
        onRefresh();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_followed;
    }

    @Override
    public void onRefresh() {
        // Load-more is off until the observer sees the response, so no scroll request uses the
        // reset cursor meanwhile.
        followAdapter.setEnableLoadMore(false);
        lastDataTime = 0;
        model.nextFollowed(lastDataTime);
    }

    @Override
    public void onClickFollow(final FollowBean bean) {
        // Only types 1 and 2 act here; any other type is ignored.
        switch (bean.getRelationType()) {
            case 1:
            case 2:
                if (UserUtil.isInConstantMap(bean.getUserId())) {
                    ToolsUtil.showToast("官方账号不可取消关注");
                    return;
                }
                ContentTwoButtonDialog contentTwoButtonDialog =
                        ContentTwoButtonDialog.newInstance(
                                ContentTwoButtonDialog.createArgs("确定", "取消", "确定不再关注此人"));
                contentTwoButtonDialog.setDialogListener(new CommonDialogListener() {
                    @Override
                    public void onCancel(DialogFragment dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(DialogFragment dialog) { UmsAgentApiManager.trackUnfollow(bean.getUserId()+"","4");
                        model.unFollow(bean.getUserId(), 1).observe(FollowedFragment.this, new Observer<BaseResponse>() {
                            @Override
                            public void onChanged(@Nullable BaseResponse baseResponse) {
                                // The list is not edited here. The posted relation-0 event reaches
                                // refreshRelationship below, which removes the row and lowers the
                                // count.
                                if (baseResponse.getStatus() == 0) {
                                    EventBus.getDefault().post(new RefreshRelationshipEvent(bean.getUserId(), 0));
                                }
                            }
                        });
                        dialog.dismiss();
                    }
                });
                contentTwoButtonDialog.showSafely(getFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * 移除数据
     */
    private void removeItem(int position) {
        // Shows the empty view when the last row is removed. For example, with totalNum at 5 a
        // removal makes the header read 4.
        followAdapter.remove(position);
        if (CollectionUtils.isEmpty(followAdapter.getData())) {
            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
        }
        totalNum -= 1L;
        setFollowedCountViewData(totalNum+"");
    }

    @Override
    public void onClickHead(FollowBean bean) {
        OtherSpaceActivity.openActivity(getActivity(),bean.getUserId(), OtherSpaceActivity.SOURCE_OTHER_SPACE_FOLLOW);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRelationship(RefreshRelationshipEvent event) {
        if (event.getRelation() == 0) {
            List<FollowBean> followList = followAdapter.getData();

            int position = -1;
            // Finds the first row for the event's user; position stays -1 if that user is not in
            // the loaded pages.
            for (int i = 0; i < followList.size(); i++) {
                FollowBean bean = followList.get(i);
                if (bean.getUserId() == event.getUserId()) {
                    position = i;
                    break;
                }
            }
            if (position!=-1) {
                removeItem(position);
            }
        } else if (event.getRelation() == 2) {
            //关注了其他人
            followAdapter.addData(0, event.getFollowBean());
            followAdapter.notifyDataSetChanged();
            // Hides the empty view and raises the total by one to match the inserted row, so 4
            // becomes 5.
            if (mBinding.layoutEmpty.getVisibility() ==View.VISIBLE){
                mBinding.layoutEmpty.setVisibility(View.GONE);
            }
            totalNum += 1L;
            setFollowedCountViewData(totalNum+"");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to balance the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
