package com.payeco.android.plugin;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the PayEco plugin's pay entry (obfuscated as b_2.a in the app), which no registry
 * serves. No PayEco plugin is here: every order is answered at once as unpaid (respCode "0000",
 * Status "01"), so nothing is ever paid through it.
 */
public class PayecoPluginPayIn {

    public static void doPay(Activity activity, Map params, PayecoPluginPayCallBack callBack) {
        if (callBack != null) {
            callBack.callBack("{\"respCode\":\"0000\",\"respDesc\":\"\",\"Status\":\"01\"}", null, null);
        }
    }
}
