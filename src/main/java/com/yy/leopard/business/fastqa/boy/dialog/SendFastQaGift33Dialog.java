/*
 * Full-screen, non-cancelable dialog that loads one gift offer for a chat partner and, once a gift
 * is sent, finishes the host activity and opens the chat with that user. Loading needs two inputs:
 * the arguments read in initViews and the model given through setFastQAModel. They can arrive in
 * either order, and whichever comes last starts initData, which observes the gift response and
 * builds the gift panel. VIP users get the full GiftDialog, while other users get an inline send
 * holder whose send result decides whether the chat opens. A SendGiftEvent from the event bus also
 * ends in the chat screen.
 */
package com.yy.leopard.business.fastqa.boy.dialog;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateSendGift33Holder;
import com.yy.leopard.business.fastqa.boy.model.FastQaModel33;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.gift.GiftSendedLightDialog;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.msg.chat.bean.GetUserGiftResponse;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.databinding.Dialog331v1SendGiftBinding;
import com.yy.leopard.event.SendGiftEvent;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendFastQaGift33Dialog extends BaseDialog<Dialog331v1SendGiftBinding> {

    /**
     * These are filled from the arguments in initViews; source also picks the chat entry value
     * passed to ChatActivity.
     */
    String nickname, portrait, uid;
    int source;
    private FastQaModel33 mModel;
    private OnBackListener mBackListener;
    private GetOneGiftResponse response;
    /**
     * Set when initViews ran before a model existed, so that setFastQAModel knows to start
     * loading; it is cleared once loading starts.
     */
    private boolean isInitData;
    FastBlindDateSendGift33Holder mSendGiftHolder;

    /**
     * Packs the partner's id, name, avatar and source into the arguments so they survive fragment
     * recreation; initViews reads them back by the same keys.
     */
    public static SendFastQaGift33Dialog newInstance(String uid, String nickName, String portrait, int source) {
        SendFastQaGift33Dialog dialog = new SendFastQaGift33Dialog();
        Bundle bundle = new Bundle();
        bundle.putString("portrait", portrait);
        bundle.putString("uid", uid);
        bundle.putString("nickname", nickName);
        bundle.putInt("source", source);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Matched by the unregister in onDestroy; without this registration, onEvent would never
        // receive SendGiftEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_33_1v1_send_gift;
    }

    @Override
    public void initViews() {
        portrait = getArguments().getString("portrait");
        uid = getArguments().getString("uid");
        nickname = getArguments().getString("nickname");
        source = getArguments().getInt("source");
        MessagesInboxDaoUtil.knowUser(uid, nickname, portrait);
        FragmentActivity fragmentActivity = getActivity();
        // With a model already set, data loads now; otherwise the flag defers loading to
        // setFastQAModel. If the activity is gone, neither happens and no gift panel is built.
        if (fragmentActivity != null && !fragmentActivity.isDestroyed()) {
            if (mModel != null) {
                initData();
            } else {
                isInitData = true;
            }
        }
    }

    private void addGiftPannel() {
        if (mModel == null) {
            return;
        }

        // VIP users pick from the full gift dialog, and dismissing it finishes the activity and
        // ends the session with code 2. Non-VIP users need the loaded offer and get an inline send
        // panel instead.
        if (UserUtil.isVip()) {
            GiftDialog giftDialog = GiftDialog.newInstant(GiftDialog.SOURCE_FASTQA, uid);
            giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mActivity.finish();
                    if (mModel != null) {
                        mModel.drama1V1End(uid, 2);
                    }
                }
            });
            giftDialog.show(getFragmentManager());
            mModel.user1v1MessageRecord(uid);
        } else {
            if (response == null) {
                return;
            }
            mSendGiftHolder = new FastBlindDateSendGift33Holder(getActivity());
            mSendGiftHolder.setSendGiftListener(new FastBlindDateSendGift33Holder.OnSendGiftListener() {
                @Override
                public void sendGift(GiftBean giftBean) {
                    LoadingDialogUitl.show(null, getFragmentManager(), true);
                    // The send is confirmed through the message-record request. Status -10001 only
                    // finishes the activity. Otherwise the loaded offer's gift image (from the
                    // field response, not response2) goes into Constant.text before the chat
                    // opens. The two finishing branches return before the loading dialog is
                    // dismissed.
                    mModel.user1v1MessageRecord(uid).observe(SendFastQaGift33Dialog.this, new Observer<GetUserGiftResponse>() {
                        @Override
                        public void onChanged(@Nullable GetUserGiftResponse response2) {
                            if (response2 != null) {
                                if (response2.getStatus() == -10001) {
                                    mActivity.finish();
                                    return;
                                } else {
                                    if (response.getGiftView() == null) {
                                        mActivity.finish();
                                        return;
                                    } else {
                                        Constant.text = response.getGiftView().getGiftImg();
                                        mActivity.finish();
                                        if (mModel != null) {
                                            mModel.drama1V1End(uid, 2);
                                        }
                                        // The chat entry value is 4 when source is 6, and 3 for
                                        // every other source.
                                        ChatActivity.openActivity(mActivity, 0, uid, nickname, portrait, source == 6 ? 4 : 3);
                                    }
                                }
                            }
                            LoadingDialogUitl.dismiss();
                        }
                    });
                    // Analytics and the send sound run as soon as the request starts, not after
                    // its result arrives.
                    UmsAgentApiManager.onSendFastQaGift(uid);
                    mModel.startVoice("SEND", 0, 1.0f);
                }
            });
            mSendGiftHolder.setSource(source);
            mBinding.bottomFrame.addView(mSendGiftHolder.getRootView());
            mSendGiftHolder.setData(response);
        }
    }

    @Override
    public void initEvents() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Back is consumed and forwarded to onBack; other keys pass through. A dialog keeps one
        // key listener, so this listener and the one in setDialogStyle replace each other, and
        // whichever is set later decides whether onBack is reached.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //按下的如果是BACK
                    if (mBackListener != null) {
                        mBackListener.onBack();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The close icon only notifies the listener; the dialog does not dismiss itself here.
        mBinding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackListener != null) {
                    mBackListener.onClose();
                }
            }
        });
    }

    @Override
    protected void setDialogStyle() {
        // Sizes the window to the whole screen and sets dimAmount to 0, so nothing behind the
        // dialog is darkened.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = UIUtils.getScreenHeight();
        layoutParams.width = UIUtils.getScreenWidth();
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 如果返回true，消息不会分发 将吃掉当前Key事件
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * May be called before or after initViews; if initViews already ran without a model, data
     * loads here.
     */
    public void setFastQAModel(FastQaModel33 model) {
        mModel = model;
        if (isInitData) {
            initData();
            isInitData = false;
        }
    }

    /**
     * Delivered on the main thread because it shows a dialog. When that dialog is dismissed, the
     * activity finishes and the chat opens with entry value 3, whatever the source.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendGiftEvent event) {
        GiftSendedLightDialog giftSendedLightDialog = GiftSendedLightDialog.newInstance(event.getGiftBean().getGiftImg());
        giftSendedLightDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mActivity.finish();
                ChatActivity.openActivity(mActivity, 0, uid, nickname, portrait, 3);
            }
        });
        giftSendedLightDialog.show(getFragmentManager());
    }

    @Override
    public void onDestroy() {
        // Ends the event-bus registration made in onCreate and releases the send holder if the
        // non-VIP panel was built.
        EventBus.getDefault().unregister(this);
        if (mSendGiftHolder != null) {
            mSendGiftHolder.recycle();
        }
        super.onDestroy();
    }

    /**
     * Implemented by the host to react to Back (onBack) and to the close icon (onClose); the
     * dialog does not close itself in either case.
     */
    public interface OnBackListener {
        void onBack();

        void onClose();
    }

    public void setBackListener(OnBackListener backListener) {
        this.mBackListener = backListener;
    }

    private void initData() {
        // The dialog is the lifecycle owner. Each new value replaces the stored response and calls
        // addGiftPannel again. With a null value, that call returns on the non-VIP path but still
        // opens the gift dialog on the VIP path.
        mModel.getOneGiftForQA(uid).observe(this, new Observer<GetOneGiftResponse>() {
            @Override
            public void onChanged(@Nullable GetOneGiftResponse response) {
                SendFastQaGift33Dialog.this.response = response;
                addGiftPannel();
            }
        });
    }
}
