/*
 * Application entry point that sets up the process and tracks whether the app is in front.
 * attachBaseContext records the singleton and installs MultiDex. onCreate starts domain polling,
 * then sets up logging, HTTP, analytics, crash reporting, startup data, lifecycle and network
 * listeners, EventBus, the RxJava error handler and push, in that order. Lifecycle callbacks keep
 * a count of started minus stopped activities, which drives getAppBackFrontState and
 * onAppBackToFront, and they remember the last resumed activity.
 */
package com.yy.leopard.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.example.audiorecorder.play.AudioPlayer;
import com.dalmerel.common.util.ThreadManager;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.yy.base.BaseApplication;
import com.yy.leopard.analytics.UmsAgent;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.data.BeautyUsersProvider;
import com.yy.leopard.business.main.event.PlayGiftAudioEvent;
import com.yy.leopard.business.user.repository.SplashRepository;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.comutils.SystemUtils;
import com.yy.leopard.comutils.crash.CrashReportProxy;
import com.yy.leopard.config.SettingManager;
import com.yy.leopard.http.APIClient;
import com.yy.leopard.http.AppNetHelper;
import com.yy.leopard.http.UsableDomainManager;
import com.yy.leopard.push.DemoIntentService;
import com.yy.leopard.push.DemoPushService;
import com.yy.leopard.shumeng.ShuMengManger;
import com.yy.leopard.socketio.utils.NotificationUtil;
import com.yy.util.util.DebugDbUtil;
import com.yy.util.util.PreferenceUtil;
import com.yy.util.util.YYKit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * app创建时执行
 */
public class LeopardApp extends BaseApplication {

    private static LeopardApp instance;
    public boolean notified;
    private AppBackToFrontCallBack backToFrontCallBack = null;
    private Activity topActivity;
    // 一个app真实的运行状态  只有startActivity++ stopActivity--
    private int frontTaskCount;
    private AudioPlayer audioPlayer;

    @Override
    protected void attachBaseContext(Context base) {
        // Set before super so getInstance returns this object even to code that runs during
        // base-context attachment, before onCreate.
        instance = this;
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded during
        // the rest of startup.
        MultiDex.install(this);
    }

    private void placeholder() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("findDomain" + getPackageName());
        initDomainPolling();

        YYKit.onApplicationCreate(this);
        Logger.addLogAdapter(new AndroidLogAdapter());   //日志打印框架

        AppNetHelper.getInstance().init();  //http网络接口
        // Configures APIClient before UmsAgent.init; GetInfoFromFile later posts its uploads
        // through APIClient.request.
        initAnalytics();
        ShuMengManger.getInstance().init(this);
        CrashReportProxy.init(getApplicationContext());
        loadStartupData();
        SettingManager.getInstance().loadData();
        registerActivityCallbacks();
        registerNetworkReceiver();
        // Registration makes playGiftAudioEvent receive each posted PlayGiftAudioEvent on the main
        // thread.
        EventBus.getDefault().register(this);//订阅EventBus


