/*
 * Renders a received favor card read from the message ext as a FavorCardV2, showing its grade
 * message and the target user's icon. Tips appear only when the card has them, and the message
 * content, with its portrait, appears only when both tips and content are non-empty. The first
 * time a card with tips is shown, it is flagged as animated, a LikeYouChatHeartEvent is posted,
 * and the updated ext is written back to the message on a background thread.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.business.msg.chat.bean.FavorCardV2;
import com.yy.leopard.business.msg.chat.event.LikeYouChatHeartEvent;
import com.yy.leopard.databinding.ChatItemLikeYouLeftHolderBinding;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;

import org.greenrobot.eventbus.EventBus;

public class ChatItemLikeYouLeftHolder extends ChatBaseHolder<ChatItemLikeYouLeftHolderBinding> {
    public ChatItemLikeYouLeftHolder() {
        super(R.layout.chat_item_like_you_left_holder);
    }
    @Override
    public void refreshView() {
        final FavorCardV2 favorCard = getData().getExtObject(FavorCardV2.class);
        if (favorCard == null) {
            return;
        }
        //头像
        setPortrait(mBinding.portraitBinding);
        mBinding.messageText.setText(favorCard.getGrade().getMsg());
        ImageLoaderManager.getInstance().loadImage(getActivity(), favorCard.getGrade().getToUserIcon(), mBinding.iconImage);
        // Without tips, the content line and its portrait stay hidden even when the message has
        // content.
        if (TextUtils.isEmpty(favorCard.getTips())) {
            mBinding.tipsText.setVisibility(View.GONE);
            mBinding.contentText.setVisibility(View.GONE);
            mBinding.contentPortraitBinding.portraitView.setVisibility(View.GONE);
        } else {
            mBinding.tipsText.setVisibility(View.VISIBLE);
            mBinding.tipsText.setText(favorCard.getTips());
            if (TextUtils.isEmpty(getData().getContent())) {
                mBinding.contentText.setVisibility(View.GONE);
                mBinding.contentPortraitBinding.portraitView.setVisibility(View.GONE);
            } else {
                mBinding.contentText.setVisibility(View.VISIBLE);
                mBinding.contentPortraitBinding.portraitView.setVisibility(View.VISIBLE);
                setContentText(mBinding.contentText, getData().getContent());
                //头像
                setPortrait(mBinding.contentPortraitBinding);
            }
            //显示动画
            if (favorCard.getIsShowedAnim() == 0) {
                favorCard.setIsShowedAnim(1);
                EventBus.getDefault().post(new LikeYouChatHeartEvent());
                //数据库
                final MessageBean message = getData();
                ThreadsUtil.execute(new ThreadRequest<Object>() {
                    @Override
                    public Object run() {
                        message.setExt(JSON.toJSONString(favorCard));
                        MessageBeanDaoUtil.updateMessage(message, false);
                        return null;
                    }
                });
            }
        }


    }
}
