/*
 * Declares Room access to TABLE_SETTING: list all settings, fetch or delete one by its string ID,
 * and batch insert or update with conflicts replaced.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.SettingBean;

import java.util.List;

@Dao
public interface SettingBeanDao {

    @Query("SELECT * FROM TABLE_SETTING")
    List<SettingBean> getAllSettingBean();

    @Query("SELECT * FROM TABLE_SETTING WHERE ID = :id")
    SettingBean getSettingById(String id);

    @Insert(onConflict = 1)
    long[] insertSettings(SettingBean... settingBeans);

    /**
     * Returns the number of rows removed, which is zero when no row has this ID.
     */
    @Query("DELETE FROM TABLE_SETTING WHERE ID = :id")
    int deleteSettingById(String id);

    @Update(onConflict = 1)
    int updateSettings(SettingBean... setting);

}
