/*
 * Maps ObjectBean values to rows of table_object_bean and back, keyed by the string id column. The
 * constructor builds three reusable statement adapters: one for insert, one for delete and one for
 * update. The write methods run these adapters inside a Room transaction that commits only when
 * the adapter returns without throwing. The read methods acquire a pooled query and bind the id
 * where one is needed. They copy each cursor row into a new ObjectBean through its setters, then
 * close the cursor and release the query in a finally block.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.yy.leopard.entities.ObjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method goes through the single RoomDatabase passed to the constructor, and the adapters
 * are bound to it at construction, so an instance serves only that one database.
 */
@SuppressWarnings("unchecked")
public class ObjectBeanDao_Impl implements ObjectBeanDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ObjectBean> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ObjectBean> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<ObjectBean> updateAdapter;

  public ObjectBeanDao_Impl(RoomDatabase database) {
    this.database = database;
    // When a row with the same unique key already exists, OR REPLACE deletes that row and writes
    // the new one instead of failing, so insertObjects acts as an upsert.
    this.insertionAdapter = new EntityInsertionAdapter<ObjectBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_object_bean`(`id`,`createdAt`,`updatedAt`,`json`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectBean value) {
        // Placeholders are 1-based and follow the column order in the query: 1 is id, 2 is
        // createdAt, 3 is updatedAt and 4 is json. The two string fields are bound as SQL NULL
        // through bindNull when they are null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The timestamps go through bindLong with no null check, unlike the two string columns.
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
      }
    };
    // Deletion binds only the id, so a bean needs just its id set to remove the matching row, and
    // every other field is ignored.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ObjectBean>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_object_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectBean value) {
        // A null id is bound as NULL. Because NULL = NULL is not true in SQL, such a bean matches
        // no row and adds zero to the total.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The id fills placeholder 1 in SET and placeholder 5 in WHERE, both from the same getter, so
    // an update rewrites a row's other columns but never changes its id. OR REPLACE makes a
    // unique-constraint conflict delete the conflicting row instead of aborting.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ObjectBean>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `table_object_bean` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`json` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
        // Placeholder 5 feeds the WHERE clause. For example, a bean with id "a" produces SET
        // id='a', ... WHERE id='a'.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public long[] insertObjects(ObjectBean... objects) {
    // The whole array goes into one transaction, so the batch is all-or-nothing. If any row
    // throws, endTransaction runs without setTransactionSuccessful and every row from this call is
    // rolled back.
    database.beginTransaction();
    try {
      // The returned array holds one row id per bean, in the order the beans were passed.
      long[] _result = insertionAdapter.insertAndReturnIdsArray(objects);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteObjects(ObjectBean... objectBean) {
    int _total = 0;
    database.beginTransaction();
    try {
      // handleMultiple runs the delete once per bean and sums the affected-row counts. The result
      // is therefore lower than the argument count when some ids are absent or null, and 0 for
      // empty varargs.
      _total += deletionAdapter.handleMultiple(objectBean);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateObjects(ObjectBean... objects) {
    int _total = 0;
    database.beginTransaction();
    try {
      // Counts work as in deleteObjects: the result is the sum of rows changed per bean, with zero
      // for any bean whose id matches nothing.
      _total += updateAdapter.handleMultiple(objects);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<ObjectBean> getAllObjects() {
    final String _sql = "SELECT * FROM table_object_bean";
    // The query has no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up once before the loop. getColumnIndexOrThrow throws if any
      // of the four columns is missing, so the method fails before any bean is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      // The list is presized from the row count, and an empty table yields an empty list, never
      // null.
      final List<ObjectBean> _result = new ArrayList<ObjectBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ObjectBean _item;
        _item = new ObjectBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _item.setJson(_tmpJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here returns the query to Room's pool even
      // when reading a row throws. The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ObjectBean getById(String id) {
    final String _sql = "SELECT * FROM table_object_bean WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and because id = NULL is never true, the query finds nothing and
    // the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final ObjectBean _result;
      // Only the first row is read. If several rows share the id, the rest are ignored, and an
      // empty cursor yields null.
      if(_cursor.moveToFirst()) {
        _result = new ObjectBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _result.setJson(_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ObjectBean getFirstById(String id) {
    // LIMIT 0,1 means offset 0 and count 1, so with rows ordered by ascending createdAt the result
    // is the earliest-created row for this id. For example, with createdAt values 5 and 3, the row
    // with 3 is returned.
    final String _sql = "SELECT * FROM table_object_bean WHERE id = ? ORDER BY createdAt ASC limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final ObjectBean _result;
      // The method returns null when no row matches, which includes every call with a null id.
      if(_cursor.moveToFirst()) {
        _result = new ObjectBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _result.setJson(_tmpJson);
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
