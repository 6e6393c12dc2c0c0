/*
 * Maps Chat objects to and from table_chat through a RoomDatabase. Writes go through three
 * adapters built once in the constructor. Each adapter pairs an SQL string with a bind method that
 * copies Chat getters into numbered parameters, and insert, delete and update wrap their adapter
 * call in a transaction. The two reads run a pooled query, look up column positions by name, and
 * copy each row into a new Chat through its setters. Their finally blocks close the cursor and
 * release the query even when an exception is thrown. Parameter positions in every bind method
 * must stay aligned with the column lists in the SQL strings.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.yy.leopard.entities.Chat;

import java.util.ArrayList;
import java.util.List;

public class ChatDao_Impl implements ChatDao {
  /**
   * Every write and read in this class goes through this database, and its transaction methods
   * group each batch of writes.
   */
  private final RoomDatabase __db;

  /**
   * Binds 14 parameters, one for each column listed in its INSERT, in that order.
   */
  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  /**
   * Deletion is keyed on _id alone, so the other Chat fields play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Chat> __deletionAdapterOfChat;

  /**
   * Binds all 14 columns and then _id a second time for the WHERE clause, 15 parameters in all.
   */
  private final EntityDeletionOrUpdateAdapter<Chat> __updateAdapterOfChat;

  /**
   * Only stores the database and builds the adapters; each adapter is given the same database, so
   * writes and reads share it.
   */
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes on a unique or
        // primary key, then insert this one. nullif(?, 0) turns a bound _id of 0 into NULL, so _id
        // 0 is written as NULL while _id 7 is written as 7.
        return "INSERT OR REPLACE INTO `table_chat`(`_id`,`from`,`icon`,`nickname`,`toUser`,`type`,`targetId`,`msg`,`regTime`,`cTime`,`sex`,`msgId`,`pic`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        // This position feeds the nullif above, so a Chat whose _id is 0 carries no key value of
        // its own.
        stmt.bindLong(1, value.get_id());
        // Each String column takes bindNull when the getter returns null, because a null cannot be
        // bound as text; the same pattern repeats for positions 2 to 9 and 12 to 14.
        if (value.getFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFrom());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getToUser() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToUser());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTargetId());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsg());
        }
        if (value.getRegTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegTime());
        }
        // cTime and sex go straight to bindLong with no null branch, unlike the String columns;
        // positions 10 and 11 match them in the column list.
        stmt.bindLong(10, value.getCTime());
        stmt.bindLong(11, value.getSex());
        if (value.getMsgId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMsgId());
        }
        if (value.getPic() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPic());
        }
        if (value.getExt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExt());
        }
      }
    };
    this.__deletionAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // A Chat whose _id matches no row deletes nothing, and one whose other fields differ from
        // the stored row still deletes it.
        return "DELETE FROM `table_chat` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, _id included, on the row whose _id equals the last parameter. If a
        // new value clashes with a unique constraint on another row, OR REPLACE makes SQLite
        // delete that other row instead of failing.
        return "UPDATE OR REPLACE `table_chat` SET `_id` = ?,`from` = ?,`icon` = ?,`nickname` = ?,`toUser` = ?,`type` = ?,`targetId` = ?,`msg` = ?,`regTime` = ?,`cTime` = ?,`sex` = ?,`msgId` = ?,`pic` = ?,`ext` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        stmt.bindLong(1, value.get_id());
        if (value.getFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFrom());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getToUser() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToUser());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTargetId());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsg());
        }
        if (value.getRegTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegTime());
        }
        stmt.bindLong(10, value.getCTime());
        stmt.bindLong(11, value.getSex());
        if (value.getMsgId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMsgId());
        }
        if (value.getPic() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPic());
        }
        if (value.getExt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExt());
        }
        // The WHERE parameter uses the same get_id as position 1, so the key is rewritten to
        // itself and only the row with that _id changes.
        stmt.bindLong(15, value.get_id());
      }
    };
  }

  @Override
  public long[] insert(Chat... chats) {
    // The whole batch runs in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped, and endTransaction in the finally rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Returns one row id for each Chat, in the same order as the arguments.
      long[] _result = __insertionAdapterOfChat.insertAndReturnIdsArray(chats);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(Chat... chats) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once for each Chat and sums the rows changed;
      // three chats of which one has no stored row give 2.
      _total += __deletionAdapterOfChat.handleMultiple(chats);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(Chat... chats) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Follows the same transaction pattern as delete. The total counts only rows the UPDATE
      // matched, so a Chat with an unstored _id adds 0.
      _total += __updateAdapterOfChat.handleMultiple(chats);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Chat> getAllChat() {
    // SQLite table names ignore case, so TABLE_CHAT is the same table the adapters write as
    // table_chat.
    final String _sql = "SELECT * FROM TABLE_CHAT";
    // Takes a query object with zero bind arguments from Room's pool; the finally block must
    // release it once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if a
      // column is absent, so a table lacking any of these 14 columns fails here before any row is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfToUser = _cursor.getColumnIndexOrThrow("toUser");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTargetId = _cursor.getColumnIndexOrThrow("targetId");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
      final int _cursorIndexOfRegTime = _cursor.getColumnIndexOrThrow("regTime");
      final int _cursorIndexOfCTime = _cursor.getColumnIndexOrThrow("cTime");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      // Sized to the row count up front; an empty table yields an empty list, not null.
      final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chat _item;
        // A fresh Chat is built for every row, so the returned objects share no state.
        _item = new Chat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        _item.setFrom(_tmpFrom);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _item.setNickname(_tmpNickname);
        final String _tmpToUser;
        _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
        _item.setToUser(_tmpToUser);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTargetId;
        _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        _item.setTargetId(_tmpTargetId);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.setMsg(_tmpMsg);
        final String _tmpRegTime;
        _tmpRegTime = _cursor.getString(_cursorIndexOfRegTime);
        _item.setRegTime(_tmpRegTime);
        final long _tmpCTime;
        _tmpCTime = _cursor.getLong(_cursorIndexOfCTime);
        _item.setCTime(_tmpCTime);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpMsgId;
        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        _item.setMsgId(_tmpMsgId);
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        _item.setPic(_tmpPic);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _item.setExt(_tmpExt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs both on success and on exception, so the cursor is closed and the query goes back to
      // its pool either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Chat findByMsgId(String msgId) {
    final String _sql = "SELECT * FROM TABLE_CHAT WHERE msgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msgId binds SQL NULL, and msgId = NULL is never true in SQL, so a null argument
    // yields a null result.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfToUser = _cursor.getColumnIndexOrThrow("toUser");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTargetId = _cursor.getColumnIndexOrThrow("targetId");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
      final int _cursorIndexOfRegTime = _cursor.getColumnIndexOrThrow("regTime");
      final int _cursorIndexOfCTime = _cursor.getColumnIndexOrThrow("cTime");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final Chat _result;
      // Only the first row is read. If several chats share a msgId, the rest are ignored, and with
      // no ORDER BY the row that comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new Chat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmpId);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        _result.setFrom(_tmpFrom);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _result.setIcon(_tmpIcon);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpToUser;
        _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
        _result.setToUser(_tmpToUser);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTargetId;
        _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        _result.setTargetId(_tmpTargetId);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _result.setMsg(_tmpMsg);
        final String _tmpRegTime;
        _tmpRegTime = _cursor.getString(_cursorIndexOfRegTime);
        _result.setRegTime(_tmpRegTime);
        final long _tmpCTime;
        _tmpCTime = _cursor.getLong(_cursorIndexOfCTime);
        _result.setCTime(_tmpCTime);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpMsgId;
        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.setMsgId(_tmpMsgId);
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        _result.setPic(_tmpPic);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _result.setExt(_tmpExt);
      } else {
        // When no row matches, the method returns null rather than an empty Chat, so callers must
        // check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
