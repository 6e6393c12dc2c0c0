/*
 * Shows an image-and-text guide card parsed from the message ext with Gson: a picture with rounded
 * corners, a title, an optional content line, and a tap action. Tapping opens the card's H5 URL in
 * CommonWebViewActivity with an empty title and a NewUserGuideJS bridge. Nothing is drawn or bound
 * when the message is null or parsing yields null.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.bean.NewUserGuideBean;
import com.yy.leopard.business.space.bean.NewUserGuideJS;
import com.yy.leopard.business.webview.CommonWebViewActivity;
import com.yy.leopard.databinding.ChatItemOffcialPicTextHolderBinding;

/**
 * 图文消息 系统用户引导私聊
 * 根据后台数据来显示对应的内容
 *
 */

public class ChatItemOffcialPicTextHolder extends ChatBaseHolder<ChatItemOffcialPicTextHolderBinding> {

    private NewUserGuideBean newUserGuideBean;

    public ChatItemOffcialPicTextHolder() {
        super(R.layout.chat_item_offcial_pic_text_holder);

    }

    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }
        newUserGuideBean = new Gson().fromJson(getData().getExt(), NewUserGuideBean.class);
        if (newUserGuideBean != null) {
            ImageLoaderManager.getInstance().loadCornerImage(getActivity(), newUserGuideBean.getPicUrl(), mBinding.picImage, 0, 16, false, false, true, true);
            mBinding.titleText.setText(newUserGuideBean.getTitle());
            // Empty content hides the line, so the card shrinks to picture and title. Both
            // branches set visibility, so the line never keeps the state it had on an earlier
            // refresh.
            if (TextUtils.isEmpty(newUserGuideBean.getContent())){
                mBinding.contentText.setVisibility(View.GONE);
            }else{
                mBinding.contentText.setVisibility(View.VISIBLE);
                mBinding.contentText.setText(newUserGuideBean.getContent());
            }
            // Bound only when parsing succeeds. The listener reads the field at click time, so it
            // opens the URL of the most recently parsed card.
            mBinding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newUserGuideBean != null) {
                        CommonWebViewActivity.openActivity(getActivity(), "", newUserGuideBean.getH5Url(), new NewUserGuideJS());
                    }
                }
            });
        }
    }

}
