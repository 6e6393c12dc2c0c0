package com.renmevo.engine.core.http.common;

import com.renmevo.engine.core.http.session.SessionIdProvider;
import com.yy.util.util.PreferenceUtil;

/**
 * Parameters OkHttpEngine adds to every request: the user's token and oh as stored in the
 * preferences under "token" and "oh" ("" while none is stored), and the session id.
 */
public class CommonParams {

    /** When true every request also sends mock=true, asking the server for mock data. */
    public static boolean mockEnabled = false;

    private CommonParams() {
    }

    public static String getToken() {
        return PreferenceUtil.getString("token");
    }

    public static String getOh() {
        return PreferenceUtil.getString("oh");
    }

    public static String getSid() {
        return SessionIdProvider.getSid();
    }
}
