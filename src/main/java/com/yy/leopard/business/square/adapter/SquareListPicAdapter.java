/*
 * Shows a list of image URL strings, one per row. Each bind loads the row's string into its
 * iv_topic_pic view through the shared image loader, with no placeholder or null check of its own.
 */
package com.yy.leopard.business.square.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;

import java.util.List;

public class SquareListPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SquareListPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderManager.getInstance().loadImage(mContext,item, (ImageView) helper.getView(R.id.iv_topic_pic));
    }
}
