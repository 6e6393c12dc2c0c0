/*
 * Persists User rows in the table_user SQLite table through Room, implementing UserDao. The
 * constructor builds four statement helpers over one RoomDatabase: an insert-or-replace adapter, a
 * delete-by-_id adapter, an update-or-replace adapter and a shared delete-by-userId statement.
 * Each write method runs its helper inside a transaction that commits only when
 * setTransactionSuccessful is reached before endTransaction, so a batch is either fully applied or
 * rolled back when an exception escapes. The two read methods copy every column of each cursor row
 * onto a fresh User through its setters, then close the cursor and release the query in finally.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.yy.leopard.entities.User;

import java.util.ArrayList;
import java.util.List;

public class UserDao_Impl implements UserDao {
  /**
   * Database whose transactions and query method every DAO method uses; all statement helpers
   * below are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole User rows, replacing any existing row that collides with the new one on a unique
   * or primary key.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Deletes rows matched by _id only; every other field of the passed User is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Rewrites every column of the row whose _id matches the User's _id.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Reusable compiled statement that deletes by the userId column rather than by _id; each use
   * must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserById;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder n in the query is bound from the n-th name in its column list, so the bind order
    // below must stay aligned with that list.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a zero _id into NULL, so a User whose _id is 0 gets a key chosen by
        // SQLite when _id is an integer primary key; any other _id is written as given and REPLACE
        // overwrites the row already holding it.
        return "INSERT OR REPLACE INTO `table_user`(`_id`,`userId`,`nickName`,`sex`,`age`,`isCurrentUser`,`regTime`,`loginTime`,`password`,`token`,`userIcon`,`vipLevel`,`createTime`,`updateTime`,`fid`,`iconStatus`,`idCardStatus`,`mobileNo`,`userIdShow`,`userStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getUserId());
        // String fields need an explicit bindNull because a null cannot go through bindString;
        // primitive fields are bound as longs with no null case.
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        stmt.bindLong(4, value.getSex());
        stmt.bindLong(5, value.getAge());
        stmt.bindLong(6, value.getIsCurrentUser());
        stmt.bindLong(7, value.getRegTime());
        stmt.bindLong(8, value.getLoginTime());
        if (value.getPassword() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassword());
        }
        if (value.getToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToken());
        }
        if (value.getUserIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserIcon());
        }
        stmt.bindLong(12, value.getVipLevel());
        stmt.bindLong(13, value.getCreateTime());
        stmt.bindLong(14, value.getUpdateTime());
        stmt.bindLong(15, value.getFid());
        stmt.bindLong(16, value.getIconStatus());
        stmt.bindLong(17, value.getIdCardStatus());
        if (value.getMobileNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobileNo());
        }
        if (value.getUserIdShow() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserIdShow());
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserStatus());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_user` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Twenty SET placeholders are followed by a twenty-first for the WHERE clause; OR REPLACE
        // makes a uniqueness conflict caused by the new values delete the conflicting row instead
        // of failing the update.
        return "UPDATE OR REPLACE `table_user` SET `_id` = ?,`userId` = ?,`nickName` = ?,`sex` = ?,`age` = ?,`isCurrentUser` = ?,`regTime` = ?,`loginTime` = ?,`password` = ?,`token` = ?,`userIcon` = ?,`vipLevel` = ?,`createTime` = ?,`updateTime` = ?,`fid` = ?,`iconStatus` = ?,`idCardStatus` = ?,`mobileNo` = ?,`userIdShow` = ?,`userStatus` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getUserId());
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        stmt.bindLong(4, value.getSex());
        stmt.bindLong(5, value.getAge());
        stmt.bindLong(6, value.getIsCurrentUser());
        stmt.bindLong(7, value.getRegTime());
        stmt.bindLong(8, value.getLoginTime());
        if (value.getPassword() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassword());
        }
        if (value.getToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToken());
        }
        if (value.getUserIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserIcon());
        }
        stmt.bindLong(12, value.getVipLevel());
        stmt.bindLong(13, value.getCreateTime());
        stmt.bindLong(14, value.getUpdateTime());
        stmt.bindLong(15, value.getFid());
        stmt.bindLong(16, value.getIconStatus());
        stmt.bindLong(17, value.getIdCardStatus());
        if (value.getMobileNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobileNo());
        }
        if (value.getUserIdShow() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserIdShow());
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserStatus());
        }
        // The WHERE key comes from the same get_id as the SET value in slot 1, so an update never
        // moves a row to a different _id.
        stmt.bindLong(21, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteUserById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // TABLE_USER and table_user name the same table because SQLite compares table names
        // without regard to case.
        final String _query = "DELETE FROM TABLE_USER WHERE userId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns one rowid per user in argument order; because the batch runs in one transaction, if
   * any insert throws, none of the earlier rows from this call remain.
   */
  @Override
  public long[] insertUsers(final User... users) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfUser.insertAndReturnIdsArray(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows actually removed across all users; a User with no matching _id adds
   * zero to the total.
   */
  @Override
  public int deleteUsers(final User... users) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total rows changed; a User whose _id is absent from the table changes nothing and
   * is not inserted either.
   */
  @Override
  public int updateUsers(final User... users) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose userId equals the argument and returns how many went, which is zero
   * when none match and more than one if several rows share that userId.
   */
  @Override
  public int deleteUserById(final long userId) {
    // The statement comes from a shared holder and must be handed back in the finally block, even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserById.release(_stmt);
    }
  }

  /**
   * Returns the row flagged isCurrentUser = 1, or null if none is flagged; if several rows carry
   * the flag only the first is mapped, and the query has no ORDER BY to fix which one that is.
   */
  @Override
  public User getCurrentUser() {
    final String _sql = "SELECT * FROM TABLE_USER WHERE isCurrentUser = 1";
    // Zero bound arguments, since the query contains no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looking indices up by name keeps the mapping independent of the table's column order; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfIsCurrentUser = _cursor.getColumnIndexOrThrow("isCurrentUser");
      final int _cursorIndexOfRegTime = _cursor.getColumnIndexOrThrow("regTime");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("userIcon");
      final int _cursorIndexOfVipLevel = _cursor.getColumnIndexOrThrow("vipLevel");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfFid = _cursor.getColumnIndexOrThrow("fid");
      final int _cursorIndexOfIconStatus = _cursor.getColumnIndexOrThrow("iconStatus");
      final int _cursorIndexOfIdCardStatus = _cursor.getColumnIndexOrThrow("idCardStatus");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfUserIdShow = _cursor.getColumnIndexOrThrow("userIdShow");
      final int _cursorIndexOfUserStatus = _cursor.getColumnIndexOrThrow("userStatus");
      final User _result;
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        // getString yields null for a NULL column, so a field written through bindNull reads back
        // as null.
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setAge(_cursor.getInt(_cursorIndexOfAge));
        _result.setIsCurrentUser(_cursor.getInt(_cursorIndexOfIsCurrentUser));
        _result.setRegTime(_cursor.getLong(_cursorIndexOfRegTime));
        _result.setLoginTime(_cursor.getLong(_cursorIndexOfLoginTime));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setUserIcon(_cursor.getString(_cursorIndexOfUserIcon));
        _result.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setFid(_cursor.getInt(_cursorIndexOfFid));
        _result.setIconStatus(_cursor.getInt(_cursorIndexOfIconStatus));
        _result.setIdCardStatus(_cursor.getInt(_cursorIndexOfIdCardStatus));
        _result.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
        _result.setUserIdShow(_cursor.getString(_cursorIndexOfUserIdShow));
        _result.setUserStatus(_cursor.getString(_cursorIndexOfUserStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup steps run even when mapping throws, returning the pooled RoomSQLiteQuery so
      // later queries can reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every user, most recent loginTime first; an empty table gives an empty list, not null,
   * and rows with equal loginTime come back in no fixed order.
   */
  @Override
  public List<User> getAllUser() {
    final String _sql = "SELECT * FROM TABLE_USER ORDER BY loginTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfIsCurrentUser = _cursor.getColumnIndexOrThrow("isCurrentUser");
      final int _cursorIndexOfRegTime = _cursor.getColumnIndexOrThrow("regTime");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("userIcon");
      final int _cursorIndexOfVipLevel = _cursor.getColumnIndexOrThrow("vipLevel");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfFid = _cursor.getColumnIndexOrThrow("fid");
      final int _cursorIndexOfIconStatus = _cursor.getColumnIndexOrThrow("iconStatus");
      final int _cursorIndexOfIdCardStatus = _cursor.getColumnIndexOrThrow("idCardStatus");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfUserIdShow = _cursor.getColumnIndexOrThrow("userIdShow");
      final int _cursorIndexOfUserStatus = _cursor.getColumnIndexOrThrow("userStatus");
      // Presizing to getCount means the list never has to grow; for a 3-row result it is created
      // with room for exactly 3 users.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and the
      // loop ends once the rows run out.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        _item.setIsCurrentUser(_cursor.getInt(_cursorIndexOfIsCurrentUser));
        _item.setRegTime(_cursor.getLong(_cursorIndexOfRegTime));
        _item.setLoginTime(_cursor.getLong(_cursorIndexOfLoginTime));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setToken(_cursor.getString(_cursorIndexOfToken));
        _item.setUserIcon(_cursor.getString(_cursorIndexOfUserIcon));
        _item.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setFid(_cursor.getInt(_cursorIndexOfFid));
        _item.setIconStatus(_cursor.getInt(_cursorIndexOfIconStatus));
        _item.setIdCardStatus(_cursor.getInt(_cursorIndexOfIdCardStatus));
        _item.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
        _item.setUserIdShow(_cursor.getString(_cursorIndexOfUserIdShow));
        _item.setUserStatus(_cursor.getString(_cursorIndexOfUserStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
