/*
 * Binds up to three text options and a send button for a quick-answer choice. refreshView fills
 * the option views from the list, clears any highlight and routes every view to onClick. Tapping
 * an option highlights it and stores its zero-based index, and send passes that index to the
 * listener. The listener must be set before refreshView to receive the reset notification.
 */
package com.yy.leopard.business.fastqa.girl.holder;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderFastQaChooseBinding;

import java.util.List;

public class ChooseHolder extends BaseHolder<List<String>> implements View.OnClickListener {

    private HolderFastQaChooseBinding mBinding;

    private OnSendClickListener mListener;

    /**
     * Zero-based index of the chosen option, or -1 until one is tapped, so send reports -1 if
     * nothing was picked.
     */
    private int mChooseItem = -1;

    @Override
    protected View initView() {
        mBinding = (HolderFastQaChooseBinding) inflate(R.layout.holder_fast_qa_choose);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // Position 0 deselects all three options but still marks send as selected and fires
        // onClickChooseItem.
        changeStat(0);

        List<String> wordList = getData();

        // A size from 1 to 3 fills that many options and hides the rest. An empty list or one with
        // more than three items hides all options.
        switch (wordList.size()) {
            case 1:
                mBinding.tvChoose1.setText(wordList.get(0));
                mBinding.tvChoose2.setVisibility(View.GONE);
                mBinding.tvChoose3.setVisibility(View.GONE);
                break;
            case 2:
                mBinding.tvChoose1.setText(wordList.get(0));
                mBinding.tvChoose2.setText(wordList.get(1));
                mBinding.tvChoose3.setVisibility(View.GONE);
                break;
            case 3:
                mBinding.tvChoose1.setText(wordList.get(0));
                mBinding.tvChoose2.setText(wordList.get(1));
                mBinding.tvChoose3.setText(wordList.get(2));
                break;
            default:
                mBinding.tvChoose1.setVisibility(View.GONE);
                mBinding.tvChoose2.setVisibility(View.GONE);
                mBinding.tvChoose3.setVisibility(View.GONE);
                break;
        }

        mBinding.tvChoose1.setOnClickListener(this);
        mBinding.tvChoose2.setOnClickListener(this);
        mBinding.tvChoose3.setOnClickListener(this);
        mBinding.tvSend.setOnClickListener(this);
    }

    /**
     * @param position 1,2,3 当前选择的文本位置
     */
    private void changeStat(int position) {
        if (mListener != null) {
            mListener.onClickChooseItem();
        }

        // Send is marked selected whatever position is passed, including 0.
        mBinding.tvSend.setSelected(true);
        mBinding.tvChoose1.setSelected(position == 1);
        mBinding.tvChoose2.setSelected(position == 2);
        mBinding.tvChoose3.setSelected(position == 3);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mBinding.tvChoose1.getId()) {
            // changeStat takes 1-based positions while mChooseItem stores the 0-based list index,
            // so tapping the second option gives position 2 and index 1.
            changeStat(1);
            mChooseItem = 0;
        } else if (v.getId() == mBinding.tvChoose2.getId()) {
            changeStat(2);
            mChooseItem = 1;
        } else if (v.getId() == mBinding.tvChoose3.getId()) {
            changeStat(3);
            mChooseItem = 2;
        } else if (v.getId() == mBinding.tvSend.getId()) {
            if (mListener != null) {
                mListener.onClick(mChooseItem);
            }
        }
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        mListener = listener;
    }

    public interface OnSendClickListener {
        void onClick(int position);

        void onClickChooseItem();
    }

}
