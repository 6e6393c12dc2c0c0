/*
 * Drives the cose page through three setup steps: initViews builds the grid, adapter, shared video
 * player and, for a man, the barrage; initEvents hooks clicks, load-more and scroll;
 * initDataObserver gets CoseModel, subscribes to its LiveData and sends the first requests, ending
 * with refresh. mData is the adapter's list, mResponse carries the paging keys of the last page,
 * and isRefreshChangeData keeps a second refresh out while one waits. mClickUserId and mActItem
 * hold a tapped card so openSpace can act on it after the profile check. The player stops when the
 * page is paused or hidden and is released on destroy.
 */
package com.yy.leopard.business.cose.fragment;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.cose.adapter.CoseAdapter;
import com.yy.leopard.business.cose.event.LocationSwitchChangeEvent;
import com.yy.leopard.business.cose.model.CoseModel;
import com.yy.leopard.business.cose.response.BroadCastGiftBean;
import com.yy.leopard.business.cose.response.CoseBean;
import com.yy.leopard.business.cose.response.CoseConfigResponse;
import com.yy.leopard.business.cose.response.CoseInterceptResponse;
import com.yy.leopard.business.cose.response.CoseListResponse;
import com.yy.leopard.business.cose.response.GetFixNumUserInfosResponse;
import com.yy.leopard.business.cose.response.GetGiftBroadcastResponse;
import com.yy.leopard.business.cose.response.StartGameResponse;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.holder.BarrageOneUserHolder;
import com.yy.leopard.business.fastqa.girl.bean.Barrages;
import com.yy.leopard.business.fastqa.girl.response.Get1v1DramaBarrageResponse;
import com.yy.leopard.business.main.TabMainFragment;
import com.yy.leopard.business.msg.favor.ShowCoseEvent;
import com.yy.leopard.business.msg.favor.ShowCoseRedEvent;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.activity.VideoCentreActivity;
import com.yy.leopard.business.square.holder.SquareRecommendHeadHolderFirstpage;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.databinding.ActivityCoseShellBinding;
import com.yy.leopard.widget.barrage.adapter.BarrageAdapter;
import com.yy.leopard.widget.barrage.ui.BarrageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The home tab's cose page: a two-column grid of user cards (the first visible video card plays
 * muted), pages loaded on scroll, a refresh button, the gift broadcast bar, the 1v1 entry with a
 * row of heads, the like-you switch and the video-centre entry, and for a man the barrage of who
 * wants to meet whom (/cose/coseBarrage) over the cards. Tapping a card opens the user's
 * space once the own profile is complete enough (CheckUserInfoObserver); the list data goes
 * through CoseListObserver.
 */
public class CoseShellFragment extends BaseFragment<ActivityCoseShellBinding> implements View.OnClickListener {
    /** Source given to OtherSpaceActivity for a card (an activity card gives 19). */
    private static final int SOURCE_COSE_CARD = 18;
    /**
     * Source given to FastQaActivity when a 1v1 start returns a partner.
     */
    private static final int SOURCE_1V1 = 3;
    /**
     * At most this many heads go into flMatch; any further users in the response are skipped.
     */
    private static final int MAX_HEADS = 5;

    /**
     * Set in initDataObserver; the load-more listener and the click handlers call it.
     */
    public CoseModel mModel;
    /**
     * Backed by mData, so changes to mData have to reach the adapter as notifications to keep
     * positions in step.
     */
    public CoseAdapter mAdapter;
    /**
     * Only items whose type is CoseBean.COSE are user cards; other items ignore taps.
     */
    public List<MultiItem> mData = new ArrayList<>();
    /**
     * Also locks scrolling during a refresh and supplies the visible range for video playback.
     */
    public CoseLayoutManager layoutManager;
    public SquareRecommendHeadHolderFirstpage squareRecommendHeadHolder;
    /**
     * The last page received; load-more reads mainTime, otherTime and pageNum from it, and while
     * it is null load-more ends at once.
     */
    public CoseListResponse mResponse;
    /** True while a refresh (button, auto refresh or first load) waits for its first page. */
    public Boolean isRefreshChangeData = false;
    /** Seconds after which the list refreshes by itself when the page comes back; 0 never. */
    public long autoRefreshTime;
    /**
     * Milliseconds, compared with System.currentTimeMillis when the page becomes visible again.
     */
    public long lastRefreshTime;
    /**
     * Turns ivRefresh once from 0 to 360 degrees per run.
     */
    public ObjectAnimator refreshAnim;
    /**
     * ivRefresh's translationY as laid out, read in initViews before anything moves it.
     */
    public float refreshTransY;
    /** The profile completeness (percent) needed to open a space from a card. */
    public int mPercentageNum;
    /**
     * The tapped card's user, kept so openSpace can be called again once the profile check
     * answers.
     */
    public Long mClickUserId;
    /**
     * Chooses the source openSpace passes: SOURCE_COSE_LIST_ACT when true, SOURCE_COSE_CARD when
     * false.
     */
    public boolean mActItem;

