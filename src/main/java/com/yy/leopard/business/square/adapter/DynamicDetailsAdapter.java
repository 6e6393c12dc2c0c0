/*
 * Multi-type RecyclerView adapter for a post's detail page. Each MultiItem's type picks a layout,
 * and convert casts the item to the matching bean to bind host replies (ReplyList) or comments
 * (CommentList). The host-more row only registers a child click, while the comment-more and empty
 * types get their layouts but no binding here. Tapping a name opens the user's own space when the
 * id matches UserUtil.getUid() and the other-space screen otherwise. The publisher id must be set
 * through setDynamicPublishUserid before rows bind, because it decides whether reply buttons show.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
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
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.business.square.bean.details.ReplyList;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.widget.NoLineColorClickableSpan;

import java.util.List;

/**
 * 动态详情适配器
 */
public class DynamicDetailsAdapter extends BaseMultiItemAdapter<MultiItem, BaseViewHolder> {
    // 列表数据类型 区分

    //主人回复
    public static final int TYPE_DETAILS_HOSTREPLY = 1;
    //主人回复过多
    public static final int TYPE_DETAILS_HOSTREPLY_MORE = 2;
    //添加底部更多评论
    public static final int TYPE_DETAILS_COMMENT_MORE = 3;
    //评论
    public static final int TYPE_DETAILS_COMMENT = 4;
    /**
     * Type for the empty-state layout; convert binds nothing for it.
     */
    public static final int TYPE_DETAILS_EMPTY = 5;

    /**
     * Context for loading avatars and for opening space activities from click handlers.
     */
    private Activity mActivity;
    /**
     * Id of the post's publisher, compared with the current uid when comment rows bind; it is 0
     * until set.
     */
    private long dynamicPublishUserid;



    public long getDynamicPublishUserid() {
        return dynamicPublishUserid;
    }

    public void setDynamicPublishUserid(long dynamicPublishUserid) {
        this.dynamicPublishUserid = dynamicPublishUserid;
    }

