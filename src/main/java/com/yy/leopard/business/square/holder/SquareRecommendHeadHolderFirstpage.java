/*
 * Shows the home-page square banner as a horizontally snapping, auto-advancing carousel.
 * refreshView rebuilds mBannerList from the bound BannerListResponse, tagging lucky activities
 * with identification 0 and the dynamic theme with 1. It then jumps to a position far from zero
 * and rebuilds the dot indicator. MyAdapter reports a very large item count and maps each adapter
 * position back into mBannerList with a modulo, so with two or more items the list appears endless
 * in both directions. startLoop and stopLoop drive a main-looper Handler that advances
 * currentPosition every three seconds, the scroll listener syncs the dots when scrolling settles,
 * and clicks read the first visible position to choose which screen to open.
 */
package com.yy.leopard.business.square.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgent;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.dynamic.ActionDetailActivity;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.show.NewShowActivity;
import com.yy.leopard.business.show.response.ActionBean;
import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.show.response.LuckyActivityList;
import com.yy.leopard.business.square.adapter.SquareListPicAdapter;
import com.yy.leopard.databinding.HolderSquareRecommendHeadFirstpageBinding;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页广场的轮播图
 */

public class SquareRecommendHeadHolderFirstpage extends BaseHolder<BannerListResponse> implements View.OnClickListener {

    private HolderSquareRecommendHeadFirstpageBinding mBinding;
    private Context mContext;
    /**
     * Items shown by the carousel; it is allocated in initView, so startLoop also guards against
     * it still being null.
     */
    private List<DynamicThemeResponse> mBannerList;
    /**
     * Example picture paths shared by every bound topic page; setTodayView replaces its contents
     * and hands this same list to each nested adapter it creates.
     */
    private List<String> todayThemePicList;
    /**
     * One indicator dot per banner item, indexed like mBannerList and rebuilt by initIndicator
     * whenever there is more than one item.
     */
    private ImageView[] mImageView;

    /**
     * Message code for one auto-scroll step; stopLoop removes pending messages with this same
     * code.
     */
    private final int MOVE = 1001;
    private Handler mHandler;

    // 是否在播放循环
    private boolean isLooping = false;

    public SquareRecommendHeadHolderFirstpage(Context context) {
        mContext = context;
    }
    /**
     * Adapter position the loop scrolls from; it is set in refreshView and incremented only by the
     * handler, so a manual swipe does not change it and the next tick scrolls relative to the last
     * automatic position.
     */
    private int currentPosition;
    private ScrollSpeedLinearLayoutManger mLayoutManager;
    private ActionBean selectAction;
    private MyAdapter mAdapter;

    @Override
    protected View initView() {
        mBinding = (HolderSquareRecommendHeadFirstpageBinding) inflate(R.layout.holder_square_recommend_head_firstpage);
        mBannerList = new ArrayList<>();
        todayThemePicList = new ArrayList<>();


        mAdapter = new MyAdapter();
        // onClick and the scroll listener read this manager's first visible position and map it
        // back into mBannerList.
        mLayoutManager = new ScrollSpeedLinearLayoutManger(UIUtils.getContext());
        mLayoutManager.setOrientation(ScrollSpeedLinearLayoutManger.HORIZONTAL);
        mLayoutManager.setNormalSpeed();
        mBinding.rvBanner.setLayoutManager(mLayoutManager);
        mBinding.rvBanner.setHasFixedSize(true);
        mBinding.rvBanner.setAdapter(mAdapter);


        // Snapping makes each swipe or fling settle on a single banner page instead of stopping
        // between pages.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mBinding.rvBanner);

        // When scrolling goes idle the listener moves the highlighted dot to the page now shown.
        mBinding.rvBanner.addOnScrollListener(new recyclerViewOnScrollListener());
        mBinding.ivBg.setOnClickListener(this);
        return mBinding.getRoot();
    }



