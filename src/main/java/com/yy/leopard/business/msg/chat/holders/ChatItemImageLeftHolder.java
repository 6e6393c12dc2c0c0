/*
 * Shows an image received from the other user. With no media description in the message ext, the
 * plain image view loads the URL with corner radius 20, and tapping it opens the image in the
 * large-photo viewer. With a description, a second layout shows the same URL next to the
 * description text, and no click handler is set for it here.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.databinding.ChatItemImageLeftHolderBinding;
import com.yy.leopard.socketio.bean.MessageExt;

import java.util.ArrayList;

public class ChatItemImageLeftHolder extends ChatBaseHolder<ChatItemImageLeftHolderBinding> {
    public ChatItemImageLeftHolder() {
        super(R.layout.chat_item_image_left_holder);
    }

    @Override
    public void refreshView() {
        // 头像
        setPortrait(mBinding.portraitBinding);
        MessageExt messageExt = getData().getExtObject();
        // Both branches set the visibility of all three views, so the result never depends on
        // which layout the view showed before.
        if (TextUtils.isEmpty(messageExt.getMediaDesc())) {
            //普通显示
            mBinding.imageView.setVisibility(View.VISIBLE);
            mBinding.descImageView.setVisibility(View.GONE);
            mBinding.descText.setVisibility(View.GONE);
            ImageLoaderManager.getInstance().loadRoundImage(getActivity(), messageExt.getUrl(), mBinding.imageView, 0, 0, 20);
            // The listener calls getData() at click time, so it opens the URL of whichever message
            // is bound when tapped. The list holds that one URL, and index 0 selects it.
            mBinding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(getData().getExtObject().getUrl());
                    // 查看大图
                    BigPhotoShowActivity.openActivity(getActivity(), imgList, 0, getOtherUid());
                }
            });
        } else {
            //互动显示
            mBinding.imageView.setVisibility(View.GONE);
            mBinding.descImageView.setVisibility(View.VISIBLE);
            mBinding.descText.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadRoundImage(getActivity(), messageExt.getUrl(), mBinding.descImageView, 0, 0, 20);
            mBinding.descText.setText(messageExt.getMediaDesc());

        }
    }
}
