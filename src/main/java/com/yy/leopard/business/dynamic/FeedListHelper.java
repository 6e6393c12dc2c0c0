/*
 * Binds one RecyclerView and its optional pull-to-refresh layout to a screen's model through the
 * Loader callbacks and four LiveData streams. User gestures go out through Loader, and answers
 * come back through observe into setFirst, prepend, append and onPraised, which edit the shared
 * items list and notify the adapter. The adapter is built over that same list, so every change to
 * items must be followed by a notify call. praisePosition is the only state kept between a like
 * request and its answer.
 */
package com.yy.leopard.business.dynamic;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.adapter.SquareRecommendAdapter2;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One feed list of a topic's or an activity's screen (its "new" or its "hot" tab): posts shown
 * with the square's post rows, pull down for newer posts (firstReqTime = newest createTime), the
 * end of the list for older ones (lastDataTime = oldest createTime), taps as in the square feed.
 */
class FeedListHelper {

    /** What the screen asks its model for. */
    interface Loader {
        /**
         * Given the createTime of the newest post shown, or 0 when no post is shown.
         */
        void refresh(long firstReqTime);

        /**
         * Given the createTime of the oldest post shown.
         */
        void loadMore(long lastDataTime);

        void praise(String dynamicId);
    }

    private final Activity activity;
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final SquareRecommendAdapter2 adapter;
    /**
     * Backing list of the adapter; it may hold rows that are not DynamicList, which the post
     * lookups skip.
     */
    private final List<MultiItem> items = new ArrayList<>();
    private final Loader loader;
    /**
     * Row of the one like still waiting for an answer, -1 when there is none; prepend shifts it
     * and onPraised clears it.
     */
    private int praisePosition = -1;

