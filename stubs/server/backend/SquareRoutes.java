package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the square's endpoints (feeds, a post's details and comments, likes,
 * publishing, topics, the lucky activity and the weekly show): the posts of seed_square.json and
 * those published since, newest first, paged by their creation time. A user's posts are also their
 * space's dynamics; the followed feed follows the message side's follows.
 */
public class SquareRoutes implements BackendServer.Routes {

    private final JSONObject seed = BackendServer.seed("seed_square.json");
    private final int pageSize = seed.getIntValue("pageSize");
    /** Every post, newest first. */
    private final List<JSONObject> posts = new CopyOnWriteArrayList<>(seed.getJSONArray("posts").toJavaList(JSONObject.class));
    private final List<JSONObject> comments = new CopyOnWriteArrayList<>(seed.getJSONArray("comments").toJavaList(JSONObject.class));
    private final List<JSONObject> replies = new CopyOnWriteArrayList<>();
    /** "userId:dynamicId" of each like. */
    private final Set<String> likes = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** "userId:dynamicId" of each post a feed page has given the user. */
    private final Set<String> served = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private long clock;

    @Override
    public Object answer(BackendServer server, String path, Map<String, String> params) {
        JSONObject me = server.user(params.get("token"));
        long myId = me == null ? 0 : me.getLongValue("userId");
        switch (path) {
            case "/square/downRefresh":
            case "/square/upSlide":
            case "/lucky/downRefresh":
            case "/lucky/upSlide": {
                List<JSONObject> shown = new ArrayList<>();
                for (JSONObject post : posts) {
                    if (path.startsWith("/lucky/") ? post.getIntValue("activityId") == intOf(params.get("activityId"))
                            : "1".equals(params.get("type")) ? post.getIntValue("topicId") == intOf(params.get("topicId")) : true) {
                        shown.add(post);
                    }
                }
                JSONObject data = ok();
                data.put("dynamicList", page(server, myId, shown, params));
                return data;
            }
            case "/square/follow": {
                List<JSONObject> shown = new ArrayList<>();
                for (JSONObject post : posts) {
                    if (server.part(MsgRoutes.class).follows(String.valueOf(myId), post.getString("userId"))) {
                        shown.add(post);
                    }
                }
                JSONArray page = page(server, myId, shown, params);
                JSONObject data = ok();
                data.put("dynamicList", page);
                data.put("hasNext", page.size() == pageSize ? 1 : 0);
                data.put("lastDataTime", page.isEmpty() ? params.get("lastDataTime")
                        : String.valueOf(page.getJSONObject(page.size() - 1).getJSONObject("dynamicInfoView").getLongValue("createTime")));
                return data;
            }
            case "/square/followTop": {
                // The official account's introduction, as a row of the followed feed.
                JSONObject data = ok();
                data.putAll(item(server, myId, seed.getJSONObject("introduction")));
                return data;
            }
            case "/square/reTopic": {
                JSONArray list = new JSONArray();
                for (JSONObject topic : topics()) {
                    JSONObject item = new JSONObject();
                    item.put("topicId", topic.get("topicId"));
                    item.put("topicName", topic.get("name"));
                    item.put("joinNum", topic.get("joinNum"));
                    item.put("isHot", topic.get("isHot"));
                    JSONArray urls = new JSONArray();
                    for (int i = 1; i <= 5; i++) {
                        urls.add(server.url("/img/topic" + topic.getIntValue("topicId") + "_" + i + ".png"));
                    }
                    item.put("urls", urls);
                    list.add(item);
                }
                JSONObject data = ok();
                data.put("list", list);
                return data;
            }
            case "/dynamic/getTopicHot":
            case "/dynamic/getTopic": {
                JSONObject data = ok();
                data.put("topicList", topicBeans(server));
                return data;
            }
            case "/dynamic/getTopicById": {
                JSONObject data = ok();
                for (Object topic : topicBeans(server)) {
                    if (((JSONObject) topic).getIntValue("topicId") == intOf(params.get("topicId"))) {
                        data.put("topicView", topic);
                    }
                }
                data.put("topicList", topicBeans(server));
                return data;
            }
            case "/lucky/getBanner":
                return banner(server);
            case "/dynamic/getShowTheme":
                return showTheme(server);
            case "/dynamic/getDynamicInfo": {
                JSONObject post = post(params.get("dynamicId"));
                if (post == null) {
                    JSONObject gone = fail("动态已删除");
                    gone.put("status", -90021);
                    return gone;
                }
                JSONObject data = ok();
                data.putAll(view(server, myId, post));
                data.put("likeStatus", likes.contains(myId + ":" + post.getString("id")) ? 1 : 0);
                data.put("commentNum", commentsOf(post.getString("id")).size());
                JSONArray list = new JSONArray();
                boolean commented = false;
                for (JSONObject comment : commentsOf(post.getString("id"))) {
                    list.add(commentView(server, comment));
                    commented |= comment.getLongValue("userId") == myId;
                }
                data.put("commentList", list);
                data.put("commentStatus", commented && post.getLongValue("userId") != myId ? 1 : 0);
                data.put("replyList", repliesOf(server, post.getString("id")));
                data.put("replyHasNext", 0);
                data.put("commentsRandom", seed.getString("commentsRandom"));
                data.put("hasCommentsRandom", seed.getString("hasCommentsRandom"));
                return data;
            }
            case "/comment/getCommentList": {
                JSONArray list = new JSONArray();
                for (JSONObject comment : commentsOf(params.get("showId"))) {
                    if (longOf(params.get("lastTime")) == 0 || comment.getLongValue("createTime") < longOf(params.get("lastTime"))) {
                        list.add(commentView(server, comment));
                    }
                }
                JSONObject data = ok();
                data.put("list", list);
                data.put("hasNext", 0);
                return data;
            }
            case "/comment/getCommentsWithReply": {
                JSONObject data = ok();
                data.put("list", repliesOf(server, params.get("showId")));
                data.put("hasNext", 0);
                return data;
            }
            case "/comment/publish": {
                JSONObject comment = new JSONObject();
                comment.put("dynamicId", params.get("showId"));
                comment.put("mongoId", "c" + (comments.size() + replies.size() + 1));
                comment.put("userId", myId);
                comment.put("content", params.get("content"));
                comment.put("createTime", now());
                comments.add(comment);
                JSONObject data = ok();
                data.put("commentView", commentView(server, comment));
                return data;
            }
            case "/comment/reply": {
                JSONObject comment = null;
                for (JSONObject c : comments) {
                    if (c.getString("mongoId").equals(params.get("mongoId"))) {
                        comment = c;
                    }
                }
                if (comment == null) {
                    return fail("评论不存在");
                }
                JSONObject reply = new JSONObject();
                reply.put("dynamicId", comment.getString("dynamicId"));
                reply.put("cContent", comment.getString("content"));
                reply.put("cUserId", comment.getLongValue("userId"));
                reply.put("rContent", params.get("content"));
                reply.put("rUserId", myId);
                reply.put("rCreateTime", now());
                replies.add(reply);
                JSONObject data = ok();
                data.put("commentReplyView", replyView(server, reply));
                return data;
            }
            case "/dynamic/like": {
                if (!likes.add(myId + ":" + params.get("dynamicId"))) {
                    return fail("已经赞过了");
                }
                JSONObject post = post(params.get("dynamicId"));
                if (post != null) {
                    post.put("likeNum", post.getIntValue("likeNum") + 1);
                }
                return ok();
            }
            case "/dynamic/delDynamic": {
                JSONObject post = post(params.get("dynamicId"));
                if (post == null || post.getLongValue("userId") != myId) {
                    return fail("只能删除自己的动态");
                }
                posts.remove(post);
                return ok();
            }
            case "/dynamic/publishDynamic":
            case "/dynamic/publishMoment":
            case "/dynamic/publishShow": {
                JSONObject post = new JSONObject();
                post.put("createTime", now());
                post.put("id", "n" + post.getLongValue("createTime"));
                post.put("userId", myId);
                post.put("content", params.get("content"));
                int topicId = intOf(params.containsKey("topicId") ? params.get("topicId") : params.get("themeId"));
                post.put("topicId", topicId);
                for (JSONObject topic : topics()) {
                    if (topic.getIntValue("topicId") == topicId) {
                        post.put("topicName", topic.getString("name"));
                    }
                }
                post.put("activityId", intOf(params.get("luckyActId")));
                String files = params.get("filePath");
                post.put("files", files == null || files.isEmpty() ? new JSONArray() : files.startsWith("[") ? JSON.parseArray(files) : JSON.toJSON(files.split(",")));
                posts.add(0, post);
                return ok();
            }
            case "/dynamic/showCurrentAll": {
                JSONObject data = ok();
                JSONArray page = showPage(server, false, params);
                data.put("showList", page);
                data.put("lastDataTime", lastTime(page, params));
                data.put("pageSize", 20);
                return data;
            }
            case "/dynamic/topAndHot": {
                JSONObject data = ok();
                data.put("topList", showBeans(server, false, 0, true));
                data.put("hotList", showBeans(server, false, 0, false));
                return data;
            }
            case "/dynamic/getPastShow": {
                JSONObject data = ok();
                JSONArray page = showPage(server, true, params);
                data.put("pastList", page);
                data.put("lastDataTime", lastTime(page, params));
                data.put("hasNext", showBeans(server, true, lastTime(page, params), false).isEmpty() ? 0 : 1);
                return data;
            }
            default:
                return null;
        }
    }

