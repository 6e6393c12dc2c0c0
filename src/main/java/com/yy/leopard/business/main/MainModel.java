/*
 * Runs the main screen's server requests and routes each reply to one of several places. Some
 * replies go to LiveData fields for observers. Others go to static fields on Constant or
 * EmptyAudioConfig, to EventBus events, to saved preferences, or to toasts. Every request goes
 * through HttpApiManger with a GeneralRequestCallBack, so results arrive later, and each request
 * method returns before its data exists. onCreate must run before any method that calls setValue
 * on a field, because the fields stay null until then. Several requests run only for men or only
 * for non-men, as decided by UserUtil.isMan().
 */
package com.yy.leopard.business.main;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.cose.event.LocationSwitchChangeEvent;
import com.yy.leopard.business.fastqa.girl.bean.InvitationProblemBean;
import com.yy.leopard.business.friends.RefreshMessageInboxEvent;
import com.yy.leopard.business.main.event.ShowWelcomeBackEvent;
import com.yy.leopard.business.main.response.ArrivalResponse;
import com.yy.leopard.business.main.response.AssistantConfigResponse;
import com.yy.leopard.business.main.response.EmptyAudioConfigResponse;
import com.yy.leopard.business.main.response.GetPopupParamsResponse;
import com.yy.leopard.business.main.response.GetTaskGradeListResponse;
import com.yy.leopard.business.main.response.GiftAudioTipsResponse;
import com.yy.leopard.business.main.response.LoginActivityResponse;
import com.yy.leopard.business.main.response.PayWelfareResponse;
import com.yy.leopard.business.main.response.RedDotResponse;
import com.yy.leopard.business.main.response.UpgradeResponse;
import com.yy.leopard.business.msg.chat.bean.ManVipInterceptConfigBean;
import com.yy.leopard.business.space.bean.Drama1V1LimitInfoBean;
import com.yy.leopard.business.space.bean.NewUserGuideBean;
import com.yy.leopard.business.user.response.InterceptResponse;
import com.yy.leopard.config.EmptyAudioConfig;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * A ViewModel whose public request methods can be called in any order after onCreate; apart from
 * setting shared state, they do not depend on each other.
 */
public class MainModel extends BaseViewModel {
    //---------------1对1拦截---------------
    public static final int INTERCEPT_1V1 = 0;//在线私聊拦截
    /**
     * The INTERCEPT_* values are what intercept(type) puts unchanged into its "type" request
     * parameter.
     */
    public static final int INTERCEPT_LIKE = 1;//点赞拦截
    public static final int INTERCEPT_COMMENT = 2;//评论拦截
    //---------------1对1拦截---------------

    private MutableLiveData<UpgradeResponse> mUpgradeData;
    /**
     * Acts as a signal rather than a value: upgrade() sets it to 1 both when no update is offered
     * and when the request fails.
     */
    private MutableLiveData<Integer> mUnUpgradeData;
    private MutableLiveData<RedDotResponse> redDotData;
    private MutableLiveData<InvitationProblemBean> problemData;
    private MutableLiveData<LoginActivityResponse> loginActivityResponseData;
    /**
     * Declared as MutableLiveData but created in onCreate as a MediatorLiveData, the same as
     * loginActivityResponseData.
     */
    private MutableLiveData<NewUserGuideBean> newUserGuideBeanData;
    private MutableLiveData<InterceptResponse> interceptResponseData;
    private MutableLiveData<PayWelfareResponse> payWelfareResponseData;
    private MutableLiveData<GetPopupParamsResponse> getPopupParamsResponseData;
    private MutableLiveData<GetTaskGradeListResponse> getTaskGradeListData;

    /**
     * getTaskGradeList() writes into whatever object this field holds when its reply arrives.
     */
    public MutableLiveData<GetTaskGradeListResponse> getGetTaskGradeListData() {
        return getTaskGradeListData;
    }

