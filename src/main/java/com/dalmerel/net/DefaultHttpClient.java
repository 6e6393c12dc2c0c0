/*
 * Implements HttpClient over one OkHttpClient. Synchronous calls return the response body as a
 * string. Asynchronous calls report start on the caller's thread, and success, failure and upload
 * progress on the main thread through a Handler. Every request is built by newCall, which tags it
 * with the method name and lets that method's ApiInterceptor, or the default one, rewrite it. read
 * lets the same interceptor process the response before a non-2xx status becomes an HttpException.
 * Parameter values pass through transformValue before they are sent as form fields, query
 * parameters or multipart parts.
 */
package com.dalmerel.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The HttpClient on OkHttp. A request is known by its method (the API name), which is also its tag
 * for cancel; the interceptor added for a method (or the default one) shapes its values, request and
 * response. Callbacks run on the main thread.
 */
public class DefaultHttpClient implements HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=" + CharsetNames.UTF8);
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, ApiInterceptor> interceptors = new ConcurrentHashMap<>();
    private volatile ApiInterceptor defaultInterceptor;

    @Override
    public void addInterceptor(String method, ApiInterceptor apiInterceptor, boolean policyDefault) {
        interceptors.put(method, apiInterceptor);
        if (policyDefault) {
            // Adding for an existing method replaces its interceptor; the last one added with
            // policyDefault set serves every method without its own.
            defaultInterceptor = apiInterceptor;
        }
    }

    private ApiInterceptor interceptor(String method) {
        // A null method skips the map, since ConcurrentHashMap rejects null keys, and falls back
        // to the default, which may itself be null.
        ApiInterceptor interceptor = method == null ? null : interceptors.get(method);
        return interceptor != null ? interceptor : defaultInterceptor;
    }

    @Override
    public String post(String url, String method, Map<String, Object> params) throws IOException {
        return execute(method, new Request.Builder().url(url).post(form(method, params)));
    }

    /**
     * Posts the body as JSON, gzipped when asked.
     */
    @Override
    public String request(String url, String method, String type, boolean test) throws IOException {
        // type is the JSON body text and test chooses gzip, passed straight to jsonPost.
        return execute(method, jsonPost(url, type, test));
    }

    @Override
    public String request(String url, String method, Map<String, Object> params) throws IOException {
        // Request.Builder defaults to GET, so the transformed values travel as a UTF-8 query
        // string on the URL.
        return execute(method, new Request.Builder().url(NetworkUtils.appendQueryParams(url, values(method, params), CharsetNames.UTF8)));
    }

    @Override
    public void postAsync(String url, String method, Map<String, Object> params, Callback<String> callback) {
        enqueue(url, method, new Request.Builder().url(url).post(form(method, params)), callback);
    }

    @Override
    public void requestAsync(String url, String method, Map<String, Object> params, Callback<String> callback) {
        enqueue(url, method, new Request.Builder().url(NetworkUtils.appendQueryParams(url, values(method, params), CharsetNames.UTF8)), callback);
    }

    @Override
    public void requestAsync(String url, String method, String type, Callback<String> callback) {
        enqueue(url, method, jsonPost(url, type, false), callback);
    }

    @Override
    public void cancel(String tag) {
        // Both queued and running calls are checked, since a call leaves the queue once it starts;
        // the match is on the method tag, so cancel("login") stops every pending call made with
        // method login.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    @Override
    public void upload(String url, String method, Map<String, Object> params, File file, Callback<String> callback) {
        List<String> files = new ArrayList<>();
        files.add(file.getPath());
        uploadFiles(url, method, params, files, callback);
    }

    @Override
    public void uploadFiles(final String url, String method, Map<String, Object> params, List<String> files, final Callback<String> callback) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, Object> values = values(method, params);
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                // Text parts come first, each value through String.valueOf, so a null value is
                // sent as the text null.
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        for (String path : files) {
            File file = new File(path);
            // Every file goes under the same field name file, with the file's own name and type
            // octet-stream.
            multipart.addFormDataPart("file", file.getName(), RequestBody.create(STREAM, file));
        }
        final RequestBody body = multipart.build();
        RequestBody counting = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // total is the whole multipart length, boundaries and headers included, so
                // progress reaches total only after the last boundary.
                final long total = contentLength();
                BufferedSink progress = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        // Bytes are counted after they reach the real sink; current is copied to a
                        // final local because the posted Runnable runs later, when written may
                        // have grown.
                        super.write(source, byteCount);
                        written += byteCount;
                        final long current = written;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(url, total, current, true);
                            }
                        });
                    }
                });
                body.writeTo(progress);
                // The Okio buffer can still hold the tail of the body, so without flush the last
                // bytes and their progress post would not reach the sink.
                progress.flush();
            }
        };
        enqueue(url, method, new Request.Builder().url(url).post(counting), callback);
    }

    private Request.Builder jsonPost(String url, String body, boolean gzip) {
        Request.Builder builder = new Request.Builder().url(url);
        if (gzip) {
            return builder.header("Content-Encoding", "gzip").post(RequestBody.create(JSON, NetworkUtils.gzipCompress(body)));
        }
        return builder.post(RequestBody.create(JSON, body));
    }

    private Map<String, Object> values(String method, Map<String, Object> params) {
        ApiInterceptor interceptor = interceptor(method);
        if (interceptor == null || params == null) {
            return params;
        }
        // The LinkedHashMap keeps the caller's parameter order; each value reaches transformValue
        // as a string, so an Integer 5 arrives as "5".
        Map<String, Object> values = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            values.put(entry.getKey(), interceptor.transformValue(entry.getKey(), String.valueOf(entry.getValue())));
        }
        return values;
    }

    private RequestBody form(String method, Map<String, Object> params) {
        FormBody.Builder form = new FormBody.Builder();
        Map<String, Object> values = values(method, params);
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return form.build();
    }

    private Call newCall(String method, Request.Builder builder) {
        // The tag is set before processRequest, so cancel can find the call only while the
        // interceptor keeps that tag on any request it rebuilds.
        Request request = builder.tag(method).build();
        ApiInterceptor interceptor = interceptor(method);
        if (interceptor != null) {
            request = interceptor.processRequest(request);
        }
        return client.newCall(request);
    }

    /**
     * @return the body of a successful response; a failed one throws HttpException with its status
     */
    private String read(String method, Response response) throws IOException {
        ApiInterceptor interceptor = interceptor(method);
        if (interceptor != null) {
            // The interceptor sees every response before the status check, including failures, and
            // the processed response is the one read and closed.
            response = interceptor.processResponse(response);
            interceptor.onResponse(response);
        }
        try {
            if (!response.isSuccessful()) {
                // A 404 becomes an HttpException with code 404: thrown to the caller of a
                // synchronous call, passed to onFailure for an asynchronous one.
                throw new HttpException(response.code(), response.message());
            }
            return response.body() == null ? null : response.body().string();
        } finally {
            // The response is closed whether the body was read or the status failed, releasing its
            // connection.
            response.close();
        }
    }

    private String execute(String method, Request.Builder builder) throws IOException {
        return read(method, newCall(method, builder).execute());
    }

    private void enqueue(final String url, final String method, Request.Builder builder, final Callback<String> callback) {
        // onStart runs on the caller's thread before queueing; every later callback is posted to
        // the main thread.
        callback.onStart(url);
        newCall(method, builder).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Errors without a response get code 0; an HttpException thrown by read keeps its
                // real status.
                fail(url, e instanceof HttpException ? (HttpException) e : new HttpException(0, e.getMessage()), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read fully on OkHttp's background thread, and only the resulting
                    // string is posted to the main thread.
                    final String body = read(method, response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(url, body);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private void fail(final String url, final HttpException exception, final Callback<String> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(url, exception);
            }
        });
    }
}
