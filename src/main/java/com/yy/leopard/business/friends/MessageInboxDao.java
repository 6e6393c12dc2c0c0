package com.yy.leopard.business.friends;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

/**
 * The conversations of one inbox owner (receiveId), one row per other user (userId).
 */
@Dao
public interface MessageInboxDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(MessageInboxBean... inboxBeans);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(MessageInboxBean... inboxBeans);

    /**
     * The conversation of receiveId with userId, or null when there is none.
     */
    @Query("SELECT * FROM table_message_inbox WHERE receiveId = :receiveId AND userId = :userId")
    MessageInboxBean getConversation(String receiveId, String userId);

    /**
     * The visible conversations of receiveId, the latest first.
     */
    @Query("SELECT * FROM table_message_inbox WHERE receiveId = :receiveId AND isShow = 1 ORDER BY sendTime DESC")
    List<MessageInboxBean> getConversations(String receiveId);
}
