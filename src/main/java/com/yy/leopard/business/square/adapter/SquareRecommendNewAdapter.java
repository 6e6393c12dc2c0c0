/*
 * Binds a social feed's RecyclerView rows from a list of multi-type items, each view type
 * registered with its own layout. `convert` fills rows of type `TYPE_LIST_COMMON` from a
 * `DynamicList`: counters, author avatar, sex and VIP marks, topic and text, media thumbnails,
 * comment and like counts, a preview of the first reply, an official-account body and a follow
 * button. Most taps are registered with `addOnClickListener`, so the base adapter's child-click
 * callback handles them by view id. The reply name spans open a user space page directly, and the
 * topic span opens the topic page. A view analytics event is also sent on each bind.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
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
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.comutils.ContentBuilder;
import com.yy.leopard.comutils.ImageUtils;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.widget.NoLineColorClickableSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items are dispatched by their item type to the layouts registered in the constructor; the holder
 * is reused across positions, so every visible state that varies must be set on each bind.
 */
public class SquareRecommendNewAdapter extends BaseMultiItemAdapter<MultiItem, BaseViewHolder> {

    /**
     * View type codes; the switch in `convert` only handles value 1, so rows of the other types
     * are inflated but get no data bound here.
     */
    public static final int TYPE_LIST_COMMON = 1;//普通列表

    public static final int TYPE_LIST_LIKE = 2;//点赞项

    public static final int TYPE_LIST_LIAO = 4;//灰聊列表

    public static final int TYPE_LIST_ALLTOPIC = 6;//全部话题

    /**
     * Used for image loading, resources and launching the topic page.
     */
    private Context context;
    /**
     * Same object as `context`, cast once; used to start the user space activities from click
     * handlers.
     */
    private Activity activity;

