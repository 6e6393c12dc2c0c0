/*
 * Keeps notice rows in table_notice and reads them back as NoticeBean objects, all through the
 * RoomDatabase passed to the constructor. The constructor builds three kinds of writer: one insert
 * adapter, two entity adapters that match rows by _msgId for update and delete, and two shared
 * UPDATE statements that change only isRead. Read methods build a pooled query on each call and
 * bind arguments by placeholder position. They copy each cursor row, column by column, into a new
 * NoticeBean. Rows whose id is '20004' are reached only by updateSystemIsRead, getSystemNotice and
 * countUnreadSystem, while the group methods filter those rows out.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.yy.leopard.entities.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for table_notice, in the form Room 1.1.1 generates from NoticeBeanDao. Every write runs
 * in its own transaction, and each statement or cursor acquired here is released in a finally
 * block.
 */
public class NoticeBeanDao_Impl implements NoticeBeanDao {
  /**
   * The adapters and shared statements below are all built on this database, so they share its
   * connection and its current transaction.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertNotice. With OR REPLACE in its SQL, a row that collides with an existing key or
   * unique column displaces the existing row instead of failing.
   */
  private final EntityInsertionAdapter<NoticeBean> __insertionAdapterOfNoticeBean;
  /**
   * Used by updateSystemIsRead. It sets isRead only on the '20004' rows of one toUserId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSystemIsRead;
  /**
   * Used by updateNotices. It matches a row by _msgId and overwrites every column of that row from
   * the bean.
   */
  private final EntityDeletionOrUpdateAdapter<NoticeBean> __updateAdapterOfNoticeBean;
  /**
   * Used by updateIsRead. It is the counterpart of the statement above: it touches only the rows
   * of one toUserId and group whose id is not '20004'.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsRead;
  /**
   * Used by deleteNotice. Only the bean's _msgId takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<NoticeBean> __deletionAdapterOfNoticeBean;

  /**
   * The constructor only creates these objects and runs no SQL. Each object gets its SQL text from
   * its createQuery method when a statement is acquired.
   */
  public NoticeBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoticeBean = new EntityInsertionAdapter<NoticeBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL so SQLite assigns the next one.
        return "INSERT OR REPLACE INTO `table_notice`(`id`,`title`,`hasContent`,`group`,`noticeLink`,`contentLink`,`content`,`contentType`,`contentUrl`,`sendId`,`isRead`,`sendTime`,`lifeTime`,`sendUserIcon`,`sendUserNickName`,`toUserId`,`_msgId`,`msgId`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      // Binding positions follow the column list in createQuery, from 1 for id to 19 for ext. The
      // numeric fields at positions 3, 4, 11 and 17 go straight to bindLong, with no null branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeBean value) {
        // A null getter result becomes SQL NULL, because bindString does not accept null. Every
        // string field below uses the same branch.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getHasContent());
        stmt.bindLong(4, value.getGroup());
        if (value.getNoticeLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNoticeLink());
        }
        if (value.getContentLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentLink());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContentType());
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentUrl());
        }
        if (value.getSendId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSendId());
        }
        stmt.bindLong(11, value.getIsRead());
        if (value.getSendTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSendTime());
        }
        if (value.getLifeTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLifeTime());
        }
        if (value.getSendUserIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSendUserIcon());
        }
        if (value.getSendUserNickName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSendUserNickName());
        }
        if (value.getToUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getToUserId());
        }
        // This value feeds nullif at position 17. A bean with _msgId 0 therefore gets a fresh key.
        // A bean with, for example, 42 is stored under 42, and with OR REPLACE it displaces any
        // row that already holds 42.
        stmt.bindLong(17, value.get_msgId());
        if (value.getMsgId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMsgId());
        }
        if (value.getExt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExt());
        }
      }
    };
    this.__preparedStmtOfUpdateSystemIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id test compares against the literal '20004'. A toUserId bound as NULL matches no
        // row, because = NULL is never true, so the update then changes 0 rows.
        final String _query = "UPDATE TABLE_NOTICE SET isRead = ? WHERE toUserId = ?  AND id = '20004' ";
        return _query;
      }
    };
    this.__updateAdapterOfNoticeBean = new EntityDeletionOrUpdateAdapter<NoticeBean>(__db) {
      // With UPDATE OR REPLACE, if the new values collide with a unique column of another row,
      // that other row is deleted instead of the update failing.
      @Override
      public String createQuery() {
        // The last parameter is the WHERE key.
        return "UPDATE OR REPLACE `table_notice` SET `id` = ?,`title` = ?,`hasContent` = ?,`group` = ?,`noticeLink` = ?,`contentLink` = ?,`content` = ?,`contentType` = ?,`contentUrl` = ?,`sendId` = ?,`isRead` = ?,`sendTime` = ?,`lifeTime` = ?,`sendUserIcon` = ?,`sendUserNickName` = ?,`toUserId` = ?,`_msgId` = ?,`msgId` = ?,`ext` = ? WHERE `_msgId` = ?";
      }

      // Positions 1 to 19 bind in the same order as the insert, and position 20 binds _msgId
      // again. Example: a bean with _msgId 42 rewrites row 42 and writes 42 back into _msgId, so
      // the key does not change. A bean whose _msgId is in no row changes nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getHasContent());
        stmt.bindLong(4, value.getGroup());
        if (value.getNoticeLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNoticeLink());
        }
        if (value.getContentLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentLink());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContentType());
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentUrl());
        }
        if (value.getSendId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSendId());
        }
        stmt.bindLong(11, value.getIsRead());
        if (value.getSendTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSendTime());
        }
        if (value.getLifeTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLifeTime());
        }
        if (value.getSendUserIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSendUserIcon());
        }
        if (value.getSendUserNickName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSendUserNickName());
        }
        if (value.getToUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getToUserId());
        }
        stmt.bindLong(17, value.get_msgId());
        if (value.getMsgId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMsgId());
        }
        if (value.getExt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExt());
        }
        stmt.bindLong(20, value.get_msgId());
      }
    };
    this.__preparedStmtOfUpdateIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `group` is quoted because GROUP is an SQL keyword. The test id != '20004' also skips
        // rows whose id is NULL, since any comparison with NULL is not true.
        final String _query = "UPDATE TABLE_NOTICE SET isRead = ? WHERE toUserId = ? AND id != '20004' AND `group` = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfNoticeBean = new EntityDeletionOrUpdateAdapter<NoticeBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_notice` WHERE `_msgId` = ?";
      }

      // Every field except _msgId is ignored. A bean with the right key but outdated content still
      // deletes its row.
      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeBean value) {
        stmt.bindLong(1, value.get_msgId());
      }
    };
  }

  /**
   * Returns the rowid of the row just written. For a bean whose _msgId was 0, that is the key
   * SQLite assigned.
   */
  @Override
  public long insertNotice(final NoticeBean noticeBean) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNoticeBean.insertAndReturnId(noticeBean);
      // setTransactionSuccessful is the last step inside try. If the insert throws, the
      // transaction is never marked successful, and endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Here isRead is bound as text, while updateIsRead binds an int. The result is the number of
   * rows changed, which is 0 when toUserId is null or the user has no '20004' row.
   */
  @Override
  public int updateSystemIsRead(final String toUserId, final String isRead) {
    // The shared statement is acquired before the transaction and released after it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSystemIsRead.acquire();
    __db.beginTransaction();
    try {
      // Binding happens inside try, so a failure while binding still reaches endTransaction and
      // release.
      int _argIndex = 1;
      if (isRead == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, isRead);
      }
      _argIndex = 2;
      if (toUserId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, toUserId);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // release runs after endTransaction in the same finally block. The shared statement is
      // therefore returned for reuse only after the transaction is closed, even when execution
      // throws.
      __preparedStmtOfUpdateSystemIsRead.release(_stmt);
    }
  }

  /**
   * All beans are updated inside one transaction, so either every change commits or, if one
   * throws, none do. The sum counts only the rows matched. For beans with _msgId 5, 6 and 99,
   * where 99 is not stored, the result is 2.
   */
  @Override
  public int updateNotices(final NoticeBean... noticeBeans) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfNoticeBean.handleMultiple(noticeBeans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The SQL lists its placeholders as isRead, toUserId, group, so the arguments are bound in that
   * order rather than in the order of the method's parameters. A null toUserId or group matches no
   * row and returns 0.
   */
  @Override
  public int updateIsRead(final String toUserId, final int isRead, final String group) {
    // The shared statement is acquired before the transaction and released after it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsRead.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, isRead);
      _argIndex = 2;
      if (toUserId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, toUserId);
      }
      _argIndex = 3;
      if (group == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, group);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsRead.release(_stmt);
    }
  }

  /**
   * Returns every notice of one user and group whose id is not '20004', newest sendTime first. The
   * list is empty, never null, when nothing matches or when either argument is null.
   */
  @Override
  public List<NoticeBean> getGroupNotices(final String toUserId, final String group) {
    // Rows with a NULL sendTime come last in this descending order, because SQLite sorts NULL
    // below every other value.
    final String _sql = "SELECT * FROM TABLE_NOTICE WHERE toUserId = ? AND id != '20004' AND `group` = ? ORDER BY sendTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (toUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toUserId);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // The whole cursor is read into beans before finally closes it, so the returned list does not
    // depend on the cursor.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up by name once, before the loop. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result has no such column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfHasContent = _cursor.getColumnIndexOrThrow("hasContent");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfNoticeLink = _cursor.getColumnIndexOrThrow("noticeLink");
      final int _cursorIndexOfContentLink = _cursor.getColumnIndexOrThrow("contentLink");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
      final int _cursorIndexOfContentUrl = _cursor.getColumnIndexOrThrow("contentUrl");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfLifeTime = _cursor.getColumnIndexOrThrow("lifeTime");
      final int _cursorIndexOfSendUserIcon = _cursor.getColumnIndexOrThrow("sendUserIcon");
      final int _cursorIndexOfSendUserNickName = _cursor.getColumnIndexOrThrow("sendUserNickName");
      final int _cursorIndexOfToUserId = _cursor.getColumnIndexOrThrow("toUserId");
      final int _cursorIndexOf_msgId = _cursor.getColumnIndexOrThrow("_msgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      // getCount only presizes the list. The cursor starts before its first row, so moveToNext
      // visits each row exactly once and then stops.
      final List<NoticeBean> _result = new ArrayList<NoticeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoticeBean _item;
        _item = new NoticeBean();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setHasContent(_cursor.getInt(_cursorIndexOfHasContent));
        _item.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        _item.setNoticeLink(_cursor.getString(_cursorIndexOfNoticeLink));
        _item.setContentLink(_cursor.getString(_cursorIndexOfContentLink));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item.setContentUrl(_cursor.getString(_cursorIndexOfContentUrl));
        _item.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
        _item.setSendTime(_cursor.getString(_cursorIndexOfSendTime));
        _item.setLifeTime(_cursor.getString(_cursorIndexOfLifeTime));
        _item.setSendUserIcon(_cursor.getString(_cursorIndexOfSendUserIcon));
        _item.setSendUserNickName(_cursor.getString(_cursorIndexOfSendUserNickName));
        _item.setToUserId(_cursor.getString(_cursorIndexOfToUserId));
        _item.set_msgId(_cursor.getInt(_cursorIndexOf_msgId));
        _item.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _item.setExt(_cursor.getString(_cursorIndexOfExt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor is closed, including when mapping a row
      // throws.
      _statement.release();
    }
  }

  @Override
  public int countUnread(final String toUserId, final int isRead, final String group) {
    // COUNT(*) always yields exactly one row, so a match of nothing gives 0. Example: three rows
    // for the user and group with the given isRead and an id other than '20004' give 3.
    final String _sql = "SELECT COUNT(*) FROM TABLE_NOTICE  WHERE toUserId = ? AND id != '20004' AND `group` = ? AND isRead= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (toUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toUserId);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 3;
    // isRead is bound last because its placeholder comes third in the WHERE clause. This is a
    // different position from updateIsRead, where it comes first.
    _statement.bindLong(_argIndex, isRead);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column, the count itself.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter and row mapping as getGroupNotices, but puts the oldest sendTime first.
   * Rows with a NULL sendTime therefore come at the start.
   */
  @Override
  public List<NoticeBean> getGroupNoticesAsc(final String toUserId, final String group) {
    final String _sql = "SELECT * FROM TABLE_NOTICE WHERE toUserId = ? AND id != '20004' AND `group` = ? ORDER BY sendTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (toUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toUserId);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfHasContent = _cursor.getColumnIndexOrThrow("hasContent");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfNoticeLink = _cursor.getColumnIndexOrThrow("noticeLink");
      final int _cursorIndexOfContentLink = _cursor.getColumnIndexOrThrow("contentLink");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
      final int _cursorIndexOfContentUrl = _cursor.getColumnIndexOrThrow("contentUrl");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfLifeTime = _cursor.getColumnIndexOrThrow("lifeTime");
      final int _cursorIndexOfSendUserIcon = _cursor.getColumnIndexOrThrow("sendUserIcon");
      final int _cursorIndexOfSendUserNickName = _cursor.getColumnIndexOrThrow("sendUserNickName");
      final int _cursorIndexOfToUserId = _cursor.getColumnIndexOrThrow("toUserId");
      final int _cursorIndexOf_msgId = _cursor.getColumnIndexOrThrow("_msgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final List<NoticeBean> _result = new ArrayList<NoticeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoticeBean _item;
        _item = new NoticeBean();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setHasContent(_cursor.getInt(_cursorIndexOfHasContent));
        _item.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        _item.setNoticeLink(_cursor.getString(_cursorIndexOfNoticeLink));
        _item.setContentLink(_cursor.getString(_cursorIndexOfContentLink));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item.setContentUrl(_cursor.getString(_cursorIndexOfContentUrl));
        _item.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
        _item.setSendTime(_cursor.getString(_cursorIndexOfSendTime));
        _item.setLifeTime(_cursor.getString(_cursorIndexOfLifeTime));
        _item.setSendUserIcon(_cursor.getString(_cursorIndexOfSendUserIcon));
        _item.setSendUserNickName(_cursor.getString(_cursorIndexOfSendUserNickName));
        _item.setToUserId(_cursor.getString(_cursorIndexOfToUserId));
        _item.set_msgId(_cursor.getInt(_cursorIndexOf_msgId));
        _item.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _item.setExt(_cursor.getString(_cursorIndexOfExt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null, not an empty bean, when no row matches. That includes the case where either
   * argument is null.
   */
  @Override
  public NoticeBean getSystemNotice(final String toUserId, final String sendId) {
    // The query has no ORDER BY. When several '20004' rows share toUserId and sendId, which one
    // comes first, and so is returned, is not fixed.
    final String _sql = "SELECT * FROM TABLE_NOTICE WHERE toUserId = ? AND sendId = ? AND id = '20004'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (toUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toUserId);
    }
    _argIndex = 2;
    if (sendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sendId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfHasContent = _cursor.getColumnIndexOrThrow("hasContent");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfNoticeLink = _cursor.getColumnIndexOrThrow("noticeLink");
      final int _cursorIndexOfContentLink = _cursor.getColumnIndexOrThrow("contentLink");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
      final int _cursorIndexOfContentUrl = _cursor.getColumnIndexOrThrow("contentUrl");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfLifeTime = _cursor.getColumnIndexOrThrow("lifeTime");
      final int _cursorIndexOfSendUserIcon = _cursor.getColumnIndexOrThrow("sendUserIcon");
      final int _cursorIndexOfSendUserNickName = _cursor.getColumnIndexOrThrow("sendUserNickName");
      final int _cursorIndexOfToUserId = _cursor.getColumnIndexOrThrow("toUserId");
      final int _cursorIndexOf_msgId = _cursor.getColumnIndexOrThrow("_msgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final NoticeBean _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new NoticeBean();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setHasContent(_cursor.getInt(_cursorIndexOfHasContent));
        _result.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        _result.setNoticeLink(_cursor.getString(_cursorIndexOfNoticeLink));
        _result.setContentLink(_cursor.getString(_cursorIndexOfContentLink));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _result.setContentUrl(_cursor.getString(_cursorIndexOfContentUrl));
        _result.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _result.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
        _result.setSendTime(_cursor.getString(_cursorIndexOfSendTime));
        _result.setLifeTime(_cursor.getString(_cursorIndexOfLifeTime));
        _result.setSendUserIcon(_cursor.getString(_cursorIndexOfSendUserIcon));
        _result.setSendUserNickName(_cursor.getString(_cursorIndexOfSendUserNickName));
        _result.setToUserId(_cursor.getString(_cursorIndexOfToUserId));
        _result.set_msgId(_cursor.getInt(_cursorIndexOf_msgId));
        _result.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the '20004' rows of one user that have the given isRead. isRead is bound as text, as in
   * updateSystemIsRead. A null argument matches nothing and gives 0.
   */
  @Override
  public int countUnreadSystem(final String toUserId, final String isRead) {
    final String _sql = "SELECT COUNT(*) FROM TABLE_NOTICE  WHERE toUserId = ? AND id = '20004' AND isRead= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (toUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toUserId);
    }
    _argIndex = 2;
    if (isRead == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isRead);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches the msgId string column, not the _msgId key that the update and delete adapters match
   * on. A null msgId matches nothing and returns null.
   */
  @Override
  public NoticeBean getNoticeByMsgId(final String msgId) {
    // Nothing in this query limits the match to one row. If msgId appears more than once, the row
    // returned is whichever one SQLite reads first.
    final String _sql = "SELECT * FROM TABLE_NOTICE WHERE msgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfHasContent = _cursor.getColumnIndexOrThrow("hasContent");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfNoticeLink = _cursor.getColumnIndexOrThrow("noticeLink");
      final int _cursorIndexOfContentLink = _cursor.getColumnIndexOrThrow("contentLink");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
      final int _cursorIndexOfContentUrl = _cursor.getColumnIndexOrThrow("contentUrl");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfLifeTime = _cursor.getColumnIndexOrThrow("lifeTime");
      final int _cursorIndexOfSendUserIcon = _cursor.getColumnIndexOrThrow("sendUserIcon");
      final int _cursorIndexOfSendUserNickName = _cursor.getColumnIndexOrThrow("sendUserNickName");
      final int _cursorIndexOfToUserId = _cursor.getColumnIndexOrThrow("toUserId");
      final int _cursorIndexOf_msgId = _cursor.getColumnIndexOrThrow("_msgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final NoticeBean _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new NoticeBean();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setHasContent(_cursor.getInt(_cursorIndexOfHasContent));
        _result.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        _result.setNoticeLink(_cursor.getString(_cursorIndexOfNoticeLink));
        _result.setContentLink(_cursor.getString(_cursorIndexOfContentLink));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _result.setContentUrl(_cursor.getString(_cursorIndexOfContentUrl));
        _result.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _result.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
        _result.setSendTime(_cursor.getString(_cursorIndexOfSendTime));
        _result.setLifeTime(_cursor.getString(_cursorIndexOfLifeTime));
        _result.setSendUserIcon(_cursor.getString(_cursorIndexOfSendUserIcon));
        _result.setSendUserNickName(_cursor.getString(_cursorIndexOfSendUserNickName));
        _result.setToUserId(_cursor.getString(_cursorIndexOfToUserId));
        _result.set_msgId(_cursor.getInt(_cursorIndexOf_msgId));
        _result.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the delete adapter in a transaction and returns nothing. A bean whose _msgId is in no row
   * deletes nothing and raises no error.
   */
  @Override
  public void deleteNotice(final NoticeBean noticeBean) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNoticeBean.handle(noticeBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