    /**
     * Swapping the instance leaves observers of the old object without any later task-grade
     * results.
     */
    public void setGetTaskGradeListData(MutableLiveData<GetTaskGradeListResponse> getTaskGradeListData) {
        this.getTaskGradeListData = getTaskGradeListData;
    }

    public MutableLiveData<GetPopupParamsResponse> getGetPopupParamsResponseData() {
        return getPopupParamsResponseData;
    }

    public MutableLiveData<PayWelfareResponse> getPayWelfareResponseData() {
        return payWelfareResponseData;
    }

    public MutableLiveData<InterceptResponse> getInterceptResponseData() {
        return interceptResponseData;
    }

    public MutableLiveData<NewUserGuideBean> getNewUserGuideBeanData() {
        return newUserGuideBeanData;
    }

    public MutableLiveData<LoginActivityResponse> getLoginActivityResponseData() {
        return loginActivityResponseData;
    }

    public MutableLiveData<InvitationProblemBean> getProblemData() {
        return problemData;
    }

    /**
     * Creates every LiveData field. Request callbacks call setValue on these fields, so a reply
     * handled before this runs would dereference null.
     */
    @Override
    protected void onCreate() {
        mUpgradeData = new MutableLiveData();
        mUnUpgradeData = new MutableLiveData();
        redDotData = new MutableLiveData<>();
        problemData = new MutableLiveData<>();
        // MediatorLiveData extends MutableLiveData, so these fields accept it. No sources are
        // added here, so it behaves like a plain MutableLiveData.
        loginActivityResponseData = new MediatorLiveData<>();
        newUserGuideBeanData = new MediatorLiveData<>();
        interceptResponseData = new MutableLiveData<>();
        payWelfareResponseData = new MutableLiveData<>();
        getPopupParamsResponseData = new MutableLiveData<>();
        getTaskGradeListData = new MutableLiveData<>();
    }

    public MutableLiveData<UpgradeResponse> getUpgradeData() {
        return mUpgradeData;
    }

    public MutableLiveData<Integer> getUnUpgradeData() {
        return mUnUpgradeData;
    }

    public MutableLiveData<RedDotResponse> getRedDotData() {
        return redDotData;
    }

    /*版本更新*/
    public void upgrade() {
        // The app name is the only parameter; upgrade() and chueckUpgrade() build the same request
        // and differ only in how they report a result with no update.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productName", ToolsUtil.getAppName());
        HttpApiManger.getInstance().requestWithParams("/system/client/upgrade", map, new GeneralRequestCallBack<UpgradeResponse>() {

            @Override
            protected void onSuccess(UpgradeResponse data) {
                // An update is posted only when status is 0 and r is non-zero. For example, status
                // 0 with r 0, or any non-zero status, falls to the else branch and posts 1
                // instead.
                if (data.getStatus() == 0 && data.getR() != 0) {
                    mUpgradeData.setValue(data);
                } else {
                    mUnUpgradeData.setValue(1);
                }
            }

            /*失败后的返回*/
            @Override
            protected void onFailure(int errorCode, String desc) {
                super.onFailure(errorCode, desc);
                // Failure posts the same value 1 as "no update", so an observer waiting on the
                // check gets an answer either way.
                mUnUpgradeData.setValue(1);
            }
        });
    }

    /*版本更新*/
    public void chueckUpgrade() {
        // Uses the same endpoint and success test as upgrade(). A no-update result shows a toast
        // instead of touching mUnUpgradeData, and a failure posts nothing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productName", ToolsUtil.getAppName());
        HttpApiManger.getInstance().requestWithParams("/system/client/upgrade", map, new GeneralRequestCallBack<UpgradeResponse>() {

            @Override
            protected void onSuccess(UpgradeResponse data) {
                if (data.getStatus() == 0 && data.getR() != 0) {
                    mUpgradeData.setValue(data);
                } else {
                    ToolsUtil.showToast("当前已是最新版本～");
                }
            }

            /*失败后的返回*/
            @Override
            protected void onFailure(int errorCode, String desc) {
                super.onFailure(errorCode, desc);
            }
        });
    }

