/*
 * PagerAdapter that turns each URL into a zoomable PhotoView page, inflated from
 * layout_item_image_brow and loaded as a bitmap through Glide. Each page's view doubles as the key
 * object handed back to the pager. Taps on the image are forwarded to one optional listener.
 */
package com.yy.leopard.business.image;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixtelix.imagepicker.widget.photoview.PhotoView;
import com.yy.leopard.R;

import java.util.List;

public class BigShowImageAdapter extends PagerAdapter {
    public static final String TAG = "BigShowImageAdapter";
    private List<String> imageUrls;
    private OnImageClickListener mListener;
    private AppCompatActivity activity;
    private LayoutInflater mLayoutInflater;
    /**
     * Comes from the launching intent's extra, so it can be null when that extra is absent.
     */
    String watermarkUid;
    /**
     * One callback for a tap on any page; the tapped position is not passed on.
     */
    public interface OnImageClickListener {
        void onClick();
    }

    public void setWatermarkUid(String watermarkUid) {
        this.watermarkUid = watermarkUid;
    }

    public BigShowImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list is treated as having no pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own root view, matching what instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is created once, on the first page, and reused for later pages.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(activity);
        }
        // Inflated without a parent, so the view is detached and can be added to the container
        // directly below.
        View mView = mLayoutInflater.inflate(R.layout.layout_item_image_brow, null);
        PhotoView mPhotoView = mView.findViewById(R.id.item_photoview);
        // asBitmap decodes the source as a still bitmap, so an animated source shows a single
        // frame.
        Glide.with(activity).asBitmap().load(imageUrls.get(position)).into(mPhotoView);
        /* ***********************设置点击事件*********************************/
        container.addView(mView);
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClick();
            }
        });
        return mView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnImageClickListener(OnImageClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
        // instead of keeping cached ones.
        return POSITION_NONE;
    }
}
