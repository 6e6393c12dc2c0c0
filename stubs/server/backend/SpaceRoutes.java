/*
 * Answers the app's space, profile, task, points and welfare requests by path: route builds a JSON
 * answer from seed_space.json merged with per-user state kept in concurrent maps (profile edits,
 * reports, claimed and collected tasks, sign-ins, visits, withdrawals), and answer clones it and
 * adds status 0 when it has none, giving null for a path it does not know. profile overlays the
 * server's user, the seeded profile and the user's edits in that order, so values the app posted
 * win over the seed. Points are computed on each read: the seed's, plus sign-in rewards (doubled
 * days count twice), plus claimed tasks whose product is 积分, plus FastqaRoutes' answer points,
 * less the points withdrawn. Follows and likes are read from MsgRoutes, dynamics from SquareRoutes
 * and gifts from GiftRoutes. A double reward is refused unless signIn ran for that user first.
 */
package backend;

import static backend.BackendServer.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The space, profile, task, points and welfare endpoints of the stand-in: users' spaces and
 * dynamics, the profile editor, reports and follows, the task hall, points detail and welfare
 * centre, from seed_space.json and from what the app posted before (a nickname or signature set is
 * read back, a claimed task is shown claimed, a reported user is shown reported, a withdrawal takes
 * its points off). Follows are the message side's, dynamics the square's posts.
 */
public class SpaceRoutes implements BackendServer.Routes {

    private final JSONObject seed = BackendServer.seed("seed_space.json");
    /** What users changed on their profile, by user id. */
    private final Map<Long, JSONObject> edits = new ConcurrentHashMap<>();
    /** "user>reported" pairs. */
    private final Set<String> reports = ConcurrentHashMap.newKeySet();
    /** "user>userTaskRecordId" pairs. */
    private final Set<String> claimed = ConcurrentHashMap.newKeySet();
    /** "user>taskId" pairs of material sent for a task. */
    private final Set<String> collected = ConcurrentHashMap.newKeySet();
    /** Visited user -> (visitor -> visits). */
    private final Map<Long, Map<Long, Integer>> visits = new ConcurrentHashMap<>();
    /** When each visit was last made, by "visited>visitor" (the seed's when the stand-in started). */
    private final Map<String, Long> visitedAt = new ConcurrentHashMap<>();
    private final long started = System.currentTimeMillis();
    /** Days signed in this week, by user id. */
    private final Map<Long, Integer> signed = new ConcurrentHashMap<>();
    private final Set<Long> signedToday = ConcurrentHashMap.newKeySet();
    /** "user>day" pairs of the days whose reward was doubled (day 0 the week's first). */
    private final Set<String> doubled = ConcurrentHashMap.newKeySet();
    /** Withdrawals asked for, by user id. */
    private final Map<Long, Integer> withdrawals = new ConcurrentHashMap<>();
    /** Points withdrawn, by user id. */
    private final Map<Long, Integer> withdrawn = new ConcurrentHashMap<>();

