/*
 * OkHttp interceptor that logs the status code, message, protocol and body of each response. For
 * hosts found in the stored base domain, it also checks the body for a lost login. The response
 * data is parsed as a BaseResponse. The statuses for not logged in, banned account or failed login
 * cancel every request through HttpApiManger. They also post a CommonInfoLoseEvent on EventBus, at
 * most once per minute for each interceptor instance. The body is read in full and rebuilt, so
 * later readers still get its content. Network failures are logged and thrown again.
 */
package com.yy.leopard.http.interceptor;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.http.model.base.BaseModel;
import com.yy.util.util.PreferenceUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求返回，响应拦截器
 */
public class ResponseInterceptor implements Interceptor {
    private String tag = "ResponseInterceptor";
    /**
     * Time in milliseconds of the last posted login-lost event. Because it starts at 0, the first
     * matching response always posts.
     */
    long lastTokenInvalidTime = 0;


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = null;
        try {
            // A failure here is logged and thrown again, so the caller still gets the original
            // exception.
            originalResponse = chain.proceed(request);
        } catch (Exception e) {
            Log.e("<-- HTTP FAILED: ", e.toString());
            throw e;
        }
        ResponseBody responseBody = originalResponse.newBuilder().build().body();
        try {
            Log.d(tag, "code     =  : " + originalResponse.code());
            Log.d(tag, "message  =  : " + originalResponse.message());
            Log.d(tag, "protocol =  : " + originalResponse.protocol());
            // Responses without a body or without a content type are returned as they are, with no
            // login check.
            if (responseBody != null && responseBody.contentType() != null) {
                MediaType mediaType = responseBody.contentType();
                // string() reads the whole body, and an OkHttp body can only be read once. That is
                // why a new body is created below.
                String string = responseBody.string();
                Log.d(tag, "mediaType =  :  " + mediaType.toString());
                Log.d(tag, "string    =  : " + string);
                String baseUrl = PreferenceUtil.getBaseDomain("http://api.example");
                String contains = request.url().host();
                // Login status is checked only when the stored base domain contains the value of
                // request.url().host().
                if (baseUrl.contains(contains)) {
                    try {
                        handleLoginStatus(string);
                    } catch (Exception e) {
                        LogUtil.e(tag + "-=-=-=", getStackTrace(e));
                    }
                }
                // 响应体已被读取，需用读取的内容重新构建
                ResponseBody body = ResponseBody.create(mediaType, string);
                return originalResponse.newBuilder().body(body).build();
            } else {
                return originalResponse;
            }
        } catch (Exception ex) {
            // Any other error while logging is logged with its full stack trace, and the
            // original response is returned.
            LogUtil.e(tag + "-=-=-=", getStackTrace(ex));
            return originalResponse;
        }
    }

    /**
     * Parses the outer envelope and then its data field as BaseResponse. It checks the inner
     * status, not the envelope code. A null envelope throws, and intercept catches it. Every
     * matching response cancels all requests, even when the timer holds back the event.
     */
    private void handleLoginStatus(String result) {
        BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
        BaseResponse baseResponse = JSON.parseObject(baseModel.data, BaseResponse.class);
        if (baseResponse != null
                && (baseResponse.getStatus() == SystemStatus.USER_NOT_LOGIN.getCode() || baseResponse.getStatus() == SystemStatus.ACCOUNT_BANNED.getCode() || baseResponse.getStatus() == SystemStatus.USER_LOGIN_FAIL.getCode()))//用户没有登录、被封禁或登录失败时，取消请求并通知跳转到登录界面
        {
            HttpApiManger.getInstance().cancelAll();
            long currentTimeMillis = System.currentTimeMillis();
            // The event is posted at most once per 60 000 ms. The timer belongs to this
            // interceptor instance; answers come on several threads at once, so the check and
            // its update are one step.
            synchronized (this) {
                // The comparison is strict. After a post at 100000 ms, a match at 130000 ms
                // (difference 30000) or at 160000 ms (exactly 60000) only cancels. A match at
                // 160001 ms posts again and resets the timer.
                if (currentTimeMillis - lastTokenInvalidTime > 60 * 1000) {
                    Log.d(tag, "token 失效跳转到登录页面.... ");
                    EventBus.getDefault().post(new CommonInfoLoseEvent(baseResponse));
                    lastTokenInvalidTime = currentTimeMillis;
                }
            }
        }
    }


    /**
     * EventBus message holding the BaseResponse whose status showed that the login was lost.
     */
    public static class CommonInfoLoseEvent {
        public BaseResponse response;

        public CommonInfoLoseEvent(BaseResponse response) {
            this.response = response;
        }

    }

    /**
     * Prints the throwable's full stack trace into a string. The writer is closed in finally, even
     * if printing throws.
     */
    public static String getStackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            throwable.printStackTrace(pw);
            return sw.toString();
        } finally {
            pw.close();
        }
    }
}
