/*
 * Binds a user's feed posts to list rows: read count, media thumbnails, body text, audit badge,
 * like and comment counts, and post time. Taps on media and on the like area are registered
 * through addOnClickListener, so the adapter's owner handles them, while spans in the text open
 * topic or detail screens directly. A post whose author has official set to 1 gets
 * setOfficialContent, which builds a clickable topic plus mention-aware text. Other posts show the
 * span text from initDynamicContent. Items with isLastType 1 hide their counters and pad the time
 * label.
 */
package com.yy.leopard.business.space.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.comutils.ContentBuilder;
import com.yy.leopard.comutils.ImageUtils;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.widget.NoLineColorClickableSpan;

import java.util.List;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicList, BaseViewHolder> {
    /**
     * Only the first constructor assigns mActivity, and setOfficialContent reads it for the
     * highlight colour, the topic link and ContentBuilder.
     */
    private Activity mActivity;

    public DynamicListAdapter(Activity activity, int layoutResId, @Nullable List<DynamicList> data) {
        super(layoutResId, data);
        mActivity = activity;
    }

    public DynamicListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public DynamicListAdapter(@Nullable List<DynamicList> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicList dynamicData) {
        // A read count of zero leaves the label empty instead of showing "0".
        helper.setText(R.id.tv_square_list_view, dynamicData.getReadNum() == 0 ? "" : dynamicData.getReadNum() + "");
        // The one-, two- and three-image containers are all passed in with their image views,
        // together with the file list and file type, and ImageUtils picks what to show.
        ImageUtils.showDynamicMedia(helper.getView(R.id.include_media), helper.getView(R.id.rl_media_one), helper.getView(R.id.iv_media_one),
                helper.getView(R.id.iv_media_play), helper.getView(R.id.rl_media_two), helper.getView(R.id.iv_media_two_left),
                helper.getView(R.id.iv_media_two_right), helper.getView(R.id.rl_media_three), helper.getView(R.id.iv_media_three_first),
                helper.getView(R.id.iv_media_three_second), helper.getView(R.id.iv_media_three_third), dynamicData.getDynamicFileList(),
                dynamicData.getFileType(), mContext);

        // The single-media tap is registered on its container, rl_media_one, while the two- and
        // three-image layouts register each image, so the owner can tell which image was tapped.
        helper.
                addOnClickListener(R.id.rl_media_one).
                addOnClickListener(R.id.iv_media_two_left).
                addOnClickListener(R.id.iv_media_two_right).
                addOnClickListener(R.id.iv_media_three_first).
                addOnClickListener(R.id.iv_media_three_second).
                addOnClickListener(R.id.iv_media_three_third);

        SpannableStringBuilder content = initDynamicContent(dynamicData);
        // The null checks on the item and its user info guard only this test; an official author
        // skips the plain span text and gets the topic link and mention handling.
        if (dynamicData != null && dynamicData.getSimpleUserInfo() != null && dynamicData.getSimpleUserInfo().getOfficial() == 1) {
            setOfficialContent(helper, dynamicData);
        } else {
            // The view is hidden only when the span text is fully empty, meaning the post is not
            // chosen, has no topic and has no content.
            if (content == null || TextUtils.isEmpty(content)) {
                helper.getView(R.id.tv_space_other_show_content).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_space_other_show_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_space_other_show_content, content);
            }
        }
        // Status 0 shows the auditing badge and 1 hides it; any other value leaves whatever
        // visibility the recycled row last had.
        if (dynamicData.getAuditStatus() == 0
        ) {
            helper.getView(R.id.iv_mytab_auditing).setVisibility(View.VISIBLE);
        } else if (dynamicData.getAuditStatus() == 1) {
            helper.getView(R.id.iv_mytab_auditing).setVisibility(View.GONE);
        }
        helper.setText(R.id.iv_space_other_show_time, dynamicData.getCreateTimeView());
        //点赞
        helper.addOnClickListener(R.id.rl_mytab_show);

        // Like status 0 shows the empty icon with "赞" and 1 shows the filled icon with "已赞"; other
        // values leave the row's previous icon and word.
        if (dynamicData.getLikeStatus() == 0) {
            ImageLoaderManager.getInstance().loadImage(mContext, R.mipmap.iv_square_list_praise_no, (ImageView) helper.getView(R.id.iv_square_list_praise));
            helper.setText(R.id.tv_square_list_praise_word, "赞");
        } else if (dynamicData.getLikeStatus() == 1) {
            ImageLoaderManager.getInstance().loadImage(mContext, R.mipmap.iv_square_list_praise_yes, (ImageView) helper.getView(R.id.iv_square_list_praise));
            helper.setText(R.id.tv_square_list_praise_word, "已赞");
        }
        // Counts from 1 to 999 show as numbers, 1000 or more show "999+" (for example 1500 gives
        // "999+"), and 0 or below shows nothing.
        if (dynamicData.getLikeNum() > 0) {
            if (dynamicData.getLikeNum() < 1000) {
                helper.setText(R.id.tv_square_list_praise, dynamicData.getLikeNum() + "");
            } else {
                helper.setText(R.id.tv_square_list_praise, "999+");
            }
        } else {
            helper.setText(R.id.tv_square_list_praise, "");
        }
        helper.addOnClickListener(R.id.rl_square_list_praise);
        //评论
        if (dynamicData.getCommentsNum() > 0) {
            // The comment count is capped the same way as likes: 1000 or more becomes "999+".
            if (dynamicData.getCommentsNum() < 1000) {
                helper.setText(R.id.tv_square_list_comment, dynamicData.getCommentsNum() + "");
            } else {
                helper.setText(R.id.tv_square_list_comment, "999+");
            }
        } else {
            helper.setText(R.id.tv_square_list_comment, "");
        }
        // view_first is hidden only on the row at layout position 0.
        helper.setVisible(R.id.view_first, helper.getLayoutPosition() != 0);


        // isLastType 1 hides the comment, like and view areas and puts 40dp of bottom padding
        // under the time. The else branch restores both, which a recycled row needs after it has
        // shown such an item.
        if (dynamicData.getIsLastType() == 1) {
            helper.getView(R.id.rl_square_list_comment).setVisibility(View.GONE);
            helper.getView(R.id.rl_square_list_praise).setVisibility(View.GONE);
            helper.getView(R.id.rl_square_list_views).setVisibility(View.GONE);
            helper.getView(R.id.iv_space_other_show_time).setPadding(0, 0, 0, UIUtils.dpToPx(40));
        } else {
            helper.getView(R.id.rl_square_list_comment).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_square_list_praise).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_square_list_views).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_space_other_show_time).setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Clears the content view, enables span clicks, sets a clickable "#topic#" that opens
     * TopicDetailsActivity with source 6, and then appends the body split on AT tags.
     */
    private void setOfficialContent(BaseViewHolder helper, DynamicList dynamicData) {
        TextView textView = (TextView) helper.getView(R.id.tv_space_other_show_content);
        textView.setVisibility(View.VISIBLE);
        // Clearing first matters because the topic text is set only when a topic exists and the
        // body is appended afterwards; without it a recycled view would keep the previous post's
        // text.
        textView.setText("");
        // LinkMovementMethod is what lets ClickableSpan taps fire, and the transparent highlight
        // keeps a coloured box from showing while a span is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(mActivity.getResources().getColor(android.R.color.transparent));
        if (!TextUtils.isEmpty(dynamicData.getTopicName())) {
            textView.setText(new SpanUtils()
                    .append(TextUtils.isEmpty(dynamicData.getTopicName()) ? "" : "#" + dynamicData.getTopicName() + "#")
                    .setClickSpan(new NoLineColorClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    TopicDetailsActivity.openActivity(mActivity, dynamicData.getTopicId(), dynamicData.getTopicName(), 6);
                                }
                            }
                    )
                    .create());

        }


        String content = dynamicData.getContent() == null ? "" : dynamicData.getContent();
        // Splitting on either tag turns "hi <AT>@Tom</AT> there" into "hi ", "@Tom" and " there".
        // Only the middle piece starts with "@", so only it goes to appendSegments. A body that
        // starts with <AT> yields a leading empty piece, which goes to appendText.
        String[] splitList = content.split("<AT>|</AT>");


        ContentBuilder builder = new ContentBuilder(mActivity);
        for (String str : splitList) {
            if (str.startsWith("@")) {
                builder.appendSegments(str);
            } else {
                builder.appendText(str);
            }
        }
        // The body is appended rather than set, so the topic span placed earlier stays in front of
        // it.
        textView.append(builder.build());
    }

    /**
     * Builds non-official post text in order: the chosen icon and a 4dp space when dyChosen is 1,
     * then "#topic# " when a topic exists, then the body in #6F7485.
     */
    private SpannableStringBuilder initDynamicContent(DynamicList dynamicData) {
        SpanUtils spanUtils = new SpanUtils();
        if (dynamicData.getDyChosen() == 1) {
            spanUtils.appendImage(R.mipmap.icon_good_dynamic, SpanUtils.ALIGN_CENTER).appendSpace(UIUtils.dpToPx(4));
        }
        return spanUtils.append(TextUtils.isEmpty(dynamicData.getTopicName()) ? "" : "#" + dynamicData.getTopicName() + "# ")
                .setClickSpan(new NoLineColorClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                })
                .append(TextUtils.isEmpty(dynamicData.getContent()) ? "" : "" + dynamicData.getContent())
                .setClickSpan(new NoLineColorClickableSpan(Color.parseColor("#6F7485")) {
                    @Override
                    public void onClick(View widget) {
                        // Tapping the body opens SquareDetailsActivity for this post's id with
                        // source value 5.
                        SquareDetailsActivity.openActivity((Activity) mContext,
                                dynamicData.getId(), 5);
                    }
                })
                .create();
    }


}