    /** Every answer the app's response classes read carries status 0 (success) unless it says otherwise. */
    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        JSONObject data = (JSONObject) route(server, path, params);
        if (data == null) {
            return null;
        }
        data = (JSONObject) data.clone();
        if (!data.containsKey("status")) {
            data.put("status", 0);
        }
        return data;
    }

    private Object route(BackendServer server, String path, Map<String, String> params) {
        JSONObject me = server.user(params.get("token"));
        long myId = me == null ? 0 : me.getLongValue("userId");
        switch (path) {
            case "/zone/myZone":
            case "/zone/othersZone":
                if (path.equals("/zone/othersZone") && me != null) {
                    visits.computeIfAbsent(Long.parseLong(params.get("otherUserId")), k -> new ConcurrentHashMap<>())
                            .merge(myId, 1, Integer::sum);
                    visitedAt.put(params.get("otherUserId") + ">" + myId, System.currentTimeMillis());
                }
                return zone(server, myId, Long.parseLong(params.get("otherUserId")));
            case "/zone/otherZoneBtn": {
                JSONObject data = new JSONObject();
                data.put("isFollowed", server.part(MsgRoutes.class).follows(String.valueOf(myId), params.get("otherUserId")));
                data.put("chatBtnStatus", chatBtnStatus(server, myId, Long.parseLong(params.get("otherUserId"))));
                data.put("one2oneBtnStatus", me != null && me.getIntValue("sex") == 0 && server.users().stream().anyMatch(u -> u.getString("userId").equals(params.get("otherUserId")) && u.getIntValue("sex") == 1) ? 1 : 0);
                data.put("btnContent", "快问快答");
                return data;
            }
            case "/zone/accountCenter": {
                JSONArray icons = new JSONArray();
                for (Object visitor : visitors(server, myId).getJSONArray("accessUserList")) {
                    icons.add(((JSONObject) visitor).getString("userIconUrl"));
                }
                JSONObject data = new JSONObject();
                data.put("latestAccessNum", icons.size());
                data.put("listIcon", icons);
                return data;
            }
            case "/report/getReportStatus":
                return reportStatus(reports.contains(myId + ">" + params.get("targetUserId")));
            case "/report/reportUser":
                reports.add(myId + ">" + params.get("toUserId"));
                return reportStatus(true);
            case "/dynamic/getDynamicList":
                return server.part(SquareRoutes.class).dynamics(server, myId, Long.parseLong(params.get("userId")), SquareRoutes.longOf(params.get("lastTime")));
            case "/integral/authentication":
                edit(myId).put("idCardNo", params.get("idCardNo"));
                return new JSONObject();
            case "/setting/userAuthList":
                return authList(server, myId);
            case "/setting/getUserSettingInfor": {
                JSONObject data = new JSONObject();
                data.put("userInfo", settingInfo(server, myId));
                return data;
            }
            case "/setting/updateNickname":
                // Kept on the user, where every answer reads the name.
                me.put("nickName", params.get("nickname"));
                return new JSONObject();
            case "/setting/updateObjective":
            case "/setting/updateEmotionalState":
            case "/setting/updateIncome":
            case "/setting/updateProfession":
            case "/setting/updateInfo": {
                JSONObject data = new JSONObject();
                data.put("completePercent", update(server, myId, params));
                return data;
            }
            case "/setting/getShowTime": {
                JSONObject data = new JSONObject();
                data.put("showFiles", showFiles(Long.parseLong(params.get("targetId"))));
                return data;
            }
            case "/setting/updateShowTime": {
                // The pictures by their upload ids (the uploaded files' addresses), and the video as
                // the app describes it (none when empty).
                edit(myId).put("picFiles", JSONArray.parseArray(params.get("picFiles")));
                edit(myId).put("videoFiles", JSON.parseObject(params.get("videoFiles")));
                JSONObject data = new JSONObject();
                data.put("completePercent", completion(server, myId));
                return data;
            }
            case "/zone/abouteMe": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < seed.getJSONArray("aboutMe").size(); i++) {
                    list.add(aboutMe(server, Long.parseLong(params.get("otherUserId")), seed.getJSONArray("aboutMe").getJSONObject(i).getIntValue("type")));
                }
                JSONObject data = new JSONObject();
                data.put("aboutMeViews", list);
                return data;
            }
            case "/zone/getAboutMeView":
                return aboutMe(server, myId, Integer.parseInt(params.get("type")));
            case "/setting/exceptVoice": {
                // The voice by its upload id (the uploaded file's address).
                edit(myId).put("voice" + params.get("type"), params.get("voiceId"));
                JSONObject data = new JSONObject();
                data.put("completePercent", completion(server, myId));
                return data;
            }
            case "/local": {
                JSONObject data = new JSONObject();
                data.put("listProvince", seed.getJSONArray("areas"));
                return data;
            }
            case "/setting/myTags": {
                JSONObject data = new JSONObject();
                data.put("myTags", tags(seed.getJSONArray("tags"), edit(myId).getString("showTags")));
                return data;
            }
            case "/setting/setShowTags": {
                edit(myId).put("showTags", params.get("showTags"));
                JSONObject data = new JSONObject();
                data.put("completePercent", completion(server, myId));
                return data;
            }
            case "/setting/userInterests": {
                JSONObject data = new JSONObject();
                data.put("myInterests", tags(seed.getJSONArray("interests"), edit(myId).getString("interestTags")));
                return data;
            }
            case "/setting/updateInterestTags": {
                edit(myId).put("interestTags", params.get("interestTags"));
                JSONObject data = new JSONObject();
                data.put("completePercent", completion(server, myId));
                return data;
            }
            case "/setting/updateSignature":
                edit(myId).put("signature", params.get("signature"));
                return new JSONObject();
            case "/integral/integralDetail": {
                JSONObject data = (JSONObject) integral(myId).clone();
                data.putAll(edit(myId).getJSONObject("account") == null ? new JSONObject() : edit(myId).getJSONObject("account"));
                data.put("nowIntegralNum", points(server, myId));
                data.put("canWithdrawMoney", points(server, myId) / 100.0);
                data.put("nowIntegralTimes", withdrawals.getOrDefault(myId, 0));
                data.put("isAuthentication", edit(myId).containsKey("idCardNo") ? "1" : "0");
                // The withdrawal agreement, for either account, is a page served here.
                data.put("alipaySignUrl", server.url("/h5/cash_protocol.html"));
                data.put("wechatSignUrl", server.url("/h5/cash_protocol.html"));
                return data;
            }
            case "/welfare/center": {
                JSONObject data = (JSONObject) seed.getJSONObject("welfare").clone();
                data.put("ruleUrl", server.url(data.getString("ruleUrl")));
                int points = points(server, myId);
                data.put("integral", points);
                // The points still to earn before the least withdrawal (minAmount yuan, 100 points a yuan).
                int least = (int) Math.round(integral(myId).getDoubleValue("minAmount") * 100);
                data.put("gapIntegral", Math.max(0, least - points));
                data.put("currentMoney", coins(server, myId).getString("currentMoney"));
                return data;
            }
            case "/signIn/signInView": {
                JSONObject data = signInView(myId);
                data.put("signInDes", signed.getOrDefault(myId, 0));
                data.put("bannerPic", server.url("/img/sign_in_banner.png"));
                return data;
            }
            case "/signIn/doubleReward": {
                // Today's reward once more, for the day just signed.
                int day = signed.getOrDefault(myId, 0) - 1;
                if (!signedToday.contains(myId) || !doubled.add(myId + ">" + day)) {
                    return fail("今天没有可翻倍的奖励");
                }
                int reward = seed.getJSONArray("signIn").getJSONObject(day).getIntValue("rewardDes");
                JSONObject data = new JSONObject();
                data.put("rewardCount", reward);
                data.put("rewardContent", "翻倍成功，再得" + reward + "积分");
                return data;
            }
            case "/signIn/signIn": {
                JSONArray days = signInView(myId).getJSONArray("signInDayList");
                int day = signed.getOrDefault(myId, 0);
                if (signedToday.contains(myId) || day >= days.size()) {
                    return fail("今天已经签到过了");
                }
                signed.put(myId, day + 1);
                signedToday.add(myId);
                int reward = days.getJSONObject(day).getIntValue("rewardDes");
                JSONObject data = new JSONObject();
                data.put("rewardCount", reward);
                data.put("rewardContent", "签到成功，获得" + reward + "积分");
                return data;
            }
            case "/integral/updateIsSignAgreement":
                account(myId).put("isSignAgreement", "1");
                return new JSONObject();
            case "/integral/bindAli":
                account(myId).put("aliAcc", params.get("aliNo"));
                account(myId).put("aliAccName", params.get("aliName"));
                return new JSONObject();
            case "/integral/integralWithdraw": {
                // The first withdrawal binds the Alipay account it names.
                account(myId).put("aliAcc", params.get("aliAcc"));
                account(myId).put("aliAccName", params.get("aliAccName"));
                withdrawals.merge(myId, 1, Integer::sum);
                withdrawn.merge(myId, (int) Math.round(Double.parseDouble(params.getOrDefault("withdrawMoney", "0")) * 100), Integer::sum);
                return new JSONObject();
            }
            case "/integral/getWxUserInfo":
                return new JSONObject();
            case "/integral/bindWxOpenId":
                account(myId).put("wxOpenId", params.get("wxOpenId"));
                account(myId).put("wxNickName", params.get("wxNickName"));
                return new JSONObject();
            case "/integral/integralWithdrawWithWechat": {
                // A WeChat withdrawal goes to the WeChat account bound before.
                JSONObject data = new JSONObject();
                if (!account(myId).containsKey("wxOpenId")) {
                    return fail("请先绑定微信");
                }
                withdrawals.merge(myId, 1, Integer::sum);
                return data;
            }
            case "/zone/accessUserList":
                return visitors(server, myId);
            case "/videoArea/getVideoList":
                return videos(server, myId, params.get("pageNum"));
            case "/task/getUserTask":
                return tasks(server, myId, "novice");
            case "/task/getUserTaskByOneDay":
            case "/task/getAllUserTask":
                return tasks(server, myId, "day");
            case "/task/getRecommendTask": {
                // The users of the other sex not followed yet, to follow (the seed's task of type 7).
                JSONObject data = new JSONObject();
                JSONArray users = new JSONArray();
                for (JSONObject user : server.users()) {
                    if (me != null && user.getIntValue("sex") != me.getIntValue("sex") && !server.part(MsgRoutes.class).follows(String.valueOf(myId), user.getString("userId"))) {
                        JSONObject info = new JSONObject();
                        for (String key : new String[]{"userId", "nickName", "age", "sex", "vipLevel"}) {
                            info.put(key, user.get(key));
                        }
                        info.put("userIcon", server.icon(user.getString("userId")));
                        info.put("constellation", profile(server, user.getLongValue("userId")).getString("constellation"));
                        users.add(info);
                    }
                }
                for (Object task : seed.getJSONObject("tasks").getJSONArray("day")) {
                    if (String.valueOf(((JSONObject) task).get("businessType")).equals(params.get("type"))) {
                        data.put("taskName", ((JSONObject) task).getString("title"));
                    }
                }
                data.put("users", users);
                return data;
            }
            case "/task/completeRecommendTask":
                // The users picked are followed.
                for (String userId : String.valueOf(params.get("userIds")).split(",")) {
                    if ("7".equals(params.get("type")) && !userId.isEmpty()) {
                        server.part(MsgRoutes.class).follow(String.valueOf(myId), userId);
                    }
                }
                return new JSONObject();
            case "/task/userMsgCollect": {
                // The files wait for review: the task shows under review. Files sent again while
                // the task's are under review are refused.
                if (collected.add(myId + ">" + params.get("taskId"))) {
                    return new JSONObject();
                }
                JSONObject refused = new JSONObject();
                refused.put("status", 1);
                refused.put("toastMsg", "资料审核中，请勿重复提交");
                return refused;
            }
            case "/task/getReward": {
                String record = params.get("userTaskRecordId");
                claimed.add(myId + ">" + record);
                JSONObject data = new JSONObject();
                data.put("userTaskInfo", task(record));
                return data;
            }
            default:
                return null;
        }
    }

    /** The seed's tags, each marked shown when among the comma-separated ids chosen. */
    private static JSONArray tags(JSONArray seeded, String chosen) {
        java.util.List<String> ids = java.util.Arrays.asList(String.valueOf(chosen).split(","));
        JSONArray list = new JSONArray();
        for (int i = 0; i < seeded.size(); i++) {
            JSONObject tag = (JSONObject) seeded.getJSONObject(i).clone();
            tag.put("show", ids.contains(tag.getString("tagId")));
            list.add(tag);
        }
        return list;
    }

    /** Only the tags chosen. */
    private static JSONArray chosen(JSONArray seeded, String chosen) {
        JSONArray list = new JSONArray();
        for (Object tag : tags(seeded, chosen)) {
            if (((JSONObject) tag).getBooleanValue("show")) {
                list.add(tag);
            }
        }
        return list;
    }

    /** What a user set on their withdrawal account (Alipay account, agreement signed). */
    private JSONObject account(long userId) {
        JSONObject account = edit(userId).getJSONObject("account");
        if (account == null) {
            account = new JSONObject();
            edit(userId).put("account", account);
        }
        return account;
    }

    /**
     * The user's points: the seed's, those the days signed in, the task rewards claimed and the
     * answers gave, less those withdrawn.
     */
    private int points(BackendServer server, long userId) {
        JSONObject seeded = seed.getJSONObject("integral").getJSONObject(String.valueOf(userId));
        int rewards = 0;
        for (String pair : claimed) {
            JSONObject task = task(pair.substring(pair.indexOf('>') + 1));
            rewards += pair.startsWith(userId + ">") && "积分".equals(task.getString("productName")) ? task.getIntValue("redPacketCount") : 0;
        }
        return (seeded == null ? 0 : seeded.getIntValue("nowIntegralNum")) + signedPoints(userId) + rewards
                + server.part(FastqaRoutes.class).answerPoints(userId) - withdrawn.getOrDefault(userId, 0);
    }

    /** The user centre's points: all of them, today's from the sign-in, and their worth in yuan. */
    JSONObject coins(BackendServer server, long userId) {
        JSONObject coins = new JSONObject();
        int day = signed.getOrDefault(userId, 0);
        coins.put("integralStatus", 2);
        coins.put("integral", String.valueOf(points(server, userId)));
        coins.put("todayIntegral", String.valueOf(signedToday.contains(userId) ? seed.getJSONArray("signIn").getJSONObject(day - 1).getIntValue("rewardDes") : 0));
        coins.put("currentMoney", String.format(java.util.Locale.US, "%.2f", points(server, userId) / 100.0));
        return coins;
    }

    /** The tasks done and not yet claimed. */
    int claimable(BackendServer server, long userId) {
        int count = 0;
        for (String kind : new String[]{"novice", "day"}) {
            for (Object task : tasks(server, userId, kind).getJSONArray("list")) {
                count += ((JSONObject) task).getIntValue("taskStatus") == 1 ? 1 : 0;
            }
        }
        return count;
    }

    /** How much of the profile is filled, in percent. */
    int completion(BackendServer server, long userId) {
        JSONObject profile = profile(server, userId);
        String[] fields = {"nickName", "birthday", "height", "weight", "provinceName", "profession", "income", "signature",
                "emotionalState", "objective", "showTags", "interestTags", "picFiles", "voice1"};
        int filled = (profile.getBooleanValue("noPortrait") ? 0 : 1) + (profile.containsKey("voice2") && !profile.containsKey("voice1") ? 1 : 0);
        for (String field : fields) {
            filled += profile.get(field) != null && !"".equals(profile.getString(field)) && !"0".equals(profile.getString(field)) ? 1 : 0;
        }
        return filled * 100 / (fields.length + 1);
    }

    /** The points the days signed in gave. */
    private int signedPoints(long userId) {
        int points = 0;
        JSONArray days = seed.getJSONArray("signIn");
        for (int i = 0; i < signed.getOrDefault(userId, 0); i++) {
            points += days.getJSONObject(i).getIntValue("rewardDes") * (doubled.contains(userId + ">" + i) ? 2 : 1);
        }
        return points;
    }

    /**
     * This week's days: those signed (today's may still be doubled, the others were doubled or
     * not), today's to sign unless signed already, the rest to come.
     */
    private JSONObject signInView(long userId) {
        JSONArray days = new JSONArray();
        int done = signed.getOrDefault(userId, 0);
        JSONArray seeded = seed.getJSONArray("signIn");
        for (int i = 0; i < seeded.size(); i++) {
            JSONObject day = (JSONObject) seeded.getJSONObject(i).clone();
            int status = doubled.contains(userId + ">" + i) ? 4 : i == done - 1 && signedToday.contains(userId) ? 3 : 5;
            day.put("signInStatus", i < done ? status : i == done && !signedToday.contains(userId) ? 1 : 0);
            days.add(day);
        }
        JSONObject data = new JSONObject();
        data.put("signInDayList", days);
        return data;
    }

    /** Who opened the user's space (from /zone/othersZone) and the seeded visitors, latest first. */
    private JSONObject visitors(BackendServer server, long userId) {
        Map<Long, Integer> counts = new java.util.LinkedHashMap<>();
        JSONArray seeded = seed.getJSONObject("visitors").getJSONArray(String.valueOf(userId));
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            counts.put(seeded.getLong(i), 1);
        }
        Map<Long, Integer> visited = visits.get(userId);
        if (visited != null) {
            for (Map.Entry<Long, Integer> visit : visited.entrySet()) {
                counts.merge(visit.getKey(), visit.getValue(), Integer::sum);
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<Long, Integer> visit : counts.entrySet()) {
            JSONObject profile = profile(server, visit.getKey());
            JSONObject visitor = new JSONObject();
            visitor.put("userId", visit.getKey());
            visitor.put("nickname", profile.getString("nickName"));
            visitor.put("userIconUrl", server.icon(visit.getKey()));
            visitor.put("sex", profile.getIntValue("sex"));
            visitor.put("age", profile.getIntValue("age"));
            visitor.put("signature", profile.getString("signature"));
            visitor.put("accessTime", visitedAt.getOrDefault(userId + ">" + visit.getKey(), started));
            visitor.put("visitTimes", visit.getValue());
            list.add(0, visitor);
        }
        JSONObject data = new JSONObject();
        data.put("accessUserList", list);
        data.put("userCount", list.size());
        data.put("shadeStatus", 0);
        return data;
    }

    /** The users' videos, one page, with the user's likes and follows of their makers; the next page to ask for. */
    private JSONObject videos(BackendServer server, long myId, String page) {
        JSONArray list = new JSONArray();
        if ("1".equals(page) || page == null) {
            JSONArray seeded = seed.getJSONArray("videos");
            for (int i = 0; i < seeded.size(); i++) {
                JSONObject video = (JSONObject) seeded.getJSONObject(i).clone();
                JSONObject profile = profile(server, video.getLongValue("userId"));
                video.put("nickName", profile.getString("nickName"));
                video.put("age", profile.getIntValue("age"));
                video.put("userIcon", server.icon(video.getLongValue("userId")));
                JSONObject file = new JSONObject();
                file.put("type", 3);
                file.put("fileUrl", server.url("/img/" + video.getString("id") + ".mp4"));
                file.put("firstImagePath", server.url("/img/" + video.getString("id") + ".png"));
                video.put("video", file);
                video.put("isLove", server.part(MsgRoutes.class).likes(myId, video.getLongValue("userId")) ? 1 : 0);
                video.put("followStatus", server.part(MsgRoutes.class).relation(String.valueOf(myId), video.getString("userId")));
                list.add(video);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("scrollId", "s1");
        data.put("pageNum", page == null ? 2 : Integer.parseInt(page) + 1);
        return data;
    }

    /** Keeps the profile fields posted (by the editors' dialogs, or at sign-up); gives the profile's completion. */
    int update(BackendServer server, long myId, Map<String, String> params) {
        // The profile fields the editors' dialogs post, one or a few at a time (aim, emotional state, income and profession each on its own path).
        for (String key : new String[]{"birthday", "height", "weight", "provinceId", "cityId", "profession",
                "income", "emotionalState", "objective"}) {
            if (params.containsKey(key)) {
                edit(myId).put(key, params.get(key));
            }
        }
        if (params.containsKey("birthday")) {
            // The age, which every answer reads from the user.
            seedUser(server, myId).put("age", BackendServer.age(params.get("birthday")));
        }
        if (params.containsKey("provinceId")) {
            // The names the profile reads back, from the area list /local gives.
            JSONArray areas = seed.getJSONArray("areas");
            for (int i = 0; i < areas.size(); i++) {
                JSONObject province = areas.getJSONObject(i);
                if (province.getString("id").equals(params.get("provinceId"))) {
                    edit(myId).put("provinceName", province.getString("name"));
                    for (int c = 0; c < province.getJSONArray("cityList").size(); c++) {
                        JSONObject city = province.getJSONArray("cityList").getJSONObject(c);
                        if (city.getString("cityId").equals(params.get("cityId"))) {
                            edit(myId).put("cityName", city.getString("name"));
                        }
                    }
                }
            }
        }
        return completion(server, myId);
    }

    /** The user's points account in the seed; a user the seed does not name (one who signed up) starts from the new account's. */
    private JSONObject integral(long userId) {
        JSONObject seeded = seed.getJSONObject("integral").getJSONObject(String.valueOf(userId));
        return seeded == null ? seed.getJSONObject("newIntegral") : seeded;
    }

    private JSONObject edit(long userId) {
        JSONObject edit = edits.get(userId);
        if (edit == null) {
            edit = new JSONObject();
            edits.put(userId, edit);
        }
        return edit;
    }

    private JSONObject seedUser(BackendServer server, long userId) {
        JSONObject user = server.userById(userId);
        return user == null ? new JSONObject() : user;
    }

    /** The seed user, its profile and its edits, as one object. */
    JSONObject profile(BackendServer server, long userId) {
        JSONObject profile = new JSONObject();
        profile.putAll(seedUser(server, userId));
        JSONObject seeded = seed.getJSONObject("profiles").getJSONObject(String.valueOf(userId));
        if (seeded != null) {
            profile.putAll(seeded);
        }
        profile.putAll(edit(userId));
        profile.put("constellation", BackendServer.constellation(profile.getString("birthday")));
        return profile;
    }

    private JSONObject zone(BackendServer server, long myId, long userId) {
        JSONObject profile = profile(server, userId);
        JSONObject data = new JSONObject();
        data.put("userId", userId);
        data.put("nickname", profile.getString("nickName"));
        data.put("sex", profile.getIntValue("sex"));
        data.put("age", profile.getIntValue("age"));
        data.put("vipLevel", profile.getIntValue("vipLevel"));
        data.put("signature", profile.getString("signature"));
        data.put("height", profile.getIntValue("height"));
        data.put("weight", profile.getIntValue("weight"));
        data.put("constellation", profile.getString("constellation"));
        data.put("userIconUrl", server.icon(userId));
        data.put("userIconStatus", profile.getBooleanValue("noPortrait") ? -1 : 1);
        data.put("chatBtnStatus", chatBtnStatus(server, myId, userId));
        data.put("relationship", server.part(MsgRoutes.class).follows(String.valueOf(myId), String.valueOf(userId)) ? 1 : 0);
        data.put("totalDynamic", server.part(SquareRoutes.class).dynamics(server, myId, userId, 0).getJSONArray("dynamicList").size());
        data.put("authListView", authList(server, userId));
        data.put("infoTags", infoTags(profile));
        // The space's closing row: a greeting and the day the user joined.
        data.put("welComeContent", seed.getString("welComeContent"));
        data.put("createTime", profile.getLongValue("createTime"));
        JSONObject me = seedUser(server, myId);
        if (myId != userId && me.containsKey("sex") && me.getIntValue("sex") != profile.getIntValue("sex")) {
            // The heart: still to give (1), or given already (0).
            data.put("windowType", server.part(MsgRoutes.class).likes(myId, userId) ? 0 : 1);
        }
        return data;
    }

    /** The profile's filled fields, as the settings' rows show them. */
    private JSONArray infoTags(JSONObject profile) {
        JSONArray tags = new JSONArray();
        if (profile.getIntValue("height") > 0) {
            tags.add(profile.getIntValue("height") + "cm");
        }
        if (profile.getIntValue("weight") > 0) {
            tags.add(profile.getIntValue("weight") + "kg");
        }
        String area = (java.util.Objects.toString(profile.getString("provinceName"), "") + " "
                + java.util.Objects.toString(profile.getString("cityName"), "")).trim();
        for (String tag : new String[]{area, profile.getString("profession"), profile.getString("income"),
                seed.getJSONObject("emotionalStates").getString(profile.getString("emotionalState")),
                seed.getJSONObject("objectives").getString(profile.getString("objective"))}) {
            if (tag != null && !tag.isEmpty()) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /** The space's chat button: open the chat (2) once the user sent that user a gift, else offer the gift sheet (1). */
    private static int chatBtnStatus(BackendServer server, long myId, long userId) {
        return server.part(GiftRoutes.class).gave(String.valueOf(myId), String.valueOf(userId)) ? 2 : 1;
    }

    /** The user's certifications: phone and ID number. */
    private JSONObject authList(BackendServer server, long userId) {
        JSONObject data = new JSONObject();
        data.put("promptTxt", "完成认证，交友更可信");
        JSONArray list = new JSONArray();
        list.add(auth(server, 1, "手机认证", seedUser(server, userId).containsKey("mobileNo")));
        list.add(auth(server, 2, "实名认证", edit(userId).containsKey("idCardNo")));
        data.put("authDetailViewList", list);
        return data;
    }

    private JSONObject auth(BackendServer server, int type, String title, boolean done) {
        JSONObject auth = new JSONObject();
        auth.put("type", type);
        auth.put("iconPath", server.url("/img/auth" + type + ".png"));
        auth.put("title", title);
        auth.put("zonePageValue", title);
        auth.put("status", done ? "1" : "0");
        auth.put("setPageValue", done ? "已认证" : "未认证");
        return auth;
    }

    private JSONObject reportStatus(boolean reported) {
        JSONObject data = new JSONObject();
        data.put("reportStatus", reported ? 0 : 1);
        data.put("reportMsg", reported ? "举报已提交，我们会尽快处理" : "");
        return data;
    }

    private JSONObject settingInfo(BackendServer server, long userId) {
        JSONObject profile = profile(server, userId);
        JSONObject info = new JSONObject();
        for (String key : new String[]{"nickName", "birthday", "constellation", "height", "weight", "provinceName",
                "cityName", "profession", "income", "signature", "emotionalState", "objective"}) {
            info.put(key, profile.get(key));
        }
        info.put("userId", userId);
        info.put("userIcon", server.icon(userId));
        info.put("iconStatus", profile.getBooleanValue("noPortrait") ? -1 : 1);
        info.put("showFiles", showFiles(userId));
        info.put("tags", chosen(seed.getJSONArray("tags"), edit(userId).getString("showTags")));
        info.put("interests", chosen(seed.getJSONArray("interests"), edit(userId).getString("interestTags")));
        info.put("completePercent", completion(server, userId));
        return info;
    }

    /** One about-me question of the user, with the voice they sent for it (an empty file url when none). */
    private JSONObject aboutMe(BackendServer server, long userId, int type) {
        JSONObject view = new JSONObject();
        JSONArray seeded = seed.getJSONArray("aboutMe");
        for (int i = 0; i < seeded.size(); i++) {
            if (seeded.getJSONObject(i).getIntValue("type") == type) {
                view.putAll(seeded.getJSONObject(i));
            }
        }
        JSONObject voice = new JSONObject();
        voice.put("type", 2);
        voice.put("fileUrl", edit(userId).getString("voice" + type) == null ? "" : edit(userId).getString("voice" + type));
        voice.put("time", Integer.parseInt(server.voiceTimes.getOrDefault(voice.getString("fileUrl"), "0")));
        view.put("ugcView", voice);
        view.put("status", 0);
        return view;
    }

    /** The user's wonderful moments: the pictures and the video saved last. */
    private JSONArray showFiles(long userId) {
        JSONArray files = new JSONArray();
        JSONObject video = edit(userId).getJSONObject("videoFiles");
        if (video != null) {
            JSONObject file = new JSONObject();
            file.put("type", 3);
            file.put("fileUrl", video.getString("vedioPath"));
            file.put("firstImagePath", video.getString("firstFramePath"));
            file.put("mongoId", video.getString("vedioPath"));
            for (String key : new String[]{"width", "height", "size", "time"}) {
                file.put(key, video.getIntValue(key));
            }
            files.add(file);
        }
        JSONArray pictures = edit(userId).getJSONArray("picFiles");
        for (int i = 0; pictures != null && i < pictures.size(); i++) {
            JSONObject file = new JSONObject();
            file.put("type", 1);
            file.put("fileUrl", pictures.getString(i));
            file.put("mongoId", pictures.getString(i));
            files.add(file);
        }
        return files;
    }

    private JSONObject tasks(BackendServer server, long myId, String kind) {
        JSONArray list = new JSONArray();
        JSONArray seeded = seed.getJSONObject("tasks").getJSONArray(kind);
        for (int i = 0; i < seeded.size(); i++) {
            JSONObject task = (JSONObject) seeded.getJSONObject(i).clone();
            task.put("userTaskRecordId", "r" + task.getLongValue("taskId"));
            if (collected.contains(myId + ">" + task.getString("taskId"))) {
                task.put("taskStatus", -1);
                task.put("taskStatusDesc", "审核中");
            }
            // The fast answers (11) count the questions answered today, the recommended follows (7) the follows made,
            // the ID check (9) the ID number posted; 完善资料 (101) a complete profile, 连续登录三天 (103) the days logged in in a row.
            int type = task.getIntValue("businessType");
            long taskId = task.getLongValue("taskId");
            int done = type == 11 ? server.part(FastqaRoutes.class).answerCount(myId) : type == 7 ? server.part(MsgRoutes.class).followsMade(String.valueOf(myId))
                    : type == 9 ? (edit(myId).containsKey("idCardNo") ? 1 : 0) : taskId == 101 ? (completion(server, myId) == 100 ? 1 : 0)
                    : taskId == 103 ? server.daysInARow(myId) : 0;
            if (done > 0 && task.getIntValue("taskStatus") == 0) {
                task.put("complete", Math.min(done, task.getIntValue("total")));
                if (done >= task.getIntValue("total")) {
                    task.put("taskStatus", 1);
                    task.put("taskStatusDesc", "领取");
                }
            }
            if (claimed.contains(myId + ">" + task.getString("userTaskRecordId"))) {
                task.put("taskStatus", 2);
                task.put("taskStatusDesc", "已完成");
            }
            list.add(task);
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return data;
    }

    private JSONObject task(String record) {
        for (String kind : new String[]{"novice", "day"}) {
            JSONArray seeded = seed.getJSONObject("tasks").getJSONArray(kind);
            for (int i = 0; i < seeded.size(); i++) {
                if (record.equals("r" + seeded.getJSONObject(i).getLongValue("taskId"))) {
                    return seeded.getJSONObject(i);
                }
            }
        }
        return new JSONObject();
    }
}
