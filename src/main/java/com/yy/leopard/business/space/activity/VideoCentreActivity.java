/*
 * Shows a vertically paged video feed in which one AliTextureVideoView is moved into whichever
 * page the PagerSnapHelper settles on. VideoCenterModel delivers pages through LiveData.
 * requestVideoData sends either the viewed and unread video ids (refresh) or the scrollId cursor
 * (load more), and showData appends each page to videoList and notifies the adapter built from it.
 * Every page change records tracking, reattaches the player, may preload, and updates videoIdMap
 * and unreadVideoMap. videoIdMap is loaded from ScrollVideoIdUtil in initViews and saved back with
 * expireTime in onDestroy, while the like and follow buttons call the models and post EventBus
 * events.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.dalmerel.common.util.CollectionUtils;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ScrollVideoIdUtil;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.cose.utils.RecyclerViewPageChangeListenerHelper;
import com.yy.leopard.business.friends.RefreshRelationshipEvent;
import com.yy.leopard.business.msg.favor.FavorCardLikeBean;
import com.yy.leopard.business.msg.favor.response.BingoResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.msg.favor.response.UserInfoBean;
import com.yy.leopard.business.msg.follow.model.FollowedModel;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.space.adapter.VideoCenterAdapter;
import com.yy.leopard.business.space.bean.VideoListBean;
import com.yy.leopard.business.space.dialog.LikeOneVSOneGuideDialog;
import com.yy.leopard.business.space.event.LikeYouEvent;
import com.yy.leopard.business.space.event.RefreshSpaceEvent;
import com.yy.leopard.business.space.model.VideoCenterModel;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivityViedeoCenterBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.leopard.widget.dialog.ContentOneButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频中心
 */
public class VideoCentreActivity extends BaseActivity<ActivityViedeoCenterBinding> implements View.OnClickListener, IPlayer.OnLoadingStatusListener, IPlayer.OnRenderingStartListener {

    /**
     * requestVideoData only tests for equality with ACTION_REFRESH, so any other value, such as
     * ACTION_LOAD_MORE, is treated as a load-more request.
     */
    private static int ACTION_REFRESH = 1;//下拉刷新
    private static int ACTION_LOAD_MORE = 2;//预加载

    private LinearLayoutManager layoutManager;
    private VideoCenterModel model;
    private FollowedModel followedModel;


    private String scrollId;//传给服务端的单向滚动标识，用于向下翻页
    /**
     * Defaults to 7 * 24 = 168 until showData replaces it with the server value; it is passed to
     * ScrollVideoIdUtil whenever videoIdMap is joined or saved.
     */
    private int expireTime = 7 * 24;//服务端返回的过期时间

    /**
     * Reset to 1 on refresh and then replaced by the pageNum the server returns with each
     * non-empty page; showData uses pageNum == 1 to recognise a first page.
     */
    private int pageNum = 1;
    private boolean isPullToRefresh;//是否是下拉刷新

    /**
     * Only buriedPoint updates this; onResume, onPause and delayRunnable read it to know which
     * page to play or pause.
     */
    private int currentShowPosition = 0;//当前显示的位置

    /**
     * Only assigned inside the video frame's click listener, so it stays null until the user first
     * taps a video.
     */
    private View currentPlayView;//视频上的播放按钮，播放时隐藏，点击暂停时显示
    private View currentCoverView;//封面图

    private String currentVideoUrl;

    /**
     * Set true when any list or error response arrives and false once preload fires, so only one
     * load-more request is sent per response; an empty later page also sets it false, which stops
     * preloading.
     */
    private boolean isLoad;//是否可以预加载

    /**
     * showData appends to this list and then notifies mAdapter, which was constructed with it;
     * positions from the pager index into it directly.
     */
    private List<VideoListBean.VideoBean> videoList = new ArrayList<>();
    /**
     * Keys are video ids and values are the time each was shown; initViews replaces this instance
     * with the stored map.
     */
    private LinkedHashMap<String, String> videoIdMap = new LinkedHashMap<>();//滑动时记录videoId和时间，刷新时传给接口
    /**
     * Every id of each received page is added here, and the id of each page that is shown is
     * removed.
     */
    private HashSet<String> unreadVideoMap = new HashSet<>();//已加载但未阅读的视频，阅读后移除，刷新时传给接口

