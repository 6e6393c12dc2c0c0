/*
 * Backs the video area. One request loads pages of videos into a shared holder, and three per-call
 * requests each return a fresh LiveData that receives only that call's result. onCreate must run
 * before requestVideoListData or the getters are used, since it creates the two shared holders. A
 * failure, a null bean and a non-zero status all produce the same signal for a video page: 0 on
 * the error holder.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.favor.response.BingoResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.msg.favor.response.UserInfoBean;
import com.yy.leopard.business.space.bean.VideoListBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class VideoCenterModel extends BaseViewModel {
    private MutableLiveData<VideoListBean> mVideoListData;
    private MutableLiveData<Integer> mErrorStatData;

    @Override
    protected void onCreate() {
        mErrorStatData = new MutableLiveData<>();
        mVideoListData = new MediatorLiveData<>();
    }

    public MutableLiveData<VideoListBean> getVideoListData() {
        return mVideoListData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    public void requestVideoListData(String lookId, String unReadId, String scrollId, int pageNum) {
        HashMap map = new HashMap();
        // This model keeps no cursor or page counter, so each call sends exactly the paging values
        // the caller passes.
        map.put("pageNum", pageNum);
        map.put("lookId", lookId);
        map.put("scrollId", scrollId);
        map.put("unReadId", unReadId);
        HttpApiManger.getInstance().requestWithParams("/videoArea/getVideoList", map, new GeneralRequestCallBack<VideoListBean>() {
            @Override
            protected void onSuccess(VideoListBean bean) {
                // A reply with a non-zero status is handled exactly like a transport failure.
                if (bean != null && bean.getStatus() == 0) {
                    mVideoListData.setValue(bean);
                } else {
                    mErrorStatData.setValue(0);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }
    //关注
    public LiveData<FavorGradeSetScoreResponse> setFavorChoose(long userId, String imgUrl) {
        // A new holder is made per call and returned before the request finishes. Only success
        // sets it, so after a failure the caller's observer never fires.
        MutableLiveData<FavorGradeSetScoreResponse> data = new MutableLiveData<>();
        HashMap map = new HashMap(2);
        map.put("toUserId", userId);
        map.put("choose", 1);
        map.put("accessTimes", 0);
        map.put("typex", 3);
        map.put("imgUrl", imgUrl);
        HttpApiManger.getInstance().requestWithParams("/grade/recordGrade", map, new GeneralRequestCallBack<FavorGradeSetScoreResponse>() {
            @Override
            protected void onSuccess(FavorGradeSetScoreResponse response) {
                data.setValue(response);
            }
        });
        return data;
    }
    /**
     * 获取个人信息
     *
     * @return
     */
    public LiveData<UserInfoBean> getUserIconState() {
        MutableLiveData<UserInfoBean> data = new MutableLiveData<>();
        HashMap paramsMap = new HashMap();
        paramsMap.put("userId", UserUtil.getUid());
        // Sent without parameters. A null reply or a failure leaves the returned holder unset, and
        // a failure also shows the server message as a toast.
        HttpApiManger.getInstance().request("/user/info", new GeneralRequestCallBack<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean responseBaseBean) {
                if (responseBaseBean != null) {
                    data.setValue(responseBaseBean);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                ToolsUtil.showToast(errorMsg);
            }
        });
        return data;
    }

    public LiveData<BingoResponse> bingo(String toUserId) {
        MutableLiveData<BingoResponse> data = new MutableLiveData<>();
        HashMap params = new HashMap(1);
        params.put("toUserId", toUserId);
        HttpApiManger.getInstance().requestWithParams("/dialog/bingo", params, new GeneralRequestCallBack<BingoResponse>() {
            @Override
            protected void onSuccess(BingoResponse response) {
                // Only status 0 with isShow 1 publishes the response. Every other outcome,
                // including a transport failure, publishes null, so each reply delivers a value
                // and observers treat null as nothing to show.
                if (response != null && response.getStatus() == 0 && response.getIsShow() == 1) {
                    data.setValue(response);
                } else {
                    data.setValue(null);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                data.setValue(null);
            }
        });
        return data;
    }

}
