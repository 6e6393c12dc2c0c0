/*
 * Implements Compressor for images through ImageCompressor and for videos through
 * VideoProcessorHelper. compressAll starts one compress call per file, collects the results by
 * index, and reports the batch once every file has answered. A failed image reaches callers as a
 * success carrying the original file. compressVideo compresses only the first .mp4 in the array,
 * off the main thread. It hands back the compressed video with a saved thumbnail, or the unchanged
 * input array on failure.
 */
package com.renmevo.engine.core.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.hw.videoprocessor.VideoProcessorHelper;
import com.quabevo.hymvideoview.VideoReporter;
import com.renmevo.engine.core.luban.ImageCompressCallback;
import com.renmevo.engine.core.luban.ImageCompressor;
import com.yy.util.util.StorageUtils;
import com.yy.util.util.VideoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 鲁班压缩
 */
public class LuBanCompressor implements Compressor {
    private String tag = "LuBanCompressDisplay";

    @Override
    public void compressAll(final Context context, final File[] files, final EmptyCompressListener listener) {
        if (listener == null) {
            return;
        }

        // A null or empty array is reported straight back as the batch result, unchanged.
        if (files == null || files.length <= 0) {
            listener.onBatchSuccess(files);
            return;
        }
        // Results keep input order whatever order the callbacks arrive in, and the atomic counter
        // lets callbacks on any thread agree on which one is last. For example, with 3 files the
        // counter goes 3, 2, 1, 0, and only the third callback to arrive fires onBatchSuccess.
        final File[] results = new File[files.length];
        final AtomicInteger remaining = new AtomicInteger(files.length);
        for (int i = 0; i < files.length; i++) {
            final int index = i;
            EmptyCompressListener itemListener = new EmptyCompressListener() {

                @Override
                public void onSuccess(File f) {
                    results[index] = f;
                    // onBatchSuccess fires only once every index has reported back.
                    if (remaining.decrementAndGet() == 0) {
                        listener.onBatchSuccess(results);
                    }
                }

                @Override
                public void onError() {
                    // A failed file keeps its original in its slot, so the batch still ends with
                    // one entry per input.
                    results[index] = files[index];
                    if (remaining.decrementAndGet() == 0) {
                        listener.onBatchSuccess(results);
                    }
                }

            };
            compress(context, files[i], itemListener);
        }
    }

    @Override
    public void compress(Context context, final File file, final EmptyCompressListener listener) {
        if (listener == null) {
            return;
        }
        // A null file is reported as a success carrying null, so in compressAll its slot stays
        // null while the counter still drops.
        if (file == null) {
            listener.onSuccess(file);
            return;
        }
        ImageCompressor.with(context)
                .load(file)
                .threshold(100)
                .setCompressListener(new ImageCompressCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File f) {
                        listener.onSuccess(f);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Compression failure is reported as a success with the source file, so
                        // compress never calls the listener's onError.
                        listener.onSuccess(file);
                    }
                })
                .launch();
    }

    @Override
    public void compressVideo(final Context context, final File[] files, final EmptyCompressListener listener) {
        if (listener == null) {
            return;
        }
        // A null array passes straight through; unlike compressAll, an empty array goes on to the
        // search and finds no video.
        if (files == null) {
            listener.onBatchSuccess(files);
            return;
        }
        final int index = findVideoIndex(files);
        // No .mp4 was found, so the event is reported and the input array is returned unchanged as
        // the result.
        if (index < 0) {
            VideoReporter.report(1, 4, "");
            listener.onBatchSuccess(files);
            return;
        }
        final File file = files[index];
        // getCompressOutputFile clears the shared compressVideo folder, so any earlier compressed
        // video in it is removed.
        File destFile = getCompressOutputFile(context, file.getName());
        compressWithThumbnail(context, file.getAbsolutePath(), destFile.getAbsolutePath(), new Observer<File[]>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(File[] value) {
                // The compressed video at index 0 and its thumbnail at index 1 replace the input
                // array as the batch result.
                dispatchResult(value);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the input files are returned unchanged, so the caller carries on with
                // the uncompressed video.
                VideoReporter.report(1, 2, e != null ? e.getMessage() : "");
                if (listener != null) {
                    listener.onBatchSuccess(files);
                }
            }

            @Override
            public void onComplete() {
            }

            private void dispatchResult(File[] compressResult) {
                if (listener != null) {
                    listener.onBatchSuccess(compressResult);
                }
            }
        });
    }

    @NonNull
    private File getCompressOutputFile(Context context, String filename) {
        File dir = StorageUtils.getIndividualCacheDirectory(context);
        File destFolder = new File(dir, "compressVideo");
        // An existing folder is cleared with StorageUtils.delFile; otherwise any file with that
        // name is removed and the folder is created.
        if (destFolder.exists() && destFolder.isDirectory()) {
            StorageUtils.delFile(destFolder);
        } else {
            destFolder.delete();
            destFolder.mkdirs();
        }
        File dest = new File(destFolder, "compress_" + filename);
        if (dest.exists()) {
            dest.delete();
        }
        return dest;
    }

    private int findVideoIndex(File[] files) {
        int index = -1;
        for (int i = 0; i < files.length; i++) {
            String filePath = files[i].getName();
            // Matches .mp4 or .MP4 anywhere in the name, not only at the end, and only the first
            // match is used; a mixed-case form such as .Mp4 is not found.
            if (filePath.lastIndexOf(".mp4") != -1 || filePath.lastIndexOf(".MP4") != -1) {
                index = i;
                break;
            }
        }
        return index;

    }

    private void compressWithThumbnail(final Context context, final String srcPath, final String destPath, Observer<File[]> receiver) {
        // The work is subscribed on Schedulers.io(), and results are delivered on the Android main
        // thread.
        Observable.create(new ObservableOnSubscribe<File[]>() {
            @Override
            public void subscribe(ObservableEmitter<File[]> e) throws Exception {
                // Slot 0 takes the path returned by VideoProcessorHelper.compress, slot 1 the saved thumbnail.
                File[] fs = new File[2];
                // This blocking call runs on the io scheduler, and any exception it throws reaches
                // the observer's onError through Observable.create. The path it returns, not
                // destPath, is the one reported.
                String storePath = VideoProcessorHelper.compress(context, srcPath, destPath);
                fs[0] = new File(storePath);
                Bitmap bmp = VideoUtils.getLocalVideoThumbnail(storePath);
                if (bmp != null) {
                    fs[1] = VideoUtils.saveImage(bmp);
                    e.onNext(fs);
                } else {
                    // A missing thumbnail fails the whole result even though the video was
                    // compressed, so the caller falls back to the original files.
                    e.onError(new Throwable("压缩后，视频首帧图获取失败"));
                }
                // After onError this call is ignored, since an RxJava stream ends at its first
                // terminal event.
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receiver);
    }
}