    /**
     * One player instance serves the whole activity: created in initViews, moved between pages by
     * selectPlayVideo, released in onDestroy.
     */
    private AliTextureVideoView mVideoPlayerView;
    private VideoCenterAdapter mAdapter;
    private PagerSnapHelper pagerSnapHelper;

    /**
     * Used only to post and cancel delayRunnable.
     */
    private MyHandler mMyHandler = new MyHandler(this);

    /**
     * Holds the activity through a WeakReference only.
     */
    private static class MyHandler extends Handler {
        private WeakReference<VideoCentreActivity> weakReference;

        public MyHandler(VideoCentreActivity activity) {
            weakReference = new WeakReference<>(activity);
        }
    }

    public static void openActivity(Activity context) {
        // The enter event is tracked before the activity starts.
        UmsAgentApiManager.trackVideoCenterEnter();
        Intent intent = new Intent(context, VideoCentreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the current page's video if the player can continue, otherwise loads it again
        // through selectPlayVideo.
        switchVideoPlayState(true, currentShowPosition);
    }

    @Override
    protected void onPause() {
        super.onPause();
        switchVideoPlayState(false, currentShowPosition);
    }

    @Override
    protected void onDestroy() {
        // Releasing and nulling the player makes any later switchVideoPlayState or selectPlayVideo
        // call return early; the viewed ids are then persisted with the latest expireTime.
        mVideoPlayerView.releasePlayer();
        mVideoPlayerView = null;
        super.onDestroy();
        ScrollVideoIdUtil.saveVideoIds(videoIdMap, expireTime);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns without action when the adapter is empty, no rows are laid out yet, or the player is
     * gone. position is only used when playback cannot simply resume and the video must be
     * reloaded.
     */
    private void switchVideoPlayState(boolean isPlay, int position) {
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }
        if (layoutManager.getChildCount() == 0) {
            return;
        }
        if (mVideoPlayerView == null) {
            return;
        }
        if (isPlay) {
            if (mVideoPlayerView.isCanStart()) {
                if (currentPlayView != null) {
                    currentPlayView.setVisibility(View.GONE);
                }
                mVideoPlayerView.start();
            } else {
                selectPlayVideo(position);
            }
        } else {
            mVideoPlayerView.pause();
        }
    }

    /**
     * 播放,如果重新播放，需要先重新布局播放器所在位置
     */
    private void selectPlayVideo(int position) {
        // Cancels a pending first-page delayed play so it cannot load the video a second time
        // after this call already did.
        mMyHandler.removeCallbacks(delayRunnable);
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }
        if (layoutManager.getChildCount() == 0) {
            return;
        }
        if (mVideoPlayerView != null) {
            // The player is stopped and detached from the previous page, whose cover image (hidden
            // by onRenderingStart) is shown again.
            mVideoPlayerView.stopPlayer();
        }
        if (mVideoPlayerView != null && mVideoPlayerView.getParent() != null) {
            ((ViewGroup) mVideoPlayerView.getParent()).removeView(mVideoPlayerView);
            if (currentCoverView != null) {
                currentCoverView.setVisibility(View.VISIBLE);
            }
        }
        // findViewByPosition returns null for a row that is not laid out; the player then stays
        // detached until the next call.
        final View viewByPosition = layoutManager.findViewByPosition(position);
        if (viewByPosition == null) {
            return;
        }
        // The page's layout_video frame hosts the player, filling it and centred.
        FrameLayout frameLayout = (FrameLayout) viewByPosition.findViewById(R.id.layout_video);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        if (mVideoPlayerView == null) {
            return;
        }
        frameLayout.addView(mVideoPlayerView, params);
        // Each tap toggles playback: when getPlayerState() returns 3 the video pauses and the play
        // icon shows, any other state starts it and hides the icon; exceptions are printed and
        // swallowed.
        frameLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    currentPlayView = viewByPosition.findViewById(R.id.iv_play);
                    if (mVideoPlayerView.getPlayerState() == 3) {
                        mVideoPlayerView.pause();
                        currentPlayView.setVisibility(View.VISIBLE);
                    } else {
                        mVideoPlayerView.start();
                        currentPlayView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Remembered so onRenderingStart can hide this page's first-frame image once video frames
        // appear.
        currentCoverView = viewByPosition.findViewById(R.id.iv_video_first_frame);
        if (currentPlayView != null) {
            currentPlayView.setVisibility(View.GONE);
        }
        // onLoadingBegin shows the progress view again if the new source buffers.
        mBinding.progress.setVisibility(View.GONE);
        currentVideoUrl = mAdapter.getData().get(position).getVideo().getFileUrl();
        // The player stays transparent until onRenderingStart sets alpha back to 1, so the cover
        // image stays visible until the first frame is rendered.
        mVideoPlayerView.setAlpha(0f);
        mVideoPlayerView.setDataSource(currentVideoUrl, true, true);
    }

    /**
     * 首页数据加载后延迟播放当前位置的视频
     */
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            switchVideoPlayState(true, currentShowPosition);
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_viedeo_center;
    }

