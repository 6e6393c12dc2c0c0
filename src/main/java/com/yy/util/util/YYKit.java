package com.yy.util.util;

import android.app.Application;

/**
 * The library's entry: the application hands itself in when it starts, and library code reads it
 * back wherever it needs a context.
 */
public class YYKit {

    private static Application app;

    public static void onApplicationCreate(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
