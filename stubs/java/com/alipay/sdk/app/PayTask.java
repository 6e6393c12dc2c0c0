package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves.
 * No Alipay client is here: every payV2 call answers as the SDK does when the user leaves the
 * payment unpaid (resultStatus "6001", cancelled). Nothing is ever paid through it: the app never
 * writes {@link #answerStatus}; only tests set it, to see what the app does with a paid answer.
 */
public class PayTask {

    /** The resultStatus every payV2 answers; unpaid unless a test sets another. */
    public static String answerStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(answerStatus) ? "" : "用户中途取消");
        return result;
    }
}
