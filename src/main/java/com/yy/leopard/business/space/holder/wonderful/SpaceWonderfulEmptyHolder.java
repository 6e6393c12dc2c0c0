/*
 * Placeholder shown when the user's own space has no showcase moments. Its one add button opens
 * the publish screen with request 18 and logs the publish event with value 2. refreshView does
 * nothing, as the layout binds no data.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.databinding.HolderWonderfulEmptyBinding;

/**
 * 描述: 空间 - 精彩瞬间为空
 */
public class SpaceWonderfulEmptyHolder extends BaseHolder<MySpaceHeaderResponse> {

    private HolderWonderfulEmptyBinding mBinding;
    private Context context;

    public SpaceWonderfulEmptyHolder(Context context) {
        this.context = context;
    }

    @Override
    protected View initView() {
        mBinding = (HolderWonderfulEmptyBinding) inflate(R.layout.holder_wonderful_empty);

        mBinding.addMomentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the constructor's context, so the holder must be built with an Activity.
                WonderfulMomentActivity.openActivity((Activity) context, null, 18);
                //我的空间发布精彩瞬间
                UmsAgentApiManager.onPublishWonderfulMoment(2);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {

    }
}
