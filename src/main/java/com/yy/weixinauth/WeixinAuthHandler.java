package com.yy.weixinauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Signs the user in with WeChat and fetches the profile: authorize sends the sign-in request to
 * WeChat with the app id and secret of WxAuthConfig; WeChat's answer comes back to the app's
 * wxapi.WXEntryActivity, which hands its intent to handleIntent. The one-time code is traded for
 * an access token, and the token for the user's profile, which goes to the listener's onComplete.
 * release() ends the sign-in, after which a new one can start.
 */
public class WeixinAuthHandler implements IWXAPIEventHandler {

    /** The request code of a sign-in, as the listener's callbacks carry it. */
    public static final int REQ_AUTH = 1;
    public static final int ERR_NOT_INSTALLED = -100;
    public static final int ERR_SEND_FAILED = -101;
    public static final int ERR_NETWORK = -102;

    private static WeixinAuthHandler sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    private IWXAPI mApi;
    private WeixinAuthListener mListener;
    private String mState;

    private WeixinAuthHandler(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized WeixinAuthHandler getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeixinAuthHandler(context);
        }
        return sInstance;
    }

    public void authorize(WeixinAuthListener listener) {
        mListener = listener;
        WeixinAuthConstants.APP_ID = WxAuthConfig.appId;
        mApi = WXAPIFactory.createWXAPI(mContext, WxAuthConfig.appId);
        if (!mApi.isWXAppInstalled()) {
            listener.onError(ERR_NOT_INSTALLED, "请先安装微信");
            return;
        }
        mApi.registerApp(WxAuthConfig.appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WeixinAuthConstants.SCOPE_USER_INFO;
        // The state comes back with the answer and shows it belongs to this request.
        mState = UUID.randomUUID().toString();
        req.state = mState;
        if (mApi.sendReq(req)) {
            listener.onStart();
        } else {
            listener.onError(ERR_SEND_FAILED, "微信授权失败");
        }
    }

    /**
     * Reads WeChat's answer out of the intent the app's WXEntryActivity was started with; false
     * when no sign-in is running or the intent is not WeChat's.
     */
    public boolean handleIntent(Intent intent) {
        return mApi != null && mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WeixinAuthListener listener = mListener;
        if (listener == null || !(resp instanceof SendAuth.Resp)) {
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (mState == null || !mState.equals(authResp.state)) {
                    listener.onError(ERR_SEND_FAILED, "微信授权失败");
                } else {
                    requestAccessToken(authResp.code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                listener.onCancel(REQ_AUTH);
                break;
            default:
                listener.onError(resp.errCode, resp.errStr == null ? "微信授权失败" : resp.errStr);
                break;
        }
    }

    /** Ends the sign-in: later answers are dropped and the next getInstance starts afresh. */
    public void release() {
        mListener = null;
        mApi = null;
        mState = null;
        synchronized (WeixinAuthHandler.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    private void requestAccessToken(String code) {
        HttpUrl url = HttpUrl.get(WeixinAuthConstants.ACCESS_TOKEN_URL).newBuilder()
                .addQueryParameter("appid", WxAuthConfig.appId)
                .addQueryParameter("secret", WxAuthConfig.appSecret)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        get(url, new Answer() {
            @Override
            void onAnswer(String json) throws JsonSyntaxException {
                AccessToken token = mGson.fromJson(json, AccessToken.class);
                if (token == null || token.getErrcode() != 0 || token.access_token == null) {
                    fail(token);
                    return;
                }
                requestUserInfo(token.access_token, token.getOpenid());
            }
        });
    }

    private void requestUserInfo(String accessToken, String openid) {
        HttpUrl url = HttpUrl.get(WeixinAuthConstants.USER_INFO_URL).newBuilder()
                .addQueryParameter("access_token", accessToken)
                .addQueryParameter("openid", openid)
                .build();
        get(url, new Answer() {
            @Override
            void onAnswer(String json) throws JsonSyntaxException {
                final WXUserInfoReponse info = mGson.fromJson(json, WXUserInfoReponse.class);
                if (info == null || info.getErrcode() != 0 || info.getOpenid() == null) {
                    fail(info);
                    return;
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onComplete(REQ_AUTH, info);
                        }
                    }
                });
            }
        });
    }

    private void get(HttpUrl url, final Answer answer) {
        mClient.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer.error(ERR_NETWORK, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String json;
                try {
                    json = body == null ? null : body.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful() || json == null) {
                    answer.error(ERR_NETWORK, "网络异常，请稍后重试");
                    return;
                }
                try {
                    answer.onAnswer(json);
                } catch (JsonSyntaxException e) {
                    answer.error(ERR_NETWORK, "微信授权失败");
                }
            }
        });
    }

    /** One server answer, read off the main thread; errors reach the listener on the main thread. */
    private abstract class Answer {

        abstract void onAnswer(String json) throws JsonSyntaxException;

        void fail(WXBaseResp resp) {
            if (resp != null && resp.getErrcode() != 0) {
                error(resp.getErrcode(), resp.getErrmsg());
            } else {
                error(ERR_NETWORK, "微信授权失败");
            }
        }

        void error(final int errCode, final String errMsg) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onError(errCode, errMsg);
                    }
                }
            });
        }
    }

    /** The sns/oauth2/access_token answer. */
    private static class AccessToken extends WXBaseResp {
        String access_token;
    }
}
