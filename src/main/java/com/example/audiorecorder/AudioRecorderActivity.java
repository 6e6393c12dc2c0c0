/*
 * Records audio with the options from the launching intent, lists the recordings found under the
 * options' file path, plays them back and returns the latest recording to the caller. Recording
 * goes through the instance returned by RecorderHelper.getmInstances, whose complete, status and
 * time listeners are registered in onCreate. A finished recording is added to the top of the list
 * and becomes the current audio. Playback uses one lazily built AudioPlayer whose callbacks
 * relabel the play button and the list rows. The play and record buttons choose their action by
 * comparing their text with string resources, so their labels act as state.
 */
package com.example.audiorecorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.example.audiorecorder.utils.FileUtil;
import com.example.audiorecorder.utils.PermissionsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AudioRecorderActivity extends Activity implements View.OnClickListener {

    private AudioRecorderOptions options;

    private List<AudioBean> mData;
    private RecyclerView audioList;
    private AudioAdapter mAdapter;

    private TextView tvTime;
    private ProgressBar progressBar;

    private Button start;
    private Button stop;
    private Button record;

    /**
     * The what code of the timer-update message; its arg1 carries the time value.
     */
    private final int TIME = 100;

    private final int PERMISSION_CODE = 200;

    private AudioPlayer audioPlayer;

    private SimpleDateFormat dateFormat;
    private Date date;

    /**
     * Recorder and player callbacks send time updates through setTime, and a main-looper handler
     * makes tvTime change on the UI thread whichever thread sent them.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIME) {
                tvTime.setText(formatTime(msg.arg1));
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The latest finished recording, set only by the recorder's complete listener, so tapping a
     * list row plays that row without changing it. The play button replays it and the complete
     * button returns it; it stays null until a recording finishes.
     */
    private AudioBean currentAudio;

    public AudioRecorderActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_recorder);

        // The permission request completes later, so setup goes on at once; a denial closes the
        // screen in onRequestPermissionsResult.
        requestPermission();

        // Read before initData, which lists files from the options' path, and kept for
        // startRecord.
        options = (AudioRecorderOptions) getIntent().getSerializableExtra(AudioRecorder.AUDIO_OPTIONS);

        initView();
        initData();
        initRecorder();
    }

    private void initView() {
        audioList = (RecyclerView) findViewById(R.id.audio_list);

        tvTime = (TextView) findViewById(R.id.tv_time);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        start = (Button) findViewById(R.id.start);
        stop = (Button) findViewById(R.id.stop);
        record = (Button) findViewById(R.id.record);
        findViewById(R.id.complete).setOnClickListener(this);

        start.setOnClickListener(this);
        stop.setOnClickListener(this);
        record.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        audioList.setLayoutManager(manager);
    }

    private void initData() {
        mData = new ArrayList<>();
        // The list object is shared with the adapter, so later insertions show after a notify.
        mData.addAll(FileUtil.refreshFileList(options.getFilePath()));

        mAdapter = new AudioAdapter(this, mData, new AudioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AudioBean audioBean, int position) {
                playAudio(audioBean.getPath());
            }
        });
        audioList.setAdapter(mAdapter);
    }

    private void initRecorder() {
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean audioBean) {
                currentAudio = audioBean;

                // Newest recording goes first; the full notify rebinds every row, and each bind
                // replays the last playback status.
                mData.add(0, audioBean);
                mAdapter.notifyDataSetChanged();
            }
        });
        RecorderHelper.getmInstances().setStatusListener(new RecordStatusListener() {
            @Override
            public void recordStatus(int status) {
                // Status 1 switches the record button to its stop label and 2 back to its start
                // label, while other values leave it unchanged; onClick reads this text to decide
                // whether a tap starts or stops recording.
                if (status == 1) {
                    record.setText(R.string.record_stop);
                } else if (status == 2) {
                    record.setText(R.string.record_start);
                }
            }

            // On a recording error the record button returns to its start label, so the next tap
            // starts a new recording.
            @Override
            public void error(int type) {
                // 录音失败
                record.setText(R.string.record_start);
                Toast.makeText(AudioRecorderActivity.this, "录音失败", Toast.LENGTH_LONG).show();
            }
        });
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int time) {
                setTime(time);
            }
        });
    }

    private void playAudio(String path) {
        // The player and both its listeners are built once, on first use, and reused for every
        // later path.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
            audioPlayer.setAudioPlayStatusListener(new AudioPlayStatusListener() {
                @Override
                public void audioPlayStatus(AudioPlayStatus audioPlayStatus, String path) {
                    // STOPED and PAUSE both show the play label, so the next play-button tap calls
                    // playAudio again; PLAYING shows the pause label, so the next tap pauses.
                    if (audioPlayStatus == AudioPlayStatus.STOPED || audioPlayStatus == AudioPlayStatus.PAUSE) {
                        start.setText(R.string.play_start);
                    } else if (audioPlayStatus == AudioPlayStatus.PLAYING) {
                        start.setText(R.string.play_pause);
                    }

                    // Also relabels the list row whose tag matches the reported path.
                    mAdapter.statusChange(audioPlayStatus, path);
                }

                @Override
                public void onError(AudioPlayError audioPlayError, String path) {
                    Toast.makeText(AudioRecorderActivity.this, "播放异常", Toast.LENGTH_LONG).show();
                    start.setText(getResources().getString(R.string.play_start));
                }
            });
            audioPlayer.setProgressListener(new AudioProgressListener() {
                @Override
                public void progress(int now, int total, float percentage) {
                    // now serves both as the shown time and as the bar position, with total as the
                    // bar maximum; now 30000 of total 60000 fills half the bar and shows "00:30",
                    // because formatTime reads the value as milliseconds.
                    setTime(now);
                    progressBar.setMax(total);
                    progressBar.setProgress(now);
                }
            });
        }
        // An empty path still builds the player but plays nothing.
        if (!TextUtils.isEmpty(path)) {
            audioPlayer.start(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mAdapter != null) {
            mAdapter.recycle();
        }
        // The player exists only once something has been played on this screen.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        RecorderHelper.getmInstances().recycle(this);
    }

    // 权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // Only the first entry of the helper's result is checked; when it is false the screen
            // finishes.
            boolean[] results = PermissionsUtil.onRequestPermissionsResult(this, permissions, grantResults, true, R.string.permission_nerver_ask_cancel);
            if (!results[0]) {
                // 用户拒绝了写存储或录音权限，照成无法录音，直接关闭录音页面
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 格式化时间
    private String formatTime(long time) {
        // The formatter and Date are created on the first call and reused, with only the Date's
        // time updated afterwards. UTC keeps the value read as a plain duration in milliseconds:
        // 75000 gives "01:15". Only minutes and seconds are shown, so 3675000 also gives "01:15".
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = new Date(time);
        }
        date.setTime(time);
        return dateFormat.format(date);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
            // 播放或暂停录音
            if (start.getText().toString().equals(getResources().getString(R.string.play_start))) {
                if (currentAudio != null) {
                    playAudio(currentAudio.getPath());
                }
            } else {
                if (audioPlayer != null) {
                    audioPlayer.pause();
                }
            }
        } else if (v.getId() == R.id.stop) {
            // 停止播放
            if (audioPlayer != null) {
                // The display is reset before playback stops.
                setTime(0);
                progressBar.setProgress(0);
                audioPlayer.stop();
            }
        } else if (v.getId() == R.id.record) {
            // 录音或停止录音
            if (record.getText().toString().equals(getResources().getString(R.string.record_start))) {
                // Ongoing playback is stopped so that it does not run while recording.
                if (audioPlayer != null && audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                }
                setTime(0);
                progressBar.setProgress(0);
                startRecord();
            } else {
                stopRecord();
            }
        } else if (v.getId() == R.id.complete) {
            // 选择完成，将录音文件返回调用者
            Intent intent = new Intent();
            // currentAudio is null when nothing was recorded on this screen, yet the result is
            // still RESULT_OK.
            intent.putExtra(AudioRecorder.AUDIO_RESULT, currentAudio);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void requestPermission(){
        // 写存储权限和录音权限
        PermissionsUtil.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, PERMISSION_CODE, R.string.permission_record_message, true);
    }

    private void setTime(int time) {
        // The time travels as arg1 of a TIME message and is formatted in handleMessage on the main
        // thread.
        handler.sendMessage(handler.obtainMessage(TIME, time, 0));
    }

    private void startRecord() {
        RecorderHelper.getmInstances().startRecord(this, options);
    }

    private void stopRecord() {
        RecorderHelper.getmInstances().stopRecord(this);
    }
}
