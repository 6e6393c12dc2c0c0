/*
 * Wraps a single MediaPlayer that plays an AudioBean by path, tracks a play status and reports
 * each status change to up to two listeners. If the path and tag match the loaded clip, start()
 * resumes or replays it; otherwise it stops the current clip and prepares the new one through
 * play(). play() sets status PREPARE, and the status becomes PLAYING once preparation completes.
 * While PLAYING, a handler reports progress every 200 ms. Errors stop the player and retry the
 * same clip up to three times with a cached-file URI before reporting ERROR.
 */
package com.example.audiorecorder.play;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.audiorecorder.model.AudioBean;
import com.yy.util.util.StorageUtils;
import com.yy.util.util.YYKit;

import java.io.File;

/**
 * 音频播放
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private final int TIME_MSG_WHAT = 100;
    private final float DEFAULT_VOLUME = 1.0f;
    private MediaPlayer mPlayer;
    private AudioBean mAudio;
    /**
     * Changed only through setStatus, so listeners see every transition.
     */
    private AudioPlayStatus nowStatus = AudioPlayStatus.IDEL;
    /**
     * Passed to YYKit.getProxyUrl; onError sets it true before a retry, and it goes back to false
     * when a different clip starts.
     */
    private boolean allowCachedFileUri = false;
    private float mVolume = DEFAULT_VOLUME;
    private boolean looping;
    private AudioProgressListener progressListener;
    private AudioPlayStatusListener audioPlayStatusListener;
    private AudioPlayStatusListenerV2 mAudioPlayStatusListenerV2;

    public AudioPlayer(){ }

    public void start(String path){
        start(new AudioBean(path,path));
    }
    /**
     * 播放音乐
     * @param audio 音频
     */
    public void start(final AudioBean audio) {
        if (TextUtils.isEmpty(audio.getPath())) {
            setError(AudioPlayError.PATH_ERROR,audio);
            return ;
        }
        //初始化播放器
        if(mPlayer == null)
            mPlayer = new MediaPlayer();
        // Two beans name the same clip when both path and tag match; the getters return "" for
        // null, so equals never sees null here.
        if (mAudio != null && audio.getPath().equals(mAudio.getPath()) && audio.getTag().equals(mAudio.getTag())) {
            if (nowStatus == AudioPlayStatus.PAUSE) {//暂停状态
                mPlayer.seekTo(mPlayer.getCurrentPosition());
                mPlayer.start();
                setStatus(AudioPlayStatus.PLAYING,mAudio);
                // Any pending tick is removed before a new one is scheduled, so only one 200 ms
                // progress chain runs after resuming.
                handler.removeMessages(TIME_MSG_WHAT);
                handler.sendEmptyMessageDelayed(TIME_MSG_WHAT, 200);
            } else if (nowStatus == AudioPlayStatus.STOPED) {//停止状态
                mPlayer.reset();
                play(mAudio);
            }
            //TODO 这里其他分支暂未处理
        } else {
            // stop is called only from PLAYING or PAUSE; in every case reset returns the player to
            // its idle state before setDataSource.
            if (nowStatus == AudioPlayStatus.PLAYING || nowStatus==AudioPlayStatus.PAUSE) {
                mPlayer.stop();
                mPlayer.reset();
            } else
                mPlayer.reset();
            if(mAudio!=null)
                setStatus(AudioPlayStatus.STOPED,mAudio);
            allowCachedFileUri = false;
            // A new clip gets a fresh retry budget; retries of the same clip go through the
            // matching branch above and keep the count.
            errorCount = 0;
            play(audio);
        }
    }

    /**
     * 播放出错
     * @param audio audioBean
     */
    public void setError(AudioPlayError status, AudioBean audio) {
        if (audioPlayStatusListener!=null)
            audioPlayStatusListener.onError(status,audio.getTag());
        if(mAudioPlayStatusListenerV2!=null)
            mAudioPlayStatusListenerV2.onError(status,audio);
    }

    private void setStatus(AudioPlayStatus nowStatus, AudioBean audio) {
        this.nowStatus = nowStatus;
        if (audioPlayStatusListener!=null)
            audioPlayStatusListener.audioPlayStatus(nowStatus,audio.getTag());
        if(mAudioPlayStatusListenerV2!=null)
            mAudioPlayStatusListenerV2.audioPlayStatus(nowStatus,audio);
    }

    /**
     * 通过代理地址准备并播放音频
     * @param audio 音频
     */
    private void play(final AudioBean audio) {
        try {
            // Volume and looping set earlier through setVolume or setLooping take effect here.
            mPlayer.setVolume(mVolume,mVolume);
            String path = audio.getPath();
            // 本地文件先复制到代理缓存文件
            if (!path.startsWith("http")) {
                File file = YYKit.getProxyCacheFile(path);
                if (!file.exists())
                    StorageUtils.copyFile(new File(path), file, false);
            }
            String encodeString = YYKit.getProxyUrl(path,allowCachedFileUri);
            mPlayer.setDataSource(YYKit.getApp(), Uri.parse(encodeString));
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setLooping(looping);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            //监听播放器准备完毕
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // stop() may have released and nulled the player before preparation finished;
                    // in that case nothing starts.
                    if (mPlayer==null)
                        return;
                    mPlayer.seekTo(0);
                    mPlayer.start();
                    setStatus(AudioPlayStatus.PLAYING,audio);
                    handler.sendEmptyMessageDelayed(TIME_MSG_WHAT, 200);
                }
            });
            //准备播放
            mPlayer.prepareAsync();
            // mAudio and PREPARE are set only after prepareAsync returns, so a failed setup leaves
            // the previously loaded clip in mAudio.
            mAudio = audio;
            setStatus(AudioPlayStatus.PREPARE,mAudio);
        } catch (Exception e) {
            e.printStackTrace();
           // On failure the player is released and nulled, and the next start() creates a fresh
           // one.
           mPlayer.release();
           mPlayer = null ;
           setError(AudioPlayError.ERROR, audio);
        }
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIME_MSG_WHAT) {
                // The chain ends as soon as the status leaves PLAYING, so pause and stop need not
                // remove messages.
                if(mPlayer == null ||progressListener == null || nowStatus!=AudioPlayStatus.PLAYING)
                    return;
                progressListener.progress(mPlayer.getCurrentPosition(), mPlayer.getDuration(), playProgress());
                handler.sendEmptyMessageDelayed(TIME_MSG_WHAT, 200);
            }
        }
    };

    /**
     * 获得当前播放进度
     *
     * @return 0~1
     */
    public float playProgress() {
        // Ratio of position to duration; for example, 30000 / 120000 ms gives 0.25.
        if(mPlayer!=null)
            return (float) mPlayer.getCurrentPosition() / mPlayer.getDuration();
        return 0;
    }

    public int getCurrentPostion() {
        if(mPlayer != null)
            return mPlayer.getCurrentPosition();
        return 0;
    }

    public int getDuration() {
        if(mPlayer != null)
            return mPlayer.getDuration();
        return 0;
    }

    public void pause(){
        if (mPlayer!=null)
            mPlayer.pause();
        // The status changes to PAUSE only when a player exists; the progress chain then ends on
        // its next tick.
        if(mAudio!=null && mPlayer!=null)
            setStatus(AudioPlayStatus.PAUSE,mAudio);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!mPlayer.isPlaying()) {
            stop();
        }
    }

    public void stop() {
        if (mPlayer != null) {
            // The player is released, not just stopped, so a later start() builds a new
            // MediaPlayer.
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if(mAudio!=null)
            setStatus(AudioPlayStatus.STOPED,mAudio);
    }

    private int errorCount = 0;

    /**
     * 播放出错有3次重试
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        // errorCount values 0, 1 and 2 each trigger a retry, so three retries run and the fourth
        // error reports ERROR. The retry runs 500 ms later, finds mAudio with status STOPED and
        // replays it with allowCachedFileUri still true.
        if (errorCount <= 2) {
            errorCount++;
            allowCachedFileUri = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    start(mAudio);
                }
            }, 500);
        } else {
            setError(AudioPlayError.ERROR, mAudio);
        }

        return false;
    }

    public void setVolume(float volume){
        this.mVolume = volume;
        // In other states only the field changes; play() applies the volume at the next
        // preparation.
        if (nowStatus == AudioPlayStatus.PLAYING || nowStatus == AudioPlayStatus.PAUSE ){
            if (mPlayer!=null)
                mPlayer.setVolume(mVolume,mVolume);
            System.out.println("volume: " + volume);
        }
    }

    public float getVolume() {
        return mVolume;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isPlaying() {
        if (mPlayer != null)
            return mPlayer.isPlaying();
        else
            return false;
    }

    public void setAudioPlayStatusListener(AudioPlayStatusListener audioPlayStatusListener) {
        this.audioPlayStatusListener = audioPlayStatusListener;
    }

    public void setAudioPlayStatusListenerV2(AudioPlayStatusListenerV2 mAudioPlayStatusListenerV2) {
        this.mAudioPlayStatusListenerV2 = mAudioPlayStatusListenerV2;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setProgressListener(AudioProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
