/*
 * Wraps an AliPlayer in a TextureView so the video renders into the view's surface, and forwards
 * the player's callbacks to optional listeners and an AliMediaController. A caller passes a URL to
 * setDataSource, which resets the per-source counters and readiness flags and prepares the player.
 * Player events then drive the shared state: onStateChanged stores the state code, onPrepared sets
 * the readiness flags, onInfo tracks position and looping, and the loading callbacks accumulate
 * buffering time. Each stage is also reported to VideoPlayReporter. The view persists a video's
 * rotation in a file in the cache directory, named from its URL, and reapplies it later.
 */
package com.quabevo.hymvideoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.yy.util.util.Base64Utils;
import com.yy.util.util.YYKit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Acts as its own surface listener, player listener and media-controller target, so one instance
 * holds all playback and UI state; callers attach their own listeners through the setters and
 * never replace the ones registered on the player.
 */
public class AliTextureVideoView extends TextureView implements
        TextureView.SurfaceTextureListener,
        IPlayer.OnCompletionListener,
        IPlayer.OnErrorListener,
        IPlayer.OnInfoListener,
        IPlayer.OnLoadingStatusListener,
        IPlayer.OnPreparedListener,
        IPlayer.OnRenderingStartListener,
        IPlayer.OnStateChangedListener,
        IPlayer.OnVideoSizeChangedListener,
        AliMediaController.MediaPlayerControl {

    public static final int DEFAULT_SOURCE_TYPE = 1;
    private static final String TAG = AliTextureVideoView.class.getSimpleName();

    // ACTION
    public static final int ACTION_PREPARE = 1;
    public static final int ACTION_PREPARED = 2;
    public static final int ACTION_START = 3;
    public static final int ACTION_PAUSE = 4;
    public static final int ACTION_STOP = 5;
    public static final int ACTION_COMPLETION = 6;
    public static final int ACTION_RENDERING_START = 7;
    public static final int ACTION_LOOPING = 8;
    public static final int ACTION_LOADING_BEGIN = 9;
    public static final int ACTION_LOADING_END = 10;

    /**
     * Becomes null after releasePlayer; setDataSource and onSurfaceTextureAvailable call
     * initPlayer again when they find it null, so a released view can still be reused.
     */
    protected AliPlayer player;

    /**
     * Created in onSurfaceTextureAvailable and released either in onSurfaceTextureDestroyed or in
     * releasePlayer, always after the player has been given a null surface.
     */
    private Surface surface;
    private SurfaceTexture surfaceTexture;

    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnErrorListener errorListener;
    private IPlayer.OnInfoListener infoListener;
    private IPlayer.OnLoadingStatusListener loadingStatusListener;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener renderingStartListener;
    private IPlayer.OnStateChangedListener stateChangedListener;

    // 记录视频播放进度
    private long currentPosition;

    // Player状态
    private int playerState = 0;
    // Player加载次数
    private int loadingCount = 0;
    /**
     * Timestamp of the most recent onLoadingBegin; onLoadingEnd subtracts it to get the length of
     * one buffering pause.
     */
    private long loadingStartTime = 0;
    /**
     * Sum of all buffering pauses for the current source; reset by setDataSource and at each loop
     * start, and sent with the STOP, COMPLETION and LOOPING reports.
     */
    private long totalLoadingTime = 0;
    // Player准备起始时间
    private long prepareStartTime = 0;
    // Player渲染起始时间
    private long renderStartTime = 0;

    /**
     * Passed unchanged to every VideoPlayReporter call; setSession replaces both values and has no
     * effect on reports already sent.
     */
    private int sessionId = -1;
    private String sessionName = "";

    /**
     * These three flags are always set and cleared together, so all three getters return the same
     * value.
     */
    private boolean sourceReady;
    private boolean playbackReady;
    private boolean prepared;

    /**
     * Kept after a stop so start can prepare the same URL again; it is also the key for the
     * rotation file.
     */
    private String sourceUrl;
    /**
     * Built lazily, only when setDataSource is called with playIfReady true, and reused
     * afterwards; while it is null, the rotation file is neither saved nor restored.
     */
    private CacheConfig cacheConfig;
    private AliMediaController mediaController;

    public AliTextureVideoView(Context context) {
        this(context, null);
    }

    public AliTextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The player is created during construction, so the setters that guard on a null player work
     * before any source is set.
     */
    public AliTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        initPlayer();
    }

    @TargetApi(21)
    public AliTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initPlayer();
    }

    private void initView() {
        // Registering the listener here is what makes onSurfaceTextureAvailable hand the surface
        // to the player once the view is laid out.
        setSurfaceTextureListener(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public void setSession(int sessionId, String sessionName) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
    }

    /**
     * Replaces any existing player reference without releasing it, so callers only reach it when
     * player is null or during construction.
     */
    public void initPlayer() {
        // 创建实例
        player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        player.enableLog(true);
        // 设置各种监听
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnLoadingStatusListener(this);
        player.setOnStateChangedListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        // The video-size listener is not registered, so onVideoSizeChanged is never reached
        // through this player.
        player.setOnRenderingStartListener(this);

        // 设置Config
        PlayerConfig config = YYKit.getPlayConfig(player);
        player.setConfig(config);
    }

    /**
     * The controller is hidden at once and bound back to this view, so its buttons call start,
     * pause and seekTo here; passing null detaches it.
     */
    public void setAliMediaController(AliMediaController mediaController) {
        this.mediaController = mediaController;
        if (this.mediaController != null) {
            this.mediaController.hide();
            this.mediaController.setMediaPlayer(this);
        }
    }

    public void setLooping(boolean looping) {
        if (player != null)
            player.setLoop(looping);
    }

    public void setRenderRotate(IPlayer.RotateMode rotateMode) {
        if (player != null) {
            player.setRotateMode(rotateMode);
        }
    }

    public void setVideoScalingMode(IPlayer.ScaleMode videoScalingMode) {
        if (player != null) {
            player.setScaleMode(videoScalingMode);
        }
    }

    @Override
    public void start() {
        // When the state is anything other than 0, -1, 1, 5, 6 or 7, the player is simply resumed.
        // Otherwise the stored URL is prepared again with the current loop setting and caching on,
        // which restarts from the beginning, because stopPlayer set currentPosition to 0.
        if (player == null) return;
        Log.e(TAG, "start ");
        if (isPlayingState()) {
            VideoPlayReporter.reportAction(sessionId, sessionName, sourceUrl, ACTION_START);
            player.start();
        } else {
            if (sourceUrl != null) {
                setDataSource(sourceUrl, player.isLoop(), true);
            }
        }
    }

    @Override
    public void pause() {
        if (player == null) return;
        Log.e(TAG, "pause ");
        // 3: 播放中
        if (playerState == 3) {
            VideoPlayReporter.reportAction(sessionId, sessionName, sourceUrl, ACTION_PAUSE);
        }
        player.pause();
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position, IPlayer.SeekMode.Accurate);
        }
    }

    /**
     * Returns the last position delivered by a CurrentPosition info event rather than asking the
     * player, so it lags slightly and reads 0 after a stop.
     */
    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    public int getPlayerState() {
        return playerState;
    }

    // 2: 准备完成, 4: 暂停
    public boolean isCanStart() {
        return playerState == 2 || playerState == 4;
    }

    /**
     * Returns true for any state code not listed here, including codes 2, 3 and 4; it gates both
     * start's resume path and touch toggling of the controller.
     */
    private boolean isPlayingState() {
        return playerState != 0
                && playerState != -1
                && playerState != 1
                && playerState != 5
                && playerState != 6
                && playerState != 7;
    }

    @Override
    public boolean isSourceReady() {
        return sourceReady;
    }

    @Override
    public boolean isPlaybackReady() {
        return playbackReady;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * The surface is detached from the player before the Surface and SurfaceTexture are released,
     * so the player never renders into a released surface; stopPlayer then sends the STOP report
     * before the native player is freed.
     */
    public void releasePlayer() {
        if (player != null) {
            player.setSurface(null);
            if (surface != null) {
                surface.release();
                surface = null;
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
            stopPlayer();
            player.release();
            player = null;
        }
    }

    @Override
    public void release() {
        releasePlayer();
    }

    /**
     * Each call counts as a new session for statistics: flags and loading counters are cleared
     * before prepare, so the prepare time and loading totals cover only this URL.
     */
    public void setDataSource(String path, boolean looping, boolean playIfReady) {
        if (player == null) {
            initPlayer();
        }
        prepared = false;
        playbackReady = false;
        sourceReady = false;
        totalLoadingTime = 0;
        loadingCount = 0;
        sourceUrl = path;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(path);

        // The player is recreated above if releasePlayer ran earlier.
        player.setLoop(looping);
        // Autoplay is on, so nothing here calls start; the START report for this path comes from
        // the AutoPlayStart event in onInfo.
        player.setAutoPlay(true);
        player.setDataSource(urlSource);
        // 设置AliVideoView缓存
        if (playIfReady) {
            if (cacheConfig == null) {
                cacheConfig = YYKit.getPlayCacheConfig();
            }
            player.setCacheConfig(cacheConfig);
        }
        // Taken right before prepare so onPrepared can report the prepare duration, for example
        // 1200 ms if prepare begins at t=1000 and onPrepared fires at t=2200.
        prepareStartTime = System.currentTimeMillis();
        player.prepare();
        VideoPlayReporter.reportAction(sessionId, sessionName, sourceUrl, ACTION_PREPARE);
        if (mediaController != null) {
            mediaController.showLoading();
        }
    }

    public void stopPlayer() {
        // Reports first, because the flags and position are reset right after; loadingCount and
        // totalLoadingTime are not reset here but by the next setDataSource.
        VideoPlayReporter.reportActionWithLoading(sessionId, sessionName, sourceUrl, ACTION_STOP, loadingCount, totalLoadingTime);
        currentPosition = 0;
        prepared = false;
        playbackReady = false;
        sourceReady = false;
        if (player != null) {
            player.stop();
        }
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        this.loadingStatusListener = listener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        this.renderingStartListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    // IPlayer结束监听
    @Override
    public void onCompletion() {
        // The loading totals are reported but not cleared on completion; when looping, the
        // LoopingStart branch in onInfo clears them instead.
        VideoPlayReporter.reportActionWithLoading(sessionId, sessionName, sourceUrl, ACTION_COMPLETION, loadingCount, totalLoadingTime);
        if (completionListener != null) {
            completionListener.onCompletion();
        }
        if (mediaController != null) {
            mediaController.showCompletion();
        }
    }

    // IPlayer准备完成监听
    @Override
    public void onPrepared() {
        long prepareTime = System.currentTimeMillis() - prepareStartTime;
        VideoPlayReporter.reportActionCost(sessionId, sessionName, sourceUrl, ACTION_PREPARED, prepareTime);
        // All three readiness flags are set together. They are cleared on a new source or a stop.
        prepared = true;
        playbackReady = true;
        sourceReady = true;
        if (mediaController != null) {
            mediaController.showPrepared();
            mediaController.setEnabled(true);
        }

        if (preparedListener != null) {
            preparedListener.onPrepared();
        }

        Log.e(TAG, "onPrepared ");
    }

    // IPlayer错误监听
    @Override
    public void onError(ErrorInfo errorInfo) {
        // The error code's enum name is the error key, and the message and extra text are joined
        // into one detail string.
        VideoPlayReporter.reportError(sessionId, sessionName, sourceUrl, errorInfo.getCode().name(), "Msg:" + errorInfo.getMsg() + "  Extra:" + errorInfo.getExtra());
        if (errorListener != null) {
            errorListener.onError(errorInfo);
        }
        if (mediaController != null) {
            mediaController.showError();
        }
    }

    // IPlayer信息监听
    @Override
    public void onInfo(InfoBean infoBean) {
        // The external listener sees every info event before this view handles the codes it cares
        // about.
        if (infoListener != null) {
            infoListener.onInfo(infoBean);
        }
        // 记录渲染起始时间
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            renderStartTime = System.currentTimeMillis();
            VideoPlayReporter.reportAction(sessionId, sessionName, sourceUrl, ACTION_START);
        } // 记录视频进度
        else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            currentPosition = infoBean.getExtraValue();
        }
        // 重置统计数据
        else if (infoBean.getCode() == InfoCode.LoopingStart) {
            VideoPlayReporter.reportActionWithLoading(sessionId, sessionName, sourceUrl, ACTION_LOOPING, loadingCount, totalLoadingTime);
            loadingCount = 0;
            totalLoadingTime = 0;
            // 恢复旋转角度
            if (player.getRotateMode() == IPlayer.RotateMode.ROTATE_0) {
                restoreRotation();
            }
        }
    }

    // IPlayer首帧渲染监听
    @Override
    public void onRenderingStart() {
        // Measured from the AutoPlayStart timestamp; if that event never came, renderStartTime is
        // 0 and the reported cost is the full current time.
        long renderTime = System.currentTimeMillis() - renderStartTime;
        VideoPlayReporter.reportActionCost(sessionId, sessionName, sourceUrl, ACTION_RENDERING_START, renderTime);
        if (renderingStartListener != null) {
            renderingStartListener.onRenderingStart();
        }
        if (mediaController != null) {
            mediaController.hideLoading();
        }

        if (player != null) {
            // 持久化旋转角度
            player.setRotateMode(IPlayer.RotateMode.ROTATE_0);
            saveRotation();
            restoreRotation();
            // 静音
            if (player.isMute()) {
                setMute(true);
            }
        }
    }

    // 旋转角度持久化
    private void saveRotation() {
        // 存储旋转角度
        if (cacheConfig != null && cacheConfig.mEnable && !TextUtils.isEmpty(cacheConfig.mDir)) {
            int videoRotation = player.getVideoRotation();
            File rotationFile = new File(cacheConfig.mDir, getRotationInfoName());
            // A rotation of 0 is never written, so an existing file for this URL is kept and can
            // still be restored.
            if (videoRotation == 0) {
                return;
            }
            try {
                if (rotationFile.exists()) {
                    // The old file is deleted and recreated so the new value replaces the old one
                    // entirely rather than overwriting only its first bytes.
                    rotationFile.delete();
                }
                rotationFile.createNewFile();
                FileOutputStream output = new FileOutputStream(rotationFile);
                output.write(String.valueOf(videoRotation).getBytes());
                output.flush();
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 恢复视频的旋转角度
    private void restoreRotation() {
        if (cacheConfig != null && cacheConfig.mEnable && !TextUtils.isEmpty(cacheConfig.mDir)) {
            int videoRotation = player.getVideoRotation();
            File rotationFile = new File(cacheConfig.mDir, getRotationInfoName());
            if (videoRotation == 0 && rotationFile.exists()) {
                try {
                    FileInputStream input = new FileInputStream(rotationFile);
                    // Up to 32 bytes are read, which holds any value saveRotation writes; text
                    // that is not a number throws and is caught below.
                    byte[] bytes = new byte[32];
                    int length = input.read(bytes);
                    if (length != -1) {
                        String rotation = new String(bytes, 0, length);
                        // Only 90, 180 and 270 change the rotate mode; any other stored number
                        // leaves it as it is.
                        switch (Integer.valueOf(rotation)) {
                            case 90:
                                player.setRotateMode(IPlayer.RotateMode.ROTATE_90);
                                break;
                            case 180:
                                player.setRotateMode(IPlayer.RotateMode.ROTATE_180);
                                break;
                            case 270:
                                player.setRotateMode(IPlayer.RotateMode.ROTATE_270);
                                break;
                        }
                    }
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 旋转角度记录文件名
    private String getRotationInfoName() {
        // The file name is the Base64Utils encoding of the URL's bytes plus a ".rotation" suffix,
        // so each URL maps to its own file in the cache directory.
        return Base64Utils.encode(sourceUrl.getBytes()) + ".rotation";
    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {
    }

    public void setMute(boolean isMute) {
        if (player != null) {
            player.setMute(isMute);
        }
    }

    // 开始加载
    @Override
    public void onLoadingBegin() {
        // loadingCount is raised before the check, so only the first buffering pause per source,
        // or per loop, sends LOADING_BEGIN.
        loadingCount++;
        loadingStartTime = System.currentTimeMillis();
        if (loadingCount == 1) {
            VideoPlayReporter.reportAction(sessionId, sessionName, sourceUrl, ACTION_LOADING_BEGIN);
        }
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingBegin();
        }
        if (mediaController != null) {
            mediaController.showLoading();
        }
    }

    // 加载进度
    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingProgress(percent, netSpeed);
        }
    }

    // 加载完成
    @Override
    public void onLoadingEnd() {
        long loadingTime = System.currentTimeMillis() - loadingStartTime;
        // Every pause adds to the total, but only the first is reported on its own; for pauses of
        // 300 ms and 500 ms, reportLoadingCost gets 300, and later reports carry a count of 2 and
        // a total of 800.
        totalLoadingTime += loadingTime;
        if (loadingCount == 1) {
            VideoPlayReporter.reportLoadingCost(sessionId, sessionName, sourceUrl, loadingTime);
        }
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingEnd();
        }
        if (mediaController != null) {
            mediaController.hideLoading();
        }
    }

    // 播放状态变化
    @Override
    public void onStateChanged(int newState) {
        // The only place playerState changes; pause, isCanStart, isPlayingState and onTouchEvent
        // all read this stored code.
        playerState = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
        if (mediaController != null) {
            mediaController.updatePlayerState(newState);
        }
    }

    // *******************  SurfaceTextureListener  *************************
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        this.surfaceTexture = surfaceTexture;
        // A new Surface wraps each SurfaceTexture the view receives; redraw then repaints into it,
        // for example after the view is attached again.
        surface = new Surface(surfaceTexture);
        if (player == null) {
            initPlayer();
        }
        player.setSurface(surface);
        player.redraw();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        if (player != null) {
            player.redraw();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The Surface is detached and released here. Returning true lets TextureView release
        // the SurfaceTexture itself.
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        this.surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches toggle the controller only in playing-type states, and returning false means the
        // view does not consume the touch.
        if (isPlayingState() && mediaController != null) {
            toggleController();
        }
        return false;
    }

    private void toggleController() {
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Any exception from the superclass detach is caught and its message logged so that
        // detaching does not crash.
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            if (e != null) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }
}
