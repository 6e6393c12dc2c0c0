/*
 * Shows a recording helper for an inbox conversation: a prompt (title plus example question) from
 * AssistantModel, and a hold-to-record button whose audio is sent through the same model. The
 * model's LiveData drives the screen. New prompts update the views, a successful send either moves
 * stage "1" to "2" and fetches a fresh prompt or closes with RESULT_OK, and send errors are only
 * logged. mModel is assigned only in initDataObserver and initEvents dereferences it, so
 * initDataObserver must run before initEvents. Every user action and outcome is reported to
 * UmsAgentApiManager with the target user, an inverted sex flag and the mapped helper stage.
 */
package com.yy.leopard.business.msg.assistant.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;

import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.utils.PermissionsUtil;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.gift.activity.GetIntegralActivity;
import com.yy.leopard.business.msg.assistant.model.AssistantModel;
import com.yy.leopard.business.msg.assistant.response.AssistantSendAudioResponse;
import com.yy.leopard.business.msg.assistant.response.ChangeAskResponse;
import com.yy.leopard.business.msg.chat.bean.AssistantDetailResponse;
import com.yy.leopard.business.msg.chat.input.ChatRecordButton;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.AudioRecognitionUtil;
import com.yy.leopard.config.EmptyAudioConfig;
import com.yy.leopard.databinding.ActivityAssistantBinding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AssistantActivity extends BaseActivity<ActivityAssistantBinding> {
    /**
     * Custom result code, set only by btnCancel, so the caller can tell it apart from RESULT_OK
     * (-1) and RESULT_CANCELED (0), which close and back use.
     */
    public static final int RESULT_CANCEL = 3;
    /**
     * Request code for the recording permission; onRequestPermissionsResult reacts only to this
     * code.
     */
    private final int PERMISSION_CODE = 100;
    /**
     * Request code passed to GetIntegralActivity when a send earns integral.
     */
    private final int requestCode = 200;

    private MessageInboxBean mInbox;
    private AssistantDetailResponse mAssistantModel;

    private String mCurrentRecordText;// 当前的按钮文字
    /**
     * Becomes true once a send moves stage "1" to "2"; close and back then report RESULT_OK
     * instead of RESULT_CANCELED.
     */
    private boolean sStageChange;
    /**
     * Number of refresh clicks, reported as replacetimes and reset to 0 after a stage change.
     */
    private int mRefreshCount = 0;
    /**
     * Latest prompt from the model, attached to each send and to recording events; null until the
     * first prompt arrives.
     */
    private ChangeAskResponse.AskInfoListBean mAskInfoListBean;
    private AssistantModel mModel;
    private boolean mFirstShow = false;// 是否显示过当前模板


    public static void openActivity(Activity activity, MessageInboxBean inbox,
                                    AssistantDetailResponse assistantModel, int requestCode) {
        // Both values are read back in initViews and dereferenced without checks, so the screen is
        // simply not opened when either is missing.
        if (inbox == null || assistantModel == null) {
            return;
        }
        Intent intent = new Intent(activity, AssistantActivity.class);
        intent.putExtra("inbox", inbox);
        intent.putExtra("assistantModel", assistantModel);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.alpha_out);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_assistant;
    }

    @Override
    public void initViews() {
        // Extra keys must match those written in openActivity.
        mInbox = getIntent().getParcelableExtra("inbox");
        mAssistantModel = getIntent().getParcelableExtra("assistantModel");
        mCurrentRecordText = "按住录音";
        showTipsContent();
        mBinding.btnRecord.setText(mCurrentRecordText);
        // If the user denies this, onRequestPermissionsResult closes the screen with
        // RESULT_CANCELED.
        RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
    }

    /**
     * Count of recordings judged to contain no voice; once it reaches EmptyAudioConfig.holdNum,
     * voice detection is skipped and every recording is sent with hasVoice true.
     */
    private long mEmptyCount;

    @Override
    public void initEvents() {

        // The first prompt arrives asynchronously through the getAskInfoData observer.
        mModel.getAssistantAsk(mInbox.getUserId());
        mBinding.btnRecord.setRecordEventListener(new ChatRecordButton.RecordEventListener() {
            @Override
            public void onStartRecord() {
                Map<String, String> map = new HashMap<>();
                map.put("touserid", mInbox.getUserId());
                // Records the opposite of the current user's sex: 0 gives "1", any other value
                // gives "0".
                map.put("tousersex", UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? "1" : "0");
                map.put("helpertype", getCurrentStage(mAssistantModel.getCurrentStage()));
                UmsAgentApiManager.onEvent("xqClickHelperRecording", map);
                mBinding.btnRecord.setText("松手发送");
            }

            @Override
            public void onRecording() {

            }

            @Override
            public void onFinishedRecord(final String audioPath, final int secs) {
                // The idle label is restored before sending, whatever the outcome.
                mBinding.btnRecord.setText(mCurrentRecordText);
                if (mEmptyCount < EmptyAudioConfig.holdNum) {
                    try {
                        AudioRecognitionUtil recognitionUtil = AudioRecognitionUtil.create(AssistantActivity.this, Uri.parse(audioPath));
                        recognitionUtil.setListener(
                                new AudioRecognitionUtil.AudioRecognitionListener() {

                                    @Override
                                    public void recognitionResult(boolean hasVoice, String content) {
                                        // A silent recording is logged with result "6" and
                                        // counted, but it is still sent with hasVoice false and
                                        // left for the model to handle.
                                        if (!hasVoice) {
                                            onSendVoiceUmsEvent(null, "6");
                                            mEmptyCount++;

                                        }
                                        mModel.sendAudio(mInbox, audioPath, secs,
                                                mAssistantModel, mAskInfoListBean, hasVoice);
                                    }
                                });
                        recognitionUtil.startRecognition();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mModel.sendAudio(mInbox, audioPath, secs,
                                mAssistantModel, mAskInfoListBean, true);
                    }
                } else {
                    mModel.sendAudio(mInbox, audioPath, secs,
                            mAssistantModel, mAskInfoListBean, true);
                }
            }
        });

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canceltype "2" marks this button, as opposed to "1" for close and "3" for the
                // back key.
                setResult(RESULT_CANCEL);
                onCloseUmsEvent("2");
                finish();
            }
        });
        mBinding.btnRecord.setOnCancelListener(new ChatRecordButton.OnRecordCancelListener() {
            @Override
            public void onCancelRecord(int status) {
                // Release-to-cancel is logged as "5" and too-short as "4". Any other status is not
                // logged, but the label is still restored.
                if (status == ChatRecordButton.RELEASE_TO_CANCEL) {
                    onSendVoiceUmsEvent(null, "5");
                } else if (status == ChatRecordButton.RECORD_TIME_SHORT) {
                    onSendVoiceUmsEvent(null, "4");
                }
                mBinding.btnRecord.setText(mCurrentRecordText);
            }
        });

        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseUmsEvent("1");
                // Reports success only if a stage change already happened during this session.
                setResult(sStageChange ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                finish();
            }
        });
        mBinding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new prompt arrives through the observer; the count is reported later as
                // replacetimes.
                mRefreshCount++;
                mModel.getAssistantAsk(mInbox.getUserId());
            }
        });
        mBinding.btnCloseTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutTips.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Result codes used in this file: "1" sent, "3" send error, "4" too short, "5" released to
     * cancel, "6" no voice. Only a success passes a response, which adds the recording URL, and
     * prompt fields are added only once a prompt has arrived.
     */
    private void onSendVoiceUmsEvent(AssistantSendAudioResponse audioResponse, String result) {
//        xqHelperRecordingInfo
//        touserid:被录音的那个人;tousersex:被录音的那个人的性别;askId:模板问题的ID;
//        title:模板的标题;askcontent:模板的问题;recordingurl:录音的地址;
// recordingresult:录音结果;helpertype:当前的模板状态
        Map<String, String> map = new HashMap<>();
        map.put("touserid", mInbox.getUserId());
        map.put("tousersex", (UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? "1" : "0"));
        if (mAskInfoListBean != null) {
            map.put("askId", mAskInfoListBean.getAskId());
            map.put("title", mAskInfoListBean.getTitle());
            // Only the first question of the prompt is reported, so getAsk() must be non-empty.
            map.put("askcontent", mAskInfoListBean.getAsk().get(0));
        }
        if (audioResponse != null) {
            map.put("recordingurl", audioResponse.getVoiceResponse().getAudioPath());
        }
        map.put("recordingresult", result);
        map.put("helpertype", getCurrentStage(mAssistantModel.getCurrentStage()));
        UmsAgentApiManager.onEvent("xqHelperRecordingInfo", map);
    }

    /**
     * 1.第一次提示文字；2.第一次提示语音；3.第二次提示文字
     */
    private static String getCurrentStage(String stage) {
        // Maps the server stage to the analytics helper type: "0" to "1", "1" to "2", "2" to "3".
        // Any other value, including null, yields null, which HashMap stores as the helpertype
        // value.
        if ("0".equals(stage)) {
            return "1";
        } else if ("1".equals(stage)) {
            return "2";
        } else if ("2".equals(stage)) {
            return "3";
        }
        return null;
    }

    private void onCloseUmsEvent(String type) {
//        xqClickHelperCancel
//        touserid:被录音的那个人;tousersex:被录音的那个人的性别;
// canceltype:取消方式(1.点击一下关闭;2.点击两下关闭;3.按返回键关闭;),
// helpertype:当前的模板状态
        Map<String, String> map = new HashMap<>();
        map.put("touserid", mInbox.getUserId());
        map.put("tousersex", (UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? "1" : "0"));
        map.put("helpertype", getCurrentStage(mAssistantModel.getCurrentStage()));
        map.put("canceltype", type);
        UmsAgentApiManager.onEvent("xqClickHelperCancel", map);
    }


    @Override
    public void finish() {
        // Every close path (cancel, close, back, finished send, denied permission) goes through
        // here, so the refresh-count event is sent once per close, in addition to the one sent on
        // a stage change.
        super.finish();
        /**xqHelperTipsReplace
         touserid:被录音的那个人;tousersex:被录音的那个人的性别;replacetimes:换一批模式的次数（重置为0，点击一次换一批+1）
         ,helpertype:当前的模板状态
         */
        Map<String, String> map = new HashMap<>();
        map.put("touserid", mInbox.getUserId());
        map.put("tousersex", (UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? "1" : "0"));
        map.put("replacetimes", "" + mRefreshCount);
        map.put("helpertype", getCurrentStage(mAssistantModel.getCurrentStage()));
        UmsAgentApiManager.onEvent("xqHelperTipsReplace", map);
        // Same animation pair that openActivity uses on entry.
        overridePendingTransition(R.anim.bottom_in, R.anim.alpha_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // Only the first flag of the returned array is checked; when it is false the screen
            // closes as cancelled.
            boolean[] permission = PermissionsUtil.onRequestPermissionsResult(
                    this, permissions, grantResults, true,
                    R.string.permission_nerver_ask_cancel);
            if (!permission[0]) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
        // The superclass still receives every request code, including PERMISSION_CODE.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, AssistantModel.class);
        mModel.getAskInfoData().observe(this, new Observer<ChangeAskResponse.AskInfoListBean>() {
            @Override
            public void onChanged(@Nullable ChangeAskResponse.AskInfoListBean askInfoListBean) {
                // Logs xqHelperAppear only for the first prompt of each stage; the success
                // observer resets mFirstShow so the first prompt of stage "2" is logged again.
                if (!mFirstShow) {
                    /**xqHelperAppear
                     touserid:被录音的那个人;tousersex:被录音的那个人的性别;askId:问题的id;
                     title:问题的标题;askcontent:问题的内容;helpertype:当前的模板状态
                     */
                    Map<String, String> map = new HashMap<>();
                    map.put("touserid", mInbox.getUserId());
                    map.put("tousersex", (UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? "1" : "0"));
                    map.put("askId", askInfoListBean.getAskId());
                    map.put("title", askInfoListBean.getTitle());
                    map.put("askcontent", askInfoListBean.getAsk().get(0));
                    map.put("helpertype", getCurrentStage(mAssistantModel.getCurrentStage()));
                    UmsAgentApiManager.onEvent("xqHelperAppear", map);
                    mFirstShow = true;
                }
                // Stored so the next send and its analytics refer to the prompt currently on
                // screen.
                mAskInfoListBean = askInfoListBean;
                mBinding.tvTitle.setText(askInfoListBean.getTitle());
                // Html renders the colored label prefix; only the first question is shown.
                mBinding.tvExample.setText(Html.fromHtml("<font color='#6640C8'>示例：</font> " + askInfoListBean.getAsk().get(0)));
            }
        });
        mModel.getSendAudioSuccessData().observe(this, new Observer<AssistantSendAudioResponse>() {
            @Override
            public void onChanged(@Nullable AssistantSendAudioResponse audioBean) {
                onSendVoiceUmsEvent(audioBean, "1");// 上传ums 成功
                // A positive integral opens the reward screen; zero or less only shows a toast.
                if (audioBean.getIntegralNum() > 0) {
                    GetIntegralActivity.openActivity(AssistantActivity.this,
                            audioBean.getIntegralNum(),
                            GetIntegralActivity.ASSISTANT,
                            requestCode, "", "");
                } else {
                    ToolsUtil.showToast("发送成功");
                }


                // Stage "1" in the response means the first voice step is done. The screen stays
                // open, the local stage moves to "2", and the label changes to show the
                // second-step integral. A fresh prompt is fetched and the refresh count is reset.
                // Any other stage closes with RESULT_OK, even right after opening
                // GetIntegralActivity.
                if ("1".equals(audioBean.getCurrentStage())) {
                    mFirstShow = false;
                    mAssistantModel.setCurrentStage("2");

                    Map<String, String> map = new HashMap<>();
                    map.put("touserid", mInbox.getUserId());
                    map.put("tousersex", (UserInfoCache.getInstance().getUserInfo().getSex() == 0 ? "1" : "0"));
                    map.put("replacetimes", "" + mRefreshCount);
                    // The stage was set to "2" just above, so helpertype is logged as "3" here.
                    map.put("helpertype", getCurrentStage(mAssistantModel.getCurrentStage()));
                    UmsAgentApiManager.onEvent("xqHelperTipsReplace", map);

                    sStageChange = true;
                    mCurrentRecordText = "按住说话，发送语音提问+" + mAssistantModel.getSecondStepIntegral() + "积分";
                    mBinding.btnRecord.setText(mCurrentRecordText);
                    mModel.getAssistantAsk(mInbox.getUserId());
                    showTipsContent();
                    // Reset only after the event above has logged the old count.
                    mRefreshCount = 0;
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });

        mModel.getSendAudioErrorData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The error value is ignored; only result "3" is logged.
                onSendVoiceUmsEvent(null, "3");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Behaves like btnClose but logs canceltype "3". Returning true consumes the key, so the
        // default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCloseUmsEvent("3");
            setResult(sStageChange ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTipsContent() {
    }
}
