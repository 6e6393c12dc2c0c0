/*
 * Downloads a file. The request is a GET with every text parameter in the query; send() runs it on
 * an IO thread, and save() copies the body to disk while emitting progress. One Observable carries
 * both kinds of item, long[] progress steps and then the saved path as a String, and the
 * main-thread subscriber tells them apart by type. savePath and saveName are read when the
 * subscription runs, so they are set before execute().
 */
package com.yy.http.request;

import com.yy.http.HttpManager;
import com.yy.http.callback.DownloadCallback;
import com.yy.http.exception.ApiException;
import com.yy.http.utils.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A GET whose body is written to savePath/saveName (the name defaults to the url's file name).
 * The file is first written under a ".tmp" name and renamed when complete, so a broken download
 * leaves no partial file under the final name.
 */
public class DownloadRequest extends HttpRequest<DownloadRequest> {

    private String savePath;
    private String saveName;

    public DownloadRequest(RequestBuilder builder) {
        super(builder);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    /** A GET with the parameters in the query. */
    @Override
    protected Request buildRequest() {
        // Starts from the resolved url, so the parameters are appended after any query it already
        // holds.
        okhttp3.HttpUrl.Builder query = fullUrl().newBuilder();
        for (java.util.Map.Entry<String, String> e : textParams().entrySet()) {
            query.addQueryParameter(e.getKey(), e.getValue());
        }
        return requestBuilder().url(query.build()).get().build();
    }

    @Override
    protected RequestBody buildBody() {
        // No body is needed, because buildRequest() is overridden to send a GET instead of the
        // inherited POST.
        return null;
    }

    /**
     * Downloads on an IO thread. onStart runs at once; onProgress (at most once per whole percent,
     * and with done=true at the end), then onSuccess with the file's path, or onError, on the main
     * thread.
     */
    @SuppressWarnings("unchecked")
    public Disposable execute(final DownloadCallback callback) {
        callback.onStart();
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Response response = send(emitter);
                // An empty or missing saveName falls back to the last path segment of the request
                // url, with its query and fragment cut off.
                String name = saveName == null || saveName.length() == 0
                        ? UrlUtils.getFileName(buildRequest().url().toString()) : saveName;
                File target = new File(savePath, name);
                // save() emits its own progress steps before it returns, so the path is the last
                // item before completion.
                emitter.onNext(save(response.body(), target, emitter));
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object item) {
                        // Progress steps are long[]{current, total, doneFlag}; a 1 in the third
                        // slot marks the final step.
                        if (item instanceof long[]) {
                            long[] progress = (long[]) item;
                            callback.onProgress(progress[0], progress[1], progress[2] == 1);
                        } else {
                            callback.onSuccess(item);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Any failure arrives here, including a file that can't be written. An
                        // IOException is reported with the NETWORK_ERROR code, and a timeout with
                        // TIMEOUT_ERROR.
                        callback.onError(ApiException.handleException(e));
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        callback.onComplete();
                    }
                });
    }

    /** Writes body to target, emitting {current, total, done} steps; returns target's path. */
    private static String save(ResponseBody body, File target, ObservableEmitter<Object> emitter)
            throws IOException {
        File dir = target.getParentFile();
        File temp = new File(target.getPath() + ".tmp");
        long total = body.contentLength();
        long current = 0;
        // Starts at -1, the same value percent takes when the length is unknown, so in that case
        // no step is sent until the final one.
        long lastPercent = -1;
        InputStream in = body.byteStream();
        OutputStream out = null;
        try {
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("can't create " + dir);
            }
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                // This is an integer percent. For example, with total 20000, it is 40 after 8192
                // bytes and 81 after 16384. The last read reaches current == total and is skipped
                // here, because the done step follows the loop.
                long percent = total > 0 ? current * 100 / total : -1;
                if (percent != lastPercent && current != total) {
                    lastPercent = percent;
                    emitter.onNext(new long[]{current, total, 0});
                }
            }
        } finally {
            // Closed whether copying finished or threw, and always before the rename below.
            if (out != null) {
                out.close();
            }
            body.close();
        }
        // Reached only when the copy finished without error; the third slot set to 1 is the done
        // flag.
        emitter.onNext(new long[]{current, total, 1});
        // An existing file under the final name is removed so the temporary file can take its
        // name.
        if (target.exists() && !target.delete()) {
            throw new IOException("can't replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("can't write " + target);
        }
        return target.getPath();
    }
}
