/*
 * Drives a quick-answer input card where the user replies either with typed text or with a voice
 * clip recorded by holding down a mic image, and passes the result to an OnSendClickListener. The
 * Integer data picks text-only, voice-only or both modes, and refreshView applies that choice,
 * then wires the text limits, click handlers and the mic touch handler. Pressing the mic with no
 * clip kept starts RecorderHelper. Releasing inside the button's screen rectangle finishes the
 * clip and releasing outside cancels it. The shared receiveStat, mRawX/mRawY and mRectF fields let
 * the recorder's time and completion callbacks decide what the hint shows; once a clip longer than
 * 3000 is kept in mAudioBean, the same touch toggles AudioPlayer playback until rerecording clears
 * it.
 */
package com.yy.leopard.business.fastqa.girl.holder;

import android.annotation.SuppressLint;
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
import com.yy.leopard.databinding.HolderFastQaTaskVoiceBinding;
import com.yy.util.util.DateTimeUtils;

public class VoiceHolderTask extends BaseHolder<Integer> implements View.OnClickListener {
    private HolderFastQaTaskVoiceBinding mBinding;
    private OnSendClickListener mListener;
    /**
     * Modes compared against getData(): only VOICE_AND_TEXT shows the switch control, and
     * changeSendWay reports ONLY_VOICE or ONLY_TEXT to the listener.
     */
    public static final int ONLY_TEXT = 1;
    public static final int ONLY_VOICE = 2;
    public static final int VOICE_AND_TEXT = 3;
    /**
     * Null means no accepted recording, so a press on the mic records; non-null means a press
     * plays or stops this clip instead.
     */
    private AudioBean mAudioBean;
    /**
     * Latest elapsed time pushed by the recorder's time callback; it is divided by 1000 to show
     * whole seconds in the hint.
     */
    private int mTimeMillis;
    private AudioPlayer mAudioPlayer;
    /**
     * Values for receiveStat: set to in-progress on press, then to finish or cancel on release,
     * read by the recorder callbacks.
     */
    private int RECEIVE_ING = 1;
    private int RECEIVE_FINISH = 2;
    private int RECEIVE_CANCEL = 3;
    /**
     * Mic bounds in screen coordinates, captured at the press so later raw touch points can be
     * tested as inside or outside.
     */
    private RectF mRectF;
    private float mRawX;
    private float mRawY;
    /**
     * Background selector read by refreshView: 0 and 1 pick a drawable, and any other value leaves
     * the background as it is.
     */
    private int resId;

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_fast_qa_task_voice);

        initRecord();
        initPlay();
        return mBinding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshView() {
        // For VOICE_AND_TEXT neither branch below runs, so the text and voice layouts keep their
        // current visibility.
        mBinding.tvChange.setVisibility(getData() == VOICE_AND_TEXT ? View.VISIBLE : View.GONE);
        if (getData() == ONLY_VOICE) {
            mBinding.layoutText.setVisibility(View.GONE);
            mBinding.layoutVoice.setVisibility(View.VISIBLE);
        } else if (getData() == ONLY_TEXT) {
            mBinding.layoutText.setVisibility(View.VISIBLE);
            mBinding.layoutVoice.setVisibility(View.GONE);
        }

        mBinding.etContent.setSelected(false);

        // Caps input at 100 characters, the same maximum the counter text shows.
        InputFilter[] filters = {new InputFilter.LengthFilter(100)};
        mBinding.etContent.setFilters(filters);
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter changes colour at the 100-character cap, and send text is selected
                // from 2 characters on, e.g. "ok" selects it and "o" does not.
                if (charSequence.length() >= 100) {
                    mBinding.tvTextCount.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    mBinding.tvTextCount.setTextColor(Color.parseColor("#918F8F"));
                }
                mBinding.tvSendText.setSelected(charSequence.toString().length() >= 2);
                mBinding.tvTextCount.setText("最少输入2字(" + charSequence.toString().length() + "/100)");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Sets the zero-count counter text directly because the watcher only runs once the text
        // changes.
        mBinding.tvTextCount.setText("最少输入2字(0/100)");
        mBinding.tvSendVoice.setOnClickListener(this);
        mBinding.tvRerecordingVoice.setOnClickListener(this);
        mBinding.etContent.setOnClickListener(this);
        mBinding.tvChange.setOnClickListener(this);
        mBinding.tvSendText.setOnClickListener(this);

        // Every mic touch goes to onTouchReceive, which consumes down, up, cancel and move so the
        // view keeps getting the rest of the gesture.
        mBinding.ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return onTouchReceive(view, motionEvent);
            }
        });
        switch (resId) {
            case 0:
                mBinding.layoutContent.setBackgroundColor(Color.parseColor("#ffffff"));
                mBinding.layoutContent.setBackgroundResource(R.drawable.shape_bg_ffff_10dp);
                break;
            case 1:
                mBinding.layoutContent.setBackgroundResource(R.drawable.shape_bg_f3f3f3_16dp_right_bottom);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the mic gesture in two ways depending on mAudioBean: with no clip it runs a
     * press-to-record, release-to-finish cycle; with a clip it toggles playback on press.
     */
    private boolean onTouchReceive(View view, MotionEvent motionEvent) {
        Log.e("TAG__", "MotionEvent: " + motionEvent.getAction());
        // Raw coordinates are stored on every event so the recorder's time callback can redraw the
        // hint for where the finger is now.
        mRawX = motionEvent.getRawX();
        mRawY = motionEvent.getRawY();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (null == mAudioBean) {
                // Set before startRecord so the callbacks treat incoming ticks as an active
                // recording.
                receiveStat = RECEIVE_ING;
                UmsAgentApiManager.onEvent("xqClickRecording");
                mRectF = calcViewScreenLocation(mBinding.ivVoice);
                startRecord();
                if (onPlayVoiceListener != null) {
                    onPlayVoiceListener.isRecording();
                }
            } else {
                if (mAudioPlayer.isPlaying()) {//如果在播放就暂停
                    mAudioPlayer.stop();
                    if (onPlayVoiceListener != null) {
                        onPlayVoiceListener.suspend();
                    }
                } else { //开始播放
                    mAudioPlayer.start(mAudioBean);
                    if (onPlayVoiceListener != null) {
                        onPlayVoiceListener.startPlaying();
                    }
                }
            }
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            if (null == mAudioBean) {
                // A release inside the captured rectangle finishes and one outside cancels; e.g.
                // with bounds x 100 to 200, a release at x 250 cancels.
                if (mRectF.contains(mRawX, mRawY)) {
                    receiveStat = RECEIVE_FINISH;
                } else {
                    receiveStat = RECEIVE_CANCEL;
                }
                // The completion callback later checks receiveStat to decide whether to keep or
                // drop the clip.
                stopRecord();
            }

            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (null == mAudioBean) {
                if (mRectF.contains(mRawX, mRawY)) {
                    // Hint shows whole seconds; e.g. mTimeMillis 4500 shows 4s, with alternate
                    // styled text once the finger leaves the button.
                    mBinding.tvVoiceHint.setText("滑出按钮取消 " + (mTimeMillis / 1000) + "s");
                } else {
                    mBinding.tvVoiceHint.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 " + (mTimeMillis / 1000) + "s</font>"));
                }
            }
            return true;
        }
        // Any other action resets the hint and icon and reports the event as not consumed.
        cancelVoice();
        Log.e("TAG__", "MotionEvent: " + motionEvent.getAction());
        return false;

    }

    private int receiveStat;

    /**
     * Builds the view's on-screen rectangle from its top-left position and size; e.g. location
     * (40, 600) with size 120 by 120 gives RectF(40, 600, 160, 720).
     */
    public RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Tells the listener the user is editing before recording starts, the same signal a tap on
        // the text field gives.
        if (null != mListener) {
            mListener.onEdit();
        }
        // Drops any earlier clip and elapsed time so a new completion is judged on its own.
        mAudioBean = null;
        mTimeMillis = 0;
        AudioRecorderOptions options = new AudioRecorderOptions();
        // Recording is capped at 15000 and encoded as AMR narrowband in an AMR container.
        options.setMaxLength(15000);
        options.setEncoder(AudioEncoder.AMR_NB);
        options.setOutputFormat(AudioOutputFormat.AMR_NB);
        RecorderHelper.getmInstances().startRecord(mRootView.getContext(), options);
        mBinding.ivVoice.setImageResource(R.mipmap.icon_fast_qa_voice_recorded);
    }


    /**
     * Registers completion, time and status listeners on the object RecorderHelper.getmInstances()
     * returns; startRecord and stopRecord call that same accessor.
     */
    private void initRecord() {
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean audioBean) {
                cancelVoice();
                //完成录制音频回调 1.切换到播放状态， 2.点击播放能播放音频, 3.并且发送按钮 能点击 不能录制音频
                if (null != audioBean && receiveStat != RECEIVE_CANCEL) {
                    // A clip of length 3000 or less is rejected with a toast and send disabled;
                    // e.g. 3000 is rejected and 3001 is kept.
                    if (audioBean.getLength() <= 3000) {
                        recordComplete(false);
                        UmsAgentApiManager.onEvent("xqSendFailureRecording");
                        ToolsUtil.showToast("录制时间过短");
                    } else {
                        mAudioBean = audioBean;
                        recordComplete(true);
                        // Shows the kept clip's duration from the last tick, since mTimeMillis
                        // holds the final elapsed time.
                        mBinding.tvVoiceHint.setText(DateTimeUtils.secToTime(mTimeMillis / 1000));
                    }
                } else {
                    cancelVoice();
                }
            }
        });
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int timeMillis) {
                Log.e("TAG__", "time-- " + timeMillis + "receiveStat " + receiveStat);
                mTimeMillis = timeMillis;
                // After a finish or cancel has been set, late ticks only reset the hint.
                if (receiveStat == RECEIVE_FINISH || receiveStat == RECEIVE_CANCEL) {
                    cancelVoice();
                } else {
                    // A zero raw X, the initial field value, is treated as inside the button.
                    if (mRawX == 0 || mRectF.contains(mRawX, mRawY)) {
                        mBinding.tvVoiceHint.setText("滑出按钮取消 " + (mTimeMillis / 1000) + "s");
                    } else {
                        Log.e("TAG", "控件外");
                        mBinding.tvVoiceHint.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 " + (mTimeMillis / 1000) + "s</font>"));
                    }
                    // Stops the recording once the elapsed time passes 15000, the same limit set
                    // in the options.
                    if (mTimeMillis > 15000) {
                        stopRecord();
                    }
                }
            }
        });

        RecorderHelper.getmInstances().setStatusListener(new RecordStatusListener() {
            @Override
            public void recordStatus(int status) {
                // Status 2 stops the wave and shows the play icon only above 3000, matching the
                // completion length check; status 1 starts the wave.
                if (status == 2) {
                    mBinding.waveView.stopWave();
                    mBinding.ivVoice.setImageResource(mTimeMillis > 3000 ? R.mipmap.icon_fast_qa_voice_play : R.mipmap.icon_fast_qa_voice_normal);
                } else if (status == 1) {
                    mBinding.waveView.startWave();
                }
            }

            @Override
            public void error(int error) {
                recordComplete(false);
                mBinding.waveView.stopWave();
            }
        });
    }

    private void initPlay() {
        // The player is created once per view; its status callback swaps the mic icon between
        // pause while playing and play otherwise.
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.setAudioPlayStatusListener(new AudioPlayStatusListener() {
            @Override
            public void audioPlayStatus(AudioPlayStatus audioPlayStatus, String s) {
                if (AudioPlayStatus.PLAYING == audioPlayStatus) {
                    mBinding.ivVoice.setImageResource(R.mipmap.icon_fast_qa_voice_pause);
                } else {
                    mBinding.ivVoice.setImageResource(R.mipmap.icon_fast_qa_voice_play);
                }
            }

            @Override
            public void onError(AudioPlayError audioPlayError, String s) {
                ToolsUtil.showToast("播放错误");
            }
        });
        mAudioPlayer.setProgressListener(new AudioProgressListener() {
            @Override
            public void progress(int now, int total, float percentage) {
                // Shows position over total in seconds; e.g. now 5000 and total 12000 pass 5 and
                // 12 to secToTime.
                mBinding.tvVoiceHint.setText(DateTimeUtils.secToTime(now / 1000) + "/" + DateTimeUtils.secToTime(total / 1000));
            }
        });
    }


    /**
     * 取消录音
     */
    private void cancelVoice() {
        // Resets only the hint text, colour and icon; it neither stops the recorder nor clears
        // mAudioBean.
        mBinding.tvVoiceHint.setText("按住，3s以上");
        mBinding.tvVoiceHint.setTextColor(Color.parseColor("#666666"));
        mBinding.ivVoice.setImageResource(R.mipmap.icon_fast_qa_voice_normal);
    }

    /**
     * True enables and selects send and rerecord and shows the play icon; false disables both and
     * restores the idle icon.
     */
    private void recordComplete(boolean canRecord) {
        mBinding.tvRerecordingVoice.setSelected(canRecord);
        mBinding.tvSendVoice.setSelected(canRecord);
        mBinding.tvRerecordingVoice.setEnabled(canRecord);
        mBinding.tvSendVoice.setEnabled(canRecord);
        mBinding.ivVoice.setImageResource(canRecord ? R.mipmap.icon_fast_qa_voice_play : R.mipmap.icon_fast_qa_voice_normal);
    }

    /**
     * Public so the holder's owner can end a recording; the completion callback then applies the
     * keep or drop rules.
     */
    public void stopRecord() {
        mBinding.ivVoice.setImageResource(R.mipmap.icon_fast_qa_voice_normal);
        RecorderHelper.getmInstances().stopRecord(mRootView.getContext());
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        mListener = listener;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_voice://发送语言
                //停止播放
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
                // Sends only when a clip was accepted, which selects the button, and drops repeat
                // taps within 1000 ms.
                if (null != mListener && mBinding.tvSendVoice.isSelected() && null != mAudioBean) {
                    if (XClickUtil.isFastDoubleClick(view, 1000L)) {
                        return;
                    }
                    mListener.onSendVoice(mAudioBean);
                }
                break;
            case R.id.tv_rerecording_voice: //重新录制语言
                // Clearing the clip makes the next mic press record again instead of play.
                mAudioBean = null;
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
                recordComplete(false);
                cancelVoice();
                if (null != mListener) {
                    mListener.rerecording();
                }
                break;
            case R.id.tv_send_text://发送文字
                if (null != mListener) {
                    // The text is trimmed before it is handed to the listener.
                    mListener.onSendText(mBinding.etContent.getText().toString().trim());
                }
                break;
            case R.id.et_content:
                if (null != mListener) {
                    mListener.onEdit();
                }
                break;
            case R.id.tv_change:
                changeSendWay();
                break;
            default:
                break;
        }
    }


    /**
     * Switches to whichever input layout is hidden, telling the listener the new mode first and
     * labelling the control with the other option.
     */
    private void changeSendWay() {
        if (mBinding.layoutText.getVisibility() == View.VISIBLE) {
            if (mListener != null) {
                mListener.changeSendWay(ONLY_VOICE);
            }
            mBinding.tvChange.setText("换文字回复");
            mBinding.layoutText.setVisibility(View.GONE);
            mBinding.layoutVoice.setVisibility(View.VISIBLE);
        } else {
            if (mListener != null) {
                mListener.changeSendWay(ONLY_TEXT);
            }
            mBinding.tvChange.setText("换语音回复");
            mBinding.layoutText.setVisibility(View.VISIBLE);
            mBinding.layoutVoice.setVisibility(View.GONE);
        }

    }

    /**
     * Callbacks the owner implements to receive sent content, mode switches and the start of
     * editing.
     */
    public interface OnSendClickListener {
        void onSendVoice(AudioBean audioBean);

        void rerecording();

        void onSendText(String text);

        void changeSendWay(int way);

        void onEdit();
    }

    /**
     * Callbacks fired from the mic press when recording starts, playback starts or playback is
     * stopped.
     */
    public interface OnPlayVoiceListener {
        void isRecording();

        void startPlaying();

        void suspend();
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    private OnPlayVoiceListener onPlayVoiceListener;

    public OnPlayVoiceListener getOnPlayVoiceListener() {
        return onPlayVoiceListener;
    }

    public void setOnPlayVoiceListener(OnPlayVoiceListener onPlayVoiceListener) {
        this.onPlayVoiceListener = onPlayVoiceListener;
    }

    /**
     * Lets the owner stop playback from outside, e.g. when the card leaves the screen.
     */
    public void stopVoice() {
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.stop();

        }
    }
}
