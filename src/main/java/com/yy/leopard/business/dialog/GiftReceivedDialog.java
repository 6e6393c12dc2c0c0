/*
 * Builds the popup from three fragment arguments and from one gift record kept in per-user storage
 * under a key made from the sender's id. newInstance packs the arguments, and initViews reads the
 * record and fills the views. initEvents wires both buttons to onClick, which may open the chat
 * and then closes the popup.
 */
package com.yy.leopard.business.dialog;

import android.os.Bundle;
import android.view.View;

import com.renmevo.engine.core.base.BaseDialog;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.app.BroadcastConstant;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.databinding.DialogGiftReceivedBinding;

/**
 * The gift-received popup of a -10013 push: the sender's portrait and nickname beside one's own,
 * the gift and its tip, refuse (closes) and chat (opens the chat with the sender). It reads the
 * gift the push stored for that sender and marks the sender's popup shown.
 */
public class GiftReceivedDialog extends BaseDialog<DialogGiftReceivedBinding> implements View.OnClickListener {

    /**
     * Sender's id, read from the arguments in initViews; it serves both as the prefix of the
     * storage keys and as the chat partner.
     */
    private String mUid;

    public static GiftReceivedDialog newInstance(String uid, String nickname, String portrait) {
        Bundle bundle = new Bundle();
        bundle.putString(BroadcastConstant.extraUid, uid);
        bundle.putString(BroadcastConstant.extraNickname, nickname);
        bundle.putString(BroadcastConstant.extraPortrait, portrait);
        GiftReceivedDialog dialog = new GiftReceivedDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_gift_received;
    }

    @Override
    public void initViews() {
        mUid = getArguments().getString(BroadcastConstant.extraUid);
        // The gift JSON is stored per sender, so the sender's id plus this suffix finds the gift
        // that belongs to this popup.
        GiftMsgBean gift = JsonUtils.fromJson(ShareUtil.getUserString(mUid + "SHOW_GIFT_RECEIVED_DIALOG_EXT", ""), GiftMsgBean.class);
        // When no gift parses from storage, the popup closes at once and the shown flag below is
        // never written.
        if (gift == null) {
            dismiss();
            return;
        }
        // Marked shown only after a gift was found, under the sender's id plus its own suffix.
        ShareUtil.saveUserBoolean(mUid + "show_gift_received_dialog_show", true);
        mBinding.includedLayout.tvTitle.setText(gift.getReceiveGiftTips());
        mBinding.includedLayout.tvNickname.setText(getArguments().getString(BroadcastConstant.extraNickname));
        // The sender's portrait goes in the included layout and the own head icon beside it, each
        // falling back to the default woman icon.
        ImageLoaderManager.getInstance().loadCircleImage(getContext(), getArguments().getString(BroadcastConstant.extraPortrait),
                mBinding.includedLayout.ivPortrait, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        ImageLoaderManager.getInstance().loadCircleImage(getContext(), UserUtil.getUserHeadIcon(), mBinding.portraitTwoImage,
                R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        ImageLoaderManager.getInstance().loadImage(getContext(), gift.getGiftImg(), mBinding.pannelImage);
    }

    @Override
    public void initEvents() {
        mBinding.includedLayout.tvRefuse.setOnClickListener(this);
        mBinding.includedLayout.tvChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Chat opens only while the fragment is attached to an activity, whose package name the
        // chat intent needs.
        if (v == mBinding.includedLayout.tvChat && getActivity() != null) {
            startActivity(ChatActivity.generalIntent(getActivity().getPackageName(), mUid,
                    getArguments().getString(BroadcastConstant.extraNickname), getArguments().getString(BroadcastConstant.extraPortrait)));
        }
        // Reached from both buttons, so refuse only closes the popup and chat closes it after
        // starting the chat.
        dismiss();
    }
}
