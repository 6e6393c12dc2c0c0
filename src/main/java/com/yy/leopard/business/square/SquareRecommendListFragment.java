/*
 * Drives the square's recommended feed: a list of mixed rows held in mListBeans (posts, the hot
 * topics row and other cards), a header with the banner and recommended topics, pull to refresh
 * and load more. Requests go through SquareRecommendListModel, and each answer arrives in a
 * LiveData observer that edits mListBeans and then calls notifyDataSetChanged. The first full load
 * runs once, from whichever of setUserVisibleHint or onStart first sees the page visible. Later
 * pulls send the newest post's createTime and the shown ids, and load more sends the oldest post's
 * createTime. Likes, follows and EventBus events from other screens update the matching rows in
 * place.
 */
package com.yy.leopard.business.square;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.dynamic.TopicListAllPicActivity;
import com.yy.leopard.business.msg.follow.model.FollowedModel;
import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.bean.DynamicChangeEvent;
import com.yy.leopard.business.square.adapter.SmoothToListener;
import com.yy.leopard.business.square.adapter.SquareListTabAdapter;
import com.yy.leopard.business.square.adapter.SquareRecommendAdapter2;
import com.yy.leopard.business.square.bean.ChangeRecommendListEvent;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.business.square.event.SquareGoToTopEvent;
import com.yy.leopard.business.square.holder.SquareRecommendHeadHolder;
import com.yy.leopard.business.square.model.SquareRecommendListModel;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.ReTopicResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;
import com.yy.leopard.databinding.FragmentSquareRecommendListBinding;
import com.yy.leopard.http.model.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended feed of the square tab: the banner and recommended topics on top, then the
 * posts, newest first. Pull down asks for posts newer than the first one (firstReqTime), the end
 * of the list for posts older than the last one (lastDataTime); the hot topics row sits among the
 * posts.
 */
public class SquareRecommendListFragment extends BaseFragment<FragmentSquareRecommendListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, SmoothToListener {

    /** How many hot topics the topics row asks for. */
    private static final int HOT_TOPIC_NUM = 10;
    /** The hot topics row is shown after this many posts. */
    private static final int HOT_TOPIC_POSITION = 3;
    /** Publish entry of the square (PublishDynamicActivity's sourceFrom). */
    public static final int SOURCE_PUBLISH_SQUARE = 1;

