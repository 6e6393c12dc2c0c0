package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The space, profile, task, points and welfare endpoints of the stand-in: users' spaces and
 * dynamics, the profile editor, reports and follows, the task hall, points detail and welfare
 * centre, from seed_space.json and from what the app posted before (a nickname or signature set is
 * read back, a liked dynamic counts the like, a claimed task is shown claimed, a reported user is
 * shown reported).
 */
public class SpaceRoutes implements BackendServer.Routes {

    private final JSONObject seed = BackendServer.seed("seed_space.json");
    /** What users changed on their profile, by user id. */
    private final Map<Long, JSONObject> edits = new ConcurrentHashMap<>();
    /** "user>followed" pairs. */
    private final Set<String> follows = ConcurrentHashMap.newKeySet();
    /** "user>reported" pairs. */
    private final Set<String> reports = ConcurrentHashMap.newKeySet();
    /** "user>dynamic" pairs. */
    private final Set<String> likes = ConcurrentHashMap.newKeySet();
    /** "user>userTaskRecordId" pairs. */
    private final Set<String> claimed = ConcurrentHashMap.newKeySet();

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
                return zone(server, myId, Long.parseLong(params.get("otherUserId")));
            case "/zone/otherZoneBtn": {
                JSONObject data = new JSONObject();
                data.put("isFollowed", follows.contains(myId + ">" + params.get("otherUserId")));
                data.put("chatBtnStatus", 1);
                data.put("one2oneBtnStatus", me != null && me.getIntValue("sex") == 0 && server.users().stream().anyMatch(u -> u.getString("userId").equals(params.get("otherUserId")) && u.getIntValue("sex") == 1) ? 1 : 0);
                return data;
            }
            case "/relationship/follow":
                follows.add(myId + ">" + params.get("followUserId"));
                return new JSONObject();
            case "/report/getReportStatus":
                return reportStatus(reports.contains(myId + ">" + params.get("targetUserId")));
            case "/report/reportUser":
                reports.add(myId + ">" + params.get("toUserId"));
                return reportStatus(true);
            case "/dynamic/getDynamicList":
                return dynamics(myId, params.get("userId"));
            case "/integral/authentication":
                edit(myId).put("idCardNo", params.get("idCardNo"));
                return new JSONObject();
            case "/dynamic/like":
                likes.add(myId + ">" + params.get("dynamicId"));
                return new JSONObject();
            case "/setting/getUserSettingInfor": {
                JSONObject data = new JSONObject();
                data.put("userInfo", settingInfo(server, myId));
                return data;
            }
            case "/setting/updateNickname":
                edit(myId).put("nickName", params.get("nickname"));
                return new JSONObject();
            case "/setting/updateSignature":
                edit(myId).put("signature", params.get("signature"));
                return new JSONObject();
            case "/integral/integralDetail":
                return seed.getJSONObject("integral").getJSONObject(String.valueOf(myId));
            case "/welfare/center":
                return seed.getJSONObject("welfare");
            case "/task/getUserTask":
                return tasks(myId, "novice");
            case "/task/getUserTaskByOneDay":
            case "/task/getAllUserTask":
                return tasks(myId, "day");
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

    private JSONObject edit(long userId) {
        JSONObject edit = edits.get(userId);
        if (edit == null) {
            edit = new JSONObject();
            edits.put(userId, edit);
        }
        return edit;
    }

    private JSONObject seedUser(BackendServer server, long userId) {
        for (JSONObject user : server.users()) {
            if (user.getLongValue("userId") == userId) {
                return user;
            }
        }
        return new JSONObject();
    }

    /** The seed user, its profile and its edits, as one object. */
    private JSONObject profile(BackendServer server, long userId) {
        JSONObject profile = new JSONObject();
        profile.putAll(seedUser(server, userId));
        JSONObject seeded = seed.getJSONObject("profiles").getJSONObject(String.valueOf(userId));
        if (seeded != null) {
            profile.putAll(seeded);
        }
        profile.putAll(edit(userId));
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
        data.put("userIconUrl", server.url("/img/" + userId + ".png"));
        data.put("userIconStatus", 1);
        data.put("chatBtnStatus", 1);
        data.put("relationship", follows.contains(myId + ">" + userId) ? 1 : 0);
        JSONArray list = seed.getJSONObject("dynamics").getJSONArray(String.valueOf(userId));
        data.put("totalDynamic", list == null ? 0 : list.size());
        return data;
    }

    private JSONObject reportStatus(boolean reported) {
        JSONObject data = new JSONObject();
        data.put("reportStatus", reported ? 0 : 1);
        data.put("reportMsg", reported ? "举报已提交，我们会尽快处理" : "");
        return data;
    }

    private JSONObject dynamics(long myId, String userId) {
        JSONArray list = new JSONArray();
        JSONArray seeded = seed.getJSONObject("dynamics").getJSONArray(userId);
        if (seeded != null) {
            for (int i = 0; i < seeded.size(); i++) {
                JSONObject dynamic = (JSONObject) seeded.getJSONObject(i).clone();
                boolean liked = likes.contains(myId + ">" + dynamic.getString("id"));
                dynamic.put("userId", Long.parseLong(userId));
                if (!dynamic.containsKey("dynamicFileList")) {
                    dynamic.put("dynamicFileList", new JSONArray());
                }
                dynamic.put("likeStatus", liked ? 1 : 0);
                dynamic.put("likeNum", dynamic.getIntValue("likeNum") + (liked ? 1 : 0));
                list.add(dynamic);
            }
        }
        JSONObject data = new JSONObject();
        data.put("dynamicList", list);
        data.put("lastTime", 0);
        data.put("nextpage", 0);
        return data;
    }

    private JSONObject settingInfo(BackendServer server, long userId) {
        JSONObject profile = profile(server, userId);
        JSONObject info = new JSONObject();
        for (String key : new String[]{"nickName", "birthday", "constellation", "height", "weight", "provinceName",
                "cityName", "profession", "income", "signature"}) {
            info.put(key, profile.get(key));
        }
        info.put("userId", userId);
        info.put("userIcon", server.url("/img/" + userId + ".png"));
        info.put("iconStatus", 1);
        info.put("completePercent", 80);
        return info;
    }

    private JSONObject tasks(long myId, String kind) {
        JSONArray list = new JSONArray();
        JSONArray seeded = seed.getJSONObject("tasks").getJSONArray(kind);
        for (int i = 0; i < seeded.size(); i++) {
            JSONObject task = (JSONObject) seeded.getJSONObject(i).clone();
            task.put("userTaskRecordId", "r" + task.getLongValue("taskId"));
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