    /**
     * Text from the config response for the guide layout; null is passed on as an empty string.
     */
    private String mGuideContent;
    /**
     * Created for a man only; null otherwise, so every use checks for null.
     */
    private BarrageView<Barrages> mBarrageView;
    private BarrageAdapter<Barrages> mBarrageAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cose_shell;
    }

    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null checks cover a destroy that comes before initViews created the adapter.
        if (mAdapter != null && mAdapter.getVideoPlayerView() != null) {
            mAdapter.getVideoPlayerView().release();
        }
        // Only a man's page has a barrage to destroy.
        if (mBarrageView != null) {
            mBarrageView.destroy();
        }
    }

    @Override
    public void initViews() {
        // Two columns; refresh switches its scrolling off until the first page is in.
        layoutManager = new CoseLayoutManager(getActivity());
        mBinding.recycler.setLayoutManager(layoutManager);
        mAdapter = new CoseAdapter(mData);
        // A single player view is created and handed to the adapter for video cards.
        mAdapter.setVideoPlayerView(new AliTextureVideoView(getActivity()));
        squareRecommendHeadHolder = new SquareRecommendHeadHolderFirstpage(getActivity());
        mBinding.recycler.setAdapter(mAdapter);
        refreshTransY = mBinding.ivRefresh.getTranslationY();
        // The animation is created once and restarted by each refresh.
        refreshAnim = ObjectAnimator.ofFloat(mBinding.ivRefresh, "rotation", 0f, 360f);
        // A few turns at most: a failed request ends the wait without stopping the animation.
        refreshAnim.setDuration(800);
        // Three repeats mean four turns in all: 4 × 800 ms, about 3.2 s.
        refreshAnim.setRepeatCount(3);
        // The broadcast bars and the intercept layout start hidden; their observers show them when
        // data arrives.
        mBinding.llGiftBroadcast.setVisibility(View.GONE);
        mBinding.rlBroadcastPay.setVisibility(View.GONE);
        mBinding.interceptLayout.getRoot().setVisibility(View.GONE);
        // The like-you page is the men's.
        mBinding.tvLikeYou.setVisibility(UserUtil.isMan() ? View.VISIBLE : View.GONE);
        if (UserUtil.isMan()) {
            mBarrageView = new BarrageView<>(getActivity());
            // The barrage runs along the top and ignores taps.
            mBarrageView.setOptions(new BarrageView.Options().setGravity(BarrageView.GRAVITY_TOP).setClick(false));
            // Starts without data; the barrage observer appends entries with addList.
            mBarrageAdapter = new BarrageAdapter<Barrages>(null, getActivity()) {
                @Override
                public int getItemLayout(Barrages item) {
                    return R.layout.item_barrage_one_user;
                }

                @Override
                public BarrageViewHolder<Barrages> onCreateViewHolder(View v, int viewType) {
                    return new BarrageOneUserHolder(v, getActivity());
                }
            };
            mBarrageView.setAdapter(mBarrageAdapter);
            // Added into flManBecalled, which lies over the cards.
            mBinding.flManBecalled.addView(mBarrageView);
        }
    }

    @Override
    public void initEvents() {
        mBinding.ivRefresh.setOnClickListener(this);
        mBinding.tvLikeYou.setOnClickListener(this);
        mBinding.tvOneVOne.setOnClickListener(this);
        mBinding.flMatch.setOnClickListener(this);
        mBinding.videoLayout.setOnClickListener(this);
        mBinding.interceptLayout.getRoot().setOnClickListener(this);
        mBinding.tvTitle.setOnClickListener(CoseClickListener.INSTANCE);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside mData and non-card items are ignored, so the cast below only
                // meets CoseBean items.
                if (position < 0 || position >= mData.size() || mData.get(position).getItemType() != CoseBean.COSE) {
                    return;
                }
                CoseBean bean = (CoseBean) mData.get(position);
                // The user id arrives as text; a non-numeric id drops the tap instead of throwing.
                try {
                    mClickUserId = Long.valueOf(bean.getUserId());
                } catch (NumberFormatException e) {
                    return;
                }
                mActItem = false;
                openSpace();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No page has arrived yet, so there are no paging keys to continue from.
                if (mResponse == null) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                // The next page reuses the last response's times; after page 3 this asks for page
                // 4.
                mModel.requestCoseList(mResponse.getMainTime(), mResponse.getOtherTime(), mResponse.getPageNum() + 1);
            }
        }, mBinding.recycler);
        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The visible range is handed over once scrolling stops, not at every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    changeVideo(false);
                }
            }
        });
    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, CoseModel.class);
        // The list and the profile check are handled by their own observer classes, which get this
        // fragment.
        mModel.getMCoseListData().observe(this, new CoseListObserver(this));
        mModel.getMCheckUserInfoData().observe(this, new CheckUserInfoObserver(this));
        mModel.getMCoseConfigData().observe(this, new Observer<CoseConfigResponse>() {
            @Override
            public void onChanged(@Nullable CoseConfigResponse response) {
                if (response != null) {
                    mPercentageNum = response.getPercentageNum();
                    mGuideContent = response.getGuideContent();
                    // The guide waits for the config because it needs the guide text; showGuide
                    // returns when it already ran for this user.
                    showGuide();
                }
            }
        });
        mModel.getGetGiftBroadcastData().observe(this, new Observer<GetGiftBroadcastResponse>() {
            @Override
            public void onChanged(@Nullable GetGiftBroadcastResponse response) {
                // Only the first broadcast is shown; a null or empty list leaves the bars as they
                // were.
                if (response != null && response.getBroadcastList() != null && !response.getBroadcastList().isEmpty()) {
                    showBroadcast(response.getBroadcastList().get(0));
                }
            }
        });
        mModel.getCoseInterceptResponse().observe(this, new Observer<CoseInterceptResponse>() {
            @Override
            public void onChanged(@Nullable CoseInterceptResponse response) {
                // A null response or any isShow other than 1 hides the intercept layout.
                mBinding.interceptLayout.getRoot().setVisibility(response != null && response.getIsShow() == 1 ? View.VISIBLE : View.GONE);
            }
        });
        mModel.getStartGameResponse().observe(this, new Observer<StartGameResponse>() {
            @Override
            public void onChanged(@Nullable StartGameResponse response) {
                // No user id means no partner; the toast shows and no 1v1 chance is used.
                if (response == null || TextUtils.isEmpty(response.getUserId())) {
                    UIUtils.showShortToast("暂时没有女生可以互动啦，明天再来吧");
                    return;
                }
                // Without VIP each start uses one of the day's 1v1 chances.
                if (!UserUtil.isVip()) {
                    // onClick lets a non-VIP start while pageLimit is not 0; at 1 this start
                    // brings it to 0 and the next tap shows the VIP toast instead.
                    Constant.pageLimit--;
                }
                FastQaActivity.openActivity(getActivity(), response.getUserId(), response.getUserNickname(), response.getUserIcon(),
                        0, SOURCE_1V1, response.getTemptationOfMindImg(), response.getUserAge());
            }
        });

        mModel.getGet1v1DramaBarrageResponse().observe(this, new Observer<Get1v1DramaBarrageResponse>() {
            @Override
            public void onChanged(@Nullable Get1v1DramaBarrageResponse response) {
                // A woman's page has no barrage adapter, so responses are dropped there.
                if (mBarrageAdapter != null && response != null && response.getBarrages() != null) {
                    mBarrageAdapter.addList(response.getBarrages());
                }
            }
        });

        // Requests are sent once every observer is attached; heads and barrage are a man's only,
        // and refresh loads page 1 last.
        mModel.getConfig();
        mModel.getGiftBroadcast();
        mModel.coseInterceptInfo();
        if (UserUtil.isMan()) {
            loadHeads();
            mModel.coseBarrage();
        }
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before initViews ran; without an adapter there is nothing to
        // refresh or play.
        if (mAdapter == null) {
            return;
        }
        if (isVisibleToUser) {
            // Back after longer than autoRefreshTime: a fresh list; else the video goes on.
            if (autoRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime > autoRefreshTime * 1000) {
                refresh();
            } else {
                changeVideo(true);
            }
        } else if (mAdapter.getVideoPlayerView() != null) {
            // Hiding the page stops the player so the video does not play unseen.
            mAdapter.getVideoPlayerView().stopPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null && mAdapter.getVideoPlayerView() != null) {
            mAdapter.getVideoPlayerView().stopPlayer();
        }
    }

    /**
     * The first page again; the list scrolls again when it arrives (CoseListObserver).
     */
    public void refresh() {
        // A refresh that is still waiting makes further calls return, so repeated taps do not
        // stack requests; TRUE.equals also copes with a null Boolean.
        if (Boolean.TRUE.equals(isRefreshChangeData)) {
            return;
        }
        isRefreshChangeData = true;
        // Scrolling stays locked until CoseListObserver receives the first page.
        layoutManager.setCanScroll(false);
        refreshAnim.start();
        // Times 0 and page 1 ask for the list from its start.
        mModel.requestCoseList(0, 0, 1);
    }

    /**
     * Drops from the page just added (the end of mData) the users already further up the list,
     * from both mData and the page, so the insert the observer notifies matches.
     */
    public void filterRecommendUser(CoseListResponse response) {
        // Where the new page begins in mData: 25 items with a page of 10 give pageStart 15, and
        // items 0 to 14 are the ones already shown.
        int pageStart = mData.size() - response.getCoseList().size();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < pageStart; i++) {
            MultiItem item = mData.get(i);
            // Only card items carry a user id; other items are skipped.
            if (item instanceof CoseBean) {
                shown.add(((CoseBean) item).getUserId());
            }
        }
        List<CoseBean> page = response.getCoseList();
        // Walking backwards keeps index pageStart + i in mData matched with index i in page after
        // each removal; a user repeated within the page itself stays, since only users before
        // pageStart are in the set.
        for (int i = page.size() - 1; i >= 0; i--) {
            if (shown.contains(page.get(i).getUserId())) {
                mData.remove(pageStart + i);
                page.remove(i);
            }
        }
    }

    /**
     * Hands the visible range to the adapter, which plays the first visible video card.
     */
    public void changeVideo(boolean isFirst) {
        // Nothing plays without an adapter or layout manager, or while the page is hidden.
        if (mAdapter == null || layoutManager == null || !getUserVisibleHint()) {
            return;
        }
        // isFirst is passed through unchanged; both positions are -1 while the grid has no items.
        mAdapter.setVisiblePosition(isFirst, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
    }

    /**
     * A card opens the user's space once the own profile passed the check; until then the check
     * is asked for and CheckUserInfoObserver decides.
     */
    private void openSpace() {
        // No card has been tapped yet.
        if (mClickUserId == null) {
            return;
        }
        // The per-user flag defaults to false, so until it is saved as true each tap asks for the
        // check.
        if (ShareUtil.getUserBoolean("check_user_info", false)) {
            OtherSpaceActivity.openActivity(getActivity(), mClickUserId, mActItem ? OtherSpaceActivity.SOURCE_COSE_LIST_ACT : SOURCE_COSE_CARD);
        } else {
            mModel.checkUserInfo();
        }
    }

    /**
     * The heads of the 1v1 entry, from /drama1v1/getFixNumUserInfos.
     */
    private void loadHeads() {
        mModel.getFixNumUserInfos().observe(this, new Observer<GetFixNumUserInfosResponse>() {
            @Override
            public void onChanged(@Nullable GetFixNumUserInfosResponse response) {
                // Clearing first makes each response replace the heads instead of adding to them;
                // a null response leaves the row empty.
                mBinding.flMatch.removeAllViews();
                if (response == null || response.getUserInfos() == null) {
                    return;
                }
                // Each head is a 28 dp square.
                int size = UIUtils.dpToPx(28);
                int index = 0;
                for (SimpleUserInfo user : response.getUserInfos()) {
                    if (index >= MAX_HEADS) {
                        break;
                    }
                    ImageView head = new ImageView(getActivity());
                    android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(size, size);
                    // The heads overlap by a third.
                    params.leftMargin = index * size * 2 / 3;
                    mBinding.flMatch.addView(head, params);
                    // The default woman icon serves while loading and on failure.
                    ImageLoaderManager.getInstance().loadCircleImage(getActivity(), user.getUserIcon(), head, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
                    index++;
                }
            }
        });
    }

    /**
     * Type 2 broadcasts are payments, every other type a gift sent.
     */
    private void showBroadcast(BroadCastGiftBean bean) {
        // Each branch hides the other bar, so at most one broadcast bar shows at a time.
        if (bean.getType() == 2) {
            mBinding.llGiftBroadcast.setVisibility(View.GONE);
            mBinding.rlBroadcastPay.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadCircleImage(getActivity(), bean.getUserIcon(), mBinding.ivGiftHeadPay, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
            mBinding.tvGiftPay.setText(bean.getNickName());
            mBinding.tvActionPay.setText(bean.getInfo());
        } else {
            mBinding.rlBroadcastPay.setVisibility(View.GONE);
            mBinding.llGiftBroadcast.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadCircleImage(getActivity(), bean.getUserIcon(), mBinding.ivGiftHead, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
            // The VIP tag shows only for a vipLevel above 0.
            mBinding.tvGiftVip.setVisibility(bean.getVipLevel() > 0 ? View.VISIBLE : View.GONE);
            mBinding.tvGiftName.setText(bean.getNickName());
            mBinding.tvAction.setText(bean.getInfo());
            ImageLoaderManager.getInstance().loadImage(getActivity(), bean.getGiftImg(), mBinding.ivGiftPic, 0, 0);
        }
    }

    /**
     * The first-time guide over the list, once per user.
     */
    private void showGuide() {
        // The guide needs an attached, visible page; the per-user flag makes it a one-time guide.
        if (!isAdded() || !getUserVisibleHint() || ShareUtil.getUserBoolean("COSE_GUIDE_SHOWN", false)) {
            return;
        }
        // The flag is saved before showing, so a later config response does not show the guide
        // again.
        ShareUtil.saveUserBoolean("COSE_GUIDE_SHOWN", true);
        // alwaysShow(true) leaves the once-only rule to COSE_GUIDE_SHOWN rather than to the guide
        // label.
        NewbieGuide.with(this).setLabel("COSE_GUIDE").alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(true)
                        .setBackgroundColor(Color.parseColor("#B3000000"))
                        .setLayoutRes(R.layout.layout_cose_guide)
                        .setOnLayoutInflatedListener(new CoseGuideLayoutListener(mGuideContent == null ? "" : mGuideContent)))
                .show();
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity; a view not listed does nothing.
        if (v == mBinding.ivRefresh) {
            refresh();
        } else if (v == mBinding.tvLikeYou) {
            // Switching to the like-you tab is left to whoever subscribes to ShowCoseEvent.
            EventBus.getDefault().post(new ShowCoseEvent(TabMainFragment.TAB_LIKE_YOU));
        } else if (v == mBinding.tvOneVOne || v == mBinding.flMatch) {
            UmsAgentApiManager.onMatchOneVOneClick();
            // VIP users always start; others need pageLimit other than 0, and the answer reaches
            // the StartGameResponse observer.
            if (UserUtil.isVip() || Constant.pageLimit != 0) {
                mModel.fastQaUser();
            } else {
                ToolsUtil.showToast("开通会员，无限畅玩");
            }
        } else if (v == mBinding.videoLayout) {
            UmsAgentApiManager.trackVideoCenterEnter();
            VideoCentreActivity.openActivity(getActivity());
        } else if (v == mBinding.interceptLayout.getRoot()) {
            // A tap only hides the layout; the next intercept response decides again.
            mBinding.interceptLayout.getRoot().setVisibility(View.GONE);
        }
    }

    /** The like-you page shows (1) or hides (0) its dot on this page's like-you switch. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCoseRed(ShowCoseRedEvent event) {
        // Any value other than 1 hides the dot.
        mBinding.ivRedDot.setVisibility(event.getShow() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The distance on the cards depends on the location switch: the list is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSwitchChange(LocationSwitchChangeEvent event) {
        // Ignored when a refresh already waits for its first page.
        refresh();
    }
}
