/*
 * Binds up to three choice texts and a send button from the task layout. refreshView resets the
 * highlight, fills as many options as the list allows and sets this holder as the click handler of
 * every view. A tap on an option highlights that option and records its list index. Send then
 * hands the index to the listener, so the listener should be set before refreshView.
 */
package com.yy.leopard.business.fastqa.girl.holder;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderFastQaTaskChooseBinding;

import java.util.List;

public class ChooseTaskHolder extends BaseHolder<List<String>> implements View.OnClickListener {

    private HolderFastQaTaskChooseBinding mBinding;

    private OnSendClickListener mListener;

    /**
     * Holds 0, 1 or 2 once an option is tapped; it stays -1 otherwise, and that value is what send
     * delivers.
     */
    private int mChooseItem = -1;

    @Override
    protected View initView() {
        mBinding = (HolderFastQaTaskChooseBinding) inflate(R.layout.holder_fast_qa_task_choose);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // Runs before the options are filled: it clears all highlights, selects send and notifies
        // the listener even though the user made no choice.
        changeStat(0);

        List<String> wordList = getData();

        // For example, two words fill options one and two and hide the third. Zero words or four
        // or more hide every option.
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

        // Send stays selected in every state, so its look does not depend on whether an option was
        // picked.
        mBinding.tvSend.setSelected(true);
        mBinding.tvChoose1.setSelected(position == 1);
        mBinding.tvChoose2.setSelected(position == 2);
        mBinding.tvChoose3.setSelected(position == 3);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mBinding.tvChoose1.getId()) {
            // Position 1 in changeStat corresponds to index 0 in the word list; the two numberings
            // differ by one throughout.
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
