/*
 * Binds each RewardBean to a row showing its picture and text, using the layout the caller
 * supplies.
 */
package com.yy.leopard.business.show.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.show.response.RewardBean;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<RewardBean, BaseViewHolder> {

    public RewardAdapter(int layoutResId, @Nullable List<RewardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean item) {
        ImageView iv_reward_pic = helper.getView(R.id.iv_reward_pic);
        // The same gift icon serves as both the loading and the error image, so a missing or
        // failed path still shows an icon.
        ImageLoaderManager.getInstance().loadImage(
                mContext,
                item.getPath(),
                iv_reward_pic,
                R.mipmap.icon_gift_show_xiong,
                R.mipmap.icon_gift_show_xiong);
        helper.setText(R.id.iv_reward_text, item.getText());
    }
}
