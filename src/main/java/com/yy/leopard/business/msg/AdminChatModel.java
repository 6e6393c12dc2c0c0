/*
 * Serves the admin chat screen through four LiveData that stay null until onCreate runs.
 * requestData reads the admin notices on a worker thread under the NoticeBeanDaoUtil class lock,
 * then in the result callback posts the list and marks that type read. Each claim method sends one
 * id to its endpoint and posts the raw answer whatever its status; only a request that fails
 * outright reaches errorStatData, and the answer LiveData is then left unchanged.
 */
package com.yy.leopard.business.msg;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.List;

/**
 * View model of the admin (staff) chat: the admin notices of the current user, oldest first, and
 * the two reward claims its messages offer. Any failed claim posts 0 to the error data.
 */
public class AdminChatModel extends BaseViewModel {
    /** Admin notices are the ones the notify config does not merge into a group. */
    private static final String ADMIN_GROUP = "0";

    private MutableLiveData<List<NoticeBean>> listMutableLiveData;
    private MutableLiveData<BaseResponse> getRewardData;
    private MutableLiveData<BaseResponse> getGoodAnswerData;
    /**
     * Only ever set to 0, so an observer learns that some claim failed but not which one.
     */
    private MutableLiveData<Integer> errorStatData;

    @Override
    protected void onCreate() {
        listMutableLiveData = new MutableLiveData<>();
        getRewardData = new MutableLiveData<>();
        getGoodAnswerData = new MutableLiveData<>();
        errorStatData = new MutableLiveData<>();
    }

    public MutableLiveData<List<NoticeBean>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public MutableLiveData<BaseResponse> getGetRewardData() {
        return getRewardData;
    }

    public MutableLiveData<BaseResponse> getmetGoodAnswerData() {
        return getGoodAnswerData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return errorStatData;
    }

    /**
     * Loads the admin notices from the database in the background, oldest first, and marks them
     * read.
     */
    public void requestData() {
        // The uid is turned into a string once, on the calling thread, and captured by the
        // worker-thread query.
        final String uid = UserUtil.getUid() + "";
        ThreadsUtil.execute(new ThreadRequest<List<NoticeBean>>() {
            @Override
            public List<NoticeBean> run() {
                // Locks on the NoticeBeanDaoUtil class, so this read waits while any other code
                // synchronized on that class holds it.
                synchronized (NoticeBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().noticeBeanDao().getGroupNoticesAsc(uid, ADMIN_GROUP);
                }
            }
        }, new ResultCallBack<List<NoticeBean>>() {
            @Override
            public void result(List<NoticeBean> list) {
                // Uses setValue rather than postValue, which LiveData allows only on the main
                // thread.
                listMutableLiveData.setValue(list);
                // Runs after the list is posted and even when it is empty; the group key "0" is
                // parsed back to the int 0 that this DAO call takes.
                NoticeBeanDaoUtil.markNoticesReadByType(Integer.parseInt(ADMIN_GROUP));
            }
        });
    }

    /**
     * Claims a lucky reward.
     */
    public void requestGetRewardData(String rewardId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("rewardId", rewardId);
        HttpApiManger.getInstance().requestWithParams("/lucky/getReward", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // Posted whatever the status, so the observer must check getStatus itself.
                getRewardData.setValue(response);
            }

            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                errorStatData.setValue(0);
            }
        });
    }

    /**
     * Claims the reward of a good fast-QA answer.
     */
    public void requestGetGoodAnswerData(String id) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("id", id);
        HttpApiManger.getInstance().requestWithParams("/fastqa/getGoodAnswerReward", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // As with the lucky reward, a non-zero status arrives here rather than in
                // errorStatData.
                getGoodAnswerData.setValue(response);
            }

            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                errorStatData.setValue(0);
            }
        });
    }
}
