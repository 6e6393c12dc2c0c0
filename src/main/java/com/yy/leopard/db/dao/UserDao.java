/*
 * Declares Room access to TABLE_USER: list users with the most recent loginTime first, fetch the
 * user flagged as current, insert, delete or update users, or delete one by userId.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.User;

import java.util.List;

@Dao
public interface UserDao {

    @Query("SELECT * FROM TABLE_USER ORDER BY loginTime DESC")
    List<User> getAllUser();

    /**
     * When several rows have isCurrentUser = 1, only one of them comes back, and when none do the
     * result is null.
     */
    @Query("SELECT * FROM TABLE_USER WHERE isCurrentUser = 1")
    User getCurrentUser();

    @Insert(onConflict = 1)
    long[] insertUsers(User... users);

    @Delete
    int deleteUsers(User... users);

    @Query("DELETE FROM TABLE_USER WHERE userId = :uid")
    int deleteUserById(long uid);

    @Update(onConflict = 1)
    int updateUsers(User... users);
}