    /**
     * 刷新底部红点
     */
    public void refreshBottomRedDot() {
        // Sent with an empty tag string; the map is sized for its single entry.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("tag", "");
        HttpApiManger.getInstance().requestWithParams("/task/getTagRedList", map, new GeneralRequestCallBack<RedDotResponse>() {

            @Override
            protected void onSuccess(RedDotResponse data) {
                // Failures and non-zero statuses leave redDotData unchanged, so observers keep the
                // last red-dot state.
                if (data != null && data.getStatus() == 0) {
                    redDotData.setValue(data);
                }
            }

            /*失败后的返回*/
            @Override
            protected void onFailure(int errorCode, String desc) {
            }
        });
    }

    /**
     * The int is sent as its decimal text under "surceFrom"; for example, 2 becomes "2".
     */
    public void getproblemData(int i) {
        HashMap hashMap = new HashMap(1);
        hashMap.put("surceFrom", i + "");
        HttpApiManger.getInstance().requestWithParams("/fastqa/getQAPrompt", hashMap, new GeneralRequestCallBack<InvitationProblemBean>() {
            @Override
            protected void onSuccess(InvitationProblemBean httpResponse) {
                if (httpResponse.getStatus() == 0) {
                    // Posted only when the status is 0 and both promUserInfo and fastQA are
                    // present; otherwise observers see nothing for this call.
                    if (httpResponse.getPromUserInfo() == null || httpResponse.getFastQA() == null) {
                        return;
                    }
                    problemData.setValue(httpResponse);
                }
            }
        });
    }

    public void getEverydayGoodDialog() {
        // A request without parameters; only a non-null reply with status 0 reaches
        // loginActivityResponseData.
        HttpApiManger.getInstance().request("/login/loginActivity", new GeneralRequestCallBack<LoginActivityResponse>() {
            @Override
            protected void onSuccess(LoginActivityResponse httpResponse) {
                if (httpResponse != null && httpResponse.getStatus() == 0) {
                    loginActivityResponseData.setValue(httpResponse);
                }
            }

        });
    }

    public void emptyAudioConfig() {
        HttpApiManger.getInstance().request("/app/emptyAudioConfig", new GeneralRequestCallBack<EmptyAudioConfigResponse>() {

            @Override
            protected void onSuccess(EmptyAudioConfigResponse data) {
                // The config is held statically in EmptyAudioConfig rather than in a LiveData, so
                // readers pull it from there instead of observing.
                if (data != null && data.getStatus() == 0) {
                    EmptyAudioConfig.setData(data);
                }
            }
        });
    }

