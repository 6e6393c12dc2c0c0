/*
 * Serves two roles: it is the hot topics answer, with status and topic list, and it is a feed row,
 * so the fragment inserts the answer object itself into the list.
 */
package com.yy.leopard.business.square.bean.list;

import com.yy.leopard.http.model.BaseResponse;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.business.space.bean.TopicBean;
import java.util.List;

/**
 * Hot topics (/dynamic/getTopicHot); shown in the feed as the all-topics row.
 */
public class SquareHotTopicBean extends BaseResponse implements MultiItem {

    /**
     * Topics shown in the row. The fragment only keeps the bean when this list is non-empty.
     */
    private List<TopicBean> topicList;

    public List<TopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * SquareRecommendAdapter2.TYPE_LIST_ALLTOPIC.
     */
    @Override
    public int getItemType() {
        return 6;
    }

}
