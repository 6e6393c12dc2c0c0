package com.yy.leopard.bizutils;

import java.io.File;

/**
 * The app's folders for files it keeps, and removing files.
 */
public class FileUtils {

    /**
     * The app's cache folder.
     */
    public static File getCacheDir() {
        File dir = UIUtils.getContext().getExternalCacheDir();
        return dir != null ? dir : UIUtils.getContext().getCacheDir();
    }

    /**
     * The path of the named folder in the app's cache folder, created when missing.
     */
    public static String getDirPath(String name) {
        File dir = new File(getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Removes the file at path; true when it is gone afterwards.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
