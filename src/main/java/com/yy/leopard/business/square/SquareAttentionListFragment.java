/*
 * Shows the feed of followed users in a pull-to-refresh RecyclerView and pages it with the string
 * cursor lastDataTIme, where "0" asks for the first page. Observers on SquareAttendListModel
 * LiveData either replace mListBeans or append to it, and the adapter reads that list directly.
 * While rows are shown, seen item ids are counted in persisted user prefs and in id sets held by
 * MainActivity, and promo rows are inserted at fixed milestone counts. Praise and like taps call
 * the model, and the replies come back through observers. EventBus keeps like state in step and
 * scrolls the list to the top. The load-more listener and onRefresh use mModel, so
 * initDataObserver must have assigned it before either runs.
 */
package com.yy.leopard.business.square;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.favor.FavorCardLikeBean;
import com.yy.leopard.business.msg.favor.response.BingoResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.dialog.LikeOneVSOneGuideDialog;
import com.yy.leopard.business.space.event.LikeYouEvent;
import com.yy.leopard.business.square.adapter.SmoothToListener;
import com.yy.leopard.business.square.adapter.SquareAttendAdapter;
import com.yy.leopard.business.square.adapter.SquareListTabAdapter;
import com.yy.leopard.business.square.adapter.SquareRecommendAdapter2;
import com.yy.leopard.business.square.bean.list.DynamicListLiaoBean;
import com.yy.leopard.business.square.bean.list.DynamicListLikeBean;
import com.yy.leopard.business.square.event.RefreshAttentionStateEvent;
import com.yy.leopard.business.square.event.SquareGoToTopEvent;
import com.yy.leopard.business.square.model.SquareAttendListModel;
import com.yy.leopard.business.square.model.SquareRecommendDetailsModel;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareAttendListResponse;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.databinding.FragmentSquareAttentionListBinding;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;
import com.yy.util.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareAttentionListFragment extends BaseFragment<FragmentSquareAttentionListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, SmoothToListener {

    /**
     * Optional outside callback, run after each refresh this fragment starts; null means none was
     * set.
     */
    private SquareListTabAdapter.OnRefreshListener mOnRefreshListener;
    private LinearLayoutManager mLayoutManager;
    /**
     * Built over mListBeans itself, so every change to that list shows only after a
     * notifyDataSetChanged call.
     */
    SquareAttendAdapter mSquareAttendAdapter;
    private RecyclerView.OnScrollListener mOnScrollListener;
    private View emptyView;
    /**
     * Row whose praise request was sent last; the CommonResponse observer reads it to apply the
     * result.
     */
    private SquareAttendListResponse.DynamicListBean praiseItem;
    /**
     * Holds at most one official intro row, because its observer clears the list before adding.
     * The row is put at index 0 on first-page loads and removed when the fragment is hidden.
     */
    List<SquareAttendListResponse.DynamicListBean> officialIntroduceList = new ArrayList<>();
    private SquareAttendListModel mModel;
    private SquareRecommendDetailsModel detailsModel;
    /**
     * Backing list shared with the adapter, mixing feed rows with inserted promo rows; indexes
     * from adapter callbacks point into it.
     */
    private List<MultiItem> mListBeans = new ArrayList<>();
    /**
     * Paging cursor. "0" requests the first page and tells the list observer to replace rather
     * than append; after each response it takes that response's lastDataTime.
     */
    private String lastDataTIme = "0";
    private boolean hasNext = true;
    private MyHandler myHandler;
    private Animation translateAnimation;
    private Animation alphaAnimation;
    private int range;
    /**
     * Message codes for MyHandler: MSG_FINISH swaps the translate animation for the fade, and
     * MSG_FINISH_ALPHA then hides the text.
     */
    private final int MSG_FINISH = 1;
    private final int MSG_FINISH_ALPHA = 2;
    /**
     * Both counts are read from user prefs in handleGuide on each call.
     */
    private int normalDynamicCount;
    private int actDynamicCount;

    /**
     * Holds the fragment only through a WeakReference, so queued messages do nothing once it has
     * been collected. Created without a Looper argument in initViews, it runs on that thread's
     * looper, and it is also used to post adapter refreshes.
     */
    private class MyHandler extends Handler {
        private final WeakReference<SquareAttentionListFragment> fragmentRef;

        public MyHandler(SquareAttentionListFragment fragmentActivity) {
            fragmentRef = new WeakReference<>(fragmentActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SquareAttentionListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // msg.obj must be a TextView. The translate animation is cancelled, the fade
                // starts, and a second message hides the text 250 ms later, about when the fade
                // ends.
                if (msg.what == MSG_FINISH) {
                    translateAnimation.cancel();
                    TextView text = (TextView) msg.obj;
                    text.startAnimation(alphaAnimation);
                    Message message = new Message();
                    message.what = MSG_FINISH_ALPHA;
                    message.obj = text;
                    myHandler.sendMessageDelayed(message, 250);
                } else if (msg.what == MSG_FINISH_ALPHA) {
                    TextView text = (TextView) msg.obj;
                    text.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_square_attention_list;
    }

    @Override
    public void initViews() {
        // Screen height in pixels, kept in range.
        range = ScreenUtils.getScreenHeight(getActivity());
        // The guide callbacks post through this handler, so initViews must run before any row is
        // shown.
        myHandler = new MyHandler(this);
        translateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.vote_translate);
        alphaAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.vote_alpha);
        // Smooth scrolls from smoothTo and goTopEvent go through this layout manager subclass.
        mLayoutManager = new ScrollSpeedLinearLayoutManger2(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvSquareAttend.setLayoutManager(mLayoutManager);
        mSquareAttendAdapter = new SquareAttendAdapter(mListBeans, getActivity());
        setAdapterChildClickListener();
        // Reads lastDataTIme when it fires, so each load-more request continues from the cursor of
        // the last response.
        mSquareAttendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mModel.getSquareAttendList(lastDataTIme);
            }
        }, mBinding.rvSquareAttend);
        // Inflated with no parent, so layout params are set by hand to fill the list. A tap on it
        // calls onRefresh again.
        emptyView = getLayoutInflater().inflate(R.layout.layout_rv_empty_square, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView emptyImage = emptyView.findViewById(R.id.bg_empty);
        emptyImage.setBackgroundResource(R.mipmap.icon_empty_box);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mBinding.rvSquareAttend.setAdapter(mSquareAttendAdapter);
    }

    @Override
    public void initEvents() {
        // Uses mSquareAttendAdapter, so initViews must have created it first.
        handleGuide();
        // Text and height of the footer shown after loadMoreEnd, once the server reports no next
        // page.
        mSquareAttendAdapter.setLoadMoreEndText("已经到底了");
        mSquareAttendAdapter.setmLoadMoreEndHeight(80);
        mBinding.srlSquareAttend.setOnRefreshListener(this);
        // Passes every scroll on to the listener given through setOnScrollListener, if there is
        // one.
        mBinding.rvSquareAttend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /**
     * showLiaoTextStatus flips between 0 and 1 on each liao row inserted, giving that row
     * alternating text. showConflict is set when a like row was inserted for the current item, and
     * it then blocks a liao row for that same item.
     */
    private int showLiaoTextStatus;
    private boolean showConflict;
    /**
     * 广告引导
     */
    private void handleGuide() {
        // Reset on each call, so text alternation restarts whenever the guide listener is attached
        // again.
        showLiaoTextStatus = 0 ;
        showConflict = false;
        normalDynamicCount = ShareUtil.getUserInt("SQUARE_LIST_LIKE_COUNT", 0);
        actDynamicCount = ShareUtil.getUserInt("SQUARE_ACT_DYNAMIC_COUNT", 0);
        Log.e("TAG", "浏览过的普通动态的数量--每次打开Fragment的时候+关注："+normalDynamicCount );
        // The adapter calls this when a row is shown. itemId is used to count each item once, and
        // judgeNormalDynamicCount gives the list index where a promo row goes.
        mSquareAttendAdapter.setNormalDynamicShowListener(new SquareRecommendAdapter2.NormalDynamicShowListener() {
            @Override
            public void judgeNormaDynamicCount(String itemId, int judgeNormalDynamicCount, int judgeActCount, int judgeTotalCount, long firstFocusTime) {
                Log.e("TAG", "浏览过的动态但是没有排重：+attention");
                // The id set lives on MainActivity, not on the fragment, so an item seen on any
                // page that shares it counts once. The cast requires the host to be MainActivity.
                if (((MainActivity)getActivity()).dynamicItemIdSet.contains(itemId)) {
                    return;
                }
                // Cleared for each new id, so only a like row inserted for this item in
                // handleNormalDyanmicGuide can block the liao row below.
                showConflict = false;
                ((MainActivity)getActivity()).dynamicItemIdSet.add(itemId);
                // Total is the currently persisted count plus this newly seen id. For example, 7
                // stored gives 8, which is the first threshold below.
                int dynamicTotalCount = ShareUtil.getUserInt("SQUARE_DYNAMIC_COUNT", 0) + 1;
                ShareUtil.saveUserInt("SQUARE_DYNAMIC_COUNT", dynamicTotalCount);
                Log.e("alldynamic", "浏览过的所有动态的数量："+"+attention"+dynamicTotalCount);
                // Only items with judgeActCount 0 count toward the like prompt; the total above
                // counts every new id.
                if (judgeActCount == 0) {
                    handleNormalDyanmicGuide(itemId, judgeNormalDynamicCount);
                }
                // 关注页面插入引导
               if (dynamicTotalCount > 300 || ShareUtil.getUserBoolean("SQUARE_DYNAMIC_LIAO_HASCLICKED_OR_HASCLOSED", false)||showConflict) {
                    return;
                } else {
                    // Milestones for the liao row. For example, the 8th new id turns status 0 into
                    // 1 and inserts a row with that text status at judgeNormalDynamicCount; the
                    // 33rd turns it back to 0.
                    if (dynamicTotalCount == 8 || dynamicTotalCount == 33 || dynamicTotalCount == 80
                            || dynamicTotalCount == 150 || dynamicTotalCount == 200 || dynamicTotalCount == 300) {
                        DynamicListLiaoBean liaoBean = new DynamicListLiaoBean();
                        if (showLiaoTextStatus == 0) {
                            showLiaoTextStatus = 1;
                        } else if (showLiaoTextStatus == 1) {
                            showLiaoTextStatus = 0;
                        }
                        liaoBean.setShowTextStatus(showLiaoTextStatus);
                        // Inserting shifts every later row down by one, so positions held from
                        // earlier taps move.
                        mListBeans.add(judgeNormalDynamicCount, liaoBean);
                        Map<String, String> map = new HashMap<>();
                        map.put("type","3");
                        UmsAgentApiManager.onEvent("xqAdView", map);
                        // The refresh is posted to the handler, so it runs on a later loop turn
                        // rather than inside the adapter's callback.
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mSquareAttendAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Same scheme as the liao guide, with its own MainActivity id set and pref key. It counts
     * unique items with no act count and inserts a like promo row at 20, 40 and 60, unless the
     * user already praised or closed one.
     */
    private void handleNormalDyanmicGuide(String itemId, int judgeNormalDynamicCount) {
        if (((MainActivity)getActivity()).normalDynamicItemIdSet.contains(itemId)) {
            return;
        }
        ((MainActivity)getActivity()).normalDynamicItemIdSet.add(itemId);
        // For example, a stored 19 becomes 20 and is saved, which matches the first milestone and
        // inserts a row.
        int normalTotalCount = ShareUtil.getUserInt("SQUARE_LIST_LIKE_COUNT", 0) + 1;
        ShareUtil.saveUserInt("SQUARE_LIST_LIKE_COUNT", normalTotalCount);
        Log.e("TAG", "浏览过的普通动态的数量----在每次浏览动态之后+关注："+ShareUtil.getUserInt("SQUARE_LIST_LIKE_COUNT", 0) );
        if (normalTotalCount > 60
                || ShareUtil.getUserBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", false)) {
            return;
        } else {
            if (normalTotalCount == 20 || normalTotalCount == 40 || normalTotalCount == 60) {
                DynamicListLikeBean bindCardBean = new DynamicListLikeBean();
                mListBeans.add(judgeNormalDynamicCount, bindCardBean);
                // Tells the judge callback, which is still running, to skip its liao row for this
                // item.
                showConflict = true;
                Map<String, String> map = new HashMap<>();
                map.put("type","2");
                UmsAgentApiManager.onEvent("xqAdView", map);
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mSquareAttendAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Resetting the cursor to "0" makes the list observer clear and reload instead of appending.
     * Reward data is requested at the same time, and the outside listener is told last.
     */
    @Override
    public void onRefresh() {
        lastDataTIme = "0";
        mModel.getSquareAttendList(lastDataTIme);
        mModel.requestGetRewardData();
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private void setAdapterChildClickListener() {
        mSquareAttendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception while handling the tap, such as a failed cast on a promo row or
                // missing nested data, is caught, printed and shown as a toast.
                try {
                    MultiItem dynamicChildBean = mListBeans.get(position);
                    // Stays 0 for rows that are not feed items, such as promo rows.
                    long userId = 0L;
                    if (dynamicChildBean instanceof SquareAttendListResponse.DynamicListBean) {
                        SquareAttendListResponse.DynamicListBean dynamicListBean = (SquareAttendListResponse.DynamicListBean) dynamicChildBean;
                        userId = dynamicListBean.getDynamicInfoView().getSimpleUserInfo().getUserId();
                    }
                    switch (view.getId()) {
                        case R.id.tv_square_list_nickname:
                        case R.id.iv_square_list_head:
                            OtherSpaceActivity.openActivity(getActivity(), userId, OtherSpaceActivity.SOURCE_OTHER_SPACE_SQUARELIST);
                            break;
                        case R.id.ll_square_list:
                            SquareAttendListResponse.DynamicListBean normalDynamicBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareDetailsActivity.openActivity(getActivity(), normalDynamicBean.getDynamicInfoView().getId(), SquareDetailsActivity.SOURCE_ATTENTION);
                            break;
                        case R.id.tv_square_list_activitytitle:
                            SquareAttendListResponse.DynamicListBean actDynamicBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareDetailsActivity.openActivity(getActivity(), actDynamicBean.getDynamicInfoView().getId(), 2);
                            break;
                        case R.id.rl_square_list_praise:
                            SquareAttendListResponse.DynamicListBean praiseBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            mModel.normalDynamicPraise(praiseBean.getDynamicInfoView().getId(), 1);
                            // Only one pending praise is tracked. A second tap before the reply
                            // overwrites it, and the praise observer applies the result to this
                            // row.
                            praiseItem = praiseBean;
                            break;
                        case R.id.rl_square_list_comment:
                            SquareAttendListResponse.DynamicListBean commentBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareDetailsActivity.openActivity(getActivity(), commentBean.getDynamicInfoView().getId(), SquareDetailsActivity.SOURCE_SQUARE_DETAILS_LIST_COMMENT);
                            break;
                        case R.id.rl_media_one:
                        case R.id.iv_media_two_left:
                        case R.id.iv_media_three_first:
                            SquareAttendListResponse.DynamicListBean item = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            // The last argument is the index into the item's file list of the
                            // image to open: 0 for the first image in the one, two and three image
                            // layouts, 1 and 2 for the later ones below.
                            SquareUtils.showBigPhoto(getActivity(), item.getDynamicInfoView().getDynamicFileList(), 0, String.valueOf(userId));
                            break;
                        case R.id.iv_media_two_right:
                        case R.id.iv_media_three_second:
                            SquareAttendListResponse.DynamicListBean item2 = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareUtils.showBigPhoto(getActivity(), item2.getDynamicInfoView().getDynamicFileList(), 1, String.valueOf(userId));
                            break;
                        case R.id.iv_media_three_third:
                            SquareAttendListResponse.DynamicListBean item3 = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareUtils.showBigPhoto(getActivity(), item3.getDynamicInfoView().getDynamicFileList(), 2, String.valueOf(userId));
                            break;
                        case R.id.iv_like:
                            likeYou(mListBeans.get(position), position);
                            break;
                        // Taps on the promo rows only log analytics: type 3 is the liao row, type
                        // 2 the like row, the same values used when they are shown.
                        case R.id.ll_square_list_liao:
                            Map<String, String> enetr = new HashMap<>();
                            enetr.put("type","3");
                            UmsAgentApiManager.onEvent("xqAdClick", enetr);
                            break;
                        case R.id.tv_list_liao_close:
                            // Closing removes the row and saves a flag; the guide checks that flag
                            // and then inserts no more rows of this kind.
                            mListBeans.remove(position);
                            mSquareAttendAdapter.notifyDataSetChanged();
                            ShareUtil.saveUserBoolean("SQUARE_DYNAMIC_LIAO_HASCLICKED_OR_HASCLOSED", true);
                            Map<String, String> closed = new HashMap<>();
                            closed.put("type","3");
                            UmsAgentApiManager.onEvent("xqAdClose", closed);
                            break;
                        case R.id.ll_square_list_like:
                            Map<String, String> likeenetr = new HashMap<>();
                            likeenetr.put("type","2");
                            UmsAgentApiManager.onEvent("xqAdClick", likeenetr);
                            break;
                        case R.id.tv_list_like_close:
                            mListBeans.remove(position);
                            mSquareAttendAdapter.notifyDataSetChanged();
                            ShareUtil.saveUserBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", true);
                            Map<String, String> likeclosed = new HashMap<>();
                            likeclosed.put("type","2");
                            UmsAgentApiManager.onEvent("xqAdClose", likeclosed);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToolsUtil.showToast("数据有异常，请找开发哥哥查看....");
                }
            }
        });
    }

    /**
     * Ignores null input, rows that are not feed items, and items already marked loved. The
     * preview image comes from the first media entry: type 3 gives its first image path, type 1
     * its file URL, and any other type an empty string. On a non-null reply the item is marked
     * loved, its Lottie view plays, bingo is asked for, and a LikeYouEvent with source 4 is
     * posted.
     */
    private void likeYou(MultiItem dynamic, int position) {
        if (dynamic == null) {
            return;
        }
        if (dynamic instanceof SquareAttendListResponse.DynamicListBean) {
            SquareAttendListResponse.DynamicListBean dynamicList = (SquareAttendListResponse.DynamicListBean) dynamic;
            if (dynamicList.getDynamicInfoView().getIsLove() == 1) {
                return;
            }

            String imageUrl = "";
            if (dynamicList.getDynamicInfoView() != null
                    && !CollectionUtils.isEmpty(dynamicList.getDynamicInfoView().getDynamicFileList())) {
                MultiMediaBean mediaBean = dynamicList.getDynamicInfoView().getDynamicFileList().get(0);
                if (mediaBean.getType() == 3) {
                    imageUrl = mediaBean.getFirstImagePath();
                } else if (mediaBean.getType() == 1) {
                    imageUrl = mediaBean.getFileUrl();
                }
            }
            mModel.setFavorChoose(dynamicList.getDynamicInfoView().getUserId(), imageUrl)
                    .observe(this, new Observer<FavorGradeSetScoreResponse>() {
                        @Override
                        public void onChanged(@Nullable FavorGradeSetScoreResponse likeOneUserBean) {
                            if (likeOneUserBean != null) {
                                MessageChatHandler.handleChats(likeOneUserBean.getChatList());
                                dynamicList.getDynamicInfoView().setIsLove(1);
                                // the row may already be off screen
                                View itemView = mLayoutManager
                                        .findViewByPosition(mSquareAttendAdapter.getHeaderLayoutCount() + position);
                                LottieAnimationView lottie_view = itemView == null ? null
                                        : (LottieAnimationView) itemView.findViewById(R.id.iv_like);
                                if (lottie_view != null) {
                                    lottie_view.playAnimation();
                                }
                                // Each like attaches a new observer to the LiveData that bingo
                                // returns; a non-null reply with a target user opens the
                                // one-to-one dialog.
                                mModel.bingo(dynamicList.getDynamicInfoView().getUserId() + "")
                                        .observe(SquareAttentionListFragment.this, new Observer<BingoResponse>() {
                                            @Override
                                            public void onChanged(@Nullable BingoResponse bingoResponse) {
                                                show1v1Dialog(bingoResponse);
                                            }
                                        });
                                // Source 4 marks the event as coming from this fragment, so
                                // onLikeYouEvent drops it.
                                EventBus.getDefault().post(new LikeYouEvent("" + dynamicList.getDynamicInfoView().getUserId(), 4));
                                if (!TextUtils.isEmpty(likeOneUserBean.getTips())) {
                                    ToolsUtil.showToast(likeOneUserBean.getTips());
                                }
                            }
                        }
                    });
        }
    }
    /**
     * Needs both a response and its target user; it copies the window texts and user fields into a
     * card bean with window type 2 and shows the guide dialog.
     */
    private void show1v1Dialog(BingoResponse response) {
        if (response == null || response.getToUserInfo() == null) {
            return;
        }
        FavorCardLikeBean entry = new FavorCardLikeBean();
        entry.setPopWindowNoButton(response.getPopWindowNoButton());
        entry.setPopWindowYesButton(response.getPopWindowYesButton());
        entry.setWindowTitle(response.getWindowTitle());
        entry.setWindowDescribe(response.getWindowDescribe());
        entry.setNickName(response.getToUserInfo().getNickName());
        entry.setUserIcon(response.getToUserInfo().getUserIcon());
        entry.setUserId(response.getToUserInfo().getUserId());
        entry.setAge(response.getToUserInfo().getAge());
        entry.setWindowType(2);
        entry.setTemptationOfMindImg(response.getTemptationOfMindImg());
        LikeOneVSOneGuideDialog likeOneVSOneGuideDialog = LikeOneVSOneGuideDialog.newInstance(entry);
        likeOneVSOneGuideDialog.show(getFragmentManager());
    }


    /**
     * Likes made elsewhere arrive here. Every type 1 feed row whose user id equals the event uid
     * is marked loved, and the adapter is refreshed once if any row changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeYouEvent(LikeYouEvent eventLikeYou) {
        if (CollectionUtils.isEmpty(mListBeans)) {
            return;
        }
        if (eventLikeYou.getSource() == 4) {
            return;
        }
        boolean isNotify = false;
        for (int i = 0; i < mListBeans.size(); i++) {
            MultiItem multiItem = mListBeans.get(i);
            if (multiItem.getItemType() == 1) {
                if (multiItem instanceof SquareAttendListResponse.DynamicListBean) {
                    SquareAttendListResponse.DynamicListBean dynamicListBean = (SquareAttendListResponse.DynamicListBean) multiItem;
                    if (eventLikeYou.getUid().equals(dynamicListBean.getDynamicInfoView().getUserId())) {
                        dynamicListBean.getDynamicInfoView().setIsLove(1);
                        isNotify = true;
                    }
                }
            }
        }
        if (isNotify) {
            mSquareAttendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the @Subscribe methods get
        // events for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAttentionList(RefreshAttentionStateEvent event) {
    }

    @Override
    protected void initDataObserver() {
        // mModel is fetched with the activity as owner and detailsModel with the fragment.
        mModel = ModelProvider.get(getActivity(), SquareAttendListModel.class);
        detailsModel = ModelProvider.get(this, SquareRecommendDetailsModel.class);
        mModel.getListAttendMutableLiveData().observe(this, new Observer<SquareAttendListResponse>() {
            @Override
            public void onChanged(@Nullable SquareAttendListResponse attendListResponse) {
                // Stops the spinner before anything else, so a null reply also ends the refresh.
                setRefreshStatus();
                // A null reply leaves the rows as they were and only sets the empty view.
                if (attendListResponse == null) {
                    mSquareAttendAdapter.setEmptyView(emptyView);
                } else {
                    // A "0" cursor means this reply is the first page: the rows are replaced, the
                    // first item's createTime is saved as FIRST_FOCUS_TIME, and then any intro row
                    // is put at index 0, before the feed.
                    if (lastDataTIme.equals("0")) {
                        mBinding.srlSquareAttend.setRefreshing(false);
                        mListBeans.clear();
                        mListBeans.addAll(attendListResponse.getDynamicList());
                        if (mListBeans.size() != 0) {
                            ShareUtil.saveUserLong("FIRST_FOCUS_TIME",
                                    Long.valueOf(((SquareAttendListResponse.DynamicListBean) mListBeans.get(0))
                                            .getDynamicInfoView().getCreateTime()));
                        }
                        if (officialIntroduceList.size() != 0) {
                            mListBeans.addAll(0, officialIntroduceList);
                        }
                    } else {
                        mListBeans.addAll(attendListResponse.getDynamicList());
                    }
                    mSquareAttendAdapter.notifyDataSetChanged();
                    // Set after the rows are added, so the next load-more continues from this
                    // page.
                    lastDataTIme = attendListResponse.getLastDataTime();
                    // A hasNext of 0 ends paging and shows the end-of-list footer; else the next
                    // page may be asked.
                    if (attendListResponse.getHasNext() == 0) {
                        mSquareAttendAdapter.loadMoreEnd();
                    } else {
                        mSquareAttendAdapter.loadMoreComplete();
                    }
                    // The empty view is set when no rows remain, including a first page with no
                    // items and no intro row.
                    if (CollectionUtils.isEmpty(mListBeans)) {
                        mSquareAttendAdapter.setEmptyView(emptyView);
                    }
                    LogUtil.d("mNextLoadEnable|LoadMoreEnable:", mSquareAttendAdapter.isNextLoadEnable().toString() + "|" + mSquareAttendAdapter.isLoadMoreEnable());
                }
            }
        });
        // Reply to a praise sent from a row tap; it is applied to praiseItem only.
        mModel.getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse commonResponse) {
                if (commonResponse.getStatus() == 0) {
                    // Guards against the tapped row having left the list since the tap.
                    if (mListBeans == null || praiseItem == null || !mListBeans.contains(praiseItem)) {
                        return;
                    }
                    SquareAttendListResponse.DynamicListBean listBean = praiseItem;
                    // Adds one to the like count, for example 5 becomes 6, and sets like status 1.
                    // It also saves the flag that stops like promo rows, as a close would.
                    int i = listBean.getDynamicInfoView().getLikeNum();
                    int likeNum = ++i;
                    listBean.getDynamicInfoView().setLikeNum(likeNum);
                    listBean.setLikeStatus(1);
                    mSquareAttendAdapter.notifyDataSetChanged();
                    ShareUtil.saveUserBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", true);
                } else {
                    // Any non-zero status only shows the server's toast text and changes no row.
                    ToolsUtil.showToast(commonResponse.getToastMsg());
                }
            }
        });
        // Handled at most once per user, because FIRST_FOCUS defaults to true and is then set to
        // false. If the list is empty the row shows at once; if not, it waits for the next
        // first-page load to be put on top.
        mModel.getOfficialIntroduceData().observe(this, new Observer<SquareAttendListResponse.DynamicListBean>() {
            @Override
            public void onChanged(@Nullable SquareAttendListResponse.DynamicListBean bean) {
                if (ShareUtil.getUserBoolean("FIRST_FOCUS", true)) {
                    officialIntroduceList.clear();
                    officialIntroduceList.add(bean);
                    if (CollectionUtils.isEmpty(mListBeans)) {
                        mListBeans.addAll(0, officialIntroduceList);
                        mSquareAttendAdapter.notifyDataSetChanged();
                    }
                    ShareUtil.saveUserBoolean("FIRST_FOCUS", false);
                }
            }
        });
    }

    /**
     * Turns the spinner off only when it is on.
     */
    private void setRefreshStatus() {
        if (mBinding.srlSquareAttend.isRefreshing()) {
            mBinding.srlSquareAttend.setRefreshing(false);
        }
    }

    /**
     * Scrolls smoothly to an adapter position given by the caller.
     */
    @Override
    public void smoothTo(int position) {
        mBinding.rvSquareAttend.smoothScrollToPosition(position);
    }

    /**
     * Scrolls back to the first position when a go-to-top event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goTopEvent(SquareGoToTopEvent event) {
        mBinding.rvSquareAttend.smoothScrollToPosition(0);
    }

    /**
     * Becoming visible shows the spinner and reloads from the first page. Becoming hidden takes
     * the intro row out of the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //刷新广场动态列表和获取奖励金币
        if (isVisibleToUser) {
            mBinding.srlSquareAttend.setRefreshing(true);
            onRefresh();
        } else {
            clearOfficialIntroduceData();
        }
    }

    /**
     * Unregisters from EventBus, then cancels both animations if initViews created them.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (translateAnimation != null) {
            translateAnimation.cancel();
        }
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
        }
    }

    /**
     * Removes the intro row wherever it sits in the list, if it was added at all.
     */
    private void clearOfficialIntroduceData() {
        // Does nothing when either list is empty; an intro row kept while the feed is empty stays
        // in officialIntroduceList and is put on top at the next first-page load.
        if (officialIntroduceList.size() != 0 && mListBeans.size() != 0) {
            mListBeans.removeAll(officialIntroduceList);
            officialIntroduceList.clear();
            mSquareAttendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Optional listener; the scroll listener added in initEvents checks it for null on each
     * scroll.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    /**
     * Optional listener, run at the end of onRefresh when set.
     */
    public void setOnRefreshListener(SquareListTabAdapter.OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
    }
}
