/*
 * Thin wrapper over the ObjectBean DAO. Insert, query-all, update and delete are handed to
 * ThreadsUtil.execute, and each DAO result goes to the optional back callback. getObjectByKey
 * reads on the caller's thread. Unlike the notice helper, none of these methods take a lock.
 */
package com.yy.leopard.db.utils;

import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.ObjectBean;

import java.util.List;

public class ObjectsDaoUtil {
    /**
     * Key constants for ObjectBean records; getObjectByKey looks a record up by such a key through
     * getById.
     */
    public static final String KEY_AREA = "key_area";
    public static final String KEY_LOCATION = "key_location";

    /**
     * The typed ThreadRequest<long[]> lets run return the long[] from insertObjects, which is then
     * handed to back.
     */
    public static void insertObject(final ObjectBean bean, @Nullable ResultCallBack<long[]> back) {
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            @Override
            public long[] run() {
                return insert();
            }

            public long[] insert() {
                // Logs the thread that runs the insert, which shows whether the work left the
                // caller's thread.
                LogUtil.d("ObjectsDaoUtil", Thread.currentThread() + "");
                return AppDatabase.getmInstance().objectBeanDao().insertObjects(bean);
            }
        }, back);
    }

    public static void queryAllObjects(@Nullable ResultCallBack<List<ObjectBean>> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return queryAll();
            }

            public List<ObjectBean> queryAll() {
                return AppDatabase.getmInstance().objectBeanDao().getAllObjects();
            }
        }, back);
    }

    /**
     * Runs on the caller's thread, unlike the other methods in this class.
     */
    public static ObjectBean getObjectByKey(String key) {
        return AppDatabase.getmInstance().objectBeanDao().getById(key);
    }

    /**
     * back receives the Integer that updateObjects returns for this bean.
     */
    public static void updateObject(final ObjectBean errorReport, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return update();
            }

            public Integer update() {
                return AppDatabase.getmInstance().objectBeanDao().updateObjects(errorReport);
            }
        }, back);
    }

    /**
     * back receives the Integer that deleteObjects returns for this bean.
     */
    public static void deleteObject(final ObjectBean errorReport, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return delete();
            }

            public Integer delete() {
                return AppDatabase.getmInstance().objectBeanDao().deleteObjects(errorReport);
            }
        }, back);
    }
}
