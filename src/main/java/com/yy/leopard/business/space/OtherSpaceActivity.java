/*
 * Shows another user's profile space: a collapsing header with avatar, name, sex and age, location
 * and signature, a horizontal showcase pager that may hold a video, a tabbed dynamic list, and a
 * bottom bar with chat, follow and one-to-one buttons. initViews reads the target id from the
 * intent and adds the holders, initDataObserver obtains the view models, registers LiveData
 * observers and fires the button, showcase and report requests, and initEvents fires the header
 * request. Each response flows through its observer into setData, the bottom holder,
 * addWonderfulHolder or the report menu state, and three secondary responses together close the
 * loading dialog. initDataObserver must run before initEvents, because only it assigns
 * otherSpaceModel. EventBus subscriptions, live from onStart to onDestroy, re-request data after
 * follows, gifts, reports and uploads.
 */
package com.yy.leopard.business.space;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.baselib.systembar.StatusBarUtil;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.bizutils.doubleClick.DoubleClickListener;
import com.yy.leopard.business.data.BeautyUsersProvider;
import com.yy.leopard.business.data.SystemUserLocProvider;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.bean.FastBlindDateDoneEvent;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.friends.RefreshRelationshipEvent;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.gift.GiftSendedDialog;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.main.event.GirlClickLikeEvent;
import com.yy.leopard.business.main.response.ArrivalResponse;
import com.yy.leopard.business.msg.chat.ChatModel;
import com.yy.leopard.business.msg.chat.bean.ReportStatusResponse;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.chat.ui.PopupMenuSpace;
import com.yy.leopard.business.msg.favor.FavorCardLikeBean;
import com.yy.leopard.business.msg.favor.FavorGradeModel;
import com.yy.leopard.business.msg.favor.response.BingoResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.msg.favor.response.UserInfoBean;
import com.yy.leopard.business.msg.follow.model.FollowedModel;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.space.activity.ReportActivity;
import com.yy.leopard.business.space.adapter.SpaceTabAdapter;
import com.yy.leopard.business.space.adapter.SpaceWonderfulAdapter;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.business.space.dialog.LikeOneVSOneGuideDialog;
import com.yy.leopard.business.setting.dialog.UploadHeadDialog;
import com.yy.leopard.business.space.event.LikeYouEvent;
import com.yy.leopard.business.space.event.RefreshSpaceEvent;
import com.yy.leopard.business.space.event.UploadWonderfulEvent;
import com.yy.leopard.business.space.fragment.DynamicListFragment;
import com.yy.leopard.business.space.holder.SpaceBaseInfoHolder;
import com.yy.leopard.business.space.holder.SpaceBottomHolder;
import com.yy.leopard.business.space.holder.SpaceDynamicTitleHolder;
import com.yy.leopard.business.space.model.OtherSpaceModel;
import com.yy.leopard.business.space.model.ShowTimeModel;
import com.yy.leopard.business.space.response.GetShowTimeResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.business.space.response.OthersZoneBtnStatusResponse;
import com.yy.leopard.business.user.dialog.HomePageTaskDialog;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivityOtherPersonSpaceBinding;
import com.yy.leopard.event.ReportStatsEvent;
import com.yy.leopard.event.ScenarioMatchSucessEvent;
import com.yy.leopard.event.SendGiftEvent;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.leopard.widget.SnapPagerScrollListener;
import com.yy.leopard.widget.dialog.ContentDialog;
import com.yy.leopard.widget.dialog.ContentOneButtonDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.leopard.widget.dialog.impl.DialogModelTwoClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the header views and as the callback target of the bottom
 * holder's chat, follow and one-to-one buttons, so every action on the page ends up in a method of
 * this class.
 */
public class OtherSpaceActivity extends BaseActivity<ActivityOtherPersonSpaceBinding> implements View.OnClickListener, SpaceBottomHolder.ChatClickListener, SpaceBottomHolder.FollowClickListener, SpaceBottomHolder.OnOne2OneClickListener {
    /**
     * Number of secondary responses dissmissNextLoadProgress waits for: button status, showcase
     * and report status each report once, so the loading dialog closes on the third.
     */
    private static final int MAX_REQUEST_COUNT = 3;
    /**
     * Collapse threshold for the title bar, computed as screen width minus navigation height. With
     * a 1080 px wide screen and a 144 px navigation height it is 936, so an app bar offset of -468
     * gives a title background alpha of 0.5.
     */
    private int naviHeight = UIUtils.getScreenWidth() - UIUtils.getDimensionPixelSize2(R.dimen.navigation_height);
    /**
     * Starts from the intent or URI and is replaced by the id of a successful next-header
     * response, so every request after that targets the new user.
     */
    private long userid;
    /**
     * One of the SOURCE_ constants; it is forwarded to othersZone and copied onto each
     * bottom-button response.
     */
    private int mSource = 0;
    /**
     * Milliseconds of stay after which leaving prompts the user to follow; zero, the default until
     * a header arrives, turns the prompt off.
     */
    private long mAttentionTime = 0L;
    /**
     * Start of the current stay, reset on each resume and when another user is loaded; used for
     * stay-time analytics and the follow prompt.
     */
    private long mEnterTime;
    private SpaceBaseInfoHolder mBaseInfoHolder;
    /**
     * Filled by setData from the header; userIcon also feeds the showcase's trailing avatar item,
     * the big image view and the fast QA page.
     */
    private String userName;
    private String userIcon;
    private FollowedModel followedModel;
    private OtherSpaceModel otherSpaceModel;
    private ShowTimeModel showTimeModel;
    /**
     * Last successful header response; it stays null until one arrives, and follow, like, chat and
     * one-to-one actions return early while it is null.
     */
    private MySpaceHeaderResponse mySpaceHeaderResponse;
    private PopupMenuSpace mPopupMenu;


    /**
     * Entry-point codes passed in through openActivity; this class only stores and forwards the
     * chosen one, and unknown values pass through unchanged.
     */
    public static final int SOURCE_OTHER_SPACE_DEFAULT = 0;
    public static final int SOURCE_OTHER_SPACE_COMMONDETAILS = 1;//动态详情页点击头像来到其他人主页
    public static final int SOURCE_OTHER_SPACE_COMMONDETAILS_COMMENT = 2;//评论列表来到其他人主页
    public static final int SOURCE_OTHER_SPACE_SQUARELIST = 3;//广场动态
    public static final int SOURCE_OTHER_SPACE_NOTICE_PRAISEORVOTE = 4;//点赞页面
    public static final int SOURCE_OTHER_SPACE_FOLLOW = 5;//关注消息里头列表头像
    public static final int SOURCE_OTHER_SPACE_FRIENDS = 6;//亲密消息列表
    public static final int SOURCE_OTHER_SPACE_CHAT = 7;//私聊进入
    public static final int SOURCE_OTHER_SPACE_TURNOVER = 8;//私聊翻牌
    public static final int SOURCE_VOTE_WEEK_RANK = 11;//本周投票榜
    public static final int SOURCE_VOTE_ALL_RANK = 12;//总投票榜
    public static final int SOURCE_GIFT_WEEK_RANK = 13;//最受欢迎本周榜
    public static final int SOURCE_GIFT_ALL_RANK = 14;//最受欢迎总榜
    public static final int SOURCE_FAVOR_GRADE = 15;//心动愿望单
    public static final int SOURCE_GANLIAO_LIST = 16;//嘎聊列表点击
    public static final int SOURCE_OLD_SHOW_LIST = 17;//往期主播
    public static final int SOURCE_COSE_LIST_NORMAL = 18;//猜TA喜欢-右上角
    public static final int SOURCE_COSE_LIST_ACT = 19;//猜TA喜欢-活动
    public static final int SOURCE_VISITOR_LIST = 20;//访客列表
    public static final int SOURCE_TOPIC_DETAIL_NEW = 21;//话题详情最新
    public static final int SOURCE_TOPIC_DETAIL_HOT = 22;//话题详情热门
    public static final int SOURCE_DYNAMIC_DETAILS = 23;//动态详情从动态详情点头像进入
    public static final int SOURCE_TODAY_RANKING = 24;//动态详情今日榜

