package com.ixtelix.imagepicker.utils;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Taking a photo with the device's camera app.
 */
public class CameraUtils {

    /** The authority of the picker's FileProvider is the app's package plus this. */
    public static final String AUTHORITY_SUFFIX = ".imagepicker.fileprovider";

    public static boolean hasCamera() {
        return Camera.getNumberOfCameras() > 0;
    }

    /**
     * Opens the camera app to write a photo into dir (ending with "/") under requestCode, and
     * returns the photo's path; the file is there only if a photo was taken.
     */
    public static String takePhoto(Activity activity, int requestCode, String dir) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + AUTHORITY_SUFFIX, photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return photo.getAbsolutePath();
    }
}
