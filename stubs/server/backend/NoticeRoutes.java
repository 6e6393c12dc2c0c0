package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The backend's answers for the app's background services: the heartbeat gives the server's
 * clock (a minute ahead of this machine's, as a server's clock may be), which the app keeps the
 * offset to; the main screen's gift-received sounds are one sound file.
 */
public class NoticeRoutes implements BackendServer.Routes {

    /** How far the stand-in server's clock runs ahead of this machine's. */
    public static final long CLOCK_AHEAD_MS = 60_000;

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        switch (path) {
            case "/system/heartbeat": {
                JSONObject data = new JSONObject();
                data.put("t", System.currentTimeMillis() + CLOCK_AHEAD_MS);
                return data;
            }
            case "/global/sms/giftReceievd": {
                JSONObject data = new JSONObject();
                data.put("status", 0);
                data.put("giftReceivedAudio", java.util.Collections.singletonList(server.url("/audio/gift_received.mp3")));
                return data;
            }
            default:
                return null;
        }
    }
}
