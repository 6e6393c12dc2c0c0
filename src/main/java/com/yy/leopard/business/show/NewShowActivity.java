/*
 * Assembles the weekly show page from the LiveData streams of ShowModel into one three-column
 * grid. The theme observer fills the topic line and the prize strip, which lives in a header view
 * of the adapter. The top/hot, participant and past-show observers refill their own lists and call
 * buildSections, which rebuilds mSections from all of them and notifies the adapter. Load-more
 * pages the participant posts until a page comes back empty, then sets mAllShown and pages the
 * past shows until hasNext is not 1. The first start and pull-to-refresh both go through loadAll.
 */
package com.yy.leopard.business.show;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.dynamic.TopicListAllPicActivity;
import com.yy.leopard.business.show.adapter.NewShowAdapter3;
import com.yy.leopard.business.show.adapter.RewardAdapter;
import com.yy.leopard.business.show.model.ShowModel;
import com.yy.leopard.business.show.response.AllDynamicListResponse;
import com.yy.leopard.business.show.response.DynamicListBean;
import com.yy.leopard.business.show.response.DynamicSection;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.show.response.OldShowListResponse;
import com.yy.leopard.business.show.response.RewardBean;
import com.yy.leopard.business.show.response.TopHotListResponse;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.databinding.ActivityNewShowBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekly show: this week's theme and its prizes, the Top 9 (the first three on the podium),
 * the newest popular posts, all posts taking part and, once they are all shown, the past shows'
 * posts (both paged), three to a row; a post opens its details, "join" publishes a post for the
 * theme.
 */
