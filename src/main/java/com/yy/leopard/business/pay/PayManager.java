/*
 * Starts payments through three SDKs: Alipay, WeChat and Payeco. For Alipay, the blocking payV2
 * call runs on a new thread, and its outcome is posted to the caller's Handler as an SDK_PAY_FLAG
 * message. That message's obj is a Boolean that is true only for status 9000. For WeChat, the
 * server's JSON order is parsed into a PayReq and sent through a freshly created and registered
 * WeChat API instance, after the order's app id is stored in WeixinConfig. For Payeco, the RetCode
 * and RetMsg fields are stripped from the order JSON, and the outcome is reported to the user only
 * through toasts.
 */
package com.yy.leopard.business.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.dalmerel.common.util.UIUtils;
import com.payeco.android.plugin.PayecoPluginPayCallBack;
import com.payeco.android.plugin.PayecoPluginPayIn;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.weixinauth.WeixinConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {

    /**
     * Alipay resultStatus values kept as strings, so they are compared with TextUtils.equals
     * against the map entry rather than parsed.
     */
    public static final String PAY_FAILURE = "4000";
    public static final String PAY_CANCLE = "6001";
    public static final String PAY_NETWORK_ERROR = "6002";
    public static final String PAY_SUCCESS = "9000";
    public static final String PAY_ING = "8000";

    /**
     * Values for Message.what, which let the receiving Handler tell a pay result apart from other
     * messages.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;
    private static final String TAG = "PayManager";

    /**
     * 调用SDK支付
     *
     * @param activity
     * @param payInfo
     */
    public static void pay(final Activity activity, final Handler handler, final String payInfo) {
        LogUtil.d("pay", payInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // A null payInfo sends no message at all, so the handler never hears back for that
                // call.
                if (payInfo != null) {
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    // obj holds an autoboxed Boolean rather than the raw result map, so receivers
                    // must cast it to Boolean.
                    msg.obj = getPayCode(result);
                    handler.sendMessage(msg);
                }
            }
        };

        // The work runs on its own thread so payV2 stays off the caller's thread; the Handler then
        // delivers the result on its own looper.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Wraps the map in PayResult and returns true only when resultStatus equals 9000. A null map
     * leaves resultStatus null and yields false, as do 8000, 6001 and any other code.
     */
    public static boolean getPayCode(Map<String, String> map) {
        @SuppressWarnings("unchecked")
        PayResult payResult = new PayResult(map);
        String resultStatus = payResult.getResultStatus();
        //给调用方反回false，告诉调用方支付没有成功
        if (TextUtils.equals(PAY_SUCCESS, resultStatus)) {
            return true;
        } else {
            return false;
        }
    }

    public static void payByWX(String payinfo, IWXAPI api) {
        // An empty order string or a null api stops here with a toast; the api passed in is only
        // checked, because startWXPay builds its own instance.
        if (TextUtils.isEmpty(payinfo) || null == api) {
            UIUtils.showToast("订单初始化失败,请重试!");
            LogUtil.d(TAG, "the payinfo is null or iwxapi is null");
        } else {
            startWXPay(payinfo, api);
        }
    }


    /**
     * 用于封装支付宝支付返回的数据
     *
     */
    private static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * Copies only the resultStatus, result and memo keys and ignores any others. A key that is
         * missing, or a null map, leaves the matching field null.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }

        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("resultStatus={").append(resultStatus).append("};");
            sb.append("memo={").append(memo).append("};");
            sb.append("result={").append(result).append("}");
            return sb.toString();
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }

    /**
     * 支付
     */
    private static BaseReq startWXPay(String result, IWXAPI iwxapi) {
        try {
            JSONObject json = new JSONObject(result);
            // A retcode key in the reply marks a server-side error, so its retmsg is shown instead
            // of sending a payment request.
            if (null != json && !json.has("retcode")) {
                PayReq req = new PayReq();
                // 应用APPID
                req.appId = json.getString("appid");
                // 商户号
                req.partnerId = json.getString("partnerid");
                // 支付交易会话ID
                req.prepayId = json.getString("prepayid");
                // 随机字符串
                req.nonceStr = json.getString("noncestr");
                // 时间戳
                req.timeStamp = json.getString("timestamp");
                // package 参数
                req.packageValue = json.getString("package");
                // 签名
                req.sign = json.getString("sign");

                // Stores the order's app id in the shared WeixinConfig. It then creates a new API
                // instance, registers it with the id from ToolsUtil.getWeixinId(), and sends the
                // request through it.
                WeixinConfig.appId = req.appId;
                IWXAPI msgApi = WXAPIFactory.createWXAPI(UIUtils.getContext(), ToolsUtil.getWeixinId());
                msgApi.registerApp(ToolsUtil.getWeixinId());
                msgApi.sendReq(req);
            } else {
                Log.d(TAG, "返回错误" + json.getString("retmsg"));
                UIUtils.showToast("返回错误" + json.getString("retmsg"));
            }
        } catch (Exception e) {
            // Any JSON failure, including a missing order field, is only logged, so the user sees
            // no toast in that case.
            Log.e(TAG, "异常：" + e.getMessage());

        }
        return null;
    }


    /**
     * 判断微信是否可支付
     */
    public static boolean canPayByWX(IWXAPI iwxapi) {
        // 判断微信版本
        int wxSdkVersion = iwxapi.getWXAppSupportAPI();
        // getWXAppSupportAPI is read first, and the method returns true only if that level is at
        // or above the fixed threshold and WeChat is also reported installed.
        return wxSdkVersion >= 570425345 && iwxapi.isWXAppInstalled();
    }

    public static void payByEco(PayInterceptH5Activity mActivty, Handler mHandler, String payInfo) {
        // A malformed payInfo is only printed by the JSONException handler, so no payment starts
        // and nothing is shown to the user.
        try {
            JSONObject payJson = new JSONObject(payInfo);
            // Drops the return-code fields so that only the request fields travel in upPay.Req.
            payJson.remove("RetCode");
            payJson.remove("RetMsg");

            Map turnParams = new HashMap<>();
            turnParams.put("Environment", "01");
            turnParams.put("upPay.Req", payJson.toString());
            turnParams.put("thePackageName", mActivty.getPackageName()); //商户包名
            PayecoPluginPayIn.doPay(mActivty, turnParams, new PayecoPluginPayCallBack() {

                @SuppressLint("ShowToast")
                @Override
                public void callBack(String result, String errCode, String errDesc) {
                    // A non-null errCode means the plugin failed. The code is shown and the method
                    // returns without reading result.
                    if (errCode != null) {
                        UIUtils.showToast(String.format("错误码：%s，信息填写错误，请修改后再次填写", errCode));
                        try {
                            LogUtil.d("payByEco", String.format("易联发生异常，错误码：%s，错误描述：%s", errCode, errDesc));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // Cases for the message shown: a respCode other than 0000 shows respDesc; 0000
                    // with Status 02 shows success and any other Status shows failure; 0000
                    // without Status leaves statusStr null; a missing respCode or unparsable JSON
                    // shows a data error.
                    String statusStr = null;
                    try {
                        JSONObject jsobj = new JSONObject(result);
                        if (jsobj.has("respCode")) {
                            if (!"0000".equals(jsobj.getString("respCode"))) {
                                statusStr = jsobj.getString("respDesc");
                            } else {
                                if (jsobj.has("Status")) {
                                    if (("02").equals(jsobj.getString("Status"))) {
                                        statusStr = "支付成功";
                                    } else {
                                        statusStr = "支付失败";
                                    }
                                }
                            }
                        } else {
                            statusStr = "返回数据有误！";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        statusStr = "返回数据有误！";
                    }
                    UIUtils.showToast(statusStr);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
