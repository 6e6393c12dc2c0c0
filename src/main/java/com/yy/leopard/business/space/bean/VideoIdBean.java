/*
 * Wraps a list of video id entries, each an id and a scroll time kept as strings. The getters turn
 * a missing list into an empty one and missing strings into empty strings.
 */
package com.yy.leopard.business.space.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明 : 视频id数组
 */
public class VideoIdBean implements Serializable {

    private List<VideoIdInfo> videoIds;

    /**
     * The empty list is created anew on each call and not stored, so adding to it leaves videoIds
     * unset.
     */
    public List<VideoIdInfo> getVideoIds() {
        if (videoIds == null) {
            return new ArrayList<>();
        }
        return videoIds;
    }

    public void setVideoIds(List<VideoIdInfo> videoIds) {
        this.videoIds = videoIds;
    }

    public static class VideoIdInfo implements Serializable {

        private String id;
        private String scrollTime;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScrollTime() {
            return scrollTime == null ? "" : scrollTime;
        }

        public void setScrollTime(String scrollTime) {
            this.scrollTime = scrollTime;
        }
    }

}