    /** The lucky activity, topic and show banners of the square's and the home list's head. */
    JSONObject banner(BackendServer server) {
        JSONObject data = ok();
        JSONObject activity = seed.getJSONObject("activity");
        JSONArray lucky = new JSONArray();
        lucky.add(withPics(server, activity));
        data.put("luckyActivityList", lucky);
        data.put("dynamicTopicView", withPics(server, activity));
        data.put("dynamicShowThemeView", showTheme(server));
        return data;
    }

    /**
     * A user's posts as their space lists them: those older than lastTime (all of them when it is
     * 0), with lastTime the time of the oldest one given; 没有更多数据 (-90024) when none is left.
     */
    JSONObject dynamics(BackendServer server, long myId, long userId, long lastTime) {
        JSONArray list = new JSONArray();
        long oldest = 0;
        for (JSONObject post : posts) {
            long time = post.getLongValue("createTime");
            if (post.getLongValue("userId") == userId && (lastTime == 0 || time < lastTime)) {
                JSONObject dynamic = view(server, myId, post);
                dynamic.put("likeStatus", likes.contains(myId + ":" + post.getString("id")) ? 1 : 0);
                list.add(dynamic);
                oldest = oldest == 0 ? time : Math.min(oldest, time);
            }
        }
        JSONObject data = ok();
        if (list.isEmpty()) {
            data.put("status", -90024);
            data.put("toastMsg", "没有更多数据");
        }
        data.put("dynamicList", list);
        data.put("lastTime", oldest);
        data.put("nextpage", 0);
        return data;
    }