        initRxErrorHandler();
        initPush();//个推

    }

    /**
     * 个推
     */
    void initPush() {
        /**
         * 第三方推送初始化
         */
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);

        /**
         * 第三方注册 intentservice
         */
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);

    }

    /***
     * 接收到礼物音频推送
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playGiftAudioEvent(PlayGiftAudioEvent event){
        // One player is created on the first event and reused; the subscriber always runs on the
        // main thread, so two threads never run this lazy check at once.
        if(audioPlayer==null){
            audioPlayer=new AudioPlayer();
        }
        NotificationUtil.playGiftAudio(audioPlayer);
    }

    private void registerNetworkReceiver() {
        NetworkConnectChangedReceiver networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        // This text equals ConnectivityManager.CONNECTIVITY_ACTION, and the receiver is registered
        // on the application context.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkConnectChangedReceiver, filter);
    }

    /**
     * 主进程中立即开始轮询可用域名，之后每30分钟一次
     */
    private void initDomainPolling() {
        String processName = SystemUtils.getCurrentProcessName(this);
        System.out.println("currentProcessName= " + processName);
        // An empty process name is treated as the main process, so polling still starts when the
        // name cannot be read; any other named process skips it.
        if (TextUtils.isEmpty(processName) || LeopardApp.this.getPackageName().equals(processName)) {//判断是否是主进程
            // The first tick fires immediately (initial delay 0), then every 30 minutes on an io
            // thread; the returned Disposable is discarded, so nothing here stops the polling.
            Observable.interval(0, 30, TimeUnit.MINUTES, Schedulers.io()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    UsableDomainManager.getInstance().getUsableDomain();
                }
            });
        }


    }

    private void initAnalytics() {
        //初始化分析
        APIClient.initialize(PreferenceUtil.getBaseDomain("http://server.example"),
                ToolsUtil.getVersionName(),
                ToolsUtil.getProduct(LeopardApp.this.getPackageName()),
                Integer.valueOf(ToolsUtil.getVersionCode()),
                ToolsUtil.getPublishTime());

        UmsAgent.init(LeopardApp.getInstance(), Constant.clientBehaviorUrl,
                Constant.appLogUrl, "leopard_fly",
                ToolsUtil.getVersionName(),
                ToolsUtil.getVersionCode(),
                ToolsUtil.getPublishTime(), LogUtil.isDebug);
        ThreadManager.getCpuPool().execute(new Runnable() {// 子线程执行
            @Override
            public void run() {
                DebugDbUtil.showDebugDBAddressLogToast();
            }
        });
    }


    private void loadStartupData() {
        // 应用启动时自动请求appConfig接口
        new SplashRepository().requestAppConfig();
        BeautyUsersProvider.getInstance().initBeautyUsersIds();
    }

    /**
     * 忽略RxJava未处理的异常，避免应用崩溃
     */
    private void initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


    /**
     * The cast is unchecked: the caller's chosen T is not verified here, so a wrong type fails
     * with ClassCastException at the call site. Returns null if called before attachBaseContext.
     */
    public static synchronized <T extends LeopardApp> T getInstance() {
        return (T) instance;
    }


    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                // Only one callback is held; each newly created activity that implements the
                // interface replaces the previous one.
                boolean isInstance = activity instanceof AppBackToFrontCallBack;
                if (isInstance) {
                    LeopardApp.this.backToFrontCallBack = (AppBackToFrontCallBack) activity;
                }

            }

            @Override
            public void onActivityStarted(Activity activity) {

                // Switching from A to B starts B (count 2) before stopping A (count 1), so the
                // count reaches 0 only when every activity has stopped. The step from 0 to 1 also
                // happens on first launch, so onAppBackToFront fires then too if the first
                // activity implements the callback.
                ++frontTaskCount;
                LogUtil.d("ActivityLifecycleonActivityStarted", frontTaskCount + "");
                // 从后台回到前台
                if (frontTaskCount == 1 && backToFrontCallBack != null) {
                    backToFrontCallBack.onAppBackToFront();
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                --frontTaskCount;
                LogUtil.d("ActivityLifecycleonActivityStarted", frontTaskCount + "");
                if (frontTaskCount <= 0) {

                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                // Destroying any activity that implements the interface clears the callback, even
                // when another activity had since replaced it.
                boolean isInstance = activity instanceof AppBackToFrontCallBack;
                if (isInstance) {
                    backToFrontCallBack = null;
                }

            }

        });
    }

    /**
     * 上报统计事件
     *
     * @param eventId
     * @param map
     */
    @Override
    public void reportEvent(String eventId, Map<String, String> map) {
        UmsAgentApiManager.reportEvent(eventId, map);
    }


    public interface AppBackToFrontCallBack {
        void onAppBackToFront();
    }

    /**
     * Any count of 1 or more started activities means "foreground".
     */
    public String getAppBackFrontState() {
        if (this.frontTaskCount > 0) {
            return "foreground";
        }
        return "background";
    }

    /**
     * @return 已启动未停止的Activity数量
     */
    @Deprecated
    public int getFrontTask() {
        return frontTaskCount;
    }

    /**
     * The last activity to reach onResume; the field is not cleared on pause or destroy, so it can
     * still point at an activity that has left the screen.
     */
    public Activity getTopActivity() {
        return topActivity;
    }
}
