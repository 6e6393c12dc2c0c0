package com.renmevo.engine.core.http.common;

import com.renmevo.engine.core.http.session.SessionIdProvider;
import com.yy.util.header.HeaderUtil;
import com.yy.util.util.UserPreference;

/**
 * Parameters OkHttpEngine adds to every request: the signed-in user's token ("" while none is
 * signed in), the device header oh, and the session id.
 */
public class CommonParams {

    /** When true every request also sends mock=true, asking the server for mock data. */
    public static boolean mockEnabled = false;

    private CommonParams() {
    }

    public static String getToken() {
        return UserPreference.getCurrentToken();
    }

    public static String getOh() {
        return HeaderUtil.getOh();
    }

    public static String getSid() {
        return SessionIdProvider.getSid();
    }
}