    public static final int SOURCE_FAVOR = 25;//心动空间
    public static final int SOURCE_CHAT_POPUP_MENU = 26;
    public static final int SOURCE_SPACE_ABOUT_ME = 27;//谁看过我
    public static final int SOURCE_BECKONINGLIST_HEAD = 28;//招呼列表头像
    public static final int SOURCE_FAVOR_CARD = 29;//心动卡片过来
    public static final int SOURCE_CUT_SPACEZONE = 30;//嘎聊中主播空间
    public static final int SOURCE_CHAT_USER_CARD = 31;//聊天里的推荐用户卡片过来
    public static final int SOURCE_LIKE_CLICK_MORE = 32;//点击群头像
    public static final int SOURCE_LIKE_CLICK_NAME = 33;//点击列表名字或头像
    public static final int SOURCE_ONE_V_ONE_CARD = 34;//心动卡片1对1过来的

    public static final int SOURCE_VIDEO_CENTER_BTN = 35;//视频中心渐变
    public static final int SOURCE_VIDEO_CENTER_USER = 36;//视频中心头像
    public static final int SOURCE_LIKE_ME = 37;//动态详情点赞列表


    private AnimationDrawable animTalk;
    /**
     * Request code handed to FastQaActivity; onActivityResult only delegates to the base class.
     */
    public static final int REQUESTCODE_FASR_QA = 1001;
    private ChatModel chatModel;
    private FavorGradeModel favorGradeModel;

    /**
     * True while the showcase is snapped to page 0, so the snap listener sends one start or pause
     * per page change instead of one per snap.
     */
    private boolean videoFirst;
    private List<MultiMediaBean> mWonderfulData;
    private SpaceWonderfulAdapter mWonderfulAdapter;
    private LinearLayoutManager mWonderfulManager;
    /**
     * True while the app bar is within 100 px of fully expanded; toggled by the offset listener so
     * the video gets one start or pause per crossing.
     */
    private boolean videoVisible;
    /**
     * upOffset and downOffset hold the app bar offsets at the end and start of a touch gesture;
     * umsScrollEvent compares them.
     */
    private int upOffset;
    private int downOffset;
    private boolean mDownScroll = false;
    /**
     * Set by dispatchTouchEvent on ACTION_DOWN and ACTION_UP and read by the offset listener to
     * know which offset to record.
     */
    private boolean isOntouchDown;
    private boolean isOntouchUp;
    /**
     * True only when the last showcase response held an item of type 3, which was then moved to
     * page 0.
     */
    private boolean hasVideo = false;
    /**
     * Last bottom-bar status; its sex and follow flags are patched from the header, whichever of
     * the two responses arrives second.
     */
    private OthersZoneBtnStatusResponse bottomResponse;
    private ObjectAnimator mLikeNotifyAnim;
    private SpaceDynamicTitleHolder spaceDynamicTitleHolder;
    private SpaceTabAdapter mAdapter;
    /**
     * Report state read by goReport: 0 and 2 show a message, 1 opens the report page.
     */
    private int mReportStatus;
    private ReportStatusResponse reportBean;
    /**
     * While either controller is non-null, onBackPressed ignores the back key.
     */
    private com.app.hubert.guide.core.Controller mController;
    private com.app.hubert.guide.core.Controller oneToOneController;
    /**
     * disposable is disposed when the third secondary response arrives, gameTipsDisposable in
     * onDestroy.
     */
    Disposable gameTipsDisposable;
    Disposable disposable;
    private SpaceBottomHolder mBottomHolder;

    /**
     * 他人空间页面
     */
    public static void openActivity(Context activity, long accid, int source) {

        // Opening one's own id redirects to the own-space page and starts nothing here.
        if (UserInfoCache.getInstance().getUserInfo().getUserId() == accid) {
            MySpaceActivity.openActivity(activity, accid);
            return;
        }
        // The "userid" and "source" extras are the keys handleIntent reads back.
        Intent intent = new Intent(activity, OtherSpaceActivity.class);
        intent.putExtra("userid", accid);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        // The status bar spacer is given navigation bar height plus status bar height, so the
        // overlaid title bar clears the system status bar.
        int statusBarHeight = UIUtils.getDimensionPixelSize2(R.dimen.navigation_height) + StatusBarUtil.getStatusBarHeight(this);
        mBinding.statusBarSpace.getLayoutParams().height = statusBarHeight;

        // Both slide animations are loaded here and cancelled and released in onDestroy.
        translateAnimationIn = AnimationUtils.loadAnimation(this, R.anim.space_bottom_in);
        translateAnimationOut = AnimationUtils.loadAnimation(this, R.anim.space_bottom_out);

        // Must run before the fragment setup below, which passes userid to the dynamic list.
        handleIntent();

        mAdapter = new SpaceTabAdapter(getSupportFragmentManager());
        DynamicListFragment dynamicListFragment = getDynamicFragment();
        if (dynamicListFragment != null) {
            dynamicListFragment.setUserId(userid);
        }
        mBinding.tabViewPager.setAdapter(mAdapter);
        // ViewPager treats any limit below 1 as 1, so one neighbouring page is still kept alive.
        mBinding.tabViewPager.setOffscreenPageLimit(0);
        // Needs userid, so it comes after handleIntent; it decides whether the header starts
        // collapsed.
        countSeeSpace();
        addHolders();


        // Counts spaces opened by a man on first launch; showUploadHeadDialog compares this
        // counter with Constant.maxCount.
        if (UserUtil.isMan() && Constant.isFirstLaunch) {
            Constant.count++;
        }
    }

    /**
     * 解析Intent
     */
    private void handleIntent() {
        // Extras give the defaults, and a data URI, if present, overrides both with its "userid"
        // and "source" query parameters; with neither, userid and source stay 0.
        userid = getIntent().getLongExtra("userid", 0L);
        mSource = getIntent().getIntExtra("source", 0);
        Uri uri = getIntent().getData();
        if (uri != null) {
            userid = Long.valueOf(uri.getQueryParameter("userid"));
            mSource = Integer.valueOf(uri.getQueryParameter("source"));
        }
    }

    /**
     * The base info view is inserted at index 0 and the dynamic title at index 1, so base info
     * always sits above the title in contentLayout whatever children it already has.
     */
    private void addHolders() {
        addBottom();
        addBaseInfoHoler();
        addDynamicTitle();
    }

    private void addDynamicTitle() {
        // The null check lets each add method run more than once without adding a second view.
        if (spaceDynamicTitleHolder == null) {
            spaceDynamicTitleHolder = new SpaceDynamicTitleHolder(this);
            mBinding.contentLayout.addView(spaceDynamicTitleHolder.getRootView(), 1);
        }
    }

