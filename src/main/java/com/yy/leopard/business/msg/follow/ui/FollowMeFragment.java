/*
 * Shows the paged list of users who follow the current user, with a header giving the total, and
 * lets each row follow back or unfollow. A model LiveData delivers each page. lastDataTime is the
 * paging cursor shared by pull-to-refresh, load-more and the observer; 0 means a first page that
 * replaces the list. Follow changes go out over EventBus as RefreshRelationshipEvent, which this
 * fragment also receives, so its rows and other lists stay in step. The adapter and header made in
 * initViews must exist before initDataObserver runs, since the observer and the first load use
 * them.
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
import android.widget.ImageView;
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
import com.yy.leopard.business.msg.follow.model.FollowMeModel;
import com.yy.leopard.business.msg.follow.response.FollowResponse;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.FragmentFollowMeBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.dalmerel.common.util.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 谁关注我Fragment
 */
public class FollowMeFragment extends BaseFragment<FragmentFollowMeBinding> implements SwipeRefreshLayout.OnRefreshListener, FollowAdapter.OnFollowListener {

    private FollowAdapter followAdapter;
    private FollowMeModel model;
    /**
     * Paging cursor sent to the model: 0 asks for the first page; otherwise it holds the last time
     * value from the latest response.
     */
    private long lastDataTime;
    private TextView tvTips;
    private ImageView ivEmpty;
    /**
     * Header row showing the follower total; it is attached to the adapter on the first non-null
     * response and reused after that.
     */
    View followMeCountView;

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        followAdapter = new FollowAdapter();
        followAdapter.setmListener(this);
        mBinding.recyclerView.setAdapter(followAdapter);
        // Load-more continues from the cursor left by the previous response; refresh turns it off
        // while the cursor is reset to 0.
        followAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                model.nextFollowMe(lastDataTime);
            }
        }, mBinding.recyclerView);
        ivEmpty = mBinding.layoutEmpty.findViewById(R.id.iv_empty);
        tvTips = mBinding.layoutEmpty.findViewById(R.id.tv_tips);
        ivEmpty.setImageResource(R.mipmap.icon_gift_empty);
        tvTips.setText("坐等第一个粉丝的出现~");
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Inflated without a parent because the adapter attaches it as a header later, in the
        // observer.
        followMeCountView=LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_count,null);

    }

    private void setFollowMeCountViewData(String totalFollowCount) {
        // Guards against the header not having been inflated yet, in which case the count is
        // simply not shown.
        if (followMeCountView!=null) {
            TextView tv_follow_all_count = followMeCountView.findViewById(R.id.tv_follow_all_count);
            tv_follow_all_count.setText("全部粉丝("+totalFollowCount+")");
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
        model = ModelProvider.get(this, FollowMeModel.class);
        model.getFollowMe().observe(this, new Observer<FollowResponse>() {
            @Override
            public void onChanged(@Nullable FollowResponse followResponse) {
                Log.e("测试刷新====：", "me----------------");
                // Every response, even a null one, stops the pull-to-refresh spinner and turns
                // load-more back on after onRefreshByModel switched it off.
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                followAdapter.setEnableLoadMore(true);
                if (followResponse != null) {
                    // Cursor 0 marks a first page. For example, after a refresh the list is
                    // replaced and the cursor takes the response's value, so the next load-more
                    // response is appended.
                    if (lastDataTime == 0) {
                        followAdapter.setNewData(followResponse.getRelationShipViewList());
                    } else {
                        followAdapter.addData(followResponse.getRelationShipViewList());
                    }

                    // The empty view appears only for an empty first page; an empty later page
                    // leaves the existing list showing.
                    if (lastDataTime == 0 && CollectionUtils.isEmpty(followAdapter.getData())) {
                        mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layoutEmpty.setVisibility(View.GONE);
                    }
                    // This must follow the first-page checks above, because they read the old
                    // cursor.
                    lastDataTime = followResponse.getLastDataTime();
                    followAdapter.loadMoreComplete();
                    // loadMoreEnd stops further load-more requests once the model reports no next
                    // page.
                    if (!model.hasNext()) {
                        followAdapter.loadMoreEnd();
                    }
                    // Checking the header count keeps repeated responses from stacking extra
                    // copies of the header.
                    if (followAdapter.getHeaderLayoutCount()<1){
                        followAdapter.addHeaderView(followMeCountView);
                    }
                    setFollowMeCountViewData(followResponse.getNum()+"");
                } else {
                    // A null response marks the pending load-more as failed.
                    followAdapter.loadMoreFail();
                }
            }
        });
        onRefreshByModel();
    }

    /**
     * Resets to the first page. Load-more is turned off first so that a scroll cannot send a
     * request with the reset cursor while this one is pending; the observer turns it back on.
     */
    private void onRefreshByModel() {
        followAdapter.setEnableLoadMore(false);
        lastDataTime = 0;
        model.nextFollowMe(lastDataTime);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_follow_me;
    }

    /*
      更新未读消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeData(RefreshNoticeEvent event) {
        // Reloads only when the local store holds unread follow notices, so other notice events do
        // not refetch the list.
        if (NoticeBeanDaoUtil.getUnReadAttendNoticeCount() > 0) {
            onRefreshByModel();
        }
    }

    @Override
    public void onRefresh() {
        onRefreshByModel();
        // Marks every notice read after the reload has been started.
        NoticeBeanDaoUtil.markAllNoticesRead();
    }


    @Override
    public void onClickFollow(final FollowBean bean) {
        // Types 0 and 3 send a follow request. Types 1 and 2 send an unfollow after a confirm
        // dialog. Any other value does nothing.
        switch (bean.getRelationType()) {
            case 0:
            case 3:
                UmsAgentApiManager.trackFollow("4",bean.getUserId()+"");
                model.follow(bean.getUserId(), 2).observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(@Nullable BaseResponse baseResponse) {
                        // On status 0 the row shows type 2 and the change is broadcast; this
                        // fragment's own handler then finds type 2 already set and returns.
                        if (baseResponse.getStatus() == 0) {
                            bean.setRelationType(2);
                            followAdapter.notifyDataSetChanged();
                            attentOtherEvent(bean);
                        }
                    }
                });
                break;
            case 1:
            case 2:
                // Users in UserUtil's constant map cannot be unfollowed; a toast is shown and no
                // dialog opens.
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
                    public void onConfirm(DialogFragment dialog) {UmsAgentApiManager.trackUnfollow("4",bean.getUserId()+"");
                        model.unFollow(bean.getUserId(), 2).observe(FollowMeFragment.this, new Observer<BaseResponse>() {
                            @Override
                            public void onChanged(@Nullable BaseResponse baseResponse) {
                                // On status 0 the row shows type 3 and a relation-0 event is
                                // posted. FollowedFragment removes the user on it, and this
                                // fragment's handler also receives it and sets the matching row to
                                // type 0.
                                if (baseResponse.getStatus() == 0) {
                                    bean.setRelationType(3);
                                    followAdapter.notifyDataSetChanged();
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
     * 关注了其他人
     */
    private void attentOtherEvent(FollowBean bean) {
        // Copies the fields into a new bean so that the event carries its own object, not this
        // adapter's row. FollowedFragment inserts that bean at the top of its list.
        RefreshRelationshipEvent event = new RefreshRelationshipEvent(bean.getUserId(), 2);
        FollowBean followBean = new FollowBean();
        followBean.setUserIcon(bean.getUserIcon());
        followBean.setUserId(bean.getUserId());
        followBean.setRelationType(bean.getRelationType());
        followBean.setAge(bean.getAge());
        followBean.setNickName(bean.getNickName());
        followBean.setSex(bean.getSex());
        followBean.setConstellation(bean.getConstellation());
        event.setFollowBean(followBean);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onClickHead(FollowBean bean) {
        OtherSpaceActivity.openActivity(getActivity(),bean.getUserId(), OtherSpaceActivity.SOURCE_OTHER_SPACE_FOLLOW);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRelationship(RefreshRelationshipEvent event) {
        FollowBean followBean = null;
        List<FollowBean> followList = followAdapter.getData();
        // Linear search by user id; only the first matching row is updated.
        for (int i = 0; i < followList.size(); i++) {
            FollowBean bean = followList.get(i);
            if (bean.getUserId() == event.getUserId()) {
                followBean = bean;
                break;
            }
        }
        if (followBean != null) {
            if (event.getRelation() == 0) {
                followBean.setRelationType(0);
            } else {
                // Returning when the row is already type 2 ends a loop: the event re-posted below
                // comes back here, finds type 2 and stops. This return also skips the redraw
                // below.
                if (followBean.getRelationType() == 2) {
                    return;
                }
                followBean.setRelationType(2);
                attentOtherEvent(followBean);
            }
        }
        // Redraws even when no row matched the event's user.
        followAdapter.notifyDataSetChanged();
    }

    /**
     * 清除小红点红点
     */
    public void clearRedDot() {
        // Sets each unread flag (0) to read (1), and redraws only if at least one row changed.
        if (followAdapter != null && !CollectionUtils.isEmpty(followAdapter.getData())) {
            boolean hasChange = false;
            for (FollowBean bean : followAdapter.getData()) {
                if (bean.getHasRead() == 0) {
                    bean.setHasRead(1);
                    hasChange = true;
                }
            }
            if (hasChange) {
                followAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to balance the registration made in onCreate, so the bus stops delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
