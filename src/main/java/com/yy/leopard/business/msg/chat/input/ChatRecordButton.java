/*
 * Press-to-talk button for chat voice messages. A press opens a centered indicator dialog, starts
 * an AMR_NB recording through the shared RecorderHelper, and starts a one-second timer that counts
 * up and shows the seconds left during the last ten. Dragging above the button's top edge marks
 * the take for cancel. Release, a gesture cancel or the 60-second timer ends the take through
 * stopRecord or cancelVoice; both dismiss the dialog, and the dismiss listener then disposes the
 * timer and stops the volume thread. Finished clips reach RecordEventListener from
 * RecorderHelper's completion callback, cancels and short takes reach OnRecordCancelListener with
 * a status code, and cancelNotified tells that callback to only delete a file already reported as
 * cancelled.
 */
package com.yy.leopard.business.msg.chat.input;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioEncoder;
import com.example.audiorecorder.record.options.AudioOutputFormat;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.dalmerel.common.util.UIUtils;
import com.orhanobut.logger.Logger;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.FileUtils;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.util.util.DateTimeUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 录音 按钮
 */
public class ChatRecordButton extends AppCompatTextView {
    /**
     * Created once by initRecordDialog and reused for every press; its dismissal runs onDismiss,
     * which stops the timer and the volume thread.
     */
    private Dialog recordIndicator;
    private View view;
    private ImageView imageView;
    private TextView textView;
    /**
     * Wall-clock milliseconds of the last ACTION_DOWN; stopRecord and finishRecord subtract it
     * from the current time to get the take's length, and startRecord uses it in the cache file
     * name.
     */
    private long startTime;
    private TextView recordTime;
    private Activity activity;
    /**
     * 录音回调
     */
    private RecordEventListener recordEventListener;
    /**
     * 录音 存储 路径
     */
    private String outputPath = null;
    /**
     * Longest take in seconds: the timer ends the take on its 60th tick, and startRecordNew passes
     * 60 * 1000 ms as the helper's max length.
     */
    private static final int MAX_INTERVAL_TIME = 60;
    /**
     * Shortest take in milliseconds, unlike MAX_INTERVAL_TIME which is in seconds; a release
     * before this is reported as RECORD_TIME_SHORT.
     */
    private static final int MIN_INTERVAL_TIME = 1000;
    // 正常录制的状态
    public static final int SLIDE_UP_TO_CANCEL = 0;
    // 取消录制的状态
    public static final int RELEASE_TO_CANCEL = 1;
    /**
     * Also passed to OnRecordCancelListener when a take ends below the minimum length.
     */
    public static final int RECORD_TIME_SHORT = 2;
    /**
     * Set by the timer after it has ended a take, so the following ACTION_UP and ACTION_MOVE are
     * ignored.
     */
    public static final int RECORD_TIME_OUT = 3;
    /**
     * One of the four codes above; ACTION_DOWN resets it to SLIDE_UP_TO_CANCEL, ACTION_MOVE
     * toggles it by finger position, and the release, the timer and the completion callback branch
     * on it.
     */
    private int status;
    /**
     * Only built in startRecording; the decibel thread polls its amplitude and quits once this
     * field is null.
     */
    private MediaRecorder recorder;
    private ObtainDecibelThread thread;
    /**
     * Receives volume levels 0 to 5 from the decibel thread and swaps the indicator icon on its
     * own thread.
     */
    private Handler volumeHandler;
    // 录音时显示的音量图片
    private static int[] recordImageIds = {R.mipmap.lcim_record_icon_voice0,
            R.mipmap.lcim_record_icon_voice1, R.mipmap.lcim_record_icon_voice2,
            R.mipmap.lcim_record_icon_voice3, R.mipmap.lcim_record_icon_voice4,
            R.mipmap.lcim_record_icon_voice5};

    // 是否为助手录音
    private boolean isAssistant;
    // BACK 空闲与 正在录音时 的布局样式
    public static int BACK_IDLE = R.drawable.shape_input_voice_bg, BACK_RECORDING = R.drawable.shape_input_voice_bg_pressed;

