package com.renmevo.engine.core.http.session;

import java.util.UUID;

/**
 * Id of this run of the app, sent as "sid" with every request so the server can tell one session
 * from the next; a new id is made once per process.
 */
public class SessionIdProvider {

    private static final String SID = UUID.randomUUID().toString().replace("-", "");

    private SessionIdProvider() {
    }

    public static String getSid() {
        return SID;
    }
}