    /**
     * 启动接口
     */
    public void arrival(String clientId, Activity acitvity) {
        // Only clientId is sent; the Activity argument is not read in this method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientId", clientId);
        HttpApiManger.getInstance().requestWithParams("/system/arrival", map, new GeneralRequestCallBack<ArrivalResponse>() {

            @Override
            protected void onSuccess(ArrivalResponse arrivalResponse) {
                if (arrivalResponse.getStatus() == 0) {
                    // The event is posted only when the level actually changes. For example, with
                    // Constant.level 0 and a reply of 1, the level is stored and
                    // LocationSwitchChangeEvent fires; a second reply of 1 fires nothing.
                    int level = arrivalResponse.getLocationSwitch();
                    if (Constant.level != level) {
                        Constant.level = level;
                        EventBus.getDefault().post(new LocationSwitchChangeEvent());
                    }
                    // The reply's getIsShowDeleteUserBtn value is stored in Constant.giftScore as
                    // is.
                    Constant.giftScore = arrivalResponse.getIsShowDeleteUserBtn();
                    // Unlike the location event, the inbox refresh is posted on every successful
                    // arrival.
                    EventBus.getDefault().post(new RefreshMessageInboxEvent());
                    if (arrivalResponse.getWelcomeVip() != null) {
                        // The per-user flag is saved as true before the event is posted, so the
                        // welcome-back event goes out at most once per user, even across later
                        // arrivals.
                        if (!ShareUtil.getUserBoolean("HAS_SHOW_WELCOME_BACK_DIALOG", false)) {
                            ShareUtil.saveUserBoolean("HAS_SHOW_WELCOME_BACK_DIALOG", true);
                            EventBus.getDefault().post(new ShowWelcomeBackEvent(arrivalResponse.getWelcomeVip()));
                        }
                    }
                    Constant.maxValue = arrivalResponse.getFestivalSkinSwitch();
                    Constant.minValue = arrivalResponse.getSendMoneySwitch();
                    // The new festival-skin value is compared with the stored one, which defaults
                    // to 1. With 1 stored and a reply of 0, it saves 0 and sets hasShown true; a
                    // following reply of 0 matches and sets hasShown false.
                    if (Constant.maxValue != ShareUtil.getInt2("SWITCH_FESTIVAL_SKIN", 1)) {
                        ShareUtil.saveInt("SWITCH_FESTIVAL_SKIN", Constant.maxValue);
                        Constant.hasShown = true;
                    } else {
                        Constant.hasShown = false;
                    }
                }
            }
        });
    }

