/*
 * Binds each ImageManageEntityList item into a list row: its description goes into the text view,
 * and its image URL is loaded into the icon through the shared ImageLoaderManager.
 */
package com.yy.leopard.business.setting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.setting.bean.ImageManageEntityList;

import java.util.List;

public class MemberIntroduceAdapter extends BaseQuickAdapter<ImageManageEntityList, BaseViewHolder> {

    public MemberIntroduceAdapter(int layoutResId, @Nullable List<ImageManageEntityList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageManageEntityList item) {
        // Null entries bind nothing; icon_membercenter is passed as both fallback drawables for
        // the image load.
        if(item != null){
            helper.setText(R.id.tv_content,item.getDescribe());
            ImageLoaderManager.getInstance().loadImage(mContext,item.getYtIamageUrl(), (ImageView) helper.getView(R.id.iv_icon),R.mipmap.icon_membercenter,R.mipmap.icon_membercenter);
        }
    }
}
