/*
 * Builds the list of recordings by listing one folder, sorting it by modification time and reading
 * each kept file's duration through MediaMetadataRetriever.
 */
package com.example.audiorecorder.utils;

import android.media.MediaMetadataRetriever;

import com.example.audiorecorder.model.AudioBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Files of the recorder's folder.
 */
public class FileUtil {

    /**
     * The recordings (.aac files) in dirPath, newest first, each with its name (without the
     * extension) and its length in ms. A missing folder gives an empty list.
     */
    public static List<AudioBean> refreshFileList(String dirPath) {
        List<AudioBean> list = new ArrayList<>();
        // listFiles gives null when the path is not a readable folder, which falls into the
        // empty-list case below.
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files == null) {
            return list;
        }
        // Arrays.sort on objects is stable, so files with equal times keep the order listFiles
        // gave.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            String name = file.getName();
            // The suffix test is case-sensitive, so "x.AAC" is skipped, as are folders.
            if (!file.isFile() || !name.endsWith(".aac")) {
                continue;
            }
            // Dropping the last 4 characters removes ".aac": "voice1.aac" becomes "voice1".
            list.add(new AudioBean(file.getAbsolutePath(), name.substring(0, name.length() - 4), duration(file)));
        }
        return list;
    }

    private static int duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration arrives as a string of ms; a non-numeric value throws
            // NumberFormatException, caught below as a RuntimeException, giving 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Errors from release are swallowed so they never replace the duration already
                // returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
