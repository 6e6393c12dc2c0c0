/*
 * Carries one page of the video centre: list holds VideoBean rows, and scrollId, pageNum,
 * expireTime and action come back with the page. Getters turn null strings into empty ones and a
 * null list into an empty one. VideoBean has setters for followStatus and isLove, so a row already
 * on screen can be changed in place after a follow or like.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /videoArea/getVideoList: one page of the video centre. scrollId continues the list
 * downwards, pageNum is the next page, expireTime (hours) how long seen video ids are kept.
 */
public class VideoListBean extends BaseResponse {

    private List<VideoBean> list;
    private String scrollId;
    private int expireTime;
    private int pageNum;
    private int action;

    /**
     * A null list returns a fresh empty list on each call, not stored in the field, so items added
     * to it are not kept.
     */
    public List<VideoBean> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public String getScrollId() {
        // Empty, never null, when the answer has no scrollId.
        return scrollId == null ? "" : scrollId;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getAction() {
        return action;
    }

    /**
     * One video and its owner. followStatus: 0 or 3 not followed; isLove: 1 already liked.
     */
    public static class VideoBean {
        private String id;
        private long userId;
        private String nickName;
        private String userIcon;
        private int age;
        private String content;
        /**
         * May be null: getVideo has no fallback, unlike the string getters, so check it before
         * reading the clip.
         */
        private MultiMediaBean video;
        /**
         * Defaults to 0, which counts as not followed; isLove likewise defaults to 0, not liked.
         */
        private int followStatus;
        private int isLove;

        public String getId() {
            return id == null ? "" : id;
        }

        public long getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public String getUserIcon() {
            return userIcon == null ? "" : userIcon;
        }

        public int getAge() {
            return age;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public MultiMediaBean getVideo() {
            return video;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public int getIsLove() {
            return isLove;
        }

        public void setIsLove(int isLove) {
            this.isLove = isLove;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setVideo(MultiMediaBean video) {
            this.video = video;
        }
    }

    public void setList(List<VideoBean> list) {
        this.list = list;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
