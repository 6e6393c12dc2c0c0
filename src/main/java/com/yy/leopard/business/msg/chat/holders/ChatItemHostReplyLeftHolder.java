/*
 * Renders a left-side chat card for a notice that someone commented on the current user's post.
 * refreshView parses the message's JSON ext into a ReplyChatMsg. It then fills the title,
 * portraits, comment, a thumbnail of the post's first media item, the post's topic text and the
 * reply text.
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
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.notice.bean.replychat.ReplyChatMsg;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.databinding.ChatItemSourceCardLeftHolderBinding;
import com.yy.leopard.entities.MessageBean;

/**
 * 描述:接收消息方（左侧）
 */
public class ChatItemHostReplyLeftHolder extends ChatBaseHolder<ChatItemSourceCardLeftHolderBinding> {
    private MessageBean messageBean;
    /**
     * Passed to SquareUtils.handleTopicContent when the topic text is built.
     */
    private Context mContext;
    private ReplyChatMsg replyChatMsg;

    public ChatItemHostReplyLeftHolder() {
        super(R.layout.chat_item_source_card_left_holder);
    }

    @Override
    public void refreshView() {
        Gson gson = new Gson();
        messageBean = getData();
        // Nothing is bound without a non-empty ext, so views keep their previous content.
        if (messageBean != null && !TextUtils.isEmpty(messageBean.getExt())) {
            if (messageBean != null && !TextUtils.isEmpty(messageBean.getExt())) {
                Log.e("TAG", "messageBean.getExt():++++++" + messageBean.getExt());
                replyChatMsg = gson.fromJson(messageBean.getExt(), ReplyChatMsg.class);
                // The title and stroke color follow the current user's sex: 0 gives the blue card
                // saying the other person commented on her post, and 1 the red card saying his
                // post. Other values leave the title and background unchanged.
                if (UserUtil.getUserSex() == 0){

                    mBinding.titleText.setText("评论了她的动态");
                    mBinding.bgLayout.setBackgroundResource(R.mipmap.chat_right_bg_blue_stroke);

                }else if (UserUtil.getUserSex() == 1){

                    mBinding.titleText.setText("评论了他的动态");
                    mBinding.bgLayout.setBackgroundResource(R.mipmap.chat_right_bg_red_stroke);

                }
                setMyPortrait(mBinding.ivPortraitChatBase);
                setPortrait(mBinding.otherPortrait);

                mBinding.commentText.setText(replyChatMsg.getReply().getCommentContent());
                // Only the first media item is used. Type 1 loads its file URL as an image without
                // a play icon. Type 3 loads the video's first frame and shows the play icon. Other
                // types leave the thumbnail as it was.
                if (replyChatMsg.getReply().getMultiMediaBeans() != null && replyChatMsg.getReply().getMultiMediaBeans().size() > 0) {

                    //  类型为1的时候是图片
                    if (replyChatMsg.getReply().getMultiMediaBeans().get(0).getType() == 1) {

                        mBinding.playIcon.setVisibility(View.GONE);
                        ImageLoaderManager.getInstance().loadImage(getActivity(),
                                replyChatMsg.getReply().getMultiMediaBeans().get(0).getFileUrl(),
                                mBinding.contentImage, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);

                        //  类型为3的时候是视频  取视频第一帧图片
                    } else if (replyChatMsg.getReply().getMultiMediaBeans().get(0).getType() == 3) {

                        mBinding.playIcon.setVisibility(View.VISIBLE);
                        ImageLoaderManager.getInstance().loadImage(getActivity(),
                                replyChatMsg.getReply().getMultiMediaBeans().get(0).getFirstImagePath(),
                                mBinding.contentImage, R.drawable.shape_image_unload_bg, R.drawable.shape_image_unload_bg);
                    }
                }
                SpannableString spannableString = SquareUtils.handleTopicContent(mContext, 0,
                        replyChatMsg.getReply().getDynamicTopic(), replyChatMsg.getReply().getDynamicContent());

                // When the helper returns null, the previous topic text stays.
                if (spannableString != null) {
                    mBinding.topicText.setText(spannableString);
                }

                mBinding.replyContent.setText(replyChatMsg.getReply().getReplyContent());
                // The card is switched to software rendering on every refresh.
                mBinding.cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            }
        }
    }
}
