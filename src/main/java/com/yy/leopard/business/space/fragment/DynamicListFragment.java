/*
 * Shows one user's posts as a paged RecyclerView list that ends with a fixed welcome entry once
 * nothing more can be loaded. Requests go through DynamicListModel with lastTime as the paging
 * cursor, and the LiveData observer appends each page, updates lastTime and decides between
 * loading more or closing with the welcome entry. Item taps open a detail screen, an image browser
 * or a full-screen video. EventBus events keep like counts, comment counts and deletions in step
 * with other screens. getNetData may run before the model exists, in which case its request is
 * deferred until initDataObserver.
 */
package com.yy.leopard.business.space.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.activity.DynamicImageBrowseActivity;
import com.yy.leopard.business.space.adapter.DynamicListAdapter;
import com.yy.leopard.business.space.bean.DynamicChangeEvent;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.space.model.DynamicListModel;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.business.square.bean.ChangeRecommendListEvent;
import com.yy.leopard.databinding.ActivityDynamicListBinding;
import com.yy.leopard.event.AddSquareDynamicDataEvent;
import com.yy.leopard.event.MyCertificationStateEvent;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.widget.FullScreenVideoAct;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;
import com.yy.util.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户动态列表
 */
public class DynamicListFragment extends BaseFragment<ActivityDynamicListBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private long userId;
    private String welComeContent;
    private DynamicListAdapter dynamicListAdapter;
    private ArrayList<DynamicList> dynamicLists;
    /**
     * Scratch copy of dynamicLists without the welcome entry, filled just before opening the image
     * browser and cleared right after.
     */
    private ArrayList<DynamicList> dynamicListsPass;
    /**
     * One reused entry, marked with isLastType 1, that carries the welcome text and creation time
     * and is kept as the list's final row.
     */
    private DynamicList dynamicListLast = new DynamicList();
    private DynamicListModel dynamicListModel;
    /**
     * Paging cursor from the last successful response. It is 0 while the first page is being
     * fetched or after the server reports no further pages, and onLoadMoreRequested sends nothing
     * while it is 0.
     */
    private long lastTime;
    private int praisePosition;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Set when getNetData finds no model yet; initDataObserver then sends the request and clears
     * the flag.
     */
    private boolean isLoad = false;
    private long createTime;
    private String createTimeView;
    private LinearLayoutManager layoutManager;

    public static DynamicListFragment newInstance(Bundle bundle) {
        DynamicListFragment dynamicListFragment = new DynamicListFragment();
        dynamicListFragment.setArguments(bundle);
        return dynamicListFragment;
    }

    /**
     * The keys here must match the ones read in initViews.
     */
    public static Bundle createBundle(long userId, String welComeContent) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putString("welComeContent", welComeContent);
        return bundle;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so the subscriber methods below only run
        // between those two points.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            userId = getArguments().getLong("userId");
            welComeContent = getArguments().getString("welComeContent");
        }
        lastTime = 0;

        layoutManager = new ScrollSpeedLinearLayoutManger2(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvDynamicList.setLayoutManager(layoutManager);

        dynamicLists = new ArrayList<>();
        dynamicListsPass = new ArrayList<>();
        dynamicListAdapter = new DynamicListAdapter(getActivity(), R.layout.item_dynamiclist_show, dynamicLists);
        dynamicListAdapter.setOnLoadMoreListener(this, mBinding.rvDynamicList);
        mBinding.rvDynamicList.setAdapter(dynamicListAdapter);
        dynamicListAdapter.setLoadMoreEndText(" ");
    }

    @Override
    public void initEvents() {
        Log.e("TAG", "UserUtil.getUser().getCreateTime();" + DateTimeUtils.format(UserUtil.getUser().getCreateTime(), DateTimeUtils.FORMAT_LONG_WITHOUT_SECOND));

        dynamicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The first switch only maps the tapped picture view to its index within the post
                // (left or first 0, right or second 1, third 2). The second switch acts on the tap
                // using that index.
                int photoPosition = 0;
                switch (view.getId()) {
                    case R.id.rl_square_list_praise://点赞
                        DynamicList dynamicList = dynamicLists.get(position);
                        // Posts that are already liked are ignored. The posted event also reaches
                        // changeRecommendListNum in this fragment, which raises the local count
                        // and marks the post liked.
                        if (dynamicList.getLikeStatus() != 1) {
                            praisePosition = position;
                            dynamicListModel.normalDynamicPraise(dynamicList.getId(), 3);
                            EventBus.getDefault().post(new ChangeRecommendListEvent(ChangeRecommendListEvent.TYPE_CHANGE_PRAISE, dynamicList.getId(), (dynamicList.getLikeNum() + 1)));
                        }
                        break;
                    case R.id.iv_media_two_right:
                    case R.id.iv_media_three_second:
                        photoPosition = 1;
                        break;
                    case R.id.iv_media_three_third:
                        photoPosition = 2;
                        break;
                }

                switch (view.getId()) {
                    case R.id.rl_mytab_show:
                        // The welcome entry has no detail page. The source constant depends on
                        // whether the listed user is the current user.
                        if (dynamicLists.get(position).getIsLastType() != 1) {
                            if (userId == UserUtil.getUid()) {
                                SquareDetailsActivity.openActivity(getActivity(), dynamicLists.get(position).getId(), SquareDetailsActivity.SOURCE_SQUARE_DETAILS_TABME);
                            } else {
                                SquareDetailsActivity.openActivity(getActivity(), dynamicLists.get(position).getId(), SquareDetailsActivity.SOURCE_OTHER_SPACE);
                            }
                        }
                        break;
                    case R.id.rl_media_one:
                        // The welcome entry is removed so the browser receives real posts only.
                        dynamicListsPass.addAll(dynamicLists);
                        if (dynamicListsPass.contains(dynamicListLast)) {
                            dynamicListsPass.remove(dynamicListLast);
                        }
                        // Only the first file's type decides: 1 opens the image browser at index
                        // 0, 3 plays the video, and other types do nothing.
                        if (dynamicListsPass.get(position).getDynamicFileList().get(0).getType() == 1) {
                            DynamicImageBrowseActivity.openActivity(getActivity(), dynamicListsPass, dynamicListsPass.get(position).getId(), photoPosition, dynamicListsPass.get(position).getUserId());
                        } else if (dynamicListsPass.get(position).getDynamicFileList().get(0).getType() == 3) {
                            FullScreenVideoAct.start(getActivity(), dynamicListsPass.get(position).getDynamicFileList().get(0).getFileUrl(), dynamicListsPass.get(position).getDynamicFileList().get(0).getFirstImagePath());
                        }
                        dynamicListsPass.clear();
                        break;
                    case R.id.iv_media_two_left:
                    case R.id.iv_media_two_right:
                    case R.id.iv_media_three_first:
                    case R.id.iv_media_three_second:
                    case R.id.iv_media_three_third:
                        dynamicListsPass.addAll(dynamicLists);
                        if (dynamicListsPass.contains(dynamicListLast)) {
                            dynamicListsPass.remove(dynamicListLast);
                        }
                        DynamicImageBrowseActivity.openActivity(getActivity(), dynamicListsPass, dynamicListsPass.get(position).getId(), photoPosition, dynamicListsPass.get(position).getUserId());
                        dynamicListsPass.clear();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void initDataObserver() {
        // The model must exist before getNetData can send a request directly.
        dynamicListModel = ModelProvider.get(this, DynamicListModel.class);
        dynamicListModel.getDynamicListMutableLiveData().observe(this, new Observer<DynamicListResponse>() {
            @Override
            public void onChanged(@Nullable DynamicListResponse dynamicListResponse) {
                if (dynamicListResponse != null) {
                    // Status 0 is success. On success lastTime takes the response cursor, and a
                    // response flagged as clear replaces the list and scrolls back to the top.
                    if (dynamicListResponse.getStatus() == 0) {
                        lastTime = dynamicListResponse.getLastTime();
                        if (dynamicListResponse.isClear()) {
                            dynamicLists.clear();
                        }
                        ArrayList<DynamicList> dynamicLists1 = dynamicListResponse.getDynamicList();
                        if (!CollectionUtils.isEmpty(dynamicLists1)) {
                            // Only the first item of each page is checked for dyChosen 1, and one
                            // analytics event is then sent with the listed user's id.
                            if (dynamicLists1.get(0).getDyChosen() == 1) {
                                Map<String, String> map = new HashMap<>(1);
                                map.put("touserid", String.valueOf(userId));
                                UmsAgentApiManager.onEvent("xqShowMarkingDynamic", map);
                            }
                        }
                        dynamicLists.addAll(dynamicLists1);
                        dynamicListAdapter.notifyDataSetChanged();
                        // A non-zero cursor means more pages exist, so load-more is re-armed. A
                        // zero cursor marks the last page, so the welcome entry is appended and
                        // load-more ends.
                        if (lastTime != 0) {
                            dynamicListAdapter.loadMoreComplete();
                        } else {
                            addLastDynamic();
                            dynamicListAdapter.notifyDataSetChanged();
                            dynamicListAdapter.loadMoreEnd();
                        }
                        if (dynamicListResponse.isClear()) {
                            mBinding.rvDynamicList.scrollToPosition(0);
                        }
                    } else if (dynamicListResponse.getStatus() == SystemStatus.NO_MORE_DATA.getCode()) {
                        addLastDynamic();
                        dynamicListAdapter.notifyDataSetChanged();
                        dynamicListAdapter.loadMoreEnd();
                    } else if (lastTime == 0) {
                        dynamicLists.clear();
                        addLastDynamic();
                        dynamicListAdapter.notifyDataSetChanged();
                        dynamicListAdapter.loadMoreEnd();
                    } else {
                        dynamicListAdapter.loadMoreEnd();
                    }
                }
                // Runs after every response, including a null one, so a listener set late is still
                // attached once data arrives.
                addScrollListener();
            }
        });
        if (isLoad) {
            dynamicListModel.getDynamicList(userId, lastTime);
            isLoad = false;
        }
    }

    /**
     * Keeps one welcome entry at the end of the list. If it is already present, it is removed and
     * added again, which moves it behind newly appended items. Otherwise its fields are filled
     * first, and a non-empty createTimeView is used for its time text in preference to createTime
     * formatted as a date.
     */
    private void addLastDynamic() {
        Log.e("TAG", "哈哈哈哈哈哈：" + DateTimeUtils.format(100, DateTimeUtils.FORMAT_LONG_CN_WITHOUT_SECOND));
        if (dynamicLists.contains(dynamicListLast)) {
            dynamicLists.remove(dynamicListLast);
        } else {
            if (TextUtils.isEmpty(createTimeView)) {
                dynamicListLast.setCreateTimeView(DateTimeUtils.format(createTime, DateTimeUtils.FORMAT_LONG_CN_WITHOUT_SECOND));
            } else {
                dynamicListLast.setCreateTimeView(createTimeView);
            }
            dynamicListLast.setContent(welComeContent);
            dynamicListLast.setIsLastType(1);
            dynamicListLast.setAuditStatus(1);
        }
        dynamicLists.add(dynamicListLast);
    }

    /**
     * 根据时间戳来设置当前时间的新鲜度
     *
     * @param timeLong 时间
     * @return 需要显示的时间
     */
    public static String getShowTime(long timeLong) {
        //得到现在的相差时间
        long currentTime = System.currentTimeMillis();
        long subTime = currentTime - timeLong;

        // Buckets the age in whole seconds with integer division. For a time 5,400,000 ms ago,
        // secondM is 5400, which falls in the hour range and gives 5400/60/60 = 1, so "1小时前". Ages
        // under a minute, including future times, give "刚刚", and a week or more always gives
        // "7天前".
        long secondM = subTime / 1000;
        if (secondM < 60) {
            return "刚刚";
        } else if (secondM >= 60 && secondM < 3600) {
            return secondM / 60 + "分钟前";
        } else if (secondM >= 3600 && secondM < 86400) {
            return secondM / 60 / 60 + "小时前";
        } else if (secondM >= 86400 && secondM < 604800) {
            return secondM / 60 / 60 / 24 + "天前";
        } else {
            return "7天前";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Nothing is requested when lastTime is 0 or after onDestroy has cleared the model.
        if (lastTime != 0 && dynamicListModel != null) {
            dynamicListModel.getDynamicList(userId, lastTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRecommendListNum(ChangeRecommendListEvent event) {
        if (event.getType() == ChangeRecommendListEvent.TYPE_CHANGE_PRAISE) {
            if (!TextUtils.isEmpty(event.getThisDynamicId())) {
                // Every entry with the matching id is updated, and its like count is raised by one
                // rather than taken from the event.
                for (int i = 0; i < dynamicLists.size(); i++) {
                    DynamicList dynamicList = dynamicLists.get(i);
                    if (event.getThisDynamicId().equals(dynamicList.getId())) {
                        dynamicList.setLikeNum(dynamicList.getLikeNum() + 1);
                        dynamicList.setLikeStatus(1);
                        dynamicListAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (event.getType() == ChangeRecommendListEvent.TYPE_CHANGE_COMMENT) {
            if (!TextUtils.isEmpty(event.getThisDynamicId())) {
                for (int i = 0; i < dynamicLists.size(); i++) {
                    DynamicList dynamicList = dynamicLists.get(i);
                    if (event.getThisDynamicId().equals(dynamicList.getId())) {
                        // Unlike likes, comment counts are replaced with the count carried in the
                        // event.
                        dynamicList.setCommentsNum(event.getCommentCount());
                        dynamicListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDeleteItem(DynamicChangeEvent event) {
        for (int i = 0; i < dynamicLists.size(); i++) {
            // Entries without an id are skipped. Only the first match is removed, and the
            // certification-state event is posted only when something was removed.
            if (dynamicLists.get(i).getId() != null && dynamicLists.get(i).getId().equals(event.getDynamicId())) {
                dynamicLists.remove(dynamicLists.get(i));
                dynamicListAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MyCertificationStateEvent(1));
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDataEvent(AddSquareDynamicDataEvent event) {
        if (dynamicListModel != null) {
            // Requests from cursor 0 without clearing the list here, so whether old entries are
            // replaced depends on the response's clear flag.
            dynamicListModel.getDynamicList(userId, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // With the model gone, onLoadMoreRequested and addDataEvent send nothing, and getNetData
        // only sets isLoad.
        dynamicListModel = null;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeView(String createTimeView) {
        this.createTimeView = createTimeView;
    }

    public void setWelComeContent(String welComeContent) {
        this.welComeContent = welComeContent;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        // Only the first listener passed is kept, and later calls are ignored.
        if (mOnScrollListener == null) {
            mOnScrollListener = onScrollListener;
        }
    }

    /**
     * Called from the observer after each response, so a listener given through
     * setOnScrollListener is attached only once data has arrived.
     */
    private void addScrollListener() {
        if (mOnScrollListener != null && mBinding.rvDynamicList != null) {
            mBinding.rvDynamicList.removeOnScrollListener(mOnScrollListener);//避免多次设置
            mBinding.rvDynamicList.addOnScrollListener(mOnScrollListener);
        }
    }

    public void getNetData() {
        if (dynamicListAdapter != null && dynamicLists != null) {
            // Empties the shown list at once, then restarts paging from cursor 0. If the model
            // does not exist yet, isLoad makes initDataObserver send the request instead.
            dynamicLists.clear();
            dynamicListAdapter.notifyDataSetChanged();
        }
        if (dynamicListModel != null) {
            lastTime = 0;
            dynamicListModel.getDynamicList(userId, lastTime);
        } else {
            isLoad = true;
        }
    }

    public void scrollToTop() {
        if (mBinding != null) {
            mBinding.rvDynamicList.scrollToPosition(0);
        }
    }
}
