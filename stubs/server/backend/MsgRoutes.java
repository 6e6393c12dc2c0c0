package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The message side screens: follows (who follows whom, "a>b" meaning a follows b, kept from the
 * seed and from what the app posted; following someone already followed is refused; follows are
 * also the space's and the square's), the grades a user received, the likes given on the home tab
 * among them (those not yet seen in the list counted as new), and the users beckoning a user and
 * their heart signals. Seed data in seed_msg.json.
 */
public class MsgRoutes implements BackendServer.Routes {

    private final JSONObject seed = BackendServer.seed("seed_msg.json");
    private final Set<String> follows = ConcurrentHashMap.newKeySet();
    /** Grades given, by "from>to", the score as value. */
    private final Map<String, Integer> grades = new ConcurrentHashMap<>();
    /** The grades each user saw in the list of those who like them, by "from>to". */
    private final Set<String> seenGrades = ConcurrentHashMap.newKeySet();
    /** When each grade was given (the seed's when the stand-in started), by "from>to". */
    private final Map<String, Long> gradedAt = new ConcurrentHashMap<>();

    public MsgRoutes() {
        for (Object follow : seed.getJSONArray("follows")) {
            follows.add((String) follow);
        }
        for (Map.Entry<String, Object> to : seed.getJSONObject("grades").entrySet()) {
            for (Object grade : (JSONArray) to.getValue()) {
                grades.put(((JSONObject) grade).getString("from") + ">" + to.getKey(), ((JSONObject) grade).getIntValue("score"));
                gradedAt.put(((JSONObject) grade).getString("from") + ">" + to.getKey(), System.currentTimeMillis());
            }
        }
    }

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        JSONObject me = server.user(params.get("token"));
        String myId = me == null ? "0" : me.getString("userId");
        switch (path) {
            case "/relationship/follow":
                if (!follows.add(myId + ">" + params.get("followUserId"))) {
                    return fail("你已经关注过了");
                }
                return ok();
            case "/relationship/unFollow":
                follows.remove(myId + ">" + params.get("followUserId"));
                return ok();
            case "/relationship/meFollow":
            case "/relationship/followMe": {
                JSONArray rows = new JSONArray();
                boolean mine = path.endsWith("meFollow");
                for (JSONObject user : server.users()) {
                    String other = user.getString("userId");
                    if (follows.contains(mine ? myId + ">" + other : other + ">" + myId)) {
                        JSONObject row = user(server, user);
                        row.put("relationType", relation(myId, other));
                        row.put("hasRead", 1);
                        rows.add(row);
                    }
                }
                JSONObject data = ok();
                data.put("relationShipViewList", rows);
                data.put("num", rows.size());
                data.put("hasNext", 0);
                data.put("lastDataTime", System.currentTimeMillis());
                return data;
            }
            case "/relationship/followStatus": {
                JSONObject data = ok();
                data.put("relationship", relation(myId, params.get("targetId")));
                return data;
            }
            case "/grade/getReceiveGradeList": {
                JSONArray rows = new JSONArray();
                long time = System.currentTimeMillis();
                for (JSONObject user : server.users()) {
                    String other = user.getString("userId");
                    Integer score = grades.get(other + ">" + myId);
                    if (score != null) {
                        JSONObject row = user(server, user);
                        row.put("score", score);
                        row.put("gradeMessage", message(other, myId));
                        long at = gradedAt.get(other + ">" + myId);
                        row.put("showTime", BackendServer.ago(at));
                        row.put("isRead", seenGrades.add(other + ">" + myId) ? "0" : "1");
                        row.put("createTime", at);
                        time = Math.min(time, at);
                        rows.add(row);
                    }
                }
                JSONObject data = ok();
                data.put("userList", rows);
                data.put("hasNext", 0);
                data.put("lastDataTime", time);
                return data;
            }
            case "/heart/hasHeart": {
                JSONArray hearts = seed.getJSONObject("hearts").getJSONArray(myId);
                JSONObject data = ok();
                data.put("hasHeartTips", hearts == null ? 0 : 1);
                data.put("noReadCount", hearts == null ? 0 : hearts.size());
                return data;
            }
            case "/heart/heartUserList": {
                JSONArray users = new JSONArray();
                JSONArray hearts = seed.getJSONObject("hearts").getJSONArray(myId);
                // One page: a later page (lastTime set) is empty.
                for (int i = 0; hearts != null && "0".equals(params.get("lastTime")) && i < hearts.size(); i++) {
                    JSONObject user = server.userById(hearts.getString(i));
                    if (user != null) {
                        users.add(user(server, user));
                    }
                }
                JSONObject data = ok();
                data.put("users", users);
                data.put("userCount", hearts == null ? 0 : hearts.size());
                data.put("nextTime", users.isEmpty() ? 0 : System.currentTimeMillis());
                return data;
            }
            case "/heart/heartRateList": {
                JSONArray hearts = seed.getJSONObject("hearts").getJSONArray(myId);
                JSONObject data = ok();
                data.put("moveDetailViewList", seed.getJSONArray("heartRates"));
                data.put("userHeartNum", hearts == null ? 0 : hearts.size());
                return data;
            }
            case "/heart/getPopup": {
                JSONObject data = ok();
                data.putAll(seed.getJSONObject("popup"));
                return data;
            }
            case "/heart/heartFaq": {
                JSONObject data = ok();
                data.put("faqImageUrl", server.url("/img/heart-faq.png"));
                return data;
            }
            default:
                return null;
        }
    }

    /** How many of the grades the user received are not yet seen in the list of those who like them. */
    int unseenGrades(String to) {
        int unseen = 0;
        for (String grade : grades.keySet()) {
            unseen += grade.endsWith(">" + to) && !seenGrades.contains(grade) ? 1 : 0;
        }
        return unseen;
    }

    /** One user likes another: a grade of all five stars, new in the other's list. */
    void like(long from, long to) {
        grades.put(from + ">" + to, 5);
        gradedAt.put(from + ">" + to, System.currentTimeMillis());
    }

    /** Whether one user likes (graded) another, seeded or posted. */
    boolean likes(long from, long to) {
        return grades.containsKey(from + ">" + to);
    }

    /** How many users that user likes, seeded and posted. */
    int likesGiven(long from) {
        int given = 0;
        for (String grade : grades.keySet()) {
            given += grade.startsWith(from + ">") ? 1 : 0;
        }
        return given;
    }

    /** Whether one user follows another. */
    public boolean follows(String from, String to) {
        return follows.contains(from + ">" + to);
    }

    /** How many users one user followed here, the seed's follows aside. */
    int followsMade(String from) {
        int made = 0;
        for (String follow : follows) {
            made += follow.startsWith(from + ">") && !seed.getJSONArray("follows").contains(follow) ? 1 : 0;
        }
        return made;
    }

    /** One user follows another. */
    public void follow(String from, String to) {
        follows.add(from + ">" + to);
    }

    /** 0 none, 1 I follow, 2 each other, 3 follows me. */
    int relation(String me, String other) {
        boolean mine = follows.contains(me + ">" + other);
        boolean theirs = follows.contains(other + ">" + me);
        return mine && theirs ? 2 : mine ? 1 : theirs ? 3 : 0;
    }

    private String message(String from, String to) {
        JSONArray seeded = seed.getJSONObject("grades").getJSONArray(to);
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            if (from.equals(seeded.getJSONObject(i).getString("from"))) {
                return seeded.getJSONObject(i).getString("gradeMessage");
            }
        }
        return "";
    }

    private static JSONObject user(BackendServer server, JSONObject user) {
        JSONObject row = new JSONObject();
        row.put("userId", user.getLongValue("userId"));
        row.put("nickName", user.getString("nickName"));
        row.put("userIcon", server.icon(user.getString("userId")));
        row.put("sex", user.getIntValue("sex"));
        row.put("age", user.getIntValue("age"));
        row.put("vipLevel", user.getIntValue("vipLevel"));
        row.put("constellation", server.part(SpaceRoutes.class).profile(server, user.getLongValue("userId")).getString("constellation"));
        return row;
    }
}