    /** How many comments the user posted. */
    int commentsBy(long userId) {
        int count = 0;
        for (JSONObject comment : comments) {
            count += comment.getLongValue("userId") == userId ? 1 : 0;
        }
        return count;
    }

    /** Other users' posts no feed page has given the user yet. */
    int unseen(long myId) {
        int count = 0;
        for (JSONObject post : posts) {
            count += post.getLongValue("userId") != myId && !served.contains(myId + ":" + post.getString("id")) ? 1 : 0;
        }
        return count;
    }

    /** This machine's time, later than any time handed out before. */
    private synchronized long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    /** The posts older than lastDataTime, or newer than firstReqTime (the first page for "0"). */
    private JSONArray page(BackendServer server, long myId, List<JSONObject> shown, Map<String, String> params) {
        long newer = longOf(params.get("firstReqTime"));
        long older = longOf(params.get("lastDataTime"));
        JSONArray page = new JSONArray();
        for (JSONObject post : shown) {
            long time = post.getLongValue("createTime");
            boolean wanted = params.containsKey("firstReqTime") ? (newer == 0 || time > newer) : (older == 0 || time < older);
            if (wanted && page.size() < pageSize) {
                page.add(item(server, myId, post));
                served.add(myId + ":" + post.getString("id"));
            }
        }
        return page;
    }

    /** A post as a feed's row (DynamicListBean) reads it. */
    private JSONObject item(BackendServer server, long myId, JSONObject post) {
        JSONObject item = new JSONObject();
        item.put("dynamicInfoView", view(server, myId, post));
        item.put("likeStatus", likes.contains(myId + ":" + post.getString("id")) ? 1 : 0);
        item.put("replyList", repliesOf(server, post.getString("id")));
        return item;
    }

