/*
 * Fills a square feed list that mixes four row kinds, each tied to its own layout in the
 * constructor and filled in convert according to the holder's view type. Regular dynamic rows get
 * the author's avatar and name, time, topic and content text, a media grid, comment and like
 * counts, a preview of the first reply, a follow button and an analytics event. Most taps are
 * registered as child click ids for the base adapter to report outward, while reply names open
 * space pages directly. Prompt rows get only text and click ids, and topic rows get a nested
 * horizontal list. The context given to the constructor must be an Activity.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.business.square.bean.list.DynamicListLiaoBean;
import com.yy.leopard.business.square.bean.list.ReplyList;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.comutils.ContentBuilder;
import com.yy.leopard.comutils.ImageUtils;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.widget.NoLineColorClickableSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view type of each item picks both its layout and the bean class that convert casts it to, so
 * an item reporting one of these types must be an instance of the matching class or binding throws
 * ClassCastException.
 */
public class SquareRecommendAdapter2 extends BaseMultiItemAdapter<MultiItem, BaseViewHolder> {

    /**
     * 广场列表
     */
    public static final int TYPE_LIST_COMMON = 1;
    /**
     * These values are the keys passed to addItemType and matched in convert, so each must stay
     * distinct and agree with the type the items report.
     */
    public static final int TYPE_LIST_LIKE = 2;
    public static final int TYPE_LIST_LIAO = 4;
    public static final int TYPE_LIST_ALLTOPIC = 6;
    /**
     * Both fields point to the same object; the Activity form is what the space pages are opened
     * with.
     */
    private Context context;
    private Activity activity;
    private VoteAnimationListener voteAnimationListener;
    /**
     * Optional callback; while it is null, binding regular rows skips the visibility report.
     */
    private NormalDynamicShowListener normalDynamicShowListener;


    /**
     * Registers one layout per row type before any binding happens; the cast on the last line
     * throws ClassCastException when a non-Activity context is passed.
     */
    public SquareRecommendAdapter2(List<MultiItem> data, Context context) {
        super(data);
        addItemType(TYPE_LIST_COMMON, R.layout.item_square_list_new);
        addItemType(TYPE_LIST_LIKE, R.layout.item_square_list_like);
        addItemType(TYPE_LIST_LIAO, R.layout.item_square_list_liao);
        addItemType(TYPE_LIST_ALLTOPIC, R.layout.item_square_alltopic);
        this.context = context;
        activity = (Activity) context;
    }

