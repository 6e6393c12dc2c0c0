/*
 * Stores visitor records in the table_visitor table through Room. The update and delete statements
 * match a row on userId and currentUserId together. The constructor builds reusable statement
 * adapters bound to the given database. The five write methods each run their statement inside a
 * database transaction that commits only once setTransactionSuccessful is reached, so a statement
 * that throws leaves the table unchanged. Reads acquire a pooled RoomSQLiteQuery and copy each
 * cursor row into a new Visitor by column name. They then close the cursor and release the query
 * in finally blocks, even when mapping throws.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.yy.leopard.entities.Visitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VisitorDao against the one RoomDatabase passed to the constructor; every adapter and
 * shared statement below is created for that same database.
 */
public class VisitorDao_Impl implements VisitorDao {
    private final RoomDatabase database;

    /**
     * Writes each Visitor with INSERT OR REPLACE, so inserting a visitor that conflicts with an
     * existing row replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<Visitor> insertAdapter;

    /**
     * Rewrites all nine columns of the row matched by userId and currentUserId.
     */
    private final EntityDeletionOrUpdateAdapter<Visitor> updateAdapter;

    private final EntityDeletionOrUpdateAdapter<Visitor> deleteAdapter;

    /**
     * One compiled statement reused by every deleteAccessedBefore call; each acquire must be
     * paired with a release.
     */
    private final SharedSQLiteStatement deleteBeforeStatement;

