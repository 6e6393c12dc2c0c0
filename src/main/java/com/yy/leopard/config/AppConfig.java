package com.yy.leopard.config;

import com.yy.leopard.business.user.response.AppConfigResponse;

import java.util.List;

/**
 * Process-wide app settings. setData copies the values of the /app/config answer (requested at
 * start by SplashRepository); the agreement urls come from /userAgreement/getUserAgreement and the
 * avatar intercept code from login and register. Everything returns to its default when the
 * process restarts.
 */
public class AppConfig {

    /**
     * 1: compress videos before upload (the default until /app/config says otherwise), else upload
     * the original files.
     */
    public static int videoCompressSwitch = 1;
    /** 客服电话 */
    public static String customerServicePhone;
    /** 不拦截的渠道号 */
    public static List<String> unInterceptFid;
    /** 头像拦截: 1 and 2 ask for a portrait after register, 1 also lets the user skip it */
    public static int avatarInterceptCode;
    /** 注册协议 */
    public static String regUrl;
    /** 隐私政策 */
    public static String privateUrl;
    /** 设置页面-服务协议 */
    public static String settingRegUrl;
    /** 1: men without a phone number are asked to verify one */
    public static int isManNeedPhoneMark;
    /** 1: women without a phone number are asked to verify one */
    public static int isWomanNeedPhoneMark;
    /** 1: men see the other side typing */
    public static int inputingMsgMaleSwitch;
    /** 1: women see the other side typing */
    public static int inputingMsgFemaleSwitch;

    public static void setData(AppConfigResponse response) {
        if (response == null) {
            return;
        }
        videoCompressSwitch = response.getVideoCompressSwitch();
        customerServicePhone = response.getCustomerServicePhone();
        isManNeedPhoneMark = response.getIsManNeedPhoneMark();
        isWomanNeedPhoneMark = response.getIsWomanNeedPhoneMark();
        inputingMsgMaleSwitch = response.getInputingMsgMaleSwitch();
        inputingMsgFemaleSwitch = response.getInputingMsgFemaleSwitch();
    }
}
