/*
 * Lazily created singleton, using double-checked locking, that maps an engine to a shared
 * instance. resolveEngine returns the OkHttpEngine singleton only for an OkHttpEngine whose
 * getType equals OKHTTP_RETRIFT, and null otherwise, including for null input.
 */
package com.renmevo.engine.core.http;

import android.text.TextUtils;

public class HttpEngineFactory {

    private static HttpEngineFactory instance;

    private HttpEngineFactory() {

    }

    public static HttpEngineFactory getInstance(){
        if (instance == null) {
            synchronized (HttpEngineFactory.class) {
                if (instance == null) {
                    instance = new HttpEngineFactory();
                }
            }
        }
        return instance;
    }

    public HttpEngine resolveEngine(HttpEngine engine) {
        if (engine instanceof OkHttpEngine &&
                TextUtils.equals(engine.getType(), HttpEngineType.OKHTTP_RETRIFT.name())) {
            return OkHttpEngine.getInstance();
        }
        else {
            return null;
        }
    }

}
