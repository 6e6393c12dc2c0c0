/*
 * Background service that records microphone audio at 16 kHz mono 16-bit and writes it to a .pcm
 * file and an .aac file with the same timestamp name. It reports progress through the
 * RecorderHelper singleton. Static helpers send start and stop intents, and onStartCommand runs
 * start() or stop() on the main thread. start() opens the recorder, launches a writer thread that
 * loops while isRecording and starts a one-second timer; stop() clears the flag, joins the writer,
 * releases the recorder and delivers the finished AudioBean. Timer ticks and writer failures are
 * posted to a main-looper handler, so their callbacks run there.
 */
package com.example.audiorecorder.record;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.options.AacEncode;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.yy.util.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 可复用的音频录制工具类,在{@link RecorderHelper}中使用
 */
public class RecorderService extends Service {
    private final String TAG = RecorderService.class.getSimpleName();
    /**
     * Static, so the recorder reference outlives a service instance; recycleRecorder releases and
     * nulls it.
     */
    private static AudioRecord mRecorder;
    private AudioBean audioBean;
    private static final int RECORDER_TIME = 1111;
    private static final int RECORDER_STOP = 1112;
    private static final int RECORDER_ERR = 1113;
    private int audioLength = 0;
    /**
     * Volatile because the writer thread polls it while the main thread clears it.
     */
    private volatile boolean isRecording = false;
    private static final String SERVICE_ACTION = "SERVICE_ACTION";
    private static final int ACTION_START = 1;
    private static final int ACTION_STOP = 2;
    public static int recordCount;

    private Timer timer;
    private int maxLength;
    private File pcmFile,aacFile;
    private Thread writeThread;


    public static void recycle(Context context){
        context.stopService(new Intent(context,RecorderService.class));
    }

