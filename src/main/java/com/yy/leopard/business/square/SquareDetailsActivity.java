/*
 * Shows one feed post, with a header for author, text, media and counts above a list of the
 * owner's replies and other users' comments, and lets the viewer like, comment, reply, page
 * through comments and delete their own post. initDataObserver creates the models and registers
 * every response observer. initViews builds the list and its header, and initEvents wires the
 * clicks and sends the first details request; that request uses detailsModel, so initDataObserver
 * must already have run. Each observer edits the shared detailsBeanList, in which the marker beans
 * split the rows into sections. A comment passes through the expanded input bar, an optional VIP
 * gate and an optional phone-binding screen before it reaches the model.
 */
package com.yy.leopard.business.square;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.CheckClickEventUtils;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.main.MainModel;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.pay.RefreshUserDataEvent;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.bean.DynamicChangeEvent;
import com.yy.leopard.business.square.adapter.DynamicDetailsAdapter;
import com.yy.leopard.business.square.bean.ChangeRecommendListEvent;
import com.yy.leopard.business.square.bean.DetailsBean;
import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.business.square.bean.details.ReplyList;
import com.yy.leopard.business.square.model.SquareRecommendDetailsModel;
import com.yy.leopard.business.square.response.CommentResponse;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.MoreCommentResponse;
import com.yy.leopard.business.square.response.MoreReplyResponse;
import com.yy.leopard.business.square.response.ReplyCommentResponse;
import com.yy.leopard.business.square.response.SquareRecommentDetailsResponse;
import com.yy.leopard.business.user.activity.PhoneMarkActivity;
import com.yy.leopard.business.user.response.InterceptResponse;
import com.yy.leopard.comutils.ContentBuilder;
import com.yy.leopard.comutils.ImageUtils;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivitySquareDetailsBinding;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.inter.CommonDialogListener;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.leopard.widget.NavigationBar;
import com.yy.leopard.widget.NoLineColorClickableSpan;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;
import com.yy.util.util.ScreenUtils;
import com.yy.util.util.SoftKeyBroadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广场动态详情页
 */
