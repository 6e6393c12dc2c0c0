/*
 * Renders a favor-grade chat card showing both participants, driven by grade JSON in the message
 * ext. refreshView parses it once and passes the same FavorGradeBean through four steps that all
 * write into mBinding: bubble sides and strokes, the attention variant, text and media, then
 * portraits and click targets. The order matters because the attention step overwrites a
 * background the direction step set. A null bean stops the pass before any view changes.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.bean.FavorGradeBean;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.databinding.ChatItemFavorGradeHolderBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatItemFavorGradeHolder extends ChatBaseHolder<ChatItemFavorGradeHolderBinding> {
    /**
     * Converted once per holder. Only the incoming branch of changeChatDirection uses them, as
     * portrait insets and as the gap on the bubble's far side.
     */
    private int iv_margin = UIUtils.dpToPx(12);
    private int tv_margin = UIUtils.dpToPx(57);

    public ChatItemFavorGradeHolder() {
        super(R.layout.chat_item_favor_grade_holder);
    }

    @Override
    public void refreshView() {
        // Null when ext is not a JSON object or lacks a grade key; nothing below runs and the
        // views keep their previous content.
        final FavorGradeBean gradeBean = parseExt();
        if (gradeBean == null) {
            return;
        }
        changeChatDirection(gradeBean);
        handleAttention(gradeBean);
        setChatData(gradeBean);
        clickEvent(gradeBean);
    }

    private void clickEvent(final FavorGradeBean gradeBean) {
        // Whichever side's user id equals the current uid gets the local user's own portrait, and
        // the other include gets the peer's id as a string.
        if (gradeBean.getFromUserId() == UserUtil.getUid()) {
            setMyPortrait(mBinding.includeSenderPortrait);
            setOtherPortrait(mBinding.includeReceiverPortrait, String.valueOf(gradeBean.getToUserId()));
        } else {
            setMyPortrait(mBinding.includeReceiverPortrait);
            setOtherPortrait(mBinding.includeSenderPortrait, String.valueOf(gradeBean.getFromUserId()));
        }
        // Listeners follow the slot, not the local user: the receiver slot always opens the
        // toUserId space and the sender slot the fromUserId one, so tapping your own portrait
        // opens your own space.
        mBinding.includeReceiverPortrait.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSpaceActivity(gradeBean.getToUserId());
            }
        });
        mBinding.includeSenderPortrait.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSpaceActivity(gradeBean.getFromUserId());
            }
        });
    }

    /**
     * 设置数据
     */
    private void setChatData(FavorGradeBean gradeBean) {
        String comment = gradeBean.getComment();
        if (TextUtils.isEmpty(comment)) {
            mBinding.tvComment.setVisibility(View.GONE);
        } else {
            mBinding.tvComment.setVisibility(View.VISIBLE);
            mBinding.tvComment.setText(comment);
        }
        mBinding.tvAttentionSourceContent.setText(gradeBean.getSourceContent());
        mBinding.tvSourceContent.setText(gradeBean.getSourceContent());
        mBinding.tvScoreTitle.setText(gradeBean.getScoreTitle());
        mBinding.tvScoreContent.setText(gradeBean.getScoreContent());
        SpannableString spannableString = SquareUtils.handleTopicContent(UIUtils.getContext(), gradeBean.getDynamicType(), gradeBean.getDynamicTopic(), gradeBean.getDynamicContent());
        // A null span leaves the previous text of tvDynamicContent in place.
        if (spannableString != null) {
            mBinding.tvDynamicContent.setText(spannableString);
        }
        List<MultiMediaBean> multiMediaBeans = gradeBean.getMultiMediaBeans();
        // Only the first media item is shown: type 3 shows the play overlay and loads
        // getFirstImagePath, and other types hide it and load getFileUrl. With no media the image
        // is not reloaded.
        if (multiMediaBeans != null && !multiMediaBeans.isEmpty()) {
            MultiMediaBean multiMediaBean = multiMediaBeans.get(0);
            if (multiMediaBean.getType() == 3) {
                mBinding.ivVideoPlay.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), multiMediaBean.getFirstImagePath(), mBinding.ivDynamicImage);
            } else {
                mBinding.ivVideoPlay.setVisibility(View.GONE);
                ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), multiMediaBean.getFileUrl(), mBinding.ivDynamicImage);
            }
        }
        // Software layers for both dash lines, because Android draws dashed shape strokes as solid
        // lines under hardware acceleration.
        mBinding.viewDashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBinding.viewDashLineSecond.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Only a score of exactly 4 hides the tip.
        if (gradeBean.getScore() == 4) {
            mBinding.layoutScoreTip.setVisibility(View.GONE);
        } else {
            mBinding.layoutScoreTip.setVisibility(View.VISIBLE);
        }
    }

    private void handleAttention(FavorGradeBean gradeBean) {
        // A null source falls through to the else branch. For "3" the dynamic block gives way to
        // the attention text and the receiver bubble loses its colored stroke, facing left when
        // the local user sent the grade and right otherwise.
        if (gradeBean.getSource() != null && gradeBean.getSource().equals("3")) {
            mBinding.layoutDynamic.setVisibility(View.GONE);
            mBinding.tvAttentionSourceContent.setVisibility(View.VISIBLE);
            if (gradeBean.getFromUserId() == UserUtil.getUid()) {
                mBinding.layoutReceiverBubble.setBackgroundResource(R.mipmap.chat_left_bg_normal);
            } else {
                mBinding.layoutReceiverBubble.setBackgroundResource(R.mipmap.chat_right_bg_normal);
            }
        } else {
            mBinding.layoutDynamic.setVisibility(View.VISIBLE);
            mBinding.tvAttentionSourceContent.setVisibility(View.GONE);
        }
    }

    private void changeChatDirection(FavorGradeBean gradeBean) {
        // Outgoing grades keep the layout file's positions and only pick strokes: fromUserSex 0
        // gives a red receiver and blue sender bubble, and any other value gives the reverse.
        if (gradeBean.getFromUserId() == UserUtil.getUid()) {
            //我发出的
            if (gradeBean.getFromUserSex() == 0) {
                mBinding.layoutReceiverBubble.setBackgroundResource(R.mipmap.chat_left_bg_red_stroke);
                mBinding.layoutSenderBubble.setBackgroundResource(R.mipmap.chat_right_bg_blue_stroke);
            } else {
                mBinding.layoutReceiverBubble.setBackgroundResource(R.mipmap.chat_left_bg_blue_stroke);
                mBinding.layoutSenderBubble.setBackgroundResource(R.mipmap.chat_right_bg_red_stroke);
            }
        } else {
            //对方发给我的
            //改变状态
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.includeReceiverPortrait.getRoot().getLayoutParams();
            params.gravity = Gravity.RIGHT;
            params.rightMargin = iv_margin;
            FrameLayout.LayoutParams params_my_tv = (FrameLayout.LayoutParams) mBinding.layoutReceiverBubble.getLayoutParams();
            params_my_tv.rightMargin = tv_margin;
            params_my_tv.leftMargin = iv_margin;
            params_my_tv.gravity = Gravity.RIGHT;
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mBinding.includeSenderPortrait.getRoot().getLayoutParams();
            params1.gravity = Gravity.LEFT;
            params1.leftMargin = iv_margin;
            FrameLayout.LayoutParams params_other_tv = (FrameLayout.LayoutParams) mBinding.layoutSenderBubble.getLayoutParams();
            params_other_tv.leftMargin = tv_margin;
            params_other_tv.rightMargin = iv_margin;
            params_other_tv.gravity = Gravity.LEFT;
            if (gradeBean.getFromUserSex() == 0) {
                mBinding.layoutReceiverBubble.setBackgroundResource(R.mipmap.chat_right_bg_red_stroke);
                mBinding.layoutSenderBubble.setBackgroundResource(R.mipmap.chat_left_bg_blue_stroke);
            } else {
                mBinding.layoutReceiverBubble.setBackgroundResource(R.mipmap.chat_right_bg_blue_stroke);
                mBinding.layoutSenderBubble.setBackgroundResource(R.mipmap.chat_left_bg_red_stroke);
            }
        }
    }

    public FavorGradeBean parseExt() {
        // Expects ext as an object with a grade key. getString coerces its value to text, which
        // Gson maps onto FavorGradeBean. A JSONException, from bad ext or no grade key, yields
        // null.
        String content = getData().getExt();
        try {
            JSONObject jsonObject = new JSONObject(content);
            String content_str = jsonObject.getString("grade");
            Gson gson = new Gson();
            FavorGradeBean gradeBean = gson.fromJson(content_str, FavorGradeBean.class);
            return gradeBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置头像
     * @param sex  0：男   1：女
     */
    public void setPortrait(ImageView imageView, String url, int sex) {
        // Sex 0 picks the man default and any other value the woman default, passed for both
        // drawable arguments.
        ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), url, imageView, sex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default,
                sex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
    }

    /**
     * 设置头像
     * @param sex       0：男  1：女
     */
    public void setPortrait(ImageView imageView, String url, int sex, ImageView videoView, long uid) {
        ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), url, imageView, sex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default,
                sex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
        if (UserUtil.hasVideo(uid)) {
            videoView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }
    }
}
