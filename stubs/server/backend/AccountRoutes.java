package backend;

import static backend.BackendServer.fail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The account endpoints: SMS codes and the phone log-in (the stand-in picks each code and keeps it, as the SMS gateway
 * would deliver it to the phone), sign-up, password reset and change, binding a phone, the portrait,
 * the 3-choose-1 question and the chat her answer makes, the welcome back, the new man's free gift,
 * the upgrade and deleting the account. Seed data in seed_account.json.
 */
public class AccountRoutes implements BackendServer.Routes {

    /** SMS codes by phone number, as the phone would receive them. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** The upgrade on offer, null while none is published. */
    private static volatile JSONObject upgrade;

    private final JSONObject seed = BackendServer.seed("seed_account.json");
    private final Random random = new SecureRandom();
    private final AtomicLong nextUserId = new AtomicLong(seed.getLongValue("firstUserId"));
    /** How many 3-choose-1 questions each woman was asked. */
    private final Map<Long, Integer> prompted = new ConcurrentHashMap<>();
    /** Free-gift tasks handed out at sign-up and not yet claimed, by user id. */
    private final Map<Long, String> freeGifts = new ConcurrentHashMap<>();

    /** The last SMS code the stand-in sent to that number, or null. */
    public static String codeSentTo(String mobile) {
        return CODES.get(mobile);
    }

    /** A new version is published: every client asking for upgrades is offered it (r 1 may skip, 2 must). */
    public static void publishUpgrade(int r) {
        JSONObject offer = new JSONObject();
        offer.put("r", r);
        upgrade = offer;
    }

