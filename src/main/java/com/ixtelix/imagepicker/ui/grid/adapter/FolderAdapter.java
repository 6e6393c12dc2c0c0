/*
 * Lists the image folders held by ImagePickerManager, each row showing the folder's first image,
 * its name and its item count, all through one delegate.
 */
package com.ixtelix.imagepicker.ui.grid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtelix.imagepicker.R;
import com.ixtelix.imagepicker.base.adapter.BaseListAdapter;
import com.ixtelix.imagepicker.base.adapter.ItemViewDelegate;
import com.ixtelix.imagepicker.base.adapter.ViewHolder;
import com.ixtelix.imagepicker.data.ImageFolderBean;
import com.ixtelix.imagepicker.data.ImagePickerManager;

/**
 * 文件夹的适配器
 */
public class FolderAdapter extends BaseListAdapter<ImageFolderBean> {

    private int itemSize;

    public FolderAdapter(Context context, int height) {
        // The folder list is taken from the manager singleton when the adapter is constructed.
        super(context, ImagePickerManager.getInstance().getFolders());

        this.itemSize = height;
        addItemViewDelegate(new FolderItemDelegate());
    }


    private class FolderItemDelegate implements ItemViewDelegate<ImageFolderBean>{

        @Override
        public int getLayoutId() {
            return R.layout.layout_image_floder_listitem;
        }

        @Override
        public void bindView(ViewHolder holder, ImageFolderBean bean, int position, ViewGroup parent) {
            final ImageView img = (ImageView)holder.getView(R.id.img_floder_listitem_firstImg);
            if(bean != null){
                // An empty first-image path skips the load and shows the default picture instead.
                if(!TextUtils.isEmpty(bean.getFirstImagePath())) {
                    // Thumbnails are requested at 300x300, with the default picture as both
                    // placeholder and error image.
                    ImagePickerManager.getInstance().getImageLoader().displayImage(holder.getContext(), bean.getFirstImagePath(), img, R.drawable.glide_default_picture, R.drawable.glide_default_picture, 300, 300);
                } else {
                    img.setImageResource(R.drawable.glide_default_picture);
                }

                holder.setText(R.id.tv_floder_pop_listitem_name, bean.getName());
                // The count goes through the imagepicker_floder_image_num string resource as text,
                // e.g. a count of 12 is passed as "12".
                holder.setText(R.id.tv_floder_pop_listitem_num, holder.getContext().getResources().getString(R.string.imagepicker_floder_image_num, String.valueOf(bean.getCount())));
            }

        }

        @Override
        public boolean isForPosition(ImageFolderBean item, int position) {
            // Returning true for every item makes this the only view type in the adapter.
            return true;
        }
    }

}