public class SquareDetailsActivity extends BaseActivity<ActivitySquareDetailsBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Source codes given to openActivity. They are passed on to the details request and to
     * analytics, and SOURCE_SQUARE_DETAILS_TABME also decides whether the delete icon appears on
     * the viewer's own post.
     */
    public static final int SOURCE_PRAISE_SQUARE = 1;
    public static final int SOURCE_PRAISE_DETAILS = 2;
    public static final int SOURCE_PRAISE_USERZONE = 3;
    public static final int SOURCE_ATTENTION = 4;
    public static final int SOURCE_OTHER_SPACE = 5;
    public static final int SOURCE_INTERACTIVE = 6;
    public static final int SOURCE_SQUARE_DETAILS_TABME = 7;

    /**
     * These reuse the values 2 and 3 held by the praise constants above. openActivity treats 3 as
     * a click on a list comment and logs an extra comment event for it.
     */
    public static final int SOURCE_SQUARE_DETAILS_LIST = 2;
    public static final int SOURCE_SQUARE_DETAILS_LIST_COMMENT = 3;
    public static final int SOURCE_DYNAMIC_IMAGE_BROWSE = 0x8;
    public static final int SOURCE_CHAT_DYNAMIC_HOLDER = 0x9;
    public static final int SOURCE_PUSH = 0xa;
    /**
     * Request code for PhoneMarkActivity. onActivityResult resumes the pending send only when this
     * code comes back with RESULT_OK.
     */
    public static final int PHONE_MARK_CODE = 1001;

    /**
     * MainModel supplies the comment-intercept config. canManCommentIntercept caches its isShow
     * flag, and while it is true a non-VIP male viewer who presses send is taken to the VIP page
     * instead.
     */
    private MainModel mainModel;
    private boolean canManCommentIntercept;
    private String payUrl;

    /**
     * All of these except navigationBar are found inside the adapter's header layout by
     * initHeaderView. navigationBar comes from the activity layout.
     */
    private NavigationBar navigationBar;
    private TextView tvAge;
    private ImageView ivSquareDetailsHead;//默认男
    private TextView tvSquareDetailsNickname;
    private ImageView ivSquareDetailsSex;
    private TextView tvSquareDetailsTime;
    private ImageView ivVipHead;
    private TextView tvSquareDetailsActivitytitle;
    private ImageView ivOfficial;
    private TextView tvTodayReward;
    private RelativeLayout rlSquareDetailsActivityMedia;//媒体文件容器
    private RelativeLayout rlSquareDetailsActivityMedia1;
    private ImageView ivSquareDetailsActivityMedia1;
    private ImageView ivSquareDetailsActivityMedia1Play;
    private ImageView ivSquareDetailsActivityMedia2;
    private ImageView ivSquareDetailsActivityMedia3;
    private RelativeLayout rlActivitytitle;

    // 屏幕高度，滚动超过后显示回到顶部按钮
    private int range = 0;


    /**
     * Marker rows whose constructor argument picks the row type. These same instances are located
     * again with contains, indexOf and remove, so code must reuse them rather than create new
     * ones.
     */
    DetailsBean moreReply = new DetailsBean(2);//更多爱答
    DetailsBean moreComment = new DetailsBean(3);//更多评论
    DetailsBean emptyComment = new DetailsBean(5);//沙发
    /**
     * Backing list handed to the adapter. setUiInitialValue builds it in this order: owner
     * replies, then moreReply, then moreComment, then comments. When the post has neither replies
     * nor comments it holds only emptyComment. Every observer changes it and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<MultiItem> detailsBeanList = new ArrayList<>();
    /**
     * setUiInitialValue replaces both references with the response's own lists. Paging then
     * appends to them, and onLoadMoreRequested reads the last element of commentList as its
     * cursor.
     */
    private List<ReplyList> hostReplyList = new ArrayList<>();
    private List<CommentList> commentList = new ArrayList<>();

    //评论相关参数
    private boolean hasReply;//是否有爱答
    private boolean hasCommemt;//是否有评论
    private LinearLayoutManager layoutManager;
    private int commentCount;
    private int praiseNum;
    /**
     * Index into detailsBeanList of the comment being replied to. The keyboard-close handler
     * treats 0 as no selection, and the reply observer resets it to 0 once the reply has been
     * placed.
     */
    private int commentClickPosition;//评论当前点击的position
    /**
     * Kept up to date by the upInput text watcher. commentContent holds the text with spaces and
     * line breaks removed, and that stripped text is what gets sent.
     */
    private boolean canSendComment;
    /**
     * 0 sends a new comment through normalDynamicComment. 1 replies through reply(mongoId) to the
     * comment at commentClickPosition.
     */
    private int commentSource;//0默认文本框输入,1点击详情

    /**
     * Index of the "more replies" row that was clicked. New replies are inserted at this index,
     * which places them before the marker and pushes the marker down.
     */
    private int replyPosition;//点击加载爱答的条目
    /**
     * Create time of the last owner reply loaded. It is the cursor for getCommentsWithReply and
     * moves forward after each page.
     */
    private long replyCreateTime;//加载爱答的游标时间戳
    /**
     * Registered with mManager while the expanded input is open. It is removed and set to null in
     * showNormalCommentEditText.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener commentSoftKeyboardStateListener;
    /**
     * Text from the details response. It is shown in place of the input when commenting is
     * blocked, and also after a non-owner has posted a comment.
     */
    private String hasCommentsRandom;
    private String mongoId;
    private String thisDynamicId;//当前动态id
    /**
     * Compared with UserUtil.getUid() to decide who may reply to comments and whether to block
     * further input after commenting.
     */
    private long thisDynamicUserid;//当前动态发布者id

    private int source;
    private String commentContent;
    private DynamicDetailsAdapter dynamicDetailsAdapter;
    private SquareRecommendDetailsModel detailsModel;
    private SquareRecommentDetailsResponse detailsResponse;
    private SoftKeyBroadManager mManager;


    /**
     * Sends no source extra, so initViews reads source as 0, and logs no analytics.
     */
    public static void openActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, SquareDetailsActivity.class);
        intent.putExtra("dynamicId", id);
        activity.startActivity(intent);
    }

    /**
     * Logs xqFlirtClickContent for every source except SOURCE_SQUARE_DETAILS_TABME, and adds
     * xqFlirtClickComment when the source is 3. trackSourceEvent runs for every source.
     */
    public static void openActivity(Activity activity, String id, int source) {
        Intent intent = new Intent(activity, SquareDetailsActivity.class);
        intent.putExtra("dynamicId", id);
        intent.putExtra("source", source);
        if (source != SOURCE_SQUARE_DETAILS_TABME) {
            Map<String, String> map = new HashMap<>();
            map.put("source", source + "");
            map.put("contentid", id);
            UmsAgentApiManager.trackEvent("xqFlirtClickContent", map);
            if (source == SOURCE_SQUARE_DETAILS_LIST_COMMENT) {
                Map<String, String> mapComment = new HashMap<>();
                mapComment.put("contentid", id);
                UmsAgentApiManager.trackEvent("xqFlirtClickComment", mapComment);
            }
        }
        UmsAgentApiManager.trackSourceEvent(source, id);//打点
        activity.startActivity(intent);
    }


    @Override
    public void initViews() {
        // Resets the per-screen state. The details request itself is sent later, from initEvents.
        range = ScreenUtils.getScreenHeight(this);
        source = getIntent().getIntExtra("source", 0);
        hasCommemt = false;
        hasReply = false;
        commentSource = 0;
        mongoId = "";
        commentClickPosition = 0;
        thisDynamicId = getIntent().getStringExtra("dynamicId");
        // The same layout manager also runs the TopSmoothScroller used by the comment-count button
        // in onClick.
        layoutManager = new ScrollSpeedLinearLayoutManger2(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.detailsList.setLayoutManager(layoutManager);
        mBinding.normalLayout.setVisibility(View.VISIBLE);
        // The collapsed bottom bar starts visible and the expanded input starts hidden.
        // showUpCommentEditText and showNormalCommentEditText switch between them.
        mBinding.upLayout.setVisibility(View.GONE);
        mManager = new SoftKeyBroadManager(mBinding.rootLayout);
        dynamicDetailsAdapter = new DynamicDetailsAdapter(detailsBeanList, this);
        // The header has to be added before initHeaderView, because that method finds its views
        // through getHeaderLayout().
        dynamicDetailsAdapter.addHeaderView(getHeaderView());
        initHeaderView();
        mBinding.detailsList.setAdapter(dynamicDetailsAdapter);
        canSendComment = false;
        commentContent = "";
        dynamicDetailsAdapter.setmLoadMoreEndHeight(60);

    }

    /**
     * Must run after addHeaderView. Apart from navigationBar, every view is looked up inside the
     * header, not in the activity layout.
     */
    private void initHeaderView() {
        tvAge = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_details_age);
        navigationBar = findViewById(R.id.navigation_bar);
        ivSquareDetailsHead = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_head);//默认男
        tvSquareDetailsNickname = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_details_nickname);
        tvSquareDetailsTime = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_details_time);
        ivVipHead = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_vip_details_head);
        ivOfficial = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_official);
        ivSquareDetailsSex = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_sex);
        tvSquareDetailsActivitytitle = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_details_activitytitle);
        rlSquareDetailsActivityMedia = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.rl_square_details_activity_media);
        rlSquareDetailsActivityMedia1 = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.rl_square_details_activity_media1);
        ivSquareDetailsActivityMedia1 = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_activity_media1);
        ivSquareDetailsActivityMedia1Play = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_activity_media1_play);
        ivSquareDetailsActivityMedia2 = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_activity_media2);
        ivSquareDetailsActivityMedia3 = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.iv_square_details_activity_media3);
        rlActivitytitle = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.rl_square_details_activitytitle);
        tvTodayReward = dynamicDetailsAdapter.getHeaderLayout().findViewById(R.id.tv_square_list_today_topic);

    }

    @Override
    public void initEvents() {
        mBinding.detailsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting to drag hides the keyboard. While the expanded input is open, this also
                // fires onSoftKeyboardClosed, which collapses the input again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SoftKeyBroadManager.hideKeyboard(SquareDetailsActivity.this, mBinding.upInput);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The go-top button fades in over the first 40dp past range. For example, with
                // range 2000 and 40dp equal to 120px, h = 2030 gives alpha 30/120 = 0.25, and from
                // h = 2120 on the alpha stays at 1.
                int h = SquareUtils.getScollYDistance(mBinding.detailsList);
                if (h <= range) {
                    mBinding.gotopIcon.setVisibility(View.GONE);
                } else {
                    if (mBinding.gotopIcon.getVisibility() == View.GONE) {
                        mBinding.gotopIcon.setVisibility(View.VISIBLE);
                    }
                    if ((h - range) < UIUtils.dpToPx(40)) {
                        float alpha = (float) (h - range) / UIUtils.dpToPx(40);
                        mBinding.gotopIcon.setAlpha(alpha);
                    } else {
                        mBinding.gotopIcon.setAlpha(1);
                    }
                }
            }
        });
        mBinding.commentLayout.setOnClickListener(this);
        mBinding.gotopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.detailsList.smoothScrollToPosition(0);
            }
        });
        mBinding.layerLayout.setOnClickListener(this);
        dynamicDetailsAdapter.setOnItemChildClickListener(this);
        mBinding.normalInput.setOnClickListener(this);
        mBinding.upInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is counted after removing spaces and line breaks, so "a b\n" counts as 2.
                String content = s.toString().replace(" ", "").replaceAll("\r|\n", "");
                // Too-long input is replaced with the first 140 stripped characters. That setText
                // fires this callback again, and the second pass updates the send button and the
                // counter.
                if (content.length() > 140) {
                    //切割掉超出文字，并自动更新
                    s = content.subSequence(0, 140);
                    mBinding.upInput.setText(s);
                    // 设置新的光标所在位置
                    mBinding.upInput.setSelection(s.length());
                    return;
                }
                if (content.length() > 0) {
                    mBinding.sendText.setBackgroundResource(R.drawable.selector_all_btn_32dp);
                    canSendComment = true;
                    commentContent = content.toString();
                    mBinding.textSizeText.setText(content.length() + "/" + 140);
                } else {
                    mBinding.sendText.setBackgroundResource(R.mipmap.btn_send_no);
                    canSendComment = false;
                    commentContent = "";
                    mBinding.textSizeText.setText(content.length() + "/" + 140);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.sendText.setOnClickListener(this);
        mBinding.praiseLayout.setOnClickListener(this);
        navigationBar.setLeftClickListener(this);
        ivSquareDetailsHead.setOnClickListener(this);//默认男
        tvSquareDetailsNickname.setOnClickListener(this);
        rlSquareDetailsActivityMedia1.setOnClickListener(this);
        ivSquareDetailsActivityMedia2.setOnClickListener(this);
        ivSquareDetailsActivityMedia3.setOnClickListener(this);
        mBinding.deleteIcon.setOnClickListener(this);
        dynamicDetailsAdapter.setOnLoadMoreListener(this, mBinding.detailsList);
        // With no dynamicId extra no request is sent, and the screen stays empty.
        if (!TextUtils.isEmpty(thisDynamicId)) {
            detailsModel.getDetailsData(thisDynamicId, source);
        }
    }

    private View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.item_square_details_header, null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG","detailsModel:"+detailsModel);

    }

    /**
     * 发送键实现穿透触摸
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN events inside sendText take the special path. They go straight to the
        // window's view tree, and to onTouchEvent if no view takes them, instead of through the
        // superclass dispatch. All other events use the normal path.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return super.dispatchTouchEvent(ev);
        }
        if (CheckClickEventUtils.isTouchInView(ev, mBinding.sendText)) {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initDataObserver() {
        // Both models must exist before initEvents, which calls detailsModel.getDetailsData.
        mainModel = ModelProvider.get(this, MainModel.class);
        detailsModel = ModelProvider.get(this, SquareRecommendDetailsModel.class);
        detailsModel.getDetailsResponseLiveData().observe(this, new Observer<SquareRecommentDetailsResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentDetailsResponse squareRecommentDetailsResponse) {
                // Status -90021 closes the screen with a "post deleted" toast. Only status 0
                // stores the response and fills the UI; any other status or a null response is
                // ignored.
                if (null != squareRecommentDetailsResponse && squareRecommentDetailsResponse.getStatus() == -90021) {
                    finish();
                    ToolsUtil.showToast("动态已被删除");
                } else if (null != squareRecommentDetailsResponse && squareRecommentDetailsResponse.getStatus() == 0) {
                    SquareDetailsActivity.this.detailsResponse = squareRecommentDetailsResponse;
                    setUiInitialValue(squareRecommentDetailsResponse);
                }
            }
        });
        detailsModel.getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse commonResponse) {
                if (commonResponse.getStatus() == 0) {
                    // Shows the count loaded with the details plus one; praiseNum itself is not
                    // changed. List screens are told about the like through EventBus.
                    mBinding.praiseCountText.setText((praiseNum + 1) + "");
                    ImageLoaderManager.getInstance().loadImage(SquareDetailsActivity.this, R.mipmap.iv_square_list_praise_yes, mBinding.praiseIcon);
                    EventBus.getDefault().post(new ChangeRecommendListEvent(ChangeRecommendListEvent.TYPE_CHANGE_PRAISE, thisDynamicId, commentCount));
                }
            }
        });
        detailsModel.getCommentResponseLiveData().observe(this, new Observer<CommentResponse>() {
            @Override
            public void onChanged(@Nullable CommentResponse commentResponse) {
                if (commentResponse.getStatus() == 0) {
                    // When a comments section already exists, the new comment goes right after the
                    // moreComment marker, so the newest comment is first. For example, [r1,
                    // moreComment, c1] becomes [r1, moreComment, new, c1]. Otherwise the section
                    // is created at the end of the list and the emptyComment placeholder is
                    // removed.
                    if (detailsBeanList.contains(moreComment)) {
                        int moreCommentPosition = detailsBeanList.indexOf(moreComment);
                        detailsBeanList.add(moreCommentPosition + 1, commentResponse.getCommentView());
                        mBinding.upInput.setText("");
                    } else {
                        detailsBeanList.add(moreComment);
                        detailsBeanList.add(commentResponse.getCommentView());
                        if (detailsBeanList.contains(emptyComment)) {
                            detailsBeanList.remove(emptyComment);
                        }
                    }
                    commentCount++;
                    mBinding.commentCountText.setText(commentCount + "");
                    EventBus.getDefault().post(new ChangeRecommendListEvent(ChangeRecommendListEvent.TYPE_CHANGE_COMMENT, thisDynamicId, commentCount));
                    dynamicDetailsAdapter.loadMoreEnd(false);
                    dynamicDetailsAdapter.notifyDataSetChanged();
                    // Once a viewer who is not the author has commented, the input is replaced
                    // with the hasCommentsRandom text for the rest of the visit.
                    if (thisDynamicUserid != UserUtil.getUid()) {
                        mBinding.normalInput.setVisibility(View.GONE);
                        mBinding.cannotCommentText.setVisibility(View.VISIBLE);
                        mBinding.cannotCommentText.setText(hasCommentsRandom);
                    }
                    hasCommemt = true;
                    // The intercept config is fetched again after each successful comment, so the
                    // VIP gate on the send button follows the latest server state.
                    mainModel.intercept(2);
                } else {
                    ToolsUtil.showToast(commentResponse.getToastMsg());
                }
            }
        });


        detailsModel.getMoreReplyResponseData().observe(this, new Observer<MoreReplyResponse>() {
            @Override
            public void onChanged(@Nullable MoreReplyResponse moreReplyResponse) {
                // The page is inserted at replyPosition, just before the moreReply marker. For
                // example, [r1, r2, moreReply, …] with replyPosition 2 and a page of r3, r4
                // becomes [r1, r2, r3, r4, moreReply, …]. The marker is removed once hasNext is 0.
                if (moreReplyResponse.getList() != null && moreReplyResponse.getList().size() > 0) {
                    List<ReplyList> moreReplyList = moreReplyResponse.getList();
                    detailsBeanList.addAll(replyPosition,moreReplyList);
                    hostReplyList.addAll(moreReplyList);
                    replyCreateTime = moreReplyList.get(moreReplyList.size() - 1).getrCreateTime();
                }
                if (moreReplyResponse.getHasNext() == 0) {
                    if (detailsBeanList.contains(moreReply)) {
                        detailsBeanList.remove(moreReply);
                    }
                }
                dynamicDetailsAdapter.notifyDataSetChanged();

            }
        });
        detailsModel.getMoreCommentResponseLiveData().observe(this, new Observer<MoreCommentResponse>() {
            @Override
            public void onChanged(@Nullable MoreCommentResponse moreCommentResponse) {
                // Pages are appended at the end of the list. An empty page, or hasNext equal to 0,
                // ends the paging.
                dynamicDetailsAdapter.loadMoreComplete();
                if (moreCommentResponse.getList() != null && moreCommentResponse.getList().size() > 0) {
                    List<CommentList> moreCommentList = moreCommentResponse.getList();
                    detailsBeanList.addAll(moreCommentList);
                    commentList.addAll(moreCommentList);
                    dynamicDetailsAdapter.notifyDataSetChanged();
                    if (moreCommentResponse.getHasNext() == 0) {
                        //没有更多评论了
                        dynamicDetailsAdapter.loadMoreEnd();
                    }
                } else {
                    //没有更多评论了
                    dynamicDetailsAdapter.loadMoreEnd();
                }
            }
        });
        detailsModel.getReplyCommentResponseLiveData().observe(this, new Observer<ReplyCommentResponse>() {
            @Override
            public void onChanged(@Nullable ReplyCommentResponse replyCommentResponse) {
                // On success, the comment that was replied to is removed and the returned reply is
                // placed at index 0, the top of the owner-reply section. If the stored index is
                // past the end of the list, nothing changes.
                if (replyCommentResponse.getCommentReplyView() != null && replyCommentResponse.getStatus() == 0) {
                    if(commentClickPosition>=detailsBeanList.size()){
                        return;
                    }
                    detailsBeanList.remove(commentClickPosition);
                    detailsBeanList.add(0, replyCommentResponse.getCommentReplyView());
                    commentClickPosition = 0;
                    dynamicDetailsAdapter.notifyDataSetChanged();
                    if (replyCommentResponse.getListChat() != null && replyCommentResponse.getListChat().size() > 0) {
                        // Chat records returned with the reply go to MessageChatHandler.
                        insertHostReplyMsg(replyCommentResponse.getListChat(), replyCommentResponse.getCommentReplyView().getcContent());
                    }
                    hasReply = true;
                } else {
                    ToolsUtil.showToast(replyCommentResponse.getToastMsg());
                }
            }
        });
        detailsModel.getDeleteResponseLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                // On success, a DynamicChangeEvent is posted so other lists can react, and the
                // screen closes. On failure only the server's toast is shown.
                if (baseResponse.getStatus() == 0) {
                    //通知列表更新信息
                    EventBus.getDefault().post(new DynamicChangeEvent(thisDynamicId));
                    ToolsUtil.showToast("动态已删除");
                    finish();
                } else {
                    ToolsUtil.showToast(baseResponse.getToastMsg());
                }
            }
        });
        // Male viewers fetch the intercept config when the screen opens; other viewers fetch it
        // only after commenting. The observer registered next receives either result.
        if (UserUtil.isMan()) {
            mainModel.intercept(2);
        }
        mainModel.getInterceptResponseData().observe(this, new Observer<InterceptResponse>() {
            @Override
            public void onChanged(@Nullable InterceptResponse interceptResponse) {
                if (interceptResponse != null) {
                    canManCommentIntercept = interceptResponse.getIsShow() == 1;
                    payUrl = interceptResponse.getPayUrl();
                }
            }
        });
    }

    /**
     * Hands the chat list to MessageChatHandler.handleChats.
     */
    private void insertHostReplyMsg(List<Chat> listChat, String chatContent) {

        MessageChatHandler.handleChats(listChat);
    }

    /**
     * Appends the sections to detailsBeanList without clearing it first, so each call adds the
     * rows again.
     */
    private void setUiInitialValue(SquareRecommentDetailsResponse squareRecommentDetailsResponse) {
        thisDynamicUserid = squareRecommentDetailsResponse.getUserId();
        dynamicDetailsAdapter.setDynamicPublishUserid(squareRecommentDetailsResponse.getUserId());
        //基础资料
        thisDynamicId = squareRecommentDetailsResponse.getId();
        //评论
        if (squareRecommentDetailsResponse.getReplyList() != null && squareRecommentDetailsResponse.getReplyList().size() > 0) {
            hasReply = true;
            // moreReply is added only when replyHasNext is exactly 1. replyCreateTime starts from
            // the last reply in this first batch.
            hostReplyList = squareRecommentDetailsResponse.getReplyList();
            detailsBeanList.addAll(hostReplyList);
            if (squareRecommentDetailsResponse.getReplyHasNext() != 0) {
                if (squareRecommentDetailsResponse.getReplyHasNext() == 1) {
                    detailsBeanList.add(moreReply);
                }
            }
            replyCreateTime = squareRecommentDetailsResponse.getReplyList().get(squareRecommentDetailsResponse.getReplyList().size() - 1).getrCreateTime();
        } else {
            hasReply = false;
        }
        if (squareRecommentDetailsResponse.getCommentList() != null && squareRecommentDetailsResponse.getCommentList().size() > 0) {
            hasCommemt = true;
            // The moreComment marker always comes before the first comment. It is also the point
            // where new comments are inserted later.
            detailsBeanList.add(moreComment);
            commentList = squareRecommentDetailsResponse.getCommentList();
            detailsBeanList.addAll(commentList);
        } else {
            hasCommemt = false;
        }
        // With neither replies nor comments, a single emptyComment row is shown and load-more is
        // ended at once.
        if (!hasCommemt && !hasReply) {
            if (!detailsBeanList.contains(emptyComment)) {
                detailsBeanList.add(emptyComment);
                dynamicDetailsAdapter.loadMoreEnd(true);
            }
        }

        if (squareRecommentDetailsResponse.getSimpleUserInfo() != null) {
            // The default male icon is used as both placeholder and error image, whatever the
            // author's sex.
            ImageLoaderManager.getInstance().loadImage(this, squareRecommentDetailsResponse.getSimpleUserInfo().getUserIcon(), ivSquareDetailsHead, R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            tvSquareDetailsNickname.setText(squareRecommentDetailsResponse.getSimpleUserInfo().getNickName());
            tvAge.setText(squareRecommentDetailsResponse.getSimpleUserInfo().getAge() + "岁");
            ivSquareDetailsSex.setVisibility(View.VISIBLE);
            // Sex 0 shows the boy icon; any other value shows the girl icon. A vipLevel above 0
            // shows the VIP badge.
            if (squareRecommentDetailsResponse.getSimpleUserInfo().getSex() == 0) {
                ImageLoaderManager.getInstance().loadImage(this, R.mipmap.iv_square_list_sex_boy, ivSquareDetailsSex);
            } else {
                ImageLoaderManager.getInstance().loadImage(this, R.mipmap.iv_square_list_sex_girl, ivSquareDetailsSex);
            }
            if (squareRecommentDetailsResponse.getSimpleUserInfo().getVipLevel() > 0) {
                tvSquareDetailsNickname.setTextColor(Color.parseColor("#262b3d"));
                ivVipHead.setVisibility(View.VISIBLE);
            } else {
                tvSquareDetailsNickname.setTextColor(Color.parseColor("#262b3d"));
                ivVipHead.setVisibility(View.GONE);
            }
        }
        tvSquareDetailsTime.setText(squareRecommentDetailsResponse.getCreateTimeView() + "");
        // The title row is hidden only when both the topic and the content are empty. A null
        // result from handleTopicContent keeps the earlier text.
        if (TextUtils.isEmpty(squareRecommentDetailsResponse.getTopicName()) && TextUtils.isEmpty(squareRecommentDetailsResponse.getContent())) {
            rlActivitytitle.setVisibility(View.GONE);
        } else {
            rlActivitytitle.setVisibility(View.VISIBLE);
            SpannableString content = SquareUtils.handleTopicContent(this, 0, squareRecommentDetailsResponse.getTopicName(), squareRecommentDetailsResponse.getContent());
            if (content != null) {
                tvSquareDetailsActivitytitle.setText(content);
            }
        }

        // For official authors, setOfficialContent rebuilds the title text with a clickable topic
        // and @ segments, replacing the text set just above.
        if (squareRecommentDetailsResponse.getSimpleUserInfo() != null && squareRecommentDetailsResponse.getSimpleUserInfo().getOfficial() == 1) {
            ivOfficial.setVisibility(View.VISIBLE);
            setOfficialContent(tvSquareDetailsActivitytitle, squareRecommentDetailsResponse);
        }

        ImageUtils.showMedia(rlSquareDetailsActivityMedia, squareRecommentDetailsResponse.getFileType(),
                rlSquareDetailsActivityMedia1, ivSquareDetailsActivityMedia1,
                ivSquareDetailsActivityMedia2, ivSquareDetailsActivityMedia3,
                squareRecommentDetailsResponse.getDynamicFileList(), ivSquareDetailsActivityMedia1Play, this);

        commentCount = squareRecommentDetailsResponse.getCommentNum();
        // Zero shows a blank count. A negative value leaves the text as it was.
        if (commentCount == 0) {
            mBinding.commentCountText.setText("");
        } else if (commentCount > 0) {
            mBinding.commentCountText.setText(commentCount + "");
        }
        mBinding.viewCountText.setText(squareRecommentDetailsResponse.getReadNum() == 0 ? "" : "" + squareRecommentDetailsResponse.getReadNum());
        hasCommentsRandom = squareRecommentDetailsResponse.getHasCommentsRandom();
        //点赞评论
        if (squareRecommentDetailsResponse.getUserId() == UserUtil.getUid() || squareRecommentDetailsResponse.getCommentStatus() == 0) {
            //自己发布的动态,或者评论权限正常
            mBinding.normalInput.setVisibility(View.VISIBLE);
            mBinding.cannotCommentText.setVisibility(View.GONE);
        } else {
            if (squareRecommentDetailsResponse.getCommentStatus() == 1) {
                //评论权限被禁止
                mBinding.normalInput.setVisibility(View.GONE);
                mBinding.cannotCommentText.setVisibility(View.VISIBLE);
                mBinding.cannotCommentText.setText(hasCommentsRandom);
            }
        }
        if (squareRecommentDetailsResponse.getLikeStatus() == 0) {
            //没点赞
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.iv_square_list_praise_no, mBinding.praiseIcon);
        } else if (squareRecommentDetailsResponse.getLikeStatus() == 1) {
            //点赞了
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.iv_square_list_praise_yes, mBinding.praiseIcon);
        }
        // Counts from 1 to 999 show as numbers, 1000 or more show "999+" (for example 1500 gives
        // "999+"), and 0 or less shows blank.
        praiseNum = squareRecommentDetailsResponse.getLikeNum();
        if (praiseNum > 0) {
            if (praiseNum < 1000) {
                mBinding.praiseCountText.setText(praiseNum + "");
            } else {
                mBinding.praiseCountText.setText("999+");
            }
        } else {
            mBinding.praiseCountText.setText("");
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tvTodayReward.getLayoutParams());
        // The delete icon appears only on the viewer's own post opened from
        // SOURCE_SQUARE_DETAILS_TABME, and then tvTodayReward gets no right margin. In every other
        // case the icon is hidden and the right margin is 25dp.
        if (squareRecommentDetailsResponse.getUserId() == UserUtil.getUid()) {
            //我的帖子
            if (source == SOURCE_SQUARE_DETAILS_TABME) {
                mBinding.deleteIcon.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0, UIUtils.dpToPx(7), UIUtils.dpToPx(0), 0);
            }else {
                mBinding.deleteIcon.setVisibility(View.GONE);
                layoutParams.setMargins(0, UIUtils.dpToPx(7), UIUtils.dpToPx(25), 0);
            }
        } else {
            mBinding.deleteIcon.setVisibility(View.GONE);
            layoutParams.setMargins(0, UIUtils.dpToPx(7), UIUtils.dpToPx(25), 0);
        }
        tvTodayReward.setLayoutParams(layoutParams);
        // Both inputs get the server's random hint. A later reply overwrites upInput's hint with
        // the commenter's name, and nothing here sets it back.
        mBinding.normalInput.setHint(squareRecommentDetailsResponse.getCommentsRandom());
        mBinding.upInput.setHint(squareRecommentDetailsResponse.getCommentsRandom());

        if (squareRecommentDetailsResponse.getThemeStatus() == 0) {
            tvTodayReward.setVisibility(View.GONE);
        } else if (squareRecommentDetailsResponse.getThemeStatus() == 1) {
            tvTodayReward.setVisibility(View.GONE);
        }
        dynamicDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the createTime of the last comment held as the cursor. With no comments loaded, paging
     * simply ends.
     */
    @Override
    public void onLoadMoreRequested() {
        if (detailsBeanList.size() > 0) {
            if (commentList.size() > 0) {
                detailsModel.getCommentList(thisDynamicId, commentList.get(commentList.size() - 1).getCreateTime());
            } else {
                dynamicDetailsAdapter.loadMoreEnd();
            }
        } else {
            dynamicDetailsAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes detailsBeanList. The cases below cast that row to CommentList, so the
        // clicked row must be a comment.
        switch (view.getId()) {
            case R.id.tv_square_details_hostreply_more:
                //点击更多爱答
                replyPosition = position;
                // Asks for up to 5 more owner replies older than the cursor. The result arrives in
                // the MoreReplyResponse observer.
                detailsModel.getCommentsWithReply(thisDynamicId, replyCreateTime, 5);
                break;
            case R.id.ll_details_comment:
                //点击评论,进入输入框
                if (thisDynamicUserid == UserUtil.getUid()) {
                    //只有自己的动态才能回复评论
                    CommentList commentInfoBean = (CommentList) detailsBeanList.get(position);
                    if (commentInfoBean.getUserId() == UserUtil.getUid()) {
                        return;
                    }
                    mongoId = commentInfoBean.getMongoId();
                    commentClickPosition = position;
                    commentSource = 1;
                    showUpCommentEditText(commentSource, commentInfoBean.getNickname());
                    dynamicDetailsAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_square_details_comment_nickname:
            case R.id.iv_square_details_comment_head:
                //点击评论--头像和昵称
                if (detailsResponse != null) {
                    // The current user's own comment opens MySpaceActivity; anyone else's opens
                    // OtherSpaceActivity.
                    if (((CommentList) detailsBeanList.get(position)).getUserId() != UserUtil.getUid()) {
                        OtherSpaceActivity.openActivity(this, ((CommentList) detailsBeanList.get(position)).getUserId(), OtherSpaceActivity.SOURCE_OTHER_SPACE_COMMONDETAILS_COMMENT);
                    } else {
                        MySpaceActivity.openActivity(this, ((CommentList) detailsBeanList.get(position)).getUserId());
                    }
                }
                break;
        }
    }

    /**
     * Switches to the expanded input, shows the dimming layer (tapping it hides the keyboard) and
     * opens the keyboard. Source 1 changes the hint to "回复：" plus the commenter's nickname.
     */
    private void showUpCommentEditText(int source, String nickname) {
        //展示下评论输入框
        mBinding.normalLayout.setVisibility(View.GONE);
        mBinding.upLayout.setVisibility(View.VISIBLE);
        mBinding.layerLayout.setVisibility(View.VISIBLE);
        mBinding.upInput.setFocusable(true);
        mBinding.upInput.setFocusableInTouchMode(true);
        SoftKeyBroadManager.showKeyboard(this, mBinding.upInput);
        switch (source) {
            case 0:
                break;
            case 1:
                mBinding.upInput.setHint("回复：" + nickname);
                break;
            default:
                break;
        }
        // When the keyboard closes, the selected comment's background is set back to white, the
        // bar collapses and this listener unregisters itself through showNormalCommentEditText.
        commentSoftKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int i) {
                Log.e("TAG", "软键盘显示");
                mBinding.gotopIcon.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                Log.e("TAG", "软键盘隐藏");
                if (commentClickPosition != 0) {
                    ((CommentList) detailsBeanList.get(commentClickPosition)).setBgColor("#ffffff");
                    dynamicDetailsAdapter.notifyDataSetChanged();
                }
                showNormalCommentEditText();
            }
        };
        if (commentSoftKeyboardStateListener != null) {
            mManager.addSoftKeyboardStateListener(commentSoftKeyboardStateListener);
        }
    }

    /**
     * Copies the draft from upInput into normalInput, so unsent text stays visible in the
     * collapsed bar.
     */
    private void showNormalCommentEditText() {
        //展示normal的评论输入框
        mBinding.normalLayout.setVisibility(View.VISIBLE);
        mBinding.upLayout.setVisibility(View.GONE);
        mBinding.layerLayout.setVisibility(View.GONE);
        mBinding.normalInput.setText(mBinding.upInput.getText());
        if (commentSoftKeyboardStateListener != null) {
            mManager.removeSoftKeyboardStateListener(commentSoftKeyboardStateListener);
            commentSoftKeyboardStateListener = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Resumes the send that the phone-binding screen interrupted. It uses the commentSource
        // and commentContent kept from before.
        if (resultCode == RESULT_OK && requestCode == PHONE_MARK_CODE) {
            sendComment();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendComment() {
        //发送评论或爱答
        if (canSendComment) {
            // The request must be sent before the inputs are cleared. Clearing upInput runs the
            // text watcher, which empties commentContent and sets canSendComment to false.
            if (commentSource == 0) {
                detailsModel.normalDynamicComment(thisDynamicId, commentContent);
            } else if (commentSource == 1) {
                detailsModel.reply(commentContent, mongoId);
            }
            // The keyboard is hidden and the inputs are cleared straight away, before the server
            // replies. The result arrives in the comment or reply observer.
            SoftKeyBroadManager.hideKeyboard(this, mBinding.upInput);
            mBinding.normalInput.setText("");
            mBinding.upInput.setText("");
        } else {
            ToolsUtil.showToast("你还没有填写撩Ta的内容哦~");
        }
    }


    /**
     * 点赞
     */
    private void sendRraise(String dynamicId) {
        // The result comes back to the CommonResponse observer in initDataObserver.
        detailsModel.normalDynamicPraise(dynamicId, 2);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.iv_square_details_delete:
                // Confirming calls delDynamic, and the delete observer closes the screen on
                // success. Cancelling only dismisses the dialog.
                DeleteDynamicDialog deleteDynamicDialog = new DeleteDynamicDialog();
                deleteDynamicDialog.setListener(new CommonDialogListener() {
                    @Override
                    public void onConfirm() {
                        detailsModel.delDynamic(thisDynamicId);
                    }

                    @Override
                    public void onCancel() {
                        deleteDynamicDialog.dismiss();
                    }
                });
                deleteDynamicDialog.show(getSupportFragmentManager());
                break;
            case R.id.rl_layer:
                /**
                 * 隐藏评论输入框
                 */
                SoftKeyBroadManager.hideKeyboard(this, mBinding.upInput);
                break;
            case R.id.et_square_details_normal:
                /**
                 * 评论type，normal
                 */
                if (detailsResponse != null && detailsResponse.getSimpleUserInfo() != null) {
                    // Posts by accounts in UserUtil's constant map cannot be commented on, so the
                    // input is not opened.
                    if (UserUtil.isInConstantMap(detailsResponse.getSimpleUserInfo().getUserId())) {
                        ToolsUtil.showToast("官方账号禁止评论");
                        return;
                    }
                }
                commentSource = 0;
                showUpCommentEditText(commentSource, "");
                Map<String, String> map = new HashMap<>();
                map.put("contentid", thisDynamicId);
                UmsAgentApiManager.trackEvent("xqShowDetailCommentCursor", map);
                break;
            case R.id.rl_square_list_comment:
                // With nothing to show, the input opens. Otherwise the list scrolls to adapter
                // position 1, the first row after the header.
                if (!hasReply && !hasCommemt) {//是否有评论或爱答
                    showUpCommentEditText(0, "");
                } else {
                    TopSmoothScroller topSmoothScroller = new TopSmoothScroller(this);
                    topSmoothScroller.setTargetPosition(1);
                    layoutManager.startSmoothScroll(topSmoothScroller);
                }

                break;

            case R.id.rl_square_list_praise:
                //点赞
                sendRraise(thisDynamicId);
                break;
            case R.id.tv_square_details_send:
                // Non-VIP male viewers go to the VIP page when the intercept flag is on, and
                // nothing is sent.
                if (!UserUtil.isVip() && UserUtil.isMan() && canManCommentIntercept) {
                    PayInterceptH5Activity.openVIP(SquareDetailsActivity.this, 15);
                    return;
                }
                // Phone binding is checked only when there is text. Empty input goes to
                // sendComment, which shows the "nothing written" toast.
                if (canSendComment && ToolsUtil.isNeedPhoneMark()) {
                    PhoneMarkActivity.openActivity(this, PhoneMarkActivity.SOURCE_SEND_COMMENT, PHONE_MARK_CODE);
                } else {
                    sendComment();
                }
                break;
            //点击查看楼主空间
            case R.id.iv_square_details_head:
            case R.id.tv_square_details_nickname:
                if (detailsResponse != null && detailsResponse.getSimpleUserInfo() != null) {
                    if (detailsResponse.getSimpleUserInfo().getUserId() != UserUtil.getUid()) {
                        OtherSpaceActivity.openActivity(this, detailsResponse.getSimpleUserInfo().getUserId(), OtherSpaceActivity.SOURCE_OTHER_SPACE_COMMONDETAILS);
                    } else {
                        MySpaceActivity.openActivity(this, detailsResponse.getSimpleUserInfo().getUserId());
                    }
                }
                break;
            case R.id.rl_square_details_activity_media1:
                // The three media views open the photo viewer at file index 0, 1 and 2.
                if (detailsResponse != null && detailsResponse.getSimpleUserInfo() != null) {
                    SquareUtils.showBigPhoto(this, detailsResponse.getDynamicFileList(), 0, String.valueOf(detailsResponse.getSimpleUserInfo().getUserId()));
                }
                break;
            case R.id.iv_square_details_activity_media2:
                if (detailsResponse != null && detailsResponse.getSimpleUserInfo() != null) {
                    SquareUtils.showBigPhoto(this, detailsResponse.getDynamicFileList(), 1, String.valueOf(detailsResponse.getSimpleUserInfo().getUserId()));
                }
                break;
            case R.id.iv_square_details_activity_media3:
                if (detailsResponse != null && detailsResponse.getSimpleUserInfo() != null) {
                    SquareUtils.showBigPhoto(this, detailsResponse.getDynamicFileList(), 2, String.valueOf(detailsResponse.getSimpleUserInfo().getUserId()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_square_details;
    }


    /**
     * 官方链接
     */
    private void setOfficialContent(TextView dynamicTitle, final SquareRecommentDetailsResponse squareRecommentDetailsResponse) {
        dynamicTitle.setText("");
        dynamicTitle.setMovementMethod(LinkMovementMethod.getInstance());
        dynamicTitle.setHighlightColor(getResources().getColor(android.R.color.transparent));
        if (!TextUtils.isEmpty(squareRecommentDetailsResponse.getTopicName())) {
            // The topic is shown as "#name#", and tapping it opens TopicDetailsActivity.
            dynamicTitle.setText(new SpanUtils()
                    .append(TextUtils.isEmpty(squareRecommentDetailsResponse.getTopicName()) ? "" : "#" + squareRecommentDetailsResponse.getTopicName() + "#")
                    .setClickSpan(new NoLineColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            //跳转专题详情
                            TopicDetailsActivity.openActivity(SquareDetailsActivity.this, squareRecommentDetailsResponse.getTopicId(), squareRecommentDetailsResponse.getTopicName(), 1);
                        }
                    })
                    .create());
        }
        // Splits the content on the <AT> and </AT> tags. For example, "hi <AT>@bob</AT> there"
        // gives "hi ", "@bob" and " there". Pieces starting with @ go to appendSegments and the
        // rest are plain text, all appended after the topic.
        String[] strings = (squareRecommentDetailsResponse.getContent() == null ? "" : squareRecommentDetailsResponse.getContent()).split("<AT>|</AT>");
        ContentBuilder dynamicCommentBuilder = new ContentBuilder(SquareDetailsActivity.this);
        for (String str : strings) {
            if (str.startsWith("@")) {
                dynamicCommentBuilder.appendSegments(str);
            } else {
                dynamicCommentBuilder.appendText(str);
            }
        }
        dynamicTitle.append(dynamicCommentBuilder.build());
    }

    /**
     * Any RefreshUserDataEvent turns the VIP gate on, on the main thread. It stays on until an
     * intercept response sets it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshUserDataEvent event) {
       canManCommentIntercept = true;
    }
}