    /**
     * Reusable statement for deleteAll, paired acquire and release as above.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public VisitorDao_Impl(RoomDatabase database) {
        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter<Visitor>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_visitor`(`userId`,`nickname`,`userIconUrl`,`sex`,`age`,`accessTime`,`currentUserId`,`signature`,`visitTimes`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Visitor value) {
                // Bind positions must follow the column list in createQuery: 1 is userId and 9 is
                // visitTimes, so adding a column means changing both together.
                stmt.bindLong(1, value.getUserId());
                // Nullable string fields are bound as SQL NULL explicitly; numeric fields are
                // bound directly with bindLong and no null check.
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }

                if (value.getUserIconUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserIconUrl());
                }

                stmt.bindLong(4, value.getSex());

                stmt.bindLong(5, value.getAge());

                stmt.bindLong(6, value.getAccessTime());

                stmt.bindLong(7, value.getCurrentUserId());

                if (value.getSignature() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSignature());
                }

                stmt.bindLong(9, value.getVisitTimes());

            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Visitor>(database) {
            @Override
            public String createQuery() {
                // With UPDATE OR REPLACE, if the new values would break a uniqueness constraint,
                // SQLite deletes the conflicting row instead of aborting the update.
                return "UPDATE OR REPLACE `table_visitor` SET `userId` = ?,`nickname` = ?,`userIconUrl` = ?,`sex` = ?,`age` = ?,`accessTime` = ?,`currentUserId` = ?,`signature` = ?,`visitTimes` = ? WHERE `userId` = ? AND `currentUserId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Visitor value) {
                stmt.bindLong(1, value.getUserId());
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }

                if (value.getUserIconUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserIconUrl());
                }

                stmt.bindLong(4, value.getSex());

                stmt.bindLong(5, value.getAge());

                stmt.bindLong(6, value.getAccessTime());

                stmt.bindLong(7, value.getCurrentUserId());

                if (value.getSignature() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSignature());
                }

                stmt.bindLong(9, value.getVisitTimes());

                // Positions 10 and 11 repeat the key for the WHERE clause. Example: a Visitor with
                // userId 5 and currentUserId 9 rewrites only the row where userId = 5 and
                // currentUserId = 9. Since SET writes those same two values back, the row keeps
                // its key.
                stmt.bindLong(10, value.getUserId());

                stmt.bindLong(11, value.getCurrentUserId());

            }
        };
        this.deleteBeforeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The comparison is strict: with time 1000, a row with accessTime 999 is deleted
                // and one with exactly 1000 is kept.
                return "DELETE FROM table_visitor WHERE accessTime < ?";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Visitor>(database) {
            @Override
            public String createQuery() {
                // Only the two key fields of the Visitor are read; its other fields do not affect
                // which row is removed.
                return "DELETE FROM `table_visitor` WHERE `userId` = ? AND `currentUserId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Visitor value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getCurrentUserId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_visitor";
            }
        };
    }

    @Override
    public long[] insert(Visitor... visitors) {
        database.beginTransaction();
        try {
            // Returns one row id per visitor, in the order the visitors were passed.
            long[] _result = insertAdapter.insertAndReturnIdsArray(visitors);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls it back, so an
            // exception on any visitor undoes the inserts of the whole batch.
            database.endTransaction();
        }
    }

    @Override
    public int update(Visitor... visitors) {
        int _total = 0;
        database.beginTransaction();
        try {
            // handleMultiple runs the statement once per visitor and adds up the affected-row
            // counts; a visitor with no matching row adds 0. Example: three visitors of which two
            // exist in the table gives 2.
            _total += updateAdapter.handleMultiple(visitors);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteAccessedBefore(long time) {
        // The shared statement is acquired before the transaction starts and released in finally
        // only after endTransaction, so it returns to the pool on failure too.
        final SupportSQLiteStatement _stmt = deleteBeforeStatement.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, time);
            // The result is the number of rows deleted, 0 when no row is older than time.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteBeforeStatement.release(_stmt);
        }
    }

    @Override
    public int delete(Visitor... visitors) {
        int _total = 0;
        database.beginTransaction();
        try {
            _total += deleteAdapter.handleMultiple(visitors);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM table_visitor";
        // The query takes no bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            // COUNT(*) yields one row; the 0 fallback covers a cursor that has no rows.
            if (_cursor.moveToFirst()) {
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

    @Override
    public int deleteAll() {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Returns how many rows were removed, 0 for an empty table.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Visitor findByUserAndCurrentUser(long userId, long currentUserId) {
        final String _sql = "SELECT * FROM table_visitor WHERE userId = ? AND currentUserId = ?";
        // RoomSQLiteQuery is pooled and sized for two arguments; bind indexes are 1-based.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, currentUserId);
        final Cursor _cursor = database.query(_statement);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter;
            // getColumnIndexOrThrow throws if a column is missing.
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
            final int _cursorIndexOfUserIconUrl = _cursor.getColumnIndexOrThrow("userIconUrl");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
            final int _cursorIndexOfAccessTime = _cursor.getColumnIndexOrThrow("accessTime");
            final int _cursorIndexOfCurrentUserId = _cursor.getColumnIndexOrThrow("currentUserId");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("signature");
            final int _cursorIndexOfVisitTimes = _cursor.getColumnIndexOrThrow("visitTimes");
            final Visitor _result;
            // Only the first row is read; when no row matches, the method returns null rather than
            // throwing.
            if(_cursor.moveToFirst()) {
                _result = new Visitor();
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpNickname;
                _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                _result.setNickname(_tmpNickname);
                final String _tmpUserIconUrl;
                _tmpUserIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
                _result.setUserIconUrl(_tmpUserIconUrl);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _result.setAge(_tmpAge);
                final long _tmpAccessTime;
                _tmpAccessTime = _cursor.getLong(_cursorIndexOfAccessTime);
                _result.setAccessTime(_tmpAccessTime);
                final long _tmpCurrentUserId;
                _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
                _result.setCurrentUserId(_tmpCurrentUserId);
                final String _tmpSignature;
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                _result.setSignature(_tmpSignature);
                final int _tmpVisitTimes;
                _tmpVisitTimes = _cursor.getInt(_cursorIndexOfVisitTimes);
                _result.setVisitTimes(_tmpVisitTimes);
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
    public List<Visitor> findAccessedAfterForUser(long time, long currentUserId) {
        // Keeps only rows strictly newer than time for one currentUserId, newest first.
        final String _sql = "SELECT * FROM table_visitor WHERE accessTime > ? AND currentUserId = ? ORDER BY accessTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        _argIndex = 2;
        _statement.bindLong(_argIndex, currentUserId);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
            final int _cursorIndexOfUserIconUrl = _cursor.getColumnIndexOrThrow("userIconUrl");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
            final int _cursorIndexOfAccessTime = _cursor.getColumnIndexOrThrow("accessTime");
            final int _cursorIndexOfCurrentUserId = _cursor.getColumnIndexOrThrow("currentUserId");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("signature");
            final int _cursorIndexOfVisitTimes = _cursor.getColumnIndexOrThrow("visitTimes");
            // The list is pre-sized to the row count and is returned empty, never null, when
            // nothing matches.
            final List<Visitor> _result = new ArrayList<Visitor>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Visitor _item;
                _item = new Visitor();
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpNickname;
                _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                _item.setNickname(_tmpNickname);
                final String _tmpUserIconUrl;
                _tmpUserIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
                _item.setUserIconUrl(_tmpUserIconUrl);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final long _tmpAccessTime;
                _tmpAccessTime = _cursor.getLong(_cursorIndexOfAccessTime);
                _item.setAccessTime(_tmpAccessTime);
                final long _tmpCurrentUserId;
                _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
                _item.setCurrentUserId(_tmpCurrentUserId);
                final String _tmpSignature;
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                _item.setSignature(_tmpSignature);
                final int _tmpVisitTimes;
                _tmpVisitTimes = _cursor.getInt(_cursorIndexOfVisitTimes);
                _item.setVisitTimes(_tmpVisitTimes);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Visitor> getRecentVisitors(int limit) {
        // Rows are ordered newest first by accessTime, so the limit keeps the most recent
        // visitors. In SQLite a limit of 0 returns no rows, and a negative limit returns all rows.
        final String _sql = "SELECT * FROM table_visitor ORDER BY accessTime DESC LIMIT ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // This query has no currentUserId condition, so rows stored for different current users
        // are mixed in the result.
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
            final int _cursorIndexOfUserIconUrl = _cursor.getColumnIndexOrThrow("userIconUrl");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
            final int _cursorIndexOfAccessTime = _cursor.getColumnIndexOrThrow("accessTime");
            final int _cursorIndexOfCurrentUserId = _cursor.getColumnIndexOrThrow("currentUserId");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("signature");
            final int _cursorIndexOfVisitTimes = _cursor.getColumnIndexOrThrow("visitTimes");
            final List<Visitor> _result = new ArrayList<Visitor>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Visitor _item;
                _item = new Visitor();
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpNickname;
                _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                _item.setNickname(_tmpNickname);
                final String _tmpUserIconUrl;
                _tmpUserIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
                _item.setUserIconUrl(_tmpUserIconUrl);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final long _tmpAccessTime;
                _tmpAccessTime = _cursor.getLong(_cursorIndexOfAccessTime);
                _item.setAccessTime(_tmpAccessTime);
                final long _tmpCurrentUserId;
                _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
                _item.setCurrentUserId(_tmpCurrentUserId);
                final String _tmpSignature;
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                _item.setSignature(_tmpSignature);
                final int _tmpVisitTimes;
                _tmpVisitTimes = _cursor.getInt(_cursorIndexOfVisitTimes);
                _item.setVisitTimes(_tmpVisitTimes);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
