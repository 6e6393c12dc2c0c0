/*
 * Shows a FAQ image for the heart list, fetched through the shared list model and drawn at full
 * screen width. initDataObserver gets the model, subscribes to its FAQ data and only then calls
 * heartFaq(). When a status-0 response arrives, Glide downloads the image URL as a bitmap. Its
 * callback adds an ImageView to the container, sized to the screen width with the bitmap's aspect
 * ratio, and tints the background view from one of the bitmap's pixels. The back button just
 * finishes the activity.
 */
package com.yy.leopard.business.friends.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.friends.model.BeckoningListModel;
import com.yy.leopard.business.friends.response.HeartFaqResponse;
import com.yy.leopard.databinding.ActivityBeckoningImageBinding;

/**
 * 心动名单更多图片
 */
public class BeckoningImageActivity extends BaseActivity<ActivityBeckoningImageBinding> {
    private BeckoningListModel beckoningListModel;

    public static void openActivity(Context context){
        context.startActivity(new Intent(context,BeckoningImageActivity.class));
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initDataObserver() {
        beckoningListModel = ModelProvider.get(this, BeckoningListModel.class);

        // Subscribed before heartFaq() is called below, so the request's result is delivered to
        // this callback.
        beckoningListModel.getHeartFaqData().observe(this, new Observer<HeartFaqResponse>() {
            @Override
            public void onChanged(@Nullable HeartFaqResponse heartFaqResponse) {
                // Only status 0 loads the image; any other status leaves the container empty.
                if (heartFaqResponse.getStatus()==0){
                    Glide.with(BeckoningImageActivity.this).asBitmap().load(heartFaqResponse.getFaqImageUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int screenWidth = UIUtils.getScreenWidth();
                            ImageView imageView = new ImageView(BeckoningImageActivity.this);
                            // FIT_XY fills the given size exactly; the size already keeps the
                            // ratio, so the image is not distorted.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // Height keeps the bitmap's aspect ratio at screen width. For example,
                            // a 750x1500 bitmap on a 1080-wide screen gives 1500*1080/750 = 2160.
                            // Multiplying before dividing keeps integer precision.
                            mBinding.imageContainer.addView(imageView,new LinearLayout.LayoutParams(screenWidth,resource.getHeight()*screenWidth/resource.getWidth()));
                            imageView.setImageBitmap(resource);
                            // Uses the bottom-right pixel's colour; width-1 and height-1 are the
                            // last valid pixel coordinates.
                            mBinding.backgroundView.setBackgroundColor(resource.getPixel(resource.getWidth()-1,resource.getHeight()-1));
                        }
                    });
                }
            }
        });

        beckoningListModel.heartFaq();
    }

    @Override
    public void initEvents() {
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_beckoning_image;
    }
}
