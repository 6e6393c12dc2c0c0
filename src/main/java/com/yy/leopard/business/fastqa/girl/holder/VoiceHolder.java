/*
 * Shows a reply panel that lets the user either type a text answer or hold a button to record a
 * short voice clip, then play it back, re-record it or send it. The bound Integer picks which
 * controls refreshView shows. Holding the record button starts the shared RecorderHelper recorder;
 * its time, status and complete callbacks, set up once in initView, update the hint text, the wave
 * view and the button icons. Once a clip over three seconds is kept in mAudioBean, the same button
 * switches to play and stop through AudioPlayer. Send, re-record, edit and mode-change actions are
 * passed to OnSendClickListener, and record and playback changes to OnPlayVoiceListener.
 */
package com.yy.leopard.business.fastqa.girl.holder;

import android.graphics.Color;
import android.graphics.RectF;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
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
import com.yy.leopard.bizutils.singleclick.XClickUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderFastQaVoiceBinding;
import com.yy.util.util.DateTimeUtils;

/**
 * The holder's data is one of the three mode constants below, read through getData() in
 * refreshView.
 */
public class VoiceHolder extends BaseHolder<Integer> implements View.OnClickListener {

    /**
     * Mode values: VOICE_AND_TEXT is the only one that shows the toggle text for switching between
     * the two input layouts.
     */
    public static final int ONLY_TEXT = 1; // 纯文字模式
    public static final int ONLY_VOICE = 2; // 纯音频模式
    public static final int VOICE_AND_TEXT = 3; // 音频文字混合模式

    /**时间参数*/
    private int mTimeMillis;

    /** 控件边界*/
    private RectF mRectF;

    /** 录音监听位置*/
    private float mRawX;
    /**
     * Last raw (screen) touch coordinates, written on every touch event and compared against
     * mRectF by the touch handler and by the recorder's time callback.
     */
    private float mRawY;

    /** 录制状态 */
    private int receiveStat;
    /** 录制中*/
    private int RECEIVE_ING = 1;
    /** 录制完成*/
    private int RECEIVE_FINISH = 2;
    /** 录制取消*/
    private int RECEIVE_CANCEL = 3;

    /**
     * Finished recording that is long enough to send; while it is non-null, pressing the record
     * button plays or stops it instead of recording.
     */
    private AudioBean mAudioBean;
    private OnSendClickListener mListener;
    /** 最少输入2字*/
    public static final int MIN_TEXT_LENGTH = 2;
    public static final int MAX_TEXT_LENGTH = 100;

    private HolderFastQaVoiceBinding mBinding;
    /**
     * Background choice applied in refreshView: 0 and 1 pick a background, and any other value
     * leaves the layout's own background.
     */
    private int resId;

    /**
     * 播放语音
     */
    private AudioPlayer mAudioPlayer;
    /**
     * Optional listener told when recording starts, playback starts or playback is stopped from
     * the record button.
     */
    private OnPlayVoiceListener onPlayVoiceListener;

