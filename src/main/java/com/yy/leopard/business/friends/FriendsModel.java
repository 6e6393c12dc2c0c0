package com.yy.leopard.business.friends;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.response.GradeDetailResponse;
import com.yy.leopard.business.friends.response.GradeStatusResponse;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab: the current user's conversations from the local inbox table, and the like-me
 * entry's status from the server.
 */
public class FriendsModel extends BaseViewModel {
    private MutableLiveData<List<MessageInboxBean>> inboxs;
    private MutableLiveData<GradeStatusResponse> gradeStatusLiveData;

    @Override
    protected void onCreate() {
        inboxs = new MutableLiveData<>();
        gradeStatusLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<MessageInboxBean>> getInboxs() {
        return inboxs;
    }

    public MutableLiveData<GradeStatusResponse> getGradeStatusLiveData() {
        return gradeStatusLiveData;
    }

    /**
     * Reads the visible conversations of the current user, latest first, off the main thread and
     * posts them (an empty list when there are none).
     */
    public void requestMsgInbox() {
        final String uid = UserUtil.getUidString();
        ThreadsUtil.execute(new ThreadRequest<List<MessageInboxBean>>() {
            @Override
            public List<MessageInboxBean> run() {
                return AppDatabase.getmInstance().messageInboxDao().getConversations(uid);
            }
        }, new ResultCallBack<List<MessageInboxBean>>() {
            @Override
            public void result(List<MessageInboxBean> result) {
                inboxs.setValue(result == null ? new ArrayList<MessageInboxBean>() : result);
            }
        });
    }

    /**
     * The like-me entry: its tip text and unread likes. A failure or a non-zero status posts null,
     * which the tab shows as the default tip.
     */
    public void gradeStatus() {
        HttpApiManger.getInstance().request("/grade/gradeStatus", new GeneralRequestCallBack<GradeStatusResponse>() {
            @Override
            protected void onSuccess(GradeStatusResponse response) {
                gradeStatusLiveData.setValue(response != null && response.getStatus() == 0 ? response : null);
            }

            @Override
            protected void onFailure(int code, String msg) {
                gradeStatusLiveData.setValue(null);
            }
        });
    }

    /**
     * After a chat closes: the conversation with row id inboxId is stored with no unread messages,
     * and the inbox is read again.
     */
    public void updateUnReadCount(final long inboxId) {
        List<MessageInboxBean> list = inboxs.getValue();
        if (list == null) {
            return;
        }
        for (MessageInboxBean bean : list) {
            if (bean.get_id() == inboxId) {
                bean.setUreadCount(0);
                MessagesInboxDaoUtil.update(bean, new ResultCallBack<Integer>() {
                    @Override
                    public void result(Integer result) {
                        requestMsgInbox();
                    }
                });
                return;
            }
        }
    }

    /**
     * The grading summary (unhandled count, history text, query time) for the favor page. Only a
     * status-0 answer is posted.
     */
    public LiveData<GradeDetailResponse> requestFavorCount() {
        final MutableLiveData<GradeDetailResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/grade/gradeDetail", new GeneralRequestCallBack<GradeDetailResponse>() {
            @Override
            protected void onSuccess(GradeDetailResponse response) {
                if (response != null && response.getStatus() == 0) {
                    liveData.setValue(response);
                }
            }
        });
        return liveData;
    }
}
