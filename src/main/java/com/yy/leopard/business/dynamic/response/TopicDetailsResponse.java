/*
 * Holds the data parsed from a topic lookup: the topic bean and a list of its posts.
 */
package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.square.bean.list.DynamicList;
import java.util.List;

/**
 * A topic (/dynamic/getTopicById): the topic and its first posts.
 */
public class TopicDetailsResponse extends BaseResponse {

    /**
     * TopicDetailsActivity takes only this bean's name, and only when the status is 0 and the name
     * is non-empty.
     */
    private TopicBean topicView;
    private List<DynamicList> dynamicList;

    public TopicBean getTopicView() {
        return topicView;
    }

    public void setTopicView(TopicBean topicView) {
        this.topicView = topicView;
    }

    public List<DynamicList> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicList> dynamicList) {
        this.dynamicList = dynamicList;
    }

}
