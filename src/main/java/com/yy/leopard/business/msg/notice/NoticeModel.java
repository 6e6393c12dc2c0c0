/*
 * Exposes interaction notices to a screen by mirroring NoticeRepository's shared LiveData into its
 * own. onCreate starts the relay, and queryNoticesByGroup asks the repository to reload; the
 * result then flows back through the relay.
 */
package com.yy.leopard.business.msg.notice;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.entities.NoticeBean;

import java.util.List;

public class NoticeModel extends BaseViewModel {

    /**
     * Assigned in onCreate, so it is null if read before that.
     */
    private MutableLiveData<List<NoticeBean>> mInteracitonNotiesMld;

    public MutableLiveData<List<NoticeBean>> getInteracitonNotiesMld() {
        return mInteracitonNotiesMld;
    }

    @Override
    protected void onCreate() {
        mInteracitonNotiesMld = new MutableLiveData<>();
        NoticeRepository.getmInstances()
                .getInteracitonNotiesMld()
                .observe(this, new Observer<List<NoticeBean>>() {
                    @Override
                    public void onChanged(@Nullable List<NoticeBean> noticeBeans) {
                        mInteracitonNotiesMld.setValue(noticeBeans);
                    }
                });

    }

    public void queryNoticesByGroup(String type) {
        NoticeRepository.getmInstances().queryNoticesByGroup(type);
    }
}
