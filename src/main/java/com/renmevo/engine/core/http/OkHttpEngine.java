/*
 * Wraps the shared HttpManager client for the app. It handles downloads to the external storage
 * root, multipart uploads, and form or multipart requests, and each returns the Disposable from
 * execute. Uploads and requests copy the caller's map into the request, then append token, oh and
 * sid from CommonParams. createCallback adapts library callbacks to EngineListener, while
 * downloads report straight to an EngineCallback. getInstance must run before any instance method,
 * because it fills the static client.
 */
package com.renmevo.engine.core.http;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renmevo.engine.core.http.base.listener.EngineCallback;
import com.renmevo.engine.core.http.base.listener.EngineListener;
import com.renmevo.engine.core.http.common.CommonParams;
import com.yy.http.HttpManager;
import com.yy.http.body.ProgressResponseCallBack;
import com.yy.http.callback.DownloadCallback;
import com.yy.http.callback.RequestCallback;
import com.yy.http.callback.SimpleCallback;
import com.yy.http.exception.ApiException;
import com.yy.http.model.HttpParams;
import com.yy.http.request.MultipartRequest;
import com.yy.http.request.ParamRequest;
import com.yy.http.utils.CheckUtils;
import com.yy.http.utils.HttpLog;
import com.yy.http.utils.HttpMediaType;
import com.yy.http.utils.UrlUtils;
import com.yy.util.util.YYKit;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class OkHttpEngine implements HttpEngine {

    /**
     * Static and shared by every method here; it stays null until init runs.
     */
    private static HttpManager client;
    /**
     * The flag is read before init and set after it. init itself skips reassignment once client is
     * set, so a repeated call leaves the same manager in place.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static OkHttpEngine getInstance() {
        if (!initialized.get()) {
            OkHttpEngine.init();
            initialized.set(true);
        }
        return InstanceHolder.instance;
    }

    public static void init() {
        if (null == client) {
            client = HttpManager.getInstance();
        }
    }

    /**
     * 下载文件
     */
    public Disposable downloadFile(String url, HttpMediaType httpMediaType,
                          final String extension, final EngineCallback callback) {
        // The extension argument is used as the whole saved file name inside the external storage
        // root.
        return client
                .download(url, httpMediaType)
                .savePath(Environment.getExternalStorageDirectory().getPath())
                .saveName(extension)
                .execute(new DownloadCallback<String>() {

                    @Override
                    public void onProgress(long currentSize, long totalSize,
                                     boolean done) {
                        // Logs a whole-number percentage: 250 of 1000 bytes gives 250 * 100 / 1000
                        // = 25. A totalSize of zero or less logs 0 instead of dividing by zero.
                        HttpLog.debug((int) (totalSize > 0 ? currentSize * 100 / totalSize : 0)
                                + "% ");
                        callback.onProgress(currentSize, totalSize, done);
                    }

                    @Override
                    public void onStart() {
                        HttpLog.info("======" + Thread.currentThread().getName());
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(String data) {
                        HttpLog.info("文件保存路径：" + data);
                        // data is the saved file path that the library reports, and it is passed
                        // on unchanged.
                        callback.onResult(data);
                    }

                    @Override
                    public void onError(ApiException error) {
                        HttpLog.info("======" + Thread.currentThread().getName());
                        callback.onError(error);
                    }
                });
    }

    /**
     * 下载文件
     */
    public Disposable downloadFile(String url, HttpMediaType httpMediaType,
                          final EngineCallback callback) {
        // Same flow as the method above, but the saved name is taken from the URL through
        // UrlUtils.getFileName.
        return client
                .download(url, httpMediaType)
                .savePath(Environment.getExternalStorageDirectory().getPath())
                .saveName(UrlUtils.getFileName(url))
                .execute(new DownloadCallback<String>() {

                    @Override
                    public void onProgress(long currentSize, long totalSize,
                                     boolean done) {
                        HttpLog.debug((int) (totalSize > 0 ? currentSize * 100 / totalSize : 0)
                                + "% ");
                        callback.onProgress(currentSize, totalSize, done);
                    }

                    @Override
                    public void onStart() {
                        HttpLog.info("======" + Thread.currentThread().getName());
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(String data) {
                        HttpLog.info("文件保存路径：" + data);
                        callback.onResult(data);
                    }

                    @Override
                    public void onError(ApiException error) {
                        HttpLog.info("======" + Thread.currentThread().getName());
                        callback.onError(error);
                    }
                });
    }


    /**
     * 上传单个文件
     *
     * @param parames           :请求参数集合
     * @param file              ：要上传的文件
     */
    public Disposable uploadFile(String url, HttpMediaType requestMediaType,
                           HashMap<String, Object> parames, File file,
                           ProgressResponseCallBack callback, final EngineListener listener) {
        // A null url fails fast here, before any request is built.
        CheckUtils.checkNotNull(url, "请求地址url不能为null");

        MultipartRequest req = client
                .newMultipartRequest(url, requestMediaType);
        // Each value is turned into text with String.valueOf, so a null value is sent as the
        // string "null". An empty or null map adds nothing.
        if (parames != null && (parames.size() > 0)
                    && (parames.entrySet() != null)) {
            for (Map.Entry<String, Object> entry : parames.entrySet()) {
                req.stringParam(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        // token, oh and sid are added after the caller's entries. The file goes under the field
        // name "iamges" as written, and file must not be null because getName is called on it.
        Disposable call = req.param("token", CommonParams.getToken())
                .param("oh", CommonParams.getOh())
                .param("sid", CommonParams.getSid())
                .fileParam("iamges", file,file.getName(),callback)
                .execute(createCallback(listener, false, url));

        return call;
    }


    /**
     * 上传单个文件
     *
     * @param parames：请求参数集合
     * @param file：要上传的文件
     */
    public Disposable uploadFile(String fileKey,String url, HttpMediaType requestMediaType,
                            HashMap<String, Object> parames, File file,
                            ProgressResponseCallBack callback, final EngineListener listener) {
        // Same as the upload above, except that the caller chooses the file field name through
        // fileKey.
        CheckUtils.checkNotNull(url, "请求地址url不能为null");

        MultipartRequest req = client
                .newMultipartRequest(url, requestMediaType);
        if (parames != null && (parames.size() > 0)
                && (parames.entrySet() != null)) {
            for (Map.Entry<String, Object> entry : parames.entrySet()) {
                req.stringParam(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        Disposable call = req.param("token", CommonParams.getToken())
                .param("oh", CommonParams.getOh())
                .param("sid", CommonParams.getSid())
                .fileParam(fileKey,file,file.getName(),callback)
                .execute(createCallback(listener, false, url));

        return call;
    }

    /**
     * 上传多个文件
     */
    public Disposable uploadFiles(String url, HttpMediaType requestMediaType,
                            HashMap<String, Object> parames, File[] files, ProgressResponseCallBack callback,
                            final EngineListener listener) {
        CheckUtils.checkNotNull(url, "请求地址url不能为null");
        MultipartRequest req = client
                .newMultipartRequest(url, requestMediaType);
        if (parames != null && (parames.size() > 0)
                && (parames.entrySet() != null)) {
            for (Map.Entry<String, Object> entry : parames.entrySet()) {
                req.stringParam(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // All files share the one field name "images", and the same ProgressResponseCallBack is attached
        // to each. files must not be null.
        for (int i = 0; i < files.length; i++) {
            req.fileParam("images", files[i],files[i].getName(),callback);
        }
        Disposable call = req.param("token", CommonParams.getToken())
                .param("oh", CommonParams.getOh())
                .param("sid", CommonParams.getSid())
                .execute(createCallback(listener, false, url));

        return call;
    }

    /**
     * 上传多个文件
     */
    public Disposable uploadIndexedFiles(String url, HttpMediaType requestMediaType,
                               HashMap<String, Object> parames, File[] files, ProgressResponseCallBack callback,
                               final EngineListener listener) {
        CheckUtils.checkNotNull(url, "请求地址url不能为null");
        MultipartRequest req = client
                .newMultipartRequest(url, requestMediaType);
        if (parames != null && (parames.size() > 0)
                && (parames.entrySet() != null)) {
            for (Map.Entry<String, Object> entry : parames.entrySet()) {
                req.stringParam(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // With three files the field names are file0, file1 and file2. files and each element must
        // be non-null, and every part shares the one progress callback.
        for (int i = 0; i < files.length; i++) {
            // 表单字段名为 file + 序号
            req.fileParam("file"+i, files[i],files[i].getName(),callback);
        }
        Disposable call = req.param("token", CommonParams.getToken())
                .param("oh", CommonParams.getOh())
                .param("sid", CommonParams.getSid())
                .execute(createCallback(listener, false, url));

        return call;
    }

    /**
     * @param url              请求接口地址
     * @param requestMediaType 请求媒体类型
     * @param parames          请求参数
     * @param listener         接口回调
     * @param useCache 是否缓存
     */
    public Disposable requestCached(String url, HttpMediaType requestMediaType,
                             HashMap<String, Object> parames,
                             final EngineListener listener, boolean useCache) {

        // buildRequest may already have called listener.onEngineSucc with a stored value, so the
        // listener can see two successes: the stored one, then the network result.
        MultipartRequest req = buildRequest(url, requestMediaType, parames, listener, useCache);

        // Unlike the upload methods, requests here attach no file parts, only the caller's entries
        // and these three values.
        Disposable call = req.param("token", CommonParams.getToken())
                .param("oh", CommonParams.getOh())
                .param("sid", CommonParams.getSid())

                .execute(createCallback(listener, useCache, url));

        return call;
    }

    @NonNull
    private MultipartRequest buildRequest(String url, HttpMediaType requestMediaType,
                              HashMap<String, Object> parames, final EngineListener listener, boolean useCache) {
        CheckUtils.checkNotNull(url, "请求地址url不能为null");
        // In mock mode a missing map is replaced with a new one, and "mock" = "true" is sent with
        // the request. A map passed in by the caller is changed in place.
        if (CommonParams.mockEnabled) {
            if (null == parames) {
                parames = new HashMap<String, Object>();
            }
            parames.put("mock", "true");
        }

        // With useCache true, parames must be non-null here unless mock mode created it.
        // cacheUserid must be a String, or null, which the concatenation turns into "null".
        if (useCache) {
            String user = (String) parames.get("cacheUserid");
            // The key is url followed by the user id: url "a/b" with cacheUserid "42" reads key
            // "a/b42". An absent key yields "", which counts as no stored value. This class only
            // reads the entry.
            String cacheValue = YYKit.getApp().getSharedPreferences("sp_yy_fly", Context.MODE_PRIVATE).getString(url + user, "");
            if (!TextUtils.isEmpty(cacheValue)) {
                // The stored value is delivered synchronously with false as the second argument,
                // which sets it apart from the later network result. listener must not be null on
                // this path.
                listener.onEngineSucc(cacheValue, false, url);
            }
        }
        MultipartRequest req = client
                .newMultipartRequest(url, requestMediaType);

        // cacheUserid, like every other entry, is also sent to the server as a string parameter.
        if (parames != null && (parames.size() > 0)
                && (parames.entrySet() != null)) {
            for (Map.Entry<String, Object> entry : parames.entrySet()) {
                req.stringParam(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return req;
    }

    /**
     * @param url              请求接口地址
     * @param requestMediaType 请求媒体类型
     * @param parames          请求参数
     * @param listener         接口回调
     */
    public Disposable postWithParams(String url, HashMap<String, Object> parames,
                               HttpMediaType requestMediaType,
                               final EngineListener listener) {

        CheckUtils.checkNotNull(url, "请求地址url不能为null");
        // The request is created on the first entry, so req stays null when there are no
        // parameters. Values pass to param as objects, not strings.
        ParamRequest req = null;
        if (parames != null && (parames.size() > 0)
                && (parames.entrySet() != null)) {
            for (Map.Entry<String, Object> entry : parames.entrySet()) {
                if (req == null) {
                    req = client.newParamRequest(url, requestMediaType);
                }
                req.param(entry.getKey(), entry.getValue());
            }
        }
        Disposable call = null;
        if (req != null) {
            call = req.param("token", CommonParams.getToken())
                    .param("oh", CommonParams.getOh())
                    .param("sid", CommonParams.getSid())
                    .execute(createCallback(listener, false, url));
        } else {
            // With no caller parameters, a fresh request is sent with just token, oh and sid. This
            // matches the other branch minus the caller's entries.
            call = client
                    .newParamRequest(url, requestMediaType).param("token", CommonParams.getToken())
                    .param("oh", CommonParams.getOh())
                    .param("sid", CommonParams.getSid())
                    .execute(createCallback(listener, false, url));
        }

        return call;
    }

    @NonNull
    private RequestCallback createCallback(final EngineListener listener, final boolean useCache, final String url) {
        // onStart, onComplete and onError each skip a null listener. onSuccess does not check it
        // directly.
        return new SimpleCallback<String>() {

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onEngineStart();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onEngineComplete();
                }
            }

            @Override
            public void onError(ApiException error) {
                if (listener != null) {
                    // Only the code and message of the ApiException reach the listener.
                    listener.onEngineFail(error.getCode(), error.getMessage());
                }
            }

            @Override
            public void onSuccess(String result) {
                // Any exception from the success path is caught and dropped, including one thrown
                // by the listener or by a null listener, so it never reaches the library.
                try {
                    notifySuccess(result, listener, useCache, url);
                } catch (Exception e) {

                }
            }
        };
    }


    public static void applyParams(HttpParams httpParams) {
    }


    /**
     * 成功返回
     */
    private void notifySuccess(String data, EngineListener listener, boolean useCache, String url) {
        // The useCache flag is passed through as given, so network results of cached requests
        // arrive with true.
        listener.onEngineSucc(data, useCache, url);
    }

    /**
     * 发送请求（不使用缓存）
     */
    public Disposable request(String url, HttpMediaType requestMediaType,
                        HashMap<String, Object> parames,
                        EngineListener listener) {
        // Always sends without a stored value, so the listener gets at most one success.
        return requestCached(url, requestMediaType, parames, listener, false);
    }

    /**
     * 请求文本格式数据
     */
    public Disposable requestText(String url, HashMap<String, Object> parames,
                            EngineListener listener) {
        return request(url, HttpMediaType.TEXT, parames, listener);
    }

    /**
     * 请求文本格式数据
     *
     * @param useCache 是否添加缓存
     */

    public Disposable requestText(String url, HashMap<String, Object> parames,
                            EngineListener listener, boolean useCache) {
        // Like the method above, but with useCache true it first reads the stored value described
        // in buildRequest.
        return requestCached(url, HttpMediaType.TEXT, parames, listener, useCache);
    }

    /**
     * 请求文本格式数据
     *
     * @param url      请求接口地址
     * @param parames  请求参数
     * @param listener 接口回调
     */
    public Disposable postText(String url, HashMap<String, Object> parames,
                         final EngineListener listener) {

        // Goes through the ParamRequest path, not the multipart one that requestText uses.
        return postWithParams(url, parames, HttpMediaType.TEXT, listener);
    }

    @Override
    public String getType() {
        // Returns the exact value that HttpEngineFactory.resolveEngine compares against, so this
        // engine resolves to its singleton.
        return HttpEngineType.OKHTTP_RETRIFT.name();
    }


    /**
     * The holder class loads on first use, so the instance is built at the first getInstance call.
     */
    private static class InstanceHolder {

        private static OkHttpEngine instance = new OkHttpEngine();
    }

}
