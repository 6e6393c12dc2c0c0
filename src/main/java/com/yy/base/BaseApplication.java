package com.yy.base;

import android.app.Application;

import java.util.Map;

/**
 * The application class the maker's libraries build on. Each app says how its statistics events
 * are reported.
 */
public abstract class BaseApplication extends Application {

    /**
     * Reports the statistics event eventId with its values.
     */
    public abstract void reportEvent(String eventId, Map<String, String> map);
}