    /**
     * 剩余时间显示
     */
    private TextView tvSurplusTime;
    /**
     * Subscription of the current one-second timer, stored in onSubscribe so stopRecording can
     * dispose it; each press replaces it with a new one.
     */
    Disposable disposable;
    // 当前按钮自身的背景样式
    private int backIdle, backRecording;
    // 本次录音是否已通知过取消
    private volatile boolean cancelNotified;

    public ChatRecordButton(Context context) {
        super(context);
        init(context, null);
    }

    public ChatRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads index 0 of the AssistantVoiceText attributes, false when absent, to pick the assistant
     * or normal backgrounds, and creates the volume Handler on the constructing thread's Looper,
     * so the view must be built on a thread that has one, normally the main thread.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AssistantVoiceText);
        isAssistant = typedArray.getBoolean(0, false);
        typedArray.recycle();
        volumeHandler = new ShowVolumeHandler();
        if (isAssistant) {
            // BACK_IDLE and BACK_RECORDING are static and hold the values of the button initialized
            // most recently; each instance keeps its own copy in backIdle and backRecording.
            ChatRecordButton.BACK_IDLE = R.mipmap.icon_assistant_btn_bg;
            ChatRecordButton.BACK_RECORDING = R.mipmap.icon_assistant_btn_bg_pressed;
        } else {
            ChatRecordButton.BACK_RECORDING = R.drawable.shape_input_voice_bg_pressed;
            ChatRecordButton.BACK_IDLE = R.drawable.shape_input_voice_bg;
        }
        backIdle = BACK_IDLE;
        backRecording = BACK_RECORDING;
        setBackgroundResource(backIdle);

    }

    /**
     * 设置 语音文件存储的路径
     */
    public void setSavePath(String path) {
        // startRecord overwrites this with a new cache file on every press, so a path set here
        // holds only until the next ACTION_DOWN.
        outputPath = path;
    }

    /**
     * 设置事件监听事件
     */
    public void setRecordEventListener(RecordEventListener recordEventListener) {
        this.recordEventListener = recordEventListener;
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Order matters: the dialog's views must exist before startRecordNew, whose initView
        // writes the timer text into recordTime.
        initRecordDialog();
        // 每次按下时重置录制状态
        status = SLIDE_UP_TO_CANCEL;
        cancelNotified = false;
        startTime = System.currentTimeMillis();
        // Naming the file by the press time gives each take its own file; removeFile deletes this
        // path on short or cancelled takes.
        File file = new File(FileUtils.getCacheDir(), "record_" + startTime + ".aac");
        outputPath = file.getAbsolutePath();

        // 设置背景
        setBackgroundResource(backRecording);
        // 开始录音
        startRecordNew();
        recordIndicator.show();
    }

    private void initRecordDialog() {
        // The dialog is built and inflated only on the first press; later calls just reset its
        // views.
        if (recordIndicator == null) {
            recordIndicator = new Dialog(getContext(), R.style.lcim_record_dialog_style);
            view = inflate(getContext(), R.layout.chat_record_layout, null);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            textView = (TextView) view.findViewById(R.id.textView);
            recordTime = (TextView) view.findViewById(R.id.textview_record_time);
            tvSurplusTime = (TextView) view.findViewById(R.id.tv_surplus_time);
            // The two ints are the window type and flags; as the content's layout params only the
            // width and height count, and those stay MATCH_PARENT.
            recordIndicator.setContentView(view, new WindowManager.LayoutParams(-2, -2));
            recordIndicator.setOnDismissListener(onDismiss);
            //处理dialog 位置
            WindowManager.LayoutParams params =
                    recordIndicator.getWindow().getAttributes();
            // Centers the dialog window; the attributes object is edited in place.
            params.gravity = Gravity.CENTER;
        }
        // Undoes the countdown mode a previous take may have left: the volume icon and elapsed
        // time come back and the seconds-left text is hidden.
        imageView.setVisibility(VISIBLE);
        recordTime.setVisibility(VISIBLE);
        tvSurplusTime.setVisibility(GONE);
    }

    // 开始录音 使用aac格式
    private void startRecording() {
        // Records AAC through a MediaRecorder and runs the same timer as initView, but ends takes
        // through cancelRecord and finishRecord rather than through RecorderHelper; any failure
        // during setup or start is only printed.
        try {
            if (recorder == null) {
                recorder = new MediaRecorder();

                // The MediaRecorder setters must run in this order, source before format before
                // encoder, with prepare before start; here they give 16 kHz mono AAC in an ADTS
                // stream written to outputPath.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS); // aac
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioSamplingRate(16000);
                recorder.setAudioChannels(1);
                recorder.setOutputFile(outputPath);
                recorder.prepare();
            } else {
                recorder.reset();
                recorder.setOutputFile(outputPath);
            }
            recorder.start();
            thread = new ObtainDecibelThread();
            Observable<Long> observable = Observable.interval(1, 1, TimeUnit.SECONDS);

            recordTime.setText(DateTimeUtils.secToTime(0));
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            String formatTime = DateTimeUtils.secToTime(aLong.intValue() + 1);
                            recordTime.setText(formatTime);
                            // The tick handling matches initView below: tick 59 ends the take, and
                            // ticks 50 to 58 show the countdown.
                            if (aLong >= (MAX_INTERVAL_TIME - 1)) {
                                if (status == RELEASE_TO_CANCEL) {
                                    cancelRecord();
                                    Logger.i("RecordButton", "up-cancel");
                                } else {
                                    Logger.i("RecordButton", "finlish");
                                    finishRecord();
                                }
                                status = RECORD_TIME_OUT;
                            } else if (MAX_INTERVAL_TIME - 1 - aLong < 10) {
                                recordTime.setVisibility(GONE);
                                imageView.setVisibility(GONE);
                                tvSurplusTime.setVisibility(VISIBLE);
                                tvSurplusTime.setText((MAX_INTERVAL_TIME - 1 - aLong) + "");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            // The volume thread starts after recorder.start, so its first getMaxAmplitude call
            // reads a running recorder.
            thread.start();
            recordEventListener.onStartRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 结束录音
    private void stopRecording() {
        // Disposing stops the timer ticks; only the subscription from the latest press is held
        // here.
        if (disposable!=null){
            disposable.dispose();
        }
        if (thread != null) {
            // exit only clears the flag; the thread leaves its loop after its current 200 ms
            // sleep.
            thread.exit();
            thread = null;
        }
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws if no audio data arrived yet, as when it is stopped
                // right after start; the throw is ignored, and release in the finally still frees
                // the recorder, whose null field also ends the decibel thread.
                recorder.stop();
            } catch (Exception e) {
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }

    // 取消录音
    private void cancelRecord() {
        // Stops first and then dismisses; onDismiss calls stopRecording again, and that second
        // call finds the timer disposed and the thread and recorder null.
        stopRecording();
        setBackgroundResource(backIdle);
        recordIndicator.dismiss();
        Toast.makeText(getContext(), "取消录音", Toast.LENGTH_SHORT).show();
        if (mCancelListener != null) {
            mCancelListener.onCancelRecord(RELEASE_TO_CANCEL);
        }
        // Deletes the partial file at outputPath so a cancelled take leaves nothing in the cache.
        removeFile();
    }

    private void removeFile() {
        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Same as removeFile, but for the path handed over by the completion callback instead of
     * outputPath.
     */
    private void removeRecordedFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    // 结束录音、成功录制
    private void finishRecord() {
        // Three outcomes: a take under MIN_INTERVAL_TIME is reported as RECORD_TIME_SHORT and
        // deleted; a file under 1000 bytes is deleted with no report; otherwise the path and the
        // length in whole seconds go to onFinishedRecord.
        stopRecording();
        File file = new File(outputPath);
        Logger.e("RecordButton-length", file.length() + "");
        setBackgroundResource(backIdle);
        long intervalTime = System.currentTimeMillis() - startTime;
        if (intervalTime < MIN_INTERVAL_TIME) {
            textView.setTextColor(Color.WHITE);
            textView.setText("录音时间需要超过1s");
            if (mCancelListener != null) {
                mCancelListener.onCancelRecord(RECORD_TIME_SHORT);
            }
            Toast.makeText(getContext(), getContext().getString(R.string.chat_record_button_pleaseSayMore), Toast.LENGTH_SHORT).show();
            removeFile();
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recordIndicator.dismiss();
                }
            }, 1000);
        } else {
            if (file.length() < 1000) {
                removeFile();
                recordIndicator.dismiss();
            } else {
                recordIndicator.dismiss();
                // Rounds to the nearest second: 2499 ms gives 2, and 2500 ms gives 3.
                int recordTime = Math.round(intervalTime * 1.0f / 1000);
                if (recordEventListener != null) {
                    recordEventListener.onFinishedRecord(outputPath, recordTime);
                }
            }
        }

    }

    // 根据录制时移动的手势改变 recordIndecator 的样式
    private void setTextViewByStatus() {
        // RECORD_TIME_OUT matches neither branch, so the text stays as it was once the timer has
        // ended the take.
        if (status == RELEASE_TO_CANCEL) {
            textView.setTextColor(getColor(R.color.lcim_commom_read));
            textView.setText(R.string.chat_record_button_releaseToCancel);
        } else if (status == SLIDE_UP_TO_CANCEL) {
            textView.setTextColor(Color.WHITE);
            textView.setText(R.string.chat_record_button_slideUpToCancel);
        }
    }

    public int getColor(int id) {
        return getContext().getResources().getColor(id);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public interface RecordEventListener {
        void onStartRecord();

        void onRecording();

        void onFinishedRecord(String audioPath, int recordTime);
    }

    private OnRecordCancelListener mCancelListener;

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 0 of getCompoundDrawables is the left drawable.
        Drawable[] compoundDrawables = getCompoundDrawables();
        //get the left drawable
        Drawable leftDrawable = compoundDrawables != null ? compoundDrawables[0] : null;

        if (leftDrawable != null) {
            //get the text size centered in the canvas on the x axis
            float textSize = getPaint().measureText(getText().toString());

            //get the width of the drawable
            float leftDraWidth = leftDrawable.getIntrinsicWidth();

            //get the padding (text and drawable padding)
            float leftDrawPadding = getCompoundDrawablePadding();
            float padding = leftDraWidth + leftDrawPadding + textSize;
            // Shifts the canvas right by half the free width, so the left drawable, its padding
            // and the text sit centered as one block. Example: width 300, drawable 40, padding 10
            // and text 100 give a block of 150 and a shift of 75.
            canvas.translate((getWidth() - padding) / 2, 0);

        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.i("RecordButton", "down");
                // Each press starts a new take; startRecord resets status and cancelNotified.
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                Logger.i("RecordButton", "up");
                // After the timer has ended the take, the release has nothing left to stop.
                if (status == RECORD_TIME_OUT) {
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
            case MotionEvent.ACTION_MOVE:
                Logger.i("RecordButton", "move");
                if (status != RECORD_TIME_OUT) {
                    // getY is relative to this view, so a negative value means the finger is above
                    // the button's top edge.
                    if (event.getY() < 0) {
                        status = RELEASE_TO_CANCEL;
                    } else {
                        status = SLIDE_UP_TO_CANCEL;
                    }
                }
                setTextViewByStatus();
                break;
            case MotionEvent.ACTION_CANCEL:
                Logger.i("RecordButton", "move");
                // A cancelled gesture, such as one a parent view takes over, is handled like a
                // slide-up cancel.
                cancelVoice();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the gesture's MOVE and UP events coming to this
        // view; super.onTouchEvent is never called, so normal click handling does not run here.
        return true;
    }

    public void setOnCancelListener(OnRecordCancelListener listener) {
        mCancelListener = listener;
    }

    public interface OnRecordCancelListener {

        /**
         * statusCode is RELEASE_TO_CANCEL or RECORD_TIME_SHORT.
         */
        void onCancelRecord(int statusCode);
    }

    private void initRecord() {

        // Re-registers the listeners on the shared RecorderHelper instance on every press,
        // replacing whatever was set before; only the completion listener does any work.
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int time) {

            }
        });
        RecorderHelper.getmInstances().setStatusListener(new RecordStatusListener() {
            @Override
            public void error(int errorCode) {

            }

            @Override
            public void recordStatus(int status) {

            }
        });
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean audioBean) {
                // 已通知过取消的录音只删除文件
                if (cancelNotified) {
                    removeRecordedFile(audioBean.getPath());
                    return;
                }
                //处理按钮，上滑取消
                if (status == RELEASE_TO_CANCEL) {
                    // setOnCancelListener must be called before recording, because these calls
                    // have no null check.
                    mCancelListener.onCancelRecord(RELEASE_TO_CANCEL);
                } else {
                    // Lengths are treated as milliseconds, since they are divided by 1000 for
                    // seconds. Clips of 2000 or less count as too short here, a stricter bound
                    // than the 1000 ms press check in stopRecord, so a 1500 ms press passes
                    // stopRecord and is rejected here.
                    if (audioBean.getLength() <= 2000) {
                        ToolsUtil.showToast("录制时间过短");
                        mCancelListener.onCancelRecord(RECORD_TIME_SHORT);
                    } else {
                        // Example: a length of 2600 gives round(2.6) = 3 seconds.
                        int recordTime = Math.round(audioBean.getLength() * 1.0F / 1000);
                        if (recordEventListener != null) {
                            recordEventListener.onFinishedRecord( audioBean.getPath(), recordTime);
                        }
                    }
                }

            }
        });

    }

    /**
     * 开始录音
     */
    private void startRecordNew() {
        // The listeners are set before startRecord so that a completion from this take reaches
        // them.
        initRecord();
        AudioRecorderOptions options = new AudioRecorderOptions();
        // 60 * 1000 = 60000, the same limit the timer enforces at its 60th tick.
        options.setMaxLength(MAX_INTERVAL_TIME * 1000);
        options.setEncoder(AudioEncoder.AMR_NB);
        options.setOutputFormat(AudioOutputFormat.AMR_NB);
        RecorderHelper.getmInstances().startRecord(getContext(), options);
        // 开始计时与音量检测
        initView();
    }

    private void initView() {
        // The volume thread polls the recorder field and stops at its first check whenever that
        // field is null.
        thread = new ObtainDecibelThread();
        Observable<Long> observable = Observable.interval(1, 1, TimeUnit.SECONDS);

        recordTime.setText(DateTimeUtils.secToTime(0));
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // interval emits 0 after the first second, so tick n shows n + 1 seconds:
                        // tick 0 shows 1 s, and tick 59 shows 60 s.
                        String formatTime = DateTimeUtils.secToTime(aLong.intValue() + 1);
                        recordTime.setText(formatTime);
                        // Tick 59, the 60th second, ends the take: as a cancel if the finger is
                        // above the button, otherwise through stopRecord as a normal finish.
                        if (aLong >= (MAX_INTERVAL_TIME - 1)) {
                            if (status == RELEASE_TO_CANCEL) {
                                Logger.i("RecordButton", "up-cancel");
                                cancelVoice();
                            } else {
                                Logger.i("RecordButton", "finlish");
                                stopRecord();
                            }
                            // Once the timer has ended the clip, ACTION_UP is ignored and
                            // ACTION_MOVE no longer changes status until the next press resets it.
                            status = RECORD_TIME_OUT;
                        } else if (MAX_INTERVAL_TIME - 1 - aLong < 10) {
                            // Since 59 - tick is below 10, ticks 50 to 58 switch the dialog to a
                            // countdown showing 9 down to 1.
                            recordTime.setVisibility(GONE);
                            imageView.setVisibility(GONE);
                            tvSurplusTime.setVisibility(VISIBLE);
                            tvSurplusTime.setText((MAX_INTERVAL_TIME - 1 - aLong) + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        thread.start();
        // Called without a null check, so a RecordEventListener must be set before the first
        // press.
        recordEventListener.onStartRecord();
    }

    /**
     * 取消录音
     */
    private void cancelVoice() {
        // Set before stopping, so the completion callback, if it fires, only deletes the file
        // instead of reporting it.
        cancelNotified = true;
        // Stops the recorder without the short-recording report that stopRecord makes.
        RecorderHelper.getmInstances().stopRecord(UIUtils.getContext());
        setBackgroundResource(backIdle);
        // Dismissal runs onDismiss, which disposes the timer and stops the volume thread.
        recordIndicator.dismiss();
        Toast.makeText(getContext(), "取消录音", Toast.LENGTH_SHORT).show();
        if (mCancelListener != null) {
            mCancelListener.onCancelRecord(RELEASE_TO_CANCEL);
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // A press shorter than MIN_INTERVAL_TIME is reported here. For a longer clip only the
        // dialog is closed here; onFinishedRecord is only called from the completion listener set
        // in initRecord.
        long intervalTime = System.currentTimeMillis() - startTime;
        // Example: a release 800 ms after the press takes the short branch below, while at 1500 ms
        // only the dialog is dismissed.
        if (intervalTime < MIN_INTERVAL_TIME) {
            // Set before RecorderHelper.stopRecord, so a completion fired by that call already
            // sees the flag and only deletes the file.
            cancelNotified = true;
        }
        RecorderHelper.getmInstances().stopRecord(UIUtils.getContext());
        setBackgroundResource(backIdle);
        if (intervalTime < MIN_INTERVAL_TIME) {
            textView.setTextColor(Color.WHITE);
            textView.setText("录音时间需要超过1s");
            if (mCancelListener != null) {
                mCancelListener.onCancelRecord(RECORD_TIME_SHORT);
            }
            Toast.makeText(getContext(), getContext().getString(R.string.chat_record_button_pleaseSayMore), Toast.LENGTH_SHORT).show();
            removeFile();
            // Delaying the dismissal by 1000 ms keeps the message readable; the timer keeps
            // ticking until then, since on this path only onDismiss disposes it.
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recordIndicator.dismiss();
                }
            }, 1000);
        } else {
            recordIndicator.dismiss();
        }

    }

    /**
     * Runs on the Looper of the thread that built the button; msg.what is the 0-to-5 level sent by
     * ObtainDecibelThread, an index into the six icons.
     */
    class ShowVolumeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            imageView.setImageResource(recordImageIds[msg.what]);
        }
    }

    /**
     * 用于获取麦克风音量的线程。
     *
     */
    private class ObtainDecibelThread extends Thread {
        /**
         * volatile, so a call to exit from the main thread is seen by this loop.
         */
        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            // Polls about every 200 ms; the flag and the recorder are checked again after the
            // sleep, because exit or stopRecording may have run during it.
            while (running) {
                try {
                    sleep(200);
                    if (recorder == null || running != true) {
                        break;
                    }
                    int volume = recorder.getMaxAmplitude(); // 获取声压，声压越大，音量越高，但不是分贝。
                    // A zero amplitude, as on the first call after start, sends nothing and leaves
                    // the icon as it is.
                    if (volume != 0) {
                        /*
                         * getMaxAmplitude()返回的是录音时的最大振幅，不是分贝。
                         * 所以这里要进行自己换算。
                         */
                        volume = (int) (10 * Math.log(volume) / Math.log(10)) - 18; // 分贝值
                        // Example: amplitude 1000 gives 10 * 3 - 18 = 12 and 12 / 5 = 2, so icon
                        // voice2; the largest amplitude, 32767, gives 45 - 18 = 27 and 27 / 5 = 5.
                        volume /= 5; // 将值限定在0到5之间，5会显示音量指示图标中的最大值
                        if (volume < 0) {
                            volume = 0;
                        }
                        if (volume > 5) {
                            volume = 5;
                        }
                        volumeHandler.sendEmptyMessage(volume);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // onRecording fires on this background thread on each pass, whether or not a level
                // was sent, so listeners must not touch views directly.
                if (recordEventListener != null) {
                    recordEventListener.onRecording();
                }
            }
        }
    }


    /**
     * Any dismissal of the dialog, by the code or by the user, disposes the timer, stops the
     * volume thread and releases any MediaRecorder.
     */
    private DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            stopRecording();
        }
    };
}
