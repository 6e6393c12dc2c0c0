/*
 * Covers the chat with a prompt to upload a profile photo. The upload button logs an analytics
 * click for the given user id, then opens the upload-head screen with the CHAT source and 107. An
 * empty click listener on the background keeps taps from reaching views underneath. refreshView
 * does nothing because the view binds no data.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.databinding.HolderChatHeadInterceptBinding;

public class ChatHeadInterceptHolder extends BaseHolder {
    private HolderChatHeadInterceptBinding mBinding;

    public ChatHeadInterceptHolder(FragmentActivity activity, String userId) {
        this.mActivity = activity;
        // Used only for the analytics event sent on the upload click.
        this.userId = userId;
    }

    @Override
    protected View initView() {
        mBinding = (HolderChatHeadInterceptBinding) inflate(R.layout.holder_chat_head_intercept);
        mBinding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentApiManager.onChatHeadInterceptUploadClick(userId);
                SettingUploadHeadActivity.openActivity(mActivity, SettingUploadHeadActivity.CHAT, 107);
            }
        });
        // Consumes clicks on the background so they do not pass through
        mBinding.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
    }

    private FragmentActivity mActivity;
    private String userId;

}
