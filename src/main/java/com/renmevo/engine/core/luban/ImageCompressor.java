/*
 * Compresses one image into a JPEG in the app's cache. A builder chain sets the file, size
 * threshold and callback. launch calls onStart on the calling thread and runs compress on a
 * background executor. compress returns small files untouched; otherwise it reads the bounds,
 * decodes with a sample size from computeSize, turns the bitmap upright from its EXIF orientation
 * and writes it. The result or thrown error is posted to the main looper.
 */
package com.renmevo.engine.core.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 鲁班式图片压缩：按原图尺寸算采样率，按EXIF转正，以JPEG写入缓存目录。
 * 小于threshold（KB）的图片不压缩，原文件直接返回。在后台线程压缩，回调在主线程。
 */
public class ImageCompressor {

    private static final String CACHE_DIR = "luban_disk_cache";
    private static final int QUALITY = 60;
    /**
     * Shared by every instance and single-threaded, so queued compressions run one after another,
     * never in parallel.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private File file;
    private int thresholdKb = 100;
    private ImageCompressCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        this.file = file;
        return this;
    }

    /**
     * 不压缩的大小上限，单位KB
     */
    public ImageCompressor threshold(int kb) {
        this.thresholdKb = kb;
        return this;
    }

    public ImageCompressor setCompressListener(ImageCompressCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 开始压缩
     */
    public void launch() {
        if (callback != null) {
            callback.onStart();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Any Throwable, including decode errors and out-of-memory, is caught and sent to
                // onError instead of ending the executor's task with an exception.
                try {
                    final File result = compress();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback field is read when the posted task runs, so a listener
                            // replaced in between receives the result.
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }
                    });
                } catch (final Throwable e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    File compress() throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("image file not found: " + file);
        }
        // Compared in bytes with a long product, so a large threshold does not overflow: the
        // default 100 gives 102400, and a file of exactly that size comes back as it is.
        if (file.length() <= thresholdKb * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            throw new IOException("decode failed: " + file);
        }
        bitmap = rotate(bitmap, readDegree(file.getAbsolutePath()));

        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        // Name from the current millisecond plus a random number from 0 to 999, so runs in the
        // same millisecond rarely collide.
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Opens a fresh stream on each call because the bounds pass consumes the first one.
     */
    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * 鲁班的采样率：按短边/长边的比例分段
     */
    static int computeSize(int srcWidth, int srcHeight) {
        // Odd sides are rounded up to even before the ratio is taken.
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        float scale = ((float) shortSide / longSide);
        // Near-square up to 16:9 images are stepped by long side: 3000x4000 gives scale 0.75 and
        // long side 4000, so sample size 2.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            // Narrower images divide by 1280/scale and round up: 1080x3000 gives scale 0.36, and
            // 3000/3555.6 ≈ 0.84 rounds up to 1.
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    /**
     * Maps the EXIF orientation to clockwise degrees; mirrored or missing orientations and
     * unreadable files give 0.
     */
    private static int readDegree(String path) {
        try (InputStream in = new FileInputStream(path)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // With filtering on, a rotated copy of the whole bitmap is built; the source is recycled
        // only when a new bitmap came back, so the returned one is never recycled.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
