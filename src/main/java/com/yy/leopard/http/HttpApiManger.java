/*
 * Routes text requests, downloads and uploads through one OkHttpEngine and keeps each returned
 * Disposable in a map for cancellation. Requests, downloads and batch uploads are stored under
 * their URL, single uploads under their key, so a later call with the same key overwrites the
 * stored entry and only the latest one can be cancelled through the map. Image uploads are
 * compressed first, and video uploads are compressed when AppConfig.videoCompressSwitch is 1; in
 * those cases the upload starts from the compression callback. cancelAll and cancel dispose
 * entries and remove them from the map.
 */
package com.yy.leopard.http;

import android.text.TextUtils;

import com.quabevo.hymvideoview.VideoCompressHelper;
import com.renmevo.engine.core.compress.EmptyCompressListener;
import com.renmevo.engine.core.http.HttpEngineFactory;
import com.renmevo.engine.core.http.OkHttpEngine;
import com.renmevo.engine.core.http.base.listener.AbstractEngineListener;
import com.renmevo.engine.core.http.base.listener.EngineCallback;
import com.yy.http.body.ProgressResponseCallBack;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.compress.CompressUtils;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.http.callback.SimpleUploadFileRequestCallBack;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 后台接口访问入口
 */

public class HttpApiManger {

    private OkHttpEngine apiService = null;
    private Map<String, Disposable> disposables = new HashMap<>();

    private HttpApiManger() {
        if (apiService == null) {
            // The factory is given OkHttpEngine's own instance and its result is cast back to
            // OkHttpEngine, so the factory must return that type or a ClassCastException is thrown
            // here.
            apiService = (OkHttpEngine) HttpEngineFactory.getInstance().resolveEngine(OkHttpEngine.getInstance());
        }
    }

    public static HttpApiManger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes the holder class once, on the first getInstance call, so only one
     * manager is built.
     */
    private static class SingletonHolder {
        private static HttpApiManger INSTANCE = new HttpApiManger();
    }

    public void request(String url, AbstractEngineListener callback) {
        // Same as requestWithParams with no parameters.
        requestWithParams(url, null, callback);
    }

    public void requestWithParams(String url, HashMap<String, Object> params, AbstractEngineListener callBack) {
        Disposable disposable = apiService.requestText(url, params, callBack);
        disposables.put(url, disposable);
    }

    public void requestWithCache(String url, HashMap<String, Object> params, AbstractEngineListener callback) {
        // params must be non-null here or put throws NullPointerException; the current uid is
        // added as cacheUserid, and the trailing true picks the engine's cache variant.
        params.put("cacheUserid", UserUtil.getUidString());
        Disposable disposable = apiService.requestText(url, params, callback, true);
        disposables.put(url, disposable);
    }

    private void addToken(HashMap<String, Object> params) {
        if (params != null) {
            params.put("token", UserInfoCache.getInstance().getUserInfo().getToken());
        }
    }

    public void requestCommonConfig(String url, HashMap<String, Object> params, AbstractEngineListener callback) {
        // Sent through postText rather than requestText, otherwise stored like other requests.
        Disposable disposable = apiService.postText(url, params, callback);
        disposables.put(url, disposable);
    }

    public void requestText(String url, String coverPath, EngineCallback callback) {
        // Passes coverPath as the save path with HttpMediaType.TEXT.
        requestMedia(url, HttpMediaType.TEXT, coverPath, callback);
    }

    public void requestMedia(String url, HttpMediaType httpMediaType, String savePath,
                             EngineCallback
                                     callback) {
        Disposable disposable;
        // An empty or null save path uses the engine overload without a path.
        if (TextUtils.isEmpty(savePath)) {
            disposable = apiService.downloadFile(url, httpMediaType, callback);
        } else {
            disposable = apiService.downloadFile(url, httpMediaType, savePath, callback);
        }
        disposables.put(url, disposable);
    }

