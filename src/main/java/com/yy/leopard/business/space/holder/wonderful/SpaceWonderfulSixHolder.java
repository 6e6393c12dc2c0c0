/*
 * Shows a wonderful-moment item as one large slot plus five small picture views. With a video, the
 * large slot holds the first video's cover and the small views show pictures 0 to 4. Without a
 * video, picture 0 fills the large slot and pictures 1 to 5 fill the small views. initView
 * inflates the binding once, points the inherited player, cover and play-icon fields at it and
 * registers the listeners; refreshView runs for each item. onClick maps each tap back to a picture
 * index with the same one-step shift, and a self-removing scroll listener starts playback once the
 * play icon is fully visible.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.databinding.HolderSpaceWonderfulSixBinding;

/**
 * 精彩时刻6张图片holder
 */
public class SpaceWonderfulSixHolder extends SpaceWonderfulBaseHolder implements View.OnClickListener {

    // holder布局
    private HolderSpaceWonderfulSixBinding mBinding;
    // 上下文
    private FragmentActivity activity;

    /**
     * The activity is kept for image loading, for opening the upload screen and for the
     * full-screen viewers.
     */
    public SpaceWonderfulSixHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        // Inflation has to come first, because the field assignments below and initEvent all read
        // mBinding.
        mBinding = (HolderSpaceWonderfulSixBinding) inflate(R.layout.holder_space_wonderful_six);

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
        // The large slot and all five small pictures share this class as their click listener, and
        // onClick tells them apart by view id.
        mBinding.rlVideoOne.setOnClickListener(this);
        mBinding.ivPicOne.setOnClickListener(this);
        mBinding.ivPicTwo.setOnClickListener(this);
        mBinding.ivPicThree.setOnClickListener(this);
        mBinding.ivPicFour.setOnClickListener(this);
        mBinding.ivPicFive.setOnClickListener(this);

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

        // Whether videos exist decides both the layout and the picture offset: with a video the
        // small views start at picture 0, and without one they start at picture 1.
        if (videoFiles != null && videoFiles.size() > 0) {
            // 显示图片列表
            if (picFiles != null && picFiles.size() > 0) {
                // Indices 0 to 4 are read here, so when there is a video the list must hold at
                // least five pictures.
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(0).getFileUrl(), mBinding.ivPicOne);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(1).getFileUrl(), mBinding.ivPicTwo);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(2).getFileUrl(), mBinding.ivPicThree);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(3).getFileUrl(), mBinding.ivPicFour);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(4).getFileUrl(), mBinding.ivPicFive);
            }

            // 有视频
            mBinding.videoLayout.setVisibility(View.VISIBLE);
            // 显示视频封面
            ImageLoaderManager.getInstance().loadImage(activity, videoFiles.get(0).getFirstImagePath(), mBinding.ivVideoCover);
            //开始播放
            startVideoPlay();
        } else {
            // 无视频，显示图片列表（第一张大图）
            mBinding.videoLayout.setVisibility(View.GONE);
            // The cover view doubles as the large picture slot when there is no video, so it is
            // made visible here.
            mBinding.ivVideoCover.setVisibility(View.VISIBLE);
            if (picFiles != null && picFiles.size() > 0) {
                // Indices 0 to 5 are read here, so when there is no video six pictures are needed.
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(0).getFileUrl(), mBinding.ivVideoCover);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(1).getFileUrl(), mBinding.ivPicOne);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(2).getFileUrl(), mBinding.ivPicTwo);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(3).getFileUrl(), mBinding.ivPicThree);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(4).getFileUrl(), mBinding.ivPicFour);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(5).getFileUrl(), mBinding.ivPicFive);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each small view's index must match what refreshView loaded into it, so every case below
        // uses the same one-step shift between the video and no-video layouts.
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
            // 有视频显示第一张图，无视频显示第二张图
            case R.id.iv_pic_one:
                // With a video, iv_pic_one shows picture 0; without one it shows picture 1,
                // because picture 0 sits in the large slot.
                if (videoFiles != null && videoFiles.size() > 0) {
                    showBigPhoto(picFiles, 0, activity);
                } else {
                    showBigPhoto(picFiles, 1, activity);
                }
                break;
            // 有视频显示第二张图，无视频显示第三张图
            case R.id.iv_pic_two:
                if (videoFiles != null && videoFiles.size() > 0) {
                    showBigPhoto(picFiles, 1, activity);
                } else {
                    showBigPhoto(picFiles, 2, activity);
                }
                break;
            // Same shift as above: for example, iv_pic_three opens index 2 with a video and index
            // 3 without.
            case R.id.iv_pic_three:
                if (videoFiles != null && videoFiles.size() > 0) {
                    showBigPhoto(picFiles, 2, activity);
                } else {
                    showBigPhoto(picFiles, 3, activity);
                }
                break;
            case R.id.iv_pic_four:
                if (videoFiles != null && videoFiles.size() > 0) {
                    showBigPhoto(picFiles, 3, activity);
                } else {
                    showBigPhoto(picFiles, 4, activity);
                }
                break;
            case R.id.iv_pic_five:
                if (videoFiles != null && videoFiles.size() > 0) {
                    showBigPhoto(picFiles, 4, activity);
                } else {
                    showBigPhoto(picFiles, 5, activity);
                }
                break;
        }
    }


    private void testBlur() {
    }
}
