package backend;

import static backend.BackendServer.fail;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * Settings and web pages: plain H5 pages (agreements, activity pages) that call the app's bridge,
 * and the greeting a user sets to say hi with (/grade/publishGreet), kept per user as the
 * server keeps it.
 */
public class SettingsRoutes implements BackendServer.Routes {

    /** Each user's greeting, by user id. */
    public final Map<String, String> greetings = new ConcurrentHashMap<>();

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        if (path.startsWith("/h5/") && path.endsWith(".html")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><meta charset=\"utf-8\"><title>" + path.substring(4) + "</title></head><body>"
                            + "<p>" + path.substring(4) + "</p><a href=\"javascript:Android.openUserProtocol()\">用户协议</a></body></html>");
        }
        JSONObject user = server.user(params.get("token"));
        if (user == null || !"/grade/publishGreet".equals(path)) {
            return null;
        }
        JSONObject data = new JSONObject();
        String content = params.get("content");
        if (content == null || content.trim().isEmpty()) {
            return fail("请填写招呼语");
        }
        greetings.put(user.getString("userId"), content);
        data.put("status", 0);
        return data;
    }
}