    public SquareRecommendNewAdapter(List<MultiItem> data, Context context) {
        super(data);

        addItemType(TYPE_LIST_COMMON, R.layout.item_square_list_new);
        addItemType(TYPE_LIST_LIKE, R.layout.item_square_list_like);
        addItemType(TYPE_LIST_LIAO, R.layout.item_square_list_liao);
        addItemType(TYPE_LIST_ALLTOPIC, R.layout.item_square_alltopic);
        this.context=context;
        // Throws `ClassCastException` unless the adapter is built with an `Activity` as its
        // context.
        activity = (Activity) context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Called by the base adapter for each bind; branches on the holder's view type rather than on
     * the item.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItem item) {
        switch (holder.getItemViewType()) {
            case TYPE_LIST_COMMON:
                // Assumes every item of type 1 is a `DynamicList`; any other class here fails with
                // `ClassCastException`.
                final DynamicList dynamicData = ((DynamicList) item);
                //浏览数
                holder.setText(R.id.tv_square_list_view, dynamicData.getDynamicInfoView().getReadNum() == 0 ? "浏览" : "" + dynamicData.getDynamicInfoView().getReadNum()).addOnClickListener(R.id.ll_square_list);
                //头像
                ImageView iv_square_list_head = holder.getView(R.id.iv_square_list_head);
                // Both default avatars are passed with the sex, so the loader can pick the
                // placeholder for this author.
                ImageUtils.loadAvatar(dynamicData.getDynamicInfoView().getSimpleUserInfo().getSex(), dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), context, iv_square_list_head, R.mipmap.icon_man_default, R.mipmap.icon_woman_default);
                // The tap is reported through the adapter's child-click listener with this view
                // id, not handled here.
                holder.addOnClickListener(R.id.iv_square_list_head);
                //昵称
                holder.setText(R.id.tv_square_list_nickname, dynamicData.getDynamicInfoView().getSimpleUserInfo().getNickName()).addOnClickListener(R.id.tv_square_list_nickname);
                //是否贵宾
                if (dynamicData.getDynamicInfoView().getSimpleUserInfo().getVipLevel() > 0) {
                    // Both branches set the same colour #323232, so only the badge visibility
                    // differs between VIP and non-VIP; it must still be set each time because the
                    // holder is recycled.
                    holder.getView(R.id.iv_isvip).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_square_list_nickname)).setTextColor(Color.parseColor("#323232"));
                } else {
                    holder.getView(R.id.iv_isvip).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.tv_square_list_nickname)).setTextColor(Color.parseColor("#323232"));
                }
                //时间
                holder.setText(R.id.tv_square_list_time, dynamicData.getDynamicInfoView().getCreateTimeView());
                //性别
                int sex = dynamicData.getDynamicInfoView().getSimpleUserInfo().getSex();
                ImageView iv_square_list_sex = holder.getView(R.id.iv_square_list_sex);
                // Sex 0 shows the boy icon and 1 the girl icon; any other value loads nothing, so
                // the view keeps whatever image it last showed.
                if (sex == 0) {
                    ImageLoaderManager.getInstance().loadImage(context, R.mipmap.iv_square_list_sex_boy2, iv_square_list_sex);
                } else if (sex == 1) {
                    ImageLoaderManager.getInstance().loadImage(context, R.mipmap.iv_square_list_sex_girl2, iv_square_list_sex);
                }
                //话题
                if (TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName()) && TextUtils.isEmpty(dynamicData.getDynamicInfoView().getContent())) {
                    // The title row is hidden only when both topic name and content are empty;
                    // either one alone keeps it visible.
                    holder.getView(R.id.rl_square_list_activitytitle).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rl_square_list_activitytitle).setVisibility(View.VISIBLE);
                    SpannableString spannableString = SquareUtils.handleTopicContent(context, dynamicData.getDynamicInfoView().getDyType(), dynamicData.getDynamicInfoView().getTopicName(), dynamicData.getDynamicInfoView().getContent());
                    // If `handleTopicContent` returns null the text is not set, and the TextView
                    // keeps the text from its previous bind.
                    if (spannableString!=null){
                        holder.setText(R.id.tv_square_list_activitytitle,spannableString);
                    }
                }
                //动态内容（图片、视频）
                ImageUtils.showDynamicMedia(holder.getView(R.id.include_media), holder.getView(R.id.rl_media_one), holder.getView(R.id.iv_media_one), holder.getView(R.id.iv_media_play), holder.getView(R.id.rl_media_two), holder.getView(R.id.iv_media_two_left), holder.getView(R.id.iv_media_two_right), holder.getView(R.id.rl_media_three), holder.getView(R.id.iv_media_three_first), holder.getView(R.id.iv_media_three_second), holder.getView(R.id.iv_media_three_third), dynamicData.getDynamicInfoView().getDynamicFileList(), dynamicData.getDynamicInfoView().getFileType(), context);
                // Clicks are registered on every media view whatever the file count, since
                // `showDynamicMedia` decides which group is shown.
                holder.addOnClickListener(R.id.rl_media_one).addOnClickListener(R.id.iv_media_two_left).addOnClickListener(R.id.iv_media_two_right).addOnClickListener(R.id.iv_media_three_first).addOnClickListener(R.id.iv_media_three_second).addOnClickListener(R.id.iv_media_three_third);
                //评论
                if (dynamicData.getDynamicInfoView().getCommentsNum() > 0) {
                    // Counts are capped for display: 45 shows "45", 999 shows "999", 1000 or more
                    // shows "999+", and 0 or less shows an empty string.
                    if (dynamicData.getDynamicInfoView().getCommentsNum() < 1000) {
                        holder.setText(R.id.tv_square_list_comment, "" + dynamicData.getDynamicInfoView().getCommentsNum());
                    } else {
                        holder.setText(R.id.tv_square_list_comment, "999+");
                    }
                } else {
                    holder.setText(R.id.tv_square_list_comment, "");
                }
                holder.addOnClickListener(R.id.rl_square_list_comment);
                //点赞——是否被赞
                if (dynamicData.getLikeStatus() == 0) {
                    // Like status 0 shows the empty heart and 1 the filled one; other values leave
                    // the previous icon.
                    ImageLoaderManager.getInstance().loadImage(context, R.mipmap.iv_square_list_praise_no, (ImageView) holder.getView(R.id.iv_square_list_praise));
                } else if (dynamicData.getLikeStatus() == 1) {
                    ImageLoaderManager.getInstance().loadImage(context, R.mipmap.iv_square_list_praise_yes, (ImageView) holder.getView(R.id.iv_square_list_praise));
                }
                //点赞数
                if (dynamicData.getDynamicInfoView().getLikeNum() > 0) {
                    // Same capping as the comment count: 1200 likes show "999+".
                    if (dynamicData.getDynamicInfoView().getLikeNum() < 1000) {
                        holder.setText(R.id.tv_square_list_praise, "" + dynamicData.getDynamicInfoView().getLikeNum());
                    } else {
                        holder.setText(R.id.tv_square_list_praise, "999+");
                    }
                } else {
                    holder.setText(R.id.tv_square_list_praise, "");
                }
                holder.addOnClickListener(R.id.rl_square_list_praise);
                //灰聊列表
                if (dynamicData.getReplyList().size() > 0) {
                    // Only element 0 of the reply list is shown; the list must be non-null because
                    // `size()` is called on it.
                    holder.getView(R.id.rl_square_list_reply).setVisibility(View.VISIBLE);

                    //楼主评论
                    //楼主评论的时间
                    holder.setText(R.id.tv_square_list_hostreply_time, dynamicData.getReplyList().get(0).getrCreateTimeView());
                    //楼主评论人名字
                    holder.setText(R.id.tv_square_list_hostreply_host_name, dynamicData.getReplyList().get(0).getrNickname());
                    // This listener is attached directly to the view, not through the adapter, and
                    // is replaced on each bind so it refers to the current item.
                    holder.getView(R.id.tv_square_list_hostreply_host_name).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The current user goes to their own space; anyone else opens the
                            // other-user space with source code 23.
                            if (dynamicData.getReplyList().get(0).getrUserId() == UserUtil.getUid()) {
                                MySpaceActivity.openActivity(activity, dynamicData.getReplyList().get(0).getrUserId());
                            } else {
                                OtherSpaceActivity.openActivity(activity, dynamicData.getReplyList().get(0).getrUserId(), 23);
                            }
                        }
                    });
                    //楼主评论人头像
                    switch (dynamicData.getReplyList().get(0).getrSex()) {
                        // The placeholder and error image follow the replier's sex: 0 uses the
                        // male default, 1 the female default, and any other value loads nothing.
                        case 0://男
                            ImageLoaderManager.getInstance().loadImage(activity, dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), (ImageView) holder.getView(R.id.iv_head_host), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
                            break;
                        case 1://女
                            ImageLoaderManager.getInstance().loadImage(activity, dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserIcon(), (ImageView) holder.getView(R.id.iv_head_host), R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
                            break;
                    }
                    //楼主评论人昵称
                    switch (dynamicData.getReplyList().get(0).getrSex()) {
                        // Name colour by replier sex: 0 blue #29BCF1, 1 pink #FF8383; other values
                        // keep the previous colour.
                        case 0:
                            ((TextView) holder.getView(R.id.tv_square_list_hostreply_host_name)).setTextColor(Color.parseColor("#29BCF1"));
                            break;
                        case 1:
                            ((TextView) holder.getView(R.id.tv_square_list_hostreply_host_name)).setTextColor(Color.parseColor("#FF8383"));
                            break;
                    }
                    // Only a VIP with sex 0 gets the badge and orange #FEA11E, which overrides the
                    // blue set just above; a female VIP keeps pink with no badge.
                    if (dynamicData.getReplyList().get(0).getrVipLevel() > 0 && dynamicData.getReplyList().get(0).getrSex() == 0) {//VIP男
                        holder.getView(R.id.iv_vip_host).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_square_list_hostreply_host_name)).setTextColor(Color.parseColor("#FEA11E"));
                    } else {
                        holder.getView(R.id.iv_vip_host).setVisibility(View.GONE);
                    }
                    //楼主评论内容
                    holder.setText(R.id.tv_square_list_hostreply_host_comment, dynamicData.getReplyList().get(0).getrContent());

                    //回复楼主评论内容（含楼主自己的回复）
                    TextView textView = (TextView) holder.getView(R.id.tv_square_list_hostreply_other_name);
                    // `LinkMovementMethod` is needed for the clickable name span built by
                    // `initHuiLiaoOtherComment` to receive taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.setText(R.id.tv_square_list_hostreply_other_name, initHuiLiaoOtherComment(dynamicData));
                } else {
                    // Rows without replies hide the whole reply block, so a recycled holder shows
                    // no stale reply.
                    holder.getView(R.id.rl_square_list_reply).setVisibility(View.GONE);
                }

                // Sent on every bind, so scrolling a row off and back on reports the same content
                // again.
                Map<String, String> map = new HashMap<String, String>();
                map.put("contentid", "" + dynamicData.getDynamicInfoView().getId());
                map.put("themeid", "" + dynamicData.getDynamicInfoView().getThemeId());
                UmsAgentApiManager.onEvent("xqFilrtContentView", map);
                //活动标签
                if (dynamicData.getThemeStatus() == 0) {
                    // Both status 0 and 1 hide the label; any other value leaves its visibility as
                    // the recycled view had it.
                    holder.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                } else if (dynamicData.getThemeStatus() == 1) {
                    holder.getView(R.id.tv_square_list_today_topic).setVisibility(View.GONE);
                }

                //官方标示
                if (dynamicData.getDynamicInfoView().getSimpleUserInfo().getOfficial() == 1) {
                    holder.getView(R.id.iv_official).setVisibility(View.VISIBLE);
                    // Replaces the title text set earlier in this bind with the official rendering
                    // of topic and content.
                    setOfficialContent(holder, dynamicData);
                } else {
                    holder.getView(R.id.iv_official).setVisibility(View.GONE);
                }

                //关注按钮
                if (dynamicData.getDynamicInfoView().getSimpleUserInfo().getUserId() != UserUtil.getUid()) {
                    // The follow button appears only on other users' posts; taps go to the
                    // adapter's child-click listener.
                    holder.getView(R.id.tv_attention).setVisibility(View.VISIBLE);
                    holder.addOnClickListener(R.id.tv_attention);

                        TextView textView = (TextView) holder.getView(R.id.tv_attention);
                        // Status 1 and 2 render identically as followed; a status outside 0–2
                        // leaves the text and style of the previous bind.
                        switch (dynamicData.getDynamicInfoView().getFollowStatus()) {
                            case 0://未关注
                                holder.setText(R.id.tv_attention, "+关注");
                                textView.setTextColor(Color.parseColor("#ffffff"));
                                textView.setBackgroundResource(R.drawable.shape_btn_24dp_normal);
                                break;
                            case 1://已关注
                                holder.setText(R.id.tv_attention, "已关注");
                                textView.setTextColor(Color.parseColor("#CBD0D9"));
                                textView.setBackgroundResource(R.drawable.shape_bg_ecf0f7_12dp);
                                break;
                            case 2:
                                holder.setText(R.id.tv_attention, "已关注");
                                textView.setTextColor(Color.parseColor("#CBD0D9"));
                                textView.setBackgroundResource(R.drawable.shape_bg_ecf0f7_12dp);
                                break;
                        }

                } else {
                    holder.getView(R.id.tv_attention).setVisibility(View.GONE);
                }
                break;
        }

    }
    /**
     * Callback for a vote animation on a given TextView and position; the adapter only stores it.
     */
    public interface VoteAnimationListener {
        void startAnimation(TextView voteTv, int position);
    }
    /**
     * Null until `setVoteAnimationListener` is called.
     */
    private VoteAnimationListener voteAnimationListener;

    public VoteAnimationListener getVoteAnimationListener() {
        return voteAnimationListener;
    }

    public void setVoteAnimationListener(VoteAnimationListener voteAnimationListener) {
        this.voteAnimationListener = voteAnimationListener;
    }

    /**
     * Rebuilds the title as an optional tappable "#topic#" followed by the content. The text is
     * cleared first, because the topic is set with `setText` and the content is added with
     * `append`, so the topic always comes first.
     */
    private void setOfficialContent(BaseViewHolder holder, DynamicList dynamicData) {
        TextView textView = holder.getView(R.id.tv_square_list_activitytitle);
        textView.setText("");
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a coloured block from flashing over the span when it is
        // tapped.
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        if (!TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName())) {
            // The empty check inside `append` can never choose "" here, since this branch runs
            // only for a non-empty topic name.
            textView.setText(new SpanUtils()
                    .append(TextUtils.isEmpty(dynamicData.getDynamicInfoView().getTopicName()) ? "" : "#" + dynamicData.getDynamicInfoView().getTopicName() + "#")
                    .setClickSpan(new NoLineColorClickableSpan() {

                        @Override
                        public void onClick(@NonNull View widget) {
                            // Reads the item when tapped; the trailing 1 is passed through to
                            // `TopicDetailsActivity` unchanged.
                            TopicDetailsActivity.openActivity(context, dynamicData.getDynamicInfoView().getTopicId(), dynamicData.getDynamicInfoView().getTopicName(), 1);
                        }
                    }).create());
        }


        // Splitting on both tag forms turns "hi <AT>@Tom</AT> there" into "hi ", "@Tom", " there";
        // null content becomes one empty piece.
        String[] contents = (dynamicData.getDynamicInfoView().getContent() == null ? "" : dynamicData.getDynamicInfoView().getContent()).split("<AT>|</AT>");
        ContentBuilder contentBuilder = new ContentBuilder(context);
        for (String content : contents) {
            // Only pieces beginning with "@" go through `appendSegments`; plain text, including
            // text outside the tags, goes through `appendText`.
            if (content.startsWith("@")) {
                contentBuilder.appendSegments(content);
            } else {
                contentBuilder.appendText(content);
            }
        }

        // `append` keeps the topic span already set in front of the built content.
        textView.append(contentBuilder.build());

    }


    /**
     * Null until `setNormalDynamicShowListener` is called; this class only stores it.
     */
    private NormalDynamicShowListener normalDynamicShowListener;

    public interface NormalDynamicShowListener {
        /**
         * Receives an index string, dynamic type, item count, a content size and a theme id.
         */
        void judgeNormaDynamicCount(String index, int dyType, int itemCount, int contentSizetemp, long themeId);
    }

    public NormalDynamicShowListener getNormalDynamicShowListener() {
        return normalDynamicShowListener;
    }

    public void setNormalDynamicShowListener(NormalDynamicShowListener normalDynamicShowListener) {
        this.normalDynamicShowListener = normalDynamicShowListener;
    }
