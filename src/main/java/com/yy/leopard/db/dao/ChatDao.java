/*
 * Declares the Room operations on TABLE_CHAT: batch insert, update and delete of Chat rows, a read
 * of every row, and a lookup by msgId.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.Chat;

import java.util.List;

@Dao
public interface ChatDao {

    /**
     * With REPLACE, a row that clashes on a key or unique column is deleted and the new row
     * inserted. The row ids come back in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(Chat... chats);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(Chat... chats);

    @Delete
    int delete(Chat... chats);

    @Query("SELECT * FROM TABLE_CHAT")
    List<Chat> getAllChat();

    @Query("SELECT * FROM TABLE_CHAT WHERE msgId = :msgId")
    Chat findByMsgId(String msgId);

}