    /**
     * 节日闪图改变icon
     */
    private void initFestivalIcon(int iconChange, Activity activity) {
        // Changes nothing unless it is given a MainActivity; the instanceof test also rejects
        // null.
        if (activity == null || !(activity instanceof MainActivity)) {
            return;
        }
        // Icon switching is limited to builds whose app name contains one particular string.
        if (ToolsUtil.getAppName().contains("缘多多")) {
            try {
                PackageManager packageManager = activity.getPackageManager();

                ComponentName defaultIcon = new ComponentName(activity, "com.yy.leopard.business.user.activity.SplashActivity");
                ComponentName festivalIcon = new ComponentName(activity, "com.yy.leopard.business.user.activity.Alias");

                // Exactly one of two launcher entries, SplashActivity or Alias, is left enabled.
                // DONT_KILL_APP keeps the process alive while the switch happens. Values other
                // than 0 or 1 match no case and change nothing.
                switch (iconChange) {
                    case 0://默认图标
                        packageManager.setComponentEnabledSetting(defaultIcon, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                        packageManager.setComponentEnabledSetting(festivalIcon, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                        break;
                    case 1://节日图标
                        packageManager.setComponentEnabledSetting(defaultIcon, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                        packageManager.setComponentEnabledSetting(festivalIcon, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取1对1付费拦截配置
     */
    public void getPayInterKeptConfig() {
        // The request sends an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/system/one2onePayInterceptConfig", params, new GeneralRequestCallBack<ManVipInterceptConfigBean>() {

            @Override
            protected void onSuccess(ManVipInterceptConfigBean bean) {
                // The config is kept in a static field; a non-zero status keeps whatever config
                // was stored before.
                if (bean.getStatus() == 0) {
                    Constant.manVipInterceptConfig = bean;
                }
            }
        });
    }

    /**
     * 收到礼物的语音提示
     */
    public void getGiftReceivedAudios() {
        HttpApiManger.getInstance().request("/global/sms/giftReceievd", new GeneralRequestCallBack<GiftAudioTipsResponse>() {

            @Override
            protected void onSuccess(GiftAudioTipsResponse httpResponse) {
                if (httpResponse != null && httpResponse.getStatus() == 0) {
                    // The static list is created on the first success and cleared on later ones,
                    // so it holds only the newest audio tips. A failed or non-zero reply keeps the
                    // old contents.
                    if (Constant.tempList == null) {
                        Constant.tempList = new ArrayList();
                    } else {
                        Constant.tempList.clear();
                    }
                    Constant.tempList.addAll(httpResponse.getGiftReceivedAudio());
                }
            }

        });
    }


    public void assistantConfig() {
        HttpApiManger.getInstance().request("/app/assistantConfig", new GeneralRequestCallBack<AssistantConfigResponse>() {
            @Override
            protected void onSuccess(AssistantConfigResponse data) {
                // The config is stored without checking the status, and failures are ignored,
                // leaving the previous value.
                Constant.unreadCount = data.getAssistantConfig();
            }

            /*失败后的返回*/
            @Override
            protected void onFailure(int errorCode, String desc) {
            }
        });
    }

    /**
     * 请求新人引导数据
     */
    public void requestNewUserGuideData() {
        HttpApiManger.getInstance().request("/newUser/guide", new GeneralRequestCallBack<NewUserGuideBean>() {
            @Override
            protected void onSuccess(NewUserGuideBean data) {
                // Any non-null reply is posted without checking its status, unlike most requests
                // here.
                if (data != null) {
                    newUserGuideBeanData.setValue(data);
                }
            }

            @Override
            protected void onFailure(int errorCode, String desc) {
            }
        });
    }

    public void requestDrama1V1LimitInfo() {
        // Only sent for men. A non-null reply sets Constant.sessionText from getImnageUrl() and
        // Constant.pageLimit from getTimes().
        if (UserUtil.isMan()) {
            HttpApiManger.getInstance().request("/drama1v1/drama1V1LimitInfo", new GeneralRequestCallBack<Drama1V1LimitInfoBean>() {
                @Override
                protected void onSuccess(Drama1V1LimitInfoBean data) {
                    if (data != null) {
                        Constant.sessionText = data.getImnageUrl();
                        Constant.pageLimit = data.getTimes();
                    }
                }

                @Override
                protected void onFailure(int errorCode, String desc) {

                }
            });
        }
    }

    public LiveData<LoginActivityResponse> getLimitTimeGift() {
        // A fresh LiveData is made on each call and is not kept in a field. The caller must
        // observe the returned object, which is filled later, or stays empty if the reply is null.
        MutableLiveData<LoginActivityResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/dialog/limitTimeGift", new GeneralRequestCallBack<LoginActivityResponse>() {
            @Override
            protected void onSuccess(LoginActivityResponse httpResponse) {
                if (null != httpResponse) {
                    liveData.setValue(httpResponse);
                }
            }
        });
        return liveData;
    }

    public void location() {
        // Constant.ticket is read as "longitude,latitude". For example, "116.4,39.9" sends
        // longitude "116.4" and latitude "39.9". Text without a comma yields one part, so no
        // request is sent, and any parts after the second are ignored.
        if (TextUtils.isEmpty(Constant.ticket)) {
            return;
        }
        String[] split = Constant.ticket.split(",");
        if (split == null || split.length < 2) {
            return;
        }
        HashMap<String, Object> params = new HashMap(2);
        params.put("longitude", split[0]);
        params.put("latitude", split[1]);
        // The reply is ignored; the call only reports the position.
        HttpApiManger.getInstance().requestWithParams("/position/location", params, new GeneralRequestCallBack<BaseResponse>() {

            @Override
            protected void onSuccess(BaseResponse baseResponse) {
            }

        });
    }

    /***
     * 点赞或评论时，拦截弹窗确认接口
     * 类型见 INTERCEPT_* 常量
     */
    public void intercept(int type) {
        // Only men send this request; for anyone else the call does nothing.
        if (UserUtil.isMan()) {
            HashMap<String, Object> params = new HashMap(2);
            params.put("type", type);
            HttpApiManger.getInstance().requestWithParams("/dialog/intercept", params, new GeneralRequestCallBack<InterceptResponse>() {
                @Override
                protected void onSuccess(InterceptResponse interceptResponse) {
                    // A non-zero status shows the server's toast message and posts nothing. Only
                    // status 0 reaches interceptResponseData.
                    if (interceptResponse == null || interceptResponse.getStatus() != 0) {
                        ToolsUtil.showToast(interceptResponse.getToastMsg());
                    } else {
                        interceptResponseData.setValue(interceptResponse);
                    }
                }

                @Override
                protected void onFailure(int errorCode, String desc) {
                }
            });
        }
    }

    /**
     * 付费福利弹窗(男性)
     */
    public void payWelfare() {
        // Only sent for men; the parameter map is empty.
        if (UserUtil.isMan()) {
            HashMap<String, Object> params = new HashMap(2);
            HttpApiManger.getInstance().requestWithParams("/dialog/payWelfare", params, new GeneralRequestCallBack<PayWelfareResponse>() {
                @Override
                protected void onSuccess(PayWelfareResponse payWelfareResponse) {
                    if (payWelfareResponse == null || payWelfareResponse.getStatus() != 0) {
                        ToolsUtil.showToast(payWelfareResponse.getToastMsg());
                    } else {
                        // countDown is multiplied by 1000 as a long before posting, so observers
                        // get the scaled value; for example, 30 becomes 30000.
                        payWelfareResponse.setCountDown(payWelfareResponse.getCountDown() * 1000L);
                        payWelfareResponseData.setValue(payWelfareResponse);
                    }
                }

                @Override
                protected void onFailure(int errorCode, String desc) {
                }
            });
        }
    }

    /**
     * 后台配置的活动弹框参数(女性)
     */
    public void getPopupParams() {
        // Only sent for non-men, which mirrors the gate in payWelfare().
        if (!UserUtil.isMan()) {
            HashMap<String, Object> params = new HashMap(2);
            HttpApiManger.getInstance().requestWithParams("/grade/getPopupParams", params, new GeneralRequestCallBack<GetPopupParamsResponse>() {
                @Override
                protected void onSuccess(GetPopupParamsResponse getPopupParamsResponse) {
                    if (getPopupParamsResponse == null || getPopupParamsResponse.getStatus() != 0) {
                        ToolsUtil.showToast(getPopupParamsResponse.getToastMsg());
                    } else {
                        // intervalTime is multiplied by 1000 before posting, for example 5 becomes
                        // 5000, so observers never see the raw reply value.
                        getPopupParamsResponse.setIntervalTime(getPopupParamsResponse.getIntervalTime()*1000);
                        getPopupParamsResponseData.setValue(getPopupParamsResponse);
                    }
                }

                @Override
                protected void onFailure(int errorCode, String desc) {
                }
            });
        }
    }

    /**
     * 获取任务等级列表(女性)
     */
    public void getTaskGradeList() {
        // Only sent for non-men; status 0 results are posted into the current getTaskGradeListData
        // instance.
        if (!UserUtil.isMan()) {
            HashMap<String, Object> params = new HashMap(2);
            HttpApiManger.getInstance().requestWithParams("/task/getTaskGradeList", params, new GeneralRequestCallBack<GetTaskGradeListResponse>() {
                @Override
                protected void onSuccess(GetTaskGradeListResponse getTaskGradeListResponse) {
                    if (getTaskGradeListResponse == null || getTaskGradeListResponse.getStatus() != 0) {
                        ToolsUtil.showToast(getTaskGradeListResponse.getToastMsg());
                    } else {
                        getTaskGradeListData.setValue(getTaskGradeListResponse);
                    }
                }

                @Override
                protected void onFailure(int errorCode, String desc) {
                }
            });
        }
    }
    /**
     * The codes 0, 1 and 2 have the int type that getproblemData takes; that method forwards any
     * int as text without checking it against these.
     */
    public static final int SOURCE_GET_QA_PROMPT_DEFAULT = 0;//默认
    public static final int SOURCE_GET_QA_PROMPT_REGISTER = 1;
    public static final int SOURCE_GET_QA_PROMPT_LOGIN = 2;
}
