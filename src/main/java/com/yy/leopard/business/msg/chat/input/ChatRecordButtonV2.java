/*
 * A press-and-hold voice recording button for chat. Pressing starts an AMR-NB recording through
 * the shared RecorderHelper and a one-second ticker. Dragging above the button's top edge marks
 * the recording for cancelling, and lifting the finger then cancels it or stops it. The status
 * field is shared by the touch handler, the ticker and the recorder's completion callback, and it
 * decides which listener hears the outcome: onRecording on each tick or move, onCancelRecord for
 * cancelled or too-short takes, and onFinishedRecord with the path and rounded seconds. At sixty
 * ticks the ticker ends the take itself, so the later finger lift only resets status.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.options.AudioEncoder;
import com.example.audiorecorder.record.options.AudioOutputFormat;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.dalmerel.common.util.UIUtils;
import com.orhanobut.logger.Logger;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChatRecordButtonV2 extends AppCompatTextView {
    /**
     * 声音按钮正常状态时的背景
     */
    public static int BACK_IDLE = R.mipmap.icon_chat_input_record;
    /**
     * 声音按钮正在录制时的背景
     */
    public static int BACK_RECORDING =
            R.mipmap.icon_chat_input_record_pressed;

    /**
     * [录音中 - 手指向上滑动可取消录音]
     */
    public static final int SLIDE_UP_TO_CANCEL = 0;
    /**
     * [手指已向上滑出按钮 - 松开手指 - 取消录音]
     */
    public static final int RELEASE_TO_CANCEL = 1;


    /**
     * Set by stopRecord when the press lasted under MIN_INTERVAL_TIME. It is also passed as the
     * cancel type, and it makes the completion callback return without reporting.
     */
    public static final int RECORD_TIME_SHORT=2;

    /**
     * Set once the ticker reaches MAX_INTERVAL_TIME. While it holds, ACTION_MOVE is ignored and
     * ACTION_UP only puts status back to SLIDE_UP_TO_CANCEL.
     */
    public static final int RECORD_TIME_OUT = 3;
    /**状态*/

    private  int status = SLIDE_UP_TO_CANCEL;

    /**
     * 最短录音时间，单位毫秒
     */
    private static final int MIN_INTERVAL_TIME = 1000;
    /**
     * 最长录音时间，单位秒
     */
    private static final int MAX_INTERVAL_TIME = 60;

    /**
     * Wall-clock milliseconds at ACTION_DOWN; stopRecord compares against it for the short-press
     * check.
     */
    private long startTime;

    /**
     * 录音结束,得到录音数据
     */
    private RecordEventListener recordEventListener;
    /**
     * Elapsed seconds as last set by the ticker. It is reset to 0 on every start and is also
     * reported on finger moves between ticks.
     */
    private int mCTime;
    private OnRecordCancelListener mCancelListener;
    /**
     * Subscription of the current ticker, captured in onSubscribe so that stopRecord and
     * cancelVoice can end it; each press replaces it.
     */
    Disposable disposable;

    /**
     * 录音监听接口
     */
    public interface RecordEventListener {
        /**
         * 正在录音
         *
         * @param currentTime 当前录音时间 单位秒
         * @param status      录音状态，取值范围[SLIDE_UP_TO_CANCEL,RELEASE_TO_CANCEL],录音时可以滑动
         */
        void onRecording(int currentTime, int status);

        /**
         * 录音开始
         */
        void onStartRecord();

        /**
         * @param data    录音文件路径
         * @param seconds 录音时长 单位秒
         */
        void onFinishedRecord(String data, int seconds);
    }


    /**
     * Receives RELEASE_TO_CANCEL from cancelVoice, or RECORD_TIME_SHORT from stopRecord or the
     * completion callback.
     */
    public interface OnRecordCancelListener {

        void onCancelRecord(int type);
    }


    public ChatRecordButtonV2(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Whatever attributes are passed, the button starts with the idle background.
     */
    private void init(Context context, AttributeSet attrs) {
        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AssistantVoiceText);
        ta.recycle();
        setBackgroundResource(BACK_IDLE);

    }

    public ChatRecordButtonV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ChatRecordButtonV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setRecordEventListener(RecordEventListener recordEventListener) {
        this.recordEventListener = recordEventListener;
    }

    /**
     * Resolves through Resources.getColor(int), which uses no theme.
     */
    public int getColor(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    /**
     * Shifts the canvas so that the left drawable, its padding and the text are centred as one
     * block. For example, with width 300, text 100, drawable 40 and padding 10, the body is 150
     * and the shift is 75. Without a left drawable nothing moves.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 左侧图标和文字整体居中绘制
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = 0;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.i("RecordButton", "down");
                startRecordNew();
                break;
            case MotionEvent.ACTION_UP:
                Logger.i("RecordButton", "up");

                // After a timeout the take has already been stopped or cancelled by the ticker, so
                // the lift only readies status for the next press.
                if (status==RECORD_TIME_OUT){
                    status= SLIDE_UP_TO_CANCEL;
                    break;
                }
                if (status == RELEASE_TO_CANCEL) {
                    Logger.i("RecordButton", "up-cancel");
                    cancelVoice();
                } else {
                    Logger.i("RecordButton", "finlish");
                    stopRecord();
                }
                break;
            // The gesture was taken away, for example by a parent. Status is set before
            // cancelVoice so that the completion callback stays silent.
            case MotionEvent.ACTION_CANCEL:
                Logger.i("RecordButton", "move");
                status = RELEASE_TO_CANCEL;
                cancelVoice();
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.i("RecordButton", "move");
                if (status==RECORD_TIME_OUT){
                    break;
                }
                // getY is relative to the view's top, so a negative value means the finger is
                // above the button. Moving back down restores SLIDE_UP_TO_CANCEL, and each move
                // reports the current status so the hint can switch.
                if (event.getY()< 0){
                    status = RELEASE_TO_CANCEL;
                    if (recordEventListener != null) {
                        recordEventListener.onRecording(mCTime, status);
                    }
                }else {
                    status = SLIDE_UP_TO_CANCEL;
                    if (recordEventListener != null) {
                        recordEventListener.onRecording(mCTime, status);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setOnCancelListener(OnRecordCancelListener listener) {
        mCancelListener = listener;
    }

    /**
     * Registered on the shared helper at every start, before startRecord is called.
     */
    private void initRecord() {
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean bean) {
                // A cancel or a short press was already reported when the recorder was stopped.
                if (status==RELEASE_TO_CANCEL || status==RECORD_TIME_SHORT){
                    return;
                }



                // Length is handled as milliseconds here. A take of 2000 or less is reported as
                // RECORD_TIME_SHORT, which also catches presses of 1000 to 2000 ms that pass
                // stopRecord's check.
                if (bean.getLength() <= 2000) {
                    ToolsUtil.showToast("录制时间过短");
                    mCancelListener.onCancelRecord(RECORD_TIME_SHORT);
                    return;
                }
                // Rounds to whole seconds: 2499 gives 2, 2500 gives 3, and 59600 gives 60.
                int max = Math.round(bean.getLength() * 1.0f / 1000);
                if (recordEventListener != null) {
                    recordEventListener.onFinishedRecord(bean.getPath(), max);
                }
            }
        });
    }

    private void startRecordNew() {
        // Order matters: status and startTime are reset for this take, and the completion listener
        // is set up before the recorder starts.
        status = SLIDE_UP_TO_CANCEL;
        startTime = System.currentTimeMillis();
        setBackgroundResource(BACK_RECORDING);
        initRecord();
        AudioRecorderOptions options = new AudioRecorderOptions();
        options.setMaxLength(300000);
        options.setEncoder(AudioEncoder.AMR_NB);
        options.setOutputFormat(AudioOutputFormat.AMR_NB);
        RecorderHelper.getmInstances().startRecord(getContext(), options);
        initView();
    }

    /**
     * Starts the ticker and then announces the start.
     */
    private void initView() {
        mCTime = 0;
        // The first tick comes after one second, so tick n (from 0) stands for n+1 seconds
        // elapsed.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mCTime = aLong.intValue() + 1;
                        if (recordEventListener != null) {
                            recordEventListener.onRecording(mCTime,status);
                        }

                        // The tick with value 59 is the 60th second. Stop or cancel dispose the
                        // ticker from inside onNext, so no further ticks follow, and status is set
                        // to timed out only afterwards.
                        if (aLong >= MAX_INTERVAL_TIME-1) {
                            //时间结束
                            if (status == RELEASE_TO_CANCEL) {
                                Logger.i("RecordButton", "up-cancel");
                                cancelVoice();
                            } else {
                                Logger.i("RecordButton", "finlish");
                                stopRecord();
                            }
                            status= RECORD_TIME_OUT;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        recordEventListener.onStartRecord();

    }


    //取消录音
    private void cancelVoice() {
        // Stops first, without the short-recording report that stopRecord makes.
        if (disposable!=null){
            disposable.dispose();
        }
        RecorderHelper.getmInstances().stopRecord(UIUtils.getContext());
        setBackgroundResource(BACK_IDLE);
        Toast.makeText(getContext(), "取消录音", Toast.LENGTH_SHORT).show();
        // The cancel type is RELEASE_TO_CANCEL whether the cancel came from a finger lift, from
        // ACTION_CANCEL or from a timeout while above the button.
        if (mCancelListener != null) {
            mCancelListener.onCancelRecord(RELEASE_TO_CANCEL);
        }
    }
    /**
     * Disposes the ticker before stopping so no further onRecording or timeout callbacks arrive.
     * cancelVoice stops the ticker and recorder the same way.
     */
    public void stopRecord() {
        if (disposable!=null){
            disposable.dispose();
        }
        RecorderHelper.getmInstances().stopRecord(UIUtils.getContext());
        setBackgroundResource(BACK_IDLE);
        // For example, a lift 700 ms after the press sets RECORD_TIME_SHORT, tells the cancel
        // listener and shows a toast. Because status is set, the completion callback adds nothing.
        if (System.currentTimeMillis() - startTime < MIN_INTERVAL_TIME) {
            status = RECORD_TIME_SHORT;
            if (mCancelListener != null) {
                mCancelListener.onCancelRecord(RECORD_TIME_SHORT);
            }
            Toast.makeText(getContext(), getContext().getString(R.string.chat_record_button_pleaseSayMore), Toast.LENGTH_SHORT).show();
        }
    }

}
