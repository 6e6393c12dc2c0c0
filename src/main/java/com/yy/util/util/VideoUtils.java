package com.yy.util.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Thumbnails of local videos.
 */
public class VideoUtils {

    private VideoUtils() {
    }

    /**
     * The first frame of the video at path, or null when it can't be read.
     */
    public static Bitmap getLocalVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Saves bitmap as a JPEG in the app's cache folder under a new name and returns the file, or
     * null when writing fails.
     */
    public static File saveImage(Bitmap bitmap) {
        File dir = StorageUtils.getIndividualCacheDirectory(YYKit.getApp());
        File file = new File(dir, "thumb_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
