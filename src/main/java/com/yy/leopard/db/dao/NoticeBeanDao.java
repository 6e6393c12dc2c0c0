/*
 * Declares Room queries over TABLE_NOTICE that split notices into two sets by id. Rows with id
 * '20004' are handled by updateSystemIsRead, getSystemNotice and countUnreadSystem. All other rows
 * are read and marked by the methods that also filter on `group`. Every @Query except
 * getNoticeByMsgId filters on toUserId. `group` is backquoted because GROUP is an SQL keyword.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.NoticeBean;

import java.util.List;

@Dao
public interface NoticeBeanDao {
	/**
	 * 插入数据
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long insertNotice(NoticeBean noticeBean);

	/**
	 * 更新系统消息的已读状态
	 */
	@Query("UPDATE TABLE_NOTICE SET isRead = :isRead WHERE toUserId = :toUserId  AND id = '20004' ")
	int updateSystemIsRead(String toUserId,String isRead);

	/**
	 * 更新消息通知
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	int updateNotices(NoticeBean... noticeBeans);

	/**
	 * 更新表
	 */
	@Query("UPDATE TABLE_NOTICE SET isRead = :isRead WHERE toUserId = :toUserId AND id != '20004' AND `group` = :group")
	int updateIsRead(String toUserId, int isRead, String group);

	/**
	 * 获取分组的通知（按时间倒序）
	 */
	@Query("SELECT * FROM TABLE_NOTICE WHERE toUserId = :toUserId AND id != '20004' AND `group` = :group ORDER BY sendTime DESC")
	List<NoticeBean> getGroupNotices(String toUserId, String group);

	/**
	 * 统计未读
	 */
	@Query("SELECT COUNT(*) FROM TABLE_NOTICE  WHERE toUserId = :toUserId AND id != '20004' AND `group` = :group AND isRead= :isRead")
	int countUnread(String toUserId, int isRead, String group);


	/**
	 * 获取分组的通知（按时间正序）
	 */
	@Query("SELECT * FROM TABLE_NOTICE WHERE toUserId = :toUserId AND id != '20004' AND `group` = :group ORDER BY sendTime ASC")
	List<NoticeBean> getGroupNoticesAsc(String toUserId, String group);

	/**
	 * 获取指定发送者的系统通知
	 */
	@Query("SELECT * FROM TABLE_NOTICE WHERE toUserId = :toUserId AND sendId = :sendId AND id = '20004'")
	NoticeBean getSystemNotice(String toUserId, String sendId);



	/**
	 * 统计未读
	 */
	@Query("SELECT COUNT(*) FROM TABLE_NOTICE  WHERE toUserId = :toUserId AND id = '20004' AND isRead= :isRead")
	int countUnreadSystem(String toUserId, String isRead);






	/**
	 * Ignores both toUserId and the id split, so it can return either kind of notice; the result
	 * is null when no row has this msgId.
	 */
	@Query("SELECT * FROM TABLE_NOTICE WHERE msgId = :msgId")
	NoticeBean getNoticeByMsgId(String msgId);

	/**
	 * 删除单条通知
	 */
	@Delete
	void deleteNotice(NoticeBean noticeBean);

}
