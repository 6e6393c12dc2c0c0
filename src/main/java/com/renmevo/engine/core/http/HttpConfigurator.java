/*
 * Configures the shared HttpManager at startup. init registers the application with the manager
 * and builds a User-Agent header from the device plus the caller's suffix. It then sets fixed
 * timeout, retry and cache values on the manager's singleton in one builder chain. The URLs come
 * from urlMap under the keys baseUrl, videoUrl, audioUrl and imageUrl, and a missing key passes
 * null. Host checks for TLS go through SafeHostnameVerifier.
 */
package com.renmevo.engine.core.http;

import com.yy.http.HttpManager;
import com.yy.http.cache.converter.CacheConverter;
import com.yy.http.model.HttpHeaders;
import com.yy.http.model.HttpParams;
import com.yy.util.device.UserAgentUtils;
import com.yy.util.util.YYKit;

import java.io.InputStream;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpConfigurator {
    /**
     * Fixed values read only by init. cacheSize works out to 50 * 1024 * 1024 = 52,428,800, and
     * the minimum and maximum retry delays are equal, so the delay range has a single value.
     */
    private interface HttpConstants {
        int connectTimeout = 15000;
        int readTimeout = 15000;
        int writeTimeout = 15000;
        int callTimeout = 15000;
        int maxRetries = 1;
        int minRetryDelay = 500;
        int maxRetryDelay = 500;
        int cacheSize = 50 * 1024 * 1024;
    }

    public static void init(String userAgentSuffix, HttpParams httpParams, Map<String, String> urlMap) {
        // The application is handed to the manager here, before the chain below works on
        // HttpManager.getInstance().
        HttpManager.init(YYKit.getApp());
        HttpHeaders httpHeaders = new HttpHeaders();
        // The header value joins the device user agent with userAgentSuffix, and it is sent
        // through commonHeaders at the end of the chain.
        httpHeaders.put("User-Agent", UserAgentUtils.getUserAgent(YYKit.getApp(), userAgentSuffix));
        httpParams.put(httpParams);
        HttpManager.getInstance()
                .debug("HttpClient", true)
                .connectTimeout(HttpConstants.connectTimeout)
                .readTimeout(HttpConstants.readTimeout)
                .writeTimeout(HttpConstants.writeTimeout)
                .maxRetries(HttpConstants.maxRetries)
                .minRetryDelay(HttpConstants.minRetryDelay)
                .maxRetryDelay(HttpConstants.maxRetryDelay)
                .cacheDirectory("")
                .cacheConverter(new CacheConverter())
                .cacheSize(HttpConstants.cacheSize)
                .cacheVersion(1)
                .hostnameVerifier(new SafeHostnameVerifier(urlMap))
                .certificates(new InputStream[0])
                .baseUrl(urlMap.get("baseUrl"))
                .videoUrl(urlMap.get("videoUrl"))
                .audioUrl(urlMap.get("audioUrl"))
                .imageUrl(urlMap.get("imageUrl"))
                .commonHeaders(httpHeaders)
                .commonParams(httpParams);
    }

    /**
     * Passed to the manager's hostnameVerifier in init.
     */
    public static class SafeHostnameVerifier implements HostnameVerifier {
        private Map<String, String> urlMap;

        public SafeHostnameVerifier(Map<String, String> urlMap) {
            this.urlMap = urlMap;
        }

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Each check is answered by the platform's default HttpsURLConnection verifier, so the
            // result matches the standard hostname rules.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    private HttpConfigurator() {

    }

    /**
     * The holder class creates the instance on first call; the static init method does not need
     * it.
     */
    public static HttpConfigurator getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static HttpConfigurator instance = new HttpConfigurator();
    }

}
