/*
 * Stores SettingBean values in table_setting, whose rows hold an integer _id, a string id, a local
 * path, a url and a version. Inserts and updates go through reusable adapters and deletes go
 * through a shared statement. Each write runs in a transaction that commits only after its
 * statement completes without throwing. Updates match rows by _id, while lookups and deletes match
 * by the string ID column. SQLite treats identifiers case-insensitively, so TABLE_SETTING and ID
 * name the same table and column as table_setting and id.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.yy.leopard.entities.SettingBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SettingBeanDao_Impl implements SettingBeanDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SettingBean> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SettingBean> updateAdapter;

  /**
   * A single compiled DELETE is kept for reuse. Each acquire must be followed by a release so that
   * later calls can get it again.
   */
  private final SharedSQLiteStatement deleteStatement;

  public SettingBeanDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SettingBean>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so a bean whose _id is 0 does not insert a
        // literal 0. If _id is the table's integer primary key, SQLite then assigns the next row
        // id. Any nonzero _id is written as given.
        return "INSERT OR REPLACE INTO `table_setting`(`_id`,`id`,`localPath`,`url`,`version`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingBean value) {
        // Placeholders follow the column list: 1 is _id, 2 is id, 3 is localPath, 4 is url and 5
        // is version. The three strings are bound as NULL when null.
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getVersion());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SettingBean>(database) {
      @Override
      public String createQuery() {
        // The row is found by _id in placeholder 6, not by the string id. A bean read from the
        // table therefore updates its own row, while a bean with _id 0 matches nothing and adds 0
        // to the count.
        return "UPDATE OR REPLACE `table_setting` SET `_id` = ?,`id` = ?,`localPath` = ?,`url` = ?,`version` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getVersion());
        // This binds the same _id as placeholder 1, so the update rewrites the other columns but
        // leaves _id unchanged.
        stmt.bindLong(6, value.get_id());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TABLE_SETTING WHERE ID = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertSettings(SettingBean... settingBeans) {
    database.beginTransaction();
    try {
      // All beans are inserted in one transaction, and if any of them fails the whole batch rolls
      // back. The result holds one row id per bean, in argument order.
      long[] _result = insertionAdapter.insertAndReturnIdsArray(settingBeans);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateSettings(SettingBean... setting) {
    int _total = 0;
    database.beginTransaction();
    try {
      // The result is the sum of rows changed across all beans.
      _total += updateAdapter.handleMultiple(setting);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteSettingById(String id) {
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it goes back for reuse whether or not the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id is bound as NULL. Since ID = NULL is never true, the call deletes nothing and
      // returns 0.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // executeUpdateDelete returns the number of rows removed, and every row sharing this ID is
      // deleted.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<SettingBean> getAllSettingBean() {
    final String _sql = "SELECT * FROM TABLE_SETTING";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // _id and version are read with getInt, matching the int setters. The lookups throw if any
      // of the five columns is missing.
      final int _cursorIndexOf_id = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      // An empty table yields an empty list rather than null.
      final List<SettingBean> _result = new ArrayList<SettingBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettingBean _item;
        _item = new SettingBean();
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOf_id);
        _item.set_id(_tmp_id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SettingBean getSettingById(String id) {
    final String _sql = "SELECT * FROM TABLE_SETTING WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOf_id = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final SettingBean _result;
      // Only the first matching row is mapped, and the result is null when none match.
      if(_cursor.moveToFirst()) {
        _result = new SettingBean();
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOf_id);
        _result.set_id(_tmp_id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
