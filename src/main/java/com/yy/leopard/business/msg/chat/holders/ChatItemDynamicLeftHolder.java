/*
 * Renders a chat message that shares a post: the message text, the sender's name, the post's
 * picture, its time, and its topic plus content text. refreshView parses the message ext with Gson
 * into DynamicHolderBean, and fills the post card only when that carries a PushDyExt. The topic
 * span, the text view and the main layout all open the same post details screen through
 * toOtherSpaceActivity. Portrait setup is delegated to the base class through clickEvent.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.google.gson.Gson;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.bean.DynamicHolderBean;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ChatItemDynamicLeftHolderBinding;
import com.yy.leopard.widget.NoLineColorClickableSpan;
import com.yy.util.util.DateTimeUtils;

public class ChatItemDynamicLeftHolder extends ChatBaseHolder<ChatItemDynamicLeftHolderBinding> {
    private DynamicHolderBean dynamicHolderBean;

    public ChatItemDynamicLeftHolder() {
        super(R.layout.chat_item_dynamic_left_holder);
    }

    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }
        // The portrait and message text are bound before the ext is checked, so they update even
        // when the post part does not.
        clickEvent();
        setContentText(mBinding.contentText, getData().getContent());
        // Gson yields null for a null or empty ext. The post fields then keep whatever they last
        // showed.
        dynamicHolderBean = new Gson().fromJson(getData().getExt(), DynamicHolderBean.class);
        if (dynamicHolderBean != null && dynamicHolderBean.getPushDyExt() != null) {
            final DynamicHolderBean.PushDyExt pushDyExt = dynamicHolderBean.getPushDyExt();
            mBinding.nameText.setText(getData().getNickName());
            ImageLoaderManager.getInstance().loadImage(getActivity(), pushDyExt.getFilePath(), mBinding.dynamicPicImage);
            // File type 3 shows the play icon and 1 hides it. Any other type leaves the icon as it
            // was.
            if (pushDyExt.getFileType() == 3) {
                mBinding.playImage.setVisibility(View.VISIBLE);
            } else if (pushDyExt.getFileType() == 1) {
                mBinding.playImage.setVisibility(View.GONE);
            }
            mBinding.timeText.setText(DateTimeUtils.getFormatOneTime(pushDyExt.getCreateTime()));
            // The click span is set right after the topic append. For example, topic "travel" with
            // content "hi" gives "#travel#hi". With an empty topic, nothing is added before the
            // content.
            SpannableStringBuilder ssb = new SpanUtils()
                    .append(TextUtils.isEmpty(pushDyExt.getTopicName()) ? "" : "#" + pushDyExt.getTopicName() + "#")
                    .setClickSpan(new NoLineColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            toOtherSpaceActivity(pushDyExt);
                        }
                    })
                    .append(TextUtils.isEmpty(pushDyExt.getContent()) ? "" : "" + pushDyExt.getContent())
                    .create();
            if (ssb != null) {
                // LinkMovementMethod is needed for the clickable span to receive taps.
                mBinding.topicContentText.setMovementMethod(LinkMovementMethod.getInstance());
                mBinding.topicContentText.setText(ssb);
                // The whole text view opens the post too, so taps outside the span also work.
                mBinding.topicContentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toOtherSpaceActivity(pushDyExt);
                    }
                });
            }
            mBinding.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOtherSpaceActivity(pushDyExt);
                }
            });
        }
    }

    private void toOtherSpaceActivity(DynamicHolderBean.PushDyExt pushDyExt) {
        // Opens the post by its dynamic id, tagged with the chat-dynamic-holder source.
        SquareDetailsActivity.openActivity(getActivity(),pushDyExt.getDynamicId(),SquareDetailsActivity.SOURCE_CHAT_DYNAMIC_HOLDER);
    }


    private void clickEvent() {
        setPortrait(mBinding.portraitBinding);
    }


}
