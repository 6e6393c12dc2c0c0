package com.yy.leopard.business.space.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.business.space.bean.MultiMediaBean;

/**
 * Row holder of the wonderful-moments strip (SpaceWonderfulAdapter). type is the row's item type
 * (1 image, 3 video); a video row plays its clip inline, muted, and shows the cover and play icon
 * again when the clip ends or fails.
 */
public class BaseWonderfulHolder extends BaseViewHolder implements IPlayer.OnCompletionListener, IPlayer.OnErrorListener, IPlayer.OnRenderingStartListener {

    public int type;

    private AliTextureVideoView videoView;
    private ImageView previewView;
    private ImageView playView;
    private String videoUrl;
    /** Set when the clip played to its end; it is not restarted until bound again. */
    private boolean hasFinishPlay;

    public BaseWonderfulHolder(View view) {
        super(view);
    }

    /**
     * Binds a video row: the player, its cover and play icon, and the clip to play.
     */
    public void convertVideo(AliTextureVideoView video, ImageView preview, ImageView play, MultiMediaBean item) {
        videoView = video;
        previewView = preview;
        playView = play;
        videoUrl = item.getFileUrl();
        hasFinishPlay = false;
        showPreView(View.VISIBLE);
        if (videoView != null) {
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnRenderingStartListener(this);
            videoView.setMute(true);
            videoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        }
    }

    /**
     * 开始播放视频
     */
    public void startVideoPlay() {
        if (hasFinishPlay || videoView == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (videoView.isCanStart()) {
            videoView.start();
        } else {
            videoView.setDataSource(videoUrl, false, true);
        }
    }

    /**
     * 暂停播放视频
     */
    public void pauseVideoPlay() {
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.pause();
        }
    }

    /**
     * Releases the player; the row no longer plays until it is bound again.
     */
    public void recycle() {
        if (videoView != null) {
            videoView.releasePlayer();
            videoView = null;
        }
    }

    private void showPreView(int visibility) {
        if (previewView != null) {
            previewView.setVisibility(visibility);
        }
        if (playView != null) {
            playView.setVisibility(visibility);
        }
    }

    @Override
    public void onCompletion() {
        hasFinishPlay = true;
        showPreView(View.VISIBLE);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        showPreView(View.VISIBLE);
    }

    @Override
    public void onRenderingStart() {
        showPreView(View.GONE);
    }
}
