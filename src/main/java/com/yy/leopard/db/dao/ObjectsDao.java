/*
 * Declares Room reads of table_object_bean: all rows, one row by id, or the earliest-created row
 * for an id. It also declares batch insert, delete and update for the same table.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.ObjectBean;

import java.util.List;

@Dao
public interface ObjectsDao {
    @Query("SELECT * FROM table_object_bean")
    List<ObjectBean> getAllObjects();

    @Query("SELECT * FROM table_object_bean WHERE id = :id")
    ObjectBean getObjectById(String id);

    @Query("SELECT * FROM table_object_bean WHERE id = :id ORDER BY createdAt ASC limit 0,1")
    ObjectBean getEarliestObjectById(String id);

    /**
     * onConflict 1 is Room's REPLACE strategy, so a conflicting row is replaced rather than making
     * the call fail.
     */
    @Insert(onConflict = 1)
    long[] insertObjects(ObjectBean... objectBean);

    @Delete
    int deleteObjects(ObjectBean... users);

    @Update(onConflict = 1)
    int updateObjects(ObjectBean... users);
}
