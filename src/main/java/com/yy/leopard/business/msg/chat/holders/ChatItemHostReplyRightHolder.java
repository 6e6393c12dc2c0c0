/*
 * Renders a message the current user sent that quotes a reply to a comment on a dynamic post.
 * refreshView parses the message's ext JSON with Gson into a ReplyChatMsg. It then fills the
 * layout from that object's reply: the bubble background by the commenter's sex, the commenter's
 * portrait and the user's own, the comment text, a thumbnail from the first media item, the post's
 * topic and content, and the reply text. Nothing is drawn when the message is null or its ext is
 * empty.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.notice.bean.replychat.ReplyChatMsg;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.databinding.ChatItemSourceCardRightHolderBinding;
import com.yy.leopard.entities.MessageBean;

/**
 * @描述： 回复
 */
public class ChatItemHostReplyRightHolder extends ChatBaseHolder<ChatItemSourceCardRightHolderBinding> {
    private MessageBean messageBean;
    private Context mContext;
    /**
     * Replaced on every refresh that has an ext; between refreshes it holds the last parsed reply.
     */
    private ReplyChatMsg replyChatMsg;

    public ChatItemHostReplyRightHolder() {
        super(R.layout.chat_item_source_card_right_holder);

    }

    @Override
    public void refreshView() {
        Gson gson = new Gson();
        messageBean = getData();
        if (messageBean != null && !TextUtils.isEmpty(messageBean.getExt())) {
            Log.e("TAG", "messageBean.getExt():++++++" + messageBean.getExt());
            replyChatMsg = gson.fromJson(messageBean.getExt(), ReplyChatMsg.class);
            // cSex 0 picks the blue-stroked right bubble and 1 the red-stroked left bubble. Any
            // other value sets no background, so the view keeps whatever background it already
            // had.
            if (replyChatMsg.getReply().getcSex() == 0) {
                mBinding.commentLayout.setBackgroundResource(R.mipmap.chat_right_bg_blue_stroke);
            } else if (replyChatMsg.getReply().getcSex() == 1) {
                mBinding.commentLayout.setBackgroundResource(R.mipmap.chat_left_bg_red_stroke);
            }
            //头像
            setOtherPortrait(mBinding.portraitBinding, String.valueOf(replyChatMsg.getReply().getcUserId()));
            setMyPortrait(mBinding.secondPortraitBinding);
            mBinding.replyCommentText.setText(replyChatMsg.getReply().getCommentContent());
            // Only the first media item is used. Type 1 loads its file URL as a plain image with
            // the video icon hidden. Type 3 loads getFirstImagePath and shows the video icon. Any
            // other type leaves the thumbnail and icon as they were.
            if (replyChatMsg.getReply().getMultiMediaBeans() != null && replyChatMsg.getReply().getMultiMediaBeans().size() > 0) {
                if (replyChatMsg.getReply().getMultiMediaBeans().get(0).getType() == 1) {
                    mBinding.imgVideoIcon.setVisibility(View.GONE);
                    ImageLoaderManager.getInstance().loadImage(getActivity(), replyChatMsg.getReply().getMultiMediaBeans().get(0).getFileUrl(), mBinding.replyHeadImage, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                } else if (replyChatMsg.getReply().getMultiMediaBeans().get(0).getType() == 3) {
                    mBinding.imgVideoIcon.setVisibility(View.VISIBLE);
                    ImageLoaderManager.getInstance().loadImage(getActivity(), replyChatMsg.getReply().getMultiMediaBeans().get(0).getFirstImagePath(), mBinding.replyHeadImage, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);

                }
            }

            SpannableString spannableString = SquareUtils.handleTopicContent(mContext, 0, replyChatMsg.getReply().getDynamicTopic(), replyChatMsg.getReply().getDynamicContent());
            // When handleTopicContent returns null, replyContentText is not cleared and keeps its
            // earlier text.
            if (spannableString != null) {
                mBinding.replyContentText.setText(spannableString);
            }
            mBinding.contentText.setText(replyChatMsg.getReply().getReplyContent());
            mBinding.dividerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
