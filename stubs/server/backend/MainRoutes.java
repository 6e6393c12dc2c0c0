package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The main screen's tabs: the home tab's cose cards, its like-you cards and their grades, the 1v1
 * entry, the square's first page, the messages tab's like and visitor rows and the Me tab's user
 * centre. Cards are the seed users of the other sex; grades posted are kept, and a graded user is
 * not dealt again to the same user. The cose barrage tells the likes (MsgRoutes' grades); the
 * five-minute window shows, to a user logged in for five minutes or more, the users who like him.
 * The analytics uploads (/log/clientBehavior) are kept in behaviour.
 */
public class MainRoutes implements BackendServer.Routes {

    private final JSONObject seed = BackendServer.seed("seed_main.json");
    /** Per grading user, the users graded so far. */
    private final Map<Long, Set<Long>> graded = new ConcurrentHashMap<>();
    /** When each token was first seen asking for the home tab. */
    private final Map<String, Long> since = new ConcurrentHashMap<>();
    /** The analytics events the app uploaded, in order. */
    public final java.util.List<JSONObject> behaviour = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        JSONObject me = server.user(params.get("token"));
        switch (path) {
            case "/cose/getCoseList": {
                JSONArray cards = new JSONArray();
                for (JSONObject user : others(server, me)) {
                    JSONObject card = simple(server, user);
                    card.put("content", seed.getJSONObject("contents").getString(user.getString("userId")));
                    card.put("userId", user.getString("userId"));
                    card.put("distance", me == null || !me.containsKey("latitude") || !user.containsKey("latitude") ? ""
                            : String.format(java.util.Locale.US, "%.1fkm", kilometres(me, user)));
                    card.put("onlineTime", "在线");
                    JSONObject video = new JSONObject();
                    video.put("type", 2);
                    video.put("firstImagePath", server.url("/img/video" + user.getString("userId") + ".png"));
                    video.put("fileUrl", server.url("/video/" + user.getString("userId") + ".mp4"));
                    card.put("videoUgcView", video);
                    cards.add(card);
                }
                JSONObject data = ok();
                data.put("coseList", cards);
                data.put("pageNum", parseInt(params.get("pageNum"), 1));
                data.put("hasNext", 0);
                data.put("bannerInfoView", server.part(SquareRoutes.class).banner(server));
                return data;
            }
            case "/cose/coseBarrage": {
                JSONArray barrages = new JSONArray();
                for (JSONObject liker : server.users()) {
                    for (JSONObject liked : server.users()) {
                        if (server.part(MsgRoutes.class).likes(liker.getLongValue("userId"), liked.getLongValue("userId"))) {
                            JSONObject barrage = new JSONObject();
                            barrage.put("type", 1);
                            barrage.put("users", new JSONArray(java.util.Collections.<Object>singletonList(simple(server, liker))));
                            barrage.put("content", me != null && liked.getLongValue("userId") == me.getLongValue("userId") ? seed.getString("barrageLikesMe")
                                    : seed.getString("barrageLikes") + liked.getString("nickName"));
                            barrages.add(barrage);
                        }
                    }
                }
                JSONObject data = ok();
                data.put("barrages", barrages);
                return data;
            }
            case "/cose/coseFiveMinuteWindow": {
                JSONObject data = ok();
                JSONArray icons = new JSONArray();
                for (JSONObject user : others(server, me)) {
                    if (me != null && server.part(MsgRoutes.class).likes(user.getLongValue("userId"), me.getLongValue("userId"))) {
                        icons.add(server.icon(user.getString("userId")));
                    }
                }
                long first = since.computeIfAbsent(String.valueOf(params.get("token")), k -> System.currentTimeMillis());
                data.put("isShow", !icons.isEmpty() && System.currentTimeMillis() - first >= 5 * 60 * 1000L ? 1 : 0);
                data.putAll(seed.getJSONObject("fiveMinuteWindow"));
                data.put("userIcons", icons);
                return data;
            }
            case "/log/clientBehavior": {
                JSONObject upload = JSONObject.parseObject(params.get(BackendServer.BODY));
                JSONArray events = upload == null ? null : upload.getJSONArray("events");
                if (events == null) {
                    JSONObject data = new JSONObject();
                    data.put("status", 1);
                    return data;
                }
                behaviour.addAll(events.toJavaList(JSONObject.class));
                return ok();
            }
            case "/cose/getConfig":
                return seed.getJSONObject("coseConfig");
            case "/cose/checkUserInfo": {
                JSONObject data = ok();
                data.put("percentage", me == null ? 0 : server.part(SpaceRoutes.class).completion(server, me.getLongValue("userId")));
                return data;
            }
            case "/drama1v1/getFixNumUserInfos": {
                JSONArray heads = new JSONArray();
                for (JSONObject user : others(server, me)) {
                    heads.add(simple(server, user));
                }
                JSONObject data = ok();
                data.put("userInfos", heads);
                return data;
            }
            case "/gameEnter/fastQaUser": {
                JSONObject data = ok();
                for (JSONObject user : others(server, me)) {
                    data.put("userId", user.getString("userId"));
                    data.put("userNickname", user.getString("nickName"));
                    data.put("userIcon", server.icon(user.getString("userId")));
                    data.put("userAge", user.getIntValue("age"));
                    break;
                }
                return data;
            }
            case "/grade/gradeList": {
                JSONArray cards = new JSONArray();
                Set<Long> done = graded(me);
                for (JSONObject user : others(server, me)) {
                    if (!done.contains(user.getLongValue("userId"))) {
                        JSONObject card = simple(server, user);
                        JSONObject video = new JSONObject();
                        video.put("type", 2);
                        video.put("firstImagePath", server.url("/img/video" + user.getString("userId") + ".png"));
                        card.put("videoUgcView", video);
                        // A user who already likes me: a like makes a match, shown in a pop-up.
                        if (me != null && server.part(MsgRoutes.class).likes(user.getLongValue("userId"), me.getLongValue("userId"))) {
                            card.put("windowType", 1);
                            card.putAll(seed.getJSONObject("matchWindow"));
                        }
                        cards.add(card);
                    }
                }
                JSONObject data = ok();
                data.put("userList", cards);
                data.put("lastDataTime", System.currentTimeMillis());
                data.put("isHasIcon", hasIcon(me) ? 1 : 0);
                // A new account without a portrait: the space it opens that many times asks for one.
                if (!hasIcon(me) && !cards.isEmpty()) {
                    data.put("gradeUserInfoView", JSONObject.parseObject(cards.getJSONObject(0).toJSONString())); // a copy: fastjson writes a shared object as a $ref
                    data.put("spaceNumber", seed.getIntValue("spaceNumber"));
                }
                data.put("popupNum", seed.getJSONArray("uploadPopupNum"));
                data.put("popWindowYesButton", seed.getString("popWindowYesButton"));
                data.put("popWindowNoButton", seed.getString("popWindowNoButton"));
                data.put("temptationOfMindImg", server.url("/img/temptation.png"));
                return data;
            }
            case "/grade/recordGrade": {
                long toUserId = Long.parseLong(params.get("toUserId"));
                graded(me).add(toUserId);
                JSONObject data = ok();
                if ("1".equals(params.get("choose"))) {
                    server.part(MsgRoutes.class).like(me == null ? 0L : me.getLongValue("userId"), toUserId);
                    JSONObject popup = (JSONObject) seed.getJSONObject("invitation").clone();
                    JSONObject other = server.userById(toUserId);
                    if (other != null) {
                        popup.putAll(simple(server, other));
                    }
                    data.put("popupExt", popup);
                }
                return data;
            }
            case "/drama1v1/drama1V1LimitInfo": {
                JSONObject data = ok();
                data.put("times", server.part(FastqaRoutes.class).datesLeft(me == null ? 0 : me.getLongValue("userId")));
                data.put("imnageUrl", server.url("/img/session.png"));
                return data;
            }
            case "/task/getTagRedList": {
                JSONObject data = ok();
                data.put("tagRedViewList", redDots(server, me));
                return data;
            }
            case "/grade/dealNewUser":
                return ok();
            case "/dialog/bingo": {
                // A like given to a user who already likes me is a match, shown in a pop-up.
                JSONObject data = ok();
                JSONObject other = server.userById(params.get("toUserId"));
                if (me != null && other != null && server.part(MsgRoutes.class).likes(other.getLongValue("userId"), me.getLongValue("userId"))) {
                    data.put("isShow", 1);
                    data.put("toUserInfo", simple(server, other));
                    data.putAll(seed.getJSONObject("matchWindow"));
                    data.put("popWindowYesButton", seed.getString("popWindowYesButton"));
                    data.put("popWindowNoButton", seed.getString("popWindowNoButton"));
                    data.put("temptationOfMindImg", server.url("/img/temptation.png"));
                }
                return data;
            }
            case "/location/getDistance": {
                // The distance to each user asked about whose position, as mine, is known.
                JSONObject distances = new JSONObject();
                for (JSONObject user : server.users()) {
                    if (me != null && me.containsKey("latitude") && user.containsKey("latitude")
                            && java.util.Arrays.asList(String.valueOf(params.get("userIds")).split(",")).contains(user.getString("userId"))) {
                        distances.put(user.getString("userId"), String.format("%.1fkm", kilometres(me, user)));
                    }
                }
                JSONObject data = ok();
                data.put("distance", distances);
                return data;
            }
            case "/position/location":
                // The device's position, from which the distances are worked out.
                me.put("longitude", Double.parseDouble(params.get("longitude")));
                me.put("latitude", Double.parseDouble(params.get("latitude")));
                return ok();
            case "/user/info": {
                // The user asked about, else the logged-in one.
                JSONObject user = params.containsKey("userId") ? server.userById(params.get("userId")) : me;
                JSONObject data = ok();
                data.put("iconStatus", user == null ? 0 : hasIcon(user) ? 1 : -1);
                data.put("age", user == null ? 0 : user.getIntValue("age"));
                return data;
            }
            case "/grade/gradeStatus": {
                JSONObject data = ok();
                data.put("tips", seed.getString("gradeTips"));
                // The likes in the list of those who like this user that the user has not seen there.
                data.put("noReadCount", me == null ? 0 : server.part(MsgRoutes.class).unseenGrades(me.getString("userId")));
                return data;
            }
            case "/zone/userCenter": {
                if (me == null) {
                    return null;
                }
                JSONObject profile = server.part(SpaceRoutes.class).profile(server, me.getLongValue("userId"));
                JSONObject data = ok();
                data.put("userId", me.getLongValue("userId"));
                data.put("nickname", profile.getString("nickName"));
                data.put("age", me.getIntValue("age"));
                data.put("sex", me.getIntValue("sex"));
                data.put("vipLevel", me.getIntValue("vipLevel"));
                data.put("vipStatus", me.getIntValue("vipLevel") > 0 ? 1 : 0);
                data.put("userIconUrl", server.icon(me.getString("userId")));
                data.put("userIconStatus", hasIcon(me) ? 1 : -1);
                data.put("signature", profile.getString("signature"));
                data.put("greetInfo", server.part(SettingsRoutes.class).greetings.get(me.getString("userId")));
                data.put("constellation", profile.getString("constellation"));
                data.put("userCoinInfo", server.part(SpaceRoutes.class).coins(server, me.getLongValue("userId")));
                return data;
            }
            default:
                return null;
        }
    }

    /** The seed users of the other sex than the logged-in user (all others if nobody is). */
    private static java.util.List<JSONObject> others(BackendServer server, JSONObject me) {
        java.util.List<JSONObject> others = new java.util.ArrayList<>();
        for (JSONObject user : server.users()) {
            if (me == null ? true : user.getIntValue("sex") != me.getIntValue("sex")) {
                others.add(user);
            }
        }
        return others;
    }

    /** The tabs with something new: the Me tab's tasks to claim, the square's posts since the user last looked. */
    private static JSONArray redDots(BackendServer server, JSONObject me) {
        JSONArray dots = new JSONArray();
        long myId = me == null ? 0 : me.getLongValue("userId");
        int[] counts = {server.part(SpaceRoutes.class).claimable(server, myId), server.part(SquareRoutes.class).unseen(myId)};
        String[] tags = {"me_task", "square"};
        for (int i = 0; i < tags.length; i++) {
            if (counts[i] > 0) {
                JSONObject dot = new JSONObject();
                dot.put("tag", tags[i]);
                dot.put("num", counts[i]);
                dots.add(dot);
            }
        }
        return dots;
    }

    /** Seed users have a portrait; a new account has none until it uploads one. */
    private static boolean hasIcon(JSONObject me) {
        return me != null && !me.getBooleanValue("noPortrait");
    }

    private Set<Long> graded(JSONObject me) {
        return graded.computeIfAbsent(me == null ? 0L : me.getLongValue("userId"), k -> ConcurrentHashMap.newKeySet());
    }

    private static JSONObject simple(BackendServer server, JSONObject user) {
        JSONObject info = new JSONObject();
        info.put("userId", user.getLongValue("userId"));
        info.put("nickName", user.getString("nickName"));
        info.put("age", user.getIntValue("age"));
        info.put("sex", user.getIntValue("sex"));
        info.put("vipLevel", user.getIntValue("vipLevel"));
        info.put("userIcon", server.icon(user.getString("userId")));
        return info;
    }

    /** The great-circle distance between two users' positions. */
    private static double kilometres(JSONObject a, JSONObject b) {
        double lat1 = Math.toRadians(a.getDoubleValue("latitude"));
        double lat2 = Math.toRadians(b.getDoubleValue("latitude"));
        double dLng = Math.toRadians(b.getDoubleValue("longitude") - a.getDoubleValue("longitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
