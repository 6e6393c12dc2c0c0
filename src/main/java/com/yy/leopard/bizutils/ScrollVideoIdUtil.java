/*
 * Keeps a per-user record of scrolled video ids with their scroll times in preferences, and turns
 * such records into comma-joined id strings. saveVideoIds filters an ordered id-to-time map,
 * serializes the kept entries as a VideoIdBean with fastjson and stores the text under
 * ShareUtil.SCROLL_VIDEO_ID for the current user. getVideoIds reads that text back with Gson and
 * rebuilds the map in stored order. joinValidIds applies the same time filter but returns a
 * string, while joinIds joins any set without filtering.
 */
package com.yy.leopard.bizutils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.yy.leopard.business.space.bean.VideoIdBean;
import com.yy.util.util.DateTimeUtils;
import com.yy.util.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScrollVideoIdUtil {

    public static void saveVideoIds(LinkedHashMap<String, String> ids, int interval) {
        try {
            // An empty map returns before writing, so a list stored earlier stays in place; a map
            // whose entries are all filtered out still writes an empty list.
            if (ids.size() == 0) {
                return;
            }
            List<VideoIdBean.VideoIdInfo> videoIdInfos = new ArrayList<>();
            for (Map.Entry<String, String> entry : ids.entrySet()) {
                // Month and day are not zero-padded; the current time is read again for each entry
                // and passed as text, with the stored time and interval, to
                // DateTimeUtils.judgmentDate.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
                String currentTime = sdf.format(new Date());
                // Only entries for which judgmentDate returns false are kept, in the map's
                // insertion order.
                if (!DateTimeUtils.judgmentDate(entry.getValue(), currentTime, interval)) {
                    VideoIdBean.VideoIdInfo videoIdInfo = new VideoIdBean.VideoIdInfo();
                    videoIdInfo.setId(entry.getKey());
                    videoIdInfo.setScrollTime(entry.getValue());
                    videoIdInfos.add(videoIdInfo);
                }
            }

            VideoIdBean videoIdBean = new VideoIdBean();
            videoIdBean.setVideoIds(videoIdInfos);
            JSONObject jsonObject = new JSONObject();
            ShareUtil.saveUserString(ShareUtil.SCROLL_VIDEO_ID, JSONObject.toJSONString(videoIdBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LinkedHashMap<String, String> getVideoIds() {
        String videoIdsStr = ShareUtil.getUserString(ShareUtil.SCROLL_VIDEO_ID, "");
        if (StringUtils.isEmpty(videoIdsStr)) {
            // Returns null, not an empty map, when nothing is stored for this user, so callers
            // must check.
            return null;
        }
        // Parse errors are not caught here and reach the caller.
        VideoIdBean videoIdBean = new Gson().fromJson(videoIdsStr, VideoIdBean.class);
        LinkedHashMap<String, String> ids = new LinkedHashMap<>();
        for (VideoIdBean.VideoIdInfo videoId : videoIdBean.getVideoIds()) {
            ids.put(videoId.getId(), videoId.getScrollTime());
        }
        return ids;
    }

    public static String joinValidIds(LinkedHashMap<String, String> ids, int interval) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : ids.entrySet()) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
                String currentTime = sdf.format(new Date());
                if (!DateTimeUtils.judgmentDate(entry.getValue(), currentTime, interval)) {
                    stringBuilder.append(entry.getKey());
                    stringBuilder.append(",");
                }
            }

            // Drops the trailing comma: kept ids a and b give "a,b"; with nothing kept the method
            // falls through to "".
            if (stringBuilder.length() != 0) {
                return stringBuilder.substring(0, stringBuilder.length() - 1);
            }
        } catch (Exception e) {
            // Any exception, a null map included, ends here and yields the empty string below.
            e.printStackTrace();
        }
        return "";
    }

    public static String joinIds(HashSet<String> ids) {
        StringBuilder stringBuilder = new StringBuilder();
        // HashSet order is unspecified, so the same ids may be joined in a different order.
        for (String id : ids) {
            stringBuilder.append(id);
            stringBuilder.append(",");
        }
        // Trims the trailing comma; an empty set gives "".
        if (stringBuilder.length() != 0) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return "";
    }
}
