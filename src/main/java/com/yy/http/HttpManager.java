package com.yy.http;

import android.content.Context;

import com.yy.http.cache.converter.CacheConverter;
import com.yy.http.exception.ApiException;
import com.yy.http.model.HttpHeaders;
import com.yy.http.model.HttpParams;
import com.yy.http.request.DownloadRequest;
import com.yy.http.request.MultipartRequest;
import com.yy.http.request.ParamRequest;
import com.yy.http.request.RequestBuilder;
import com.yy.http.utils.HttpLog;
import com.yy.http.utils.HttpMediaType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry of the HTTP library: holds the configuration (each setter returns this for chaining) and
 * makes the requests. init(context) must run before getInstance().
 */
public class HttpManager {

    private static volatile HttpManager instance;

    private final HttpClientConfig config = HttpClientConfig.getInstance();
    private final HttpDomainConfig domains = HttpDomainConfig.getInstance();
    private final Random random = new Random();

    private HttpManager() {
    }

    public static void init(Context context) {
        HttpClientConfig.getInstance().context = context.getApplicationContext();
        HttpClientConfig.getInstance().changed();
    }

    public static HttpManager getInstance() {
        if (HttpClientConfig.getInstance().context == null) {
            throw new IllegalStateException("call HttpManager.init(context) first");
        }
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public HttpManager debug(String tag, boolean enable) {
        HttpLog.setDebug(tag, enable);
        return this;
    }

    public HttpManager connectTimeout(long millis) {
        config.connectTimeout = millis;
        config.changed();
        return this;
    }

    public HttpManager readTimeout(long millis) {
        config.readTimeout = millis;
        config.changed();
        return this;
    }

    public HttpManager writeTimeout(long millis) {
        config.writeTimeout = millis;
        config.changed();
        return this;
    }

    /** How often a request that failed on the network is sent again. */
    public HttpManager maxRetries(int count) {
        config.maxRetries = count;
        return this;
    }

    public HttpManager minRetryDelay(long millis) {
        config.minRetryDelay = millis;
        return this;
    }

    public HttpManager maxRetryDelay(long millis) {
        config.maxRetryDelay = millis;
        return this;
    }

    /** Folder of the HTTP cache; empty means a folder in the app's cache dir. */
    public HttpManager cacheDirectory(String directory) {
        config.cacheDirectory = directory;
        config.changed();
        return this;
    }

    public HttpManager cacheConverter(CacheConverter converter) {
        config.cacheConverter = converter;
        return this;
    }

    /** Size of the HTTP cache in bytes; 0 keeps no cache. */
    public HttpManager cacheSize(long bytes) {
        config.cacheSize = bytes;
        config.changed();
        return this;
    }

    /** A new version starts an empty cache in a folder of its own. */
    public HttpManager cacheVersion(int version) {
        config.cacheVersion = version;
        config.changed();
        return this;
    }

    public HttpManager hostnameVerifier(HostnameVerifier verifier) {
        config.hostnameVerifier = verifier;
        config.changed();
        return this;
    }

    /** Certificates to trust for HTTPS instead of the system's; none keeps the system's. */
    public HttpManager certificates(InputStream[] certificates) {
        config.certificates = certificates;
        config.changed();
        return this;
    }

    public HttpManager baseUrl(String url) {
        domains.setBaseUrl(url);
        return this;
    }

    public HttpManager videoUrl(String url) {
        domains.setVideoUrl(url);
        return this;
    }

    public HttpManager audioUrl(String url) {
        domains.setAudioUrl(url);
        return this;
    }

    public HttpManager imageUrl(String url) {
        domains.setImageUrl(url);
        return this;
    }

    public HttpManager commonHeaders(HttpHeaders headers) {
        synchronized (config) {
            config.commonHeaders.getHeaders().putAll(headers.getHeaders());
        }
        return this;
    }

    public HttpManager commonParams(HttpParams params) {
        config.addCommonParams(params);
        return this;
    }

    /** A POST of form fields. */
    public ParamRequest newParamRequest(String url, HttpMediaType type) {
        return new ParamRequest(new RequestBuilder(this, url, type));
    }

    /** A POST of multipart/form-data: text fields and files. */
    public MultipartRequest newMultipartRequest(String url, HttpMediaType type) {
        return new MultipartRequest(new RequestBuilder(this, url, type));
    }

    /** A GET whose body is saved to a file. */
    public DownloadRequest download(String url, HttpMediaType type) {
        return new DownloadRequest(new RequestBuilder(this, url, type));
    }

    public HttpDomainConfig getDomainConfig() {
        return domains;
    }

    public HttpHeaders getCommonHeaders() {
        return config.commonHeaders;
    }

    public HttpParams getCommonParams() {
        return config.commonParams;
    }

    public CacheConverter getCacheConverter() {
        return config.cacheConverter;
    }

    public OkHttpClient getOkHttpClient() {
        return config.getOkHttpClient();
    }

    /**
     * Sends request and returns a successful response. A network failure is retried up to
     * maxRetries times after a delay between minRetryDelay and maxRetryDelay; an HTTP error status
     * is not retried and becomes an ApiException with that status. onCall gets each call, so the
     * caller can cancel it.
     */
    public Response execute(Request request, CallHolder onCall) throws IOException, ApiException {
        int attempt = 0;
        while (true) {
            Call call = getOkHttpClient().newCall(request);
            onCall.hold(call);
            try {
                Response response = call.execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new ApiException(response.code(), response.message(), null);
                }
                return response;
            } catch (IOException e) {
                if (call.isCanceled() || attempt >= config.maxRetries) {
                    throw e;
                }
                attempt++;
                HttpLog.info("retry " + attempt + " of " + request.url() + ": " + e);
                sleep(retryDelay());
            }
        }
    }

    private long retryDelay() {
        long min = config.minRetryDelay;
        long spread = config.maxRetryDelay - min;
        return spread > 0 ? min + (long) (random.nextDouble() * spread) : min;
    }

    private static void sleep(long millis) throws IOException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
    }

    /** Receives the call in flight. */
    public interface CallHolder {
        void hold(Call call);
    }
}
