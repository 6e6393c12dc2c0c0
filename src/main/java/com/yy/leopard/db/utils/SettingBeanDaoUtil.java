/*
 * Wraps the SettingBean DAO, with every public method synchronized on the class. replaceSetting
 * replaces by id: it deletes any row with that id and then inserts the new one. getSettingByKey
 * and deleteSettingById run on the caller's thread, and the other methods schedule their DAO call
 * through ThreadsUtil.execute and pass the result to back. On the scheduled methods the lock
 * covers only the scheduling, not the DAO work.
 */
package com.yy.leopard.db.utils;

import android.arch.persistence.room.Delete;
import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.SettingBean;

import java.util.List;

public class SettingBeanDaoUtil {
    /**
     * The delete and the insert run under one hold of the class lock, so no other synchronized
     * method of this class runs between them. Returns the ids from insertSettings.
     */
    public static synchronized long[] replaceSetting(SettingBean settingEntity) {
        deleteSettingById(settingEntity.getId());
        return AppDatabase.getmInstance().settingBeanDao().insertSettings(settingEntity);
    }

    public static synchronized void getAllSettings(@Nullable ResultCallBack<List<SettingBean>> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return getAll();
            }

            public List<SettingBean> getAll() {
                return AppDatabase.getmInstance().settingBeanDao().getAllSettingBean();
            }
        }, back);
    }

    public static synchronized SettingBean getSettingByKey(String mKey) {
        // Logs the current thread before the read, which runs on that thread.
        LogUtil.e("SettingBeanDaoUtils", "当前线程：" + Thread.currentThread());
        return AppDatabase.getmInstance().settingBeanDao().getSettingById(mKey);
    }

    public static synchronized void updateSetting(final SettingBean setting, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return update();
            }

            public Integer update() {
                return AppDatabase.getmInstance().settingBeanDao().updateSettings(setting);
            }
        }, back);
    }

    @Delete
    public static synchronized void deleteSettingAsync(final String settingId, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return delete();
            }

            public Integer delete() {
                return  AppDatabase.getmInstance().settingBeanDao().deleteSettingById(settingId);
            }

        }, back);

    }

    @Delete
    public static synchronized long deleteSettingById(String settingId) {
        return AppDatabase.getmInstance().settingBeanDao().deleteSettingById(settingId);
    }

}
