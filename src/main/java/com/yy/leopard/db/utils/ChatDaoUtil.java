/*
 * Static helpers that run ChatV2 operations on the chatDaoV2 DAO of the AppDatabase instance.
 * Insert, list, update and delete wrap the DAO call in a ThreadRequest passed to
 * ThreadsUtil.execute along with the caller's callback, which receives the DAO's return value.
 * getChat instead calls the DAO directly and returns its result to the caller.
 */
package com.yy.leopard.db.utils;

import android.arch.persistence.room.Delete;
import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.ChatV2;

import java.util.List;

public class ChatDaoUtil {
    /**
     * back may be null; it is passed to ThreadsUtil.execute unchanged, along with the long[]
     * returned by the DAO insert.
     */
    public static void insertChat(ChatV2 chat, @Nullable ResultCallBack<long[]> back) {
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            @Override
            public long[] run() {
                return AppDatabase.getmInstance().chatDaoV2().insert(chat);
            }
        }, back);
    }
    public static void getAllChats(@Nullable ResultCallBack<List<ChatV2>> back){
        ThreadsUtil.execute(new ThreadRequest<List<ChatV2>>() {
            @Override
            public List<ChatV2> run() {
                return AppDatabase.getmInstance().chatDaoV2().getAllChat();
            }
        },back);
    }

    /**
     * 不要在主线程中调用
     */
    public static ChatV2 getChat(String chatId){
        // Runs the lookup on the calling thread, unlike the callback-based helpers here.
        return AppDatabase.getmInstance().chatDaoV2().findByMsgId(chatId);
    }
    /**
     * The callback receives the Integer returned by the DAO update.
     */
    public static void updateChat(ChatV2 chat, ResultCallBack<Integer> back){
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            @Override
            public Integer run() {
                return AppDatabase.getmInstance().chatDaoV2().update(chat);
            }
        },back);

    }

    /**
     * 删除聊天记录
     */
    @Delete
    public static void deleteChat(ChatV2 chat, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            @Override
            public Integer run() {
                 return AppDatabase.getmInstance().chatDaoV2().delete(chat);
            }
        }, back);
    }
}
