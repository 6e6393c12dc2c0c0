package com.yy.http.interceptor;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that lets a subclass change the parameters of each request just before it is sent
 * (to add a time stamp or a signature, say): the query parameters of a GET, the form fields of a
 * form POST. Other bodies are sent unchanged. dynamic() gets them sorted by key.
 */
public abstract class BaseDynamicInterceptor<R extends BaseDynamicInterceptor<R>> implements Interceptor {

    private final ThreadLocal<HttpUrl> currentUrl = new ThreadLocal<>();

    /** The url of the request being handled. */
    public HttpUrl getHttpUrl() {
        return currentUrl.get();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        currentUrl.set(httpUrl);
        if ("GET".equals(request.method())) {
            TreeMap<String, String> params = new TreeMap<>();
            for (String name : httpUrl.queryParameterNames()) {
                params.put(name, httpUrl.queryParameter(name));
            }
            HttpUrl.Builder url = httpUrl.newBuilder().query(null);
            for (java.util.Map.Entry<String, String> e : dynamic(params).entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            request = request.newBuilder().url(url.build()).build();
        } else if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            TreeMap<String, String> params = new TreeMap<>();
            for (int i = 0; i < body.size(); i++) {
                params.put(body.name(i), body.value(i));
            }
            FormBody.Builder form = new FormBody.Builder();
            for (java.util.Map.Entry<String, String> e : dynamic(params).entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            request = request.newBuilder().post(form.build()).build();
        }
        return chain.proceed(request);
    }

    /** Returns the parameters to send instead of params. */
    public abstract TreeMap<String, String> dynamic(TreeMap<String, String> params);
}