    @Override
    protected View initView() {
        // Recorder and player listeners are attached here, once per view, so refreshView only has
        // to bind data and click handlers.
        mBinding = (HolderFastQaVoiceBinding) inflate(R.layout.holder_fast_qa_voice);
        initRecord();
        initPlay();
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        mBinding.changeWayText.setVisibility(getData() == VOICE_AND_TEXT ? View.VISIBLE : View.GONE);
        // 仅语音
        if (getData() == ONLY_VOICE) {
            mBinding.voiceLayout.setVisibility(View.GONE);
            mBinding.textLayout.setVisibility(View.VISIBLE);
        } else if(getData() == ONLY_TEXT) { // 仅展示文字
            mBinding.voiceLayout.setVisibility(View.VISIBLE);
            mBinding.textLayout.setVisibility(View.GONE);
        }

        /** 文字输入布局*/
        mBinding.contentEdit.setSelected(false);
        // 设置输入框输入长度范围
        InputFilter[] filters = {new InputFilter.LengthFilter(MAX_TEXT_LENGTH)};
        // The length filter caps the text at MAX_TEXT_LENGTH, so the counter below never goes past
        // 100/100.
        mBinding.contentEdit.setFilters(filters);
        // 设置edit输入改变监听
        mBinding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Because of the filter, the red colour shows only when exactly 100 characters are
                // entered.
                if (s.length() >= MAX_TEXT_LENGTH) {
                    mBinding.countText.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    mBinding.countText.setTextColor(Color.parseColor("#918F8F"));
                }
                // Example: with one character the send button stays unselected and the counter
                // reads (1/100); a second character makes it selected.
                mBinding.sendTextButton.setSelected(s.toString().length() >= MIN_TEXT_LENGTH);
                mBinding.countText.setText("最少输入" + MIN_TEXT_LENGTH + "字" + "(" + s.toString().length() + "/" + MAX_TEXT_LENGTH + ")");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.countText.setText("最少输入" + MIN_TEXT_LENGTH + "字" + "(" + 0 + "/" + MAX_TEXT_LENGTH + ")");

        // 设置监听
        mBinding.sendVoiceButton.setOnClickListener(this);
        mBinding.rerecordButton.setOnClickListener(this);
        mBinding.contentEdit.setOnClickListener(this);
        mBinding.changeWayText.setOnClickListener(this);
        mBinding.sendTextButton.setOnClickListener(this);
        mBinding.recordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchReceive(v, event) ;
            }
        });


        switch(resId) {
            case 0: {

                mBinding.backgroundLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                // setBackgroundResource replaces the colour set on the line before it, so the
                // image is what is shown.
                mBinding.backgroundLayout.setBackgroundResource(R.mipmap.bg_holder_voice_text);
                break;
            }
            case 1: {
                mBinding.backgroundLayout.setBackgroundResource(R.drawable.shape_bg_f3f3f3_16dp_right_bottom);
                break;
            }
        }

    }

    /**
     * The button's screen rectangle, taken on ACTION_DOWN, decides the outcome: lifting the finger
     * inside it finishes the recording, and lifting outside cancels it. While the finger moves,
     * the hint text shows which of the two will happen.
     */
    private boolean onTouchReceive(View v, MotionEvent event) {
        Log.e("TAG__", "MotionEvent: "+event.getAction());
        mRawX = event.getRawX();
        mRawY = event.getRawY();
        if (event.getAction()== MotionEvent.ACTION_DOWN) {
            // With a clip already kept, a press plays or stops it instead of starting a new
            // recording.
            if (mAudioBean != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                    if (onPlayVoiceListener != null) {
                        onPlayVoiceListener.suspend();
                    }
                } else {

                    mAudioPlayer.start(mAudioBean);
                    if (onPlayVoiceListener != null) {
                        onPlayVoiceListener.startPlaying();
                    }
                }
            } else {
                // The state is set to recording before the recorder starts, so the time callback
                // does not stop the recording straight away.
                receiveStat = RECEIVE_ING;
                UmsAgentApiManager.onEvent("xqClickRecording");
                mRectF = calcViewScreenLocation(mBinding.recordButton);
                startRecord();
                if (onPlayVoiceListener != null) {
                    onPlayVoiceListener.isRecording();
                }
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mAudioBean == null) {
                // The finish or cancel state set here is read later by the complete callback,
                // which throws the clip away when it is cancelled.
                if (mRectF.contains(mRawX, mRawY)) {
                    receiveStat = RECEIVE_FINISH;
                } else {
                    receiveStat = RECEIVE_CANCEL;
                }
                stopRecord();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mAudioBean == null){
                if (mRectF.contains(mRawX, mRawY) ) {
                    mBinding.timeText.setText("滑出按钮取消 "+mTimeMillis/1000+"s");
                } else {
                    mBinding.timeText.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 "+mTimeMillis/1000+"s</font>"));
                }
            }
            return true;
        }else {
            // Any other action resets the hint and icon and returns false, so the event is not
            // consumed.
            cancelVoice();
        }
        Log.e("TAG__", "MotionEvent: "+event.getAction());
        return false;
    }

    /**
     * Uses screen coordinates so the box matches getRawX/getRawY. Example: a 80x80 view at (100,
     * 200) gives RectF(100, 200, 180, 280).
     */
    public RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }


    /**
     * 开始录制
     */
    private void startRecord() {

        if (mListener != null) {
            // Tells the send listener that input is active, just as a tap on the text field does.
            mListener.onEdit();
        }

        // Clears any earlier clip and elapsed time so the touch handler and the complete callback
        // treat this as a fresh take.
        mAudioBean = null;
        mTimeMillis = 0;
        AudioRecorderOptions options = new AudioRecorderOptions();
        // The recorder's maximum is 15 000 ms, and the time callback also stops recording once
        // more than 15 000 ms is reported.
        options.setMaxLength(15 * 1000);
        options.setEncoder(AudioEncoder.AMR_NB);
        options.setOutputFormat(AudioOutputFormat.AMR_NB);
        RecorderHelper.getmInstances().startRecord(mRootView.getContext(), options);
        mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_recorded);
    }


    /**
     * 初始化录制
     */
    private void initRecord() {

        //录音完成
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean audioBean) {
                cancelVoice();
                // A null clip, or one made while the finger was lifted outside the button, is
                // dropped and mAudioBean stays null.
                if (audioBean == null || receiveStat == RECEIVE_CANCEL) {
                    cancelVoice();
                    return;
                }
                // The limit is inclusive: a clip of exactly 3000 ms is rejected as too short, and
                // one of 3001 ms is kept.
                if (audioBean.getLength() <= 3 * 1000) {
                    //录音时间小于等于3s不可发送
                    recordComplete(false);
                    UmsAgentApiManager.onEvent("xqSendFailureRecording");
                    ToolsUtil.showToast("录制时间过短");
                } else {
                    mAudioBean = audioBean;
                    recordComplete(true);
                    // The shown duration comes from the last value passed to the time callback,
                    // not from the clip's own length.
                    mBinding.timeText.setText(DateTimeUtils.secToTime(mTimeMillis / 1000));
                }
            }
        });
        //录制中
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int time) {
                Log.e("TAG__", "time-- "+time+"receiveStat "+receiveStat);
                // mTimeMillis is shared with the hint text in the touch handler and with the icon
                // choice in the status callback.
                mTimeMillis = time;
                // Once the finger has been lifted, later ticks only reset the hint and icon.
                if (receiveStat == RECEIVE_FINISH || receiveStat == RECEIVE_CANCEL) {
                    cancelVoice();
                    return;
                }

                // A zero mRawX counts as no touch position yet, so the hint stays on the default
                // slide-to-cancel message.
                if (mRawX != 0 && !mRectF.contains(mRawX, mRawY)) {
                    Log.e("TAG", "控件外");
                    mBinding.timeText.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 "+mTimeMillis/1000+"s</font>"));
                } else {
                    mBinding.timeText.setText("滑出按钮取消 "+mTimeMillis/1000+"s");
                }

                if (mTimeMillis > 15 * 1000) {
                    stopRecord();
                }
            }
        });

        RecorderHelper.getmInstances().setStatusListener(new RecordStatusListener() {
            @Override
            public void recordStatus(int status) {
                if (status == 2) {
                    mBinding.voiceWave.stopWave();
                    // On status 2 the icon shows play only when more than 3000 ms were recorded,
                    // matching the minimum used by the complete callback.
                    mBinding.recordButton.setImageResource(mTimeMillis > 3000?R.mipmap.icon_fast_qa_voice_play:R.mipmap.icon_fast_qa_voice_normal);
                } else {
                    if (status == 1) {
                        mBinding.voiceWave.startWave();
                    }
                }
            }

            @Override
            public void error(int error) {
                // A recorder error disables both the send and re-record buttons and puts the
                // normal record icon back.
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
            public void audioPlayStatus(AudioPlayStatus status, String path) {
                if (status == AudioPlayStatus.PLAYING) {
                    mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_pause);
                } else {
                    mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_play);
                }
            }

            @Override
            public void onError(AudioPlayError error, String path) {
                ToolsUtil.showToast("播放错误");
            }
        });

        mAudioPlayer.setProgressListener(new AudioProgressListener() {
            @Override
            public void progress(int progress, int duration, float readProgress) {
                // Progress and duration arrive in milliseconds and are shown as whole seconds, for
                // example 4500/9000 shows 4 s out of 9 s.
                mBinding.timeText.setText(DateTimeUtils.secToTime(progress / 1000) + "/" + DateTimeUtils.secToTime(duration / 1000));
            }
        });
    }

    /**
     * 重置录音按钮及提示文字
     */
    private void cancelVoice() {
        // Puts the idle hint, colour and icon back. The complete and time callbacks call this
        // before they decide what to show next.
        mBinding.timeText.setText("按住，3s以上");
        mBinding.timeText.setTextColor(Color.parseColor("#666666"));
        mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_normal);
    }

    /**
     * 录制完成设置
     */
    private void recordComplete(boolean isComplete) {
        // Send and re-record are both selected and enabled together. The send-voice click checks
        // the selected state as well as mAudioBean.
        mBinding.rerecordButton.setSelected(isComplete);
        mBinding.sendVoiceButton.setSelected(isComplete);
        mBinding.rerecordButton.setEnabled(isComplete);
        mBinding.sendVoiceButton.setEnabled(isComplete);
        mBinding.recordButton.setImageResource(isComplete?R.mipmap.icon_fast_qa_voice_play:R.mipmap.icon_fast_qa_voice_normal);
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        mBinding.recordButton.setImageResource(R.mipmap.icon_fast_qa_voice_normal);
        // Stopping leads to the recorder's complete callback, which reads receiveStat to keep the
        // clip or drop it.
        RecorderHelper.getmInstances().stopRecord(mRootView.getContext());
    }


    /**
     * 设置发送点击的监听
     *
     * @param listener
     */
    public void setOnSendClickListener(OnSendClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change: { // 切换发送方式
                changeSendWay();
                break;
            }
            case R.id.et_content: {
                if (mListener != null) {
                    mListener.onEdit();
                }
                break;
            }

            case R.id.tv_rerecording_voice: { // 重录语音
                // Dropping the clip makes the next press of the record button record again instead
                // of playing.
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
            }
            case R.id.tv_send_voice: { // 发送语音

                // Playback is stopped whether or not the send goes ahead.
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }

                if (mListener != null && mBinding.sendVoiceButton.isSelected() && mAudioBean != null) {
                    // A second tap within 1000 ms of the last one is ignored, so the same clip is
                    // not sent twice.
                    if (XClickUtil.isFastDoubleClick(v, 1000L)) {
                        return;
                    }

                    mListener.onSendVoice(mAudioBean);
                }
                break;
            }

            case R.id.tv_send_text: { // 发送文字
                if (mListener != null) {
                    // Unlike the voice case, the selected state is not checked here, so the
                    // listener gets the trimmed text whatever its length.
                    mListener.onSendText(mBinding.contentEdit.getText().toString().trim());
                }
                break;
            }

        }
    }

    /**
     * 切换发送方式
     */
    private void changeSendWay() {
        // Which layout is shown now decides the direction of the switch; the listener gets the new
        // mode before the visibility changes.
        if (mBinding.voiceLayout.getVisibility() == View.VISIBLE) { // 切换到语音发送模式
            if (mListener != null) {
                mListener.changeSendWay(ONLY_VOICE);
            }
            mBinding.changeWayText.setText("换文字回复");
            mBinding.voiceLayout.setVisibility(View.GONE);
            mBinding.textLayout.setVisibility(View.VISIBLE);
        } else { // 切换到文字发送模式
            if (mListener != null) {
                mListener.changeSendWay(ONLY_TEXT);
            }
            mBinding.changeWayText.setText("换语音回复");
            mBinding.voiceLayout.setVisibility(View.VISIBLE);
            mBinding.textLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 点击事件的监听
     */
    public interface OnSendClickListener {

        /**
         * 切换发送方式
         *
         * @param sendWay
         */
        void changeSendWay(int sendWay);



        /**
         * 重录语音
         *
         */
        void rerecording();

        /**
         * 发送文字
         *
         * @param content
         */
        void onSendText(String content);

        /**
         * 发送语音
         *
         * @param audioBean
         */
        void onSendVoice(AudioBean audioBean);

        /**
         * 编辑中
         */
        void onEdit();
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public OnPlayVoiceListener getOnPlayVoiceListener() {
        return onPlayVoiceListener;
    }

    public void setOnPlayVoiceListener(OnPlayVoiceListener onPlayVoiceListener) {
        this.onPlayVoiceListener = onPlayVoiceListener;
    }

    /**
     * 当前暂停语音播放
     */
    public void stopVoice() {
        // The null check allows this to be called before initView has created the player.
        if (mAudioPlayer != null &&mAudioPlayer.isPlaying()) {
            mAudioPlayer.stop();
        }
    }

    /**
     * Callbacks from the record button: recording started, playback stopped, and playback started.
     */
    public interface OnPlayVoiceListener {

        void isRecording();
        void suspend();
        void startPlaying();
    }
}
