/*
 * Binds one media cell of the picker grid: thumbnail, video tag with length, a cover for items
 * whose type doesn't match the current selection, and in multi-select a selection label plus a
 * shade at the limit. Selection state lives in the ImagePickerManager singleton. Tapping the label
 * updates it, refreshes the whole adapter and reports the new count to the grid view. A tap on the
 * thumbnail goes to the grid view's onImageClick.
 */
package com.ixtelix.imagepicker.ui.grid.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtelix.imagepicker.R;
import com.ixtelix.imagepicker.base.adapter.ItemViewDelegate;
import com.ixtelix.imagepicker.base.adapter.ViewHolder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.ixtelix.imagepicker.data.ImagePickerManager;
import com.ixtelix.imagepicker.data.ImagePickerOptions;
import com.ixtelix.imagepicker.ui.grid.view.ImageGridView;
import com.ixtelix.imagepicker.utils.ImageUtils2;

/**
 * 正常媒体文件的适配器
 */
public class ImageItemDelegate implements ItemViewDelegate<ImageBean> {
    private  ImageGridView  gridView;
    private  ImagePickerOptions    options;
    private  GridAdapter    adapter;

    ImageItemDelegate(ImageGridView gridView, GridAdapter adapter) {
        this.gridView = gridView;
        this.options = gridView.getOptions();
        this.adapter = adapter;
    }


    @Override
    public void bindView(ViewHolder holder, ImageBean bean, int position, ViewGroup parent) {
        final ImageView img = (ImageView)holder.getView(R.id.img_imagepicker_grid_content);
        final TextView checkBox = (TextView)holder.getView(R.id.ck_imagepicker_grid_content);

        if(bean == null){
            return;
        }

        // Type 1 and all other types are covered in opposite ways: with selected type 0 neither is
        // covered, with 1 only non-1 items are, and for any other value only type-1 items are.
        if (1 == bean.getType()) {
            holder.setVisibility(R.id.ll_video_tag, View.GONE);
            if(ImagePickerManager.getInstance().getSelectedType() == 0){
                holder.setVisibility(R.id.useless_cover, View.GONE);
            }else if(ImagePickerManager.getInstance().getSelectedType() == 1){
                // ----  多选图片 时
                holder.setVisibility(R.id.useless_cover, View.GONE);
            }else {
                holder.setVisibility(R.id.useless_cover, View.VISIBLE);
            }
        } else {
            holder.setVisibility(R.id.ll_video_tag, View.VISIBLE);
            long duration = bean.getSize();
            holder.setText(R.id.tv_video_time, ImageUtils2.formatTime(duration, ImageUtils2.TIME_FORMAT));


            if(ImagePickerManager.getInstance().getSelectedType() == 0){
                holder.setVisibility(R.id.useless_cover, View.GONE);
            }else if(ImagePickerManager.getInstance().getSelectedType() == 1){
                // ----  多选图片 时
                holder.setVisibility(R.id.useless_cover, View.VISIBLE);
            }else {
                holder.setVisibility(R.id.useless_cover, View.GONE);
            }
        }

        if(bean != null){
            // The load source is bean.getName(), requested at 300x300 with the default picture as
            // placeholder and error image.
            ImagePickerManager.getInstance().getImageLoader().displayImage(holder.getContext(),  bean.getName(), img, R.drawable.glide_default_picture, R.drawable.glide_default_picture, 300, 300);
        }

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(gridView != null){
                   gridView.onImageClick(bean, position);
               }
            }
        });

        // Without options the thumbnail and its click still work, but no selection label is set
        // up.
        if(options == null){
            return;
        }

        if(options.getType() == ImagePickType.SINGLE){
            // ---- 单选不显示选择的标签
            checkBox.setVisibility(View.GONE);
        }else{
            checkBox.setText(ImagePickerManager.getInstance().getSelectLabel(bean));
            // Type 3 items never show the label, even in multi-select.
            checkBox.setVisibility(bean.getType() == 3 ? View.GONE : View.VISIBLE);
            final boolean isSelected = ImagePickerManager.getInstance().isSelected(bean);
            if (isSelected) {
                checkBox.setBackgroundResource(R.drawable.ck_imagepicker_detail_selected2);
            } else {
                checkBox.setBackgroundResource(R.drawable.ck_imagepicker_detail_normal2);
            }

            Log.e("TAG-ImagePicker : ", "isSelected : "+isSelected + " -- totalNum : + " + ImagePickerManager.getInstance().getSelectedCount()+ " -- maxNum : " + options.getMaxNum());
            // Unselected cells are shaded once the selected count reaches the maximum; e.g. with
            // maxNum 9 and 9 selected, each unselected cell gets the shade.
            if(!isSelected && ImagePickerManager.getInstance().getSelectedCount() >= options.getMaxNum()){
                holder.setVisibility(R.id.view_shade, View.VISIBLE);
            }else{
                holder.setVisibility(R.id.view_shade, View.GONE);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while a selection of another type exists, so image and
                    // video picks never mix; selected type 0 allows any type.
                    if ( ImagePickerManager.getInstance().getSelectedType() != 0 && ImagePickerManager.getInstance().getSelectedType() != bean.getType()) {
                        // ----  混合选
                        return;
                    }

                    // isSelected was captured at bind time; notifyDataSetChanged rebinds the
                    // cells, so the next listener sees the new state.
                    if (isSelected) {
                        ImagePickerManager.getInstance().removeSelected(bean);
                        adapter.notifyDataSetChanged();
                        gridView.onSelectedCountChanged(ImagePickerManager.getInstance().getSelectedCount());
                    } else {
                        // Adding stops at exactly maxNum: when the count already equals it,
                        // onMaxNumReached is called instead of adding.
                        if(ImagePickerManager.getInstance().getSelectedCount() == options.getMaxNum()){
                            gridView.onMaxNumReached();
                        }else{
                            ImagePickerManager.getInstance().addSelected(bean);
                            adapter.notifyDataSetChanged();
                            gridView.onSelectedCountChanged(ImagePickerManager.getInstance().getSelectedCount());
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_image_data_content_listitem;
    }

    @Override
    public boolean isForPosition(ImageBean item, int position) {
        // Mirrors CameraItemDelegate: with the camera on, this takes every position but 0,
        // otherwise every position; null options match none.
        return options != null && (!options.isNeedCamera()
                || (options.isNeedCamera() && position != 0) );
    }

}
