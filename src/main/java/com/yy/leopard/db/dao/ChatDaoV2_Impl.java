/*
 * Carries out the ChatV2Dao operations against the table_chat_v2 table of the RoomDatabase passed
 * to the constructor. The constructor builds three statement adapters once, each pairing an SQL
 * string with a bind method that copies ChatV2 fields into numbered placeholders. The insert,
 * update and delete methods each run their adapter inside a transaction they begin and end
 * themselves. The two queries take a pooled statement, map each cursor row to a new ChatV2 by
 * looking up column indexes, and then close the cursor and release the statement.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.yy.leopard.entities.ChatV2;

import java.util.ArrayList;
import java.util.List;

public class ChatDaoV2_Impl implements ChatDaoV2 {
  /**
   * The three adapters are built once and reused for every call, so their SQL and bind order stay
   * fixed for this object's lifetime.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * This is the database every adapter and query runs against. All transactions are opened and
   * closed on it.
   */
  private final RoomDatabase database;

  public ChatDaoV2_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChatV2>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so SQLite assigns the next autoincrement id. A
        // ChatV2 with _id 0 gets a fresh id, while one with _id 5 is stored as 5. OR ROLLBACK
        // means a clash on _id or msgId rolls back the whole enclosing transaction and raises an
        // error.
        return "INSERT OR ROLLBACK INTO `table_chat_v2`(`_id`,`from`,`icon`,`nickname`,`toUser`,`type`,`targetId`,`msg`,`regTime`,`cTime`,`sex`,`msgId`,`pic`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatV2 value) {
        // Placeholders are numbered from 1 in the same order as the column list in createQuery.
        // Changing one without the other stores values in the wrong columns.
        stmt.bindLong(1, value.get_id());
        // Each text field is checked for null so that a missing value is stored as SQL NULL
        // through bindNull rather than passed to bindString.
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
        // cTime and sex are primitives, so they are always bound as numbers and never as NULL.
        stmt.bindLong(10, value.getCTime());
        stmt.bindLong(11, value.getSex());
        // msgId is declared NOT NULL in the table, so a ChatV2 with a null msgId fails the insert
        // with a constraint error.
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
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChatV2>(database) {
      @Override
      public String createQuery() {
        // Only _id identifies the row to delete. The other fields of the passed entity are
        // ignored, and an entity with no matching _id deletes nothing.
        return "DELETE FROM `table_chat_v2` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatV2 value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatV2>(database) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including _id, for the row whose _id matches. OR REPLACE
        // means that if the new msgId belongs to another row, that other row is deleted so the
        // update can go through.
        return "UPDATE OR REPLACE `table_chat_v2` SET `_id` = ?,`from` = ?,`icon` = ?,`nickname` = ?,`toUser` = ?,`type` = ?,`targetId` = ?,`msg` = ?,`regTime` = ?,`cTime` = ?,`sex` = ?,`msgId` = ?,`pic` = ?,`ext` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatV2 value) {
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
        // Placeholder 15 feeds the WHERE clause with the same _id as placeholder 1, so an update
        // never moves a row to a different key.
        stmt.bindLong(15, value.get_id());
      }
    };
  }

  @Override
  public long[] insert(ChatV2... chats) {
    // endTransaction sits in finally, so it runs on every path. setTransactionSuccessful is reached only after the adapter returns
    // without throwing.
    database.beginTransaction();
    try {
      // The returned ids follow the order of the arguments. If any row clashes, the call throws
      // before setTransactionSuccessful, and nothing from the batch is kept.
      long[] _result = insertionAdapter.insertAndReturnIdsArray(chats);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(ChatV2... chats) {
    database.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per entity and adds up the rows affected. Deleting
      // three entities, one of which has no row, returns 2.
      _total += deletionAdapter.handleMultiple(chats);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(ChatV2... chats) {
    database.beginTransaction();
    try {
      int _total = 0;
      // The total counts rows actually changed, so entities whose _id is not in the table add 0.
      _total += updateAdapter.handleMultiple(chats);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<ChatV2> getAllChat() {
    final String _sql = "SELECT * FROM TABLE_CHAT_V2";
    // The second argument is the number of placeholders, 0 here. The statement comes from a shared
    // pool and must be released when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are looked up once before the loop. If a named column is missing from the
      // result, getColumnIndexOrThrow throws.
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
      // The list is sized to the row count, and an empty table gives an empty list rather than
      // null.
      final List<ChatV2> _result = new ArrayList<ChatV2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatV2 _item;
        _item = new ChatV2();
        // _id is read with getInt, so the stored value is taken as an int here even though it was
        // written with bindLong.
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setToUser(_cursor.getString(_cursorIndexOfToUser));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setTargetId(_cursor.getString(_cursorIndexOfTargetId));
        _item.setMsg(_cursor.getString(_cursorIndexOfMsg));
        _item.setRegTime(_cursor.getString(_cursorIndexOfRegTime));
        // cTime is the one column read as a long, matching the bindLong used when writing it.
        _item.setCTime(_cursor.getLong(_cursorIndexOfCTime));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _item.setPic(_cursor.getString(_cursorIndexOfPic));
        _item.setExt(_cursor.getString(_cursorIndexOfExt));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and release() runs even when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatV2 findByMsgId(String msgId) {
    final String _sql = "SELECT * FROM TABLE_CHAT_V2 WHERE msgId = ?";
    // Acquired with room for one argument, the msgId bound at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null msgId binds NULL, and msgId = NULL matches no row in SQL, so the method then returns
    // null.
    if (msgId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, msgId);
    }
    final Cursor _cursor = database.query(_statement);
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
      final ChatV2 _result;
      // Only the first row is read. Because msgId is unique in this table, there is at most one
      // match anyway.
      if(_cursor.moveToFirst()) {
        _result = new ChatV2();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setToUser(_cursor.getString(_cursorIndexOfToUser));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setTargetId(_cursor.getString(_cursorIndexOfTargetId));
        _result.setMsg(_cursor.getString(_cursorIndexOfMsg));
        _result.setRegTime(_cursor.getString(_cursorIndexOfRegTime));
        _result.setCTime(_cursor.getLong(_cursorIndexOfCTime));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setMsgId(_cursor.getString(_cursorIndexOfMsgId));
        _result.setPic(_cursor.getString(_cursorIndexOfPic));
        _result.setExt(_cursor.getString(_cursorIndexOfExt));
      } else {
        // No row with this msgId gives null rather than an empty ChatV2.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen in finally, so they run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