    /**
     * Outer listener told after every pull to refresh. The host sets it through
     * setOnRefreshListener.
     */
    private SquareListTabAdapter.OnRefreshListener mOnRefreshListener;
    /**
     * Outer scroll listener. The list's own listener forwards each scroll to it and checks for
     * null each time, so it can be set at any point.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    private SquareRecommendListModel mModel;
    private FollowedModel mFollowedModel;
    private SquareRecommendAdapter2 mAdapter;
    private SquareRecommendHeadHolder mHeadHolder;
    /**
     * Every row of the feed below the header, in display order: DynamicList posts, at most one
     * SquareHotTopicBean and possibly other card rows. Each change to it is followed by
     * notifyDataSetChanged.
     */
    private final List<MultiItem> mListBeans = new ArrayList<>();
    /**
     * Last valid hot topics answer. It is null when the last answer had a non-zero status or no
     * topics, and placeHotTopics inserts it as a row.
     */
    private SquareHotTopicBean mHotTopicBean;
    /**
     * Id of the post whose like request is pending. The like observer matches the answer against
     * it and then clears it, so a second tap before the answer replaces the target.
     */
    private String praiseDynamicId;
    /**
     * Set once the first load has started, so loadFirst runs from the visibility paths only once
     * per fragment instance.
     */
    private boolean firstLoaded;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_square_recommend_list;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvSquareRecommend.setLayoutManager(layoutManager);
        // The adapter is built on mListBeans and receives the banner and topics header before it
        // is attached to the list.
        mAdapter = new SquareRecommendAdapter2(mListBeans, getActivity());
        mHeadHolder = new SquareRecommendHeadHolder(getActivity());
        mAdapter.addHeaderView(mHeadHolder.getRootView());
        // Load more pages backwards from the oldest post shown. With no post yet there is nothing
        // to page from, so loading ends at once.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                DynamicList last = lastDynamic();
                if (last == null) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                // The cursor is the last post's createTime. Non-post rows at the end are skipped
                // by lastDynamic.
                mModel.getMoreSquareRecommentListData(last.getDynamicInfoView().getCreateTime(), "createTime");
            }
        }, mBinding.rvSquareRecommend);
        mAdapter.setLoadMoreEndText("已经到底了");
        mBinding.rvSquareRecommend.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
        // This method uses mAdapter and mHeadHolder, so it must run after initViews has created
        // them.
        mBinding.srlSquareRecommend.setOnRefreshListener(this);
        mBinding.rvSquareRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        mBinding.ivPublishActDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publisher from the square entry. The other arguments are passed as
                // empty or zero.
                PublishDynamicActivity.openActivity(getActivity(), null, "", "", SOURCE_PUBLISH_SQUARE, false, "", "", 0, 0L);
            }
        });
        mHeadHolder.setOnClickMoreTopicListener(new SquareRecommendHeadHolder.OnClickMoreTopicListener() {
            @Override
            public void onClickMoreTopicListener() {
                TopicListAllPicActivity.openActivity(getActivity(), TopicListAllPicActivity.SOURCE_PARAMS_ALLTOPIC_SQUARE);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onChildClick(view, position);
            }
        });
    }

    @Override
    protected void initDataObserver() {
        // The models are created here and loadFirst depends on them, which is why
        // setUserVisibleHint checks mModel.
        mModel = ModelProvider.get(this, SquareRecommendListModel.class);
        mFollowedModel = ModelProvider.get(this, FollowedModel.class);
        // First page: replaces the list. aacStatus -1 (no posts, error) leaves an empty list.
        mModel.getListResponseMutableLiveData2().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                // Any answer, even a failed one, stops the spinner that setUserVisibleHint or a
                // pull started.
                setRefreshing(false);
                mListBeans.clear();
                if (response != null && response.getAacStatus() != -1 && response.getDynamicList() != null) {
                    mListBeans.addAll(response.getDynamicList());
                }
                placeHotTopics();
                mAdapter.notifyDataSetChanged();
            }
        });
        // Pull down: newer posts go on top; posts already shown are not added twice.
        mModel.getListRefreshResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                setRefreshing(false);
                if (response == null || response.getAacStatus() == -1 || response.getDynamicList() == null) {
                    return;
                }
                // Example: with posts A, B and C shown and an answer of D, A, only D is prepended,
                // giving D, A, B, C.
                List<DynamicList> newer = new ArrayList<>();
                for (DynamicList item : response.getDynamicList()) {
                    if (!contains(item.getDynamicInfoView().getId())) {
                        newer.add(item);
                    }
                }
                mListBeans.addAll(0, newer);
                // Prepending shifts the hot topics row down, so it is moved back to its slot.
                placeHotTopics();
                mAdapter.notifyDataSetChanged();
            }
        });
        // Load more: an empty page ends the list.
        mModel.getListMoreResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                // Unlike the first-page and refresh answers, this one is judged by status, not
                // aacStatus. A null answer or a non-zero status marks the load as failed.
                if (response == null || response.getStatus() != 0) {
                    mAdapter.loadMoreFail();
                    return;
                }
                if (response.getDynamicList() == null || response.getDynamicList().isEmpty()) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                // Older posts are appended at the end. The hot topics row is not moved, because
                // its index from the top stays the same.
                mListBeans.addAll(response.getDynamicList());
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
            }
        });
        mModel.getTopicBeanMutableLiveData().observe(this, new Observer<SquareHotTopicBean>() {
            @Override
            public void onChanged(@Nullable SquareHotTopicBean bean) {
                // A failed or empty answer clears mHotTopicBean, so the placement right after
                // removes the row.
                mHotTopicBean = (bean != null && bean.getStatus() == 0 && bean.getTopicList() != null && !bean.getTopicList().isEmpty()) ? bean : null;
                placeHotTopics();
                mAdapter.notifyDataSetChanged();
            }
        });
        mModel.getBannerListResponseMutableLiveData().observe(this, new Observer<BannerListResponse>() {
            @Override
            public void onChanged(@Nullable BannerListResponse bannerListResponse) {
                // A null banner answer leaves the header as it was.
                if (bannerListResponse != null) {
                    mHeadHolder.setData(bannerListResponse);
                }
            }
        });
        mModel.getReTopicResponseData().observe(this, new Observer<ReTopicResponse>() {
            @Override
            public void onChanged(@Nullable ReTopicResponse reTopicResponse) {
                if (reTopicResponse != null) {
                    mHeadHolder.refreshTopicData(reTopicResponse);
                }
            }
        });
        // Like: status 0 counts the like on the tapped post.
        mModel.getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse commonResponse) {
                if (commonResponse == null) {
                    return;
                }
                if (commonResponse.getStatus() != 0) {
                    ToolsUtil.showToast(commonResponse.getToastMsg());
                    return;
                }
                // Only the first post with the pending id is updated. Its like count is raised
                // locally by one, not reloaded.
                for (MultiItem multiItem : mListBeans) {
                    if (multiItem instanceof DynamicList && praiseDynamicId != null
                            && praiseDynamicId.equals(((DynamicList) multiItem).getDynamicInfoView().getId())) {
                        DynamicList item = (DynamicList) multiItem;
                        item.setLikeStatus(1);
                        item.getDynamicInfoView().setLikeNum(item.getDynamicInfoView().getLikeNum() + 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Cleared even when no row matched, for example when the post has left the list in
                // the meantime.
                praiseDynamicId = null;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the page is shown it loads everything; later it only refreshes on pull.
        if (isVisibleToUser && !firstLoaded && mModel != null) {
            firstLoaded = true;
            // Only this path shows the spinner. The load started from onStart runs without it.
            setRefreshing(true);
            loadFirst();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every restart of the fragment, so registration is guarded. Unregistering
        // waits until onDestroy, so events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!firstLoaded && getUserVisibleHint()) {
            firstLoaded = true;
            loadFirst();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Asks for the first page with an empty cursor, plus the banner, the recommended topics and
     * HOT_TOPIC_NUM hot topics. Each answer arrives in its own observer.
     */
    private void loadFirst() {
        mModel.getSquareRecommentListData2("");
        mModel.requestBanner();
        mModel.reTopic();
        mModel.getTopicHot(HOT_TOPIC_NUM);
    }

    @Override
    public void onRefresh() {
        // With no post to anchor on, a pull does a full first load, including hot topics.
        // Otherwise hot topics are not requested again.
        DynamicList first = firstDynamic();
        if (first == null) {
            loadFirst();
        } else {
            // Sends the newest post's createTime and the shown post ids as a JSON array.
            mModel.getRefreshSquareRecommentListData(first.getDynamicInfoView().getCreateTime(), JSON.toJSONString(shownIds()));
            mModel.requestBanner();
            mModel.reTopic();
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private void onChildClick(View view, int position) {
        // Rows that are not posts react only to the two close buttons, which remove the row.
        if (position < 0 || position >= mListBeans.size() || !(mListBeans.get(position) instanceof DynamicList)) {
            if (view.getId() == R.id.tv_list_like_close || view.getId() == R.id.tv_list_liao_close) {
                mListBeans.remove(position);
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        DynamicList item = (DynamicList) mListBeans.get(position);
        long userId = item.getDynamicInfoView().getSimpleUserInfo().getUserId();
        String dynamicId = item.getDynamicInfoView().getId();
        switch (view.getId()) {
            case R.id.tv_square_list_nickname:
            case R.id.iv_square_list_head:
                // The poster's head or name opens the user's own space when it is their own post,
                // and the other-user space for anyone else.
                if (userId == UserUtil.getUid()) {
                    MySpaceActivity.openActivity(getActivity(), userId);
                } else {
                    OtherSpaceActivity.openActivity(getActivity(), userId, OtherSpaceActivity.SOURCE_OTHER_SPACE_SQUARELIST);
                }
                break;
            case R.id.ll_square_list:
                SquareDetailsActivity.openActivity(getActivity(), dynamicId, 4);
                break;
            case R.id.rl_square_list_comment:
                SquareDetailsActivity.openActivity(getActivity(), dynamicId, SquareDetailsActivity.SOURCE_SQUARE_DETAILS_LIST_COMMENT);
                break;
            case R.id.rl_square_list_praise:
                // An already liked post gets a toast and no request, so each post is liked at most
                // once from here.
                if (item.getLikeStatus() == 1) {
                    ToolsUtil.showToast("已经赞过了");
                    break;
                }
                praiseDynamicId = dynamicId;
                mModel.normalDynamicPraise(dynamicId, 1);
                break;
            // Each picture view opens the viewer at its own index in the file list: first picture
            // 0, second 1, third 2.
            case R.id.rl_media_one:
            case R.id.iv_media_two_left:
            case R.id.iv_media_three_first:
                SquareUtils.showBigPhoto(getActivity(), item.getDynamicInfoView().getDynamicFileList(), 0, String.valueOf(userId));
                break;
            case R.id.iv_media_two_right:
            case R.id.iv_media_three_second:
                SquareUtils.showBigPhoto(getActivity(), item.getDynamicInfoView().getDynamicFileList(), 1, String.valueOf(userId));
                break;
            case R.id.iv_media_three_third:
                SquareUtils.showBigPhoto(getActivity(), item.getDynamicInfoView().getDynamicFileList(), 2, String.valueOf(userId));
                break;
            case R.id.tv_attention:
                // Only an unfollowed poster triggers the request. A new observer is attached to
                // the LiveData returned for this tap.
                if (item.getDynamicInfoView().getFollowStatus() == 0) {
                    final long followed = userId;
                    mFollowedModel.follow(String.valueOf(userId), 3).observe(this, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(@Nullable BaseResponse response) {
                            if (response != null && response.getStatus() == 0) {
                                // On success, every post by that user is marked as followed, not
                                // just the tapped one, so all of that user's rows agree.
                                for (MultiItem multiItem : mListBeans) {
                                    if (multiItem instanceof DynamicList && ((DynamicList) multiItem).getDynamicInfoView().getSimpleUserInfo().getUserId() == followed) {
                                        ((DynamicList) multiItem).getDynamicInfoView().setFollowStatus(1);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            } else if (response != null) {
                                ToolsUtil.showToast(response.getToastMsg());
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * A comment or like made on the details screen is shown on the post here too (type 1: new
     * comment count, type 2: liked).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeRecommendList(ChangeRecommendListEvent event) {
        // Only the first post with the event's id is updated.
        for (MultiItem multiItem : mListBeans) {
            if (multiItem instanceof DynamicList && event.getThisDynamicId() != null
                    && event.getThisDynamicId().equals(((DynamicList) multiItem).getDynamicInfoView().getId())) {
                DynamicList item = (DynamicList) multiItem;
                if (event.type == ChangeRecommendListEvent.TYPE_CHANGE_COMMENT) {
                    item.getDynamicInfoView().setCommentsNum(event.commentCount);
                } else if (event.type == ChangeRecommendListEvent.TYPE_CHANGE_PRAISE && item.getLikeStatus() != 1) {
                    item.setLikeStatus(1);
                    item.getDynamicInfoView().setLikeNum(item.getDynamicInfoView().getLikeNum() + 1);
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /** A post deleted on the details screen leaves the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDeleteItem(DynamicChangeEvent event) {
        for (int i = 0; i < mListBeans.size(); i++) {
            if (mListBeans.get(i) instanceof DynamicList
                    && ((DynamicList) mListBeans.get(i)).getDynamicInfoView().getId().equals(event.getDynamicId())) {
                mListBeans.remove(i);
                // The hot topics row is placed again after the removal, so it keeps its slot three
                // rows from the top.
                placeHotTopics();
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goTopEvent(SquareGoToTopEvent event) {
        mBinding.rvSquareRecommend.smoothScrollToPosition(0);
    }

    @Override
    public void smoothTo(int position) {
        mBinding.rvSquareRecommend.smoothScrollToPosition(position);
    }

    /**
     * Puts the hot topics row after the first posts, once.
     */
    private void placeHotTopics() {
        // Any existing topic row is removed first, so the list never holds two.
        for (int i = mListBeans.size() - 1; i >= 0; i--) {
            if (mListBeans.get(i) instanceof SquareHotTopicBean) {
                mListBeans.remove(i);
            }
        }
        if (mHotTopicBean != null && !mListBeans.isEmpty()) {
            // Example: with five rows the topic row goes to index 3, after three rows. With two
            // rows it goes to index 2, at the end. Card rows count toward the three.
            mListBeans.add(Math.min(HOT_TOPIC_POSITION, mListBeans.size()), mHotTopicBean);
        }
    }

    /**
     * Posts without an info view are skipped here, in lastDynamic and in shownIds, because their
     * id and time come from the info view.
     */
    private DynamicList firstDynamic() {
        for (MultiItem item : mListBeans) {
            if (item instanceof DynamicList && ((DynamicList) item).getDynamicInfoView() != null) {
                return (DynamicList) item;
            }
        }
        return null;
    }

    private DynamicList lastDynamic() {
        for (int i = mListBeans.size() - 1; i >= 0; i--) {
            MultiItem item = mListBeans.get(i);
            if (item instanceof DynamicList && ((DynamicList) item).getDynamicInfoView() != null) {
                return (DynamicList) item;
            }
        }
        return null;
    }

    /**
     * The id list is rebuilt on each call, so the refresh loop's cost grows with shown posts times
     * new posts.
     */
    private boolean contains(String dynamicId) {
        return shownIds().contains(dynamicId);
    }

    private List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        for (MultiItem item : mListBeans) {
            if (item instanceof DynamicList && ((DynamicList) item).getDynamicInfoView() != null) {
                ids.add(((DynamicList) item).getDynamicInfoView().getId());
            }
        }
        return ids;
    }

    private void setRefreshing(boolean refreshing) {
        // mBinding is checked for null, and the spinner is only touched when its state would
        // change.
        if (mBinding != null && mBinding.srlSquareRecommend.isRefreshing() != refreshing) {
            mBinding.srlSquareRecommend.setRefreshing(refreshing);
        }
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    public void setOnRefreshListener(SquareListTabAdapter.OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
    }
}
