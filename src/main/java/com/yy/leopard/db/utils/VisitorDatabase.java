/*
 * Manages stored visitor records through ThreadsUtil.execute. saveVisitors first sets each
 * visitor's visit count: for a visitor already stored with the same user and current user, the
 * stored count plus one; otherwise the value from DataUtil.getRadomVisitorTimes. The other methods
 * delete, count and list visitors, and two of them use a seven-day window. Results go to the
 * optional back callback, except in deleteVisitors, which passes null and reports nothing.
 */
package com.yy.leopard.db.utils;

import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.scenario.DataUtil;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.Visitor;

import java.util.List;

public class VisitorDatabase {

    public static void saveVisitors(final Visitor[] visitors, @Nullable ResultCallBack<long[]> back) {
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            @Override
            public long[] run() {
                return save();
            }

            public long[] save() {
                // Counts are set on the passed objects, so the caller's array is changed before
                // the insert. For example, a stored row with visitTimes 3 gives the new visitor
                // visitTimes 4.
                for (Visitor visitor : visitors) {
                    Visitor visitorFromDb = AppDatabase.getmInstance().visitorDao().findByUserAndCurrentUser(visitor.getUserId(), visitor.getCurrentUserId());
                    if (visitorFromDb != null) {
                        visitor.setVisitTimes(visitorFromDb.getVisitTimes() + 1);
                    } else {
                        visitor.setVisitTimes(DataUtil.getRadomVisitorTimes());
                    }
                }
                // All visitors are inserted in one call after the loop, and back receives the
                // long[] that insert returns.
                return AppDatabase.getmInstance().visitorDao().insert(visitors);
            }
        }, back);
    }

    public static void deleteVisitors(final Visitor... visitors) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return delete();
            }

            public Integer delete() {
                return AppDatabase.getmInstance().visitorDao().delete(visitors);
            }
        }, null);
    }

    public static void deleteVisitorsBeforeWeek(@Nullable ResultCallBack<Integer> back) {
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week. This cutoff uses the device clock,
        // whereas getRecentVisitors uses server time.
        final long weekAgo = System.currentTimeMillis() - 604800000l;
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return deleteOld();
            }

            public Integer deleteOld() {
                return AppDatabase.getmInstance().visitorDao().deleteAccessedBefore(weekAgo);
            }
        }, back);
    }

    public static void countVisitors(@Nullable ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return count();
            }

            public Integer count() {
                return AppDatabase.getmInstance().visitorDao().count();
            }
        }, back);
    }

    public static void getRecentVisitors(@Nullable ResultCallBack<List<Visitor>> back) {
        // The cutoff is seven days before the time from TimeSyncUtil.getServerTime(). The product
        // 604800000 fits in an int, so the int multiplication does not overflow before the
        // subtraction.
        final long since = TimeSyncUtil.getServerTime() - 7 * 24 * 60 * 60 * 1000;
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return recent();
            }

            public List<Visitor> recent() {
                // UserUtil.getUid() is read inside the scheduled work, not captured beforehand as
                // the notice helpers do.
                return AppDatabase.getmInstance().visitorDao().findAccessedAfterForUser(since, UserUtil.getUid());
            }
        }, back);
    }

    /**
     * flag goes straight to the DAO's getRecentVisitors; this method adds no date limit of its
     * own.
     */
    public static void getVisitorsByFlag(final int flag, @Nullable ResultCallBack<List<Visitor>> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return byFlag();
            }

            public List<Visitor> byFlag() {
                return AppDatabase.getmInstance().visitorDao().getRecentVisitors(flag);
            }
        }, back);
    }
}
