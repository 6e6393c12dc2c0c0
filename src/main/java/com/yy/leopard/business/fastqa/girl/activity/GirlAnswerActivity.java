/*
 * Shows a list of answered quick questions, with totals for browses, gifts, score and pending
 * score, and reloads them on every resume and on each pull-to-refresh. Loading goes through
 * GirlAnswerModel.getQAInfo, and the observer set up in initDataObserver clears and refills the
 * shared mData list that the adapter wraps. One AudioPlayer is created here and handed to the
 * adapter, which also listens to its status, and the activity stops it in onStop. A reward dialog
 * appears on open only when both reward extras were passed in.
 */
package com.yy.leopard.business.fastqa.girl.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.example.audiorecorder.play.AudioPlayer;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.fastqa.girl.adapter.GirlAnswerAdapter;
import com.yy.leopard.business.fastqa.girl.dialog.QaAnswerSuccessDialog;
import com.yy.leopard.business.fastqa.girl.model.GirlAnswerModel;
import com.yy.leopard.business.fastqa.girl.response.GirlAnswerResponse;
import com.yy.leopard.business.fastqa.girl.response.QaViewsBean;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.databinding.ActivityGirlAnswerBinding;

import java.util.ArrayList;
import java.util.List;

public class GirlAnswerActivity extends BaseActivity<ActivityGirlAnswerBinding> {

    private GirlAnswerAdapter mAdapter;
    /**
     * This is the same list instance the adapter was built on. The observer clears and refills it
     * in place and then notifies, so it must not be reassigned.
     */
    private List<QaViewsBean> mData = new ArrayList<>();
    /**
     * Shared with the adapter, which starts and stops clips; this activity only stops it when the
     * page is no longer visible.
     */
    private AudioPlayer audioPlayer;
    /**
     * Set in initDataObserver; both the refresh listener and onResume call into it.
     */
    private GirlAnswerModel mModel;

    public static void openActivity(Context context) {
        UmsAgentApiManager.onEvent("xq100QAMyAnswerPageView");
        Intent intent = new Intent(context, GirlAnswerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Carries the reward amounts that initViews turns into the success dialog. The plain overload
     * passes neither extra, so money stays null and no dialog is shown.
     */
    public static void openActivity(Context context,int integralNum,String moneyNum) {
        UmsAgentApiManager.onEvent("xq100QAMyAnswerPageView");
        Intent intent = new Intent(context, GirlAnswerActivity.class);
        intent.putExtra("integralNum",integralNum);
        intent.putExtra("moneyNum",moneyNum);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        String money = getIntent().getStringExtra("moneyNum");
        int intint = getIntent().getIntExtra("integralNum",0);
        // Both extras are required: for example, integralNum 20 with an empty moneyNum shows
        // nothing.
        if(!TextUtils.isEmpty(money)&&intint!=0){
            QaAnswerSuccessDialog qaAnswerSuccessDialog =QaAnswerSuccessDialog.newInstance(intint,money,true);
            if (!qaAnswerSuccessDialog.isAdded()) {
                UmsAgentApiManager.onEvent("xq100QARewardPopupView");
                qaAnswerSuccessDialog.show(getSupportFragmentManager());
            }
        }


        mAdapter = new GirlAnswerAdapter(mData);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mBinding.recycler.setAdapter(mAdapter);
        audioPlayer = new AudioPlayer();
        mAdapter.setAudioPlayer(audioPlayer);
        // The adapter both drives the player and listens to it, so the wave animation of the
        // playing row follows the player's status.
        audioPlayer.setAudioPlayStatusListenerV2(mAdapter);

        // The spinner stays on until the first response arrives; the observer turns it off.
        mBinding.srlRefresh.setRefreshing(true);
    }

    @Override
    public void initEvents() {
        mBinding.llWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmsAgentApiManager.onEvent("xq100QAMyAnswerPageCashClick");
                PointActivity.openActivity(GirlAnswerActivity.this,5);
            }
        });

        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Depends on mModel having already been set in initDataObserver.
                mModel.getQAInfo();
            }
        });
    }


    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, GirlAnswerModel.class);
        mModel.getGirlAnswerData().observe(this, new Observer<GirlAnswerResponse>() {
            @Override
            public void onChanged(@Nullable GirlAnswerResponse girlAnswerResponse) {
                // A null response leaves the list as it was but still ends the refresh below.
                if (girlAnswerResponse != null) {
                    setData(girlAnswerResponse);
                    // Cleared before either branch, so an empty response also wipes the rows of an
                    // earlier load.
                    mData.clear();
                    if (girlAnswerResponse.getQaViews().size() == 0) {
                        mBinding.llEmpty.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.llEmpty.setVisibility(View.GONE);
                        // Until the user has tapped the bonus bubble, only the first answer with
                        // goodStatus 1 is flagged. For example, statuses [0,1,1] mark index 1
                        // only, and the adapter shows the bubble on that row.
                        if(!ShareUtil.getUserBoolean("user_click_good_answer",false)){
                            for (int i =0;i<girlAnswerResponse.getQaViews().size();i++){
                                if(girlAnswerResponse.getQaViews().get(i).getFastQA().getGoodStatus()==1){
                                    girlAnswerResponse.getQaViews().get(i).setShowFirstGoodTag(true);
                                    break;
                                }
                            }
                        }


                        // These count checks stop a second header or footer from being added on
                        // the reloads that every resume and refresh trigger. The tip header is
                        // skipped entirely once its confirm button has stored the flag.
                        if (mAdapter.getHeaderLayoutCount() == 0 && !ShareUtil.getUserBoolean("fast_qa_my_answer_key", false)) {
                            mAdapter.addHeaderView(getHeaderView());
                        }
                        if (mAdapter.getFooterLayoutCount() == 0) {
                            mAdapter.addFooterView(getFooterView());
                        }
                        mData.addAll(girlAnswerResponse.getQaViews());
                        mAdapter.notifyDataSetChanged();

                    }
                }

                // Also runs for null responses, so the spinner never stays on.
                mBinding.srlRefresh.setRefreshing(false);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData(GirlAnswerResponse data) {
        mBinding.tvBrowseNumber.setText("" + data.getBrowseNum());
        mBinding.tvGiftNumber.setText("" + data.getGiftNum());
        mBinding.tvScoreNumber.setText("" + data.getIntegralNum());
        // For example, coldNum 30 shows "30积分待入账". Zero or less blanks the text so an old value
        // does not linger.
        if(data.getColdNum()>0){
            mBinding.tvFreezeScore.setText(data.getColdNum()+"积分待入账");
        }else{
            mBinding.tvFreezeScore.setText("");
        }
    }

    private View getHeaderView() {
        // Inflated without a parent, so explicit full-width params are set below. Confirming
        // stores the flag that keeps the header from being added again and hides the current one.
        View footView = this.getLayoutInflater().inflate(R.layout.item_header_fast_qa_answer, null);
        footView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.saveUserBoolean("fast_qa_my_answer_key", true);
                UmsAgentApiManager.onEvent("xq100QAMyAnswerPageTipsKnowClick");
                footView.setVisibility(View.GONE);
            }
        });
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return footView;
    }

    private View getFooterView() {
        View footView = this.getLayoutInflater().inflate(R.layout.item_footer_fast_qa_answer, null);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return footView;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the page returns to the front, so totals and statuses reflect answers
        // given in screens opened from here.
        mModel.getQAInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops a clip that is still playing once the page is no longer visible.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }



    @Override
    public int getContentViewId() {
        return R.layout.activity_girl_answer;
    }
}
