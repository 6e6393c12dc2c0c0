/*
 * Binds the task layout's picker row for a photo or video. refreshView caches the bound bean and,
 * once it has a name, activates the choose and send texts, loads the thumbnail and adds a video
 * badge for video items. For an empty pick it only retitles the upload hint for video. onClick
 * forwards the cached bean, or a new one carrying just its type, to the listener, and send is
 * throttled to one tap per second.
 */
package com.yy.leopard.business.fastqa.girl.holder;

import android.text.TextUtils;
import android.view.View;

import com.ixtelix.imagepicker.data.ImageBean;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.singleclick.XClickUtil;
import com.yy.leopard.business.fastqa.girl.activity.FastQaGirlAnswerActivity;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderFastQaTaskImageBinding;

public class ImageHolderTask extends BaseHolder<ImageBean> implements View.OnClickListener {

    private HolderFastQaTaskImageBinding mBinding;

    /**
     * Set only in refreshView and read by every click branch, so clicks need a prior refresh to
     * see a bean.
     */
    private ImageBean mImageBean;

    private OnImageClickListener mListener;

    @Override
    protected View initView() {
        mBinding = (HolderFastQaTaskImageBinding) inflate(R.layout.holder_fast_qa_task_image);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        mImageBean = getData();
        // The name is passed to the loader as the image source. For example, a video bean with an
        // empty name shows no thumbnail, and its hint reads "上传视频".
        if (mImageBean != null && !TextUtils.isEmpty(mImageBean.getName())) {
            mBinding.tvChooseImage.setSelected(true);
            mBinding.tvSendImage.setSelected(true);
            mBinding.ivImage.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadImage(getRootView().getContext(), mImageBean.getName(), mBinding.ivImage, 0, 0);
            if (mImageBean.getType() == FastQaGirlAnswerActivity.TYPE_VIDEO) {
                mBinding.ivVideoIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (mImageBean != null) {
                if (mImageBean.getType() == FastQaGirlAnswerActivity.TYPE_VIDEO) {
                    mBinding.tvUploadHint.setText("上传视频");
                }
            }
        }

        mBinding.ivChooseImage.setOnClickListener(this);
        mBinding.tvChooseImage.setOnClickListener(this);
        mBinding.tvSendImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_image:
                if (mListener != null) {
                    mListener.onChooseImageClick(mImageBean);
                }
                break;
            case R.id.tv_choose_image:
                // The choose text reacts only after refreshView has selected it, which happens
                // only when a file name is already present.
                if (mImageBean != null && mBinding.tvChooseImage.isSelected()) {
                    if (mListener != null) {
                        // 通过type区分是要选择图片、照片还是视频
                        ImageBean bean = new ImageBean();
                        // A new bean with only the type copied asks the picker for the same media
                        // kind without reusing the earlier file.
                        bean.setType(mImageBean.getType());
                        mListener.onChooseImageClick(bean);
                    }
                }
                break;
            case R.id.tv_send_image:
                if (mListener != null && mImageBean != null) {
                    // Taps on send closer together than 1000 ms are ignored, and the listener is
                    // skipped for that tap.
                    if (XClickUtil.isFastDoubleClick(v, 1000L)) {
                        return;
                    }
                    mListener.onSendImageClick(mImageBean);
                }
                break;
            default:
                break;
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }

    public interface OnImageClickListener {
        void onChooseImageClick(ImageBean data);

        void onSendImageClick(ImageBean data);
    }

}
