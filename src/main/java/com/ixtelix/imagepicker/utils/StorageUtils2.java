package com.ixtelix.imagepicker.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where the picker keeps photos taken and pictures cropped.
 */
public class StorageUtils2 {

    public static boolean isSdcardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The folder "imagepicker" on external storage, made when missing; no trailing slash. */
    public static String getCachePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "imagepicker");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
