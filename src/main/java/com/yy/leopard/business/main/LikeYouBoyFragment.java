/*
 * Shows a swipeable stack of user cards fetched page by page from FavorGradeModel and lets the
 * user like, say hi to or skip the top card with buttons or swipes. favorCardBeans backs the
 * adapter, while localFavorCardBeans holds the same cards but loses its head each time a card
 * leaves the stack, so its index 0 tracks the card on top. When no cards are left, a countdown
 * panel appears if the response carried a positive remaining time, and the empty panel appears
 * otherwise. When the countdown finishes, the list is requested again or the request is marked as
 * pending. The top card's muted looping video plays only while the fragment is both visible and
 * resumed, and EventBus events update the like, avatar and dialog state.
 */
package com.yy.leopard.business.main;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.dalmerel.common.util.CollectionUtils;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.InterceptUpLoadHeadUtil;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dialog.One2OneInvitedDialog;
import com.yy.leopard.business.msg.chat.bean.InvitedPopupBean;
import com.yy.leopard.business.msg.favor.FavorCardLikeBean;
import com.yy.leopard.business.msg.favor.FavorGradeModel;
import com.yy.leopard.business.msg.favor.FavorLikeYouBoyCardAdapter;
import com.yy.leopard.business.msg.favor.ShowCoseEvent;
import com.yy.leopard.business.msg.favor.ShowCoseRedEvent;
import com.yy.leopard.business.msg.favor.response.FavorCardListResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.msg.favor.response.UserInfoBean;
import com.yy.leopard.business.msg.favor.swpie.SwipeStack;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.pay.RefreshUserDataEvent;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.dialog.LikeOneVSOneGuideDialog;
import com.yy.leopard.business.space.dialog.UploadHeadPortraitDialog;
import com.yy.leopard.business.space.event.LikeYouEvent;
import com.yy.leopard.business.user.response.InterceptResponse;
import com.yy.leopard.databinding.FragmentLikeYouBinding;
import com.yy.leopard.event.PlayVideoEvent;
import com.yy.leopard.event.SetUserIconStateEvent;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.util.util.DateTimeUtils;
import com.yy.util.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikeYouBoyFragment extends BaseFragment<FragmentLikeYouBinding>
        implements IPlayer.OnRenderingStartListener {

    /**
     * Milliseconds compared in isClick; a tap that comes within 700 ms of the last accepted tap is
     * dropped.
     */
    private static final int MIN_CLICK_DELAY_TIME = 700;

    private FavorLikeYouBoyCardAdapter adapter;
    /**
     * Cursor sent with every list request; it is replaced from the response only when that
     * response contains users.
     */
    private long lastDataTime = 0;
    /**
     * Set by timeFinish to the top card's user id so the next response keeps that card in front;
     * saveTodayData clears it again.
     */
    private String currentShowUserId = "";
    private CountDownTimer timer;
    /**
     * Last non-null list response; the guide text, the 1v1 dialog texts and the avatar popup
     * thresholds are read from it.
     */
    private FavorCardListResponse mCardList;
    /**
     * Set when the countdown ends while this screen is not in front; requestWaitFavorListData
     * consumes it.
     */
    private boolean isWaitRequest = false;
    /**
     * True from timerStart until the countdown finishes or timerCancel runs; it decides between
     * the countdown panel and the empty panel.
     */
    private boolean isTimer = false;
    private long lastClickTime = 0;
    private AliTextureVideoView currentVideoView;
    /**
     * Guards changeVideoUI so the same card is not bound twice; stopPlayVideo and pausing reset
     * it.
     */
    private boolean isStartPlay;
    /**
     * Set while the 1v1 guide dialog is up; changeVideoUI binds the video but does not start it
     * until PlayVideoEvent clears this.
     */
    private boolean isShow1v1Dialog = false;
    private FavorGradeModel model;
    private MainModel mainModel;
    /**
     * Backing list of the adapter; new pages are appended to it and it is only cleared in
     * saveTodayData.
     */
    private List<FavorCardLikeBean> favorCardBeans = new ArrayList<>();
    /**
     * Mirror of the visible cards whose first element is removed in surplus when a card is swiped
     * off, so get(0) is the current top card.
     */
    private List<FavorCardLikeBean> localFavorCardBeans = new ArrayList<>();
    private View topVideoParent;
    private String currentVideoUrl;
    /**
     * 0 means no avatar and 1 means one is set; it comes from the list response, the icon-state
     * observer or SetUserIconStateEvent.
     */
    private int isHaveHead;
    /**
     * Count of cards swiped away without an avatar, loaded at start and saved in onDestroy;
     * showUploadHeadPortraitDialog compares it with the server's popup thresholds.
     */
    private int noHeadbrowseNumber;
    /**
     * 点赞拦截
     */
    private boolean canLikeIntercept = false;
    private Controller mController;
    /**
     * User ids received through LikeYouEvent; a like for a card whose id is in here is not sent
     * again.
     */
    private List<String> likedUids;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_like_you;
    }

    @Override
    public void initViews() {
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        noHeadbrowseNumber = InterceptUpLoadHeadUtil.getDayBrowseSize();
        // This first adapter wraps the same favorCardBeans list that later pages fill; each
        // non-empty response replaces it with a new adapter.
        adapter = new FavorLikeYouBoyCardAdapter(getActivity(), favorCardBeans);
        mBinding.swipeStack.setAdapter(adapter);
        mBinding.layoutFavorEmpy.tvEmptyTip.setText(UserUtil.isMan() ? "看看更多想聊天的女生吧" : "看看更多想聊天的男生吧");
        mBinding.layoutFavorEmpy.tvLoadMore.setText("加载更多");
        mBinding.layoutFavorTimer.tvMore.setText(UserUtil.isMan() ? "看更多女生" : "看更多男生");

        if (UIUtils.hasNavigationBar(getActivity()) || UIUtils.isHuaweiNavigationBarShown(getActivity())) {
            UIUtils.setViewMargins(mBinding.ivFavorNext, 0, UIUtils.dpToPx(370), 0, 0);
        }
        mBinding.swipeStack.setViewSpacing(0);

        // The button is fixed at 73 dp square, 489 dp from the top and 83 dp from the start edge;
        // bottomToBottom 0 is the parent id in ConstraintLayout.
        ConstraintLayout.LayoutParams cardViewLayoutParams = (ConstraintLayout.LayoutParams) mBinding.ivFavorNext.getLayoutParams();
        cardViewLayoutParams.width = UIUtils.dpToPx(73);
        cardViewLayoutParams.height = UIUtils.dpToPx(73);
        cardViewLayoutParams.topMargin = UIUtils.dpToPx(489);
        cardViewLayoutParams.setMarginStart(UIUtils.dpToPx(83));
        cardViewLayoutParams.bottomToBottom = 0;
        mBinding.ivFavorNext.setLayoutParams(cardViewLayoutParams);


        ConstraintLayout.LayoutParams ivCardLayoutParams = (ConstraintLayout.LayoutParams) mBinding.ivFavorHi.getLayoutParams();
        ivCardLayoutParams.width = UIUtils.dpToPx(73);
        ivCardLayoutParams.height = UIUtils.dpToPx(73);
        ivCardLayoutParams.topMargin = UIUtils.dpToPx(489);
        ivCardLayoutParams.setMarginEnd(UIUtils.dpToPx(83));
        mBinding.ivFavorHi.setLayoutParams(ivCardLayoutParams);


        ConstraintLayout.LayoutParams irClickHappyLayoutParams = (ConstraintLayout.LayoutParams) mBinding.ivFavorLike.getLayoutParams();
        irClickHappyLayoutParams.width = UIUtils.dpToPx(73);
        irClickHappyLayoutParams.height = UIUtils.dpToPx(73);
        irClickHappyLayoutParams.setMarginEnd(UIUtils.dpToPx(83));
        irClickHappyLayoutParams.topMargin = UIUtils.dpToPx(489);
        mBinding.ivFavorLike.setLayoutParams(irClickHappyLayoutParams);


        ConstraintLayout.LayoutParams ivSayHiLayoutParams = (ConstraintLayout.LayoutParams) mBinding.ivFavorHi.getLayoutParams();
        ivSayHiLayoutParams.width = UIUtils.dpToPx(73);
        ivSayHiLayoutParams.height = UIUtils.dpToPx(73);
        ivSayHiLayoutParams.setMarginEnd(UIUtils.dpToPx(83));
        ivSayHiLayoutParams.topMargin = UIUtils.dpToPx(489);
        mBinding.ivFavorHi.setLayoutParams(ivSayHiLayoutParams);
        likedUids = new ArrayList<>();

    }

    @Override
    public void initEvents() {
        mBinding.swipeStack.setSwipeProgressListener(new SwipeStack.SwipeProgressListener() {
            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeProgress(int position, float progress) {
                // The top card is the last child of the stack.
                View topPhotoView = mBinding.swipeStack.getChildAt(mBinding.swipeStack.getChildCount() - 1);
                if (topPhotoView != null) {
                    View llSwipeView;
                    // A negative progress means a left swipe and lights the next badge; a positive
                    // progress lights the hi badge for card type -1 and the like badge otherwise.
                    if (progress < 0) {
                        llSwipeView = topPhotoView.findViewById(R.id.iv_favor_next);
                    } else {
                        //跳过你或心动
                        if (!CollectionUtils.isEmpty(localFavorCardBeans) && localFavorCardBeans.get(0).getCardType() == -1) {
                            llSwipeView = topPhotoView.findViewById(R.id.iv_favor_hi);
                        } else {
                            //心动
                            llSwipeView = topPhotoView.findViewById(R.id.iv_favor_like);
                        }
                    }
                    if (llSwipeView != null) {
                        // Alpha grows ten times faster than progress and is capped at full:
                        // progress 0.05 gives 0.5, so alpha 127, and from |progress| 0.1 the badge
                        // is opaque.
                        llSwipeView.getBackground().mutate().setAlpha((int) (255 * Math.min(Math.abs(progress) * 10f, 1f)));
                    }
                }
            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });

        // Watch for gestures or events on the Stack to execute little transitions
        mBinding.swipeStack.setListener(new SwipeStack.SwipeStackListener() {
            @Override
            public void onViewSwipedToLeft(int position) {
                // Drops the departed card from localFavorCardBeans and moves video playback to the
                // next card.
                surplus();
            }

            @Override
            public void onViewSwipedToRight(int position) {
                // Runs before surplus so the dialog still reads the card that was just swiped as
                // localFavorCardBeans.get(0).
                showUploadHeadPortraitDialog();
                surplus();
            }

            @Override
            public void onStackEmpty() {
                // The stack has no card left, so the countdown panel is shown while the timer runs
                // and the empty panel otherwise.
                if (isTimer) {
                    //倒计时中
                    showTimer(true);
                } else {
                    //无数据
                    empty(true);
                }
            }
        });
        mBinding.ivFavorLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-VIP user with the intercept flag set is sent to the VIP page; no like is
                // sent and the card stays in place.
                if (!UserUtil.isVip() && canLikeIntercept) {
                    PayInterceptH5Activity.openVIP(getActivity(), 14);
                    return;
                }
                // Reads the top card before nextAction swipes it away; if that card has a window
                // type, the dialog also holds off video playback.
                show1v1Dialog();

                // Sends the like with direction 1 and swipes the card out to the right.
                nextAction(true, 1);
                buriedPoint();
            }


        });
        mBinding.ivFavorHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The say-hi path reports the card through setDealNewUser(1) instead of a like and
                // also swipes it right.
                nextAction(false, 1);
            }
        });

        mBinding.ivFavorNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card that is not a welcome card goes through the like request with direction
                // 0; a welcome card goes through setDealNewUser(0); both swipe left.
                if (!CollectionUtils.isEmpty(localFavorCardBeans)) {
                    if (!localFavorCardBeans.get(0).isShowWelcome()) {
                        nextAction(true, 0);
                    } else {
                        nextAction(false, 0);
                    }
                }
            }
        });

        mBinding.layoutFavorEmpy.tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests again with the current cursor, so the response handling decides between
                // cards, countdown and empty panel.
                requestFavorListData();
            }
        });

        mBinding.layoutFavorTimer.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this fragment is hosted by LikeYouBoyActivity, that activity is closed
                // before the tab-switch event is posted.
                if (getActivity() != null && getActivity() instanceof LikeYouBoyActivity) {
                    ((LikeYouBoyActivity) getActivity()).finish();
                }
                EventBus.getDefault().post(new ShowCoseEvent(TabMainFragment.TAB_COSE));
                UmsAgentApiManager.reportTimerMoreClick();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Guide, registration state and icon status only need refreshing when the page becomes
        // visible.
        if (isVisibleToUser) {
            showGuide();
            updateRegisteredState();
            requestIconStatus();
        }
        // Runs for both values so the video starts when the page is shown and pauses when it is
        // hidden.
        setVideoState();
    }

    @Override
    public void onResume() {
        super.onResume();
        setVideoState();
    }


    @Override
    public void onPause() {
        super.onPause();
        setVideoState();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Persists the browse counter so the avatar popup thresholds carry over to the next time
        // this screen is created.
        InterceptUpLoadHeadUtil.saveDayBrowseSize(noHeadbrowseNumber);
        stopPlayVideo();

        super.onDestroy();
        // Stops the countdown so its onFinish no longer issues requests after the fragment is
        // gone.
        timerCancel();
    }

    /**
     * isTimer is reset only when a timer exists; with no timer it is already false.
     */
    private void timerCancel() {
        if (this.timer != null) {
            this.timer.cancel();
            isTimer = false;
        }
    }

    /**
     * Releases the player and forgets the view, so the next changeVideoUI binds the current top
     * card again.
     */
    private void stopPlayVideo() {
        if (currentVideoView != null) {
            currentVideoView.releasePlayer();
            currentVideoView = null;
            currentVideoUrl = "";
        }
        isStartPlay = false;
    }


    private void setVideoState() {
        try {
            // Playback needs both the visible hint and the resumed state; if either is missing, a
            // bound video is paused and isStartPlay is reset so it can restart later.
            if (getUserVisibleHint() && isResumed()) {
                changeVideoUI(mBinding.swipeStack.getTopView());
            } else {
                //界面不可见时暂停
                if (currentVideoView != null) {
                    isStartPlay = false;
                    currentVideoView.pause();
                }
            }
        } catch (Exception e) {
            // Any exception here is printed and swallowed so the lifecycle callbacks that call
            // this method do not fail.
            e.printStackTrace();
        }
    }

    /**
     * 刷新ui
     */
    private void changeVideoUI(View swipeView) {
        // Returns without doing anything when there is no adapter or view, when a video is already
        // started, or when there are no cards.
        if (adapter == null) {
            return;
        }
        if (swipeView == null) {
            return;
        }
        if (isStartPlay) {
            return;
        }

        if (localFavorCardBeans.size() <= 0) {
            return;
        }
        if (getUserVisibleHint() && isResumed()) {
            FavorCardLikeBean bean = localFavorCardBeans.get(0);
            // Only card type 0 whose media item has type 3 gets a video; every other card returns
            // here.
            if (bean.getCardType() != 0) {
                return;
            }
            MultiMediaBean videoBean = bean.getVideoUgcView();
            if (videoBean == null || videoBean.getType() != 3) {
                return;
            }
            topVideoParent = swipeView.findViewById(R.id.favor_like_ll_video);
            currentVideoUrl = videoBean.getFileUrl();
            currentVideoView = swipeView.findViewById(R.id.favor_like_video);
            currentVideoView.setMute(true);
            currentVideoView.setLooping(true);
            // The video container is kept transparent until the first frame is rendered;
            // onRenderingStart then fades it in.
            topVideoParent.setAlpha(0);
            currentVideoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

            // isStartPlay is set before starting so repeated calls are ignored; while the 1v1
            // dialog is open it stays false so PlayVideoEvent can retry.
            if (!isShow1v1Dialog) {
                isStartPlay = true;

                // A player that can already start is shown and resumed at once; otherwise the
                // source is loaded and visibility waits for the rendering callback.
                if (currentVideoView.isCanStart()) {
                    topVideoParent.setAlpha(1);
                    currentVideoView.start();
                } else {
                    topVideoParent.setAlpha(0);
                    currentVideoView.setOnRenderingStartListener(this);
                    currentVideoView.setDataSource(currentVideoUrl, true, true);
                }
            }
        }
    }

    private void showGuide() {
        // The guide is only for male users, needs at least one card, and is skipped once the
        // MAN_LIKE_GUIDE preference is false.
        if (!UserUtil.isMan() || mBinding == null || CollectionUtils.isEmpty(localFavorCardBeans)) {
            return;
        }
        boolean manLikeGuide = ShareUtil.getUserBoolean("MAN_LIKE_GUIDE", true);
        if (!manLikeGuide) {
            return;
        }

        View makeLikeView = mBinding.ivFavorLike;
        if (makeLikeView == null || makeLikeView.getVisibility() != View.VISIBLE) {
            return;
        }

        HighlightOptions lightModel = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the highlighted like button closes the guide; onRemoved then
                        // clears mController.
                        mController.remove();
                    }
                })
                .build();
        // Skips building a second guide when the fragment is detached and a guide is still
        // showing.
        if (isDetached() && mController != null && mController.isShowing()) {
            return;
        }

        mController = NewbieGuide.with(this).setLabel("nextLabel").alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // The preference is cleared both when the guide shows and right after
                        // show() is called, so it is offered at most once per user.
                        ShareUtil.saveUserBoolean("MAN_LIKE_GUIDE", false);

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        mController = null;
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(true)
                        .addHighLight(makeLikeView, HighLight.Shape.CIRCLE, 0, 0, lightModel)
                        .setBackgroundColor(Color.parseColor("#B3000000"))
                        .setLayoutRes(R.layout.layout_man_like_guide)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // The guide text comes from the last list response and is left at
                                // the layout default when there is none.
                                if (mCardList != null) {
                                    ((TextView) view.findViewById(R.id.tv_appbar_value)).setText(mCardList.getFirstAccessContent());
                                }
                            }
                        }))
                .show();
        ShareUtil.saveUserBoolean("MAN_LIKE_GUIDE", false);
    }

    private void updateRegisteredState() {
        // Only a response that carries grade user info updates the shared first-launch flag and
        // copies its space number into Constant.maxCount.
        if (null == mCardList || null == mCardList.getGradeUserInfoView()) {
            return;
        }
        Constant.isFirstLaunch = true;
        Constant.maxCount = mCardList.getSpaceNumber();
    }

    /**
     * 请求头像状态
     */
    private void requestIconStatus() {
        if (null == model) {
            return;
        }
        model.getUserIconState().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean iconState) {
                if (iconState == null) {
                    return;
                }
                // Icon status -1 or -2 counts as no avatar (0); any other status counts as having
                // one (1).
                if (iconState.getIconStatus() == -1 || iconState.getIconStatus() == -2) {
                    isHaveHead = 0;
                } else {
                    isHaveHead = 1;
                }
            }
        });
    }

    @Override
    protected void initDataObserver() {
        // Both models must exist before requestFavorListData, which uses model.
        model = ModelProvider.get(this, FavorGradeModel.class);
        mainModel = ModelProvider.get(this, MainModel.class);
        //请求数据
        requestFavorListData();
        mainModel.getInterceptResponseData().observe(this, new Observer<InterceptResponse>() {
            @Override
            public void onChanged(@Nullable InterceptResponse interceptResponse) {
                if (interceptResponse != null) {
                    // Only a non-null response changes the flag; it is true when isShow equals 1,
                    // and the like button then intercepts non-VIP users.
                    canLikeIntercept = interceptResponse.getIsShow() == 1;
                }
            }
        });
        mainModel.intercept(1);
    }


    /**
     * 请求心动卡数据
     */
    private void requestFavorListData() {
        // The request sends the cursor and the user id to keep; its handling below has four
        // outcomes: failure, new users, only the kept card, or countdown/empty.
        model.getFavorList(lastDataTime, currentShowUserId, "0")
                .observe(this, new Observer<FavorCardListResponse>() {
                    @Override
                    public void onChanged(@Nullable FavorCardListResponse cardList) {
                        // 请求失败
                        if (null == cardList) {
                            // A null response is treated as failure: the empty panel is shown and
                            // ShowCoseRedEvent(1) is posted.
                            showTimer(false);
                            empty(true);
                            EventBus.getDefault().post(new ShowCoseRedEvent(1));
                            return;
                        }
                        mCardList = cardList;
                        if (!CollectionUtils.isEmpty(cardList.getUserList())) {
                            //还有数据
                            //1.保存今天的那条数据
                            saveTodayData();
                            localFavorCardBeans.addAll(cardList.getUserList());
                            favorCardBeans.addAll(cardList.getUserList());
                            //2.刷新
                            adapter = new FavorLikeYouBoyCardAdapter(getActivity(), favorCardBeans);
                            mBinding.swipeStack.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            lastDataTime = cardList.getLastDataTime();
                            delayRefreshVideo();
                            // A positive remaining time starts the countdown that runs while these
                            // cards are shown, so it can take over when they run out.
                            if (cardList.getRemainTimes() > 0) {
                                timerStart(cardList.getRemainTimes());
                            }
                            EventBus.getDefault().post(new ShowCoseRedEvent(0));
                            showTimer(false);
                            empty(false);
                            if (getUserVisibleHint()) {
                                showGuide();
                            }
                            updateRegisteredState();
                            // The avatar state comes from the response, overriding what the icon
                            // observer set.
                            isHaveHead = cardList.getIsHasIcon();
                        } else {
                            // No new users, but a kept card exists: the stack is rebuilt with just
                            // that card.
                            if (!StringUtils.isEmpty(currentShowUserId) && !CollectionUtils.isEmpty(localFavorCardBeans)) {
                                //2.只有今天的那条数据.
                                saveTodayData();
                                adapter.notifyDataSetChanged();
                                delayRefreshVideo();
                            } else {
                                //3.还在倒计时
                                if (cardList.getRemainTimes() > 0) {
                                    // While a countdown is already running, a repeated empty
                                    // response changes nothing.
                                    if (!isTimer) {
                                        timerStart(cardList.getRemainTimes());
                                        empty(false);
                                        showTimer(true);
                                    }
                                } else {
                                    //4.真的没有数据了.
                                    showTimer(false);
                                    empty(true);
                                    EventBus.getDefault().post(new ShowCoseRedEvent(1));
                                }

                            }
                        }

                    }
                });
    }

    private void delayRefreshVideo() {
        // Re-checks video 500 ms later, after the adapter that was just set has had time to put
        // its views into the stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setVideoState();
            }
        }, 500);
    }

    /**
     * 保存当天的一条数据
     */
    private void saveTodayData() {
        // The video is stopped before its views are removed from the stack.
        stopPlayVideo();
        // Without a kept user id everything is cleared; with one, only the current top card
        // survives and the id is cleared so the next rebuild will not keep it again.
        if (StringUtils.isEmpty(currentShowUserId) || CollectionUtils.isEmpty(localFavorCardBeans)) {
            //无数据
            mBinding.swipeStack.setmCurrentViewIndex(0);
            mBinding.swipeStack.removeAllViewsInLayout();
            favorCardBeans.clear();
            localFavorCardBeans.clear();
        } else {
            //第二次.只保存当天的数据
            currentShowUserId = "";
            FavorCardLikeBean bean = localFavorCardBeans.get(0);
            mBinding.swipeStack.setmCurrentViewIndex(0);
            mBinding.swipeStack.removeAllViewsInLayout();
            favorCardBeans.clear();
            localFavorCardBeans.clear();
            favorCardBeans.add(bean);
            localFavorCardBeans.add(bean);
        }
    }

    /**
     * 判断是否需要请求当前这次
     */
    public void requestWaitFavorListData() {
        // Runs the request left pending by a countdown that ended off-screen; otherwise it does
        // nothing.
        if (isWaitRequest) {
            requestFavorListData();
            isWaitRequest = false;
        }
    }

    /**
     * 点击事件
     *
     * @param isLike  是点击下一个还是心动
     * @param isMoved 1 向右滑出, 0 向左滑出
     */
    private void nextAction(boolean isLike, int isMoved) {
        // Drops taps within MIN_CLICK_DELAY_TIME of the previous accepted tap.
        if (!isClick()) {
            return;
        }

        // With no cards left, only the matching panel is shown and no request or swipe happens.
        if (CollectionUtils.isEmpty(localFavorCardBeans)) {
            if (isTimer) {
                //倒计时中
                showTimer(true);
            } else {
                //无数据
                empty(true);
            }
            return;
        }
        if (isLike) {
            /*点赞数据*/
            if (!likedUids.contains(String.valueOf(localFavorCardBeans.get(0).getUserId()))) {
                model.setFavorChoose(localFavorCardBeans.get(0).getUserId(), isMoved, 0)
                        .observe(this, new Observer<FavorGradeSetScoreResponse>() {
                            @Override
                            public void onChanged(@Nullable FavorGradeSetScoreResponse response) {
                                if (response != null) {
                                    // A successful like passes the returned chats to the chat
                                    // handler, may open the invite popup, and asks for the
                                    // intercept state again.
                                    MessageChatHandler.handleChats(response.getChatList());
                                    showPopupDialog(response.getPopupExt());
                                    mainModel.intercept(1);
                                }
                            }
                        });
            }
        } else {
            model.setDealNewUser(isMoved).observe(this, new Observer<FavorGradeSetScoreResponse>() {
                @Override
                public void onChanged(@Nullable FavorGradeSetScoreResponse response) {

                }
            });
        }
        // The swipe fires the stack listener, which calls surplus and, for a right swipe, the
        // avatar popup check.
        if (isMoved == 1) {
            mBinding.swipeStack.swipeTopViewToRight();
        } else {
            mBinding.swipeStack.swipeTopViewToLeft();
        }

    }

    private void showPopupDialog(InvitedPopupBean popup) {
        if (popup == null) return;
        // The popup is handed over through Constant.invitedPopup and only shown while the page is
        // visible and resumed; otherwise it is dropped.
        if (getUserVisibleHint() && isResumed()) {
            Constant.invitedPopup = popup;
            One2OneInvitedDialog.newInstance(
                    One2OneInvitedDialog.createBundle(One2OneInvitedDialog.SOURCE_MAIN_LIKEYOU)).show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * 无数据显示
     */
    private void empty(boolean isShow) {
        mBinding.layoutFavorEmpy.llEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Hiding the panel leaves the video alone; showing it stops the video because there is no
        // card to play.
        if (isShow) {
            stopPlayVideo();
        }
    }

    /**
     * 倒计时显示
     */
    private void showTimer(boolean isShow) {
        mBinding.layoutFavorTimer.llTimer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Each time the panel is shown, a timer-show report is sent and the video is stopped.
        if (isShow) {
            UmsAgentApiManager.reportTimerShow();
            stopPlayVideo();
        }
    }

    /**
     * 移除当前卡片并准备下一张的视频
     */
    private void surplus() {

        // Removes the departed card so get(0) becomes the next card before its video is bound.
        if (adapter != null && !CollectionUtils.isEmpty(localFavorCardBeans)) {
            localFavorCardBeans.remove(0);
        }
        stopPlayVideo();
        int viewCount = mBinding.swipeStack.getChildCount();
        // With more than two children the second from the top becomes the new top; with 3 children
        // that is child 1.
        if (viewCount > 2) {
            changeVideoUI(mBinding.swipeStack.getChildAt(viewCount - 2));
        }
        // Only users without an avatar advance the browse counter used by the upload popup.
        if (isHaveHead == 0) {//无头像
            noHeadbrowseNumber++;
        }
    }


    /**
     * 启动倒计时
     */
    private void timerStart(long remainTimes) {
        // Any earlier countdown is cancelled so only one timer updates the panel.
        timerCancel();
        // Ticks once per second; e.g. 65000 ms remaining gives about 65 ticks, each showing the
        // formatted time left.
        timer = new CountDownTimer(remainTimes, 1000) {
            public void onTick(long millisUntilFinished) {
                mBinding.layoutFavorTimer.tvTime.setText(DateTimeUtils.formatTime(millisUntilFinished));
            }

            public void onFinish() {
                isTimer = false;
                if (getActivity() != null) {
                    // Reloads at once only when the host is MainActivity on page 0 or is
                    // LikeYouBoyActivity; in every other case the reload is deferred with the
                    // empty panel shown.
                    if (getActivity() instanceof MainActivity) {
                        if (((MainActivity) getActivity()).getCurrentPosition() == 0) {
                            timeFinish();
                        } else {
                            isWaitRequest = true;
                            showTimer(false);
                            empty(true);
                        }
                    } else if (getActivity() instanceof LikeYouBoyActivity) {
                        timeFinish();
                    } else {
                        isWaitRequest = true;
                        showTimer(false);
                        empty(true);
                    }
                } else {
                    isWaitRequest = true;
                    showTimer(false);
                    empty(true);
                }
            }
        };
        timer.start();
        isTimer = true;
    }

    /**
     * 时间到了的处理
     */
    private void timeFinish() {
        // The top card is kept across the reload only when the page is visible and still has a
        // card.
        if (getUserVisibleHint() && !CollectionUtils.isEmpty(localFavorCardBeans)) {
            currentShowUserId = String.valueOf(localFavorCardBeans.get(0).getUserId());
        }
        isWaitRequest = false;
        requestFavorListData();
    }

    private void show1v1Dialog() {
        if (!CollectionUtils.isEmpty(localFavorCardBeans)) {
            FavorCardLikeBean bean = localFavorCardBeans.get(0);
            // Window type 0 means no popup; for any other type the dialog texts are copied from
            // the last response onto the card before it is shown.
            if (bean.getWindowType() != 0) {
                // 0-无弹窗
                bean.setPopWindowNoButton(mCardList.getPopWindowNoButton());
                bean.setPopWindowYesButton(mCardList.getPopWindowYesButton());
                bean.setTemptationOfMindImg(mCardList.getTemptationOfMindImg());
                LikeOneVSOneGuideDialog.newInstance(bean).show(getActivity().getSupportFragmentManager());
                isShow1v1Dialog = true;
            }
        }
    }

    private void showUploadHeadPortraitDialog() {
        // Users who already have an avatar never see the upload popup.
        if (isHaveHead == 1) {
            return;
        }
        // The counter is compared with each server threshold before surplus increments it, so with
        // thresholds [3, 10] the popup appears on the right swipe that follows three counted
        // cards.
        for (int i : mCardList.getPopupNum()) {
            if (noHeadbrowseNumber == i && !CollectionUtils.isEmpty(localFavorCardBeans)) {
                FavorCardLikeBean bean = localFavorCardBeans.get(0);
                UploadHeadPortraitDialog dialog = new UploadHeadPortraitDialog();
                dialog.setIconUrl(bean.getUserIcon());
                dialog.show(getActivity().getSupportFragmentManager());
                /** 上报打开弹窗的次数*/
                UmsAgentApiManager.reportUploadHeadDialogShow(1);
            }
        }
    }

    private void buriedPoint() {
        if (!CollectionUtils.isEmpty(localFavorCardBeans)) {
            FavorCardLikeBean bean = localFavorCardBeans.get(0);
            // Reports 2 for a card that has a video item and 1 otherwise.
            UmsAgentApiManager.reportLikeClick(bean.getVideoUgcView() != null ? 2 : 1);
        }
    }

    private boolean isClick() {
        // With the last accepted tap at 1000 ms, a tap at 1500 is rejected (500 is not over 700)
        // and a tap at 1800 is accepted and becomes the new reference.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /*1v1弹窗关闭后恢复视频播放*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayVideoEvent event) {
        // Clears the dialog block and retries playback once the 1v1 dialog is gone.
        isShow1v1Dialog = false;
        setVideoState();
    }

    /*已设置头像*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetUserIconStateEvent event) {
        // From now on no browse counting and no upload popup happen.
        isHaveHead = 1;
    }

    @Override
    public void onRenderingStart() {
        if (topVideoParent != null) {
            // Fades the video container in over 50 ms once the first frame is on screen.
            ObjectAnimator animator = ObjectAnimator.ofFloat(topVideoParent, "alpha", 0f, 1f);
            animator.setDuration(50).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshUserDataEvent event) {
        // Turns like interception on until the next intercept response sets it again.
        canLikeIntercept = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeYouEvent(LikeYouEvent likeYouEvent) {
        // Each user id is stored once, and later likes for that user are not sent.
        if (!likedUids.contains(likeYouEvent.getUid())) {
            likedUids.add(likeYouEvent.getUid());
        }
    }
}
