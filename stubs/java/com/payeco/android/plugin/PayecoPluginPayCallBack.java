package com.payeco.android.plugin;

/**
 * Stand-in for the PayEco plugin's pay callback (obfuscated as a_2 in the app), which no registry
 * serves: the plugin reports the payment through callBack.
 */
public interface PayecoPluginPayCallBack {

    void callBack(String result, String errCode, String errDesc);
}