    public static void withdrawUpgrade() {
        upgrade = null;
    }

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        JSONObject me = server.user(params.get("token"));
        switch (path) {
            case "/mobile/sendSmsVerifyCode":
                return sendCode(server, params.get("mobile"), Integer.parseInt(params.get("type")));
            case "/mobile/sendAuthCode":
                return sendCode(server, params.get("mobile"), 4);
            case "/login/byMobile":
                // The code the stand-in sent to that number, once.
                return useCode(params.get("mobile"), params.get("smsAuthCode")) ? server.login(byMobile(server, params.get("mobile"))) : fail("验证码错误");
            case "/register/signUp":
                return signUp(server, params);
            case "/findPassword/reset": {
                JSONObject user = byMobile(server, params.get("mobile"));
                if (!useCode(params.get("mobile"), params.get("smsAuthCode")) || user == null) {
                    return fail("验证码错误");
                }
                user.put("password", params.get("password"));
                JSONObject info = new JSONObject();
                info.put("userId", user.getLongValue("userId"));
                return ok("userInfo", info);
            }
            case "/setting/modifyPassword":
                if (me == null || !me.getString("password").equals(params.get("oldPassword"))) {
                    return fail("原密码错误");
                }
                me.put("password", params.get("newPassword"));
                return ok(null, null);
            case "/setting/bindMobile":
                if (me == null || !useCode(params.get("mobile"), params.get("smsAuthCode"))) {
                    return fail("验证码错误");
                }
                me.put("mobileNo", params.get("mobile"));
                return ok(null, null);
            case "/upload/userIcon": {
                if (me == null) {
                    return fail("请先登录");
                }
                String icon = server.keep(0, server.url("/img/icon_" + me.getLongValue("userId") + "_" + random.nextInt(1000000) + ".png"));
                me.put("userIcon", icon);
                me.remove("noPortrait");
                return ok("userIcon", icon);
            }
            case "/fastqa/getQAPrompt":
                return qaPrompt(server, me);
            case "/login/sendLoginActivityMsg":
                return answerChat(server, me, String.valueOf(params.get("toUserId")));
            case "/system/arrival": {
                // The server offers account deletion and distances; only a member is welcomed back.
                JSONObject data = ok("isShowDeleteUserBtn", 1);
                data.put("locationSwitch", 1);
                if (me != null && me.getIntValue("vipLevel") > 0) {
                    data.put("welcomeVip", seed.getJSONObject("welcomeVip"));
                }
                return data;
            }
            case "/system/client/upgrade":
                return upgrade(server);
            case "/gift/getFreeGift":
                if (me == null || !String.valueOf(params.get("taskId")).equals(freeGifts.remove(me.getLongValue("userId")))) {
                    return fail("礼物已领取");
                }
                server.part(GiftRoutes.class).hold(me.getString("userId"), seed.getString("freeGiftId"));
                return ok(null, null);
            case "/user/delete": {
                if (me == null) {
                    return fail("请先登录");
                }
                server.removeUser(me);
                JSONObject data = fail("账号已注销");
                data.put("status", -606);
                return data;
            }
            default:
                if (path.startsWith("/download/") && path.endsWith(".apk")) {
                    byte[] apk = new byte[64 * 1024];
                    random.nextBytes(apk);
                    return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                            .setBody(new Buffer().write(apk));
                }
                return null;
        }
    }

    /**
     * Log in, forgotten password and change password (types 2, 3, 5) need a registered number;
     * register (1) and binding (4) a number no account holds.
     */
    private JSONObject sendCode(BackendServer server, String mobile, int type) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        boolean registered = byMobile(server, mobile) != null;
        if ((type == 2 || type == 3 || type == 5) && !registered) {
            return fail("该手机号未注册");
        }
        if ((type == 1 || type == 4) && registered) {
            return fail("该手机号已被使用");
        }
        CODES.put(mobile, String.format("%04d", random.nextInt(10000)));
        return ok(null, null);
    }

    /** A code is good once, for the number it was sent to. */
    private boolean useCode(String mobile, String code) {
        return code != null && mobile != null && CODES.remove(mobile, code);
    }

    private Object signUp(BackendServer server, Map<String, String> params) {
        String mobile = params.get("mobile");
        if (!useCode(mobile, params.get("smsAuthCode")) || byMobile(server, mobile) != null) {
            return fail("验证码错误");
        }
        long userId = nextUserId.getAndIncrement();
        int sex = Integer.parseInt(params.get("sex"));
        JSONObject user = new JSONObject();
        user.put("userId", userId);
        user.put("userName", String.valueOf(userId));
        user.put("userIdShow", String.valueOf(userId));
        user.put("password", String.format("%06d", random.nextInt(1000000)));
        user.put("mobileNo", mobile);
        user.put("nickName", (sex == 0 ? "男生" : "女生") + userId);
        user.put("sex", sex);
        user.put("birthday", params.get("birthday"));
        // The device's position ("longitude,latitude"), when the app had one.
        String[] position = params.getOrDefault("longitudeAndlatitude", "").split(",");
        if (position.length == 2) {
            user.put("longitude", Double.parseDouble(position[0]));
            user.put("latitude", Double.parseDouble(position[1]));
        }
        user.put("vipLevel", 0);
        user.put("noPortrait", true);
        user.put("createTime", System.currentTimeMillis());
        server.addUser(user);
        // The city picked on the register screen, and the age of the birthday, are kept as a profile edit keeps them.
        server.part(SpaceRoutes.class).update(server, userId, params);
        JSONObject data = server.login(user);
        data.put("password", user.getString("password"));
        // A new man gets a free gift to claim.
        if (sex == 0) {
            String taskId = seed.getString("newUserTaskId");
            freeGifts.put(userId, taskId);
            JSONObject task = new JSONObject();
            task.put("taskId", taskId);
            data.put("firstLoginTask", task);
            data.put("isGetFreeGift", 1);
        }
        return data;
    }

    /** Women are asked a man's 3-choose-1 question: the men's questions of seed_fastqa.json, each woman's in turn. */
    private Object qaPrompt(BackendServer server, JSONObject me) {
        if (me == null || me.getIntValue("sex") != 1) {
            return ok(null, null);
        }
        prompted.merge(me.getLongValue("userId"), 1, Integer::sum);
        JSONObject prompt = lastPrompt(me.getLongValue("userId"));
        JSONObject asker = server.userById(prompt.getLongValue("promUserId"));
        JSONObject info = new JSONObject();
        info.put("userId", asker.getLongValue("userId"));
        info.put("nickName", asker.getString("nickName"));
        info.put("age", asker.getIntValue("age"));
        info.put("sex", asker.getIntValue("sex"));
        info.put("constellation", server.part(SpaceRoutes.class).profile(server, asker.getLongValue("userId")).getString("constellation"));
        info.put("userIcon", server.icon(asker.getLongValue("userId")));
        JSONObject data = ok("promUserInfo", info);
        data.put("fastQA", prompt.getJSONObject("fastQA"));
        return data;
    }

    /** The man's question the woman was asked last, or null. */
    private JSONObject lastPrompt(long userId) {
        Integer asked = prompted.get(userId);
        JSONArray prompts = BackendServer.seed("seed_fastqa.json").getJSONArray("prompts");
        return asked == null ? null : prompts.getJSONObject((asked - 1) % prompts.size());
    }

    /**
     * Her answer to the question she was asked last becomes a chat from her to the man who asked
     * it: the answer gives it, and his app gets it.
     */
    private Object answerChat(BackendServer server, JSONObject me, String toUserId) {
        JSONObject prompt = me == null ? null : lastPrompt(me.getLongValue("userId"));
        JSONObject question = prompt == null || !prompt.getString("promUserId").equals(toUserId) ? null
                : prompt.getJSONObject("fastQA");
        JSONObject answer = question == null ? null
                : server.part(FastqaRoutes.class).answerOf(me.getLongValue("userId"), question.getString("queId"));
        if (answer == null) {
            return fail("请先回答问题");
        }
        String info = answer.getString("ansInfo");
        JSONObject ext = new JSONObject();
        ext.put("url", info);
        ext.put("time", server.voiceTimes.get(info));
        JSONObject chat;
        switch (answer.getIntValue("ansType")) {
            case 1:
                chat = server.chat(me, toUserId, "10002", "[图片]", ext.toJSONString());
                break;
            case 2:
                chat = server.chat(me, toUserId, "10003", "[语音]", ext.toJSONString());
                break;
            default:
                chat = server.chat(me, toUserId, "10001", FastqaRoutes.answerText(question, answer), null);
        }
        server.deliver(Long.parseLong(toUserId), chat.toJSONString());
        return ok("chat", chat);
    }

    private Object upgrade(BackendServer server) {
        JSONObject offer = upgrade;
        if (offer == null) {
            return ok("r", 0);
        }
        JSONObject data = (JSONObject) seed.getJSONObject("upgrade").clone();
        data.putAll(offer);
        data.put("status", 0);
        data.put("url", server.url("/download/leopard.apk"));
        return data;
    }

    private static JSONObject byMobile(BackendServer server, String mobile) {
        for (JSONObject user : server.users()) {
            if (mobile != null && mobile.equals(user.getString("mobileNo"))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject ok(String key, Object value) {
        JSONObject data = new JSONObject();
        data.put("status", 0);
        if (key != null) {
            data.put(key, value);
        }
        return data;
    }
}
