/*
 * Lays out five showcase files, either one video plus four pictures or five pictures. With a
 * video, pictures 0–3 fill the four small slots and the video layout shows the cover and starts
 * playback. With no video, ivVideoCover acts as the large picture slot and shows picture 3, and
 * the small slots show pictures 0, 1, 2 and 4. A scroll listener starts the video once the play
 * icon is on screen. Clicks open the big photo viewer at the index of the picture shown in that
 * slot, or the full-screen video.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.databinding.HolderSpaceWonderfulFiveBinding;

/**
 * 描述: 空间 - 精彩瞬间（五个文件）
 */
public class SpaceWonderfulFiveHolder extends SpaceWonderfulBaseHolder implements View.OnClickListener {

    private HolderSpaceWonderfulFiveBinding mBinding;
    /**
     * Used for image loading, the on-screen check and starting screens.
     */
    private FragmentActivity activity;

    public SpaceWonderfulFiveHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (HolderSpaceWonderfulFiveBinding) inflate(R.layout.holder_space_wonderful_five);
        // Gives the base class its views before refreshView, which needs them.
        mCommonVideoView = mBinding.videoView;
        videoCoverView = mBinding.ivVideoCover;
        playIconView = mBinding.ivPlayIcon;

        initEvent();
        return mBinding.getRoot();
    }

    private void judgeSource() {
        // Only the own-space source shows the add button; other-space and any other value hide it.
        if (getSource() == SpaceWonderfulBaseHolder.SOUREC_MY) {
            //来源是我的空间
            mBinding.addMomentView.setVisibility(View.VISIBLE);
        } else if (getSource() == SpaceWonderfulBaseHolder.SOUREC_OTHER) {
            //来源是他人空间
            mBinding.addMomentView.setVisibility(View.GONE);
        } else {
            //避免新增来源后，没有处理具体情况
            mBinding.addMomentView.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        mBinding.rlVideoOne.setOnClickListener(this);
        mBinding.ivPicOne.setOnClickListener(this);
        mBinding.ivPicTwo.setOnClickListener(this);
        mBinding.ivPicThree.setOnClickListener(this);
        mBinding.ivPicFour.setOnClickListener(this);

        // Runs on each scroll. Once the play icon is on screen it starts playback, sets
        // hasPlayVideo and unregisters itself, so autoplay fires at most once for each
        // registration.
        mBinding.ivPlayIcon.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                //是否显示item
                if (!hasPlayVideo && judgeViewShowAll(activity, mBinding.ivPlayIcon)) {
                    //view可见且未播放过，视频控件存在时开始播放
                    if (!hasPlayVideo && mBinding.videoView != null) {
                        //当前没有播放
                        startVideoPlay();
                        hasPlayVideo = true;
                        mBinding.ivPlayIcon.getViewTreeObserver().removeOnScrollChangedListener(this);
                    }
                }
            }
        });
    }

    @Override
    public void refreshView() {
        super.refreshView();
        judgeSource();

        // A new listener replaces the old one on each refresh.
        mBinding.addMomentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WonderfulMomentActivity.openActivity(activity, null, 18);
                //我的空间发布精彩瞬间
                UmsAgentApiManager.onPublishWonderfulMoment(2);
            }
        });

        //有视频
        if (videoFiles != null && videoFiles.size() > 0) {

            // With a video, the four small slots take pictures 0 to 3.
            if (picFiles != null && picFiles.size() > 0) {
                //数量是4
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(0).getFileUrl(), mBinding.ivPicOne);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(1).getFileUrl(), mBinding.ivPicTwo);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(2).getFileUrl(), mBinding.ivPicThree);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(3).getFileUrl(), mBinding.ivPicFour);
            }

            mBinding.videoLayout.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadImage(activity, videoFiles.get(0).getFirstImagePath(), mBinding.ivVideoCover);
            // Starts at once as well; startVideoPlay skips a video that has already finished.
            startVideoPlay();
        } else {
            //没视频
            mBinding.videoLayout.setVisibility(View.GONE);
            // The cover view stays visible to hold a picture while the video layout is gone.
            mBinding.ivVideoCover.setVisibility(View.VISIBLE);
            if (picFiles != null && picFiles.size() > 0) {
                //数量是5
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(3).getFileUrl(), mBinding.ivVideoCover);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(0).getFileUrl(), mBinding.ivPicOne);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(1).getFileUrl(), mBinding.ivPicTwo);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(2).getFileUrl(), mBinding.ivPicThree);
                ImageLoaderManager.getInstance().loadImage(activity, picFiles.get(4).getFileUrl(), mBinding.ivPicFour);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both branches open picture 0, the picture this slot shows in either layout.
            case R.id.iv_pic_one:
                //第一张图片
                if (videoFiles != null && videoFiles.size() > 0) {
                    //有视频
                    showBigPhoto(picFiles, 0, activity);
                } else {
                    //无视频
                    showBigPhoto(picFiles, 0, activity);
                }
                break;
            case R.id.iv_pic_two:
                if (videoFiles != null && videoFiles.size() > 0) {
                    //有视频
                    showBigPhoto(picFiles, 1, activity);
                } else {
                    //无视频
                    showBigPhoto(picFiles, 1, activity);
                }
                break;
            case R.id.iv_pic_three:
                if (videoFiles != null && videoFiles.size() > 0) {
                    //有视频
                    showBigPhoto(picFiles, 2, activity);
                } else {
                    //无视频
                    showBigPhoto(picFiles, 2, activity);
                }
                break;
            // Slot four shows picture 3 when there is a video and picture 4 without one, so the
            // index follows.
            case R.id.iv_pic_four:
                if (videoFiles != null && videoFiles.size() > 0) {
                    //有视频
                    showBigPhoto(picFiles, 3, activity);
                } else {
                    //无视频
                    showBigPhoto(picFiles, 4, activity);
                }
                break;
            // The large slot opens the video in full screen, or picture 3 when there is no video,
            // since the cover view shows that picture.
            case R.id.rl_video_one:
                if (videoFiles != null && videoFiles.size() > 0) {
                    //有视频
                    showBigVideo(videoFiles, activity);
                } else {
                    //无视频
                    showBigPhoto(picFiles, 3, activity);
                }
                break;
        }
    }
}
