package com.yy.leopard.business.fastqa.boy.holder;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderPrivateQaTextRightBinding;

/**
 * A text line the boy sent in the 1v1 Q&A list: the question he asked or the answer he chose.
 */
public class PrivateQaTextRightHolder extends AnswerBaseHolder<HolderPrivateQaTextRightBinding, BlindDateBean> {

    public PrivateQaTextRightHolder() {
        super(R.layout.holder_private_qa_text_right);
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
