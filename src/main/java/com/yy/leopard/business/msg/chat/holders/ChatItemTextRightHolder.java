/*
 * Draws one row sent by self, text or voice, chosen by ChatActivity.viewTypeOf, then shows its
 * send state. A voice row shows the clip length from the ext and plays its URL on tap through the
 * shared player; a text row shows the content. The state marker comes from the message's send
 * state, with a delivered message mapped to no marker.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.example.audiorecorder.play.AudioPlayer;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.constants.ViewType;
import com.yy.leopard.databinding.ChatItemTextRightHolderBinding;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.socketio.bean.MessageExt;

/**
 * A text (with emoticons) or voice message I sent, with its send state: loading while sending,
 * nothing once delivered, the error icon (tap to resend) when it failed.
 */
public class ChatItemTextRightHolder extends ChatBaseHolder<ChatItemTextRightHolderBinding> {
    /**
     * Shared with the other rows; may be null, which the click handler checks.
     */
    private final AudioPlayer mAudioPlayer;

    public ChatItemTextRightHolder(AudioPlayer audioPlayer) {
        super(R.layout.chat_item_text_right_holder);
        mAudioPlayer = audioPlayer;
    }

    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }
        setPortrait(mBinding.portraitBinding);
        // Text and voice rows both use this holder and it is recycled between them, so the branch
        // and the click listener are set again on every refresh.
        if (ChatActivity.viewTypeOf(getData()) == ViewType.VOICE_RIGHT) {
            final MessageExt ext = getData().getExtObject();
            // A missing ext shows a length of 0 instead of failing.
            setContentText(mBinding.contentText, "[语音] " + (ext == null ? 0 : ext.getTime()) + "\"");
            mBinding.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ext != null && mAudioPlayer != null) {
                        mAudioPlayer.start(ext.getUrl());
                    }
                }
            });
        } else {
            setContentText(mBinding.contentText, getData().getContent());
            // Clearing the listener stops a recycled former voice row from playing an old clip
            // when its text is tapped.
            mBinding.contentText.setOnClickListener(null);
        }
        int state = getData().getSendState();
        // MSG_DELIVERED becomes STATE_NONE, so a delivered message shows no marker. Any other
        // state is passed on unchanged, for example sending or failed, and per the class comment
        // the failed icon leads to a resend.
        sendState(state == MessageBean.MSG_DELIVERED ? MessageBean.STATE_NONE : state, mBinding.stateImage);
    }
}
