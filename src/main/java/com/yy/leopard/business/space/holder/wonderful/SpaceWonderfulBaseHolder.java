/*
 * Base for holders that show a GetShowTimeResponse's files as pictures plus at most one muted
 * inline video. refreshView resets play state, sorts the files by type into picFiles and
 * videoFiles, and makes this holder the player's completion, error and rendering-start listener.
 * It also takes the first video's URL. This initView returns null, so subclasses must assign
 * mCommonVideoView, videoCoverView and playIconView in their own initView before refreshView runs.
 * The player callbacks show the cover and play icon on completion or error, and hide them once
 * frames render, seeking back to currentPosition.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.response.GetShowTimeResponse;
import com.yy.leopard.widget.FullScreenVideoAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 空间 - 精彩瞬间holder基类
 */
public class SpaceWonderfulBaseHolder extends BaseHolder<GetShowTimeResponse> implements IPlayer.OnCompletionListener, IPlayer.OnErrorListener, IPlayer.OnRenderingStartListener {

    /**
     * Source values that subclasses compare against getSource().
     */
    public static int SOUREC_MY = 1;//来源我的空间
    public static int SOUREC_OTHER = 2;//来源他人空间

    private int source;//来源
    /**
     * Passed to the big photo viewer; the caller sets it through setUid.
     */
    private String uid;

    public List<MultiMediaBean> picFiles;
    public List<MultiMediaBean> videoFiles;
    public AliTextureVideoView mCommonVideoView;

    public ImageView videoCoverView;//封面图片
    public ImageView playIconView;//开始播放按钮
    protected String videoUrl;//播放视频地址

    /**
     * Taken when leaving for full screen; onRenderingStart seeks back to it when it is above 0.
     */
    protected long currentPosition;//记录视频当前进度
    /**
     * Set on completion; it blocks startVideoPlay and makes full screen start from 0.
     */
    public boolean hasFinishPlayVideo;
    /**
     * Set by a subclass's scroll listener once autoplay has fired; both flags are cleared on each
     * refresh.
     */
    public boolean hasPlayVideo;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void refreshView() {
        // Reset before the empty check, so a holder reused for empty data carries no old flags or
        // file lists.
        hasFinishPlayVideo = false;
        hasPlayVideo = false;
        currentPosition = 0;
        picFiles = new ArrayList<>();
        videoFiles = new ArrayList<>();
        // The play icon (and its word) shows only over a video.
        playIconView.setVisibility(View.GONE);
        // Null data, a null list or an empty list ends here, with both lists empty; videoUrl keeps
        // its earlier value.
        if (getData() == null || getData().getShowFiles() == null || getData().getShowFiles().size() <= 0) {
            return;
        }
        dispatchFiles(getData().getShowFiles());

        if (mCommonVideoView != null) {
            mCommonVideoView.setOnCompletionListener(this);
            mCommonVideoView.setOnErrorListener(this);
            mCommonVideoView.setOnRenderingStartListener(this);
            // Inline playback is muted and fills the view, cropping the video to keep its aspect
            // ratio.
            mCommonVideoView.setMute(true);
            mCommonVideoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        }

        if (videoFiles != null && !videoFiles.isEmpty()) {
            // Only the first type-3 file is played inline.
            videoUrl = videoFiles.get(0).getFileUrl();
            playIconView.setImageResource(R.mipmap.icon_play_wonderful_video);
            playIconView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 展示大图
     */
    public void showBigPhoto(List<MultiMediaBean> files, int position, Context context) {
        // Builds the URL list in file order; position indexes into it, so position 2 opens the
        // third picture.
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            photos.add(files.get(i).getFileUrl());
        }
        BigPhotoShowActivity.openActivity(context, photos, position, uid);
    }

    @Override
    public void recycle() {
        if (mCommonVideoView != null) {
            // Releases the player and drops the reference, so later start, pause and showBigVideo
            // calls take their null paths.
            mCommonVideoView.releasePlayer();
            mCommonVideoView = null;
        }
        super.recycle();
    }

    /**
     * 展示大视频
     */
    public void showBigVideo(List<MultiMediaBean> files, Context context) {
        if (mCommonVideoView != null) {
            // After a finished playback full screen starts from 0; otherwise it starts at the
            // inline position, cast to int.
            if (hasFinishPlayVideo) {
                FullScreenVideoAct.startAtPosition(context, files.get(0).getFileUrl(), files.get(0).getFirstImagePath(), 0);
            } else {
                currentPosition = mCommonVideoView.getCurrentPosition();
                FullScreenVideoAct.startAtPosition(context, files.get(0).getFileUrl(), files.get(0).getFirstImagePath(), (int) currentPosition);
            }
        } else {
            // With no inline player, full screen opens with no start position.
            FullScreenVideoAct.start(context, files.get(0).getFileUrl(), files.get(0).getFirstImagePath());
        }

    }

    public void dispatchFiles(List<MultiMediaBean> showFiles) {
        for (int i = 0; i < showFiles.size(); i++) {
            // Type 1 is a picture and type 3 a video; other types are dropped, and order is kept.
            if (showFiles.get(i).getType() == 1) {
                //图片
                if (picFiles != null) {
                    picFiles.add(showFiles.get(i));
                }
            } else if (showFiles.get(i).getType() == 3) {
                //视频
                if (videoFiles != null) {
                    videoFiles.add(showFiles.get(i));
                }
            }
        }
    }

    /**
     * 判断view是否在屏幕内可见
     */
    public boolean judgeViewShowAll(Activity context, View view) {
        // The screen size from the default display builds a rect. getLocalVisibleRect overwrites
        // that rect and returns true when any part of the view is unclipped, so partial visibility
        // counts.
        Point point = new Point();
        Display display = context.getWindowManager().getDefaultDisplay();
        display.getSize(point);
        int screeWidth = point.x;
        int screeHeight = point.y;

        Rect screeRect = new Rect(0, 0, screeWidth, screeHeight);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (view.getLocalVisibleRect(screeRect)) {
            return true;
        }
        return false;
    }

    /**
     * 开始播放视频
     */
    public void startVideoPlay() {
        // A finished video is not started again until refreshView clears the flag.
        if (hasFinishPlayVideo) {
            return;
        }
        if (mCommonVideoView != null && !TextUtils.isEmpty(videoUrl)) {
            // A player that can already start is resumed; otherwise the data source is set from
            // videoUrl.
            if (mCommonVideoView.isCanStart()) {
                mCommonVideoView.start();
            } else {
                mCommonVideoView.setDataSource(videoUrl, false, true);
            }
        }
    }

    /**
     * 暂停播放视频
     */
    public void pauseVideoPaly() {
        if (mCommonVideoView != null && !TextUtils.isEmpty(videoUrl)) {
            mCommonVideoView.pause();
        }
    }

    @Override
    protected View initView() {
        return null;
    }

    private void showPreView(int visibility) {
        //显示封面
        if (videoCoverView != null) {
            videoCoverView.setVisibility(visibility);
        }
        //显示播放按钮
        if (playIconView != null) {
            playIconView.setVisibility(visibility);
        }
    }

    @Override
    public void onCompletion() {
        hasFinishPlayVideo = true;
        showPreView(View.VISIBLE);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        showPreView(View.VISIBLE);
    }

    @Override
    public void onRenderingStart() {
        // currentPosition is above 0 only after showBigVideo has stored it, so inline playback
        // resumes where full screen was entered.
        if (mCommonVideoView != null && currentPosition > 0) {
            mCommonVideoView.seekTo(currentPosition);
        }
        showPreView(View.GONE);
    }
}
