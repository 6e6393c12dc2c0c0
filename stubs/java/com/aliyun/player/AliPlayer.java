// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayer (not served by any registry):
// the called members only, handing the real work on to android.media.MediaPlayer and reporting
// back through the Aliyun listeners (state codes as in IPlayer, info events, errors).
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer {

    private static final String TAG = "AliPlayer";
    /** How often CurrentPosition info is sent while playing. */
    private static final long POSITION_INTERVAL = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig;
    private UrlSource source;
    private Surface surface;
    private int state = IPlayer.idle;
    private boolean loop;
    private boolean autoPlay;
    private boolean mute;
    private float volume = 1f;
    private boolean log;
    private int videoRotation;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private IPlayer.RotateMode rotateMode = IPlayer.RotateMode.ROTATE_0;

    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnErrorListener errorListener;
    private IPlayer.OnLoadingStatusListener loadingStatusListener;
    private IPlayer.OnStateChangedListener stateChangedListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnInfoListener infoListener;
    private IPlayer.OnRenderingStartListener renderingStartListener;

    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || state != IPlayer.started) return;
            info(InfoCode.CurrentPosition, mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, POSITION_INTERVAL);
        }
    };

    AliPlayer(Context context) {
        this.context = context;
    }

    public void enableLog(boolean enable) {
        log = enable;
    }

    /**
     * The config is kept only for getConfig; unlike the Aliyun SDK, this stub applies none of its
     * settings to playback.
     */
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /**
     * Unlike the Aliyun SDK, which caches played media when the config enables it, this stub
     * stores the config and never reads it.
     */
    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        setState(IPlayer.initalized);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    /** MediaPlayer draws into its surface by itself; nothing to redraw. */
    public void redraw() {
    }

    /**
     * The mode is only stored; unlike the Aliyun SDK, this stub does not change how the picture is
     * scaled.
     */
    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * The mode is only stored and read back; unlike the Aliyun SDK, this stub does not turn the
     * picture.
     */
    public void setRotateMode(IPlayer.RotateMode rotateMode) {
        this.rotateMode = rotateMode;
    }

    public IPlayer.RotateMode getRotateMode() {
        return rotateMode;
    }

    /** The rotation the media itself declares, read when it was prepared. */
    public int getVideoRotation() {
        return videoRotation;
    }

    public void prepare() {
        if (source == null || source.getUri() == null) {
            error(ErrorCode.ERROR_DATASOURCE_INVALID, "no source", "");
            return;
        }
        releaseMediaPlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(source.getUri()));
        } catch (Exception e) {
            error(ErrorCode.ERROR_DATASOURCE_INVALID, String.valueOf(e.getMessage()), source.getUri());
            return;
        }
        if (surface != null) mediaPlayer.setSurface(surface);
        applyVolume();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoRotation = readRotation();
                setState(IPlayer.prepared);
                if (preparedListener != null) preparedListener.onPrepared();
                if (autoPlay) {
                    info(InfoCode.AutoPlayStart, 0);
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (loop) {
                    // Looping is done here rather than by MediaPlayer so each new round can be told.
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    info(InfoCode.LoopingStart, 0);
                    return;
                }
                setState(IPlayer.completion);
                if (completionListener != null) completionListener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                error(what == MediaPlayer.MEDIA_ERROR_TIMED_OUT ? ErrorCode.ERROR_LOADING_TIMEOUT : ErrorCode.ERROR_UNKNOWN,
                        "MediaPlayer error " + what, String.valueOf(extra));
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (renderingStartListener != null) renderingStartListener.onRenderingStart();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (loadingStatusListener != null) loadingStatusListener.onLoadingBegin();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    if (loadingStatusListener != null) loadingStatusListener.onLoadingEnd();
                }
                return false;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (loadingStatusListener != null) loadingStatusListener.onLoadingProgress(percent, 0f);
            }
        });
        mediaPlayer.prepareAsync();
    }

    public void start() {
        if (mediaPlayer == null) return;
        if (state == IPlayer.prepared || state == IPlayer.paused || state == IPlayer.started
                || state == IPlayer.completion) {
            mediaPlayer.start();
            setState(IPlayer.started);
            handler.removeCallbacks(positionTicker);
            handler.post(positionTicker);
        }
    }

    public void pause() {
        if (mediaPlayer != null && state == IPlayer.started) {
            mediaPlayer.pause();
            setState(IPlayer.paused);
        }
    }

    public void stop() {
        handler.removeCallbacks(positionTicker);
        if (mediaPlayer != null && (state == IPlayer.prepared || state == IPlayer.started
                || state == IPlayer.paused || state == IPlayer.completion)) {
            mediaPlayer.stop();
        }
        if (state != IPlayer.idle) setState(IPlayer.stopped);
    }

    public void seekTo(long position, IPlayer.SeekMode mode) {
        if (mediaPlayer == null) return;
        mediaPlayer.seekTo(position, mode == IPlayer.SeekMode.Accurate
                ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    public long getDuration() {
        if (mediaPlayer == null || state == IPlayer.idle || state == IPlayer.initalized
                || state == IPlayer.error) return 0;
        return mediaPlayer.getDuration();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    public boolean isMute() {
        return mute;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    public void release() {
        handler.removeCallbacks(positionTicker);
        releaseMediaPlayer();
        state = IPlayer.idle;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) { preparedListener = l; }

    public void setOnErrorListener(IPlayer.OnErrorListener l) { errorListener = l; }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener l) { loadingStatusListener = l; }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener l) { stateChangedListener = l; }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) { completionListener = l; }

    public void setOnInfoListener(IPlayer.OnInfoListener l) { infoListener = l; }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener l) { renderingStartListener = l; }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float v = mute ? 0f : volume;
            mediaPlayer.setVolume(v, v);
        }
    }

    private int readRotation() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.parse(source.getUri()));
            String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return r == null ? 0 : Integer.parseInt(r);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setState(int newState) {
        state = newState;
        if (log) Log.d(TAG, "state " + newState);
        if (stateChangedListener != null) stateChangedListener.onStateChanged(newState);
    }

    private void info(InfoCode code, long value) {
        if (infoListener != null) infoListener.onInfo(new InfoBean(code, value));
    }

    private void error(ErrorCode code, String msg, String extra) {
        handler.removeCallbacks(positionTicker);
        setState(IPlayer.error);
        if (errorListener != null) errorListener.onError(new ErrorInfo(code, msg, extra));
    }
}
