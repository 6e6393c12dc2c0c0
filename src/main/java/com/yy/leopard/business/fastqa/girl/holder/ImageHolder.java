/*
 * Binds a media picker row. With a chosen file name it marks choose and send as active, shows a
 * thumbnail and, for video, a play icon; without one it only changes the hint text for video. Taps
 * go to the listener: the image area passes the current bean, the choose text passes a fresh bean
 * carrying only the type, and send passes the current bean after a one-second double-tap guard.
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
import com.yy.leopard.databinding.HolderFastQaImageBinding;

public class ImageHolder extends BaseHolder<ImageBean> implements View.OnClickListener {

    private HolderFastQaImageBinding mBinding;

    /**
     * Cached from getData in refreshView. onClick reads it, so a click before the first refresh
     * sees null.
     */
    private ImageBean mImageBean;

    private OnImageClickListener mListener;

    @Override
    protected View initView() {
        mBinding = (HolderFastQaImageBinding) inflate(R.layout.holder_fast_qa_image);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        mImageBean = getData();
        // The name is what the image loader receives. A null bean or an empty name counts as
        // nothing picked and falls to the hint branch.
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
                // The selected state doubles as a flag that a file is already chosen, so choosing
                // again from the text works only after a first pick.
                if (mImageBean != null && mBinding.tvChooseImage.isSelected()) {
                    if (mListener != null) {
                        // 通过type区分是要选择图片、照片还是视频
                        ImageBean bean = new ImageBean();
                        bean.setType(mImageBean.getType());
                        mListener.onChooseImageClick(bean);
                    }
                }
                break;
            case R.id.tv_send_image:
                if (mListener != null && mImageBean != null) {
                    // A second tap on this view within 1000 ms of the last one is dropped, so one
                    // press cannot send twice.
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