    public static void startRecord(Context context, AudioRecorderOptions options) {
        if (context == null) {
            return;
        }
        // The toast and early return happen only when neither permission is granted; when options
        // is null, a default AudioRecorderOptions is used.
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                && PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(context, "请在手机设置中开启应用的录音和读写存储权限", Toast.LENGTH_SHORT).show();
            return;
        }
        if (options == null) {
            options = new AudioRecorderOptions();
        }
        Intent intent = new Intent(context, RecorderService.class);
        // The action extra tells onStartCommand whether to start or stop; the options travel as a
        // Serializable extra.
        intent.putExtra(SERVICE_ACTION, ACTION_START);
        intent.putExtra(AUDIO_OPTIONS, options);
        context.startService(intent);
    }

    public static void stopRecord(Context context) {
        Intent intent = new Intent(context, RecorderService.class);
        intent.putExtra(SERVICE_ACTION, ACTION_STOP);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A null intent, as on a sticky restart, is ignored, and a start request while already
            // recording is dropped.
            switch (intent.getIntExtra(SERVICE_ACTION, 0)) {
                case ACTION_START:
                    if (!isRecording)
                        start((AudioRecorderOptions) intent.getSerializableExtra(AUDIO_OPTIONS));
                    break;
                case ACTION_STOP:
                    stop();
                    break;
                default:
                    break;
            }
        }
        return START_STICKY;
    }

    private static final String AUDIO_OPTIONS = "AUDIO_OPTIONS";

    /**
     * Bound to the main looper, so timer-thread and writer-thread events reach RecorderHelper and
     * stop() on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RECORDER_TIME:
                    RecorderHelper.getmInstances().time(audioLength);
                    break;
                case RECORDER_STOP:
                    stop();
                    break;
                case RECORDER_ERR:
                    RecorderHelper.getmInstances().error(-2);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * A 640-byte read is 320 16-bit samples, which at 16000 Hz mono is 20 ms of audio.
     */
    int SAMPLE_RATE = 16000;
    int SAMPLES_PER_FRAME = 640;
    Map<Byte, Integer> map = new HashMap<>();

    private void start(final AudioRecorderOptions options) {
        try {
            maxLength = options.getMaxLength();
            //PCM编码写文件
            final String dirPath = options.getFilePath();
            if (!new File(dirPath).exists())
                new File(dirPath).mkdirs();
            // The millisecond timestamp names both files and the bean, so the .pcm and .aac of one
            // take share a base name.
            String fileName = System.currentTimeMillis()+"";
            pcmFile = new File(dirPath,fileName + ".pcm");
            aacFile = new File(dirPath,fileName + ".aac");
            audioBean = new AudioBean();
            audioBean.setName(fileName);
            audioBean.setPath(aacFile.getAbsolutePath());
            audioBean.setPcmPath(pcmFile.getAbsolutePath());
            mRecorder = initRecoder();
            // A recorder that failed to initialize is released and reported as error -2 before the
            // writer thread starts.
            if (mRecorder == null || mRecorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
                recycleRecorder();
                RecorderHelper.getmInstances().error(-2);
                return;
            }
            // isRecording must be true before the writer thread starts, or its loop would exit at
            // once.
            mRecorder.startRecording();
            isRecording = true;

            writeThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    write2File();
                }
            });
            writeThread.start();

            RecorderHelper.getmInstances().recordStatus(1);
            startTimer();
        } catch (RuntimeException e) {
            e.printStackTrace();
            recycleRecorder();

            AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Error codes: -1 when the audio mode is MODE_IN_CALL, -3 when the exception message
            // is "setAudioSource failed.", otherwise -2.
            boolean flag = am.getMode() == AudioManager.MODE_IN_CALL;
            if (flag)
                RecorderHelper.getmInstances().error(-1);
            else if ("setAudioSource failed.".equals(e.getMessage())) {
                Log.e(getClass().getSimpleName(), e.getMessage() + " 有可能是权限问题，试着先调用一下RecorderHelper的requestPermission()方法");
                RecorderHelper.getmInstances().error(-3);
            } else
                RecorderHelper.getmInstances().error(-2);
        }
    }

    private AudioRecord initRecoder() {
        // The buffer is the platform minimum for these settings; the writer reads 640 bytes at a
        // time.
        int buffSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffSize);
        return recorder;
    }

    private void write2File(){
        FileOutputStream fos = null;
        FileOutputStream aacOs = null;
        AacEncode aacEncode = null;
        try {
            final ByteBuffer buffer = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME);
            fos = new FileOutputStream(pcmFile);
            aacOs = new FileOutputStream(aacFile);
            aacEncode = new AacEncode();
            // Kept locally: onDestroy may null mRecorder while this loop runs, and a released
            // recorder only returns an error code.
            final AudioRecord recorder = mRecorder;

            while (isRecording) {
                buffer.clear();
                // Up to 640 bytes are read, and only the bytes actually read are copied out.
                int readBytes = recorder.read(buffer, SAMPLES_PER_FRAME);
                // A negative readBytes is an error code from read; it yields an empty array, and
                // the frame is skipped.
                byte[] bytes = new byte[Math.max(readBytes, 0)];
                buffer.get(bytes,0,bytes.length);
                if(readBytes > 0) {
                    // 放大采样数据
                    for (int i1 = 0; i1 + 1 < readBytes; i1 += 2) {
                        int sample = ((short) ((bytes[i1] & 0xff) | (bytes[i1 + 1] << 8))) * 2;
                        sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
                        bytes[i1] = (byte) sample;
                        bytes[i1 + 1] = (byte) (sample >> 8);
                    }

                    // Encoder failures are caught per frame, so a failing frame does not end the
                    // loop or the PCM write.
                    try {
                        byte[] ret = aacEncode.dstAudioFormatFromPCM(bytes);

                        int length = ret.length;
                        Log.d("ret的长度",String.valueOf(length));
                        if (length != 9) {
                            aacOs.write(ret, 0, length);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The PCM file receives each frame after amplification.
                    fos.write(bytes, 0, bytes.length);
                    buffer.position(readBytes);
                    buffer.flip();
                }
            }

            // The streams and the encoder are closed only after the loop ends, and stop() waits
            // for that through join.
            fos.flush();
            fos.close();

            aacOs.flush();
            aacOs.close();
            aacEncode.close();
        }catch (IOException e){
            e.printStackTrace();
            StorageUtils.closeQuietly(fos);
            StorageUtils.closeQuietly(aacOs);
            if (aacEncode != null) {
                try {
                    aacEncode.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // On a write failure the recorder is released, which also ends the loop, and error -2
            // is sent through the main-thread handler.
            recycleRecorder();
            handler.sendEmptyMessage(RECORDER_ERR);
        }
    }

    /**
     * Logs the map's entries ordered by value, highest first; counts 5, 9, 2 print as 9, 5, 2.
     */
    public void mapSort(Map<Byte,Integer> map){
        List<Map.Entry<Byte, Integer>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<Byte, Integer>>() {
            @Override
            public int compare(Map.Entry<Byte, Integer> o1, final Map.Entry<Byte, Integer> o) {
                return o.getValue() - o1.getValue();
            }
        });
        for(Map.Entry<Byte, Integer> m:list){
            Log.e("audioRecorder test:" , m
                    .getKey() + ":" + m.getValue());
        }
    }

    /**
     * isRecording is cleared first and the writer thread is awaited, so its loop exits and closes
     * its files. Then the
     * recorder is released and status 2 and the result are delivered. With no prior start, an
     * empty AudioBean is delivered.
     */
    private void stop() {
        isRecording = false;
        if (writeThread != null) {
            try {
                writeThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            writeThread = null;
        }
        recycleRecorder();
        RecorderHelper.getmInstances().recordStatus(2);
        if (audioBean != null) {
            audioBean.setLength(audioLength);
        } else {
            audioBean = new AudioBean();
        }
        // complete() also clears RecorderHelper's isRecording flag before notifying the listener.
        RecorderHelper.getmInstances().complete(audioBean);
    }

    private void startTimer() {
        // The first tick comes after one second; with maxLength 60000, the sixtieth tick reaches
        // it and posts RECORDER_STOP.
        audioLength = 0;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                audioLength = audioLength + 1000;
                handler.sendEmptyMessage(RECORDER_TIME);
                if (audioLength >= maxLength)
                    handler.sendEmptyMessage(RECORDER_STOP);
            }
        }, 1000, 1000);
    }

    private void recycleRecorder() {
        isRecording = false;
        // Any exception from stop() is logged, so release and the timer cancel still run.
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
        // Cancelling the timer ends the length count, so no further ticks are scheduled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached after RecorderHelper.recycle stops the service; it releases the recorder and
        // timer without delivering a result.
        recycleRecorder();
    }
}
