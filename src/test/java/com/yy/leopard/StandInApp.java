package com.yy.leopard;

import com.yy.leopard.app.LeopardApp;
import com.yy.util.util.PreferenceUtil;
import com.yy.util.util.YYKit;

import java.io.IOException;

import backend.BackendServer;
import push.PushServer;

/**
 * The app as the tests start it: before LeopardApp starts, its server settings point at the backend
 * stand-in on this machine, as they do on a device whose server was set in the app.
 */
public class StandInApp extends LeopardApp {

    /** The settings PreferenceUtil.getBaseDomain reads, by the default each caller names. */
    private static final String[] DOMAINS = {"http://app.example", "http://server.example", "http://api.example",
            "http://h5.example", "http://video.app.example/upload"};

    public static final BackendServer BACKEND = new BackendServer();

    /** The IM push server stand-in; one for the process, outside Robolectric's sandbox. */
    public static final PushServer PUSH = PushServer.shared();

    static {
        try {
            BACKEND.start();
            BACKEND.setPushServer(PUSH);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        // A device gives the application's context the manifest's theme; Robolectric does not.
        setTheme(getApplicationInfo().theme);
        YYKit.onApplicationCreate(this);
        for (String domain : DOMAINS) {
            PreferenceUtil.saveString(domain, BACKEND.url(""));
        }
        super.onCreate();
    }
}