public class NewShowActivity extends BaseActivity<ActivityNewShowBinding> implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Section titles; buildSections and addSection put them into header rows.
     */
    private static final String HEADER_TOP = "Top 9";
    private static final String HEADER_HOT = "最新人气";
    private static final String HEADER_ALL = "全部参与";
    private static final String HEADER_OLD = "往期落幕";
    /** How many of the Top 9 stand on the podium in the Top 9 header. */
    private static final int PODIUM = 3;
    /** Publish entry of the weekly show (PublishDynamicActivity's sourceFrom). */
    public static final int SOURCE_PUBLISH_SHOW = 4;

    private ShowModel mModel;
    private NewShowAdapter3 mAdapter;
    /**
     * Shared with mAdapter, so it is cleared and refilled in place, never replaced.
     */
    private final List<DynamicSection> mSections = new ArrayList<>();
    /**
     * Replaced wholesale by each successful top/hot answer.
     */
    private final List<DynamicListBean> mTopList = new ArrayList<>();
    private final List<DynamicListBean> mHotList = new ArrayList<>();
    /**
     * These grow page by page and are emptied only by loadAll.
     */
    private final List<DynamicListBean> mAllList = new ArrayList<>();
    private final List<DynamicListBean> mOldList = new ArrayList<>();
    /**
     * Shared with mRewardAdapter and refilled in place from the theme.
     */
    private final List<RewardBean> mRewards = new ArrayList<>();
    private RewardAdapter mRewardAdapter;
    /** The posts taking part are all shown: loading more pages the past shows. */
    private boolean mAllShown;
    /**
     * Last theme with status 0; while null, publishing goes out with an empty topic id and name.
     */
    private DynamicThemeResponse mTheme;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, NewShowActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_show;
    }

    @Override
    public void initViews() {
        mAdapter = new NewShowAdapter3(mSections);
        // Three columns: posts take one span each, everything else a full row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter positions count the reward header view first; e.g. with one header view,
                // position 0 gives index -1 (the rewards, full row) and position 1 gives index 0,
                // the first section header.
                int index = position - mAdapter.getHeaderLayoutCount();
                // Section headers, the load-more footer and anything outside the data take a row.
                if (index < 0 || index >= mSections.size() || mSections.get(index).isHeader) {
                    return 3;
                }
                return 1;
            }
        });
        mBinding.rvNewShowRecycler.setLayoutManager(layoutManager);
        mBinding.rvNewShowRecycler.setAdapter(mAdapter);
        View rewards = LayoutInflater.from(this).inflate(R.layout.layout_new_show_reward, mBinding.rvNewShowRecycler, false);
        RecyclerView rewardList = (RecyclerView) rewards.findViewById(R.id.rv_reward);
        rewardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRewardAdapter = new RewardAdapter(R.layout.item_new_show_reward, mRewards);
        rewardList.setAdapter(mRewardAdapter);
        // Added as a header view, which is why getSpanSize subtracts getHeaderLayoutCount.
        mAdapter.addHeaderView(rewards);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Until the participant list runs out, load-more pages it; afterwards it pages the
                // past shows.
                if (mAllShown) {
                    mModel.requestOldData(false);
                } else {
                    mModel.requestAllData(false);
                }
            }
        }, mBinding.rvNewShowRecycler);
        mAdapter.setOnDynamicClickListener(new NewShowAdapter3.OnDynamicClickListener() {
            @Override
            public void onClick(DynamicListBean bean) {
                // Tapping any post cell opens its details by post id.
                SquareDetailsActivity.openActivity(NewShowActivity.this, bean.getId());
            }
        });
    }

    @Override
    protected void initDataObserver() {
        // mModel must be set here before initEvents calls loadAll, which uses it.
        mModel = ModelProvider.get(this, ShowModel.class);
        mModel.getNewShowHeadData().observe(this, new Observer<DynamicThemeResponse>() {
            @Override
            public void onChanged(@Nullable DynamicThemeResponse theme) {
                // A failed theme is ignored, keeping the previous title, prizes and mTheme.
                if (theme != null && theme.getStatus() == 0) {
                    mTheme = theme;
                    // E.g. topic name Summer shows as #Summer#; a null or empty name clears the
                    // line.
                    mBinding.tvNewShowTopicName.setText(TextUtils.isEmpty(theme.getTopicName()) ? "" : "#" + theme.getTopicName() + "#");
                    mRewards.clear();
                    if (theme.getRewardList() != null) {
                        mRewards.addAll(theme.getRewardList());
                    }
                    mRewardAdapter.notifyDataSetChanged();
                }
            }
        });
        mModel.getTopHotListData().observe(this, new Observer<TopHotListResponse>() {
            @Override
            public void onChanged(@Nullable TopHotListResponse response) {
                // The spinner stops even when the answer failed.
                stopRefreshing();
                if (response == null || response.getStatus() != 0) {
                    return;
                }
                mTopList.clear();
                // Top and hot lists are rebuilt wholesale on every success, unlike the paged
                // lists.
                mTopList.addAll(response.getTopList());
                mHotList.clear();
                mHotList.addAll(response.getHotList());
                buildSections();
            }
        });
        mModel.getAllData().observe(this, new Observer<AllDynamicListResponse>() {
            @Override
            public void onChanged(@Nullable AllDynamicListResponse response) {
                stopRefreshing();
                if (response == null || response.getStatus() != 0) {
                    // Marks the load-more attempt failed; the lists stay as they were.
                    mAdapter.loadMoreFail();
                    return;
                }
                // A missing list counts as an empty page, which also switches to the past shows.
                List<DynamicListBean> page = response.getShowList() == null ? new ArrayList<DynamicListBean>() : response.getShowList();
                mAllList.addAll(page);
                // Rebuilt even for an empty page so the empty view reflects the current state.
                buildSections();
                if (page.isEmpty()) {
                    // All taking part are shown: the past shows follow.
                    mAllShown = true;
                    mModel.requestOldData(true);
                } else {
                    // A non-empty page leaves load-more open for the next page.
                    mAdapter.loadMoreComplete();
                }
            }
        });
        mModel.getOldShowListData().observe(this, new Observer<OldShowListResponse>() {
            @Override
            public void onChanged(@Nullable OldShowListResponse response) {
                if (response == null || response.getStatus() != 0) {
                    mAdapter.loadMoreFail();
                    return;
                }
                // Past posts are appended, so pages accumulate until loadAll clears them.
                mOldList.addAll(response.getPastList());
                buildSections();
                // Only hasNext 1 keeps load-more open; any other value ends it.
                if (response.getHasNext() == 1) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        });
        mModel.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // On an error the empty view appears only if no sections are shown.
                stopRefreshing();
                showEmpty();
            }
        });
    }

    @Override
    public void initEvents() {
        mBinding.ivNewShowBack.setOnClickListener(this);
        mBinding.ivSquareGotop.setOnClickListener(this);
        mBinding.tvNewShowAllTopic.setOnClickListener(this);
        mBinding.frJoinAct.setOnClickListener(this);
        mBinding.rlDynamicPublish.setOnClickListener(this);
        mBinding.srlRefresh.setOnRefreshListener(this);
        // The first load runs once the click and refresh listeners are set.
        loadAll();
    }

    private void loadAll() {
        // Only the paged lists and the paging flag are reset; top, hot and rewards keep showing
        // until their new answers replace them.
        mAllList.clear();
        mOldList.clear();
        mAllShown = false;
        mModel.getShowTheme();
        mModel.requestTopHotData();
        // loadAll passes true here, as the switch to past shows does for requestOldData, while
        // load-more passes false.
        mModel.requestAllData(true);
    }

    @Override
    public void onRefresh() {
        loadAll();
    }

    /**
     * Top 9: the header holds the podium (first three), the rest follow as cells; then the newest
     * popular posts; then all posts taking part; then the past shows' posts.
     */
    private void buildSections() {
        // Rebuilt from scratch each time. E.g. 5 top and 2 hot posts, nothing else, gives a Top 9
        // header holding posts 1 to 3, cells for posts 4 and 5, then a hot header and 2 cells.
        mSections.clear();
        if (!mTopList.isEmpty()) {
            // The podium is copied out of a subList view because mTopList is cleared on the next
            // answer, which would invalidate the view; with fewer than three top posts the podium
            // holds them all and the loop below adds nothing.
            mSections.add(new DynamicSection(true, HEADER_TOP, new ArrayList<>(mTopList.subList(0, Math.min(PODIUM, mTopList.size())))));
            for (int i = PODIUM; i < mTopList.size(); i++) {
                mSections.add(new DynamicSection(mTopList.get(i)));
            }
        }
        addSection(HEADER_HOT, mHotList);
        addSection(HEADER_ALL, mAllList);
        addSection(HEADER_OLD, mOldList);
        mAdapter.notifyDataSetChanged();
        // The empty view follows whether any section was built.
        showEmpty();
    }

    private void addSection(String header, List<DynamicListBean> posts) {
        // An empty list adds neither a header nor cells.
        if (!posts.isEmpty()) {
            mSections.add(new DynamicSection(true, header));
            for (DynamicListBean bean : posts) {
                mSections.add(new DynamicSection(bean));
            }
        }
    }

    private void showEmpty() {
        mBinding.llEmpty.setVisibility(mSections.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void stopRefreshing() {
        if (mBinding.srlRefresh.isRefreshing()) {
            mBinding.srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivNewShowBack) {
            finish();
        } else if (v == mBinding.ivSquareGotop) {
            mBinding.rvNewShowRecycler.smoothScrollToPosition(0);
        } else if (v == mBinding.tvNewShowAllTopic) {
            TopicListAllPicActivity.openActivity(this, TopicListAllPicActivity.SOURCE_PARAMS_ALLTOPIC_TODAY);
        } else if (v == mBinding.frJoinAct || v == mBinding.rlDynamicPublish) {
            // Taking part publishes a post under this week's theme.
            String topicId = mTheme == null ? "" : String.valueOf(mTheme.getTopicId());
            String topicName = mTheme == null ? "" : mTheme.getTopicName();
            PublishDynamicActivity.openActivity(this, null, topicId, topicName, SOURCE_PUBLISH_SHOW, false, "", "", 0, 0L);
        }
    }
}
