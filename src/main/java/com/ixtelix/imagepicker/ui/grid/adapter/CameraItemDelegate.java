/*
 * Binds the camera entry cell of the picker grid: it claims position 0 only when the options ask
 * for a camera, and a tap on its image calls the grid view's openCamera. Options are read once, in
 * the constructor.
 */
package com.ixtelix.imagepicker.ui.grid.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixtelix.imagepicker.R;
import com.ixtelix.imagepicker.base.adapter.ItemViewDelegate;
import com.ixtelix.imagepicker.base.adapter.ViewHolder;
import com.ixtelix.imagepicker.data.ImagePickerOptions;
import com.ixtelix.imagepicker.ui.grid.view.ImageGridView;

/**
 * 相机入口的样板
 */
public class CameraItemDelegate implements ItemViewDelegate{

    private ImageGridView gridView;
    private ImagePickerOptions options;

    public CameraItemDelegate(ImageGridView gridView) {
        this.gridView = gridView;
        options = gridView.getOptions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_image_data_camera_listitem;
    }

    @Override
    public void bindView(ViewHolder holder, Object bean, int position, ViewGroup parent) {
        holder.setOnClickListener(R.id.iv_image_data_camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridView.openCamera();
            }
        });
    }

    @Override
    public boolean isForPosition(Object item, int position) {
        // GridAdapter puts a null item at index 0 in that same case, so this delegate covers that
        // placeholder.
        return options != null && options.isNeedCamera() && position == 0;
    }

}
