/*
 * Process-wide entry point for recording: callers start, stop or release RecorderService through
 * it. The service reports back through time, recordStatus, complete and error, which forward to
 * whichever listeners are set. It keeps its own isRecording flag, which is set when a start
 * request is sent and cleared on stop, completion, error or recycle.
 */
package com.example.audiorecorder.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.example.audiorecorder.R;
import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.example.audiorecorder.utils.PermissionsUtil;

public class RecorderHelper {

    private static RecorderHelper mInstances;
    private RecordStatusListener statusListener;
    private RecordTimeListener timeListener;
    private OnCompleteListener completeListener;

    /**
     * Lazy singleton with a second check inside the class lock, so concurrent first calls create
     * one instance.
     */
    public static RecorderHelper getmInstances(){
        if (mInstances == null) {
            synchronized (RecorderHelper.class) {
                if (mInstances == null) {
                    mInstances = new RecorderHelper();
                }
            }
        }
        return mInstances;
    }

    /**
     * 是否正在录音
     */
    private boolean isRecording;

    public boolean isRecording() {
        return isRecording;
    }

    public void startRecord(Context context,@Nullable AudioRecorderOptions options){
        RecorderService.startRecord(context, options);
        // The flag is set as soon as the start intent is sent; if the service later reports an
        // error, error() clears it.
        isRecording = true;
    }

    public void stopRecord(Context context){
        RecorderService.stopRecord(context);
        isRecording = false;
    }

    public void complete(AudioBean audioBean){
        isRecording = false;
        if (completeListener!=null)
            completeListener.onComplete(audioBean);
    }

    public void error(int errorCode){
        isRecording = false;
        if (statusListener!=null)
            statusListener.error(errorCode);
    }

    /**
     * The service passes 1 when capture starts and 2 when it stops.
     */
    public void recordStatus(int status){
        if (statusListener!=null)
            statusListener.recordStatus(status);
    }

    /**
     * The listeners are cleared, then stopService ends RecorderService, whose onDestroy releases
     * the recorder.
     */
    public void recycle(Context context){
        isRecording = false;
        completeListener = null;
        statusListener = null;
        timeListener = null;
        RecorderService.recycle(context);
    }

    /**
     * 录音时间
     * @param time 毫秒
     */
    public void time(int time){
        // Receives elapsed milliseconds, in steps of 1000, from the service timer.
        if (timeListener!=null)
            timeListener.time(time);
    }

    private RecorderHelper() {

    }


    /**
     * Asks PermissionsUtil to check the storage-write and record-audio permissions with the given
     * request code, and returns its result.
     */
    public boolean requestPermission(Activity context,int requestCode){
        // 录音需要两个权限：录音和写入录音文件
        boolean isPermission = PermissionsUtil.checkPermissions(context, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, requestCode,
                R.string.permission_record_message, true);
        return isPermission;
    }

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setStatusListener(RecordStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setTimeListener(RecordTimeListener timeListener) {
        this.timeListener = timeListener;
    }
}
