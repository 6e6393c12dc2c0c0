/*
 * Fetches the topic list for one entry point. getTopic posts sourceFrom to /dynamic/getTopic and
 * stores a successful response in a LiveData holder that onCreate creates, so getTopic relies on
 * onCreate having run first.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MediatorLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.response.TopicResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class TopicAllModel extends BaseViewModel {
    private MediatorLiveData<TopicResponse> topicResponseMediatorLiveData;

    public void getTopic(int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopic", params, new GeneralRequestCallBack<TopicResponse>() {
            @Override
            protected void onSuccess(TopicResponse response) {
                // No status or null check: whatever the callback delivers as a success is
                // published.
                topicResponseMediatorLiveData.setValue(response);
            }
        });
    }

    public MediatorLiveData<TopicResponse> getTopicResponseMediatorLiveData() {
        return topicResponseMediatorLiveData;
    }

    @Override
    protected void onCreate() {
        topicResponseMediatorLiveData = new MediatorLiveData<>();
    }

    /**
     * Replaces the holder. Later getTopic results go to the new one, and the getter returns it,
     * while observers of the old holder stay attached to it.
     */
    public void setTopicResponseMediatorLiveData(MediatorLiveData<TopicResponse> topicResponseMediatorLiveData) {
        this.topicResponseMediatorLiveData = topicResponseMediatorLiveData;
    }
}