//灰聊页面--楼主的评论回复的内容（含楼主自己回复的评论）

    private SpannableStringBuilder initHuiLiaoOtherComment(final DynamicList dynamicData) {
        // Builds "nickname:" as a clickable span, blue #29BCF1 when the replier's sex is 0 and
        // pink #FF8383 otherwise, then the reply content or "" when it is empty. Element 0 of the
        // reply list is read again when tapped, not captured at bind time.
        return new SpanUtils().append(dynamicData.getReplyList().get(0).getcNickname() + ":").setClickSpan(new NoLineColorClickableSpan(dynamicData.getReplyList().get(0).getcSex() == 0 ? Color.parseColor("#29BCF1") : Color.parseColor("#FF8383")) {

            @Override
            public void onClick(@NonNull View widget) {
                // Same routing as the first reply's name: the current user opens their own space,
                // anyone else the other-user space with source code 23.
                if (dynamicData.getReplyList().get(0).getcUserId() == UserUtil.getUid()) {
                    MySpaceActivity.openActivity(activity, dynamicData.getReplyList().get(0).getcUserId());
                } else {
                    OtherSpaceActivity.openActivity(activity, dynamicData.getReplyList().get(0).getcUserId(), 23);
                }
            }
        }).append(TextUtils.isEmpty(dynamicData.getReplyList().get(0).getcContent()) ? "" : dynamicData.getReplyList().get(0).getcContent()).create();
    }
}
