/*
 * Persists MessageBean rows in table_message and reads them back. The constructor builds five
 * reusable statements: an insert-or-replace adapter, update and delete adapters matched on
 * clientMsgId, and two shared UPDATE statements that select the messages between two users. Write
 * methods bind values into those statements and return row counts or ids. Read methods take a
 * pooled RoomSQLiteQuery, bind arguments by position, and copy each cursor row, column by column,
 * into a new MessageBean. Most calls bind the two user ids twice in swapped order, so messages
 * sent in either direction match.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.yy.leopard.entities.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for table_message, in the form Room 1.1.1 generates from MessageBeanDao. Every write
 * runs in its own transaction, and each statement or cursor acquired here is released in a finally
 * block.
 */
public class MessageBeanDao_Impl implements MessageBeanDao {
  /**
   * Every adapter and shared statement below is created against this database. Its
   * beginTransaction, setTransactionSuccessful and endTransaction calls bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used only by insertMessages. Its bind writes 33 columns in the order listed in
   * its INSERT.
   */
  private final EntityInsertionAdapter<MessageBean> __insertionAdapterOfMessageBean;
  /**
   * Update adapter used by updateMessage. It rewrites every column of the row that matches the
   * bean's clientMsgId.
   */
  private final EntityDeletionOrUpdateAdapter<MessageBean> __updateAdapterOfMessageBean;
  /**
   * One compiled UPDATE reused across calls. updateIsShow acquires it, binds five values and
   * releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsShow;
  /**
   * Delete adapter used by deleteMessage. It binds only the bean's clientMsgId.
   */
  private final EntityDeletionOrUpdateAdapter<MessageBean> __deletionAdapterOfMessageBean;
  /**
   * One compiled UPDATE of avatar and nickName. updateAvatarAndName acquires it, binds six values
   * and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatarAndName;

  /**
   * Each statement is an anonymous subclass that pairs its SQL in createQuery with a bind that
   * fills the placeholders by 1-based index.
   */
  public MessageBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder n in the INSERT must be filled by bind index n: 1 is boxText, 6 is clientMsgId,
    // 24 is from and 33 is receiveGift. Adding a column means changing the column list, the
    // placeholders and the bind calls together.
    this.__insertionAdapterOfMessageBean = new EntityInsertionAdapter<MessageBean>(__db) {
      // `from` is quoted with backticks because FROM is an SQL keyword. With OR REPLACE, if the
      // bean's clientMsgId already exists, SQLite deletes the old row and inserts this one instead
      // of failing.
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL so SQLite assigns the next one.
        return "INSERT OR REPLACE INTO `table_message`(`boxText`,`photoUrl`,`answerType`,`answerTypeStr`,`mediaId`,`clientMsgId`,`msgId`,`sendId`,`receiveId`,`nickName`,`avatar`,`content`,`sendTime`,`typeId`,`msgStatus`,`sendState`,`sex`,`pic`,`ext`,`isCreateByMyself`,`isShow`,`sourceTypeId`,`sourceMsgid`,`from`,`bigAdventureId`,`otherReadState`,`truthAnswerId`,`truthQuestionMsgId`,`truthQuestionSendId`,`bigAdventureAnswerId`,`isNeedSendDiamond`,`isShowPinkDiamonndNotify`,`receiveGift`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // A String getter that returns null is bound as SQL NULL. Int, long and boolean values are
      // bound directly, so those columns never receive NULL from this method.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        if (value.getBoxText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBoxText());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoUrl());
        }
        stmt.bindLong(3, value.getAnswerType());
        if (value.getAnswerTypeStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswerTypeStr());
        }
        // mediaId is read as a public field, not through a getter.
        if (value.mediaId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mediaId);
        }
        // The key SQLite picks is not written back into the bean here. Callers learn it from the
        // array that insertMessages returns.
        stmt.bindLong(6, value.getClientMsgId());
        if (value.getMsgId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsgId());
        }
        if (value.getSendId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSendId());
        }
        if (value.getReceiveId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiveId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNickName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvatar());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        stmt.bindLong(13, value.getSendTime());
        if (value.getTypeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTypeId());
        }
        stmt.bindLong(15, value.getMsgStatus());
        stmt.bindLong(16, value.getSendState());
        stmt.bindLong(17, value.getSex());
        if (value.getPic() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPic());
        }
        if (value.getExt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExt());
        }
        final int _tmpIsCreateByMyself;
        // Booleans are stored as 1 or 0, and the readers below turn any nonzero value back into
        // true.
        _tmpIsCreateByMyself = value.isCreateByMyself() ? 1 : 0;
        stmt.bindLong(20, _tmpIsCreateByMyself);
        // isShow is stored as given. The readers filter on it being exactly 1 or exactly 0.
        stmt.bindLong(21, value.getIsShow());
        if (value.getSourceTypeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSourceTypeId());
        }
        if (value.getSourceMsgid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSourceMsgid());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFrom());
        }
        if (value.getBigAdventureId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBigAdventureId());
        }
        stmt.bindLong(26, value.getOtherReadState());
        stmt.bindLong(27, value.getTruthAnswerId());
        if (value.getTruthQuestionMsgId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTruthQuestionMsgId());
        }
        stmt.bindLong(29, value.getTruthQuestionSendId());
        stmt.bindLong(30, value.getBigAdventureAnswerId());
        stmt.bindLong(31, value.getIsNeedSendDiamond());
        stmt.bindLong(32, value.getIsShowPinkDiamonndNotify());
        // Last of the 33 values; the INSERT has exactly 33 placeholders.
        stmt.bindLong(33, value.getReceiveGift());
      }
    };
    // Same 33 bindings as the insert, in the same order, followed by the key for the WHERE clause
    // at index 34.
    this.__updateAdapterOfMessageBean = new EntityDeletionOrUpdateAdapter<MessageBean>(__db) {
      // With UPDATE OR REPLACE, a new value that breaks a uniqueness constraint makes SQLite
      // delete the conflicting rows instead of aborting the update.
      @Override
      public String createQuery() {
        // The last parameter is the WHERE key.
        return "UPDATE OR REPLACE `table_message` SET `boxText` = ?,`photoUrl` = ?,`answerType` = ?,`answerTypeStr` = ?,`mediaId` = ?,`clientMsgId` = ?,`msgId` = ?,`sendId` = ?,`receiveId` = ?,`nickName` = ?,`avatar` = ?,`content` = ?,`sendTime` = ?,`typeId` = ?,`msgStatus` = ?,`sendState` = ?,`sex` = ?,`pic` = ?,`ext` = ?,`isCreateByMyself` = ?,`isShow` = ?,`sourceTypeId` = ?,`sourceMsgid` = ?,`from` = ?,`bigAdventureId` = ?,`otherReadState` = ?,`truthAnswerId` = ?,`truthQuestionMsgId` = ?,`truthQuestionSendId` = ?,`bigAdventureAnswerId` = ?,`isNeedSendDiamond` = ?,`isShowPinkDiamonndNotify` = ?,`receiveGift` = ? WHERE `clientMsgId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        if (value.getBoxText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBoxText());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoUrl());
        }
        stmt.bindLong(3, value.getAnswerType());
        if (value.getAnswerTypeStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswerTypeStr());
        }
        if (value.mediaId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mediaId);
        }
        // The key is written with the same value that index 34 matches on, so this update never
        // changes a row's clientMsgId.
        stmt.bindLong(6, value.getClientMsgId());
        if (value.getMsgId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsgId());
        }
        if (value.getSendId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSendId());
        }
        if (value.getReceiveId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiveId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNickName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvatar());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        stmt.bindLong(13, value.getSendTime());
        if (value.getTypeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTypeId());
        }
        stmt.bindLong(15, value.getMsgStatus());
        stmt.bindLong(16, value.getSendState());
        stmt.bindLong(17, value.getSex());
        if (value.getPic() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPic());
        }
        if (value.getExt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExt());
        }
        final int _tmpIsCreateByMyself;
        _tmpIsCreateByMyself = value.isCreateByMyself() ? 1 : 0;
        stmt.bindLong(20, _tmpIsCreateByMyself);
        stmt.bindLong(21, value.getIsShow());
        if (value.getSourceTypeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSourceTypeId());
        }
        if (value.getSourceMsgid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSourceMsgid());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFrom());
        }
        if (value.getBigAdventureId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBigAdventureId());
        }
        stmt.bindLong(26, value.getOtherReadState());
        stmt.bindLong(27, value.getTruthAnswerId());
        if (value.getTruthQuestionMsgId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTruthQuestionMsgId());
        }
        stmt.bindLong(29, value.getTruthQuestionSendId());
        stmt.bindLong(30, value.getBigAdventureAnswerId());
        stmt.bindLong(31, value.getIsNeedSendDiamond());
        stmt.bindLong(32, value.getIsShowPinkDiamonndNotify());
        stmt.bindLong(33, value.getReceiveGift());
        // If no row has this clientMsgId, the UPDATE changes nothing and handle reports 0.
        stmt.bindLong(34, value.getClientMsgId());
      }
    };
    // Placeholder 1 is the new isShow. Placeholders 2 to 5 hold the two user ids, which
    // updateIsShow binds in swapped order so that both directions match.
    this.__preparedStmtOfUpdateIsShow = new SharedSQLiteStatement(__db) {
      // The two sendId/receiveId pairs are grouped inside one set of parentheses, so the OR cannot
      // leak out of the WHERE clause.
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_MESSAGE SET isShow = ? WHERE ((sendId = ? AND receiveId = ?) OR (sendId = ? AND receiveId = ?))";
        return _query;
      }
    };
    // Matches on clientMsgId alone, so every other field of the bean passed in is ignored.
    this.__deletionAdapterOfMessageBean = new EntityDeletionOrUpdateAdapter<MessageBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_message` WHERE `clientMsgId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        stmt.bindLong(1, value.getClientMsgId());
      }
    };
    // Placeholders 1 and 2 set avatar and nickName. Placeholders 3 to 6 select the messages
    // between the two users in both directions.
    this.__preparedStmtOfUpdateAvatarAndName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_MESSAGE SET avatar =?,nickName =? WHERE ((sendId = ? AND receiveId = ?)OR(sendId = ? AND receiveId = ?))";
        return _query;
      }
    };
  }

  /**
   * Inserts all beans in one transaction and returns one row id per bean, in argument order. If
   * any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole
   * batch, so no partial set of rows remains. An empty argument inserts nothing and returns an
   * empty array.
   */
  @Override
  public long[] insertMessages(final MessageBean... messageBeans) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMessageBean.insertAndReturnIdsArray(messageBeans);
      // Marks the batch for commit; endTransaction in the finally block then commits it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose clientMsgId equals the bean's and returns the number of rows changed.
   * Because the WHERE is on the key, that is 1 when the key exists and 0 when it does not.
   */
  @Override
  public int updateMessage(final MessageBean messageBean) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the bean, runs the UPDATE and returns its row count, which is added to the
      // running total.
      _total +=__updateAdapterOfMessageBean.handle(messageBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets isShow on every message between the two ids and returns how many rows changed. Example:
   * sendId "a" and receiveId "b" bind a, b, b, a at indexes 2 to 5, so rows sent from a to b and
   * from b to a both change. A null id binds NULL, and sendId = NULL is never true in SQL, so the
   * pair matches nothing and 0 is returned.
   */
  @Override
  public int updateIsShow(final String sendId, final String receiveId, final int isShow) {
    // The shared statement is acquired before the transaction and released after it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsShow.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // isShow is bound first because its placeholder sits in the SET clause, ahead of the WHERE.
      _stmt.bindLong(_argIndex, isShow);
      _argIndex = 2;
      if (sendId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sendId);
      }
      _argIndex = 3;
      if (receiveId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, receiveId);
      }
      // Index 4 takes receiveId and index 5 takes sendId, the reverse of indexes 2 and 3, so the
      // other direction matches.
      _argIndex = 4;
      if (receiveId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, receiveId);
      }
      _argIndex = 5;
      if (sendId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sendId);
      }
      // Runs the UPDATE and gets the changed-row count. If it throws, the transaction rolls back
      // and the finally block still releases the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsShow.release(_stmt);
    }
  }

  /**
   * Returns every message with isShow = 1 between mUid and otherId, in either direction, oldest
   * sendTime first. The list is empty when nothing matches or when either id is null.
   */
  @Override
  public List<MessageBean> getConversation(final String mUid, final String otherId) {
    // The whole pair condition is in parentheses so that AND isShow = 1 applies to both
    // directions. Without them, AND would bind tighter than OR and only the second direction would
    // be filtered.
    final String _sql = "SELECT * FROM TABLE_MESSAGE WHERE (((sendId = ? AND receiveId = ?)OR(sendId = ? AND receiveId = ?)) AND isShow = 1)ORDER BY sendTime ASC";
    // Pooled query object sized for four arguments. It is returned to the pool in the finally
    // block, only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Indexes 1 and 2 take mUid then otherId, and indexes 3 and 4 take them in reverse, so rows
    // sent each way match.
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    _argIndex = 2;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 3;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 4;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    // The read runs without a transaction. The try that follows makes sure the cursor is closed
    // even if mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name once, before the loop. A name missing from the
      // result makes getColumnIndexOrThrow throw IllegalArgumentException, so renaming a column in
      // the entity must be matched here.
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      // Sized to the row count so the list does not grow while rows are added.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once, in ORDER BY order.
      while(_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        _item.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _item.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        // For a NULL column, getInt and getLong return 0 and getString returns null, so a missing
        // number reads back as 0.
        _item.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _item.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _item.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _item.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _item.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _item.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _item.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _item.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setPic(_cursor.getString(_cursorIndexOfPic));
        _item.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        // Example: a stored 1 or 2 gives true. A stored 0 gives false, and so does NULL, which
        // getInt reads as 0.
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _item.setIsCreateByMyself(_tmpIsCreateByMyself);
        _item.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _item.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _item.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _item.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _item.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _item.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _item.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _item.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _item.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _item.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _item.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the pooled query is not handed out
      // again while rows are still being read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the earliest message with isShow = 1 and typeId equal to the text '10041' between the
   * two users, or null when none match. Sorting by sendTime ascending and mapping only the first
   * row yields the smallest sendTime.
   */
  @Override
  public MessageBean getTypedMessage(final String mUid, final String otherId) {
    // typeId is compared with a quoted literal rather than a bound argument, so only the four
    // user-id placeholders are bound.
    final String _sql = "SELECT * FROM TABLE_MESSAGE WHERE (((sendId = ? AND receiveId = ?)OR(sendId = ? AND receiveId = ?)) AND isShow = 1 AND typeId = '10041')ORDER BY sendTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Same swapped binding as getConversation: mUid, otherId, otherId, mUid.
    int _argIndex = 1;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    _argIndex = 2;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 3;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 4;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    // A cursor with no rows leads to the null result below rather than to an exception.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      final MessageBean _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        // Every column is copied with the same getters as in getConversation's loop, so both
        // places must change together.
        _result = new MessageBean();
        _result.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _result.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _result.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _result.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _result.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _result.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _result.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _result.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _result.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _result.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setPic(_cursor.getString(_cursorIndexOfPic));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _result.setIsCreateByMyself(_tmpIsCreateByMyself);
        _result.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _result.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _result.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _result.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _result.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _result.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _result.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _result.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _result.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _result.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _result.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
      } else {
        // No matching row, so the caller gets null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the messages with isShow = 0 between the two ids, in either direction. The ids are
   * bound as sendId, receiveId, receiveId, sendId.
   */
  @Override
  public List<MessageBean> getUnreadMessages(final String sendId, final String receiveId) {
    // Unlike getConversation, this query has no ORDER BY, so rows come in whatever order SQLite
    // scans them.
    final String _sql = "SELECT * FROM TABLE_MESSAGE WHERE (((sendId = ? AND receiveId = ?)OR(sendId = ? AND receiveId = ?)) AND isShow = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (sendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sendId);
    }
    _argIndex = 2;
    if (receiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiveId);
    }
    _argIndex = 3;
    if (receiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiveId);
    }
    _argIndex = 4;
    if (sendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sendId);
    }
    // An empty cursor yields an empty list, never null.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      // One bean per matching row, added in cursor order.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        _item.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _item.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _item.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _item.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _item.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _item.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _item.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _item.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _item.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _item.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setPic(_cursor.getString(_cursorIndexOfPic));
        _item.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _item.setIsCreateByMyself(_tmpIsCreateByMyself);
        _item.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _item.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _item.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _item.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _item.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _item.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _item.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _item.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _item.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _item.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _item.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of the table, whatever its isShow value or users, into one in-memory list,
   * with no filter and no ordering.
   */
  @Override
  public List<MessageBean> getAllMessageBean() {
    final String _sql = "SELECT * FROM TABLE_MESSAGE";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      // The list holds the whole table, so its size grows with the stored message count.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        _item.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _item.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _item.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _item.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _item.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _item.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _item.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _item.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _item.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _item.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setPic(_cursor.getString(_cursorIndexOfPic));
        _item.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _item.setIsCreateByMyself(_tmpIsCreateByMyself);
        _item.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _item.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _item.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _item.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _item.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _item.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _item.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _item.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _item.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _item.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _item.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a message by its msgId text. If several rows share that msgId, only the first row SQLite
   * returns is mapped. Null comes back when none match, including when msgId is null.
   */
  @Override
  public MessageBean getByMsgId(final String msgId) {
    // No isShow filter, so a row with any isShow value can be returned.
    final String _sql = "SELECT * FROM TABLE_MESSAGE WHERE msgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // The cursor has at most the rows sharing this msgId; only its first row is read below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      final MessageBean _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new MessageBean();
        _result.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _result.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _result.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _result.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _result.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _result.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _result.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _result.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _result.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _result.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setPic(_cursor.getString(_cursorIndexOfPic));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _result.setIsCreateByMyself(_tmpIsCreateByMyself);
        _result.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _result.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _result.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _result.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _result.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _result.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _result.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _result.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _result.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _result.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _result.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
      } else {
        // Null means no row has this msgId.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the row whose clientMsgId equals the argument. The argument arrives as a String and is
   * bound as text. Returns null when no row matches or when the argument is null.
   */
  @Override
  public MessageBean getByClientMsgId(final String clientMsgId) {
    // Like getByMsgId, this returns rows with any isShow value.
    final String _sql = "SELECT * FROM TABLE_MESSAGE WHERE clientMsgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientMsgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientMsgId);
    }
    // The cursor holds the matched row, if any, and is closed in the finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      final MessageBean _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new MessageBean();
        _result.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _result.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _result.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _result.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _result.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _result.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _result.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _result.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _result.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _result.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setPic(_cursor.getString(_cursorIndexOfPic));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _result.setIsCreateByMyself(_tmpIsCreateByMyself);
        _result.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _result.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _result.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _result.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _result.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _result.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _result.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _result.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _result.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _result.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _result.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
      } else {
        // Null means no row carries this clientMsgId.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the row with the bean's clientMsgId inside a transaction. The deleted-row count from
   * handle is dropped, and a key that matches nothing is not an error.
   */
  @Override
  public void deleteMessage(final MessageBean messageBean) {
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      __deletionAdapterOfMessageBean.handle(messageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes icon into avatar and name into nickName on every message between mUid and otherId, in
   * either direction, and returns how many rows changed. Example: icon "x", name "y", mUid "a" and
   * otherId "b" bind x, y, a, b, b, a. A null icon or name writes NULL into that column, and a
   * null user id matches nothing, so 0 is returned.
   */
  @Override
  public int updateAvatarAndName(final String icon, final String name, final String mUid, final String otherId) {
    // The shared statement is acquired before the transaction and released after it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatarAndName.acquire();
    __db.beginTransaction();
    try {
      // Indexes 1 and 2 belong to the SET clause, so the new values are bound before the user ids.
      int _argIndex = 1;
      if (icon == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, icon);
      }
      _argIndex = 2;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 3;
      if (mUid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUid);
      }
      _argIndex = 4;
      if (otherId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, otherId);
      }
      _argIndex = 5;
      if (otherId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, otherId);
      }
      _argIndex = 6;
      if (mUid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUid);
      }
      // If this throws, endTransaction rolls back and the finally block still returns the
      // statement for reuse.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAvatarAndName.release(_stmt);
    }
  }

  /**
   * Counts messages with isShow = 1 between the two users whose ext contains both matchGoGameId
   * and answerExtKey as substrings, in any position and order. Example: a matchGoGameId of "5"
   * also matches an ext holding "15".
   */
  @Override
  public Integer countMatchGoGameMessages(final String mUid, final String otherId, final String matchGoGameId, final String answerExtKey) {
    // '%' || ? || '%' wraps each argument in wildcards. A % or _ inside the argument still acts as
    // a wildcard, and by default LIKE ignores case for ASCII letters. A null argument makes the
    // LIKE NULL, so no row matches.
    final String _sql = "SELECT count(*) FROM TABLE_MESSAGE WHERE (((sendId = ? AND receiveId = ?)OR(sendId = ? AND receiveId = ?)) AND isShow = 1 AND ext LIKE '%' || ? || '%' AND ext LIKE '%' || ? || '%')";
    // Six placeholders: four for the user pair, then matchGoGameId at index 5 and answerExtKey at
    // index 6.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    _argIndex = 2;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 3;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 4;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    // The two substring arguments follow the user pair, in the order their LIKE clauses appear.
    _argIndex = 5;
    if (matchGoGameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchGoGameId);
    }
    _argIndex = 6;
    if (answerExtKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, answerExtKey);
    }
    // The count sits in column 0 of the single result row, so no column lookups by name are
    // needed.
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // count(*) with no GROUP BY yields exactly one row, and its value is 0 when nothing matches.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
   * Returns one message that meets the same filter as countMatchGoGameMessages, or null. The query
   * has no ORDER BY, so when several rows match, which one is mapped depends on SQLite's scan
   * order.
   */
  @Override
  public MessageBean getMatchGoGameMessage(final String mUid, final String otherId, final String matchGoGameId, final String answerExtKey) {
    // Same WHERE as the count query, selecting full rows instead of counting them.
    final String _sql = "SELECT * FROM TABLE_MESSAGE WHERE (((sendId = ? AND receiveId = ?)OR(sendId = ? AND receiveId = ?)) AND isShow = 1 AND ext LIKE '%' || ? || '%' AND ext LIKE '%' || ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    _argIndex = 2;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 3;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 4;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    _argIndex = 5;
    if (matchGoGameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchGoGameId);
    }
    _argIndex = 6;
    if (answerExtKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, answerExtKey);
    }
    // Column lookups and first-row mapping work as in getTypedMessage.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      final MessageBean _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new MessageBean();
        _result.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _result.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _result.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _result.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _result.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _result.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _result.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _result.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _result.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _result.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setPic(_cursor.getString(_cursorIndexOfPic));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _result.setIsCreateByMyself(_tmpIsCreateByMyself);
        _result.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _result.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _result.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _result.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _result.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _result.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _result.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _result.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _result.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _result.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _result.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
      } else {
        // Null when no message contains both substrings, or when either substring argument is
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one message with isShow = 1 between the two users whose ext contains giftPackageId as
   * a substring, or null. Example: a giftPackageId of "7" also matches an ext holding "17" or
   * "70". With no ORDER BY, the row picked among several matches depends on SQLite's scan order.
   */
  @Override
  public MessageBean getGiftPackageMessage(final String mUid, final String otherId, final String giftPackageId) {
    // A single LIKE on ext, so five placeholders in all.
    final String _sql = "SELECT * FROM TABLE_MESSAGE WHERE (((sendId = ? AND receiveId = ?)OR(sendId = ? AND receiveId = ?)) AND isShow = 1 AND ext LIKE '%' || ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    _argIndex = 2;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 3;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 4;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    // Index 5 is the only substring argument. A null here makes the LIKE NULL and the result null.
    _argIndex = 5;
    if (giftPackageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, giftPackageId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      final MessageBean _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new MessageBean();
        _result.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _result.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _result.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _result.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _result.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _result.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _result.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _result.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _result.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _result.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setPic(_cursor.getString(_cursorIndexOfPic));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _result.setIsCreateByMyself(_tmpIsCreateByMyself);
        _result.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _result.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _result.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _result.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _result.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _result.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _result.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _result.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _result.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _result.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _result.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
      } else {
        // Null when no row's ext contains the id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the earliest message with isShow = 1 between the two users whose typeId is the text
   * '10041' or '10049', or null. Only the first row of the sendTime-ascending result is mapped, so
   * an older '10049' row wins over a newer '10041' one.
   */
  @Override
  public MessageBean getSpecialMessage(final String mUid, final String otherId) {
    // The OR on typeId is in its own parentheses so that it does not loosen the user-pair and
    // isShow conditions.
    final String _sql = "SELECT * FROM TABLE_MESSAGE WHERE (((sendId = ? AND receiveId = ?)OR(sendId = ? AND receiveId = ?)) AND isShow = 1 AND (typeId = '10041' OR typeId = '10049'))ORDER BY sendTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    _argIndex = 2;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 3;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 4;
    if (mUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      final MessageBean _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new MessageBean();
        _result.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _result.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _result.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _result.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _result.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _result.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _result.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _result.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _result.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _result.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setPic(_cursor.getString(_cursorIndexOfPic));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _result.setIsCreateByMyself(_tmpIsCreateByMyself);
        _result.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _result.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _result.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _result.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _result.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _result.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _result.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _result.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _result.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _result.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _result.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
      } else {
        // Null when neither typeId appears between these users.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every message with sendTime strictly greater than time, across all users and isShow
   * values, in no set order. Example: a time of 1000 excludes a row at 1000 and includes one at
   * 1001.
   */
  @Override
  public List<MessageBean> getMessagesAfter(final long time) {
    final String _sql = "SELECT * FROM TABLE_MESSAGE WHERE sendTime >?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long, so this argument has no null case.
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBoxText = _cursor.getColumnIndexOrThrow("boxText");
      final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
      final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answerType");
      final int _cursorIndexOfAnswerTypeStr = _cursor.getColumnIndexOrThrow("answerTypeStr");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("clientMsgId");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfSendId = _cursor.getColumnIndexOrThrow("sendId");
      final int _cursorIndexOfReceiveId = _cursor.getColumnIndexOrThrow("receiveId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msgStatus");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsCreateByMyself = _cursor.getColumnIndexOrThrow("isCreateByMyself");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfSourceTypeId = _cursor.getColumnIndexOrThrow("sourceTypeId");
      final int _cursorIndexOfSourceMsgid = _cursor.getColumnIndexOrThrow("sourceMsgid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfBigAdventureId = _cursor.getColumnIndexOrThrow("bigAdventureId");
      final int _cursorIndexOfOtherReadState = _cursor.getColumnIndexOrThrow("otherReadState");
      final int _cursorIndexOfTruthAnswerId = _cursor.getColumnIndexOrThrow("truthAnswerId");
      final int _cursorIndexOfTruthQuestionMsgId = _cursor.getColumnIndexOrThrow("truthQuestionMsgId");
      final int _cursorIndexOfTruthQuestionSendId = _cursor.getColumnIndexOrThrow("truthQuestionSendId");
      final int _cursorIndexOfBigAdventureAnswerId = _cursor.getColumnIndexOrThrow("bigAdventureAnswerId");
      final int _cursorIndexOfIsNeedSendDiamond = _cursor.getColumnIndexOrThrow("isNeedSendDiamond");
      final int _cursorIndexOfIsShowPinkDiamonndNotify = _cursor.getColumnIndexOrThrow("isShowPinkDiamonndNotify");
      final int _cursorIndexOfReceiveGift = _cursor.getColumnIndexOrThrow("receiveGift");
      // An empty list comes back when no row is newer than time.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        _item.setBoxText(_cursor.getString(_cursorIndexOfBoxText));
        _item.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _item.setAnswerType(_cursor.getInt(_cursorIndexOfAnswerType));
        _item.setAnswerTypeStr(_cursor.getString(_cursorIndexOfAnswerTypeStr));
        _item.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setClientMsgId(_cursor.getInt(_cursorIndexOfClientMsgId));
        _item.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _item.setSendId(_cursor.getString(_cursorIndexOfSendId));
        _item.setReceiveId(_cursor.getString(_cursorIndexOfReceiveId));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
        _item.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _item.setSendState(_cursor.getInt(_cursorIndexOfSendState));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setPic(_cursor.getString(_cursorIndexOfPic));
        _item.setExt(_cursor.getString(_cursorIndexOfExt));
        final boolean _tmpIsCreateByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateByMyself);
        _tmpIsCreateByMyself = _tmp != 0;
        _item.setIsCreateByMyself(_tmpIsCreateByMyself);
        _item.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _item.setSourceTypeId(_cursor.getString(_cursorIndexOfSourceTypeId));
        _item.setSourceMsgid(_cursor.getString(_cursorIndexOfSourceMsgid));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setBigAdventureId(_cursor.getString(_cursorIndexOfBigAdventureId));
        _item.setOtherReadState(_cursor.getInt(_cursorIndexOfOtherReadState));
        _item.setTruthAnswerId(_cursor.getInt(_cursorIndexOfTruthAnswerId));
        _item.setTruthQuestionMsgId(_cursor.getString(_cursorIndexOfTruthQuestionMsgId));
        _item.setTruthQuestionSendId(_cursor.getLong(_cursorIndexOfTruthQuestionSendId));
        _item.setBigAdventureAnswerId(_cursor.getLong(_cursorIndexOfBigAdventureAnswerId));
        _item.setIsNeedSendDiamond(_cursor.getInt(_cursorIndexOfIsNeedSendDiamond));
        _item.setIsShowPinkDiamonndNotify(_cursor.getInt(_cursorIndexOfIsShowPinkDiamonndNotify));
        _item.setReceiveGift(_cursor.getInt(_cursorIndexOfReceiveGift));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
