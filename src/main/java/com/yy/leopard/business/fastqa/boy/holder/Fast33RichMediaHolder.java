/*
 * Holder for a rich-media block in the one-to-one flow. The constructor stores the activity, a
 * type, an answer file and some text, and initView inflates layout_33_1v1_rich_media and returns
 * its root as the holder's view.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.game.entity.AnsFile;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.Layout331v1RichMediaBinding;

public class Fast33RichMediaHolder extends BaseHolder<GetUser1v1DramaResponse> implements View.OnClickListener {
    private Layout331v1RichMediaBinding mBinding;
    private Activity mActivity;
    private int mType;
    private AnsFile mAnsFile;
    private String mTextContent;
    public Fast33RichMediaHolder(FragmentActivity activity, int type, AnsFile ansFile, String textContent){
        mActivity = activity;
        mType = type;
        mAnsFile = ansFile;
        mTextContent = textContent;
    }
    @Override
    protected View initView() {
        // The binding is kept in mBinding so later code can reach the layout's views.
        mBinding = (Layout331v1RichMediaBinding) inflate(R.layout.layout_33_1v1_rich_media);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }
}
