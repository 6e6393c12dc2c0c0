/*
 * Binds each recommended user to a grid cell by loading the user's icon into the portrait
 * ImageView. The default woman image is passed for both image-loader fallback arguments.
 */
package com.yy.leopard.business.recommend.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.cose.response.CoseBean;

import java.util.List;

public class RecommendGirlAdapter extends BaseQuickAdapter<CoseBean, BaseViewHolder> {

    public RecommendGirlAdapter(int layoutResId, @Nullable List<CoseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoseBean item) {
        ImageView ivRecommendGirlPortrait = helper.getView(R.id.iv_recommend_girl_portrait);
        // mContext is inherited from BaseQuickAdapter; the portrait is the only CoseBean data
        // bound to the cell.
        ImageLoaderManager.getInstance().loadImage(mContext, item.getUserIcon(), ivRecommendGirlPortrait, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
    }
}
