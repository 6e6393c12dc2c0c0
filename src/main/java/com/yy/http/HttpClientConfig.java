/*
 * Keeps one process-wide set of HTTP settings and lazily builds the OkHttpClient from them.
 * Setters here and in HttpManager write the fields and call changed, which drops the cached
 * client; the next getOkHttpClient builds a new one under the same lock. The client chains the
 * added interceptors, then a logging one, and optionally a hostname verifier, a trust manager
 * limited to given certificates and a versioned disk cache. Retry settings, common headers and
 * params and the cache converter are not used by build.
 */
package com.yy.http;

import android.content.Context;

import com.yy.http.cache.converter.CacheConverter;
import com.yy.http.model.HttpHeaders;
import com.yy.http.model.HttpParams;
import com.yy.http.utils.HttpLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Settings of the shared OkHttp client, its interceptors and the headers and parameters sent with
 * every request. The client is built on first use and built again after any change.
 */
public class HttpClientConfig {

    private static final HttpClientConfig INSTANCE = new HttpClientConfig();

    Context context;
    long connectTimeout = 15000;
    long readTimeout = 15000;
    long writeTimeout = 15000;
    /**
     * Read per request by HttpManager.execute; build does not use them, so their setters skip
     * changed.
     */
    int maxRetries = 0;
    long minRetryDelay = 0;
    long maxRetryDelay = 0;
    /**
     * Null or empty selects http-cache in the app's cache dir.
     */
    String cacheDirectory;
    long cacheSize;
    int cacheVersion = 1;
    CacheConverter cacheConverter = new CacheConverter();
    HostnameVerifier hostnameVerifier;
    InputStream[] certificates;
    final HttpHeaders commonHeaders = new HttpHeaders();
    final HttpParams commonParams = new HttpParams();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;
    /**
     * Built from certificates and kept with the exact array it came from, so a rebuild can reuse
     * it.
     */
    private X509TrustManager certificateTrustManager;
    private InputStream[] certificateTrustManagerSource;

    private HttpClientConfig() {
    }

    public static HttpClientConfig getInstance() {
        return INSTANCE;
    }

    public synchronized HttpClientConfig addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        changed();
        return this;
    }

    /**
     * Adds params to the parameters of every request; a key already there gets the new value.
     */
    public HttpClientConfig addCommonParams(HttpParams params) {
        // Guarded by the params object's own lock, not the config's, so it never waits on a client
        // build.
        synchronized (commonParams) {
            commonParams.put(params);
        }
        return this;
    }

    /**
     * Calls already created keep the old client; only later getOkHttpClient calls see the new
     * settings.
     */
    synchronized void changed() {
        client = null;
    }

    synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = build();
        }
        return client;
    }

    private OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        // Added interceptors run in the order added, before the logging one, so the log shows the
        // request as they changed it.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(new LogInterceptor());
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier);
        }
        if (certificates != null && certificates.length > 0) {
            // Compared by identity: stream contents can be read only once, so a rebuild after an
            // unrelated change reuses the trust manager instead of reading the spent streams
            // again.
            if (certificateTrustManager == null || certificateTrustManagerSource != certificates) {
                certificateTrustManager = trustManagerFor(certificates);
                certificateTrustManagerSource = certificates;
            }
            X509TrustManager trustManager = certificateTrustManager;
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        // No cache until cacheSize is positive and init has set the context; with cacheVersion 2
        // and no directory the cache lives in http-cache/v2 under the app's cache dir.
        if (cacheSize > 0 && context != null) {
            File root = cacheDirectory == null || cacheDirectory.length() == 0
                    ? new File(context.getCacheDir(), "http-cache") : new File(cacheDirectory);
            builder.cache(new Cache(new File(root, "v" + cacheVersion), cacheSize));
        }
        return builder.build();
    }

    /** Trusts exactly the given certificates. */
    private static X509TrustManager trustManagerFor(InputStream[] certificates) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore, so only the given certificates are
            // trusted.
            keyStore.load(null, null);
            for (int i = 0; i < certificates.length; i++) {
                // Aliases ca0, ca1 and so on keep each certificate as its own entry.
                keyStore.setCertificateEntry("ca" + i, factory.generateCertificate(certificates[i]));
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            return (X509TrustManager) tmf.getTrustManagers()[0];
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs each request line and its outcome to HttpLog. */
    private static class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpLog.debug("--> " + request.method() + " " + request.url());
            // Elapsed time is measured with nanoTime, which is monotonic, and logged in
            // milliseconds.
            long start = System.nanoTime();
            try {
                Response response = chain.proceed(request);
                HttpLog.debug("<-- " + response.code() + " " + request.url() + " ("
                        + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                return response;
            } catch (IOException e) {
                // Failures are logged at info level and rethrown unchanged, so HttpManager's retry
                // loop still sees them.
                HttpLog.info("<-- HTTP FAILED: " + request.url() + " " + e);
                throw e;
            }
        }
    }
}
