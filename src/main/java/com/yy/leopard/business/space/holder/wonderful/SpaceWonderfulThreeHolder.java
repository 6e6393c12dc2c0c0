/*
 * Shows a wonderful-moment item as one large slot plus two small picture views, iv_pic_four and
 * iv_pic_five. With a video, the large slot holds the first video's cover and the small views show
 * pictures 0 and 1. Without a video, picture 0 fills the large slot and pictures 1 and 2 fill the
 * small views. initView inflates the binding once, wires the inherited player, cover and play-icon
 * fields and registers the listeners; refreshView runs for each item. onClick maps taps back to
 * picture indexes with the same one-step shift, and a self-removing scroll listener starts
 * playback once the play icon is fully visible.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.databinding.HolderSpaceWonderfulThreeBinding;

/**
 * 精彩时刻3张图片holder
 */
public class SpaceWonderfulThreeHolder extends SpaceWonderfulBaseHolder implements View.OnClickListener {

    // holder布局
    private HolderSpaceWonderfulThreeBinding mBinding;
    // 上下文
    private FragmentActivity activity;

    /**
     * The activity is kept for image loading, for opening the upload screen and for the
     * full-screen viewers.
     */
    public SpaceWonderfulThreeHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        // Inflation has to come first, because the field assignments below and initEvent all read
        // mBinding.
        mBinding = (HolderSpaceWonderfulThreeBinding) inflate(R.layout.holder_space_wonderful_three);

        // 播放器
        mCommonVideoView = mBinding.videoView;
        // 封面
        videoCoverView = mBinding.ivVideoCover;
        // 播放图标
        playIconView = mBinding.ivPlayIcon;

        initEvent();

        return mBinding.getRoot();
    }


    /**
     * 根据数据来源来判断上传入口的显示隐藏
     */
    private void judgeSource() {
        // Only SOUREC_MY shows the upload entry; SOUREC_OTHER and any other source value hide it.
        if (getSource() == SOUREC_MY) {
            mBinding.uploadEntry.setVisibility(View.VISIBLE);
        } else if (getSource() == SOUREC_OTHER) {
            mBinding.uploadEntry.setVisibility(View.GONE);
        } else {
            mBinding.uploadEntry.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Only the three views that refreshView fills get click handling: the large slot,
        // iv_pic_four and iv_pic_five.
        mBinding.rlVideoOne.setOnClickListener(this);
        mBinding.ivPicFive.setOnClickListener(this);
        mBinding.ivPicFour.setOnClickListener(this);

        // 播放区域完全可见时开始播放视频
        mBinding.ivPlayIcon.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // hasPlayVideo is inherited and shared with the base holder; once it is true,
                // later scroll events do nothing.
                if (!hasPlayVideo) {
                    boolean judgeViewShowAll = judgeViewShowAll(activity, mBinding.ivPlayIcon);
                    if (judgeViewShowAll) {
                        if (!hasPlayVideo) {
                            if (mBinding.videoView != null) {
                                startVideoPlay();
                                // The flag is set and the listener is removed right after playback
                                // starts, so the visibility check stops running; this refers to
                                // the anonymous listener itself.
                                hasPlayVideo = true;
                                //移除监听
                                mBinding.ivPlayIcon.getViewTreeObserver().removeOnScrollChangedListener(this);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // 根据数据来源来判断上传入口的显示隐藏
        judgeSource();

        // This runs on every refresh, and setOnClickListener replaces the earlier listener, so
        // only one stays attached.
        mBinding.uploadEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 我的精彩时刻点击上传
                WonderfulMomentActivity.openActivity(activity, null, 18);
                UmsAgentApiManager.onWonderfulMomentUploadClick(2);
            }
        });

        if (videoFiles != null && videoFiles.size() > 0) {
            // With a video, pictures 0 and 1 go to the two small views, so the list must hold at
            // least two pictures.
            if (picFiles != null && picFiles.size() > 0) {
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(0).getFileUrl(), mBinding.ivPicFour);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(1).getFileUrl(), mBinding.ivPicFive);
            }

            // 有视频
            mBinding.videoLayout.setVisibility(View.VISIBLE);
            // 显示视频封面
            ImageLoaderManager.getInstance().loadImage(activity, videoFiles.get(0).getFirstImagePath(), mBinding.ivVideoCover);
            //开始播放
            startVideoPlay();
        } else {
            // 无视频显示三张图
            mBinding.videoLayout.setVisibility(View.GONE);
            // The cover view doubles as the large picture slot when there is no video, so it is
            // made visible here.
            mBinding.ivVideoCover.setVisibility(View.VISIBLE);
            if (picFiles != null && picFiles.size() > 0) {
                // Indices 0 to 2 are read here, so when there is no video three pictures are
                // needed.
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(0).getFileUrl(), mBinding.ivVideoCover);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(1).getFileUrl(), mBinding.ivPicFour);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(2).getFileUrl(), mBinding.ivPicFive);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 视频点击事件
            case R.id.rl_video_one:
                // 可点击查看视频或大图
                if (videoFiles != null && videoFiles.size() > 0) {
                    showBigVideo(videoFiles, activity);
                } else {
                    showBigPhoto(picFiles, 0, activity);
                }
                break;
            // 有视频，第一张图，无视频，第二张图
            case R.id.iv_pic_four:
                // The index must match refreshView's loading: iv_pic_four opens picture 0 with a
                // video and picture 1 without, and iv_pic_five opens 1 or 2 in the same way.
                if (videoFiles != null && videoFiles.size() > 0) {
                    showBigPhoto(picFiles, 0, activity);
                } else {
                    showBigPhoto(picFiles, 1, activity);
                }
                break;
            case R.id.iv_pic_five:
                if (videoFiles != null && videoFiles.size() > 0) {
                    showBigPhoto(picFiles, 1, activity);
                } else {
                    showBigPhoto(picFiles, 2, activity);
                }
                break;
        }
    }
}
