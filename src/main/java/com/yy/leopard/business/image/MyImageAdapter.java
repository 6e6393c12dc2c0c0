/*
 * PagerAdapter over picker ImageBean items that creates a PhotoView in code for each page and
 * loads it with Glide from the bean's name value. Like BigShowImageAdapter, it keys each page by
 * its view and forwards taps to an optional listener. It rebuilds all pages whenever the data set
 * changes, which PublishPhotoShowActivity relies on after a delete.
 */
package com.yy.leopard.business.image;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.widget.photoview.PhotoView;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    public static final String TAG = "MyImageAdapter";
    private List<ImageBean> imageUrls;
    private OnImageClickListener mListener;
    private AppCompatActivity activity;

    public interface OnImageClickListener {
        public void onClick();
    }

    public MyImageAdapter(List<ImageBean> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The position indexes the live list; getCount reads the same list's current size, so the
        // pager asks only for indices below it.
        ImageBean imageBean = imageUrls.get(position);
        PhotoView photoView = new PhotoView(activity);
        // Whatever getName returns is handed to Glide as the load source.
        Glide.with(activity).load(imageBean.getName()).into(photoView);
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onClick();
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the PhotoView added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    public void setOnImageClickListener(OnImageClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is recreated after notifyDataSetChanged, so an image removed from the list
        // does not stay on screen.
        return POSITION_NONE;
    }
}
