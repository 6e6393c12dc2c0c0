/*
 * Requests the current user's settings, the current user's VIP level, VIP levels for a batch of
 * users and another user's profile, each delivered through its own LiveData created in onCreate.
 * getUserLevel also aligns the stored VIP level with the server, flags whether it changed, and
 * posts a UserVipLevelChangedEvent once the local sync reports back. reloadVipLevel polls
 * getUserLevel on a timer kept in the shared disposable field; a detected change or onCleared
 * disposes that timer, ending polling early. Both queryVipLevel overloads end in one
 * comma-separated batch request.
 */
package com.yy.leopard.business.setting.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.pay.UserVipLevelChangedEvent;
import com.yy.leopard.business.setting.response.BatchUserVipLevelResponse;
import com.yy.leopard.business.setting.response.SettingUserInfoResponse;
import com.yy.leopard.business.setting.response.UserVipLevelResponse;
import com.yy.leopard.business.space.response.AboutMeResponse;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.dalmerel.common.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettingUserInfoModel extends BaseViewModel {

    private MutableLiveData<SettingUserInfoResponse> userInfoLiveData;
    private MutableLiveData<UserVipLevelResponse> mUserLevelData;
    private MutableLiveData<BatchUserVipLevelResponse> batchUserInfoLiveData;
    private MutableLiveData<AboutMeResponse> mAboutMeLiveData;
    /**
     * Holds the polling subscription from reloadVipLevel; shared by disposable(), getUserLevel and
     * onCleared so that at most one timer is live.
     */
    Disposable disposable;

    public MutableLiveData<SettingUserInfoResponse> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public MutableLiveData<AboutMeResponse> getAboutMeLiveData() {
        return mAboutMeLiveData;
    }

    @Override
    protected void onCreate() {
        userInfoLiveData = new MutableLiveData<>();
        mUserLevelData = new MutableLiveData<>();
        mAboutMeLiveData = new MutableLiveData<>();
        batchUserInfoLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        // Stops any pending poll before base cleanup, so no further getUserLevel call fires from
        // the timer after clearing.
        disposable();
        super.onCleared();
    }

    /**
     * 用户设置的所有信息
     */
    public void getSettingUserInfo() {
        // Uses sourceFrom 0 as the default source.
        getSettingUserInfo(0);
    }

    public void getSettingUserInfo(int sourceFrom) {
        HashMap<String, Object> jsonObjects = new HashMap<>();
        jsonObjects.put("sourceFrom", sourceFrom);

        HttpApiManger.getInstance().requestWithParams("/setting/getUserSettingInfor", jsonObjects, new GeneralRequestCallBack<SettingUserInfoResponse>() {
            @Override
            protected void onSuccess(SettingUserInfoResponse response) {
                // Posted without checking status.
                userInfoLiveData.setValue(response);
            }
        });
    }

    public void getUserLevel()
    {
        HashMap<String, Object> jsonObjects = new HashMap<>();

        HttpApiManger.getInstance().requestWithParams("/pay/vipLevel", jsonObjects, new GeneralRequestCallBack<UserVipLevelResponse>() {
            @Override
            protected void onSuccess(UserVipLevelResponse userVipLevelResponse) {

                // A non-zero status posts nothing to mUserLevelData.
                if (userVipLevelResponse.getStatus() == 0) {
                    //并且校准本地vip等级
                    if(UserUtil.getUserVipLevel() != userVipLevelResponse.getVipLevel()){
                        // The level changed, so remaining polls are cancelled: if the tick at 2 s
                        // finds a new level, the tick at 4 s never fires.
                        disposable();
                        User user = new User();
                        user.setVipLevel(userVipLevelResponse.getVipLevel());
                        // The event is posted from the sync callback and reads the level back from
                        // UserUtil, so listeners are told only once the sync reports its result.
                        UserUtil.syncUserInfo(user, new ResultCallBack<long[]>() {
                            @Override
                            public void result(long[] results) {
                                //通知vip等级已变化
                                org.greenrobot.eventbus.EventBus.getDefault().post(new UserVipLevelChangedEvent(UserUtil.getUserVipLevel()));
                            }
                        });
                        // Lets observers tell a real change from a confirmation of the same level;
                        // set before the value is posted below.
                        userVipLevelResponse.setVipLevelChanged(true);
                    }else{
                        userVipLevelResponse.setVipLevelChanged(false);
                    }
                    // Posted whether or not the level changed.
                    mUserLevelData.setValue(userVipLevelResponse);
                }
            }
        });
    }

    /**
     * 每2s拉取一次vip等级，共拉取3次
     */
    public void reloadVipLevel()
    {
        // Cancels any earlier timer so repeated calls do not stack polls.
        disposable();
        // intervalRange(1,3,0,2,SECONDS) emits 1, 2 and 3 at 0 s, 2 s and 4 s; each tick is
        // delivered on the main thread before getUserLevel runs.
        disposable = Observable.intervalRange(1,3,0,2,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getUserLevel();
                    }
                });
    }

    /**
     * 清除定时器
     */
    private void disposable()
    {
        // Does nothing when no timer was started or it is already disposed.
        if(disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * 查询vip等级级别
     * @param userIds 需要拉取用户等级uid，多个uid 用逗号分隔
     */
    public void queryVipLevel(String userIds){
        // The string goes out unchanged, without the emptiness check the list overload makes.
        requestBatchUserVip(userIds);
    }


    /**
     * 查询vip等级级别
     * @param userIds 需要拉取用户等级uid 集合
     */
    public void queryVipLevel(List<String> userIds){
        // An empty list, as judged by CollectionUtils.isEmpty, sends no request.
        if (CollectionUtils.isEmpty(userIds)){
            return;
        }
        // Joins ids with commas and no trailing comma: ["12","34"] becomes "12,34".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userIds.size(); i++) {
            builder.append(userIds.get(i));
            if (i != userIds.size()-1){
                builder.append(",");
            }
        }
        requestBatchUserVip(builder.toString());
    }


    private void requestBatchUserVip(String userIds) {
        HashMap<String, Object> jsonObjects = new HashMap<>();
        jsonObjects.put("userIds", userIds);
        HttpApiManger.getInstance().requestWithParams("/pay/getVipLevel",jsonObjects,new GeneralRequestCallBack<BatchUserVipLevelResponse>() {
            @Override
            protected void onSuccess(BatchUserVipLevelResponse response) {
                // Posted without a status check.
                batchUserInfoLiveData.setValue(response);
            }
        });
    }

    public MutableLiveData<UserVipLevelResponse> getUserLevelData()
    {
        return mUserLevelData;
    }

    public MutableLiveData<BatchUserVipLevelResponse> getBatchUserInfoLiveData() {
        return batchUserInfoLiveData;
    }

    /**
     * 获取他人用户信息
     */
    public void aboutMe(long otherUserId) {
        // Capacity 1 fits the single otherUserId entry.
        HashMap<String, Object> jsonObjects = new HashMap<>(1);
        jsonObjects.put("otherUserId", otherUserId);
        HttpApiManger.getInstance().requestWithParams("/zone/abouteMe", jsonObjects, new GeneralRequestCallBack<AboutMeResponse>() {
            @Override
            protected void onSuccess(AboutMeResponse aboutMeResponse) {
                // Every outcome other than a status-0 reply posts null, so observers treat null as
                // failure; a non-zero status also shows the server's toast.
                if (aboutMeResponse != null) {
                    if (aboutMeResponse.getStatus() == 0) {
                        mAboutMeLiveData.setValue(aboutMeResponse);
                    } else {
                        ToolsUtil.showToast(aboutMeResponse.getToastMsg());
                        mAboutMeLiveData.setValue(null);
                    }
                } else {
                    mAboutMeLiveData.setValue(null);
                }
            }

            @Override
            protected void onFailure(int errCode, String msg) {
                // Failure posts null as well, and the base onFailure is not called.
                mAboutMeLiveData.setValue(null);
            }
        });
    }
}
