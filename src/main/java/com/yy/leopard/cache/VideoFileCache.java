/*
 * Maps video URLs to downloaded files in a video_cache directory. getVideoCache indexes the file
 * names already on disk on a background thread. getCachePath returns a local path when a URL's
 * hashed file name is in that index or was recorded by a finished download, and otherwise returns
 * the URL itself. cacheVideo starts a download whose completion records the path. The two static
 * maps are shared by these calls and guarded by the class lock; clearCache empties both and
 * deletes the files.
 */
package com.yy.leopard.cache;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.dalmerel.common.util.KeyUtils;
import com.dalmerel.download.DownloadInfo;
import com.dalmerel.download.DownloadManager;
import com.dalmerel.download.DownloadState;
import com.yy.leopard.bizutils.FileUtils;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;

import java.io.File;
import java.util.Map;

public class VideoFileCache {
    private final static String CACHE_DIR = "video_cache";
    /**
     * URL to local path, filled on index hits and on completed downloads.
     */
    private static Map<String, String> cachedPaths = new ArrayMap<>();
    /**
     * File names found on disk, keyed by their position 0..n-1 in the directory listing, which
     * isCached relies on when it reads keys 0..size-1.
     */
    private static SparseArray<String> cachedFileNames = new SparseArray<>();

    public static synchronized String getCachePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (cachedPaths.containsKey(url)) {
            return cachedPaths.get(url);
        }

        String fn = buildFileName(url);
        String fp = new File(FileUtils.getDirPath(CACHE_DIR), fn).getAbsolutePath();
        if (isCached(url, fn, fp)) {
            return fp;
        }
        // With no local copy, callers get the remote URL back unchanged.
        return url;
    }

    private static synchronized boolean isCached(String url, String fileName, String filePath) {
        // A hit also memoizes the URL in cachedPaths, so the next getCachePath returns before
        // hashing.
        if (cachedFileNames.size() > 0) {
            for (int i = 0; i < cachedFileNames.size(); i++) {
                if (fileName.equals(cachedFileNames.get(i))) {
                    cachedPaths.put(url, filePath);
                    return true;
                }
            }
        }
        return false;
    }

    private static String buildFileName(String url) {
        String fn = KeyUtils.toKey(url);
        // Keeps the suffix from the last dot, e.g. ".../a.mp4" gives hash + ".mp4". With no dot
        // in the last path segment the name is the bare hash.
        int posi = url.lastIndexOf(".");
        if (posi > 0 && posi > url.lastIndexOf('/')) {
            fn += url.substring(posi);
        }
        return fn;
    }

    public static void cacheVideo(final String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        synchronized (VideoFileCache.class) {
            if (cachedPaths.containsKey(videoUrl)) {
                return;
            }
        }
        String fn = buildFileName(videoUrl);
        String fp = new File(FileUtils.getDirPath(CACHE_DIR), fn).getAbsolutePath();
        if (isCached(videoUrl, fn, fp)) {
            return;
        }
        // Skips when the download manager already has a task for this URL, whatever that task's
        // state.
        DownloadInfo downloadInfo = DownloadManager.getInstance().getDownloadInfo(DownloadManager.getInstance().getDownloadId(videoUrl));
        if (downloadInfo != null) {//已有下载任务时不重复下载
            return;
        }

        // The observer is registered before download is called, so it is in place for every state
        // change of this download.
        DownloadManager.getInstance().registerObserver(new DownloadManager.DownloadObserver() {

            @Override
            public void onDownloadStateChanged(DownloadInfo downloadInfo) {
                // The observer sees every download, so events are filtered by URL. A completed
                // download records the path and unregisters, a failed one only unregisters, and
                // other states keep listening.
                if (downloadInfo != null && videoUrl.equals(downloadInfo.getUrl())) {
                    switch (downloadInfo.getState()) {
                        case DownloadState.STATE_COMPLETED:
                            synchronized (VideoFileCache.class) {
                                cachedPaths.put(videoUrl, downloadInfo.getPath());
                            }
                            DownloadManager.getInstance().unregisterObserver(this);
                            break;
                        case DownloadState.STATE_FAILED:
                            DownloadManager.getInstance().unregisterObserver(this);
                            break;
                    }
                }
            }

            @Override
            public void onDownloadProgressed(DownloadInfo downloadInfo) {
            }
        });
        DownloadManager.getInstance().download(videoUrl, fp);
    }

    public static synchronized void getVideoCache() {
        // Indexes only once; if the directory was empty or missing, the index stays empty and the
        // next call scans again.
        if (cachedFileNames.size() > 0) {
            return;
        }
        ThreadsUtil.execute(new ThreadRequest<Object>() {
            @Override
            public Object run() {
                File dir = new File(FileUtils.getDirPath(CACHE_DIR));
                if (dir.exists() && dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    if (files != null && files.length > 0) {
                        // With more than 50 files the whole cache is deleted instead of indexed,
                        // e.g. 51 files leave an empty directory and empty maps.
                        if (files.length > 50) {
                            clearCache();
                        } else {
                            synchronized (VideoFileCache.class) {
                                for (int i = 0; i < files.length; i++) {
                                    cachedFileNames.put(i, files[i].getName());
                                }
                            }
                        }
                    }
                }
                return null;
            }
        });

    }

    public static void clearCache() {
        // Only the in-memory maps are cleared under the lock; the files are deleted afterwards
        // without it, and a failed delete is ignored.
        synchronized (VideoFileCache.class) {
            cachedFileNames.clear();
            cachedPaths.clear();
        }
        File dir = new File(FileUtils.getDirPath(CACHE_DIR));
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }
}
