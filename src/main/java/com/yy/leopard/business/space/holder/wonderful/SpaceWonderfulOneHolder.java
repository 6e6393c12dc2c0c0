/*
 * Shows a wonderful-moment item in one large slot: if the item has videos, the first video's cover
 * is loaded there and playback starts, otherwise the first picture is shown there. initView
 * inflates the binding once, points the inherited player, cover and play-icon fields at its views
 * and registers the listeners. refreshView runs for each item to set the upload entry, load the
 * image and start playback. A scroll listener starts playback once the play icon is fully on
 * screen and then removes itself, guarded by the inherited hasPlayVideo flag.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.databinding.HolderSpaceWonderfulOneBinding;

/**
 * 精彩时刻1张大图holder
 */
public class SpaceWonderfulOneHolder extends SpaceWonderfulBaseHolder implements View.OnClickListener {

    // holder布局
    private HolderSpaceWonderfulOneBinding mBinding;
    // 上下文
    private FragmentActivity activity;

    /**
     * The activity is kept for image loading, for opening the upload screen and for the
     * full-screen video and picture viewers.
     */
    public SpaceWonderfulOneHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        // Inflation has to come first, because the field assignments below and initEvent all read
        // mBinding.
        mBinding = (HolderSpaceWonderfulOneBinding) inflate(R.layout.holder_space_wonderful_one);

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
            // 有视频
            mBinding.videoLayout.setVisibility(View.VISIBLE);
            // 显示视频封面
            ImageLoaderManager.getInstance().loadImage(activity, videoFiles.get(0).getFirstImagePath(), mBinding.ivVideoCover);
            //开始播放
            startVideoPlay();
        } else {
            // 无视频，显示第一张
            mBinding.videoLayout.setVisibility(View.GONE);
            // The cover view doubles as the picture slot when there is no video, so it is made
            // visible here.
            mBinding.ivVideoCover.setVisibility(View.VISIBLE);
            if (picFiles != null && picFiles.size() > 0) {
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(0).getFileUrl(), mBinding.ivVideoCover);
            }
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mBinding.rlVideoOne.setOnClickListener(this);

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
                                // starts, so the visibility check stops running; passing this
                                // works because this is the anonymous listener itself.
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

    /**
     * Tapping the large slot opens the video viewer when videos exist, and otherwise the picture
     * viewer at index 0.
     */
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
        }
    }

}
