/*
 * Loads images into views through Glide, first checking that the context's Activity, if any, is
 * still alive. Request options are built so that a placeholder or error id of 0 adds nothing. The
 * round and corner variants convert the radius from dp to pixels and crop to the view before
 * rounding. The nested CornerTransformation draws only the chosen corners and supplies the
 * equality and cache key Glide uses to tell its outputs apart.
 */
package com.renmevo.engine.core.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 图片加载，交给Glide。placeholder/error为0表示不设置；圆角半径单位为dp
 */
public class ImageLoaderManager {

    /**
     * Declared volatile so the double-checked lock in getInstance never hands out a half-built
     * instance.
     */
    private static volatile ImageLoaderManager instance;

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Glide不能用于已销毁的Activity：context为空、所属Activity正在关闭或已销毁时返回false
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        // Unwraps ContextWrapper layers until an Activity is found. A context with no Activity
        // behind it, such as the application context, counts as valid.
        Activity activity = findActivity(context);
        if (activity != null) {
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** 网络地址或本地路径 */
    public void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0, 0);
    }

    public void loadImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int error) {
        if (!isContextValid(context)) {
            return;
        }
        Glide.with(context).load(url).apply(options(placeholder, error)).into(imageView);
    }

    /** 资源图片 */
    public void loadImage(Context context, @DrawableRes int resId, ImageView imageView) {
        loadImage(context, resId, imageView, 0, 0);
    }

    public void loadImage(Context context, @DrawableRes int resId, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int error) {
        if (!isContextValid(context)) {
            return;
        }
        Glide.with(context).load(resId).apply(options(placeholder, error)).into(imageView);
    }

    /** 资源图片作为View的背景 */
    public void loadImage(Context context, @DrawableRes int resId, final View view) {
        if (!isContextValid(context)) {
            return;
        }
        // The drawable becomes the background rather than an image, so this works on any View;
        // failures and clears leave the current background as it is.
        Glide.with(context).load(resId).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** 圆形 */
    public void loadCircleImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int error) {
        if (!isContextValid(context)) {
            return;
        }
        // CircleCrop is added to the same options, so the placeholder and error still apply.
        Glide.with(context).load(url).apply(options(placeholder, error).transform(new CircleCrop())).into(imageView);
    }

    /** 四角圆角 */
    public void loadRoundImage(Context context, String url, ImageView imageView, int radiusDp) {
        loadRoundImage(context, url, imageView, 0, 0, radiusDp);
    }

    public void loadRoundImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int error, int radiusDp) {
        if (!isContextValid(context)) {
            return;
        }
        int radius = dpToPx(context, radiusDp);
        RequestOptions options = options(placeholder, error);
        // A radius of 0 or below skips both transforms, so the image loads without cropping or
        // rounding. CenterCrop runs first so the corners are cut on the cropped, view-sized
        // bitmap.
        if (radius > 0) {
            options = options.transforms(new CenterCrop(), new RoundedCorners(radius));
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** 只有指定的角是圆角 */
    public void loadCornerImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder, int radiusDp,
                                boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        if (!isContextValid(context)) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // The error id is always 0 here, so no error drawable is set. A 0 radius still runs
        // CornerTransformation and yields square corners.
        RequestOptions options = options(placeholder, 0)
                .transforms(new CenterCrop(), new CornerTransformation(dpToPx(context, radiusDp), leftTop, rightTop, leftBottom, rightBottom));
        request.apply(options).into(imageView);
    }

    private static RequestOptions options(int placeholder, int error) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        return options;
    }

    private static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 5 dp at
        // density 1.5 is 7.5 + 0.5, giving 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按角设置圆角
     */
    private static class CornerTransformation extends BitmapTransformation {
        /**
         * Part of the cache identity in hashCode and updateDiskCacheKey, so changing it makes
         * earlier cached results unreachable.
         */
        private static final String ID = "com.renmevo.engine.core.imageloader.CornerTransformation";
        private final int radius;
        private final boolean leftTop, rightTop, leftBottom, rightBottom;

        CornerTransformation(int radius, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
            this.radius = radius;
            this.leftTop = leftTop;
            this.rightTop = rightTop;
            this.leftBottom = leftBottom;
            this.rightBottom = rightBottom;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The output takes the input's size and ignores outWidth and outHeight; the CenterCrop
            // run before this already gives a view-sized input.
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            // Alpha is needed so pixels outside the rounded path stay transparent.
            result.setHasAlpha(true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The CLAMP shader paints the source bitmap unscaled from the origin, and drawing the
            // path limits it to the rounded shape.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = radius;
            // Path.addRoundRect takes x,y radius pairs clockwise from top-left: top-left,
            // top-right, bottom-right, bottom-left. That is why rightBottom comes before
            // leftBottom.
            float[] radii = {
                    leftTop ? r : 0, leftTop ? r : 0,
                    rightTop ? r : 0, rightTop ? r : 0,
                    rightBottom ? r : 0, rightBottom ? r : 0,
                    leftBottom ? r : 0, leftBottom ? r : 0};
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations to match cached results, so every field that changes
            // the output takes part here, in hashCode and in the disk key.
            if (!(o instanceof CornerTransformation)) {
                return false;
            }
            CornerTransformation other = (CornerTransformation) o;
            return radius == other.radius && leftTop == other.leftTop && rightTop == other.rightTop
                    && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
        }

        @Override
        public int hashCode() {
            // The flags fill the low four bits and the radius is scaled by 16: radius 10 with
            // leftTop and rightBottom gives 160 + 8 + 1 = 169, added to 31 times the ID hash.
            return ID.hashCode() * 31 + radius * 16 + (leftTop ? 8 : 0) + (rightTop ? 4 : 0) + (leftBottom ? 2 : 0) + (rightBottom ? 1 : 0);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key text joins ID, radius and the four flags; e.g. radius 20 with only leftTop
            // appends 20truefalsefalsefalse after the ID.
            messageDigest.update((ID + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(Charset.forName("UTF-8")));
        }
    }
}
