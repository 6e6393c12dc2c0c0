package com.yy.leopard.business.msg.chat.holders;

import com.yy.leopard.R;
import com.yy.leopard.databinding.ChatItemSystemHolderBinding;

/**
 * A system line in the middle of the chat (tips, notices).
 */
public class ChatItemSystemHolder extends ChatBaseHolder<ChatItemSystemHolderBinding> {

    public ChatItemSystemHolder() {
        super(R.layout.chat_item_system_holder);
    }

    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }
        setContentText(mBinding.contentText, getData().getContent());
    }
}
