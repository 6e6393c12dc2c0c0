/*
 * Process-wide singleton holding one LiveData of chat messages, which is refilled from the local
 * database for a given friend. getmInstances creates the instance lazily without locking. Every
 * caller shares the same messages LiveData, so loading another friend's messages replaces what
 * every observer sees.
 */
package com.yy.leopard.business.msg.chat;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ChatRepository {
    private static AtomicReference<ChatRepository> INSTANCE_REFERENCE = new AtomicReference<>();
    private MutableLiveData<List<MessageBean>> messages = new MutableLiveData<>();

    private ChatRepository() {

    }

    /**
     * Lock-free lazy init: if two threads race, both may build an instance, but compareAndSet lets
     * only the first publish it. The loser loops, reads the stored instance and returns it, so
     * every caller gets the same object.
     */
    public static ChatRepository getmInstances() {
        for (; ; ) {
            ChatRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new ChatRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    public MutableLiveData<List<MessageBean>> getMessages() {
        return messages;
    }

    /**
     * Asynchronous: the loaded list replaces the LiveData value through setValue, which Android
     * allows only on the main thread, so the callback has to be delivered there.
     */
    public void requestAllMsg(String userId) {
        MessageBeanDaoUtil.getMessagesByFriend(userId, new ResultCallBack<List<MessageBean>>() {
            @Override
            public void result(List<MessageBean> bean) {
                messages.setValue(bean);
            }
        });

    }

    public void sendMsg(String url, String msgContent, GeneralRequestCallBack generalRequestCallBack) {
        HashMap<String, Object> requestParam = new HashMap<>(2);
        requestParam.put("", url);
        requestParam.put("", msgContent);
        HttpApiManger.getInstance().requestWithParams("", requestParam, generalRequestCallBack);

    }
}