    FeedListHelper(Activity activity, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, Loader loader) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.loader = loader;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SquareRecommendAdapter2(items, activity);
        adapter.setLoadMoreEndText("已经到底了");
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // An empty list has no oldest time to page from, so it is marked finished instead
                // of asking the model.
                DynamicList last = last();
                if (last == null) {
                    adapter.loadMoreEnd();
                } else {
                    FeedListHelper.this.loader.loadMore(last.getDynamicInfoView().getCreateTime());
                }
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                onChildClick(view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        // The refresh layout may be null; pull-down refresh is then absent.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    DynamicList first = first();
                    // Example: if the newest shown post was created at 1700 this calls
                    // refresh(1700), and with no posts it calls refresh(0).
                    FeedListHelper.this.loader.refresh(first == null ? 0 : first.getDynamicInfoView().getCreateTime());
                }
            });
        }
    }

    /** The first page: replaces the list (aacStatus -1 or no posts: an empty list). */
    /** Shows what the list's model answers: the first page, newer posts, older posts, a praise. */
    void observe(LifecycleOwner owner, LiveData<SquareRecommentListResponse> first, LiveData<SquareRecommentListResponse> refreshed,
                 LiveData<SquareRecommentListResponse> more, LiveData<CommonResponse> praised) {
        first.observe(owner, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                setFirst(response);
            }
        });
        refreshed.observe(owner, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                prepend(response);
            }
        });
        more.observe(owner, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse response) {
                append(response);
            }
        });
        praised.observe(owner, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse response) {
                // A null praise answer is ignored and leaves praisePosition set.
                if (response != null) {
                    onPraised(response.getStatus(), response.getToastMsg());
                }
            }
        });
    }

    void setFirst(SquareRecommentListResponse response) {
        stopRefreshing();
        items.clear();
        // An aacStatus of -1 or a null list leaves the list empty rather than keeping the old
        // posts.
        if (response != null && response.getAacStatus() != -1 && response.getDynamicList() != null) {
            items.addAll(response.getDynamicList());
        }
        adapter.notifyDataSetChanged();
    }

    /** Newer posts on top, without the ones already shown. */
    void prepend(SquareRecommentListResponse response) {
        stopRefreshing();
        if (response == null || response.getAacStatus() == -1 || response.getDynamicList() == null) {
            return;
        }
        List<DynamicList> newer = new ArrayList<>();
        for (DynamicList item : response.getDynamicList()) {
            // Posts already shown, matched by id, are dropped so that overlapping pages do not
            // duplicate rows.
            if (!contains(item.getDynamicInfoView().getId())) {
                newer.add(item);
            }
        }
        // Inserted at index 0 in the server's order, above all current rows.
        items.addAll(0, newer);
        // The pending like row moves down by the number inserted: a like at row 2 with 3 new posts
        // now points at row 5.
        if (praisePosition >= 0) {
            praisePosition += newer.size();
        }
        adapter.notifyDataSetChanged();
    }

    /** Older posts at the end; an empty page ends the list. */
    void append(SquareRecommentListResponse response) {
        // Unlike the first and refreshed pages, this checks status, not aacStatus; a null or
        // nonzero answer marks the load as failed.
        if (response == null || response.getStatus() != 0) {
            adapter.loadMoreFail();
            return;
        }
        // An empty or null page means there are no older posts, so the footer switches to its end
        // text.
        if (response.getDynamicList() == null || response.getDynamicList().isEmpty()) {
            adapter.loadMoreEnd();
            return;
        }
        items.addAll(response.getDynamicList());
        adapter.notifyDataSetChanged();
        // Re-arms load-more for the next scroll to the end.
        adapter.loadMoreComplete();
    }

    /** The like asked for last was counted (status 0) or refused (the server's toast). */
    void onPraised(int status, String toastMsg) {
        // A refused like shows the server's toast and leaves the row as it was.
        if (status != 0) {
            ToolsUtil.showToast(toastMsg);
        } else if (praisePosition >= 0 && praisePosition < items.size() && items.get(praisePosition) instanceof DynamicList) {
            DynamicList item = (DynamicList) items.get(praisePosition);
            // Counted locally without a refetch: liked status becomes 1 and the count rises by
            // one, so 12 becomes 13.
            item.setLikeStatus(1);
            item.getDynamicInfoView().setLikeNum(item.getDynamicInfoView().getLikeNum() + 1);
            adapter.notifyDataSetChanged();
        }
        // Cleared on every answer, so the next like starts fresh.
        praisePosition = -1;
    }

    /**
     * True when no row holds a post with its info.
     */
    boolean isEmpty() {
        return first() == null;
    }

    void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    private void onChildClick(View view, int position) {
        // Rows that are not posts react only to their close buttons, which remove that row.
        if (position < 0 || position >= items.size() || !(items.get(position) instanceof DynamicList)) {
            if (view.getId() == R.id.tv_list_like_close || view.getId() == R.id.tv_list_liao_close) {
                items.remove(position);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        DynamicList item = (DynamicList) items.get(position);
        long userId = item.getDynamicInfoView().getSimpleUserInfo().getUserId();
        String dynamicId = item.getDynamicInfoView().getId();
        switch (view.getId()) {
            case R.id.tv_square_list_nickname:
            case R.id.iv_square_list_head:
                // Own posts open the own space; anyone else's post opens their space with the
                // square-list source.
                if (userId == UserUtil.getUid()) {
                    MySpaceActivity.openActivity(activity, userId);
                } else {
                    OtherSpaceActivity.openActivity(activity, userId, OtherSpaceActivity.SOURCE_OTHER_SPACE_SQUARELIST);
                }
                break;
            case R.id.ll_square_list:
                SquareDetailsActivity.openActivity(activity, dynamicId, 4);
                break;
            case R.id.rl_square_list_comment:
                SquareDetailsActivity.openActivity(activity, dynamicId, SquareDetailsActivity.SOURCE_SQUARE_DETAILS_LIST_COMMENT);
                break;
            case R.id.rl_square_list_praise:
                // A post already liked is refused locally with a toast, and no request is sent.
                if (item.getLikeStatus() == 1) {
                    ToolsUtil.showToast("已经赞过了");
                } else {
                    // Remembered before the request so onPraised knows which row to update.
                    praisePosition = position;
                    loader.praise(dynamicId);
                }
                break;
            // Each picture view opens the viewer at its own index: the first picture of any layout
            // at 0, the second at 1, the third at 2.
            case R.id.rl_media_one:
            case R.id.iv_media_two_left:
            case R.id.iv_media_three_first:
                SquareUtils.showBigPhoto(activity, item.getDynamicInfoView().getDynamicFileList(), 0, String.valueOf(userId));
                break;
            case R.id.iv_media_two_right:
            case R.id.iv_media_three_second:
                SquareUtils.showBigPhoto(activity, item.getDynamicInfoView().getDynamicFileList(), 1, String.valueOf(userId));
                break;
            case R.id.iv_media_three_third:
                SquareUtils.showBigPhoto(activity, item.getDynamicInfoView().getDynamicFileList(), 2, String.valueOf(userId));
                break;
            default:
                break;
        }
    }

    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Linear scan by post id over the shown rows, skipping rows without post info.
     */
    private boolean contains(String dynamicId) {
        for (MultiItem item : items) {
            if (item instanceof DynamicList && ((DynamicList) item).getDynamicInfoView() != null
                    && ((DynamicList) item).getDynamicInfoView().getId().equals(dynamicId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * First post row with info, the newest one shown given that prepend adds on top; null when
     * there is none.
     */
    private DynamicList first() {
        for (MultiItem item : items) {
            if (item instanceof DynamicList && ((DynamicList) item).getDynamicInfoView() != null) {
                return (DynamicList) item;
            }
        }
        return null;
    }

    /**
     * Scans from the end for the oldest post shown; null when there is none.
     */
    private DynamicList last() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof DynamicList && ((DynamicList) items.get(i)).getDynamicInfoView() != null) {
                return (DynamicList) items.get(i);
            }
        }
        return null;
    }
}
