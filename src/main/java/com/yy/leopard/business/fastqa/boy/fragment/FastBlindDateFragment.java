/*
 * Runs the blind-date 1v1 flow. initViews reads the girl's id, name, icon and source from the
 * arguments and hands them to the Q&A holder. initDataObserver feeds every drama step from the
 * model into that holder. initEvents requests the first step with a null drama id. After that the
 * holder drives the flow: onRoundOver requests the next step and onFinish requests the gift.
 * Sending the gift posts the record and opens the chat. One hasEnded flag, shared by the leave
 * dialog, exitDate and the record callback, makes sure the date is ended at most once.
 */
package com.yy.leopard.business.fastqa.boy.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.bean.Answer;
import com.yy.leopard.business.fastqa.boy.dialog.FastBlindDateGirlLeaveDialog;
import com.yy.leopard.business.fastqa.boy.holder.FastBlindDateSendGiftHolder;
import com.yy.leopard.business.fastqa.boy.holder.FastQaPrivateQaHolder;
import com.yy.leopard.business.fastqa.boy.model.FastQaModel33;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.msg.chat.bean.GetUserGiftResponse;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.databinding.FragmentFastBlindDateBinding;
import com.yy.leopard.inter.CommonDialogListener;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

/**
 * The blind-date page (极速相亲) of the 1v1 flow: a chat-like Q&A through FastQaPrivateQaHolder.
 * Each step is fetched when the last one is over; the boy's choices are recorded. When the drama
 * finishes, the single gift of the date is offered (FastBlindDateSendGiftHolder); sending it sends
 * the record of the date and opens the chat with the girl. The girl leaving, a failed step or back
 * ends the date.
 */
