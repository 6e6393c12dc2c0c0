/*
 * Runs the fast Q&A 1v1 flow one step at a time. Each drama step from the model is recorded and
 * handed to showStep, which replaces the current holder with one for that step. A tag round counts
 * up mRound and loads its tags. The holder reports picks through chooseLabel, which records the
 * pick and sends it, and reports the end of a round through roundOver, which requests the next
 * step. mCurrentStep and mKnowEachHolder carry the shown step between these callbacks, and
 * hasEnded ends the date at most once.
 */
package com.yy.leopard.business.fastqa.boy.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.business.fastqa.boy.bean.Drama1v1Label;
import com.yy.leopard.business.fastqa.boy.dialog.FastBlindDateGirlLeaveDialog;
import com.yy.leopard.business.fastqa.boy.holder.Fast33OneToOneKnowEachHolder;
import com.yy.leopard.business.fastqa.boy.holder.Fast33SendGiftHolder;
import com.yy.leopard.business.fastqa.boy.model.FastQa33Listener;
import com.yy.leopard.business.fastqa.boy.model.FastQaModel33;
import com.yy.leopard.business.fastqa.boy.response.Drama1v1LabelResponse;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.databinding.FragmentFastQa33Binding;
import com.yy.leopard.inter.CommonDialogListener;

/**
 * The fast Q&A page (极速问答) of the 1v1 flow. It walks the drama step by step: each step that is
 * not the last is a round of Fast33OneToOneKnowEachHolder (the girl's content, and the boy picks a
 * tag: round 1 his traits, round 2 what he hopes she is); the last step is Fast33SendGiftHolder,
 * where the girl decides whether to go on and the boy may send a gift. The girl leaving, a failed
 * step or back ends the date.
 */
public class FastQaFragment33 extends BaseFragment<FragmentFastQa33Binding> implements FastQa33Listener {

    /**
     * The step of the gift flow for tracking: 5 when the girl's last answer is shown, 6 when the
     * boy goes on to send a gift.
     */
    public static int sendGiftStep;