    /**
     * These three overrides pass straight through to the base adapter and change no behavior.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItem item) {
        // The base adapter sets the holder's view type from the item, so each case below can
        // assume the bean class registered for that type.
        switch (helper.getItemViewType()) {

            case TYPE_LIST_COMMON:
                final DynamicList dynamicData = (DynamicList) item;
                // addOnClickListener only registers the child id; the base adapter reports taps on
                // it to whatever item child click listener the screen installs, so the handling is
                // outside this class.
                helper.addOnClickListener(R.id.ll_square_list);//点击全文
                ImageView ivSquareListHead = helper.getView(R.id.iv_square_list_head);//头像
                ImageUtils.loadAvatar(dynamicData.getDynamicInfoView().getSimpleUserInfo().getSex(), dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), context, ivSquareListHead, R.mipmap.icon_man_default, R.mipmap.icon_woman_default);
                helper.addOnClickListener(R.id.iv_square_list_head);
                helper.setText(R.id.tv_square_list_nickname, dynamicData.getDynamicInfoView().getSimpleUserInfo().getNickName());//昵称
                helper.addOnClickListener(R.id.tv_square_list_nickname);
                // A VIP level above zero shows the badge; the name color is set in both branches
                // so a recycled row never keeps a color from an earlier item.
                if (dynamicData.getDynamicInfoView().getSimpleUserInfo().getVipLevel() > 0) {//vip
                    helper.getView(R.id.iv_isvip).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.tv_square_list_nickname)).setTextColor(Color.parseColor("#323232"));
                } else {
                    helper.getView(R.id.iv_isvip).setVisibility(View.GONE);
                    ((TextView)helper.getView(R.id.tv_square_list_nickname)).setTextColor(Color.parseColor("#323232"));
                }
                helper.setText(R.id.tv_square_list_time, dynamicData.getDynamicInfoView().getCreateTimeView());//时间
                int sex = dynamicData.getDynamicInfoView().getSimpleUserInfo().getSex();//性别
                ImageView imageView = helper.getView(R.id.iv_square_list_sex);
                // Sex 0 loads the boy icon and 1 the girl icon; any other value loads nothing
                // here.
                if (sex == 0) {
                    ImageLoaderManager.getInstance().loadImage(context, R.mipmap.iv_square_list_sex_boy2, imageView);
                } else if (sex == 1) {
                    ImageLoaderManager.getInstance().loadImage(context, R.mipmap.iv_square_list_sex_girl2, imageView);
                }
                // The title row is hidden only when both topic name and content are empty;
                // otherwise SquareUtils builds the spannable, and a null result leaves whatever
                // text the view already held.
                if (TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName()) && TextUtils.isEmpty(dynamicData.getDynamicInfoView().getContent())) { //#活动#内容
                    helper.getView(R.id.rl_square_list_activitytitle).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.rl_square_list_activitytitle).setVisibility(View.VISIBLE);
                    // 处理活动标签点击事件
                    SpannableString spStr = SquareUtils.handleTopicContent(context, dynamicData.getDynamicInfoView().getDyType(), dynamicData.getDynamicInfoView().getTopicName(), dynamicData.getDynamicInfoView().getContent());
                    if (spStr != null) {
                        helper.setText(R.id.tv_square_list_activitytitle, spStr);
                    }
                }
                //多媒体
                ImageUtils.showDynamicMedia(helper.getView(R.id.include_media), helper.getView(R.id.rl_media_one), helper.getView(R.id.iv_media_one), helper.getView(R.id.iv_media_play), helper.getView(R.id.rl_media_two), helper.getView(R.id.iv_media_two_left), helper.getView(R.id.iv_media_two_right), helper.getView(R.id.rl_media_three), helper.getView(R.id.iv_media_three_first), helper.getView(R.id.iv_media_three_second), helper.getView(R.id.iv_media_three_third), dynamicData.getDynamicInfoView().getDynamicFileList(), dynamicData.getDynamicInfoView().getFileType(), context);
                // Each media view id is registered so taps on the single, double or triple image
                // layouts reach the outer child click listener.
                helper.addOnClickListener(R.id.rl_media_one).addOnClickListener(R.id.iv_media_two_left).addOnClickListener(R.id.iv_media_two_right).addOnClickListener(R.id.iv_media_three_first)
                        .addOnClickListener(R.id.iv_media_three_second).addOnClickListener(R.id.iv_media_three_third);
                //留言
                if (dynamicData.getDynamicInfoView().getCommentsNum() > 0) {//留言数
                    if (dynamicData.getDynamicInfoView().getCommentsNum() < 1000) {
                        helper.setText(R.id.tv_square_list_comment, "" + dynamicData.getDynamicInfoView().getCommentsNum());
                    } else {
                        helper.setText(R.id.tv_square_list_comment, "" + "999+");
                    }
                } else {
                    helper.setText(R.id.tv_square_list_comment, "");
                }
                helper.addOnClickListener(R.id.rl_square_list_comment);

                // Like status 0 loads the empty praise icon and 1 the filled one; other values
                // load no icon.
                if (dynamicData.getLikeStatus() == 0) {
                    ImageLoaderManager.getInstance().loadImage(context, R.mipmap.iv_square_list_praise_no, (ImageView) helper.getView(R.id.iv_square_list_praise));
                } else if (dynamicData.getLikeStatus() == 1) {
                    ImageLoaderManager.getInstance().loadImage(context, R.mipmap.iv_square_list_praise_yes, (ImageView) helper.getView(R.id.iv_square_list_praise));
                }
                // Same capping as the comment count, e.g. 999 shows "999" while 1000 shows "999+".
                if (dynamicData.getDynamicInfoView().getLikeNum() > 0) {
                    if (dynamicData.getDynamicInfoView().getLikeNum() < 1000) {
                        helper.setText(R.id.tv_square_list_praise, "" + dynamicData.getDynamicInfoView().getLikeNum());
                    } else {
                        helper.setText(R.id.tv_square_list_praise, "" + "999+");
                    }
                } else {
                    helper.setText(R.id.tv_square_list_praise, "");
                }
                helper.addOnClickListener(R.id.rl_square_list_praise);
                //惠聊数据回显
                if (dynamicData.getReplyList().size() > 0) {//至少一条回复内容的集合有，才显示回复部分
                    helper.getView(R.id.rl_square_list_reply).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_square_list_hostreply_time, dynamicData.getReplyList().get(0).getrCreateTimeView());
                    helper.setText(R.id.tv_square_list_hostreply_host_name, dynamicData.getReplyList().get(0).getrNickname());
                    // A fresh listener is set on every bind, replacing the one from the previous
                    // item, so the tap always uses the current row's data: the current user's own
                    // id opens MySpaceActivity, any other id opens OtherSpaceActivity.
                    helper.getView(R.id.tv_square_list_hostreply_host_name).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dynamicData.getReplyList().get(0).getrUserId() == UserUtil.getUid()) {
                                MySpaceActivity.openActivity(activity, dynamicData.getReplyList().get(0).getrUserId());
                            } else {
                                OtherSpaceActivity.openActivity(activity, dynamicData.getReplyList().get(0).getrUserId(), 23);
                            }
                        }
                    });
                    // Loads the dynamic author's icon into the host head view, with the
                    // placeholder and error images chosen by the first reply's sex: 0 uses the
                    // male default and 1 the female default.
                    switch (dynamicData.getReplyList().get(0).getrSex()) {
                        case 0:
                            ImageLoaderManager.getInstance().loadImage(activity, dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), (ImageView) helper.getView(R.id.iv_head_host), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
                            break;
                        case 1:
                            ImageLoaderManager.getInstance().loadImage(activity, dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), (ImageView) helper.getView(R.id.iv_head_host), R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
                            break;
                    }
                    // Sex 0 gets the blue name color and 1 the pink one; this must run before the
                    // VIP check below, which may overwrite the color.
                    switch (dynamicData.getReplyList().get(0).getrSex()) {
                        case 0:
                            ((TextView)helper.getView(R.id.tv_square_list_hostreply_host_name)).setTextColor(Color.parseColor("#29BCF1"));
                            break;
                        case 1:
                            ((TextView)helper.getView(R.id.tv_square_list_hostreply_host_name)).setTextColor(Color.parseColor("#FF8383"));
                            break;
                    }
                    // The orange VIP color and badge apply only when the reply author has a VIP
                    // level above zero and sex 0; every other case hides the badge and keeps the
                    // color from the switch above.
                    if (dynamicData.getReplyList().get(0).getrVipLevel() > 0 && dynamicData.getReplyList().get(0).getrSex() == 0) {//vip
                        helper.getView(R.id.iv_vip_host).setVisibility(View.VISIBLE);
                        ((TextView)helper.getView(R.id.tv_square_list_hostreply_host_name)).setTextColor(Color.parseColor("#FEA11E"));
                    } else {
                        helper.getView(R.id.iv_vip_host).setVisibility(View.GONE);
                    }
                    helper.setText(R.id.tv_square_list_hostreply_host_comment, dynamicData.getReplyList().get(0).getrContent());
                    ((TextView)helper.getView(R.id.tv_square_list_hostreply_other_name)).setMovementMethod(LinkMovementMethod.getInstance());
                    helper.setText(R.id.tv_square_list_hostreply_other_name, initHuiLiaoOtherComment(dynamicData));
                } else {
                    helper.getView(R.id.rl_square_list_reply).setVisibility(View.GONE);
                }
                // Fires on every bind, so scrolling a row off and back on sends the event again;
                // both ids are converted to strings first.
                Map<String, String> map = new HashMap<>();
                map.put("contentid", "" + dynamicData.getDynamicInfoView().getId());
                map.put("themeid", "" + dynamicData.getDynamicInfoView().getThemeId());
                UmsAgentApiManager.onEvent("xqFilrtContentView", map);
                if (normalDynamicShowListener != null) {
                    // The position passed is one-based, e.g. the row at layout position 0 is
                    // reported as 1.
                    normalDynamicShowListener.judgeNormaDynamicCount(dynamicData.getDynamicInfoView().getId(), helper.getLayoutPosition() + 1,
                            dynamicData.getDynamicInfoView().getDyType(), dynamicData.getVoteStatus(),
                            dynamicData.getDynamicInfoView().getUserId());
                }

                if (dynamicData.getDynamicInfoView().getThemeStatus() == 0) {
                    helper.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                } else if (dynamicData.getDynamicInfoView().getThemeStatus() == 1) {
                    helper.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                }
                if (dynamicData.getHotStatus() == 0) {
                    helper.getView(R.id.iv_hot).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_hot).setVisibility(View.GONE);
                }
                // Official accounts get their title rebuilt by setOfficialContent, which replaces
                // the text set in the topic block above, so this call has to come after that
                // block.
                if (dynamicData.getDynamicInfoView().getSimpleUserInfo().getOfficial() == 1) {
                    helper.getView(R.id.iv_official).setVisibility(View.VISIBLE);
                    setOfficialContent(helper, dynamicData);
                } else {
                    helper.getView(R.id.iv_official).setVisibility(View.GONE);
                }

                // A read count of zero shows the placeholder word; any other count is shown as the
                // full number with no 999+ cap.
                helper.setText(R.id.tv_square_list_view, dynamicData.getDynamicInfoView().getReadNum() == 0 ? "浏览" : "" + dynamicData.getDynamicInfoView().getReadNum());

                // The follow button is shown only on other users' dynamics; follow status 0 gets
                // the follow style, 1 and 2 the followed style, and any other value keeps the
                // previous text and style.
                if (dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserId() != UserUtil.getUid()) {
                    helper.getView(R.id.tv_attention).setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.tv_attention);
                    TextView attentionTv = helper.getView(R.id.tv_attention);
                    switch (dynamicData.getDynamicInfoView().getFollowStatus()) {
                        case 0:
                            helper.setText(R.id.tv_attention, "+关注");
                            attentionTv.setTextColor(Color.parseColor("#ffffff"));
                            attentionTv.setBackgroundResource(R.drawable.shape_btn_24dp_normal);
                            break;
                        case 1:
                        case 2:
                            helper.setText(R.id.tv_attention, "已关注");
                            attentionTv.setTextColor(Color.parseColor("#CBD0D9"));
                            attentionTv.setBackgroundResource(R.drawable.shape_bg_ecf0f7_12dp);
                            break;
                    }
                } else {
                    helper.getView(R.id.tv_attention).setVisibility(View.GONE);
                }
                break;

            // The like prompt row binds no data; it only registers its close button and body for
            // child clicks.
            case TYPE_LIST_LIKE:
                //喜欢的
                helper.addOnClickListener(R.id.tv_list_like_close);
                helper.addOnClickListener(R.id.ll_square_list_like);
                break;

            case TYPE_LIST_LIAO:
                // The texts depend on the current user's sex and the row's show-text status; when
                // the sex is neither 0 nor 1, or the status is neither 0 nor 1, both builders stay
                // empty and the labels are cleared.
                final DynamicListLiaoBean dynamicListLiao = (DynamicListLiaoBean) item;
                StringBuilder titleBuilder = new StringBuilder();
                StringBuilder contentBuilder = new StringBuilder();
                if (UserUtil.getUserSex() == 0) {//我是男生
                    if (dynamicListLiao.getShowTextStatus() == 0) {
                        titleBuilder.append("遇到了喜欢的她？");
                        contentBuilder.append("点击头像，查看更多资料");
                    } else if (dynamicListLiao.getShowTextStatus() == 1) {
                        titleBuilder.append("遇到了喜欢的她？");
                        contentBuilder.append("点击头像，查看更多资料");
                    }
                } else if (UserUtil.getUserSex() == 1) {//我是女生
                    if (dynamicListLiao.getShowTextStatus() == 0) {
                        titleBuilder.append("遇到了喜欢的他？");
                        contentBuilder.append("点击头像，查看更多资料");
                    } else if (dynamicListLiao.getShowTextStatus() == 1) {
                        titleBuilder.append("遇到了喜欢的他？");
                        contentBuilder.append("点击头像，查看更多资料");
                    }
                }
                helper.setText(R.id.tv_list_like_title, titleBuilder.toString());
                helper.setText(R.id.tv_list_like_content, contentBuilder.toString());
                helper.addOnClickListener(R.id.tv_list_liao_close);
                helper.addOnClickListener(R.id.ll_square_list_liao);
                break;

            case TYPE_LIST_ALLTOPIC:
                // A new horizontal LinearLayoutManager and SquareListAllTopicAdapter are created
                // on every bind, built from the base adapter's mContext and the row's topic list.
                final SquareHotTopicBean squareHotTopicBean = (SquareHotTopicBean) item;
                List<TopicBean> topicBeans = squareHotTopicBean.getTopicList();
                final RecyclerView recycleView = helper.getView(R.id.rv_all_topic);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycleView.setLayoutManager(layoutManager);
                SquareListAllTopicAdapter allTopicAdapter = new SquareListAllTopicAdapter(R.layout.item_square_alltopic_pic, topicBeans);
                recycleView.setAdapter(allTopicAdapter);
                break;
        }
    }

    /**
     * 设置官方账号动态的文字显示
     */
    private void setOfficialContent(BaseViewHolder helper, final DynamicList dynamicData) {
        // Clears the text first because the content below is added with append; LinkMovementMethod
        // lets the topic span take taps, and the transparent highlight hides the tap highlight.
        TextView textView = helper.getView(R.id.tv_square_list_activitytitle);
        textView.setText("");
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // The topic link is built only when a topic name is present; tapping it opens
        // TopicDetailsActivity with that topic's id and name.
        if (!TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName())) {
            textView.setText(
                    new SpanUtils().append(TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName()) ? "" : ("#" + dynamicData.getDynamicInfoView().getTopicName() + "#").toString()).setClickSpan(new NoLineColorClickableSpan() {  // 活动标签
                        @Override
                        public void onClick(@NonNull View widget) {
                            TopicDetailsActivity.openActivity(context, dynamicData.getDynamicInfoView().getTopicId(), dynamicData.getDynamicInfoView().getTopicName(), 1);

                        }
                    }).create());
        }
        String contentReal = dynamicData.getDynamicInfoView().getContent() == null ? "" : dynamicData.getDynamicInfoView().getContent();
        // Mentions arrive wrapped in <AT>…</AT>. For example, "hi <AT>@Ann</AT> ok" splits into
        // "hi ", "@Ann" and " ok". Only pieces starting with "@" go to appendSegments. Null
        // content is treated as empty.
        String[] contentSplit = contentReal.split("<AT>|</AT>");
        // Pieces are appended in their split order, so mention segments stay in place within the
        // surrounding plain text.
        ContentBuilder builder = new ContentBuilder(context);
        for (String s : contentSplit) {
            if (s.startsWith("@")) {
                builder.appendSegments(s);
            } else {
                builder.appendText(s);
            }
        }
        // Appending instead of setting keeps the topic link built above in front of the content.
        textView.append(builder.build());
    }

    public NormalDynamicShowListener getNormalDynamicShowListener() {
        return normalDynamicShowListener;
    }

    /**
     * Passing null turns off the visibility callback made during binding of regular rows.
     */
    public void setNormalDynamicShowListener(NormalDynamicShowListener normalDynamicShowListener) {
        this.normalDynamicShowListener = normalDynamicShowListener;
    }

    /**
     * Called from convert once per bind of a regular row, with the dynamic id, its one-based
     * position, dynamic type, vote status and author id.
     */
    public interface NormalDynamicShowListener {
        void judgeNormaDynamicCount(String dynamicId, int position, int dyType, int voteStatus, long authorUserId);
    }

    public VoteAnimationListener getVoteAnimationListener() {
        return voteAnimationListener;
    }

    /**
     * Stores the listener so callers can fetch it again through getVoteAnimationListener.
     */
    public void setVoteAnimationListener(VoteAnimationListener voteAnimationListener) {
        this.voteAnimationListener = voteAnimationListener;
    }

    /**
     * 惠聊数据回显
     */
    private SpannableStringBuilder initHuiLiaoOtherComment(final DynamicList dynamicData) {
        // Builds a clickable "nickname:" span, blue when cSex is 0 and pink for any other value,
        // followed by the comment text or nothing when that text is empty or null. For example,
        // nickname "Ann" with content "hi" gives "Ann:hi", and only "Ann:" is clickable.
        return new SpanUtils().append(dynamicData.getReplyList().get(0).getcNickname() + ":").setClickSpan(new NoLineColorClickableSpan(Color.parseColor(dynamicData.getReplyList().get(0).getcSex() == 0 ? "#29BCF1" : "#FF8383")) {  // 评论内容中的名字，男色号#29BCF1  女色号#FF8383
            @Override
            public void onClick(@NonNull View widget) {

                // The tap compares the commenter's id with the current user: a match opens
                // MySpaceActivity, any other id opens OtherSpaceActivity.
                if (dynamicData.getReplyList().get(0).getcUserId() == UserUtil.getUid()) {
                    MySpaceActivity.openActivity(activity, dynamicData.getReplyList().get(0).getcUserId());
                } else {
                    OtherSpaceActivity.openActivity(activity, dynamicData.getReplyList().get(0).getcUserId(), 23);
                }
            }
        }).append(TextUtils.isEmpty(dynamicData.getReplyList().get(0).getcContent()) ? "" : dynamicData.getReplyList().get(0).getcContent()).create();
    }

    /**
     * Callers get and set this listener through the accessors above; its single method takes the
     * view to animate and a position.
     */
    public interface VoteAnimationListener {
        void startAnimation(TextView startView, int position);
    }
}