    @Override
    public void refreshView() {

        // The list is rebuilt from scratch on each refresh, so items from earlier data do not
        // remain.
        mBannerList.clear();
        if (getData() != null) {
            if (getData().getLuckyActivityList() != null) {
                // Identification 0 marks a lucky activity; onClick relies on it to cast the bean
                // back to LuckyActivityList.
                for (int i = 0; i < getData().getLuckyActivityList().size(); i++) {
                    getData().getLuckyActivityList().get(i).setmIdentification(0);
                }
                mBannerList.addAll(getData().getLuckyActivityList());
            }

            if (getData().getDynamicShowThemeView() != null) {
                // Identification 1 marks the topic entry, which is appended after all lucky
                // activities.
                getData().getDynamicShowThemeView().setmIdentification(1);
                mBannerList.add(getData().getDynamicShowThemeView());
            }
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.bannerContainer.getLayoutParams();
        if (!CollectionUtils.isEmpty(mBannerList)) {
            // Starting ten full cycles in leaves room to swipe backwards; with 3 items the start
            // is 30, and 30 % 3 = 0, so the first item shows.
            currentPosition = mBannerList.size() * 10;
            mBinding.rvBanner.scrollToPosition(currentPosition);
            mBinding.bannerPlaceholder.setVisibility(View.GONE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            mBinding.bannerPlaceholder.setVisibility(View.GONE);
            // With no items the container is collapsed to 1dp rather than removed.
            layoutParams.height = UIUtils.dpToPx(1);
        }
        mBinding.bannerContainer.setLayoutParams(layoutParams);
        // Dots appear only when there is more than one item, which is also when the adapter loops
        // and startLoop runs.
        if (mBannerList.size() > 1) {
            mBinding.llIndicator.setVisibility(View.VISIBLE);
            initIndicator();
        } else {
            mBinding.llIndicator.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bg:
            case R.id.iv_square_topic_bg:
            case R.id.iv_banner:
                // The position is the large adapter index, so it is reduced modulo the list size;
                // position 31 with 3 items selects index 1.
                int position = mLayoutManager.findFirstVisibleItemPosition();
                DynamicThemeResponse bean = mBannerList.get(position%mBannerList.size());
                if (bean.getmIdentification()== 0) {
                    LuckyActivityList luckyActivityList = (LuckyActivityList) bean;
                    Map map = new HashMap();
                    map.put("activityid", luckyActivityList.getActivityId() + "");
                    UmsAgent.onEventWithMap(LeopardApp.getInstance(), "FPage3ActivityEntrance", map);
                    // The third picture's path is passed as the image, so each lucky activity
                    // opened here must carry at least three pictures or get(2) throws.
                    ActionDetailActivity.openActivity(mContext, luckyActivityList.getActivityId(), luckyActivityList.getTopicId(), luckyActivityList.getTitle(), luckyActivityList.getTopicName(), luckyActivityList.getPics().get(2).getPath());
                } else if (bean.getmIdentification()== 1) {
                    UmsAgentApiManager.onTopicEntranceClick();
                    NewShowActivity.openActivity(mContext);
                }
                break;
        }
    }


    /**
     * 热门话题
     */
    private void setTodayView(View headView, DynamicThemeResponse dynamicThemeResponse) {
        // Each bind builds a new layout manager and picture adapter for the nested row.
        RecyclerView recyclerView = (RecyclerView) headView.findViewById(R.id.rv_square_topic_pic);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        SquareListPicAdapter mAdapter = new SquareListPicAdapter(R.layout.item_square_topic_pic_firstpage,todayThemePicList);
        recyclerView.setAdapter(mAdapter);

        TextView theme = (TextView) headView.findViewById(R.id.tv_square_topic_title);
        theme.setText("#" + dynamicThemeResponse.getTopicName() + "#");
        // The shared picture list is replaced only when the theme brings pictures; otherwise it
        // keeps its previous contents.
        if (!CollectionUtils.isEmpty(dynamicThemeResponse.getExamplePicPath())) {
            todayThemePicList.clear();
            todayThemePicList.addAll(dynamicThemeResponse.getExamplePicPath());
            mAdapter.notifyDataSetChanged();
        }
        // The background click goes to onClick, which resolves the item from the visible position,
        // while picture clicks open the topic page directly.
        headView.findViewById(R.id.iv_square_topic_bg).setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UmsAgentApiManager.onTopicEntranceClick();
                NewShowActivity.openActivity(mContext);
            }
        });
    }

    /**
     * 活动
     */
    private void setActionView(View headView, ActionBean actionList) {
        selectAction = actionList;
        headView.findViewById(R.id.iv_banner).setOnClickListener(this);
        // Only the first picture is loaded, with 3dp rounded corners and the same grey shape as
        // placeholder and error image.
        if (actionList != null && actionList.getPics().size() > 0) {
            if (actionList.getPics().get(0).getPath() != null) {
                ImageLoaderManager.getInstance().loadRoundImage(mContext, actionList.getPics().get(0).getPath(), (ImageView) headView.findViewById(R.id.iv_banner), R.drawable.shape_bg_eaeaea, R.drawable.shape_bg_eaeaea, UIUtils.dpToPx(3));
            }
        }
    }

    /**
     * 开始轮播
     */
    public void startLoop() {
        // Looping needs at least two items; a single item gives an item count of one, so there is
        // nothing to advance to.
        if (mBannerList == null || mBannerList.size() <= 1) {
            return;
        }
        // The flag prevents a second self-rescheduling message chain, which would make the
        // carousel advance twice as often.
        if (isLooping == true) {
            return;
        }

        isLooping = true;

        // The handler is created once and reused across stop and start; it runs on the main looper
        // because it scrolls the RecyclerView.
        if (mHandler == null) {
            mHandler = new Handler(mContext.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MOVE) {
                        currentPosition = currentPosition + 1;
                        mBinding.rvBanner.smoothScrollToPosition(currentPosition);
                        // Each step schedules the next, so the chain keeps running every three
                        // seconds until stopLoop removes the pending message.
                        sendEmptyMessageDelayed(MOVE, 3000);
                    }
                }
            };
        }
        mHandler.sendEmptyMessageDelayed(MOVE, 3000);
    }

    /**
     * 暂停轮播
     */
    public void stopLoop() {

        if (isLooping == false) {
            return;
        }
        isLooping = false;
        if (mHandler != null) {
            // Removing the pending MOVE message breaks the chain; the handler itself is kept for
            // the next startLoop.
            mHandler.removeMessages(MOVE);
        }
    }

    /**
     * 添加指示器
     */
    private void initIndicator() {
        mBinding.llIndicator.removeAllViews();
        // The array is sized to the current list, so setIndicator can index it for every value of
        // position % size.
        mImageView = new ImageView[mBannerList.size()];
        for (int i = 0; i < mBannerList.size(); i++) {
            mImageView[i] = new ImageView(mContext);
            if (i == 0) {
                mImageView[i].setBackgroundResource(R.drawable.shape_banner_long_dot);
            } else {
                mImageView[i].setBackgroundResource(R.drawable.shape_banner_short_dot);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 5dp left margin spaces each dot from the previous one.
            layoutParams.setMargins(UIUtils.dpToPx(5), 0, 0, 0);
            mImageView[i].setLayoutParams(layoutParams);
            mBinding.llIndicator.addView(mImageView[i]);
        }
    }

    /**
     * 更新指示器状态
     */
    private void setIndicator(int position) {
        // Example: adapter position 32 with 3 items highlights dot 2.
        int index = position % mBannerList.size();
        for (int i = 0; i < mBannerList.size(); i++) {
            // Every dot is first set long, and all but the current one are then reset to short.
            mImageView[i].setBackgroundResource(R.drawable.shape_banner_long_dot);
            if (index != i) {
                mImageView[i].setBackgroundResource(R.drawable.shape_banner_short_dot);
            }
        }
    }
    private class recyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 0是停止滚动 1是拖动滚动 2是惯性滚动
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mBannerList == null || mBannerList.isEmpty()) {
                    return;
                }
                if (mBannerList.size() > 1) {
                    setIndicator(mLayoutManager.findFirstVisibleItemPosition());
                }
            }
        }

    }
    /**
     * Keeps the inflated page root so the bind helpers can look up child views inside it.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        public MyViewHolder(View mView) {
            super(mView);
            this.mView = mView;
        }

    }

    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The view type is the item's getItemType value: 1 inflates the topic page and 2 the
            // activity page.
            switch (i){
                case 1:
                    View TopicView = LayoutInflater.from(mContext).inflate(R.layout.item_square_topic_firstpage2,viewGroup,false);
                    return new MyViewHolder(TopicView);
                case 2:
                    View ActionView = LayoutInflater.from(mContext).inflate(R.layout.item_square_action_firstpage,viewGroup,false);
                    return new MyViewHolder(ActionView);
                default:
                    return null;
            }

        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            switch (getItemViewType(i)){
                case 1:
                    // Position i is reduced modulo the list size because the adapter reports far
                    // more positions than there are items.
                    setTodayView(myViewHolder.mView,mBannerList.get(i%mBannerList.size()));
                    break;
                case 2:
                    setActionView(myViewHolder.mView, (ActionBean) mBannerList.get(i%mBannerList.size()));
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mBannerList.get(position%mBannerList.size()).getItemType();
        }



        @Override
        public int getItemCount() {
            // Empty list gives no pages; one item gives exactly one page, so it does not loop;
            // more items give Integer.MAX_VALUE / 4 = 536870911 positions, enough to look endless
            // while staying within int range.
            if (CollectionUtils.isEmpty(mBannerList)) {
                return 0;
            }
            if (mBannerList.size()==1){
                return mBannerList.size();
            }
            return Integer.MAX_VALUE/4;
        }
    }
}
