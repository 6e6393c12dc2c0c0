/*
 * Binds an image answer row: it loads the file url into a rounded image and shows the description
 * only when it has text. A tap opens the photo viewer on a one-item list at index 0, passing the
 * answer's user id.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.databinding.HolderPrivateQaImageBinding;

import java.util.ArrayList;

/**
 * An image answer of the girl; a tap shows it full screen.
 */
public class PrivateQaImageHolder extends AnswerBaseHolder<HolderPrivateQaImageBinding, BlindDateBean> {

    public PrivateQaImageHolder() {
        super(R.layout.holder_private_qa_image);
    }

    @Override
    public void refreshView() {
        // Missing data or file returns early, so the row keeps whatever it showed before,
        // including an earlier click listener.
        if (getData() == null || getData().getAnsFile() == null) {
            return;
        }
        final String url = getData().getAnsFile().getFileUrl();
        ImageLoaderManager.getInstance().loadRoundImage(itemView.getContext(), url, mBinding.ivImage, 8);
        mBinding.tvMediaDesc.setText(getData().getMediaDesc());
        mBinding.tvMediaDesc.setVisibility(TextUtils.isEmpty(getData().getMediaDesc()) ? View.GONE : View.VISIBLE);
        mBinding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an activity the tap does nothing.
                if (getActivity() == null) {
                    return;
                }
                ArrayList<String> urls = new ArrayList<>();
                urls.add(url);
                // The url is the one captured at bind time, while the user id is read from the
                // current data when tapped.
                BigPhotoShowActivity.openActivity(getActivity(), urls, 0, getData().getUserId());
            }
        });
    }

    @Override
    public View getPortraitView() {
        return null;
    }
}
