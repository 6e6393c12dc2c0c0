/*
 * Base class for chat message holders in a RecyclerView. It inflates a layout, binds it with
 * DataBinding, and calls the subclass's refreshView whenever setData stores a MessageBean. It also
 * gives shared rendering for subclasses: portraits with a VIP frame, an official badge and a
 * relation tag; text with smiley spans; and a send-state icon that starts a resend or VIP flow.
 * The activity comes through GetActivityListener, so anything that opens screens or dialogs needs
 * setGetActivityListener to have been called first. mMessageInboxBean describes the other party in
 * the chat.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.msg.chat.input.SmileyParser;
import com.yy.leopard.business.msg.chat.inter.GetActivityListener;
import com.yy.leopard.business.msg.chat.inter.SendMsgListener;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.repository.TabMeRepository;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.databinding.ChatItemBasePortraitBinding;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.widget.MTextView;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

public abstract class ChatBaseHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected T mBinding;
    private MessageBean data;//每个ItemView的数据
    private int itemPosition;
    /**
     * 获取FragmentActivity
     */
    private GetActivityListener getActivityListener;
    protected MessageInboxBean mMessageInboxBean;

    /**
     * A view inflated without a parent has no layout params, so full width and wrap-content height
     * are set here. DataBindingUtil.bind then attaches the binding of type T to that view.
     */
    private ChatBaseHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding = DataBindingUtil.bind(itemView);
    }

    public ChatBaseHolder(int layoutRes) {
        this(UIUtils.inflateLayout(layoutRes));
    }

    public void setMessageInboxBean(MessageInboxBean messageInboxBean) {
        mMessageInboxBean = messageInboxBean;
    }


    /**
     * 添加Item头像
     */
    protected void setPortrait(ChatItemBasePortraitBinding chatItemBasePortraitBinding) {
        // getData must already be set; the portrait is chosen by whether this user sent the
        // message.
        if (getData().isSendFromSelf()) {//我
            setMyPortrait(chatItemBasePortraitBinding);
        } else {//他人发的
            setOtherPortrait(chatItemBasePortraitBinding, getData().getSendId());
        }
    }

    protected void setMyPortrait(ChatItemBasePortraitBinding chatItemBasePortraitBinding) {
        // Both the placeholder and the error image are the default icon for the user's own gender.
        ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), getUserHeadIcon(), chatItemBasePortraitBinding.portraitImage, UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default, UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
        // 是否是官方号
        if (UserUtil.isInConstantMap(UserUtil.getUid())) {
            chatItemBasePortraitBinding.officialPortraitImage.setVisibility(View.VISIBLE);
        } else {
            chatItemBasePortraitBinding.officialPortraitImage.setVisibility(View.GONE);
        }
        // The frame behind the portrait is shown only when the current user is a VIP.
        if (UserUtil.isVip()) {
            chatItemBasePortraitBinding.portraitBgImage.setVisibility(View.VISIBLE);
        } else {
            chatItemBasePortraitBinding.portraitBgImage.setVisibility(View.GONE);
        }
    }

    /**
     * 得到用户头像，用户中心缓存中头像状态为1时优先使用缓存中的头像
     */
    private String getUserHeadIcon() {
        // The result starts as the stored head icon. It is replaced by the cached user-center URL
        // only when the cache holds a response whose icon status is 1. A null live data or a null
        // value keeps the stored icon.
        MutableLiveData<UserCenterResponse> liveData = TabMeRepository.getInstance().getUserCenterMutableLiveData();
        String url = UserUtil.getUserHeadIcon();
        if (liveData != null) {
            UserCenterResponse userCenterResponse = liveData.getValue();
            if (userCenterResponse != null) {
                if (userCenterResponse.getUserIconStatus() == 1) {
                    url = userCenterResponse.getUserIconUrl();
                }
            }
        }
        return url;
    }

    protected void setOtherPortrait(ChatItemBasePortraitBinding chatItemBasePortraitBinding, String uid) {
        // Without an inbox bean, the portrait views are left as they are.
        if (mMessageInboxBean != null) {
            String url = mMessageInboxBean.getReceiveIcon();
            // Both ternaries give the same result: the default icon of the opposite gender, used
            // as both placeholder and error image.
            ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), url, chatItemBasePortraitBinding.portraitImage, UserUtil.isMan() ? R.mipmap.icon_woman_default : R.mipmap.icon_man_default, !UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
            chatItemBasePortraitBinding.portraitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // uid must be a numeric string; Long.parseLong throws NumberFormatException
                    // otherwise.
                    openSpaceActivity(Long.parseLong(uid));
                }
            });
            if (otherIsVip()) {
                chatItemBasePortraitBinding.portraitBgImage.setVisibility(View.VISIBLE);
            } else {
                chatItemBasePortraitBinding.portraitBgImage.setVisibility(View.GONE);
            }
            //如果是客服官方号
            if (UserUtil.isInConstantMap(Long.parseLong(uid))) {
                chatItemBasePortraitBinding.officialPortraitImage.setVisibility(View.VISIBLE);
            } else {
                chatItemBasePortraitBinding.officialPortraitImage.setVisibility(View.GONE);
                //如果有标签 显示标签
                if (!TextUtils.isEmpty(mMessageInboxBean.getRelationTag())) {
                    chatItemBasePortraitBinding.labelText.setVisibility(View.VISIBLE);
                    chatItemBasePortraitBinding.labelText.setText(mMessageInboxBean.getRelationTag());
                    int level = mMessageInboxBean.getRelationLevel();
                    // The background is looked up by the relation level, so level 3 uses
                    // icon_friend_user_label_level_3. getIdentifier returns 0 when no such
                    // drawable exists, and the level-10 drawable is then used.
                    int resourceId = getActivity().getResources().getIdentifier("icon_friend_user_label_level_" + level, "drawable", getActivity().getPackageName());
                    if (resourceId <= 0) {
                        //默认
                        resourceId = R.drawable.icon_friend_user_label_level_10;
                    }
                    chatItemBasePortraitBinding.labelText.setBackgroundResource(resourceId);
                } else {
                    // INVISIBLE rather than GONE keeps the label's space in the layout.
                    chatItemBasePortraitBinding.labelText.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void openSpaceActivity(long uid) {
        // The user's own uid opens MySpaceActivity, and any other uid opens OtherSpaceActivity
        // with the chat source.
        if (uid == UserUtil.getUid()) {
            MySpaceActivity.openActivity(getActivity(), uid);
        } else {
            OtherSpaceActivity.openActivity(getActivity(), uid, OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
        }
    }

    public FragmentActivity getActivity() {
        // This returns null until setGetActivityListener has been called.
        if (getActivityListener != null) {
            return getActivityListener.getActivity();
        } else {
            return null;
        }
    }

    public MessageBean getData() {
        return data;
    }

    /**
     * 初始化
     */
    public void setData(MessageBean messageBean) {
        this.data = messageBean;
        // refreshView runs at once, so subclasses can rely on mBinding, which the constructor has
        // already set.
        refreshView();
    }

    /**
     * 刷新View
     */
    public abstract void refreshView();

    /**
     * 获取Item位置
     */
    public int getItemPosition() {
        return itemPosition;
    }

    /**
     * 设置Item位置
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    /**
     * 设置文本
     */
    public void setContentText(TextView contentMsgTv, String content) {
        // Content that is not empty is shown with smiley spans added, without scaling; empty
        // content shows the fixed fallback text.
        if (contentMsgTv != null && !TextUtils.isEmpty(content)) {
            contentMsgTv.setText(SmileyParser.getInstance(UIUtils.getContext()).addSmileySpansWithoutScal(content, false));
        } else {
            contentMsgTv.setText("哈哈T");
        }
    }


    public void setContentText(final MTextView contentMsgTv, String content) {
        if (contentMsgTv != null && !TextUtils.isEmpty(content)) {
            contentMsgTv.setMText(SmileyParser.getInstance(UIUtils.getContext()).addSmileySpansWithoutScal(content, false));
        } else {
            contentMsgTv.setMText("哈哈T");
        }

    }

    public void recycle() {

    }

    /**
     * STATE_NONE clears the icon with resource 0, and states not listed leave it unchanged. The
     * error label is found in the icon's parent, so that parent must contain a view with id
     * tv_send_error_word.
     */
    public void sendState(final int state, ImageView bind) {

        switch (state) {
            case MessageBean.STATE_NONE:
                bind.setImageResource(0);
                break;
            case MessageBean.MSG_SENDING:
                bind.setImageResource(R.mipmap.icon_chat_send_loading);
                break;
            case MessageBean.MSG_SEND_FAIL:
                bind.setImageResource(R.mipmap.icon_chat_send_error);
                break;
            default:
                break;
        }
        ((View) bind.getParent()).findViewById(R.id.tv_send_error_word).setVisibility(state == MessageBean.MSG_SEND_FAIL ? View.VISIBLE : View.GONE);
        // The listener is replaced on each call and captures this state, so only an icon in the
        // failed state reacts to taps.
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == MessageBean.MSG_SEND_FAIL) { //发送失败
                    // The event records 2 for VIP and 1 otherwise, together with the other party's
                    // id, whichever side sent the message.
                    UmsAgentApiManager.onResendMsgClick(UserUtil.isVip() ? 2 : 1, getData().isSendFromSelf() ? getData().getReceiveId() : getData().getSendId());
                    // A male user who is not a VIP gets no resend. He sees a toast, ChatActivity
                    // gets a pay flag, and the VIP page opens with source 4.
                    if (UserUtil.isMan() && !UserUtil.isVip()) {
                        ToolsUtil.showToast("升级尊贵会员，立刻心动畅聊！");
                        if (getActivity() instanceof ChatActivity) {
                            ((ChatActivity) getActivity()).setPayFlag(true);
                        }
                        PayInterceptH5Activity.openVIP(getActivity(), 4, mMessageInboxBean == null ? "" : mMessageInboxBean.getUserId());
                    } else {
                        // Other users get a confirmation dialog. Confirm asks the activity to
                        // resend the current message with argument 0, but only if the activity
                        // implements SendMsgListener.
                        ContentTwoButtonDialog dialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArgs("确定", "取消", "确定重新发送消息？"));
                        CommonDialogListener commonDialogListener = new CommonDialogListener() {
                            @Override
                            public void onCancel(DialogFragment dialogFragment) {
                                dialogFragment.dismiss();
                            }

                            @Override
                            public void onConfirm(DialogFragment dialogFragment) {
                                if (getActivity() instanceof SendMsgListener) {
                                    ((SendMsgListener) getActivity()).sendFailureMsg(getData(), 0);
                                }
                                dialogFragment.dismiss();

                            }
                        };
                        dialog.setDialogListener(commonDialogListener);
                        dialog.showSafely(getActivity().getSupportFragmentManager());
                    }
                }
            }
        });
    }


    public void setGetActivityListener(GetActivityListener getActivityListener) {
        this.getActivityListener = getActivityListener;
    }

    public String getOtherUid() {
        // This returns an empty string when no inbox bean has been set.
        return mMessageInboxBean == null ? "" : mMessageInboxBean.getUserId();
    }

    public boolean otherIsVip() {
        // Any VIP level above 0 counts, and no inbox bean counts as not VIP.
        return mMessageInboxBean != null && mMessageInboxBean.getVipLevel() > 0;
    }
}
