/*
 * Shows a locally created blind-date game invite with the game title from the message ext. Tapping
 * it opens FastQaActivity for the sender, passing the game image and the user age taken from the
 * host ChatActivity.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.msg.chat.bean.FastBlindDateInvite;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.databinding.ChatItemLocalInviteHolderBinding;

/**
 * 本地的 一键约会 邀请
 */
public class ChatItemLocalInviteHolder extends ChatBaseHolder<ChatItemLocalInviteHolderBinding> {
    private FastBlindDateInvite mFastBlindDateInvite;
    public ChatItemLocalInviteHolder() {
        super(R.layout.chat_item_local_invite_holder);
        // Set once in the constructor, the listener reads getData() and mFastBlindDateInvite at
        // click time, so it acts on whichever message was bound last. The host activity is cast to
        // ChatActivity, and any other host would throw ClassCastException.
        mBinding.inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastQaActivity.openActivity(getActivity(), getData().getSendId(), getData().getNickName(), getData().getAvatar(), 106, FastQaActivity.SOURCE_CHAT_INVITE, mFastBlindDateInvite.getGameImg(), ((ChatActivity) getActivity()).getUserAge());
            }
        });
    }
    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }
        // Kept in a field because the click listener set in the constructor reads it. When the ext
        // yields null, the title keeps its earlier text.
        mFastBlindDateInvite = getData().getExtObject(FastBlindDateInvite.class);
        if (mFastBlindDateInvite == null) {
            return;
        }
        mBinding.titleText.setText(mFastBlindDateInvite.getGameTitle());
    }
}
