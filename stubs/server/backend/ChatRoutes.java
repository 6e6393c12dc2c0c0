package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;

/**
 * The 1:1 chat: the messages a user sends (each stored here and delivered to the receiver's app
 * through the push server, as the IM server does). A non-VIP man gets the VIP card
 * after freeMessages messages to one user, a message with a banned word gets the speaker banned,
 * and a message to a user that does not exist is refused. Seed data in seed_chat.json.
 */
public class ChatRoutes implements BackendServer.Routes {

    private final JSONObject seed = BackendServer.seed("seed_chat.json");
    /** Messages each sender posted, by "from>to". */
    private final Map<String, CopyOnWriteArrayList<JSONObject>> sent = new ConcurrentHashMap<>();

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        JSONObject me = server.user(params.get("token"));
        switch (path) {
            case "/chat/sendMsg":
                return sendMsg(server, me, params);
            default:
                return null;
        }
    }

    /** The chats the stand-in holds for a user, as the IM connection delivers them. */
    public JSONArray inbox(BackendServer server, String userId) {
        JSONArray chats = new JSONArray();
        JSONArray seeded = seed.getJSONObject("inbox").getJSONArray(userId);
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            JSONObject chat = (JSONObject) seeded.getJSONObject(i).clone();
            JSONObject from = server.userById(chat.getString("from"));
            chat.put("nickname", from.getString("nickName"));
            chat.put("sex", from.getIntValue("sex"));
            chat.put("icon", server.icon(chat.getString("from")));
            if (chat.containsKey("ext")) {
                chat.put("ext", chat.getString("ext").replace("\"/", "\"" + server.url("") + "/"));
                // An invitation's expiry in the seed counts from its delivery.
                JSONObject ext = JSONObject.parseObject(chat.getString("ext"));
                if (ext.containsKey("expireTime")) {
                    ext.put("expireTime", System.currentTimeMillis() + ext.getLongValue("expireTime"));
                    chat.put("ext", ext.toJSONString());
                }
            }
            chats.add(chat);
        }
        return chats;
    }

    private Object sendMsg(BackendServer server, JSONObject me, Map<String, String> params) {
        String to = params.get("toUserId");
        JSONObject other = server.userById(to);
        if (me == null || other == null) {
            JSONObject envelope = new JSONObject();
            envelope.put("code", 1);
            envelope.put("msg", seed.getString("unknownUserMessage"));
            envelope.put("data", new JSONObject());
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(envelope.toJSONString());
        }
        String content = String.valueOf(params.get("content"));
        for (Object word : seed.getJSONArray("bannedWords")) {
            if (content.contains((String) word)) {
                JSONObject data = new JSONObject();
                data.put("status", -90039);
                data.put("toastMsg", seed.getString("forbiddenMessage"));
                return data;
            }
        }
        String key = id(me) + ">" + to;
        sent.putIfAbsent(key, new CopyOnWriteArrayList<JSONObject>());
        CopyOnWriteArrayList<JSONObject> mine = sent.get(key);
        if (me.getIntValue("sex") == 0 && me.getIntValue("vipLevel") == 0 && mine.size() >= seed.getIntValue("freeMessages")) {
            JSONObject data = new JSONObject();
            data.put("status", -10002);
            data.put("toastMsg", seed.getString("needVipMessage"));
            return data;
        }
        mine.add(new JSONObject(new java.util.HashMap<String, Object>(params)));
        JSONObject chat = server.chat(me, to, params.get("typeId"), content, params.get("ext"));
        chat.put("msgId", params.containsKey("msgId") ? params.get("msgId") : key + "-" + mine.size());
        server.deliver(other.getLongValue("userId"), chat.toJSONString());
        JSONObject data = ok();
        data.put("listChat", new JSONArray());
        return data;
    }

    private static String id(JSONObject user) {
        return String.valueOf(user.getLongValue("userId"));
    }
}
