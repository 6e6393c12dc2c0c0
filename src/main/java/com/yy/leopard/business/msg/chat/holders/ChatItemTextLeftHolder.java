/*
 * Draws one received row, either plain text or a voice clip, chosen by ChatActivity.viewTypeOf on
 * the bound message. A voice row shows a label with the clip length taken from the message ext and
 * plays the ext's URL on tap. A text row shows the content and has no tap action.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.example.audiorecorder.play.AudioPlayer;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.constants.ViewType;
import com.yy.leopard.databinding.ChatItemTextLeftHolderBinding;
import com.yy.leopard.socketio.bean.MessageExt;

/**
 * A received text (with emoticons) or voice message. A voice shows its length and plays through
 * the chat's AudioPlayer when tapped.
 */
public class ChatItemTextLeftHolder extends ChatBaseHolder<ChatItemTextLeftHolderBinding> {
    /**
     * Shared with the chat's other rows and may be null, which the click handler checks.
     */
    private final AudioPlayer mAudioPlayer;

    public ChatItemTextLeftHolder(AudioPlayer audioPlayer) {
        super(R.layout.chat_item_text_left_holder);
        mAudioPlayer = audioPlayer;
    }

    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }
        setPortrait(mBinding.portraitBinding);
        // The adapter builds this holder for both text and voice rows, and it is recycled between
        // them, so the branch must be chosen again on every refresh.
        if (ChatActivity.viewTypeOf(getData()) == ViewType.VOICE_LEFT) {
            final MessageExt ext = getData().getExtObject();
            // A missing ext gives a length of 0; for example, an ext time of 5 shows 5 followed by
            // a double quote.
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
            // Clearing the listener stops a recycled former voice row from still playing its old
            // clip.
            mBinding.contentText.setOnClickListener(null);
        }
    }
}
