package com.yy.leopard.business.fastqa.boy.holder;

import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.adapter.PrivateQaAdapter;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderPrivateQaVideoBinding;
import com.yy.leopard.widget.FullScreenVideoAct;
import com.yy.leopard.widget.videoplayermanager.manager.VideoPlayerManager;

/**
 * A video answer of the girl: its first frame with a play mark. A tap stops what the list is
 * playing, tells the listener (which stops the voice player) and plays the video full screen from
 * its url, which the Q&A holder has already pointed at the cached file once it was downloaded.
 */
public class PrivateQaVideoHolder extends AnswerBaseHolder<HolderPrivateQaVideoBinding, BlindDateBean> {

    private PrivateQaAdapter.VideoListener mVideoListener;
    private VideoPlayerManager mVideoPlayerManager;

    public PrivateQaVideoHolder(PrivateQaAdapter.VideoListener videoListener, VideoPlayerManager videoPlayerManager) {
        super(R.layout.holder_private_qa_video);
        mVideoListener = videoListener;
        mVideoPlayerManager = videoPlayerManager;
    }

    @Override
    public void refreshView() {
        if (getData() == null || getData().getAnsFile() == null) {
            return;
        }
        final String url = getData().getAnsFile().getFileUrl();
        final String firstFrame = getData().getAnsFile().getFirstImagePath();
        ImageLoaderManager.getInstance().loadRoundImage(itemView.getContext(), firstFrame, mBinding.ivFirstFrame, 8);
        mBinding.tvMediaDesc.setText(getData().getMediaDesc());
        mBinding.tvMediaDesc.setVisibility(TextUtils.isEmpty(getData().getMediaDesc()) ? View.GONE : View.VISIBLE);
        mBinding.flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null || TextUtils.isEmpty(url)) {
                    return;
                }
                if (mVideoPlayerManager != null) {
                    mVideoPlayerManager.stopPlayback();
                }
                if (mVideoListener != null) {
                    mVideoListener.onStart(getAdapterPosition());
                }
                FullScreenVideoAct.start(getActivity(), url, firstFrame);
                if (mVideoListener != null) {
                    mVideoListener.onStop(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public View getPortraitView() {
        return null;
    }
}
