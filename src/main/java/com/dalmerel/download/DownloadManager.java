/*
 * Keeps one DownloadInfo per id in a concurrent map and runs each download on the shared io pool
 * with OkHttp, streaming the body to a file in 8 KB chunks. Observers, held in a copy-on-write
 * list, are called on each state change and for every chunk. The downloading state is reported on
 * the caller's thread; progress, completed and failed come from the io pool thread. The single
 * shared instance is reached through getInstance.
 */
package com.dalmerel.download;

import com.dalmerel.common.util.KeyUtils;
import com.dalmerel.common.util.ThreadManager;
import com.dalmerel.common.util.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files on the io pool, one task per URL, and tells its observers of each state change
 * and of the progress. A task is known by its id, the key of its URL.
 */
public class DownloadManager {

    public interface DownloadObserver {
        void onDownloadStateChanged(DownloadInfo downloadInfo);

        void onDownloadProgressed(DownloadInfo downloadInfo);
    }

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, DownloadInfo> downloads = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lets the loops in fetch and setState iterate while observers register or
     * unregister on other threads.
     */
    private final List<DownloadObserver> observers = new CopyOnWriteArrayList<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void registerObserver(DownloadObserver observer) {
        // The contains check keeps one entry per observer, so a second registration does not
        // double its calls.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    public String getDownloadId(String url) {
        return KeyUtils.toKey(url);
    }

    public DownloadInfo getDownloadInfo(String id) {
        return downloads.get(id);
    }

    /**
     * Downloads into the app's cache folder, under the key of the URL.
     */
    public void download(String url) {
        File dir = new File(UIUtils.getContext().getCacheDir(), "download");
        // A URL with key k lands at cacheDir/download/k, so the same URL always reuses the same
        // file.
        download(url, new File(dir, getDownloadId(url)).getAbsolutePath());
    }

    /**
     * Starts the download unless one for the same URL is under way already.
     */
    public void download(String url, String path) {
        final DownloadInfo info = DownloadInfo.create(url, path);
        DownloadInfo running = downloads.get(info.getId());
        // Only a task still downloading blocks a new one; a completed or failed task with the same
        // id is replaced by a fresh DownloadInfo.
        if (running != null && running.getState() == DownloadState.STATE_DOWNLOADING) {
            return;
        }
        downloads.put(info.getId(), info);
        // The state is set before the task is queued, so observers hear downloading before any
        // progress arrives.
        setState(info, DownloadState.STATE_DOWNLOADING);
        ThreadManager.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                fetch(info);
            }
        });
    }

    private void fetch(DownloadInfo info) {
        File file = new File(info.getPath());
        File parent = file.getParentFile();
        // The download folder is created on first use; FileOutputStream cannot create missing
        // parent folders.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Request request = new Request.Builder().url(info.getUrl()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp reports -1 when the server sends no length, so observers must allow an
            // unknown total.
            info.setTotalSize(body.contentLength());
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    // The running count is stored before each progress call; for 10000 bytes read
                    // as 8192 and 1808, observers see 8192 then 10000.
                    info.setCurrentSize(current);
                    for (DownloadObserver observer : observers) {
                        observer.onDownloadProgressed(info);
                    }
                }
            }
            setState(info, DownloadState.STATE_COMPLETED);
        } catch (IOException | IllegalArgumentException e) {
            // A non-2xx status, an io error or a URL OkHttp cannot parse
            // (IllegalArgumentException) removes the partial file before the failed state is
            // reported.
            file.delete();
            setState(info, DownloadState.STATE_FAILED);
        }
    }

    private void setState(DownloadInfo info, int state) {
        info.setState(state);
        for (DownloadObserver observer : observers) {
            observer.onDownloadStateChanged(info);
        }
    }
}