    /**
     * 上传文件，图片先压缩
     */
    public void uploadFile(final String url, final String key, final HttpMediaType type,
                           final HashMap<String, Object>
                                   params, File file,
                           SimpleUploadFileRequestCallBack uploadFileRequestCallBack, final AbstractEngineListener listener) {

        // For images the upload begins only in onSuccess of the compression listener, so the
        // Disposable is stored after this method returns; if compression never reports success,
        // nothing is uploaded or stored.
        if (type == HttpMediaType.IMAGE) {
            CompressUtils.getInstance().getDisplay().compress(LeopardApp.getInstance(), file, new EmptyCompressListener() {
                @Override
                public void onSuccess(File compressFile) {
                    Disposable disposable = apiService.uploadFile(url, key, type, params, compressFile, uploadFileRequestCallBack, listener);
                    // Stored under key rather than url, so cancel(url) reaches a single-file
                    // upload only when key equals url.
                    disposables.put(key, disposable);
                }
            });
        } else {
            Disposable disposable = apiService.uploadFile(url, key, type, params, file, uploadFileRequestCallBack, listener);
            disposables.put(key, disposable);
        }
    }


    /**
     * 批量上传文件，图片先压缩
     */
    public void uploadFiles(final String url, final HttpMediaType type,
                            final HashMap<String, Object> params, File[] files,
                            final ProgressResponseCallBack progressListener, final AbstractEngineListener listener) {
        if (type == HttpMediaType.IMAGE) {
            // compressAll reports through onBatchSuccess, whose files parameter holds the
            // compressed files and shadows the original array.
            CompressUtils.getInstance().getDisplay().compressAll(LeopardApp.getInstance(), files, new EmptyCompressListener() {
                @Override
                public void onBatchSuccess(File[] files) {
                    Disposable disposable = apiService.uploadFiles(url, type, params, files, progressListener, listener);
                    disposables.put(url, disposable);
                }
            });
        } else {
            Disposable disposable = apiService.uploadFiles(url, type, params, files, progressListener, listener);
            disposables.put(url, disposable);
        }
    }

    /**
     * 上传视频的时候调用
     */
    public void uploadVideos(final String url, final HttpMediaType type,
                             final HashMap<String, Object> params, File[] files,
                             final ProgressResponseCallBack progressListener, final AbstractEngineListener listener) {
        // With the switch at 1 the videos are compressed first and the indexed upload starts from
        // onBatchSuccess.
        if (AppConfig.videoCompressSwitch == 1) {
            CompressUtils.getInstance().getDisplay().compressVideo(LeopardApp.getInstance(), files, new EmptyCompressListener() {
                @Override
                public void onBatchSuccess(File[] files) {
                    Disposable disposable = apiService.uploadIndexedFiles(url, type, params, files, progressListener, listener);
                    disposables.put(url, disposable);
                }
            });
        } else {
            // Without compression the helper's info is reset to zeros and an empty string before
            // the upload.
            VideoCompressHelper.setInfo(0, 0, "");
            Disposable disposable = apiService.uploadIndexedFiles(url, type, params, files, progressListener, listener);
            disposables.put(url, disposable);
        }
    }

    /**
     * 取消全部连接
     */
    public void cancelAll() {
        if (disposables != null) {
            // An explicit iterator lets entries be removed mid-loop; null or already disposed
            // entries are left in the map.
            for (Iterator<Map.Entry<String, Disposable>> it = disposables.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Disposable> entry = it.next();
                if (entry != null && entry.getValue() != null && !entry.getValue().isDisposed()) {
                    entry.getValue().dispose();
                    it.remove();
                }
            }
        }
    }

    /**
     * 取消某个连接
     */
    public void cancel(String url) {
        if (disposables != null) {
            for (Map.Entry<String, Disposable> entry: disposables.entrySet()) {
                // Matches by URL key and stops at the first live match; removing straight from the
                // map works only because the loop returns right after, as continuing would throw
                // ConcurrentModificationException. An entry already disposed stays in the map.
                if (entry != null && entry.getValue() != null && !entry.getValue().isDisposed() && TextUtils.equals(entry.getKey(), url)) {
                    entry.getValue().dispose();
                    disposables.remove(entry.getKey());
                    return;
                }
            }
        }
    }

}
