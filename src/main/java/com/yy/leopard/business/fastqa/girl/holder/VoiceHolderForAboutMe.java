/*
 * Builds a reply panel with a voice recorder and a text box, using the Integer data to pick which
 * panel to show. Pressing and holding the record button records AMR_NB audio through the instance
 * returned by RecorderHelper.getmInstances(). Sliding out of the button before release discards
 * the recording, and recordings of 3000 or less are rejected. Once a recording is kept in
 * mAudioBean, tapping the same button toggles playback through a private AudioPlayer. The touch
 * handler and the recorder callbacks share receiveStat, mRectF, mRawX/mRawY and mTimeMillis.
 * initView must run before refreshView so the recorder and player listeners exist before any
 * touch.
 */
package com.yy.leopard.business.fastqa.girl.holder;

import android.graphics.Color;
import android.graphics.RectF;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.example.audiorecorder.play.AudioProgressListener;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioEncoder;
import com.example.audiorecorder.record.options.AudioOutputFormat;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderFastQaVoiceBinding;
import com.yy.util.util.DateTimeUtils;

/**
 *女生留下语音或文字回复的holder
 */
public class VoiceHolderForAboutMe extends BaseHolder<Integer> implements View.OnClickListener {

    //录音中，松开取消，完成三种状态
    private int RECEIVE_ING = 1;

    /**
     * Once receiveStat holds RECEIVE_FINISH or RECEIVE_CANCEL, the time listener stops updating
     * the prompt; RECEIVE_CANCEL also makes the complete listener drop the recording.
     */
    private int RECEIVE_FINISH = 2;
    private int RECEIVE_CANCEL = 3;

    /**
     * Written by onTouchReceive on press and release, and read asynchronously by the recorder's
     * complete and time listeners.
     */
    private int receiveStat;
    /**
     * Screen bounds of the record button, captured on ACTION_DOWN and compared with raw touch
     * coordinates, since those are also screen-relative.
     */
    private RectF mRectF;
    /**
     * Latest raw touch position; the time listener reads it on each tick to choose the prompt
     * between touch events.
     */
    private float mRawX;
    private float mRawY;
    private AudioPlayer mAudioPlayer;
    /**
     * Latest elapsed recording time in milliseconds from the time listener; divided by 1000 for
     * the whole seconds shown, e.g. 12400 shows 12s.
     */
    private int mTimeMillis;
    /**
     * Background selector read in refreshView: 0 gives a white background, 1 a rounded drawable,
     * and other values leave the background unchanged.
     */
    private int resId;
    /**
     * Mode values used both as the holder's data and as the argument to
     * OnSendClickListener.changeSendWay.
     */
    public static final int ONLY_TEXT = 1;
    public static final int ONLY_VOICE = 2;
    public static final int VOICE_AND_TEXT = 3;

