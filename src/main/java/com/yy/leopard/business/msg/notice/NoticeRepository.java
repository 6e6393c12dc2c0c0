/*
 * Process-wide single source for interaction notices. getmInstances lazily creates one instance,
 * and queryNoticesByGroup loads notices of a type through NoticeBeanDaoUtil. It publishes them on
 * one LiveData that every NoticeModel observes, so a query from any screen updates all observers.
 */
package com.yy.leopard.business.msg.notice;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.NoticeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class NoticeRepository {
    private static AtomicReference<NoticeRepository> INSTANCE_REFERENCE = new AtomicReference<>();
    private MutableLiveData<List<NoticeBean>> mInteracitonNotiesMld;

    public static NoticeRepository getmInstances() {
        // Lock-free lazy creation: if two threads race, compareAndSet lets one instance win, and
        // the loser loops and returns the winner's instance.
        for (; ; ) {
            NoticeRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new NoticeRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    private NoticeRepository() {
        //互动通知
        mInteracitonNotiesMld = new MutableLiveData<>();
    }

    public MutableLiveData<List<NoticeBean>> getInteracitonNotiesMld() {
        return mInteracitonNotiesMld;
    }

    public void queryNoticesByGroup(final String type) {

        NoticeBeanDaoUtil.queryNoticesByType(type, new ResultCallBack<List<NoticeBean>>() {
            @Override
            public void result(List<NoticeBean> notiesByGroup) {
                // Null or empty results become a new empty list, so observers always receive a
                // non-null value.
                if (notiesByGroup != null && notiesByGroup.size() > 0) {
                    // LiveData's setValue must be called on the main thread.
                    mInteracitonNotiesMld.setValue(notiesByGroup);
                } else {
                    mInteracitonNotiesMld.setValue(new ArrayList<NoticeBean>());
                }

            }
        });
    }
}
