package com.yy.leopard.business.fastqa.boy.holder;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderPrivateQaTextLeftBinding;

/**
 * A text line of the girl in the 1v1 Q&A list (also emoji, urge and other rows drawn as text).
 */
public class PrivateQaTextLeftHolder extends AnswerBaseHolder<HolderPrivateQaTextLeftBinding, BlindDateBean> {

    public PrivateQaTextLeftHolder() {
        super(R.layout.holder_private_qa_text_left);
    }

    @Override
    public void refreshView() {
        mBinding.tvContent.setText(getData() == null ? "" : getData().getContent());
    }

    @Override
    public View getPortraitView() {
        return null;
    }
}