    /** A post as DynamicInfoView reads it. */
    private JSONObject view(BackendServer server, long myId, JSONObject post) {
        JSONObject view = new JSONObject();
        for (String key : new String[]{"id", "userId", "content", "createTime", "topicId", "topicName", "likeNum", "activityId", "voteNum"}) {
            view.put(key, post.get(key));
        }
        view.put("createTimeView", BackendServer.ago(post.getLongValue("createTime")));
        view.put("commentsNum", commentsOf(post.getString("id")).size());
        view.put("simpleUserInfo", userOf(server, post.getLongValue("userId")));
        view.put("followStatus", server.part(MsgRoutes.class).follows(String.valueOf(myId), post.getString("userId")) ? 1 : 0);
        JSONArray media = media(server, post);
        view.put("dynamicFileList", media);
        view.put("fileType", fileType(media));
        // No one reviews posts here: each one has passed the review (1).
        view.put("auditStatus", 1);
        return view;
    }

    /** A post's file type: its first file's (3 for a video), 0 without files. */
    private static int fileType(JSONArray media) {
        return media.isEmpty() ? 0 : media.getJSONObject(0).getIntValue("type");
    }

    private JSONArray media(BackendServer server, JSONObject post) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= post.getIntValue("pics"); i++) {
            names.add(post.getString("id") + "_" + i);
        }
        if (post.containsKey("files")) {
            names.addAll(post.getJSONArray("files").toJavaList(String.class));
        }
        JSONArray media = new JSONArray();
        if (post.containsKey("video")) {
            // A video post: one file of type 3, played from this server, its first frame a picture.
            JSONObject file = new JSONObject();
            file.put("fileUrl", server.url("/video/" + post.getString("video") + ".mp4"));
            file.put("firstImagePath", server.url("/img/" + post.getString("video") + ".png"));
            file.put("type", 3);
            file.put("width", 64);
            file.put("height", 64);
            media.add(file);
        }
        for (String name : names) {
            // A seed picture by its name; an uploaded one by the full address its upload answered.
            String address = name.startsWith("http") ? name : server.url("/img/" + name + ".png");
            JSONObject file = new JSONObject();
            file.put("fileUrl", address);
            file.put("firstImagePath", address);
            file.put("type", 1);
            file.put("width", 64);
            file.put("height", 64);
            media.add(file);
        }
        return media;
    }

    private JSONObject userOf(BackendServer server, long userId) {
        JSONObject info = new JSONObject();
        JSONObject official = seed.getJSONObject("official");
        JSONObject user = official.getLongValue("userId") == userId ? official : server.userById(userId);
        if (user != null) {
            info.put("userId", userId);
            info.put("nickName", user.getString("nickName"));
            info.put("age", user.get("age"));
            info.put("sex", user.get("sex"));
            info.put("userIcon", server.icon(userId));
            info.put("official", user.getIntValue("official"));
        }
        return info;
    }

    private JSONObject commentView(BackendServer server, JSONObject comment) {
        JSONObject user = userOf(server, comment.getLongValue("userId"));
        JSONObject view = new JSONObject();
        view.put("mongoId", comment.get("mongoId"));
        view.put("userId", user.get("userId"));
        view.put("nickname", user.get("nickName"));
        view.put("sex", user.get("sex"));
        view.put("userIconUrl", user.get("userIcon"));
        view.put("content", comment.get("content"));
        view.put("createTime", comment.get("createTime"));
        view.put("createTimeView", BackendServer.ago(comment.getLongValue("createTime")));
        return view;
    }

    /** A post's comments, newest first (they are kept in the order they were posted). */
    private List<JSONObject> commentsOf(String dynamicId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject comment : comments) {
            if (comment.getString("dynamicId").equals(dynamicId)) {
                found.add(0, comment);
            }
        }
        return found;
    }

    private JSONArray repliesOf(BackendServer server, String dynamicId) {
        JSONArray found = new JSONArray();
        for (JSONObject reply : replies) {
            if (reply.getString("dynamicId").equals(dynamicId)) {
                found.add(replyView(server, reply));
            }
        }
        return found;
    }

    /** A reply with the names, portraits and sexes its two users have now. */
    private JSONObject replyView(BackendServer server, JSONObject reply) {
        JSONObject commenter = userOf(server, reply.getLongValue("cUserId"));
        JSONObject replier = userOf(server, reply.getLongValue("rUserId"));
        JSONObject view = (JSONObject) reply.clone();
        view.put("cNickname", commenter.getString("nickName"));
        view.put("cUserIconUrl", commenter.getString("userIcon"));
        view.put("rNickname", replier.getString("nickName"));
        view.put("rUserIconUrl", replier.getString("userIcon"));
        view.put("cSex", commenter.getIntValue("sex"));
        view.put("rSex", replier.getIntValue("sex"));
        view.put("rCreateTimeView", BackendServer.ago(reply.getLongValue("rCreateTime")));
        return view;
    }

    private JSONObject post(String id) {
        for (JSONObject post : posts) {
            if (post.getString("id").equals(id)) {
                return post;
            }
        }
        return seed.getJSONObject("introduction").getString("id").equals(id) ? seed.getJSONObject("introduction") : null;
    }

    private List<JSONObject> topics() {
        return seed.getJSONArray("topics").toJavaList(JSONObject.class);
    }

    private JSONArray topicBeans(BackendServer server) {
        JSONArray beans = new JSONArray();
        for (JSONObject topic : topics()) {
            JSONObject bean = (JSONObject) topic.clone();
            bean.put("picPath", server.url(topic.getString("picPath")));
            bean.put("examplePicPath", server.url(topic.getString("picPath")));
            beans.add(bean);
        }
        return beans;
    }

    private JSONObject showTheme(BackendServer server) {
        JSONObject theme = withPics(server, seed.getJSONObject("showTheme"));
        JSONArray rewards = new JSONArray();
        for (Object reward : seed.getJSONArray("rewards")) {
            JSONObject bean = (JSONObject) ((JSONObject) reward).clone();
            bean.put("path", server.url(bean.getString("path")));
            rewards.add(bean);
        }
        theme.put("rewardList", rewards);
        theme.put("status", 0);
        return theme;
    }

    private JSONObject withPics(BackendServer server, JSONObject banner) {
        JSONObject copy = (JSONObject) banner.clone();
        JSONArray pics = new JSONArray();
        JSONArray examples = new JSONArray();
        for (int i = 1; i <= 3; i++) {
            JSONObject pic = new JSONObject();
            pic.put("path", server.url("/img/banner" + banner.getIntValue("topicId") + "_" + i + ".png"));
            pics.add(pic);
            examples.add(pic.getString("path"));
        }
        copy.put("pics", pics);
        copy.put("examplePicPath", examples);
        return copy;
    }

    /** One page (pageSize posts older than lastDataTime, 0 for the first) of the week's or the past shows. */
    private JSONArray showPage(BackendServer server, boolean past, Map<String, String> params) {
        JSONArray beans = showBeans(server, past, longOf(params.get("lastDataTime")), false);
        int size = params.containsKey("pageSize") ? Integer.parseInt(params.get("pageSize")) : pageSize;
        return beans.size() > size ? new JSONArray(beans.subList(0, size)) : beans;
    }

    /** The next page's cursor: the time of the page's last post (the same cursor after an empty page). */
    private static long lastTime(JSONArray page, Map<String, String> params) {
        return page.isEmpty() ? longOf(params.get("lastDataTime")) : page.getJSONObject(page.size() - 1).getLongValue("createTime");
    }

    /**
     * The posts made for this week's show (past: for earlier shows, marked show but on another
     * topic) older than "before" (0 for all), as DynamicListBean reads them, newest first or
     * ranked by likes.
     */
    private JSONArray showBeans(BackendServer server, boolean past, long before, boolean byLikes) {
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject post : posts) {
            boolean now = post.getIntValue("topicId") == seed.getJSONObject("showTheme").getIntValue("topicId");
            if ((past ? post.getIntValue("show") == 1 && !now : now) && (before == 0 || post.getLongValue("createTime") < before)) {
                shown.add(post);
            }
        }
        if (byLikes) {
            shown.sort((a, b) -> b.getIntValue("likeNum") - a.getIntValue("likeNum"));
        }
        JSONArray beans = new JSONArray();
        int rank = 0;
        for (JSONObject post : shown) {
            JSONObject bean = new JSONObject();
            bean.put("id", post.get("id"));
            bean.put("simpleUserInfo", userOf(server, post.getLongValue("userId")));
            JSONArray media = media(server, post);
            bean.put("fileType", fileType(media));
            // A post without files has no list: the show page takes the first file of any list.
            if (!media.isEmpty()) {
                bean.put("dynamicFileList", media);
            }
            bean.put("likeNum", post.get("likeNum"));
            bean.put("rank", ++rank);
            bean.put("createTime", post.get("createTime"));
            beans.add(bean);
        }
        return beans;
    }

    private static int intOf(String value) {
        return (int) longOf(value);
    }

    static long longOf(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
