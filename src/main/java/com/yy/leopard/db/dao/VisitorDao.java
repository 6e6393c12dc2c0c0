/*
 * Declares the Room queries for table_visitor, whose rows link a visited userId to the
 * currentUserId they belong to and record an accessTime. Time-window queries compare accessTime
 * against a cutoff passed in by the caller.
 */
package com.yy.leopard.db.dao;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.Visitor;

import java.util.List;

@Dao
public interface VisitorDao {

  /**
   * Returns null when no row matches both ids; if several match, only one is returned.
   */
  @Query("SELECT * FROM table_visitor WHERE userId = :userId AND currentUserId = :currentUserId")
  Visitor findByUserAndCurrentUser(long userId, long currentUserId);

  /**
   * REPLACE removes any existing row that conflicts on a key before writing the new one.
   */
  @Insert(onConflict = REPLACE)
  long[] insert(Visitor... vistor);

  @Update(onConflict = REPLACE)
  int update(Visitor... vistor);

  /**
   * Strict < here and strict > in findAccessedAfterForUser mean a row whose accessTime equals the
   * cutoff is neither deleted nor listed; with cutoff 100, a row at 100 survives but is not
   * returned.
   */
  @Query("DELETE FROM table_visitor WHERE accessTime < :weekCycleTime")
  int deleteAccessedBefore(long weekCycleTime);

  @Query("DELETE FROM table_visitor")
  int deleteAll();

  @Delete
  int delete(Visitor... vistor);

  @Query("SELECT COUNT(*) FROM table_visitor")
  int count();

  /**
   * Unlike getRecentVisitors, this query filters by currentUserId, so only the visitors of that
   * one user are returned.
   */
  @Query("SELECT * FROM table_visitor WHERE accessTime > :weekCycleTime AND currentUserId = :currentUserId ORDER BY accessTime DESC")
  List<Visitor> findAccessedAfterForUser(long weekCycleTime, long currentUserId);

  /**
   * Returns at most count rows, most recently accessed first.
   */
  @Query("SELECT * FROM table_visitor ORDER BY accessTime DESC LIMIT :count ")
  List<Visitor> getRecentVisitors(int count);
}