    /**
     * Registers one layout per type constant, so a new row type needs both a constant and an
     * addItemType call here.
     */
    public DynamicDetailsAdapter(List<MultiItem> data, Activity context) {
        super(data);
        addItemType(TYPE_DETAILS_HOSTREPLY, R.layout.item_square_details_hostreply);
        addItemType(TYPE_DETAILS_HOSTREPLY_MORE, R.layout.item_square_details_hostreply_more);
        addItemType(TYPE_DETAILS_COMMENT_MORE, R.layout.item_square_details_comment_more);
        addItemType(TYPE_DETAILS_COMMENT, R.layout.item_square_details_comment);
        addItemType(TYPE_DETAILS_EMPTY, R.layout.layout_rv_empty_dynamic);
        mActivity = context;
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
    protected void convert(final BaseViewHolder helper, final MultiItem item) {
        // The view type comes from the item's type, so the casts below rely on each host-reply
        // item being a ReplyList and each comment item being a CommentList.
        switch (helper.getItemViewType()) {
            case TYPE_DETAILS_HOSTREPLY:
                final ReplyList replyList = ((ReplyList) item);
                helper.setText(R.id.tv_square_list_hostreply_time, replyList.getrCreateTimeView());
                helper.setText(R.id.tv_square_list_hostreply_host_name, replyList.getrNickname());
                // Compares the reply author's id with the logged-in uid at tap time to choose
                // between the own-space and other-space screens.
                helper.getView(R.id.tv_square_list_hostreply_host_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (replyList.getrUserId() == UserUtil.getUid()) {
                            MySpaceActivity.openActivity(mActivity, replyList.getrUserId());
                        } else {
                            OtherSpaceActivity.openActivity(mActivity, replyList.getrUserId(), OtherSpaceActivity.SOURCE_DYNAMIC_DETAILS);
                        }
                    }
                });
                //动态详情主人回复
                switch (replyList.getrSex()) {
                    case 0:
                        ImageLoaderManager.getInstance().loadCircleImage(mActivity, replyList.getrUserIconUrl(), (ImageView) helper.getView(R.id.iv_head_host), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
                        break;
                    case 1:
                        ImageLoaderManager.getInstance().loadCircleImage(mActivity, replyList.getrUserIconUrl(), (ImageView) helper.getView(R.id.iv_head_host), R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
                        break;
                }
                // Sex 0 and 1 pick the host name colour; for any other value these switches set
                // neither colour nor avatar.
                switch (replyList.getrSex()) {
                    case 0:
                        ((TextView) helper.getView(R.id.tv_square_list_hostreply_host_name)).setTextColor(Color.parseColor("#29BCF1"));
                        break;
                    case 1:
                        ((TextView) helper.getView(R.id.tv_square_list_hostreply_host_name)).setTextColor(Color.parseColor("#FF8383"));
                        break;
                }
                switch (replyList.getrSex()) {
                    case 0:
                        ImageLoaderManager.getInstance().loadCircleImage(mActivity, replyList.getrUserIconUrl(), (ImageView) helper.getView(R.id.iv_head_host), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
                        break;
                    case 1:
                        ImageLoaderManager.getInstance().loadCircleImage(mActivity, replyList.getrUserIconUrl(), (ImageView) helper.getView(R.id.iv_head_host), R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
                        break;
                }

                // Runs after the sex-based colour, so a male VIP's name colour overrides it.
                // Female VIPs get no icon and keep the sex colour. Example: sex 0 with level 2
                // shows the icon and the VIP colour.
                if (replyList.getrVipLevel() > 0 && replyList.getrSex() == 0) {
                    helper.getView(R.id.iv_vip_host).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_square_list_hostreply_host_name)).setTextColor(Color.parseColor("#FEA11E"));
                } else {
                    helper.getView(R.id.iv_vip_host).setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_square_list_hostreply_host_comment, replyList.getrContent());
                ((TextView) helper.getView(R.id.tv_square_list_hostreply_other_name)).setMovementMethod(LinkMovementMethod.getInstance());
                helper.setText(R.id.tv_square_list_hostreply_other_name, initHuiLiaoOtherComment(replyList));

                break;
            case TYPE_DETAILS_HOSTREPLY_MORE:
                // Only registers the child click; the tap is delivered to the child-click listener
                // attached to the adapter.
                helper.addOnClickListener(R.id.tv_square_details_hostreply_more);
                //点击更多
                break;
            case TYPE_DETAILS_COMMENT:
                CommentList commentList = ((CommentList) item);
                // Comment avatars always use the male placeholder, whatever the commenter's sex.
                ImageLoaderManager.getInstance().loadCircleImage(mContext, commentList.getUserIconUrl(), (ImageView) helper.getView(R.id.iv_square_details_comment_head), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
                helper.setText(R.id.tv_square_details_comment_nickname, commentList.getNickname());
                helper.setText(R.id.tv_square_details_comment_content, commentList.getContent());
                TextView nickNameTV = (TextView) helper.getView(R.id.tv_square_details_comment_nickname);
                // The VIP icon is hidden first so a recycled row does not keep it. Only sex 0 with
                // a VIP level above 0 shows it again, with its own name colour.
                helper.getView(R.id.iv_vip_comment).setVisibility(View.GONE);
                if (commentList.getSex() == 0) {//男
                    nickNameTV.setTextColor(Color.parseColor("#4aa7e8"));
                    if (commentList.getVipLevel() > 0) {
                        helper.getView(R.id.iv_vip_comment).setVisibility(View.VISIBLE);
                        nickNameTV.setTextColor(Color.parseColor("#1db8f1"));
                    } else {
                        helper.getView(R.id.iv_vip_comment).setVisibility(View.GONE);
                        nickNameTV.setTextColor(Color.parseColor("#4aa7e8"));
                    }
                } else if (commentList.getSex() == 1) {  //女
                    nickNameTV.setTextColor(Color.parseColor("#ff8383"));
                }
                helper.setText(R.id.tv_square_details_comment_time, commentList.getCreateTimeView());
                // Reply is offered only to the post's publisher, and only on other users'
                // comments. Example: publisher and viewer both uid 100, comment by 200 shows the
                // button; a comment by 100 hides it; a viewer who is not the publisher never sees
                // it.
                if (dynamicPublishUserid == UserUtil.getUid()) {
                    if (commentList.getUserId() == UserUtil.getUid()) {
                        helper.getView(R.id.tv_square_details_comment_reply).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_square_details_comment_reply).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.tv_square_details_comment_reply).setVisibility(View.GONE);
                }
                // Taps on the avatar, the nickname and the whole row all go to the adapter's
                // child-click listener, which tells them apart by view id.
                helper.addOnClickListener(R.id.iv_square_details_comment_head);
                helper.addOnClickListener(R.id.tv_square_details_comment_nickname);
                helper.addOnClickListener(R.id.ll_details_comment);
                // The badge shows when the commenter's id is in UserUtil's constant map.
                if (UserUtil.isInConstantMap(commentList.getUserId())) {
                    helper.getView(R.id.iv_official).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_official).setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Builds the quoted line as a clickable nickname plus colon, then the comment text, with empty
     * or null content replaced by an empty string. The name is coloured by the commenter's sex:
     * one colour for 0, the other for any other value. Tapping the name opens the own space for
     * the current uid and the other-space screen otherwise.
     */
    private SpannableStringBuilder initHuiLiaoOtherComment(final ReplyList replyList) {
        SpanUtils spanUtils = new SpanUtils();
        SpannableStringBuilder stringBuilder = null;
        String userName = replyList.getcNickname() + ":";
        String comment = TextUtils.isEmpty(replyList.getcContent()) ? "" : replyList.getcContent();
        spanUtils.append((CharSequence) userName).setClickSpan(new NoLineColorClickableSpan(Color.parseColor(replyList.getcSex() == 0 ? "#29BCF1" : "#FF8383")) {
            @Override
            public void onClick(@NonNull View view) {
                if (replyList.getcUserId() == UserUtil.getUid()) {
                    MySpaceActivity.openActivity(mActivity, replyList.getcUserId());
                } else {
                    OtherSpaceActivity.openActivity(mActivity, replyList.getcUserId(), OtherSpaceActivity.SOURCE_DYNAMIC_DETAILS);
                }
            }
        }).append((CharSequence) comment);
        stringBuilder = spanUtils.create();
        return stringBuilder;
    }
}
