/*
 * Lazily builds one shared DefaultHttpClient; the synchronized getter lets only one thread create
 * it.
 */
package com.yy.leopard.analytics.tools;

import com.dalmerel.net.DefaultHttpClient;
import com.dalmerel.net.HttpClient;

public class HttpClientManager {
    static volatile HttpClient client;

    public synchronized static HttpClient getDefaultClient() {
        if (client == null) {
            client = new DefaultHttpClient();
        }
        return client;
    }
}
