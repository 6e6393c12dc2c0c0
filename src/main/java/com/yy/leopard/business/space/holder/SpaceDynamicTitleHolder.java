/*
 * Sets the dynamics section title from the header response, appending two spaces and the total
 * dynamic count when that total is above zero; a total of 7 gives the title followed by "  7".
 */
package com.yy.leopard.business.space.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderSpaceDynamicTitleBinding;

/**
 * 动态标题
 */
public class SpaceDynamicTitleHolder extends BaseHolder<MySpaceHeaderResponse> {
    private HolderSpaceDynamicTitleBinding mBinding;
    private Context mContext;
    private LayoutInflater inflater;

    public SpaceDynamicTitleHolder(Context context) {
        mContext = context;
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_space_dynamic_title);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        inflater = LayoutInflater.from(mContext);
        // A null response leaves the title as inflated from the layout.
        if (getData() == null) {
            return;
        }
        mBinding.tvTitle.setText(getData().getTotalDynamic() > 0 ? "我的动态" + "  " + getData().getTotalDynamic() : "我的动态");
    }
}
