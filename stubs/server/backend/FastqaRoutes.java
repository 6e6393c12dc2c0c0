package backend;

import static backend.BackendServer.fail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fast Q&A: the girls' questions and answers (/fastqa/*, their uploads) and the boys' 1v1 drama
 * (/drama1v1/*, its gifts). Questions come from seed_fastqa.json; answers are kept per user as
 * the app posts them and read back in "my answers" and the best-questions list.
 */
public class FastqaRoutes implements BackendServer.Routes {

    private final JSONObject seed = BackendServer.seed("seed_fastqa.json");
    /** The barrages /drama1v1/get1v1DramaBarrage gives, the seed's; a test may change them (and put them back). */
    public final JSONArray barrages = seed.getJSONArray("barrages");
    /** userId -> queId -> the answer posted (ansType, ansInfo). */
    private final Map<Long, Map<String, JSONObject>> answers = new ConcurrentHashMap<>();

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        Object data = serve(server, path, params);
        if (data instanceof JSONObject && !((JSONObject) data).containsKey("status")) {
            ((JSONObject) data).put("status", 0);
        }
        return data;
    }

    /** The 1v1 dates the user has left today: the day's less those started today. */
    int datesLeft(long userId) {
        int started = datesStarted.getOrDefault(userId + ">" + java.time.LocalDate.now(), 0);
        return seed.getJSONArray("noDatesLeft").contains(String.valueOf(userId)) ? 0 : Math.max(0, seed.getIntValue("datesPerDay") - started);
    }

    /** How many questions the user answered today. */
    int answerCount(long userId) {
        String today = java.time.LocalDate.now().toString();
        int count = 0;
        for (JSONObject answer : answered(userId).values()) {
            count += today.equals(answer.getString("day")) ? 1 : 0;
        }
        return count;
    }

    /** The points the user's answers gave. */
    int answerPoints(long userId) {
        int points = 0;
        for (String queId : answered(userId).keySet()) {
            points += question(queId).getIntValue("ansIntegral");
        }
        return points;
    }

    private Object serve(BackendServer server, String path, Map<String, String> params) {
        if (path.startsWith("/video/")) {
            // The videos the seed names are served (an uploaded one is served as it was uploaded); any other address is not found.
            return seed.getJSONArray("videos").contains(path)
                    ? new MockResponse().setHeader("Content-Type", "video/mp4").setBody(new Buffer().write(BackendServer.video()))
                    : new MockResponse().setResponseCode(404);
        }
        JSONObject user = server.user(params.get("token"));
        long userId = user == null ? 0 : user.getLongValue("userId");
        switch (path) {
            case "/fastqa/getQAList":
                return qaList(server, userId);
            case "/fastqa/getTargetQAInfo":
                return targetQaInfo(server, params.get("queId"), userId);
            case "/fastqa/answerQA": {
                JSONObject question = question(params.get("queId"));
                JSONObject data = new JSONObject();
                if (question == null) {
                    return fail("问题不存在");
                }
                JSONObject answer = new JSONObject();
                answer.put("ansType", Integer.parseInt(params.get("ansType")));
                answer.put("ansInfo", params.get("ansInfo"));
                answer.put("day", java.time.LocalDate.now().toString());
                answered(userId).put(question.getString("queId"), answer);
                data.put("integralNum", question.getIntValue("ansIntegral"));
                data.put("moneyNum", seed.getString("moneyPerAnswer"));
                return data;
            }
            case "/task/getTaskQaList":
            case "/task/getTaskDyQaList": {
                // A task's questions: the seed's, in order.
                JSONArray views = new JSONArray();
                for (JSONObject question : questions()) {
                    views.addAll(targetQaInfo(server, question.getString("queId"), userId).getJSONArray("qaViews"));
                }
                JSONObject data = new JSONObject();
                data.put("qaViews", views);
                if (path.equals("/task/getTaskDyQaList")) {
                    data.put("dyQaFinishView", seed.getJSONObject("taskFinish"));
                }
                return data;
            }
            case "/fastqa/getQAInfo":
                return qaInfo(server, userId);
            case "/fastqa/gameExplain": {
                JSONObject data = new JSONObject();
                data.put("explainUrl", server.url(seed.getString("explainPath")));
                return data;
            }
            case "/fastqa/getRanListByGift":
                return ranking(server);
            case "/upload": {
                // A video upload (the video host answers without the envelope): the video's entry
                // first, then its first frame's, both served here as they were uploaded.
                JSONObject video = new JSONObject();
                video.put("guid", 9000 + answers.size());
                video.put("relativePath", server.keep(0, server.url("/video/answer_" + userId + ".mp4")));
                video.put("width", params.get("width"));
                video.put("height", params.get("height"));
                video.put("playTime", params.get("playTime"));
                JSONObject frame = new JSONObject();
                frame.put("relativePath", server.keep(1, server.url("/img/frame_" + userId + ".png")));
                JSONArray videoData = new JSONArray();
                videoData.add(video);
                videoData.add(frame);
                JSONObject data = new JSONObject();
                data.put("videoData", videoData);
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(data.toJSONString());
            }
            case "/drama1v1/get1v1DramaBarrage": {
                JSONArray barrages = new JSONArray();
                // Each barrage names the women it tells of, their icons served here.
                for (JSONObject seeded : this.barrages.toJavaList(JSONObject.class)) {
                    JSONArray users = new JSONArray();
                    for (JSONObject named : seeded.getJSONArray("users").toJavaList(JSONObject.class)) {
                        named.put("userIcon", server.url(named.getString("userIcon")));
                        users.add(named);
                    }
                    JSONObject barrage = new JSONObject();
                    barrage.put("type", 0);
                    barrage.put("content", seeded.getString("content"));
                    barrage.put("users", users);
                    barrages.add(barrage);
                }
                JSONObject data = new JSONObject();
                data.put("barrages", barrages);
                data.put("blindDateWaitContent", seed.getString("blindDateWaitContent"));
                return data;
            }
            case "/dialog/intercept": {
                // Type 0 is the 1v1 date: a man with no free dates left today is sent to pay. Types 1
                // (a like on the like-you cards) and 2 (a comment): a man who is no member, once he
                // has used his free ones.
                int type = Integer.parseInt(params.get("type"));
                boolean member = user != null && user.getIntValue("vipLevel") > 0;
                int used = type == 1 ? server.part(MsgRoutes.class).likesGiven(userId) : server.part(SquareRoutes.class).commentsBy(userId);
                JSONObject data = new JSONObject();
                data.put("isShow", type == 0 ? (datesLeft(userId) == 0 ? 1 : 0) : !member && used >= seed.getIntValue(type == 1 ? "freeLikes" : "freeComments") ? 1 : 0);
                data.put("payUrl", server.url(seed.getString("payUrl")));
                return data;
            }
            case "/setting/get1v1UserInfo": {
                JSONObject data = new JSONObject();
                data.put("showTimeUrl", server.url(seed.getString("showTimeUrl")));
                data.put("isRobot", 0);
                return data;
            }
            case "/drama1v1/getUser1v1Drama":
                if (!params.containsKey("requestId")) {
                    // A date's first step: one of the day's dates is used.
                    datesStarted.merge(userId + ">" + java.time.LocalDate.now(), 1, Integer::sum);
                }
                return drama(server, params);
            case "/drama1v1/get1v1DramaLabel": {
                JSONArray labels = seed.getJSONObject("labels").getJSONArray(params.get("stepType"));
                JSONArray ids = new JSONArray();
                for (int i = 0; i < labels.size(); i++) {
                    ids.add(params.get("stepType") + "-" + i);
                }
                JSONObject data = new JSONObject();
                data.put("listLabel", labels);
                data.put("lableId", ids);
                data.put("lastChooseLabel", chosenLabels.get(userId + "/" + params.get("stepType")));
                return data;
            }
            case "/drama1v1/choose1v1DramaLabel":
                chosenLabels.put(userId + "/" + params.get("stepType"), params.get("label"));
                return new JSONObject();
            case "/drama1v1/drama1V1End":
                return new JSONObject();
            case "/drama1v1/drama1V1WindowShow":
                // What became of a date invitation shown to a man (shown, accepted, closed).
                return new JSONObject();
            case "/drama1v1/getOneGift": {
                JSONObject data = (JSONObject) seed.getJSONObject("dateGift").clone();
                JSONObject gift = (JSONObject) data.getJSONObject("giftView").clone();
                gift.put("giftImg", server.url(gift.getString("giftImg")));
                data.put("giftView", gift);
                return data;
            }
            case "/drama1v1/user1v1MessageRecord": {
                // Her questions, text or the files they name, and his text answers in the steps of
                // the date the app sends become the chat's first messages.
                JSONArray chats = new JSONArray();
                for (JSONObject record : JSONArray.parseArray(String.valueOf(params.get("records"))).toJavaList(JSONObject.class)) {
                    chat(server, chats, params.get("targetUserId"), String.valueOf(userId), record.getString("questionContent"));
                    chat(server, chats, params.get("targetUserId"), String.valueOf(userId), media(server, record.getString("questionMedia")));
                    chat(server, chats, String.valueOf(userId), params.get("targetUserId"), record.getIntValue("type") == 0 ? record.getString("answerContent") : null);
                }
                JSONObject data = new JSONObject();
                data.put("listChat", chats);
                return data;
            }
            default:
                return null;
        }
    }

    /** A text message of the date, as the chat receives it; none for an empty text. */
    private static void chat(BackendServer server, JSONArray chats, String from, String to, String text) {
        if (text != null && !text.isEmpty()) {
            chat(server, chats, from, to, new String[]{"10001", text, null});
        }
    }

    /**
     * The chat message of a file of the date's steps, by its mongoId: a voice, or a picture (a video
     * by its first frame, as the chat shows no video) as type, text and ext; null for none.
     */
    private String[] media(BackendServer server, String mongoId) {
        for (JSONObject drama : seed.getJSONArray("dramas").toJavaList(JSONObject.class)) {
            for (Object question : drama.getJSONArray("baseQuestionList")) {
                JSONObject file = ((JSONObject) question).getJSONObject("ugcView");
                if (mongoId != null && file != null && mongoId.equals(file.getString("mongoId"))) {
                    int type = file.getIntValue("type");
                    JSONObject ext = new JSONObject();
                    ext.put("time", file.getIntValue("time"));
                    ext.put("url", server.url(file.getString(type == 3 ? "firstImagePath" : "fileUrl")));
                    return new String[]{type == 2 ? "10003" : "10002", type == 2 ? "[语音]" : type == 3 ? "[视频]" : "[图片]", ext.toJSONString()};
                }
            }
        }
        return null;
    }

    /** A message of the date (type, text, ext) as the chat receives it; none for null. */
    private static void chat(BackendServer server, JSONArray chats, String from, String to, String[] message) {
        if (message == null) {
            return;
        }
        for (JSONObject user : server.users()) {
            if (String.valueOf(user.getLongValue("userId")).equals(from)) {
                JSONObject chat = server.chat(user, to, message[0], message[1], message[2]);
                chat.put("cTime", System.currentTimeMillis() + chats.size());
                chat.put("msgId", "date-" + from + "-" + to + "-" + System.nanoTime());
                chats.add(chat);
            }
        }
    }

    /** The 1v1 dates each man started, by "userId>day". */
    private final Map<String, Integer> datesStarted = new ConcurrentHashMap<>();
    /** The labels each man picked, by step type: userId/stepType -> label. */
    private final Map<String, String> chosenLabels = new ConcurrentHashMap<>();

    /** A step of the drama: the one the app names, else the first; none for a girl not in the seed. */
    private JSONObject drama(BackendServer server, Map<String, String> params) {
        java.util.List<JSONObject> dramas = seed.getJSONArray("dramas").toJavaList(JSONObject.class);
        // A date begins at the girl's own first step where the seed names one.
        String wanted = params.containsKey("dramaId") ? params.get("dramaId") : seed.getJSONObject("firstDrama").getString(params.get("targetUserId"));
        JSONObject step = dramas.get(0);
        for (JSONObject drama : dramas) {
            if (drama.getString("id").equals(wanted)) {
                step = drama;
            }
        }
        // The files the step names are served here.
        step = JSONObject.parseObject(step.toJSONString().replace("\"/video/", "\"" + server.url("/video") + "/").replace("\"/img/", "\"" + server.url("/img") + "/").replace("\"/audio/", "\"" + server.url("/audio") + "/"));
        boolean known = false;
        for (JSONObject user : server.users()) {
            known |= String.valueOf(user.getLongValue("userId")).equals(params.get("targetUserId"));
        }
        if (!known) {
            step.put("baseQuestionList", new JSONArray());
        }
        step.put("requestId", params.containsKey("requestId") ? params.get("requestId") : "r" + System.nanoTime());
        return step;
    }

    private java.util.List<JSONObject> questions() {
        return seed.getJSONArray("questions").toJavaList(JSONObject.class);
    }

    /** A question of the seed, or one the men ask in the 3-choose-1 prompt. */
    private JSONObject question(String queId) {
        for (JSONObject question : questions()) {
            if (question.getString("queId").equals(queId)) {
                return question;
            }
        }
        for (Object prompt : seed.getJSONArray("prompts")) {
            JSONObject question = ((JSONObject) prompt).getJSONObject("fastQA");
            if (question.getString("queId").equals(queId)) {
                return question;
            }
        }
        return null;
    }

    /** The answer the user posted to that question (ansType, ansInfo), or null. */
    JSONObject answerOf(long userId, String queId) {
        return answered(userId).get(queId);
    }

    private Map<String, JSONObject> answered(long userId) {
        Map<String, JSONObject> mine = answers.get(userId);
        if (mine == null) {
            mine = new ConcurrentHashMap<>();
            answers.put(userId, mine);
        }
        return mine;
    }

    /** The men who looked at the questions: the seed's men, as simple user infos. */
    private JSONArray browsers(BackendServer server, int sex) {
        JSONArray list = new JSONArray();
        for (JSONObject user : server.users()) {
            if (user.getIntValue("sex") == sex) {
                JSONObject info = new JSONObject();
                info.put("userId", user.getLongValue("userId"));
                info.put("nickName", user.getString("nickName"));
                info.put("age", user.getIntValue("age"));
                info.put("sex", sex);
                info.put("userIcon", server.icon(user.getLongValue("userId")));
                list.add(info);
            }
        }
        return list;
    }

    private JSONObject qaList(BackendServer server, long userId) {
        JSONArray views = new JSONArray();
        for (JSONObject question : questions()) {
            // Each view its own list: fastjson writes a shared one as $ref, which the app reads as nulls.
            JSONArray browsers = browsers(server, 0);
            JSONObject fastQa = new JSONObject();
            fastQa.put("queId", question.getIntValue("queId"));
            fastQa.put("queInfo", question.getString("queInfo"));
            fastQa.put("queType", question.getIntValue("queType"));
            fastQa.put("ansIntegral", question.getIntValue("ansIntegral"));
            fastQa.put("queItemList", question.getJSONArray("queItemList"));
            fastQa.put("ansStatus", answered(userId).containsKey(question.getString("queId")) ? 0 : -1);
            JSONObject view = new JSONObject();
            view.put("fastQA", fastQa);
            view.put("browseNum", browsers.size());
            view.put("browseUserInfo", browsers);
            views.add(view);
        }
        JSONObject data = new JSONObject();
        data.put("qaViews", views);
        data.put("failNum", 0);
        return data;
    }

    private JSONObject targetQaInfo(BackendServer server, String queId, long userId) {
        JSONObject question = question(queId);
        JSONObject data = new JSONObject();
        if (question == null) {
            return fail("问题不存在");
        }
        JSONObject fastQa = new JSONObject();
        for (String key : new String[]{"queId", "queInfo", "queType", "queItemList", "answerTips"}) {
            fastQa.put(key, question.get(key));
        }
        JSONObject view = new JSONObject();
        view.put("fastQA", fastQa);
        JSONArray views = new JSONArray();
        views.add(view);
        data.put("qaViews", views);
        // The answers the other users gave to it.
        JSONArray good = new JSONArray();
        for (Map.Entry<Long, Map<String, JSONObject>> mine : answers.entrySet()) {
            JSONObject answer = mine.getValue().get(question.getString("queId"));
            JSONObject author = server.userById(mine.getKey());
            if (answer != null && author != null && mine.getKey() != userId) {
                JSONObject row = new JSONObject();
                putAnswer(row, question, answer);
                row.put("ansType", answer.getIntValue("ansType"));
                JSONObject info = new JSONObject();
                info.put("userId", mine.getKey());
                info.put("nickName", author.getString("nickName"));
                info.put("age", author.getIntValue("age"));
                info.put("sex", author.getIntValue("sex"));
                info.put("userIcon", server.icon(mine.getKey()));
                row.put("simpleUserInfoView", info);
                good.add(row);
            }
        }
        data.put("goodAnsList", good);
        return data;
    }

    private JSONObject qaInfo(BackendServer server, long userId) {
        JSONArray views = new JSONArray();
        int integral = 0;
        for (Map.Entry<String, JSONObject> entry : answered(userId).entrySet()) {
            JSONObject question = question(entry.getKey());
            int ansType = entry.getValue().getIntValue("ansType");
            JSONObject fastQa = new JSONObject();
            fastQa.put("queId", entry.getKey());
            fastQa.put("userId", String.valueOf(userId));
            fastQa.put("queInfo", question.getString("queInfo"));
            fastQa.put("queType", question.getIntValue("queType"));
            fastQa.put("ansStatus", 1);
            putAnswer(fastQa, question, entry.getValue());
            JSONObject view = new JSONObject();
            view.put("fastQA", fastQa);
            view.put("itemType", ansType);
            views.add(view);
            integral += question.getIntValue("ansIntegral");
        }
        JSONObject data = new JSONObject();
        data.put("qaViews", views);
        data.put("browseNum", browsers(server, 0).size());
        data.put("giftNum", 0);
        data.put("integralNum", integral);
        data.put("coldNum", 0);
        return data;
    }

    /** An answer as the screens show it: its file, else its text (a choice answer's the item picked). */
    private static void putAnswer(JSONObject view, JSONObject question, JSONObject answer) {
        int ansType = answer.getIntValue("ansType");
        if (ansType == 1 || ansType == 2) {
            JSONObject file = new JSONObject();
            String url = answer.getString("ansInfo");
            file.put("fileUrl", url);
            file.put("firstImagePath", url);
            file.put("type", ansType);
            view.put("ansFile", file);
        } else if (ansType == 3) {
            JSONObject video = JSONObject.parseObject(answer.getString("ansInfo"));
            JSONObject file = new JSONObject();
            file.put("fileUrl", video.getString("vedioPath"));
            file.put("firstImagePath", video.getString("firstFramePath"));
            file.put("type", ansType);
            view.put("ansFile", file);
        } else {
            view.put("ansInfo", answerText(question, answer));
        }
    }

    /** A text or choice answer as words: a choice answer's the item picked. */
    static String answerText(JSONObject question, JSONObject answer) {
        String info = answer.getString("ansInfo");
        return answer.getIntValue("ansType") == 4 ? question.getJSONArray("queItemList").getString(Integer.parseInt(info)) : info;
    }

    /** Today's ranking: the women by the answers they gave. */
    private JSONObject ranking(BackendServer server) {
        JSONArray list = new JSONArray();
        for (Object info : browsers(server, 1)) {
            JSONObject woman = (JSONObject) info;
            int count = answered(woman.getLongValue("userId")).size();
            JSONObject row = new JSONObject();
            row.put("anwserNum", count);
            row.put("giftNum", 0);
            row.put("integralNum", count * seed.getIntValue("integralPerAnswer"));
            row.put("simpleUserInfoView", woman);
            list.add(row);
        }
        list.sort((a, b) -> ((JSONObject) b).getIntValue("anwserNum") - ((JSONObject) a).getIntValue("anwserNum"));
        JSONObject data = new JSONObject();
        data.put("rankViewList", list);
        return data;
    }
}