    @Override
    public void initViews() {
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // This activity receives the player's buffering and first-render callbacks.
        mVideoPlayerView = new AliTextureVideoView(this);
        mVideoPlayerView.setOnRenderingStartListener(this);
        mVideoPlayerView.setOnLoadingStatusListener(this);

        mAdapter = new VideoCenterAdapter(videoList);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setLayoutManager(layoutManager);

        // Makes each fling settle on exactly one row, which RecyclerViewPageChangeListenerHelper
        // reports as the selected page.
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mBinding.recycler);

        // Replaces the empty map with the ids stored by ScrollVideoIdUtil.
        videoIdMap = ScrollVideoIdUtil.getVideoIds();
    }

    @Override
    public void initEvents() {

        mBinding.ivBack.setOnClickListener(this);

        //下拉刷新
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isPullToRefresh tells showData to clear videoList before adding the refreshed
                // page; the initial request does not set it and simply fills the empty list.
                isPullToRefresh = true;
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestVideoData(ACTION_REFRESH);
            }
        });

        // buriedPoint must run first: it compares the new position with the old
        // currentShowPosition before overwriting it, and later steps depend on that.
        mBinding.recycler.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                buriedPoint(position);
                selectPlayVideo(position);
                preload(position);
                saveVideoId(position);
                removeUnreadVideoId(position);
                //设置引导视图
                showSpaceGuide(position);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        }));


        mAdapter.setOnClickFunctionButtonListener(new VideoCenterAdapter.OnClickFunctionButtonListener() {
            @Override
            public void onLike(VideoListBean.VideoBean videoBean, int position) {
                // The item is read again from the adapter by position instead of using the bean
                // passed in.
                VideoListBean.VideoBean item = mAdapter.getItem(position);
                likeYou(item, position);
            }

            @Override
            public void onFollow(VideoListBean.VideoBean videoBean, int position) {
                VideoListBean.VideoBean item = mAdapter.getItem(position);
                attention(item, position);
            }
        });
    }

    /**
     * A refresh sends the viewed ids, joined with expireTime, plus the unread ids, with no scroll
     * id, on page 1. A load-more sends only scrollId and the pageNum the server last returned.
     */
    private void requestVideoData(int action) {
        if (action == ACTION_REFRESH) {
            pageNum = 1;
            model.requestVideoListData(ScrollVideoIdUtil.joinValidIds(videoIdMap, expireTime), ScrollVideoIdUtil.joinIds(unreadVideoMap), "", pageNum);
        } else {
            model.requestVideoListData("", "", scrollId, pageNum);
        }
    }


    /**
     * 预加载
     */
    private void preload(int position) {
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }
        if (!isLoad) {
            return;
        }
        //预加载
        if (mAdapter.getData().size() - (position + 1) < 5) {
            requestVideoData(ACTION_LOAD_MORE);
            isLoad = false;
        }
    }

    /**
     * Maps the shown video's id to the current time as "yyyy-M-d HH:mm:ss"; putting an id that is
     * already present updates its time and keeps its LinkedHashMap order.
     */
    private void saveVideoId(int position) {
        if (CollectionUtils.isEmpty(videoList)) {
            return;
        }
        if (videoIdMap == null) {
            videoIdMap = new LinkedHashMap<>();
        }
        videoIdMap.put(videoList.get(position).getId(), new SimpleDateFormat("yyyy-M-d HH:mm:ss").format(new Date()));
    }

    private void removeUnreadVideoId(int position) {
        if (CollectionUtils.isEmpty(videoList)) {
            return;
        }
        // Removing an id that is not in the set does nothing.
        unreadVideoMap.remove(videoList.get(position).getId());
    }

    private void showSpaceGuide(int position) {
        // Runs only when the second row (position 1) is reached and the per-user flag is unset;
        // the flag is saved once the notice is shown.
        if (position == 1 && !ShareUtil.getUserBoolean("VIDEO_CENTER_SPACE_GUIDE", false)) {
            if (mAdapter == null || mAdapter.getData().size() <= 1) {
                return;
            }
            if (layoutManager.getChildCount() == 0) {
                return;
            }
            View viewByPosition = layoutManager.findViewByPosition(1);
            TextView tvNotify = viewByPosition.findViewById(R.id.tv_notify);
            tvNotify.setVisibility(View.VISIBLE);
            ShareUtil.saveUserBoolean("VIDEO_CENTER_SPACE_GUIDE", true);
        }
    }

    private void buriedPoint(int position) {
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }
        if (layoutManager.getChildCount() == 0) {
            return;
        }
        // Tracks 0 when moving to a lower position and 1 otherwise, including an equal position.
        // Example: going from 3 to 2 tracks 0, from 2 to 3 tracks 1.
        if (currentShowPosition > position) {
            UmsAgentApiManager.trackVideoCenterSlide(0);
        } else {
            UmsAgentApiManager.trackVideoCenterSlide(1);
        }
        currentShowPosition = position;
    }


    /**
     * 关注
     */
    private void attention(VideoListBean.VideoBean item, int position) {
        if (item == null) {
            return;
        }
        // Only follow statuses 0 and 3 start a follow request; other statuses are ignored. The
        // events and flag are set once the follow response arrives.
        if (item.getFollowStatus() == 0 || item.getFollowStatus() == 3) {
            UmsAgentApiManager.trackFollow("5", item.getUserId() + "");
            followedModel.follow(item.getUserId() + "", 1).observe(this, new Observer<BaseResponse>() {
                @Override
                public void onChanged(@Nullable BaseResponse baseResponse) {
                    EventBus.getDefault().post(new RefreshRelationshipEvent(item.getUserId(), 1));
                    ShareUtil.saveUserBoolean("SPACE_HAS_CLICKCLOSE_OR_ATTENTION", true);
                    EventBus.getDefault().post(new RefreshSpaceEvent());
                }
            });
            // Runs immediately, without waiting for the follow response.
            showInterceptUploadDialog();
        }
    }

    /**
     * 弹出头像提示，男性用户，头像没通过，显示弹窗
     */
    private void showInterceptUploadDialog() {
        // Only male users are checked; the dialog opens only when the icon status is -1 or -2.
        if (!UserUtil.isMan()) {
            return;
        }
        //这里的弹窗为关注弹窗
        model.getUserIconState().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean userInfoBean) {
                if (userInfoBean.getIconStatus() == -1 || userInfoBean.getIconStatus() == -2) {
                    ContentOneButtonDialog contentOneButtonDialog = ContentOneButtonDialog.newInstance(ContentOneButtonDialog.createArgs("关注成功", "立即上传", ""));
                    SpanUtils spanUtils = new SpanUtils()
                            .append("有头像的小哥哥，更容易")
                            .append(
                                    "引起对方的注意"
                            )
                            .setForegroundColor(Color.parseColor("#E3618A"))
                            .append("\n")
                            .append("哟~");
                    contentOneButtonDialog.setSpannableText(spanUtils.create());
                    contentOneButtonDialog.setPersistent(true);
                    contentOneButtonDialog.setDialogListener(new CommonDialogListener() {
                        @Override
                        public void onCancel(DialogFragment dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            // The upload screen is opened with SettingUploadHeadActivity.FOCUS,
                            // and the click is tracked under the same code 4 as the show event.
                            SettingUploadHeadActivity.openActivity(VideoCentreActivity.this, SettingUploadHeadActivity.FOCUS);
                            UmsAgentApiManager.trackUploadHeadDialogClick(4);
                            dialog.dismiss();
                        }
                    });
                    contentOneButtonDialog.setGravity(Gravity.CENTER);
                    contentOneButtonDialog.setCloseVisible(true);
                    contentOneButtonDialog.show(getSupportFragmentManager());
                    UmsAgentApiManager.trackUploadHeadDialogShow(4);
                }
            }
        });
    }

    /**
     * 喜欢TA
     */
    private void likeYou(VideoListBean.VideoBean item, int position) {
        if (item == null) {
            return;
        }
        // Nothing is sent for an item already marked with isLove == 1.
        if (item.getIsLove() == 1) {
            return;
        }
        model.setFavorChoose(item.getUserId(), item.getVideo().getFirstImagePath()).observe(this, new Observer<FavorGradeSetScoreResponse>() {
            @Override
            public void onChanged(@Nullable FavorGradeSetScoreResponse favorGradeSetScoreResponse) {
                // On a non-null response the returned chats go to MessageChatHandler, bingo is
                // queried for the 1v1 dialog, and a LikeYouEvent with source 3 is posted;
                // onLikeYouEvent here ignores that source.
                if (favorGradeSetScoreResponse != null) {
                    MessageChatHandler.handleChats(favorGradeSetScoreResponse.getChatList());
                    model.bingo(item.getUserId() + "").observe(VideoCentreActivity.this, new Observer<BingoResponse>() {
                        @Override
                        public void onChanged(@Nullable BingoResponse bingoResponse) {
                            show1v1Dialog(bingoResponse);

                        }
                    });
                    EventBus.getDefault().post(new LikeYouEvent(item.getUserId() + "", 3));
                    if (!TextUtils.isEmpty(favorGradeSetScoreResponse.getTips())) {
                        ToolsUtil.showToast(favorGradeSetScoreResponse.getTips());
                    }
                }
            }
        });
    }

    /**
     * 弹出一对一强拉弹窗
     */
    private void show1v1Dialog(BingoResponse bingoResponse) {
        // Does nothing unless the bingo response and its target user info are both present.
        if (bingoResponse == null || bingoResponse.getToUserInfo() == null) {
            return;
        }
        FavorCardLikeBean favorCardLikeBean = new FavorCardLikeBean();
        favorCardLikeBean.setPopWindowNoButton(bingoResponse.getPopWindowNoButton());
        favorCardLikeBean.setPopWindowYesButton(bingoResponse.getPopWindowYesButton());
        favorCardLikeBean.setWindowTitle(bingoResponse.getWindowTitle());
        favorCardLikeBean.setWindowDescribe(bingoResponse.getWindowDescribe());
        favorCardLikeBean.setNickName(bingoResponse.getToUserInfo().getNickName());
        favorCardLikeBean.setUserIcon(bingoResponse.getToUserInfo().getUserIcon());
        favorCardLikeBean.setUserId(bingoResponse.getToUserInfo().getUserId());
        favorCardLikeBean.setAge(bingoResponse.getToUserInfo().getAge());
        // The dialog data is built from the bingo response's texts and target user, with window
        // type 2.
        favorCardLikeBean.setWindowType(2);
        favorCardLikeBean.setTemptationOfMindImg(bingoResponse.getTemptationOfMindImg());
        LikeOneVSOneGuideDialog.newInstance(favorCardLikeBean).show(getSupportFragmentManager());
    }

    @Override
    protected void initDataObserver() {
        // The models must exist before requestVideoData, which calls model, sends the first
        // refresh.
        model = ModelProvider.get(this, VideoCenterModel.class);
        followedModel = ModelProvider.get(this, FollowedModel.class);
        requestVideoData(ACTION_REFRESH);
        model.getVideoListData().observe(this, new Observer<VideoListBean>() {
            @Override
            public void onChanged(@Nullable VideoListBean videoListBean) {
                // Any response ends the pull-to-refresh spinner and allows preloading again.
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                isLoad = true;
                switch (videoListBean.getAction()) {
                    // Action 2 clears the viewed ids and falls through to action 1, which requests
                    // a fresh page; any other action shows the data.
                    case 2:
                        if (videoIdMap != null) {
                            videoIdMap.clear();
                        }
                    case 1:
                        requestVideoData(ACTION_REFRESH);
                        break;
                    default:
                        showData(videoListBean);
                        showFirstGuide();
                        break;
                }
            }
        });
        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                isLoad = true;
                // A failure only shows a toast when videos are already listed, otherwise it shows
                // the empty view.
                if (!CollectionUtils.isEmpty(videoList)) {
                    ToolsUtil.showToast("你的小姐姐还没出现，一会再来吧~");
                } else {
                    showEmpy(true);
                }
            }
        });
    }

    private void showData(VideoListBean videoListBean) {
        // An empty first page shows the empty view; an empty later page stops further preloading.
        if (CollectionUtils.isEmpty(videoListBean.getList())) {
            if (pageNum == 1) {
                showEmpy(true);
            } else {
                isLoad = false;
            }
            return;
        }
        if (isPullToRefresh) {
            isPullToRefresh = false;
            videoList.clear();
        }
        scrollId = videoListBean.getScrollId();
        expireTime = videoListBean.getExpireTime();
        videoList.addAll(videoListBean.getList());
        mAdapter.notifyDataSetChanged();

        // Every received video counts as unread until its page is shown.
        for (VideoListBean.VideoBean videoBean : videoListBean.getList()) {
            unreadVideoMap.add(videoBean.getId());
        }
        // On a first page the list is not laid out yet, so play is delayed; item 0 is marked
        // viewed and read here.
        if (pageNum == 1) {
            mMyHandler.removeCallbacks(delayRunnable);
            //第一页数据刚加载时列表还未布局完成，延迟500毫秒播放
            mMyHandler.postDelayed(delayRunnable, 500);
            saveVideoId(0);
            removeUnreadVideoId(0);
        }
        // The server's page number becomes the one sent with the next load-more request.
        pageNum = videoListBean.getPageNum();
        showEmpy(false);
    }

    private void showEmpy(boolean isShowEmpty) {
        if (isShowEmpty) {
            mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
        }
    }

    private void showFirstGuide() {
        // Until the per-user flag is set, shows the guide overlay, scrolls the list 500 px at 0,
        // 700 and 1400 ms, and hides the overlay at 2000 ms.
        if (!ShareUtil.getUserBoolean("VIDEO_CENTER_FIRST_GUIDE", false)) {
            mBinding.viewFirstGuide.setVisibility(View.VISIBLE);
            mBinding.recycler.smoothScrollBy(0, 500);
            mBinding.recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.recycler.smoothScrollBy(0, 500);
                }
            }, 700);
            mBinding.recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.recycler.smoothScrollBy(0, 500);
                }
            }, 700 * 2);
            mBinding.viewFirstGuide.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.viewFirstGuide.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onLoadingBegin() {
        // Shown while the player buffers and hidden when buffering ends or a new video is
        // selected.
        mBinding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingProgress(int i, float v) {

    }

    @Override
    public void onLoadingEnd() {
        mBinding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onRenderingStart() {
        // Pairs with setAlpha(0f) in selectPlayVideo: the cover hides and the player shows only
        // once frames render.
        currentCoverView.setVisibility(View.GONE);
        mVideoPlayerView.setAlpha(1f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeYouEvent(LikeYouEvent event) {
        // Every listed video whose userId matches the event uid is marked liked, and the adapter
        // is notified once if any item changed; events with source 3, which likeYou posts, are
        // skipped.
        boolean isChanged = false;
        if (CollectionUtils.isEmpty(videoList)) {
            return;
        }
        if (event.getSource() == 3) {
            return;
        }
        for (VideoListBean.VideoBean item : videoList) {
            if (event.getUid().equals(item.getUserId() + "")) {
                item.setIsLove(1);
                isChanged = true;
            }
        }
        if (isChanged) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
