package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The message side screens: the notices the IM connection delivers (the admin's, kept by the
 * admin chat, and the interaction notices of the square), the admin chat's reward claims (each
 * reward and each good-answer reward claimed once), and the voice assistant's template questions
 * and recorded answers (each answer kept), with the check of recordings for silence. Seed data in seed_admin_chat.json.
 */
public class AdminChatRoutes implements BackendServer.Routes {

    private final JSONObject seed = BackendServer.seed("seed_admin_chat.json");
    /** Claimed rewards, by "user/rewardId". */
    private final Set<String> claimed = ConcurrentHashMap.newKeySet();
    /** The voice answers each user sent through the assistant, by "from>to". */
    public final Map<String, JSONObject> answers = new ConcurrentHashMap<>();

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        JSONObject me = server.user(params.get("token"));
        switch (path) {
            case "/lucky/getReward": {
                boolean first = me != null && claimed.add(id(me) + "/lucky/" + params.get("rewardId"));
                JSONObject data = new JSONObject();
                data.put("status", first ? -90096 : 1);
                data.put("toastMsg", seed.getString(first ? "rewardMessage" : "rewardClaimedMessage"));
                return data;
            }
            case "/fastqa/getGoodAnswerReward": {
                boolean first = me != null && claimed.add(id(me) + "/good/" + params.get("id"));
                JSONObject data = new JSONObject();
                data.put("status", first ? 0 : -90113);
                data.put("toastMsg", first ? "" : seed.getString("goodAnswerClaimedMessage"));
                return data;
            }
            case "/app/emptyAudioConfig": {
                // Recordings are checked for silence; a silent one is still uploaded, marked empty.
                JSONObject data = new JSONObject();
                data.put("status", 0);
                data.put("isHold", 1);
                data.put("holdNum", 3);
                data.put("isUpload", 1);
                return data;
            }
            case "/app/assistantConfig": {
                // The assistant's template questions the user has not answered yet.
                int answered = 0;
                for (String key : answers.keySet()) {
                    answered += me != null && key.startsWith(id(me) + ">") ? 1 : 0;
                }
                JSONObject data = new JSONObject();
                data.put("status", 0);
                data.put("assistantConfig", Math.max(0, seed.getJSONArray("asks").size() - answered));
                return data;
            }
            case "/assistant/changeAsk": {
                JSONObject data = new JSONObject();
                data.put("status", 0);
                data.put("askInfoList", seed.getJSONArray("asks"));
                return data;
            }
            case "/assistant/assistantSendVoice": {
                answers.put((me == null ? "" : id(me)) + ">" + params.get("toUserId"), new JSONObject(new java.util.HashMap<String, Object>(params)));
                JSONObject data = new JSONObject();
                data.put("status", 0);
                data.put("integralNum", 0);
                data.put("currentStage", params.get("currentStage"));
                return data;
            }
            default:
                return null;
        }
    }

    /** The notices the stand-in holds for a user, as the IM connection delivers them. */
    public JSONArray notices(BackendServer server, String userId) {
        JSONArray chats = new JSONArray();
        JSONArray seeded = seed.getJSONObject("notices").getJSONArray(userId);
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            JSONObject chat = (JSONObject) seeded.getJSONObject(i).clone();
            chat.put("toUser", userId);
            String from = chat.getString("from");
            if ("1".equals(from)) {
                chat.put("nickname", seed.getJSONObject("admin").getString("nickname"));
            } else {
                for (JSONObject user : server.users()) {
                    if (from.equals(id(user))) {
                        chat.put("nickname", user.getString("nickName"));
                        chat.put("sex", user.getIntValue("sex"));
                    }
                }
            }
            chat.put("icon", server.icon(from));
            chats.add(chat);
        }
        return chats;
    }

    private static String id(JSONObject user) {
        return String.valueOf(user.getLongValue("userId"));
    }
}