    /**
     * 基本信息
     */
    private void addBaseInfoHoler() {
        if (mBaseInfoHolder == null) {
            mBaseInfoHolder = new SpaceBaseInfoHolder(this);
            mBinding.contentLayout.addView(mBaseInfoHolder.getRootView(), 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 底部按钮
     */
    private void addBottom() {
        if (mBottomHolder == null) {
            mBottomHolder = new SpaceBottomHolder(this);
            mBinding.bottomLayout.addView(mBottomHolder.getRootView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBottomHolder.setOnOne2OneClickListener(this);
            mBottomHolder.setChatClickListener(this);
            mBottomHolder.setFollowClickListener(this);
        }
    }

    /**
     * 记录是否进入过该用户空间，进入过则收起头部
     */
    private void countSeeSpace() {
        // Visited ids are stored as one comma-joined string such as ",12,34". Wrapping both sides
        // in commas makes the lookup match whole ids only: userid 34 is found in ",12,34,", while
        // userid 3 is not, since ",3," does not occur.
        String enterCount = ShareUtil.getUserString("IS_ENTER_HER_SPACE", "");
        if ((enterCount + ",").contains("," + userid + ",")) {
            // For a repeat visit, the app bar behavior is made to consume a pre-scroll of
            // contentLayout's top minus 48 dp, collapsing the header; the 300 ms delay gives
            // getTop() a laid-out value.
            UIUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mBinding.appBar.getLayoutParams()).getBehavior();
                    if (behavior != null) {
                        behavior.onNestedPreScroll(mBinding.nestedScrollChild, mBinding.appBar, mBinding.contentLayout, 0, mBinding.contentLayout.getTop() - UIUtils.dpToPx(48), new int[]{0, 0}, 1);
                    }
                }
            }, 300);
        } else {
            // For a first visit the id is appended and isFirstEnter is set, so the showcase later
            // autostarts its video.
            ShareUtil.saveUserString("IS_ENTER_HER_SPACE", enterCount + "," + userid);
            isFirstEnter = true;
        }

    }

