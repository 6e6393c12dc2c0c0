/*
 * Holds the topic list answer. The getter never returns null: when no list was sent it gives a new
 * empty list that is not saved.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /dynamic/getTopic: the topics a dynamic can be published under.
 */
public class TopicResponse extends BaseResponse {

    private List<TopicBean> topicList;

    public List<TopicBean> getTopicList() {
        if (topicList == null) {
            return new ArrayList<>();
        }
        return topicList;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }
}
