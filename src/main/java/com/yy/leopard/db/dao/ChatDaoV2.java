package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.ChatV2;

import java.util.List;

/**
 * Declares the Room operations on TABLE_CHAT_V2, where each message is keyed by _id and msgId is
 * unique. Here inserts roll back on a clash, while updates replace.
 */
@Dao
public interface ChatDaoV2 {

    /**
     * 插入数据，发生冲突时回滚整个事务
     */
    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    long[] insert(ChatV2... chats);

    /**
     * 更新数据，发生冲突时替换原有数据
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(ChatV2... chats);

    /**
     * 删除数据
     */
    @Delete
    int delete(ChatV2... chats);

    /**
     * 查询全部消息
     */
    @Query("SELECT * FROM TABLE_CHAT_V2")
    List<ChatV2> getAllChat();

    /**
     * 根据messageId来查找
     */
    @Query("SELECT * FROM TABLE_CHAT_V2 WHERE msgId = :msgId")
    ChatV2 findByMsgId(String msgId);

}
