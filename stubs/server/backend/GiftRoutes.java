package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * Gifts, pay and VIP: the gift list with the sender's balance, sending a gift (a held gift first,
 * else its price off the balance; a chat message to the receiver), the gift box, the member centre
 * and the H5 pay page, and the gift broadcast over the cose list (the gifts sent here, newest first).
 * The balance and VIP state change only by what the app sends here; no purchase is ever made, so
 * nobody becomes VIP nor gains diamonds.
 */
public class GiftRoutes implements BackendServer.Routes {

    private final JSONObject seed = BackendServer.seed("seed_gift.json");
    /** Diamonds left, by user id. */
    private final Map<String, Integer> diamonds = new ConcurrentHashMap<>();
    /** Gifts a user holds unsent, by user id then gift id. */
    private final Map<String, Map<String, Integer>> held = new ConcurrentHashMap<>();
    /** The gifts sent, newest first, as the broadcast shows them. */
    private final java.util.List<JSONObject> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** "sender>receiver" pairs of the gifts sent here. */
    private final java.util.Set<String> senders = ConcurrentHashMap.newKeySet();
    /** The gifts each user received here, by user id then gift id. */
    private final Map<String, Map<String, Integer>> given = new ConcurrentHashMap<>();

    public GiftRoutes() {
        for (Map.Entry<String, Object> entry : seed.getJSONObject("diamonds").entrySet()) {
            diamonds.put(entry.getKey(), (Integer) entry.getValue());
        }
        for (Map.Entry<String, Object> entry : seed.getJSONObject("held").entrySet()) {
            Map<String, Integer> counts = new ConcurrentHashMap<>();
            for (Map.Entry<String, Object> count : ((JSONObject) entry.getValue()).entrySet()) {
                counts.put(count.getKey(), (Integer) count.getValue());
            }
            held.put(entry.getKey(), counts);
        }
    }

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        if (path.startsWith("/h5/release")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(seed.getString("payPage"));
        }
        JSONObject user = server.user(params.get("token"));
        if (user == null) {
            return null;
        }
        String userId = user.getString("userId");
        switch (path) {
            case "/gift/giftListAll":
                return giftList(server, userId, user);
            case "/gift/sendGift": {
                JSONObject data = sendGift(userId, params);
                if (data.getIntValue("status") == 0) {
                    sent.add(0, broadcast(server, user, params));
                    senders.add(userId + ">" + params.get("toUserId"));
                    given.computeIfAbsent(params.get("toUserId"), k -> new ConcurrentHashMap<>()).merge(params.get("giftId"), 1, Integer::sum);
                    data.put("listChat", giftChat(server, user, params, sent.get(0)));
                }
                return data;
            }
            case "/broadcast/getBroadcast": {
                JSONObject data = ok();
                data.put("broadcastList", new JSONArray(new java.util.ArrayList<Object>(sent)));
                return data;
            }
            case "/gift/myGiftList":
                return myGiftList(server, userId);
            case "/pay/member/center":
                return memberCenter(server, userId, user);
            default:
                return null;
        }
    }

    private JSONObject giftList(BackendServer server, String userId, JSONObject user) {
        JSONArray gifts = new JSONArray();
        for (Object each : seed.getJSONArray("gifts")) {
            JSONObject gift = withBase(server, (JSONObject) each);
            gift.put("giftCount", heldCount(userId, gift.getString("giftId")));
            gift.put("isClick", 0);
            gifts.add(gift);
        }
        JSONObject data = ok();
        data.put("diamondsCount", balance(userId));
        data.put("isOpenSingleGift", 0);
        data.put("giftRandMessage", seed.getString("giftRandMessage"));
        data.put("giftViewList", gifts);
        data.put("vip", user.getIntValue("vipLevel") > 0);
        return data;
    }

    /** Whether one user sent the other a gift here. */
    public boolean gave(String from, String to) {
        return senders.contains(from + ">" + to);
    }

    private JSONObject sendGift(String userId, Map<String, String> params) {
        String giftId = params.get("giftId");
        JSONObject gift = null;
        for (Object each : seed.getJSONArray("gifts")) {
            if (((JSONObject) each).getString("giftId").equals(giftId)) {
                gift = (JSONObject) each;
            }
        }
        JSONObject data = new JSONObject();
        if (gift == null) {
            return fail("礼物不存在");
        }
        int count = heldCount(userId, giftId);
        if (count > 0) {
            held.get(userId).put(giftId, count - 1);
        } else if (balance(userId) >= gift.getIntValue("price")) {
            diamonds.put(userId, balance(userId) - gift.getIntValue("price"));
        } else {
            return fail("宝石余额不足");
        }
        data.put("status", 0);
        data.put("diamondsCount", balance(userId));
        return data;
    }

    /** A gift sent, as the broadcast shows it: who sent which gift to whom. */
    private JSONObject broadcast(BackendServer server, JSONObject from, Map<String, String> params) {
        JSONObject gift = null;
        for (Object each : seed.getJSONArray("gifts")) {
            if (((JSONObject) each).getString("giftId").equals(params.get("giftId"))) {
                gift = (JSONObject) each;
            }
        }
        String toName = "";
        for (JSONObject each : server.users()) {
            if (each.getString("userId").equals(params.get("toUserId"))) {
                toName = each.getString("nickName");
            }
        }
        JSONObject item = new JSONObject();
        item.put("type", 1);
        item.put("userId", from.getLongValue("userId"));
        item.put("nickName", from.getString("nickName"));
        item.put("sex", from.getIntValue("sex"));
        item.put("vipLevel", from.getIntValue("vipLevel"));
        item.put("userIcon", server.icon(from.getString("userId")));
        item.put("giftId", gift.getString("giftId"));
        item.put("giftName", gift.getString("giftName"));
        item.put("giftImg", server.url(gift.getString("giftImg")));
        item.put("info", String.format(seed.getString("broadcastInfo"), toName, gift.getString("giftName")));
        return item;
    }

    /** The gift as a chat message from the sender: the answer gives it, and the receiver's app gets it. */
    private JSONArray giftChat(BackendServer server, JSONObject from, Map<String, String> params, JSONObject broadcast) {
        JSONObject ext = new JSONObject();
        for (String key : new String[]{"giftId", "giftName", "giftImg"}) {
            ext.put(key, broadcast.get(key));
        }
        ext.put("giftImgHead", broadcast.get("giftImg"));
        ext.put("giftSendCount", 1);
        ext.put("fromTips", from.getString("nickName") + broadcast.getString("info"));
        // Unclaimed (status 0); the receiver may claim it for a day.
        ext.put("expireTime", System.currentTimeMillis() + 24 * 60 * 60 * 1000L);
        JSONObject chat = server.chat(from, params.get("toUserId"), "10009", params.get("msg"), null);
        ext.put("giftPackageRecordId", chat.getString("msgId"));
        chat.put("ext", ext.toJSONString());
        JSONObject to = server.userById(params.get("toUserId"));
        if (to != null) {
            server.deliver(to.getLongValue("userId"), chat.toJSONString());
        }
        JSONArray chats = new JSONArray();
        chats.add(chat);
        return chats;
    }

    private JSONObject myGiftList(BackendServer server, String userId) {
        // Each gift received: the seed's count and those sent here, its credit the price of each.
        JSONArray received = new JSONArray();
        JSONArray list = seed.getJSONObject("received").getJSONArray(userId);
        Map<String, Integer> sentHere = given.getOrDefault(userId, java.util.Collections.<String, Integer>emptyMap());
        for (Object each : seed.getJSONArray("gifts")) {
            JSONObject gift = (JSONObject) each;
            int count = sentHere.getOrDefault(gift.getString("giftId"), 0);
            for (int i = 0; list != null && i < list.size(); i++) {
                count += gift.getString("giftName").equals(list.getJSONObject(i).getString("giftName")) ? list.getJSONObject(i).getIntValue("giftCount") : 0;
            }
            if (count > 0) {
                JSONObject row = new JSONObject();
                row.put("giftName", gift.getString("giftName"));
                row.put("giftImg", server.url(gift.getString("giftImg")));
                row.put("giftCount", count);
                row.put("credit", count * gift.getIntValue("price"));
                received.add(row);
            }
        }
        JSONArray unused = new JSONArray();
        for (Object each : seed.getJSONArray("gifts")) {
            int count = heldCount(userId, ((JSONObject) each).getString("giftId"));
            if (count > 0) {
                JSONObject gift = new JSONObject();
                gift.put("giftImg", server.url(((JSONObject) each).getString("giftImg")));
                gift.put("unuseCount", count);
                unused.add(gift);
            }
        }
        JSONObject data = ok();
        data.put("giftInfoList", received);
        data.put("unuseGiftList", unused);
        return data;
    }

    private JSONObject memberCenter(BackendServer server, String userId, JSONObject user) {
        JSONArray intro = new JSONArray();
        for (Object each : seed.getJSONArray("memberIntroduce")) {
            intro.add(withBase(server, (JSONObject) each));
        }
        int vipLevel = user.getIntValue("vipLevel");
        JSONObject data = ok();
        data.put("vip", vipLevel > 0);
        data.put("vipLevel", vipLevel);
        data.put("vipEndTime", vipLevel > 0 ? user.getString("vipEndTime") : "");
        data.put("diamond", balance(userId));
        data.put("imageManageEntityList", intro);
        return data;
    }

    /** A gift the user got for free, kept in their gift box until sent. */
    void hold(String userId, String giftId) {
        held.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).merge(giftId, 1, Integer::sum);
    }

    private int balance(String userId) {
        Integer left = diamonds.get(userId);
        return left == null ? 0 : left;
    }

    private int heldCount(String userId, String giftId) {
        Map<String, Integer> counts = held.get(userId);
        Integer count = counts == null ? null : counts.get(giftId);
        return count == null ? 0 : count;
    }

    private static JSONObject withBase(BackendServer server, JSONObject object) {
        JSONObject copy = (JSONObject) object.clone();
        for (Map.Entry<String, Object> entry : copy.entrySet()) {
            if (entry.getValue() instanceof String && ((String) entry.getValue()).startsWith("/")) {
                entry.setValue(server.url((String) entry.getValue()));
            }
        }
        return copy;
    }
}
