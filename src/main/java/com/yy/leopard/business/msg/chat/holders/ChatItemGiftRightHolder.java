/*
 * Renders a gift message card. refreshView decodes the ext with fastjson into a GiftMsgBean, loads
 * the gift image, remembers its URL in imgUrl and posts a GiftImgChangeEvent. It then fills both
 * portraits, the optional text and the status row. The status row depends on whether the current
 * user is a man and on giftStatus. Status 0 for men plays an HTML animation loaded from app assets
 * into a WebView.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.business.msg.chat.event.GiftImgChangeEvent;
import com.yy.leopard.databinding.ChatItemGiftRightHolderBinding;
import com.yy.leopard.entities.MessageBean;

public class ChatItemGiftRightHolder extends ChatBaseHolder<ChatItemGiftRightHolderBinding> {
    /**
     * Last gift image URL set by refreshView or setImgUrl. getImgUrl reports null as an empty
     * string.
     */
    private String imgUrl;

    public ChatItemGiftRightHolder() {
        super(R.layout.chat_item_gift_right_holder);
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        GiftMsgBean bean = JSON.parseObject(getData().getExt(), GiftMsgBean.class);

        ImageLoaderManager.getInstance().loadImage(getActivity(), bean.getGiftImg(), mBinding.ivGift,0,0);
        // Set on every refresh, before the GiftImgChangeEvent below is posted.
        imgUrl = bean.getGiftImg();

        //通知礼物图片已变更
        org.greenrobot.eventbus.EventBus.getDefault().post(new GiftImgChangeEvent());

        setPortrait(mBinding.includePortraitFirst);
        setPortrait(mBinding.includePortraitSecond);
        if (!TextUtils.isEmpty(data.getContent())) {
            mBinding.tvGiftContent.setText(data.getContent());
            mBinding.layoutGiftContent.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutGiftContent.setVisibility(View.GONE);
        }
        mBinding.tvFromTips.setText(bean.getFromTips());
        // The status row is hidden first and re-shown only by the branches below.
        mBinding.layoutGiftStatus.setVisibility(View.GONE);

        // Status 2 dims the gift image to 20% opacity. Every other status restores full opacity,
        // which matters when the holder is rebound.
        if (bean.getGiftStatus() == 2) {
            mBinding.ivGift.setAlpha(0.2f);
        } else {
            mBinding.ivGift.setAlpha(1f);
        }

        // Men always see the status row: status 0 shows the waiting animation, and 1 and 2 show
        // statusTips. Other values match no case and leave the two children as a previous bind set
        // them.
        if (UserUtil.isMan()) {
            mBinding.layoutGiftStatus.setVisibility(View.VISIBLE);
            switch (bean.getGiftStatus()){
                case 0:
                    mBinding.tvGiftStatus.setVisibility(View.GONE);
                    mBinding.webGiftWaiting.setVisibility(View.VISIBLE);
                    //显示动画
                    startWebView();
                    break;
                case 1:
                case 2:
                    mBinding.tvGiftStatus.setVisibility(View.VISIBLE);
                    mBinding.webGiftWaiting.setVisibility(View.GONE);
                    mBinding.tvGiftStatus.setText(bean.getStatusTips());
                    break;
            }

        } else {
            // Other users see the row only for status 2, with statusTips as text.
            if (bean.getGiftStatus() == 2) {
                mBinding.layoutGiftStatus.setVisibility(View.VISIBLE);
                mBinding.tvGiftStatus.setVisibility(View.VISIBLE);
                mBinding.webGiftWaiting.setVisibility(View.GONE);
                mBinding.tvGiftStatus.setText(bean.getStatusTips());
            } else {
                mBinding.layoutGiftStatus.setVisibility(View.GONE);
            }
        }
    }

    private void startWebView(){
        WebSettings webSettings = mBinding.webGiftWaiting.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("GBK");
        // A transparent background, so the bubble shows behind the animation.
        mBinding.webGiftWaiting.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // Each call loads the page again, so every bind with status 0 restarts the animation.
        mBinding.webGiftWaiting.loadUrl("file:///android_asset/lottie/waiting_receive_gift.html");
    }

    public ImageView getImageView(){
        return mBinding.ivGift;
    }
}
