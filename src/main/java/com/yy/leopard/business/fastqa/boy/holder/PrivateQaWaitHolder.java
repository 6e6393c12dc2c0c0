package com.yy.leopard.business.fastqa.boy.holder;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderPrivateQaWaitBinding;

/**
 * The line shown while the girl is answering; the Q&A holder replaces it with her answer.
 */
public class PrivateQaWaitHolder extends AnswerBaseHolder<HolderPrivateQaWaitBinding, BlindDateBean> {

    public PrivateQaWaitHolder() {
        super(R.layout.holder_private_qa_wait);
    }

    @Override
    public void refreshView() {
        mBinding.tvWait.setText("对方正在输入...");
    }

    @Override
    public View getPortraitView() {
        return null;
    }
}
