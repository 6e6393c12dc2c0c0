/*
 * Declares Room queries over TABLE_MESSAGE. Most of them pick out one conversation by matching
 * sendId and receiveId in either direction, so a pair of users gets the same rows whichever id is
 * passed first. Six of the reads require isShow = 1, getUnreadMessages asks for isShow = 0, and
 * updateIsShow sets the flag for a whole conversation. Methods that return a single MessageBean
 * get the first row of their result, or null when nothing matches.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.MessageBean;

import java.util.List;

@Dao
public interface MessageBeanDao {
    /**
     * 插入数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertMessages(MessageBean... messageBeans);

    /**
     * 更新数据
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateMessage(MessageBean messageBean);

    /**
     * 更新数据
     */
    @Query("UPDATE TABLE_MESSAGE SET isShow = :isShow WHERE ((sendId = :sendId AND receiveId = :receiveId) OR (sendId = :receiveId AND receiveId = :sendId))")
    int updateIsShow(String sendId, String receiveId, int isShow);

    /**
     * 获取聊天消息
     */
    @Query("SELECT * FROM TABLE_MESSAGE WHERE (((sendId = :mUid AND receiveId = :otherId)OR(sendId = :otherId AND receiveId = :mUid)) AND isShow = 1)" + "ORDER BY sendTime ASC")
    List<MessageBean> getConversation(String mUid, String otherId);

    /**
     * Because of the ascending sort, the single row returned is the earliest matching message by
     * sendTime.
     */
    @Query("SELECT * FROM TABLE_MESSAGE WHERE (((sendId = :mUid AND receiveId = :otherId)OR(sendId = :otherId AND receiveId = :mUid)) AND isShow = 1 AND typeId = '10041')" + "ORDER BY sendTime ASC")
    MessageBean getTypedMessage(String mUid, String otherId);

    /**
     * 查询此聊天中 isShow = 0 的消息
     */
    @Query("SELECT * FROM TABLE_MESSAGE WHERE (((sendId = :sendId AND receiveId = :receiveId)OR(sendId = :receiveId AND receiveId = :sendId)) AND isShow = 0)")
    List<MessageBean> getUnreadMessages(String sendId, String receiveId);

    /**
     * 获取所有的聊天消息
     */
    @Query("SELECT * FROM TABLE_MESSAGE")
    List<MessageBean> getAllMessageBean();

    /**
     * Returns null when no row has this msgId; a null argument never matches, since msgId = NULL
     * is never true.
     */
    @Query("SELECT * FROM TABLE_MESSAGE WHERE msgId = :msgId")
    MessageBean getByMsgId(String msgId);


    /**
     * Follows the same single-row rule as getByMsgId, but keyed on clientMsgId.
     */
    @Query("SELECT * FROM TABLE_MESSAGE WHERE clientMsgId = :clientMsgId")
    MessageBean getByClientMsgId(String clientMsgId);

    /**
     * 删除单条聊天记录
     */
    @Delete
    void deleteMessage(MessageBean messageBean);

    /**
     * Unlike the reads, this ignores isShow, so hidden messages of the conversation are renamed
     * too; the return value is the number of rows changed.
     */
    @Query("UPDATE TABLE_MESSAGE SET avatar =:icon,nickName =:name WHERE ((sendId = :mUid AND receiveId = :otherId)OR(sendId = :otherId AND receiveId = :mUid))")
    int updateAvatarAndName(String icon, String name, String mUid, String otherId);

    /**
     * Both arguments are matched as substrings of ext through LIKE, so a % or _ inside them acts
     * as a wildcard, and an empty string matches any non-null ext. count(*) always yields one row.
     */
    @Query("SELECT count(*) FROM TABLE_MESSAGE WHERE (((sendId = :mUid AND receiveId = :otherId)OR(sendId = :otherId AND receiveId = :mUid)) AND isShow = 1 AND ext LIKE '%' || :matchGoGameId || '%' AND ext LIKE '%' || :answerExtKey || '%')")
    Integer countMatchGoGameMessages(String mUid, String otherId, String matchGoGameId, String answerExtKey);

    /**
     * Uses the same filter as the count above, but has no ORDER BY, so with several matches the
     * row returned is not fixed.
     */
    @Query("SELECT * FROM TABLE_MESSAGE WHERE (((sendId = :mUid AND receiveId = :otherId)OR(sendId = :otherId AND receiveId = :mUid)) AND isShow = 1 AND ext LIKE '%' || :matchGoGameId || '%' AND ext LIKE '%' || :answerExtKey || '%')")
    MessageBean getMatchGoGameMessage(String mUid, String otherId, String matchGoGameId, String answerExtKey);
    /**
     * Matches a single substring of ext, with no ordering.
     */
    @Query("SELECT * FROM TABLE_MESSAGE WHERE (((sendId = :mUid AND receiveId = :otherId)OR(sendId = :otherId AND receiveId = :mUid)) AND isShow = 1 AND ext LIKE '%' || :giftPackageId || '%')")
    MessageBean getGiftPackageMessage(String mUid, String otherId, String giftPackageId);

    /**
     * Accepts either typeId; the ascending sort returns the earliest such message.
     */
    @Query("SELECT * FROM TABLE_MESSAGE WHERE (((sendId = :mUid AND receiveId = :otherId)OR(sendId = :otherId AND receiveId = :mUid)) AND isShow = 1 AND (typeId = '10041' OR typeId = '10049'))" + "ORDER BY sendTime ASC")
    MessageBean getSpecialMessage(String mUid, String otherId);

    /**
     * The comparison is strict, so a message whose sendTime equals time is left out; no ordering
     * is applied.
     */
    @Query("SELECT * FROM TABLE_MESSAGE WHERE sendTime >:time")
    List<MessageBean> getMessagesAfter(long time);
}