    private FastQaModel33 mModel;
    private String mUid;
    private String mName;
    private String mIcon;
    private String mAge;
    private int mSource;
    private String mDateWaitContent;
    /**
     * Counts only the steps that are not the last, so the first tag round is 1 and the next is 2.
     */
    private int mRound;
    private boolean hasEnded;
    /**
     * The step shown now; chooseLabel reads its question and roundOver reads its next drama id.
     */
    private GetUser1v1DramaResponse mCurrentStep;
    private BaseHolder<GetUser1v1DramaResponse> mCurrentHolder;
    /**
     * Null while the last step is shown, since only tag rounds set it.
     */
    private Fast33OneToOneKnowEachHolder mKnowEachHolder;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fast_qa_33;
    }

    @Override
    public void initViews() {
        mUid = getArguments().getString(FastQaActivity.USER_ID, "");
        mName = getArguments().getString(FastQaActivity.USER_NAME, "");
        mIcon = getArguments().getString(FastQaActivity.USER_ICON, "");
        // Defaults to "0", which girlInfo parses to age 0.
        mAge = getArguments().getString(FastQaActivity.USER_AGE, "0");
        mSource = getArguments().getInt(FastQaActivity.SOURCE);
        mDateWaitContent = getArguments().getString(FastQaActivity.DATE_WAIT_CONTENT);
        mBinding.tvWaitContent.setText(mDateWaitContent);
        mBinding.tvWaitContent.setVisibility(TextUtils.isEmpty(mDateWaitContent) ? View.GONE : View.VISIBLE);
        // Static, so it is shared by every instance; resetting it here keeps a previous date's
        // step from carrying over.
        sendGiftStep = 0;
    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, FastQaModel33.class);
        mModel.setUid(mUid);
        mModel.setSource(mSource);
        mModel.getGetUser1v1DramaLiveData().observe(this, new Observer<GetUser1v1DramaResponse>() {
            @Override
            public void onChanged(@Nullable GetUser1v1DramaResponse response) {
                // A step with no questions is treated like a failed one: the leave dialog opens,
                // and nothing is recorded or shown.
                if (response == null || CollectionUtils.isEmpty(response.getBaseQuestionList())) {
                    girlLeave(FastBlindDateGirlLeaveDialog.REASON_QA_ERROR);
                    return;
                }
                // Unlike the blind date, every valid step is recorded here, the last one included.
                mModel.addRecord(response);
                showStep(response);
            }
        });
    }

    @Override
    public void initEvents() {
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDate(0);
            }
        });
        if (!TextUtils.isEmpty(mUid)) {
            mModel.get1v1UserInfo(Long.parseLong(mUid));
        }
        mModel.getUser1v1Drama(mUid, null, mSource);
    }

    private void showStep(GetUser1v1DramaResponse response) {
        mCurrentStep = response;
        // The old holder is recycled and its view removed before the new one is added, so only one
        // step is ever on screen.
        if (mCurrentHolder != null) {
            mCurrentHolder.recycle();
        }
        mBinding.flContainer.removeAllViews();
        mKnowEachHolder = null;
        if (response.getIsLast() == 1) {
            Fast33SendGiftHolder holder = new Fast33SendGiftHolder(mActivity, mModel, mUid);
            holder.setSimpleUserInfo(girlInfo());
            holder.setSendGiftListener(new Fast33SendGiftHolder.Fast33SendGiftListener() {
                @Override
                public void onChooseNo() {
                    // Declining at the gift step ends the date with type 0.
                    exitDate(0);
                }
            });
            mCurrentHolder = holder;
        } else {
            // For example, the first tag step becomes round 1, and its tags are requested for
            // round 1.
            mRound++;
            final Fast33OneToOneKnowEachHolder holder = new Fast33OneToOneKnowEachHolder(mActivity, mRound, false, mUid);
            holder.setFastQa33Listener(this);
            holder.setSimpleUserInfo(girlInfo());
            // Tags arrive separately, so the holder may show its content before it has any tags.
            mModel.getDramaLabel(mUid, mRound).observe(this, new Observer<Drama1v1LabelResponse>() {
                @Override
                public void onChanged(@Nullable Drama1v1LabelResponse labels) {
                    holder.setTagData(labels);
                }
            });
            mKnowEachHolder = holder;
            mCurrentHolder = holder;
        }
        mBinding.flContainer.addView(mCurrentHolder.getRootView());
        // The view is added before setData, so the holder fills a view that is already attached.
        mCurrentHolder.setData(response);
    }

    /**
     * The girl of this date, from what the starter handed over.
     */
    private SimpleUserInfo girlInfo() {
        SimpleUserInfo info = new SimpleUserInfo();
        if (!TextUtils.isEmpty(mUid)) {
            info.setUserId(Long.parseLong(mUid));
        }
        info.setNickName(mName);
        info.setUserIcon(mIcon);
        // An empty age becomes 0; a non-empty one must be a number.
        info.setAge(TextUtils.isEmpty(mAge) ? 0 : Integer.parseInt(mAge));
        return info;
    }

    @Override
    public void chooseLabel(Drama1v1Label label, int stepType) {
        // The pick is recorded against the first question's id, with the tag text as the
        // description and no answer.
        if (mCurrentStep != null && !CollectionUtils.isEmpty(mCurrentStep.getBaseQuestionList())) {
            BaseQuestion question = mCurrentStep.getBaseQuestionList().get(0);
            mModel.choose(null, mCurrentStep.getQueFor(), label.getLabel(), question.getQuestionId());
        }
        // Captured now so that a late result goes back to the holder that asked, even if showStep
        // has since replaced mKnowEachHolder.
        final Fast33OneToOneKnowEachHolder holder = mKnowEachHolder;
        mModel.chooseLabel(mUid, label, stepType).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer result) {
                // A null result, or a pick made while no tag holder was shown, is dropped.
                if (holder != null && result != null) {
                    holder.chooseResult(result);
                }
            }
        });
    }

    @Override
    public void leave() {
        girlLeave(FastBlindDateGirlLeaveDialog.REASON_URGE);
    }

    @Override
    public void onSend() {
        // The waiting text is hidden as soon as the boy sends something.
        mBinding.tvWaitContent.setVisibility(View.GONE);
    }

    /**
     * The next step follows the first answer group of this step when it names one; otherwise the
     * request id the model keeps leads the server to it.
     */
    @Override
    public void roundOver() {
        // Only the first question and its first answer group are read; if either is missing, the
        // id stays null.
        String nextDramaId = null;
        if (mCurrentStep != null && !CollectionUtils.isEmpty(mCurrentStep.getBaseQuestionList())) {
            BaseQuestion question = mCurrentStep.getBaseQuestionList().get(0);
            if (!CollectionUtils.isEmpty(question.getAnswerGroups())) {
                nextDramaId = question.getAnswerGroups().get(0).getNextDramaId();
            }
        }
        mModel.getUser1v1Drama(mUid, nextDramaId, mSource);
    }

    private void girlLeave(final int reason) {
        // Skipped once the date has ended, or when the fragment is detached, since the dialog
        // needs the fragment manager.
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
        // Later calls do nothing, so the end request and the finish run only once.
        if (hasEnded) {
            return;
        }
        hasEnded = true;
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
        // Only the current holder needs recycling here; each earlier one was recycled in showStep
        // when it was replaced.
        if (mCurrentHolder != null) {
            mCurrentHolder.recycle();
        }
    }
}