    @Override
    public void initEvents() {
        if (animTalk != null) {
            animTalk.start();
        }
        // The header result arrives through the observer registered in initDataObserver, which is
        // why that method must have run first.
        otherSpaceModel.othersZone(userid, mSource);
        addClick(this, R.id.iv_back, R.id.tv_attention_30, R.id.iv_avatar, R.id.iv_menu, R.id.iv_like, R.id.iv_like_pop);
        // One listener feeds three jobs: recording gesture offsets for scroll analytics, swapping
        // the title bar and icons, and pausing or resuming the showcase video.
        mBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // downOffset keeps only the first offset after ACTION_DOWN because the flag is
                // cleared at once, while upOffset is overwritten on every callback after ACTION_UP
                // and so ends at the settled position.
                if (isOntouchDown) {
                    isOntouchDown = false;
                    downOffset = verticalOffset;
                }
                if (isOntouchUp) {
                    upOffset = verticalOffset;
                }
                // verticalOffset is 0 when fully expanded and grows negative while collapsing,
                // hence the absolute value.
                int offset = Math.abs(verticalOffset);
                if (offset > naviHeight) {
                    // The visibility checks make the icon swaps happen once per crossing of
                    // naviHeight, not on every offset callback.
                    if (mBinding.titleBar.getVisibility() != View.VISIBLE) {
                        mBinding.titleBar.setVisibility(View.VISIBLE);
                        mBinding.backButton.setImageResource(R.mipmap.icon_back);
                        mBinding.menuButton.setImageResource(R.mipmap.icon_chat_menu);
                    }
                    mBinding.titleBackground.setAlpha(1);
                } else {
                    if (mBinding.titleBar.getVisibility() == View.VISIBLE) {
                        mBinding.titleBar.setVisibility(View.GONE);
                        mBinding.backButton.setImageResource(R.mipmap.icon_back_white);
                        mBinding.menuButton.setImageResource(R.mipmap.icon_report);
                    }
                    // Below the threshold the title background fades in linearly, reaching full
                    // opacity exactly at naviHeight.
                    mBinding.titleBackground.setAlpha((Math.abs(verticalOffset) * 1.0f / naviHeight));
                }
                // More than 100 px collapsed counts as the showcase being out of view.
                if (offset > 100) {
                    if (videoVisible) {
                        videoVisible = false;
                        pauseWonderfulVideo();
                    }
                } else {
                    if (!videoVisible) {
                        videoVisible = true;
                        startWonderfulVideo();
                    }
                }
            }
        });
        // Double tapping the status bar area returns both the header and the dynamic list to the
        // top.
        mBinding.statusBarSpace.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                gotoTop();
            }
        });

    }


    /**
     * Also called after switching to another user, so the new profile opens expanded at the top.
     */
    private void gotoTop() {
        mBinding.appBar.setExpanded(true);
        DynamicListFragment dynamicListFragment = getDynamicFragment();
        if (dynamicListFragment != null) {
            dynamicListFragment.scrollToTop();
        }

    }

    private void pauseWonderfulVideo() {
        // PAUSE_VIDEO is what this class sends to the showcase adapter to pause the first item. Only
        // sent when a video was moved to position 0.
        if (hasVideo) {
            if (mWonderfulAdapter != null) {
                mWonderfulAdapter.notifyItemChanged(0, SpaceWonderfulAdapter.PAUSE_VIDEO);
            }
        }
    }

    private void startWonderfulVideo() {
        // START_VIDEO is what this class sends to start the first item. It is only sent when a video
        // is at position 0.
        if (hasVideo) {
            if (mWonderfulAdapter != null) {
                mWonderfulAdapter.notifyItemChanged(0, SpaceWonderfulAdapter.START_VIDEO);
            }
        }
    }

    /**
     * Assumes the adapter's first page is the dynamic list and returns null for anything else;
     * every caller null-checks the result.
     */
    public DynamicListFragment getDynamicFragment() {
        Fragment fragment = mAdapter.getItem(0);
        if (fragment instanceof DynamicListFragment) {
            DynamicListFragment dynamicFragment = (DynamicListFragment) fragment;
            return dynamicFragment;
        }
        return null;
    }


    /**
     * True between onStop and onStart; the gift event skips its dialog while the page is not
     * visible.
     */
    private boolean hasRunOnStop;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stay timer restarts on every resume, so each reported stay covers one resume-to-stop
        // span.
        startWonderfulVideo();
        mEnterTime = System.currentTimeMillis();

    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseWonderfulVideo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration repeats on every start, so it is guarded; unregistering happens only in
        // onDestroy, so events still arrive while stopped.
        hasRunOnStop = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        hasRunOnStop = true;
        umsXqStayTime();
    }

    private void umsXqStayTime() {
        // Reports the stay in milliseconds since mEnterTime for the current userid.
        UmsAgentApiManager.onSpaceStayTime("" + userid, System.currentTimeMillis() - mEnterTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (translateAnimationIn != null) {
            translateAnimationIn.cancel();
            translateAnimationIn = null;
        }
        if (translateAnimationOut != null) {
            translateAnimationOut.cancel();
            translateAnimationOut = null;
        }
        if (animTalk != null) {
            animTalk = null;
        }
        // Only the disposable for game tips is released here; the loading disposable is released
        // by dissmissNextLoadProgress.
        if (gameTipsDisposable != null && !gameTipsDisposable.isDisposed()) {
            gameTipsDisposable.dispose();
        }

        // Models are dropped after EventBus unregistration, and the event handlers still check
        // them for null.
        if (otherSpaceModel != null) {
            otherSpaceModel = null;
        }
        if (chatModel != null) {
            chatModel = null;
        }
        if (showTimeModel != null) {
            showTimeModel = null;
        }
        if (followedModel != null) {
            followedModel = null;
        }
        if (mWonderfulAdapter != null) {
            // DESTROY_VIDEO is sent to the showcase adapter before it is dropped.
            mWonderfulAdapter.notifyItemChanged(0, SpaceWonderfulAdapter.DESTROY_VIDEO);
            mWonderfulAdapter = null;
        }
        if (mLikeNotifyAnim != null) {
            mLikeNotifyAnim.cancel();
            mLikeNotifyAnim = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only DOWN and UP are tracked; the event is always passed on, so touch handling is
        // unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears both offsets, so a tap that moves nothing reports no
                // scroll.
                upOffset = 0;
                downOffset = 0;
                isOntouchDown = true;
                isOntouchUp = false;
                break;
            case MotionEvent.ACTION_UP:
                isOntouchUp = true;
                isOntouchDown = false;
                // Analytics wait 500 ms so a fling can settle and upOffset holds its final value.
                UIUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        umsScrollEvent();
                    }
                }, 500);
                break;
        }
        return super.dispatchTouchEvent(event);
    }



    private void umsScrollEvent() {
        // A positive difference means the header expanded, so it is logged as a downward scroll:
        // down -200 and up -50 give +150, a downward scroll. A difference of zero logs nothing.
        int offset = upOffset - downOffset;
        if (offset > 0) {
            UmsAgentApiManager.onSpaceScrollDown(1);
        }
        if (offset < 0) {
            UmsAgentApiManager.onSpaceScrollUp(1);
        }
    }


    private void showGetGiftDialog() {
        // Shows the pending register task only to a man and clears it once shown, so it appears
        // once per task.
        if (Constant.registerTask != null && UserUtil.isMan()) {
            UIUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    HomePageTaskDialog inviteFriendsDialog = new HomePageTaskDialog();
                    inviteFriendsDialog.setTask(Constant.registerTask);
                    inviteFriendsDialog.setIsGetFreeGift(Constant.pendingCount);
                    inviteFriendsDialog.setSource(1);
                    inviteFriendsDialog.show(getSupportFragmentManager());
                    Constant.registerTask = null;
                }
            }, 500);
        }
    }



    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    protected void initDataObserver() {
        // Every model used by initEvents and the event handlers is assigned here.
        showTimeModel = ModelProvider.get(this, ShowTimeModel.class);
        otherSpaceModel = ModelProvider.get(this, OtherSpaceModel.class);
        followedModel = ModelProvider.get(this, FollowedModel.class);
        chatModel = ModelProvider.get(this, ChatModel.class);
        favorGradeModel = ModelProvider.get(this, FavorGradeModel.class);
        // Must follow the favorGradeModel assignment it depends on.
        showUploadHeadDialog();
        // The loading dialog closes when the header arrives or when the third secondary response
        // is counted.
        LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
        //找他数据回调
        otherSpaceModel.getHeaderResponseMutableLiveData().observe(this, new Observer<MySpaceHeaderResponse>() {
            @Override
            public void onChanged(@Nullable MySpaceHeaderResponse mySpaceHeaderResponse) {
                // Dismisses even on a null response, so the dialog does not stay up after a failed
                // header.
                LoadingDialogUitl.dismiss();
                if (mySpaceHeaderResponse != null) {
                    setData(mySpaceHeaderResponse);
                }
            }

        });
        otherSpaceModel.getOthersZoneBtnStatusData().observe(this, new Observer<OthersZoneBtnStatusResponse>() {
            @Override
            public void onChanged(@Nullable OthersZoneBtnStatusResponse response) {
                //处理合并下来的request的返回结果
                dissmissNextLoadProgress();
                if (response != null) {
                    // Without a bottom holder the response is dropped before it is stored.
                    if (mBottomHolder == null) {
                        return;
                    }
                    response.setSource(mSource);
                    bottomResponse = response;
                    // If the header is already loaded the sex and follow flags are patched here;
                    // otherwise setData patches them later.
                    if (mySpaceHeaderResponse != null) {
                        bottomResponse.setSex(mySpaceHeaderResponse.getSex());
                        bottomResponse.setFollowed(!otherSpaceModel.isUnFollowed());
                    }
                    mBottomHolder.setData(response);
                }
            }
        });
        // Requests are fired only after their observers are registered.
        otherSpaceModel.othersZoneBtnStatusResponse(userid);
        showTimeModel.getShowTimeData().observe(this, new Observer<GetShowTimeResponse>() {
            @Override
            public void onChanged(@Nullable GetShowTimeResponse response) {
                //处理合并下来的request的返回结果
                dissmissNextLoadProgress();
                // The showcase response goes straight to addWonderfulHolder, which reads its file
                // list.
                addWonderfulHolder(response);
            }
        });
        showTimeModel.getShowTime(userid);

        chatModel.getResponseMutableLiveData().observe(this, new Observer<ReportStatusResponse>() {
            @Override
            public void onChanged(@Nullable ReportStatusResponse response) {
                //处理合并下来的request的返回结果
                dissmissNextLoadProgress();
                // The report status is kept for later menu openings and pushed to the menu if it
                // already exists.
                if (mPopupMenu != null) {
                    mPopupMenu.setReportStatus(response.getReportStatus());
                }
                mReportStatus = response.getReportStatus();
                reportBean = response;

            }
        });
        chatModel.getReportStatus(String.valueOf(userid));

        // Loads another user's space in this same activity. The counter resets to 0 and the three
        // follow-up requests each add one, so the loading dialog closes on the third reply.
        otherSpaceModel.getNextHeaderResponseMutableLiveData().observe(this, new Observer<MySpaceHeaderResponse>() {
            @Override
            public void onChanged(@Nullable MySpaceHeaderResponse nextHeaderResponse) {
                requestSuccCount = 0;
                if (nextHeaderResponse == null) {
                    return;
                }
                // On success the previous user's stay is reported before userid changes, then
                // every section is re-requested for the new id.
                if (nextHeaderResponse.getStatus() == SystemStatus.SUCCESS.getCode()) {
                    umsXqStayTime();
                    mEnterTime = System.currentTimeMillis();
                    userid = nextHeaderResponse.getUserId();
                    setData(nextHeaderResponse);
                    otherSpaceModel.othersZoneBtnStatusResponse(userid);
                    showTimeModel.getShowTime(userid);
                    chatModel.getReportStatus(String.valueOf(userid));
                    gotoTop();

                } else {
                    ToolsUtil.showToast(nextHeaderResponse.getToastMsg());
                    // On failure the counter is set to 2, so the call below reaches 3 and closes
                    // the loading dialog at once.
                    requestSuccCount = 2;
                    dissmissNextLoadProgress();
                }
            }
        });
    }

    /**
     * 显示上传头像弹窗
     */
    private void showUploadHeadDialog() {
        // Only for a man on first launch whose opened-space counter equals Constant.maxCount; the
        // dialog shows when the icon status is -1 or -2.
        if (UserUtil.isMan() && Constant.isFirstLaunch && Constant.count == Constant.maxCount) {
            favorGradeModel.getUserIconState().observe(this, new Observer<UserInfoBean>() {
                @Override
                public void onChanged(@Nullable UserInfoBean userInfoBean) {
                    if (userInfoBean.getIconStatus() == -1 || userInfoBean.getIconStatus() == -2) {
                        UploadHeadDialog uploadHeadDialog = new UploadHeadDialog();
                        uploadHeadDialog.show(getSupportFragmentManager());
                        UmsAgentApiManager.onUploadHeadDialogShow(2);
                    }
                }
            });
        }
    }

    private int requestSuccCount;

    /**
     * 关闭进度条
     */
    private void dissmissNextLoadProgress() {
        // Equality rather than at-least means the dialog closes only on the third call; further
        // calls do nothing until the counter is reset.
        requestSuccCount++;
        if (requestSuccCount == MAX_REQUEST_COUNT) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // The dismiss is repeated 15 ms later as a second attempt.
            LoadingDialogUitl.dismiss();
            UIUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogUitl.dismiss();
                }
            }, 15);
        }
    }

    /**
     * Set by countSeeSpace for a first visit; it makes addWonderfulHolder start the video 300 ms
     * after loading.
     */
    private boolean isFirstEnter = false;

    /**
     * 精彩展示
     */
    private void addWonderfulHolder(GetShowTimeResponse showTimeResponse) {
        // The adapter, layout manager, snap helper and listener are built once; later responses
        // only refill mWonderfulData.
        if (mWonderfulAdapter == null) {
            mWonderfulData = new ArrayList<>();
            mWonderfulAdapter = new SpaceWonderfulAdapter(mWonderfulData, userid);
            mWonderfulManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mBinding.wonderfulRecycler.setLayoutManager(mWonderfulManager);
            mBinding.wonderfulRecycler.setAdapter(mWonderfulAdapter);
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(mBinding.wonderfulRecycler);
            mBinding.wonderfulRecycler.addOnScrollListener(new SnapPagerScrollListener(pagerSnapHelper, SnapPagerScrollListener.TYPE_ALWAYS,
                    false, new SnapPagerScrollListener.OnChangeListener() {
                @Override
                public void onSnapped(int position) {
                    // Reaching page 0 starts the video and leaving it pauses it; videoFirst keeps
                    // each change to a single message.
                    if (position == 0) {
                        if (!videoFirst) {
                            videoFirst = true;
                            startWonderfulVideo();

                        }
                    } else {
                        if (videoFirst) {
                            videoFirst = false;
                            pauseWonderfulVideo();

                        }
                    }
                    mBinding.indicator.setPosition(position);
                }
            }));
        }
        mWonderfulData.clear();
        mWonderfulData.addAll(showTimeResponse.getShowFiles());
        //视频代码
        if (showTimeResponse.getShowFiles().size() > 0) {
            // The first item of type 3 is moved to the front and the loop stops right away, so
            // removing during the for-each never advances the iterator. With no such item hasVideo
            // ends false.
            for (MultiMediaBean showFile : mWonderfulData) {
                if (showFile.getItemType() == 3) {
                    hasVideo = true;
                    videoFirst = true;
                    //把视频移到第一位
                    mWonderfulData.remove(showFile);
                    mWonderfulData.add(0, showFile);
                    break;
                } else {
                    hasVideo = false;
                }
            }
            // A trailing item of type 1 carries the avatar. Files [photo, video] end as [video,
            // photo, avatar], total 3.
            MultiMediaBean multiMediaBean = new MultiMediaBean();
            multiMediaBean.setType(1);
            if (!TextUtils.isEmpty(userIcon)) {

                multiMediaBean.setFileUrl(userIcon);
            } else {

                // Until the header supplies an icon, a class-name placeholder is stored; setData
                // swaps it for the real URL.
                multiMediaBean.setFileUrl(OtherSpaceActivity.class.getSimpleName() + "userIcon");
            }
            mWonderfulData.add(multiMediaBean);
            mWonderfulAdapter.notifyDataSetChanged();
            if (isFirstEnter) {
                UIUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        startWonderfulVideo();
                    }
                }, 300);
            }
        } else {
            hasVideo = false;
            MultiMediaBean multiMediaBean = new MultiMediaBean();
            multiMediaBean.setType(1);
            if (!TextUtils.isEmpty(userIcon)) {

                multiMediaBean.setFileUrl(userIcon);
            } else {

                multiMediaBean.setFileUrl(OtherSpaceActivity.class.getSimpleName() + "userIcon");
            }
            mWonderfulData.add(multiMediaBean);
            mWonderfulAdapter.notifyDataSetChanged();
        }
        // The indicator total includes the avatar item and always restarts at page 0.
        int total = mWonderfulData.size();
        mBinding.indicator.setTotal(total);
        mBinding.indicator.setPosition(0);
        // The video flag is stored per user through UserUtil.
        UserUtil.setHasVideo(userid, hasVideo);

    }

    private Animation translateAnimationIn;
    private Animation translateAnimationOut;

    /**
     * 初始化页面
     */
    private void setData(MySpaceHeaderResponse mySpaceHeaderResponse) {
        // A null response is ignored and a non-success response only shows its toast, so the page
        // keeps its previous data.
        if (mySpaceHeaderResponse == null) {
            return;
        }
        if (mySpaceHeaderResponse.getStatus() != SystemStatus.SUCCESS.getCode()) {
            ToolsUtil.showToast(mySpaceHeaderResponse.getToastMsg());
            return;
        }

        this.mySpaceHeaderResponse = mySpaceHeaderResponse;
        //保存打开过异性资料卡
        if (UserUtil.isMan() && mySpaceHeaderResponse.getSex() != UserUtil.getUserSex()) {
            ShareUtil.saveUserBoolean("has_enter_other_space", true);
        }

        userName = mySpaceHeaderResponse.getNickname();
        userIcon = mySpaceHeaderResponse.getUserIconUrl();
        // Name and icon are also recorded in the message inbox store.
        MessagesInboxDaoUtil.knowUser("" + userid, userName, userIcon);
        mAttentionTime = mySpaceHeaderResponse.getAttentionTime();
        setHeadData(mySpaceHeaderResponse);
        if (mBaseInfoHolder != null) {
            mBaseInfoHolder.setData(mySpaceHeaderResponse);
        }
        if (spaceDynamicTitleHolder != null) {
            spaceDynamicTitleHolder.setData(mySpaceHeaderResponse);
        }
        setDynamicData(mySpaceHeaderResponse);
        // Covers the showcase arriving before the header: the placeholder in the last item is
        // replaced once userIcon is known.
        if (!CollectionUtils.isEmpty(mWonderfulData)) {
            MultiMediaBean multiMediaBean = mWonderfulData.get(mWonderfulData.size() - 1);
            if ((OtherSpaceActivity.class.getSimpleName() + "userIcon").equals(multiMediaBean.getFileUrl())) {
                multiMediaBean.setFileUrl(userIcon);
                mWonderfulAdapter.notifyItemChanged(mWonderfulData.size() - 1);
            }
        }

        // Covers the bottom response arriving first: sex and follow state are patched now.
        if (bottomResponse != null && mBottomHolder != null) {
            bottomResponse.setSex(mySpaceHeaderResponse.getSex());
            bottomResponse.setFollowed(!otherSpaceModel.isUnFollowed());
            mBottomHolder.setData(bottomResponse);
        }
        //异性、非客服且有点赞窗口时才显示点赞入口
        boolean likeNotShow = !(mySpaceHeaderResponse.getWindowType() != -1 && UserUtil.getUserSex() != mySpaceHeaderResponse.getSex() && !UserUtil.isInConstantMap(userid));
        if (ToolsUtil.isDebug() && !UserUtil.isInConstantMap(userid) && UserUtil.getUserSex() != mySpaceHeaderResponse.getSex()) {
            likeNotShow = false;
        }
        if (likeNotShow) {
            mBinding.likeAnim.setVisibility(View.GONE);
            mBinding.likeStatic.setVisibility(View.GONE);
        } else {
            setLikeStatus(mySpaceHeaderResponse.getWindowType() > 0);
        }
    }

    /**
     * 异性空间喜欢按钮状态
     */
    private void setLikeStatus(boolean show) {
        // The animated button is reset to its first frame; the notify tip appears once per user
        // preference and bounces from 10 to -30 px every 500 ms in reverse until liked or
        // destroyed.
        if (show) {


            mBinding.likeAnim.setVisibility(View.VISIBLE);
            mBinding.likeAnim.setFrame((int) mBinding.likeAnim.getMinFrame());
            mBinding.likeStatic.setVisibility(View.GONE);
            if (ShareUtil.getUserBoolean("SHOW_SPACE_LIKE_NOTIFY", true)) {
                mBinding.likeNotifyTip.setVisibility(View.VISIBLE);
                ShareUtil.saveUserBoolean("SHOW_SPACE_LIKE_NOTIFY", false);
                mLikeNotifyAnim = ObjectAnimator.ofFloat(mBinding.likeNotifyTip, "translationY", 10, -30);
                mLikeNotifyAnim.setInterpolator(new LinearInterpolator());
                mLikeNotifyAnim.setRepeatCount(ValueAnimator.INFINITE);
                mLikeNotifyAnim.setRepeatMode(ValueAnimator.REVERSE);
                mLikeNotifyAnim.setDuration(500);
                mLikeNotifyAnim.start();
            }
        } else {
            mBinding.likeAnim.setVisibility(View.GONE);
            mBinding.likeStatic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the list the id and welcome and creation data, then starts its fetch; getNetData runs
     * after the setters so it sees the new values.
     */
    private void setDynamicData(MySpaceHeaderResponse mySpaceHeaderResponse) {
        DynamicListFragment dynamicListFragment = getDynamicFragment();
        if (dynamicListFragment != null) {
            dynamicListFragment.setUserId(userid);
            dynamicListFragment.setWelComeContent(mySpaceHeaderResponse.getWelComeContent());
            dynamicListFragment.setCreateTime(mySpaceHeaderResponse.getCreateTime());
            dynamicListFragment.setCreateTimeView(mySpaceHeaderResponse.getCreateTimeView());
            dynamicListFragment.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (mDownScroll) {
                            UmsAgentApiManager.onSpaceScrollDown(2);
                        } else {
                            UmsAgentApiManager.onSpaceScrollUp(2);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dy above 0 is logged as an upward scroll; dy of 0 or below counts as
                    // downward.
                    mDownScroll = dy > 0 ? false : true;
                }
            });
            dynamicListFragment.getNetData();
        }

    }

    /**
     * 初始化上方资料和头像
     */
    private void setHeadData(MySpaceHeaderResponse mySpaceHeaderResponse) {
        mBinding.nicknameText.setText(mySpaceHeaderResponse.getNickname());
        BeautyUsersProvider.getInstance().setNickNameWithTag(mBinding.nicknameText, mySpaceHeaderResponse.getUserId(), mySpaceHeaderResponse.getNickname());
        mBinding.titleNickname.setText(mySpaceHeaderResponse.getNickname());
        // Sex 0 gets the boy icon and text, any other value the girl ones.
        mBinding.sexAgeText.setCompoundDrawablesWithIntrinsicBounds(mySpaceHeaderResponse.getSex() == 0 ? R.mipmap.iv_square_list_sex_boy : R.mipmap.iv_square_list_sex_girl, 0, 0, 0);
        mBinding.sexAgeText.setText((mySpaceHeaderResponse.getSex() == 0 ? "男" : "女") + " " + mySpaceHeaderResponse.getAge() + "岁");
        // The placeholder avatar follows the viewer's sex, not the target's.
        ImageLoaderManager.getInstance().loadImage(this, mySpaceHeaderResponse.getUserIconUrl(), mBinding.avatarView, UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default, UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
        if (mySpaceHeaderResponse != null && mySpaceHeaderResponse.getAuthListView() != null) {
            // Only the first auth entry of type 2 decides the icon, shown when its status is "1";
            // if no such entry exists the icon's visibility is left as it was.
            for (MyCertificationListBean.AuthDetailViewListBean authDetailViewListBean : mySpaceHeaderResponse.getAuthListView().getAuthDetailViewList()) {
                if (authDetailViewListBean.getType() == 2) {
                    mBinding.authIcon.setVisibility("1".equals(authDetailViewListBean.getStatus()) ? View.VISIBLE : View.GONE);
                    break;
                }
            }
        } else {
            mBinding.authIcon.setVisibility(View.GONE);
        }
        mBinding.vipIcon.setVisibility(mySpaceHeaderResponse.getVipLevel() > 0 ? View.VISIBLE : View.GONE);
        // Ids in the constant map always get the official badge, overriding the VIP check above.
        if (UserUtil.isInConstantMap(userid)) {
            mBinding.vipIcon.setVisibility(View.VISIBLE);
            mBinding.vipIcon.setImageResource(R.mipmap.icon_msg_official);
        }

        //----位置和距离
        String location;
        String distance;
        // A cached provider entry wins; otherwise UserUtil.getLocation() and the header's distance
        // are used, and the distance is cached for later.
        ArrivalResponse.LocationListBean locationBean = SystemUserLocProvider.getInstance().getUserLocationInfo(String.valueOf(userid));
        if (locationBean != null) {
            location = locationBean.getLocation();
            distance = SystemUserLocProvider.getInstance().getUserDistance(String.valueOf(userid));
        } else {
            location = UserUtil.getLocation();
            distance = mySpaceHeaderResponse.getDistance();
            SystemUserLocProvider.getInstance().putUserDistance(String.valueOf(userid), distance);
        }


        // Location needs the provider switch and non-empty text; distance also needs a per-user
        // switch, and the location width narrows from 220 dp to 135 dp to make room for it.
        if (SystemUserLocProvider.getInstance().isShowLocation() && !TextUtils.isEmpty(location)) {
            mBinding.locationText.setVisibility(View.VISIBLE);
            mBinding.distanceText.setVisibility(View.VISIBLE);
            mBinding.locationText.setText(location);
            if (SystemUserLocProvider.getInstance().isShowDistance(String.valueOf(userid)) && !TextUtils.isEmpty(distance)) {
                mBinding.locationText.setMaxWidth(UIUtils.dpToPx(135));
                mBinding.distanceText.setText(distance);
            } else {
                mBinding.distanceText.setVisibility(View.GONE);
                mBinding.locationText.setMaxWidth(UIUtils.dpToPx(220));
            }
        } else {
            mBinding.locationText.setVisibility(View.GONE);
            mBinding.distanceText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mySpaceHeaderResponse.getSignature())) {
            mBinding.signatureText.setVisibility(View.VISIBLE);
            mBinding.signatureText.setText(mySpaceHeaderResponse.getSignature());
        } else {
            mBinding.signatureText.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendGiftEvent giftEvent) {
        // A sent gift sets the chat status to 2, so the next chatClick opens the chat instead of
        // the gift dialog.
        if (bottomResponse != null) {
            bottomResponse.setChatBtnStatus(2);
            if (mBottomHolder != null) {
                mBottomHolder.setData(bottomResponse);
            }
        }

        // The confirmation dialog is skipped while the page is stopped, because events still
        // arrive then.
        if (!hasRunOnStop) {
            GiftSendedDialog newInstance = GiftSendedDialog.newInstance(giftEvent.getGiftBean().getGiftImg());
            newInstance.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ToolsUtil.showToast("礼物已送达，等等她的回复吧～");
                }
            });
            newInstance.show(getSupportFragmentManager());


        }
    }

    /**
     * 刷新暗恋
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshShadow(ScenarioMatchSucessEvent event) {
        // Reloads both the header and the bottom buttons.
        if (otherSpaceModel != null) {
            otherSpaceModel.othersZone(userid, mSource);
            otherSpaceModel.othersZoneBtnStatusResponse(userid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAttention(RefreshSpaceEvent event) {
        // Reloads only the header; attention() posts this event after a follow succeeds.
        if (otherSpaceModel != null) {
            otherSpaceModel.othersZone(userid, mSource);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a guide controller is held, then the follow prompt may consume it.
        if (mController != null) {
            return;
        }
        if (oneToOneController != null) {
            return;
        }
        if (judgeShowAttentionDialog()) return;
        super.onBackPressed();
    }

    private boolean judgeShowAttentionDialog() {
        // A man who is not following gets the prompt once the stay exceeds mAttentionTime: with
        // 30000 ms and a 45 s stay it shows. Declining finishes the page, while following keeps it
        // open. A null dialog still consumes the back press.
        if (UserUtil.isMan() && otherSpaceModel.isUnFollowed() && mAttentionTime != 0L && System.currentTimeMillis() - mEnterTime > mAttentionTime) {

            String content = "关注她会提升好感，主动开启\n你们的故事吧！";
            Bundle bundle = ContentDialog.buildTwoButtonArgs("提示", ContentDialog.CONTENT_MODEL_PLAIN, content, "不感兴趣", "关注");
            final ContentDialog contentDialog = ContentDialog.newInstance(bundle);
            if (contentDialog == null) {
                return true;
            }
            contentDialog.setDialogModelTwoClickListener(new DialogModelTwoClickListener() {
                @Override
                public void leftButtonClick() {
                    finish();
                    contentDialog.dismiss();
                }

                @Override
                public void rightButtonClick() {
                    UmsAgentApiManager.onAttentionDialogConfirm();
                    attention();
                    contentDialog.dismiss();
                }
            });
            contentDialog.show(getSupportFragmentManager());
            UmsAgentApiManager.onAttentionDialogShow();
            return true;
        }
        return false;
    }

    private void attention() {
        if (mySpaceHeaderResponse == null) {
            return;
        }
        // Only relationship 0 or 3 sends a follow; other values do nothing. The upload prompt is
        // shown without waiting for the follow reply.
        if (mySpaceHeaderResponse.getRelationship() == 0 || mySpaceHeaderResponse.getRelationship() == 3) {
            UmsAgentApiManager.onFollow("3", "" + userid);
            followedModel.follow("" + userid, 1).observe(this, new Observer<BaseResponse>() {
                @Override
                public void onChanged(@Nullable BaseResponse response) {
                    EventBus.getDefault().post(new RefreshRelationshipEvent(userid, 1));
                    ShareUtil.saveUserBoolean("SPACE_HAS_CLICKCLOSE_OR_ATTENTION", true);
                    EventBus.getDefault().post(new RefreshSpaceEvent());
                }
            });
            showInterceptUploadDialog();
        }
    }

    /**
     * Offers avatar upload to a man whose icon status is -1 or -2; confirming opens the upload
     * page.
     */
    private void showInterceptUploadDialog() {
        if (UserUtil.isMan()) {
            favorGradeModel.getUserIconState().observe(this, new Observer<UserInfoBean>() {
                @Override
                public void onChanged(@Nullable UserInfoBean userInfoBean) {
                    if (userInfoBean.getIconStatus() == -1 || userInfoBean.getIconStatus() == -2) {
                        ContentOneButtonDialog fastReplyTipDialog = ContentOneButtonDialog.newInstance(ContentOneButtonDialog.createArgs("关注成功", "立即上传", ""));

                        fastReplyTipDialog.setSpannableText(new SpanUtils()
                                .append("有头像的小哥哥，更容易")
                                .append("引起对方的注意").setForegroundColor(Color.parseColor("#E3618A"))
                                .append("\n")
                                .append("哟~").
                                        create());
                        fastReplyTipDialog.setPersistent(true);
                        fastReplyTipDialog.setDialogListener(new CommonDialogListener() {
                            @Override
                            public void onCancel(DialogFragment dialogFragment) {
                                dialogFragment.dismiss();
                            }

                            @Override
                            public void onConfirm(DialogFragment dialogFragment) {
                                SettingUploadHeadActivity.openActivity(OtherSpaceActivity.this, SettingUploadHeadActivity.FOCUS);
                                UmsAgentApiManager.onUploadHeadDialogClick(4);
                                dialogFragment.dismiss();
                            }
                        });
                        fastReplyTipDialog.setGravity(Gravity.CENTER);
                        fastReplyTipDialog.setCloseVisible(true);
                        fastReplyTipDialog.show(getSupportFragmentManager());
                        UmsAgentApiManager.onUploadHeadDialogShow(4);
                    }
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        // Ids registered in initEvents without a case here do nothing when clicked.
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_avatar:
                toBigImage();
                break;
            case R.id.iv_menu:
                showMenu();
                break;
            case R.id.iv_like:
            case R.id.iv_like_pop:
                likeYou();
                break;
        }
    }

    private void showMenu() {
        // The menu is created once and given the current report status each time it opens.
        if (mPopupMenu == null) {
            mPopupMenu = new PopupMenuSpace(this);
            mPopupMenu.setOnItemClickListener(new PopupMenuSpace.OnItemClickListener() {
                @Override
                public void onClickReport() {
                    goReport();
                }

            });
        }
        mPopupMenu.setReportStatus(mReportStatus);
        mPopupMenu.showLocation(mBinding.menuButton);
    }

    /**
     * 去举报
     */
    private void goReport() {
        mPopupMenu.setReportStatus(mReportStatus);
        // 1 opens the report page; 0 and 2 show the server message or a fallback text; any other
        // value does nothing.
        switch (mReportStatus) {
            case 0:
                ToolsUtil.showToast(reportBean != null ? reportBean.getReportMsg() : "举报已提交");
                break;
            case 1:
                ReportActivity.openActivity(this, String.valueOf(userid), 1);
                break;
            case 2:
                ToolsUtil.showToast(reportBean != null ? reportBean.getReportMsg() : "已达今日举报次数上限");
                break;
        }
    }

    /**
     * 查看大图
     */
    private void toBigImage() {
        // Shows userIcon as a one-image list, which stays unset until the header arrives.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(userIcon);
        BigPhotoShowActivity.openActivity(this, imageUrls, 0, String.valueOf(userid));
        UmsAgentApiManager.onEvent("xqClickViewHeadPortrait");
    }

    /**
     * 点击了爱心，喜欢你
     */
    private void likeYou() {
        // Ignored without a header or when windowType is 0. The animation plays before the reply,
        // and a reply sets windowType to 0 locally, so repeat taps return early.
        if (mySpaceHeaderResponse == null || mySpaceHeaderResponse.getWindowType() == 0) {
            return;
        }
        mBinding.likeAnim.playAnimation();
        otherSpaceModel.setFavorChoose(userid).observe(this, new Observer<FavorGradeSetScoreResponse>() {
            @Override
            public void onChanged(@Nullable FavorGradeSetScoreResponse favorGradeSetScoreResponse) {
                if (favorGradeSetScoreResponse != null) {
                    MessageChatHandler.handleChats(favorGradeSetScoreResponse.getChatList());
                    mySpaceHeaderResponse.setWindowType(0);
                    setLikeStatus(false);
                    if (!UserUtil.isMan()) {//女生
                        EventBus.getDefault().post(new GirlClickLikeEvent());//喜欢更新
                    }
                    // After a like is recorded, the bingo request decides whether the one-to-one
                    // dialog appears.
                    otherSpaceModel.bingo("" + userid).observe(OtherSpaceActivity.this, new Observer<BingoResponse>() {
                        @Override
                        public void onChanged(@Nullable BingoResponse bingoResponse) {
                            show1v1Dialog(bingoResponse);
                        }
                    });
                    //招呼列表
                    EventBus.getDefault().post(new LikeYouEvent("" + userid, 2));
                    if (!TextUtils.isEmpty(favorGradeSetScoreResponse.getTips())) {
                        ToolsUtil.showToast(favorGradeSetScoreResponse.getTips());
                    }
                }
            }
        });
        if (mBinding.likeNotifyTip.getVisibility() == View.VISIBLE) {
            mBinding.likeNotifyTip.setVisibility(View.GONE);
            if (mLikeNotifyAnim != null) {
                mLikeNotifyAnim.cancel();
                mLikeNotifyAnim = null;
            }
        }
    }

    private void show1v1Dialog(BingoResponse bingoResponse) {
        // Nothing shows without a bingo response carrying the target user's info.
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
        // Window type 2 is fixed for dialogs opened from this page.
        favorCardLikeBean.setWindowType(2);
        favorCardLikeBean.setTemptationOfMindImg(bingoResponse.getTemptationOfMindImg());
        LikeOneVSOneGuideDialog
                .newInstance(favorCardLikeBean).show(getSupportFragmentManager());
    }

    /**
     * 成功举报 更新举报界面状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportStatsEvent(ReportStatsEvent event) {
        // Keeps the same state as the report-status observer, so the menu shows the new status on
        // its next opening.
        reportBean = event.report;
        mReportStatus = reportBean.getReportStatus();
        if (mPopupMenu != null) {
            mPopupMenu.setReportStatus(reportBean.getReportStatus());
        }
    }

    @Override
    public void onOne2OneClick() {
        // Ignored until the bottom-button response has arrived.
        if (bottomResponse == null) {
            return;
        }
        UmsAgentApiManager.onSpaceOne2OneClick("" + userid);
        onPlayClick(bottomResponse.getOne2oneBtnStatus());

    }

    public void onPlayClick(int btnStatus) {
        String userId;
        // Acts only for a man and button status 1 or 3. A non-VIP with pageLimit 2 gets two fast
        // QA entries; on the third click pageLimit is 0 and the VIP page opens.
        if ((btnStatus == 1 || btnStatus == 3) && UserUtil.isMan()) {
            UmsAgentApiManager.onEvent("xq100QACallClick");
            if (mySpaceHeaderResponse == null) {
                return;
            }
            userId = "" + userid;
            if (!UserUtil.isVip() && Constant.pageLimit == 0) {
                openVip();
            } else {
                Constant.pageLimit--;
                ShareUtil.saveBoolean("IMMERSION_SPACE_ONE_TO_ONE_GUIDE", true);
                FastQaActivity.openActivity(this, userId, userName, userIcon, REQUESTCODE_FASR_QA, FastQaActivity.SOURCE_OTHER_SPACE, bottomResponse.getTemptationOfMindImg(), mySpaceHeaderResponse.getAge());
            }
        }
    }

    private void openVip() {
        // The first interception sets the guide text and clears its flag; later ones show a toast
        // instead. Both open the VIP page.
        if (ShareUtil.getUserBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE", true)) {
            Constant.nickname = Constant.sessionText;
            ShareUtil.saveUserBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE", false);
        } else {
            Constant.nickname = "";
            ToolsUtil.showToast("开通会员，无限畅玩");
        }
        PayInterceptH5Activity.openVIP(this, 10);
    }

    @Override
    public void chatClick() {
        // The click is logged before the null check, so it counts even before the buttons load.
        UmsAgentApiManager.onSpaceChatClick("" + userid);
        if (bottomResponse == null) {
            return;
        }
        // 0 does nothing, 2 opens the chat, and 1 or any other value opens the gift dialog.
        switch (bottomResponse.getChatBtnStatus()) {
            case 0:
                break;
            case 1:
                showGiftDialog();
                break;
            case 2:
                gotoChat();
                break;
            default:
                showGiftDialog();
                break;
        }
    }

    private void showGiftDialog() {
        GiftDialog dialog = GiftDialog.newInstant(GiftDialog.SOURCE_OTHER_SPACE, "" + userid);
        // Checks isAdded before show to avoid adding the dialog twice.
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager());
        }
    }

    private void gotoChat() {
        if (mySpaceHeaderResponse != null) {
            ChatActivity.openActivity(this, 0, "" + userid, mySpaceHeaderResponse.getNickname(), mySpaceHeaderResponse.getUserIconUrl());
            UmsAgentApiManager.onGotoChat("2");
        }
    }

    /**
     * 送礼
     */
    private void gotoChatActivitySendGift() {
        // Opens the chat with extra arguments for sending a gift and logs it as "1", where
        // gotoChat logs "2".
        if (mySpaceHeaderResponse != null) {
            ChatActivity.openActivity(this, 0, "" + userid, mySpaceHeaderResponse.getNickname(), mySpaceHeaderResponse.getUserIconUrl(), true, 1);
            UmsAgentApiManager.onGotoChat("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWonderful(UploadWonderfulEvent findEvent) {
        // The refetched showcase passes through the showcase observer, which also calls
        // dissmissNextLoadProgress.
        if (showTimeModel != null) {
            showTimeModel.getShowTime(userid);
        }
    }

    @Override
    public void followClick() {
        // Logs the click, then follows through attention(), which acts only for relationship 0 or
        // 3.
        UmsAgentApiManager.onSpaceFollowClick("" + userid);
        attention();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFastBlindDate(FastBlindDateDoneEvent event) {
        // Reacts only when the event's uid matches the displayed user, then reloads the header and
        // buttons.
        if (String.valueOf(userid).equals(event.uid) && otherSpaceModel != null) {
            otherSpaceModel.othersZone(userid, mSource);
            otherSpaceModel.othersZoneBtnStatusResponse(userid);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_other_person_space;
    }

}