public class FastBlindDateFragment extends BaseFragment<FragmentFastBlindDateBinding>
        implements FastQaPrivateQaHolder.RoundOverListener, FastQaPrivateQaHolder.PrivateQaListener {

    private FastQaModel33 mModel;
    private FastQaPrivateQaHolder mQaHolder;
    private FastBlindDateSendGiftHolder mSendGiftHolder;
    private String mUid;
    private String mName;
    private String mIcon;
    private int mSource;
    /**
     * Set once the date ends by exit or by a returned record; after that the leave dialog and
     * exitDate do nothing.
     */
    private boolean hasEnded;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fast_blind_date;
    }

    @Override
    public void initViews() {
        // A missing argument becomes "", and a missing source becomes 0.
        mUid = getArguments().getString(FastQaActivity.USER_ID, "");
        mName = getArguments().getString(FastQaActivity.USER_NAME, "");
        mIcon = getArguments().getString(FastQaActivity.USER_ICON, "");
        mSource = getArguments().getInt(FastQaActivity.SOURCE);
        mQaHolder = new FastQaPrivateQaHolder((FastQaActivity) mActivity);
        mQaHolder.setRoundOverListener(this);
        mQaHolder.setPrivateQaListener(this);
        SimpleUserInfo info = new SimpleUserInfo();
        // The user id is set only when a uid came in; with an empty uid it keeps its default
        // value.
        if (!TextUtils.isEmpty(mUid)) {
            info.setUserId(Long.parseLong(mUid));
        }
        info.setNickName(mName);
        info.setUserIcon(mIcon);
        mQaHolder.setUserInfo(info);
        mBinding.flContainer.addView(mQaHolder.getRootView());
    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, FastQaModel33.class);
        mModel.setUid(mUid);
        mModel.setSource(mSource);
        mModel.getGetUser1v1DramaLiveData().observe(this, new Observer<GetUser1v1DramaResponse>() {
            @Override
            public void onChanged(@Nullable GetUser1v1DramaResponse response) {
                // A null step opens the leave dialog with the Q&A error reason instead of showing
                // anything.
                if (response == null) {
                    girlLeave(FastBlindDateGirlLeaveDialog.REASON_QA_ERROR);
                    return;
                }
                // Every step except the last (isLast 1) is added to the record. The last step is
                // still shown below.
                if (response.getIsLast() != 1) {
                    mModel.addRecord(response);
                }
                mQaHolder.setData(response);
            }
        });
    }

    @Override
    public void initEvents() {
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the page ends the date with type 0.
                exitDate(0);
            }
        });
        if (!TextUtils.isEmpty(mUid)) {
            // The girl's profile is requested only for a non-empty uid, since it must be parsed as
            // a long.
            mModel.get1v1UserInfo(Long.parseLong(mUid));
        }
        // A null drama id asks for the first step; later steps are requested through onRoundOver
        // with the id the holder gives.
        mModel.getUser1v1Drama(mUid, null, mSource);
    }

    @Override
    public void onRoundOver(String nextDramaId) {
        mModel.getUser1v1Drama(mUid, nextDramaId, mSource);
    }

    @Override
    public void onFinish(GetUser1v1DramaResponse response) {
        // Observes the returned LiveData; a null reply or one without a gift view ends the date
        // with type 0 instead of offering a gift.
        mModel.getOneGiftForQA(mUid).observe(this, new Observer<GetOneGiftResponse>() {
            @Override
            public void onChanged(@Nullable GetOneGiftResponse giftResponse) {
                if (giftResponse == null || giftResponse.getGiftView() == null) {
                    exitDate(0);
                    return;
                }
                showSendGift(giftResponse);
            }
        });
    }

    private void showSendGift(final GetOneGiftResponse giftResponse) {
        // The holder is created and added to flGift only once; later calls just show the container
        // again and refresh the holder's data.
        if (mSendGiftHolder == null) {
            mSendGiftHolder = new FastBlindDateSendGiftHolder(mActivity);
            mSendGiftHolder.setSource(mSource);
            mSendGiftHolder.setSendGiftListener(new FastBlindDateSendGiftHolder.OnSendGiftListener() {
                @Override
                public void sendGift(GiftBean giftBean) {
                    sendRecordAndOpenChat(giftResponse);
                }
            });
            mBinding.flGift.addView(mSendGiftHolder.getRootView());
        }
        mBinding.flGift.setVisibility(View.VISIBLE);
        mSendGiftHolder.setData(giftResponse);
    }

    /**
     * The gift goes with the record of the date; once the server has it the date ends and the chat
     * with the girl opens, its gift image left in Constant.text for the chat.
     */
    private void sendRecordAndOpenChat(final GetOneGiftResponse giftResponse) {
        // The loading dialog stays up until the record reply arrives and is dismissed whatever
        // that reply holds.
        LoadingDialogUitl.show(null, getFragmentManager(), true);
        mModel.user1v1MessageRecord(mUid).observe(this, new Observer<GetUserGiftResponse>() {
            @Override
            public void onChanged(@Nullable GetUserGiftResponse response) {
                LoadingDialogUitl.dismiss();
                // On a null reply hasEnded stays false, so the boy can still close the page or
                // send the gift again.
                if (response == null) {
                    return;
                }
                // Set before the status check, so the date counts as ended even on the branch that
                // only finishes the screen.
                hasEnded = true;
                // On status -10001 no gift image is stored, no end is sent and no chat is opened;
                // the screen just closes.
                if (response.getStatus() != -10001) {
                    Constant.text = giftResponse.getGiftView().getGiftImg();
                    mModel.drama1V1End(mUid, 2);
                    // The chat gets source 4 when the flow came from the new-user guide, and 3
                    // otherwise.
                    ChatActivity.openActivity(mActivity, 0, mUid, mName, mIcon, mSource == FastQaActivity.SOURCE_NEW_USER_GUIDE ? 4 : 3);
                }
                mActivity.finish();
            }
        });
        // Tracked as soon as the request goes out, without waiting for the reply.
        UmsAgentApiManager.onSendFastQaGift(mUid);
    }

    @Override
    public void choose(Answer chooseAnswer, int queFor, String questionDesc, String questionId) {
        mModel.choose(chooseAnswer, queFor, questionDesc, questionId);
    }

    @Override
    public void leave() {
        girlLeave(FastBlindDateGirlLeaveDialog.REASON_URGE);
    }

    @Override
    public void onSend() {
        // The send sound is played through the model each time the holder reports a sent message.
        mModel.startVoice(FastQaActivity.SEND, 0, 1.0f);
    }

    private void girlLeave(int reason) {
        // Skipped once the date has ended, or when the fragment is no longer added, because the
        // dialog needs its fragment manager.
        if (hasEnded || !isAdded()) {
            return;
        }
        FastBlindDateGirlLeaveDialog dialog = new FastBlindDateGirlLeaveDialog();
        dialog.setReason(reason);
        dialog.setCommonDialogListener(new CommonDialogListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                exitDate(0);
            }
        });
        dialog.show(getFragmentManager());
    }

    /**
     * Ends the date with the given type (0 the boy closed it) and closes the screen.
     */
    public void exitDate(int type) {
        // A second call does nothing, so this method sends the end to the server only once.
        if (hasEnded) {
            return;
        }
        hasEnded = true;
        // Either field may still be null, so the end request and the finish each run only when
        // their target exists.
        if (mModel != null) {
            mModel.drama1V1End(mUid, type);
        }
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both holders are recycled, but the gift holder only if a gift was ever offered.
        if (mQaHolder != null) {
            mQaHolder.recycle();
        }
        if (mSendGiftHolder != null) {
            mSendGiftHolder.recycle();
        }
    }
}