    private HolderFastQaVoiceBinding mBinding;
    private OnSendClickListener mListener;
    private AudioBean mAudioBean;

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_fast_qa_voice);
        initRecord();
        initPlay();
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // A recording preset through setmAudioBean is shown as finished, with its stored length
        // converted to seconds for the label.
        if (mAudioBean != null) {
            recordComplete(true);
            mBinding.timeText.setText(DateTimeUtils.secToTime(mAudioBean.getLength() / 1000));
        }
        // ONLY_VOICE and ONLY_TEXT each show one of textLayout or voiceLayout. VOICE_AND_TEXT leaves both as they are
        // and only shows changeWayText.
        mBinding.changeWayText.setVisibility(getData() == VOICE_AND_TEXT ? View.VISIBLE : View.GONE);
        if (getData() == ONLY_VOICE) {
            mBinding.voiceLayout.setVisibility(View.GONE);
            mBinding.textLayout.setVisibility(View.VISIBLE);
        } else if (getData() == ONLY_TEXT) {
            mBinding.voiceLayout.setVisibility(View.VISIBLE);
            mBinding.textLayout.setVisibility(View.GONE);
        }
        mBinding.contentEdit.setSelected(false);
        mBinding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text send button is only marked selected at 15 or more characters, e.g. 14
                // leaves it unselected and 15 selects it; the counter label shows the current
                // length.
                mBinding.sendTextButton.setSelected(s.toString().length() >= 15);
                mBinding.countText.setText("最少输入15字  目前：" + s.toString().length());
            }
        });
        mBinding.sendVoiceButton.setOnClickListener(this);
        mBinding.rerecordButton.setOnClickListener(this);
        mBinding.contentEdit.setOnClickListener(this);

        mBinding.changeWayText.setOnClickListener(this);
        mBinding.sendTextButton.setOnClickListener(this);
        // Recording is driven by raw touch events rather than clicks, because it needs both the
        // press and the release position.
        mBinding.recordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchReceive(v, event);
            }
        });
        switch (resId) {
            case 0:
                mBinding.backgroundLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                mBinding.backgroundLayout.setBackgroundResource(R.drawable.shape_bg_f3f3f3_16dp_right_bottom);
                break;

        }
        if (resId == 2) {

        }
    }

    /**
     * 录音监听
     */

    private boolean onTouchReceive(View v, MotionEvent event) {
        Log.e("TAG__", "MotionEvent: " + event.getAction());
        mRawX = event.getRawX();
        mRawY = event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With no recording yet a press starts one; with a recording kept, the press plays it
            // or stops it, and the release is ignored.
            if (mAudioBean == null) {
                receiveStat = RECEIVE_ING;
                UmsAgentApiManager.onEvent("xqClickRecording");//录音埋点
                // Bounds are taken at press time so later release and move positions are judged
                // against where the button sits on screen now.
                mRectF = calcViewScreenLocation(mBinding.recordButton);
                startRecord();
            } else {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                } else {
                    mAudioPlayer.start(mAudioBean);
                }
            }

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mAudioBean == null) {
                // Release inside the button keeps the recording, release outside cancels it.
                // receiveStat must be set before stopRecord so the complete listener sees the
                // decision.
                if (mRectF.contains(mRawX, mRawY)) {//还在控件内
                    receiveStat = RECEIVE_FINISH;
                } else {
                    receiveStat = RECEIVE_CANCEL;
                }
                stopRecord();
            }

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mAudioBean == null) {
                if (mRectF.contains(mRawX, mRawY)) {//还在控件内

                    // Same prompts as the time listener, so the label also updates on finger
                    // movement between timer ticks.
                    mBinding.timeText.setText("滑出按钮取消 " + (mTimeMillis / 1000) + "s");
                } else {
                    mBinding.timeText.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 " + (mTimeMillis / 1000) + "s</font>"));
                }
            }
            return true;
        } else {
            cancelVoice();
            Log.e("TAG__", "MotionEvent: " + event.getAction());
            return false;
        }
    }

    /**
     * calculate the view location in the screen
     */
    public RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        // Converts the view's top-left screen position plus its size into a rectangle, e.g.
        // location (40, 900) with size 120x120 gives (40, 900, 160, 1020).
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Notifies the listener through onEdit, the same callback as tapping the text box.
        if (mListener != null) {
            mListener.onEdit();
        }
        // Clears any previous recording and elapsed time so the new session starts from zero.
        mAudioBean = null;
        mTimeMillis = 0;
        AudioRecorderOptions options = new AudioRecorderOptions();
        // The recorder is given a 30000 ms limit; the time listener also stops recording once a
        // tick exceeds that value.
        options.setMaxLength(30 * 1000);
        options.setEncoder(AudioEncoder.AMR_NB);
        options.setOutputFormat(AudioOutputFormat.AMR_NB);
        RecorderHelper.getmInstances().startRecord(mRootView.getContext(), options);
        mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_recorded);
    }

    /**
     * 初始化录音
     */
    private void initRecord() {
        // The listeners are set on the instance from getmInstances, so callbacks for recordings
        // started here come back through these handlers.
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean path) {
                // The prompt is reset first; recordComplete then sets the final button icon and
                // enablement.
                cancelVoice();
                if (path != null && receiveStat != RECEIVE_CANCEL) {
                    // A length of 3000 or less counts as too short, e.g. 2500 is rejected with a
                    // toast and 3001 is kept as mAudioBean.
                    if (path.getLength() <= 3000) {
                        recordComplete(false);
                        UmsAgentApiManager.onEvent("xqSendFailureRecording");//发送录音失败或未发送
                        ToolsUtil.showToast("录制时间过短");
                    } else {
                        mAudioBean = path;
                        recordComplete(true);
                        // The label shows the elapsed time from the last timer tick, not the
                        // bean's stored length.
                        mBinding.timeText.setText(DateTimeUtils.secToTime(mTimeMillis / 1000));
                    }

                } else {
                    cancelVoice();
                }

            }
        });
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {

            @Override
            public void time(int timMi) {
                Log.e("TAG__", "time-- " + timMi + "receiveStat " + receiveStat);
                mTimeMillis = timMi;
                if (receiveStat == RECEIVE_FINISH || receiveStat == RECEIVE_CANCEL) {

                    cancelVoice();
                } else {
                    // A zero mRawX skips the bounds check and shows the in-button prompt.
                    if (mRawX != 0 && !mRectF.contains(mRawX, mRawY)) {//已移出控件
                        Log.e("TAG", "控件外");
                        mBinding.timeText.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 " + (mTimeMillis / 1000) + "s</font>"));
                    } else {
                        mBinding.timeText.setText("滑出按钮取消 " + (mTimeMillis / 1000) + "s");
                    }
                    if (timMi > 30 * 1000) {  //录音超过30秒，自动停止录音
                        stopRecord();
                    }
                }
            }
        });
        RecorderHelper.getmInstances().setStatusListener(new RecordStatusListener() {

            @Override
            public void recordStatus(int status) {
                // Only status codes 2 and 1 are handled: 2 stops the wave and shows the play icon
                // if more than 3000 ms were recorded, 1 starts the wave.
                if (status == 2) {
                    mBinding.voiceWave.stopWave();
                    mBinding.recordButton.setImageResource(mTimeMillis > 3 * 1000 ? R.mipmap.icon_fast_qa_voice_play : R.mipmap.icon_fast_qa_voice_normal);
                } else if (status == 1) {
                    mBinding.voiceWave.startWave();
                }
            }

            @Override
            public void error(int error) {
                // A recorder error disables the send and rerecord buttons and stops the wave.
                recordComplete(false);
                mBinding.voiceWave.stopWave();
            }
        });
    }

    /**
     * 初始化播放
     */

    private void initPlay() {
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.setAudioPlayStatusListener(new AudioPlayStatusListener() {

            @Override
            public void audioPlayStatus(final AudioPlayStatus status, final String statusInfo) {
                // Every non-playing status, including stop and completion, restores the play icon.
                if (status == AudioPlayStatus.PLAYING) {
                    mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_pause);
                } else {
                    mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_play);
                }

            }

            @Override
            public void onError(final AudioPlayError error, final String errorInfo) {
                ToolsUtil.showToast("播放错误");
            }
        });
        mAudioPlayer.setProgressListener(new AudioProgressListener() {
            @Override
            public void progress(final int currentPosition, final int totalDuration, final float percent) {
                Log.e("TAG", "current:" + currentPosition);
                // Position and duration are converted from milliseconds to seconds before
                // formatting, e.g. 4500 of 12000 formats seconds 4 and 12.
                mBinding.timeText.setText(DateTimeUtils.secToTime(currentPosition / 1000) + "/" + DateTimeUtils.secToTime(totalDuration / 1000));
            }
        });
    }

    /**
     * 恢复初始态
     */
    private void cancelVoice() {
        // Resets the prompt, its colour and the button icon; the time listener's Html prompts set
        // their own colour, so the plain colour is restored here.
        mBinding.timeText.setText("按住，3s以上");
        mBinding.timeText.setTextColor(Color.parseColor("#666666"));
        mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_normal);
    }

    /**
     * 录音完成的UI变化
     */
    private void recordComplete(boolean isComplete) {
        // Send and rerecord are selected and enabled together; sending voice later checks the
        // selected state of the send button.
        mBinding.rerecordButton.setSelected(isComplete);
        mBinding.sendVoiceButton.setSelected(isComplete);
        mBinding.rerecordButton.setEnabled(isComplete);
        mBinding.sendVoiceButton.setEnabled(isComplete);
        mBinding.recordButton.setImageResource(isComplete ? R.mipmap.icon_fast_qa_voice_play : R.mipmap.icon_fast_qa_voice_normal);
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // The icon is reset immediately; the final icon is set later by the recorder's status and
        // complete callbacks.
        mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_normal);
        RecorderHelper.getmInstances().stopRecord(mRootView.getContext());
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change:
                changeSendWay();
                break;
            case R.id.tv_send_text:
                if (mListener != null) {
                    // Sends the trimmed content of the text box.
                    mListener.onSendText(mBinding.contentEdit.getText().toString().trim());
                }
                break;
            case R.id.tv_send_voice:
                // Playback is stopped before handing the recording to the listener.
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
                if (mListener != null && mBinding.sendVoiceButton.isSelected()) {
                    if (mAudioBean != null)
                        mListener.onSendVoice(mAudioBean);
                }
                break;
            case R.id.tv_rerecording_voice:
                // Clearing the recording makes the next press of the record button start a new
                // recording instead of playing.
                mAudioBean = null;
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
                recordComplete(false);
                cancelVoice();
                if (mListener != null) {
                    mListener.rerecording();
                }
                break;

            case R.id.et_content://点击输入框
                if (mListener != null) {
                    mListener.onEdit();
                }
                break;
            default:
        }
    }

    /**
     * 切换发送方式
     */
    private void changeSendWay() {
        // The value reported matches refreshView's mapping, where ONLY_VOICE shows the text layout
        // and ONLY_TEXT the voice layout, so passing it back as data restores the same panel.
        if (mBinding.voiceLayout.getVisibility() == View.VISIBLE) {//显示文字输入框

            if (mListener != null) {
                mListener.changeSendWay(ONLY_VOICE);
            }
            mBinding.changeWayText.setText("换文字回复");
            mBinding.voiceLayout.setVisibility(View.GONE);
            mBinding.textLayout.setVisibility(View.VISIBLE);
        } else {//显示录音布局
            if (mListener != null) {
                mListener.changeSendWay(ONLY_TEXT);
            }
            mBinding.changeWayText.setText("换语音回复");
            mBinding.voiceLayout.setVisibility(View.VISIBLE);
            mBinding.textLayout.setVisibility(View.GONE);
        }
    }

    public void stopPlayVoice() {
        // The player reference is released only if it was playing; a player that is not playing is
        // kept.
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.stop();
            mAudioPlayer = null;
        }
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public AudioBean getmAudioBean() {
        return mAudioBean;
    }

    /**
     * Setting a recording before refreshView shows it as finished and playable.
     */
    public void setmAudioBean(AudioBean mAudioBean) {
        this.mAudioBean = mAudioBean;
    }

    public interface OnSendClickListener {
        void changeSendWay(int way);

        void onSendText(String text);

        void onSendVoice(AudioBean audioBean);

        void onEdit();

        void rerecording();
    }
}
