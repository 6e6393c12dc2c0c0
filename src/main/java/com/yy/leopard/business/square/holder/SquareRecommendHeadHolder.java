/*
 * Builds the header of the square recommendation list: a horizontally paging carousel of activity
 * banners and a topic card, a dot indicator under it, and a row of pinned hot topics. initView
 * creates the lists, adapters and layout managers that refreshView, refreshTopicData and the loop
 * methods then use, so it has to run before them. refreshView copies the bound BannerListResponse
 * into mBannerList, rebuilds the dots and notifies MyAdapter. MyAdapter reports a very large item
 * count and maps each position back into mBannerList by modulo, so the carousel appears endless.
 * startLoop and stopLoop drive auto-scrolling through a main-thread Handler, and taps route
 * through onClick to analytics events and the detail screens.
 */
package com.yy.leopard.business.square.holder;

import android.app.Activity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.yy.leopard.business.show.response.PicBean;
import com.yy.leopard.business.square.adapter.ReTopicAdapter;
import com.yy.leopard.business.square.adapter.SquareListPicAdapter;
import com.yy.leopard.business.square.bean.ReTopicBean;
import com.yy.leopard.business.square.response.ReTopicResponse;
import com.yy.leopard.databinding.HolderSquareRecommendHeadBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareRecommendHeadHolder extends BaseHolder<BannerListResponse> implements View.OnClickListener {

    /**
     * Message code of the self-reposting auto-scroll message handled by mHandler.
     */
    private final int MOVE = 1001;
    private Context mContext;
    private HolderSquareRecommendHeadBinding mBinding;
    private List<DynamicThemeResponse> mBannerList;
    private List<String> todayThemePicList;
    private MyAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private Handler mHandler;
    /**
     * Holds one dot per carousel entry and is rebuilt by initIndicator; setIndicator indexes it by
     * entry index, so its length must match mBannerList.size().
     */
    private ImageView[] mImageView;
    private List<ReTopicBean> topicBeans;//热门话题集合
    private LinearLayoutManager topicLayoutManager;

    /**
     * Stops startLoop from queuing a second chain of MOVE messages while one is already running.
     */
    private boolean isLooping = false;//是否开始轮播
    private ActionBean selectAction;
    public ReTopicAdapter reTopicAdapter;//置顶的热门话题
    private OnClickMoreTopicListener onClickMoreTopicListener;


    public SquareRecommendHeadHolder(Context context) {
        this.mContext = context;
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_square_recommend_head);
        mBannerList = new ArrayList<>();
        todayThemePicList = new ArrayList<>();
        mAdapter = new MyAdapter();
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        topicLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvBanner.setLayoutManager(mLayoutManager);
        mBinding.rvBanner.setHasFixedSize(true);
        mBinding.rvBanner.setAdapter(mAdapter);
        // The snap helper makes each fling settle on exactly one page, so at idle
        // findFirstVisibleItemPosition is the page being shown.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mBinding.rvBanner);
        mBinding.rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dots are updated only once the scroll settles; the empty check keeps
                // setIndicator from taking a modulo by zero.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mBannerList != null
                        && !mBannerList.isEmpty()) {
                    setIndicator(mLayoutManager.findFirstVisibleItemPosition());
                }
            }
        });
        topicBeans = new ArrayList<>();
        reTopicAdapter = new ReTopicAdapter(R.layout.item_topic_square_top, topicBeans);
        mBinding.rvTopic.setLayoutManager(topicLayoutManager);
        mBinding.rvTopic.setAdapter(reTopicAdapter);
        mBinding.viewMoreTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickMoreTopicListener != null) {
                    onClickMoreTopicListener.onClickMoreTopicListener();
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // The list is rebuilt from scratch on each refresh: all lucky activities first, then the
        // single topic card last.
        mBannerList.clear();
        if (getData() != null) {
            if (getData().getLuckyActivityList() != null) {
                //活动
                mBannerList.addAll(getData().getLuckyActivityList());
            }
            if (getData().getDynamicShowThemeView() != null) {
                //广场话题
                mBannerList.add(getData().getDynamicShowThemeView());
            }
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.layoutBanner.getLayoutParams();

        if (!CollectionUtils.isEmpty(mBannerList)) {
            // Jumping to size*10 starts the carousel far from position 0, so the user can also
            // swipe backwards. For example, with 3 entries it jumps to position 30; 30 % 3 = 0
            // shows the first entry, which matches the first dot that initIndicator highlights.
            mBinding.rvBanner.scrollToPosition(mBannerList.size() * 10);
            mBinding.viewBannerEmpty.setVisibility(View.GONE);
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        } else {
            //没有轮播图
            mBinding.viewBannerEmpty.setVisibility(View.GONE);
            // A 1 dp height collapses the banner area while keeping the view in the layout.
            layoutParams.height = UIUtils.dpToPx(1);
        }
        mBinding.layoutBanner.setLayoutParams(layoutParams);
        // With only one entry there is nothing to page through, so the dots are hidden.
        if (mBannerList.size() > 1) {
            mBinding.llIndicator.setVisibility(View.VISIBLE);
        } else {
            mBinding.llIndicator.setVisibility(View.GONE);
        }
        // The dots have to be rebuilt before the adapter is notified, because scroll callbacks
        // index mImageView by the new list size.
        initIndicator();//初始化指示器
        mAdapter.notifyDataSetChanged();
    }

    //初始化指示器
    private void initIndicator() {
        mBinding.llIndicator.removeAllViews();
        mImageView = new ImageView[mBannerList.size()];//长度为图片的个数
        for (int i = 0; i < mBannerList.size(); i++) {
            mImageView[i] = new ImageView(mContext);
            // The first dot starts out long to match the starting page chosen in refreshView.
            if (i == 0) {
                mImageView[i].setBackgroundResource(R.drawable.shape_banner_long_dot);
            } else {
                mImageView[i].setBackgroundResource(R.drawable.shape_banner_short_dot);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(UIUtils.dpToPx(5), 0, 0, 0);
            mImageView[i].setLayoutParams(lp);
            mBinding.llIndicator.addView(mImageView[i]);
        }
    }

    //设置指示器
    private void setIndicator(int position) {
        // Reduces a virtual adapter position to an entry index. For example, position 31 with 3
        // entries gives cur = 1, so dot 1 becomes long and the other dots become short.
        int cur = position % mBannerList.size();
        for (int i = 0; i < mBannerList.size(); i++) {
            // Each dot is first set long and then overwritten with short unless it is the current
            // one.
            mImageView[i].setBackgroundResource(R.drawable.shape_banner_long_dot);
            if (cur != i) {
                mImageView[i].setBackgroundResource(R.drawable.shape_banner_short_dot);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_banner:
                // Reduces the first visible virtual position modulo the entry count to find the
                // tapped entry.
                int adpPosition = mLayoutManager.findFirstVisibleItemPosition();
                // iv_banner clicks are wired only in setActionView, so this case handles activity
                // cards; the cast needs the entry to be a LuckyActivityList.
                LuckyActivityList data=(LuckyActivityList)mBannerList.get(adpPosition % mBannerList.size());
                Map<String, String> map = new HashMap<>();
                map.put("activityid", "" + data.getActivityId());
                UmsAgent.onEventWithMap(LeopardApp.getInstance(), "ClickActivitiesBanner1", map);
                // Passes the path of the picture at index 2, so the activity needs at least three
                // pictures.
                ActionDetailActivity.openActivity(mContext, data.getActivityId(),data.getTopicId(), data.getTitle(), data.getTopicName(), data.getPics().get(2).getPath());
                break;
            // This listener is attached in setTodayView to the topic card background.
            case R.id.iv_square_topic_bg:
                UmsAgentApiManager.onEventTodayTopicClick();
                NewShowActivity.openActivity(mContext);
                break;
        }
    }


    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int parent) {
            switch (parent) {
                case 1://话题
                    View viewT = LayoutInflater.from(mContext).inflate(R.layout.item_square_topic, viewGroup, false);
                    return new MyViewHolder(viewT);
                case 2://活动
                    View viewA = LayoutInflater.from(mContext).inflate(R.layout.item_square_action, viewGroup, false);
                    return new MyViewHolder(viewA);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
            switch (getItemViewType(position)) {
                case 1://话题
                    // Virtual positions wrap with modulo, so the same entry is bound to many
                    // positions.
                    setTodayView(myViewHolder.mView, mBannerList.get(position % mBannerList.size()));
                    break;
                case 2://活动
                    setActionView(myViewHolder.mView, (ActionBean) mBannerList.get(position % mBannerList.size()));
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each entry reports its own type, and that value picks the layout in
            // onCreateViewHolder.
            return mBannerList.get(position % mBannerList.size()).getItemType();
        }

        @Override
        public int getItemCount() {
            if (CollectionUtils.isEmpty(mBannerList)) {
                return 0;
            } else {
                // A single entry shows one page with no wrap-around.
                if (mBannerList.size() == 1) {//设置只有一个轮播图的情况
                    return mBannerList.size();
                } else {
                    // Integer.MAX_VALUE / 4 = 536870911 virtual pages, enough for the carousel to
                    // look endless while staying well inside int range.
                    return Integer.MAX_VALUE / 4;
                }
            }
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

    }


    private void setTodayView(View view, DynamicThemeResponse banner) {
        // The nested picture list gets a new layout manager and adapter on every bind, because
        // recycled views are reused across positions.
        RecyclerView rv_square_topic_pic = view.findViewById(R.id.rv_square_topic_pic);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_square_topic_pic.setLayoutManager(layoutManager);
        // todayThemePicList is shared across binds, and its contents are replaced only when the
        // topic has example pictures; otherwise the previous pictures stay.
        SquareListPicAdapter squareListPicAdapter = new SquareListPicAdapter(R.layout.item_square_topic_pic, todayThemePicList);
        rv_square_topic_pic.setAdapter(squareListPicAdapter);

        ((TextView) view.findViewById(R.id.tv_square_topic_title)).setText("#" + banner.getTopicName() + "#");
        ((TextView) view.findViewById(R.id.tv_square_topic_peoplecount)).setText(banner.getJoinNum() + "");
        ImageLoaderManager.getInstance().loadImage(mContext, R.mipmap.bg_today_pic_big, (ImageView) view.findViewById(R.id.iv_square_topic_bg));
        if (!CollectionUtils.isEmpty(banner.getExamplePicPath())) {
            todayThemePicList.clear();
            todayThemePicList.addAll(banner.getExamplePicPath());
            squareListPicAdapter.notifyDataSetChanged();
        }
        view.findViewById(R.id.iv_square_topic_bg).setOnClickListener(this);
        squareListPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UmsAgentApiManager.onEventTodayTopicClick();
                NewShowActivity.openActivity(mContext);
            }
        });
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // Glide loads the background with centerCrop only when ImageLoaderManager reports the
        // context as valid.
        if (ImageLoaderManager.isContextValid(mContext)) {
            Glide.with(mContext).load(R.mipmap.bg_today_pic_big).apply(options).into((ImageView) view.findViewById(R.id.iv_square_topic_bg));
        }

    }

    private void setActionView(View view, ActionBean banner) {
        // Records the most recently bound activity.
        selectAction = banner;
        view.findViewById(R.id.iv_banner).setOnClickListener(this);
        // Loads the picture at index 1, with a grey shape used as both the placeholder and the
        // error image.
        ImageLoaderManager.getInstance().loadImage(mContext, banner.getPics().get(1).getPath(), (ImageView) view.findViewById(R.id.iv_banner), R.drawable.shape_bg_eaeaea, R.drawable.shape_bg_eaeaea);
    }


    public void startLoop() {
        // The loop starts only when there is more than one entry; a second call while it is
        // already looping returns without queuing more messages.
        if (mBannerList != null && mBannerList.size() > 1) {
            if (!isLooping) {
                isLooping = true;
            } else {
                return;
            }
        } else {
            return;
        }
        // The handler is created lazily once and reused; it runs on the main looper so it can
        // scroll the view.
        if (mHandler == null) {
            mHandler = new Handler(mContext.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MOVE) {
                        // Each MOVE scrolls one page forward and then reposts itself 3000 ms
                        // later, forming a chain that runs until stopLoop removes the pending
                        // message.
                        mBinding.rvBanner.smoothScrollToPosition(mLayoutManager.findFirstVisibleItemPosition() + 1);
                        sendEmptyMessageDelayed(MOVE, 3000);
                    }
                }
            };
        }
        mHandler.sendEmptyMessageDelayed(MOVE, 3000);
    }

    public void stopLoop() {

        // Calling this when not looping does nothing, which keeps it paired with startLoop.
        if (!isLooping) {
            return;
        } else {
            isLooping = false;
        }

        if (mHandler != null) {
            // Because each MOVE is reposted only from handleMessage, removing the pending one ends
            // the chain.
            mHandler.removeMessages(MOVE);
        }
    }

    /**
     * Callback fired when the "more topics" view is tapped; nothing happens if no listener is set.
     */
    public interface OnClickMoreTopicListener {
        public void onClickMoreTopicListener();
    }

    public OnClickMoreTopicListener getOnClickMoreTopicListener() {
        return onClickMoreTopicListener;
    }

    public void setOnClickMoreTopicListener(OnClickMoreTopicListener onClickMoreTopicListener) {
        this.onClickMoreTopicListener = onClickMoreTopicListener;
    }

    public void refreshTopicData(ReTopicResponse entity) {
        // entity must be non-null. An empty list hides the row and leaves the old topicBeans
        // untouched.
        if (CollectionUtils.isEmpty(entity.getList())) {
            mBinding.rvTopic.setVisibility(View.GONE);
            return;
        }
        mBinding.rvTopic.setVisibility(View.VISIBLE);
        //设置置顶的  热门话题
        topicBeans.clear();
        // Casts the holder's context, so the holder must have been built with an Activity.
        reTopicAdapter.setmActivity((Activity) mContext);
        // The adapter was built over topicBeans, so refilling that list in place and then
        // notifying updates the row.
        topicBeans.addAll(entity.getList());
        reTopicAdapter.notifyDataSetChanged();
    }
}
