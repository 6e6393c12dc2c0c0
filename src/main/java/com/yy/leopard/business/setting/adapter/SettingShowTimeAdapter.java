/*
 * Shows MultiMediaBean items as thumbnails and forwards any row tap to one optional listener,
 * without telling it which item was tapped.
 */
package com.yy.leopard.business.setting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

public class SettingShowTimeAdapter extends BaseQuickAdapter<MultiMediaBean, BaseViewHolder> {

    /**
     * Optional; while it is null, row taps are ignored.
     */
    private onNewItemClickListener onNewItemClickListener;

    public SettingShowTimeAdapter(int layoutResId, @Nullable List<MultiMediaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiMediaBean item) {
        // Type 1 loads the item's file URL directly with the iv_show overlay hidden; type 3 loads
        // its first image path and shows iv_show on top.
        if(item.getType() == 1) {
            helper.getView(R.id.iv_show).setVisibility(View.GONE);
            ImageLoaderManager.getInstance().loadImage(mContext, item.getFileUrl(), (ImageView) helper.getView(R.id.iv_pic));
        }
        else if(item.getType() == 3){
            helper.getView(R.id.iv_show).setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadImage(mContext, item.getFirstImagePath(), (ImageView) helper.getView(R.id.iv_pic));
        }
        // A new click listener is set on every bind and reads the field at tap time, so a listener
        // set later still takes effect on rows that are already bound.
        helper.getView(R.id.cl_setting_showtime_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNewItemClickListener!=null)
                    onNewItemClickListener.onItemClick();
            }
        });
    }

    public SettingShowTimeAdapter.onNewItemClickListener getOnNewItemClickListener() {
        return onNewItemClickListener;
    }

    public void setOnNewItemClickListener(SettingShowTimeAdapter.onNewItemClickListener onNewItemClickListener) {
        this.onNewItemClickListener = onNewItemClickListener;
    }

    public interface onNewItemClickListener{
        void onItemClick();
    }

}
