/*
 * Sends one recorded clip two ways at once: as PCM audio to a streaming speech-to-text gateway,
 * and as an audio file upload to the app's own server. It then hands one merged result to a
 * callback. recognize checks the cached credentials in the static appKey, accessToken and
 * tokenExpireTime fields and refreshes them through fetchAudioToken when they are blank or
 * expired. combineResults then zips the recognition and upload observables, so the callback fires
 * only once both have emitted. Recognition runs recognizeAudio → requestRecognition → recognizePcm
 * → postFile → executeRequest, a blocking OkHttp POST whose JSON reply becomes a
 * RecognitionResultBean. The static credential fields are shared by all calls and are rewritten by
 * every successful token fetch.
 */
package com.yy.leopard.comutils;

import android.text.TextUtils;

import com.example.audiorecorder.model.AudioBean;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.callback.base.GeneralRequestSubCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadVoiceResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static-only helper; its credential state lives in static fields that every call reads and that
 * token fetches overwrite.
 */
public class SpeechRecognitionUtil {

    static String appKey = "YOUR_ALIYUN_APP_KEY";
    static String accessToken = "YOUR_ALIYUN_ACCESS_TOKEN";
    /**
     * Expiry in epoch seconds. recognize compares it with System.currentTimeMillis() / 1000, so
     * any value below the current second triggers a token fetch before recognizing.
     */
    static long tokenExpireTime = 1560236594L;
    private static int successStatus = 20000000;// 阿里成功状态码
    private static int tokenExpiredStatus = 40000001;// token过期
    private static final RecognitionResultBean EMPTY_RESULT = new RecognitionResultBean();// 识别无结果时的占位对象（RxJava不能发射null）


    /**
     * 语音识别
     *
     * @param audioBean 语音识别语音对象
     * @param realFlag  上传语音的类型
     * @param back      请求结果回调
     */
    public static void recognize(final AudioBean audioBean, final String realFlag, final GeneralRequestSubCallBack<SpeechRecognitionnResponse> back) {

        // Both sources are cold: nothing is sent until combineResults subscribes. Because
        // recognizePcm reads appKey and accessToken only at that point, it sees credentials stored
        // by the token fetch below.
        final Observable<RecognitionResultBean> recognizeSource = recognizeAudio(audioBean).subscribeOn(Schedulers.io());
        final Observable<UploadVoiceResponse> uploadSource = uploadVoice(audioBean, realFlag).subscribeOn(Schedulers.io());
        // Refreshes when either credential is empty or the expiry has passed. For example, an
        // expiry of 1000 with the clock at 1001 seconds refetches; otherwise the cached values are
        // used directly.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(accessToken) || tokenExpireTime < System.currentTimeMillis() / 1000) {
            fetchAudioToken(new GeneralRequestSubCallBack<AliTokenResponse>() {
                @Override
                public void onSuccess(AliTokenResponse response) {
                    onTokenFetched(response);
                }

                // The response argument is not needed here, because fetchAudioToken has already
                // stored its key, token and expiry in the static fields before calling onSuccess.
                public void onTokenFetched(AliTokenResponse mAliTokenResponse) {
                    combineResults(back, recognizeSource, uploadSource, realFlag);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On token failure combineResults is never called, so neither the recognition
                    // nor the upload runs, onEngineStart is not fired, and the caller gets status
                    // -1 with a generic failure message.
                    super.onFailure(code, msg);
                    SpeechRecognitionnResponse response = new SpeechRecognitionnResponse();
                    response.setStatus(-1);
                    response.setToastMsg("语音识别失败");
                    if (back != null) {
                        back.onFailure(response.getStatus(), response.getToastMsg());
                    }
                }
            });
        } else {
            combineResults(back, recognizeSource, uploadSource, realFlag);
        }

    }

    /**
     * Emits one RecognitionResultBean and completes. A null parse result is replaced by
     * EMPTY_RESULT because RxJava rejects null items; the blocking request runs on whatever
     * scheduler the caller subscribes on.
     */
    private static Observable<RecognitionResultBean> recognizeAudio(final AudioBean audioBean) {
        Observable<RecognitionResultBean> source = Observable.create(new ObservableOnSubscribe<RecognitionResultBean>() {
            @Override
            public void subscribe(final ObservableEmitter<RecognitionResultBean> emitter) throws Exception {
                final RecognitionResultBean bean;
                bean = requestRecognition(audioBean);
                // A token-expired status triggers one refresh and one retry. The retry's result is
                // emitted whatever its status, so there is never a second retry.
                if (bean != null && bean.getStatus() == tokenExpiredStatus) {
                    // token过期，重新获取token后再识别一次
                    fetchAudioToken(new GeneralRequestSubCallBack<AliTokenResponse>() {
                        @Override
                        public void onSuccess(AliTokenResponse response) {
                            onTokenFetched(response);
                        }

                        public void onTokenFetched(AliTokenResponse response) {
                            // The retried blocking request runs on its own new thread rather than
                            // on the token callback's thread, and that thread emits to the
                            // emitter.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    final RecognitionResultBean tempBean = requestRecognition(audioBean);
                                    emitter.onNext(tempBean != null ? tempBean : EMPTY_RESULT);
                                    //一般来说，next事件发射完成后，会把complete发出去。
                                    emitter.onComplete();
                                }
                            }.start();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            super.onFailure(code, msg);
                            // A failed refresh still emits EMPTY_RESULT and completes, so zip
                            // receives an item and merge treats it as a missing recognition
                            // instead of the stream erroring.
                            emitter.onNext(EMPTY_RESULT);
                            emitter.onComplete();
                        }
                    });

                } else {
                    emitter.onNext(bean != null ? bean : EMPTY_RESULT);
                    //一般来说，next事件发射完成后，会把complete发出去。
                    emitter.onComplete();
                }

            }
        });
        return source;
    }

    /**
     * Analytics event for the recognition outcome; merge also calls it with -1 and empty text when
     * recognition produced nothing.
     */
    private static void reportRecognizeResult(int status, String message, String result) {
        Map<String, String> map = new HashMap<>(3);
        map.put("status", String.valueOf(status));
        map.put("message", message);
        map.put("resultText", result);
        UmsAgentApiManager.onEvent("xqSpeechRecognizeResult", map);
    }

    private static void reportUploadResult(int status, String message, String tag) {
        Map<String, String> map = new HashMap<>(3);
        map.put("status", String.valueOf(status));
        map.put("message", message);
        map.put("voicetype", tag);
        UmsAgentApiManager.onEvent("xqSpeechRecognizeUpload", map);
    }

    /**
     * Fired from fetchAudioToken for both a non-success server status and a transport failure.
     */
    private static void reportTokenFailure(int status, String message) {
        Map<String, String> map = new HashMap<>(2);
        map.put("status", String.valueOf(status));
        map.put("message", message);
        UmsAgentApiManager.onEvent("xqSpeechRecognizeTokenFail", map);
    }

    /**
     * Emits one UploadVoiceResponse and completes. Transport failures become a response carrying
     * the error status and message instead of an error signal, so zip can still pair it with the
     * recognition item.
     */
    private static Observable<UploadVoiceResponse> uploadVoice(final AudioBean audioBean, final String realFlag) {
        return Observable.create(new ObservableOnSubscribe<UploadVoiceResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadVoiceResponse> emitter) throws Exception {
                HashMap<String, Object> map = new HashMap<>(3);
                map.put("voice", new File(audioBean.getPath()));
                map.put("voiceTime", audioBean.getLength() / 1000);
                map.put("type", realFlag);
                HttpApiManger.getInstance().uploadFile("voice", "/upload/uploadAudio", HttpMediaType.AUDIO, map, new File(audioBean.getPath()), null, new GeneralRequestCallBack() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // The callback hands over a BaseResponse, which is cast to
                        // UploadVoiceResponse before being emitted.
                        onUploadComplete((UploadVoiceResponse) baseResponse);
                    }

                    protected void onUploadComplete(UploadVoiceResponse response) {
                        emitter.onNext(response);
                        //一般来说，next事件发射完成后，会把complete发出去。
                        emitter.onComplete();
                    }

                    @Override
                    protected void onFailure(int status, String errorMsg) {
                        super.onFailure(status, errorMsg);
                        UploadVoiceResponse response = new UploadVoiceResponse();
                        response.setStatus(status);
                        response.setToastMsg(errorMsg);
                        emitter.onNext(response);
                        //一般来说，next事件发射完成后，会把complete发出去。
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Fetches fresh credentials from the app server. On a success status it overwrites the shared
     * key, token and expiry before notifying back, so later recognizePcm calls use them.
     */
    private static void fetchAudioToken(final GeneralRequestSubCallBack<AliTokenResponse> back) {
        HttpApiManger.getInstance().request("/system/getAudioToken", new GeneralRequestCallBack<AliTokenResponse>() {
            @Override
            protected void onSuccess(AliTokenResponse response) {
                handleTokenResponse(response);
            }

            protected void handleTokenResponse(AliTokenResponse response) {
                if (response.getStatus() == SystemStatus.SUCCESS.getCode()) {
                    appKey = response.getAppKey();
                    accessToken = response.getToken();
                    tokenExpireTime = response.getExpireTime();
                    if (back != null) {
                        back.onSuccess(response);
                    }
                } else {
                    // A non-success status reaches analytics and back.onFailure the same way a
                    // transport failure does; a null back is tolerated in both paths.
                    reportTokenFailure(response.getStatus(), response.getToastMsg());
                    if (back != null) {
                        back.onFailure(response.getStatus(), response.getToastMsg());
                    }
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                reportTokenFailure(errorCode, errorMsg);
                if (back != null) {
                    back.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * zip pairs the single items of both sources, so the merged response is built only after
     * recognition and upload have each emitted. Work is subscribed on io and delivered on the main
     * thread.
     */
    private static void combineResults(final GeneralRequestSubCallBack<SpeechRecognitionnResponse> back, final Observable<RecognitionResultBean> recognizeSource, final Observable<UploadVoiceResponse> uploadSource, final String realFlag) {
        Observable.zip(recognizeSource, uploadSource, new BiFunction<RecognitionResultBean, UploadVoiceResponse, SpeechRecognitionnResponse>() {

            @Override
            public SpeechRecognitionnResponse apply(RecognitionResultBean recognitionResultBean, UploadVoiceResponse uploadVoiceResponse) throws Exception {
                // EMPTY_RESULT is turned back into null so merge handles "no recognition" in a
                // single branch.
                return merge(recognitionResultBean == EMPTY_RESULT ? null : recognitionResultBean, uploadVoiceResponse);
            }

            public SpeechRecognitionnResponse merge(RecognitionResultBean bean, UploadVoiceResponse uploadVoiceResponse) throws Exception {
                SpeechRecognitionnResponse response = new SpeechRecognitionnResponse();
                if (bean != null) {
                    reportRecognizeResult(bean.getStatus(), bean.getMessage(), bean.getResult());
                } else {
                    reportRecognizeResult(-1, "语音转文本超时", "");
                }
                if (uploadVoiceResponse != null) {
                    reportUploadResult(uploadVoiceResponse.getStatus(), uploadVoiceResponse.getToastMsg(), realFlag);
                } else {
                    reportUploadResult(-1, "语音上传失败", realFlag);
                }
                // If either result is missing, the merged response gets status -1 and the
                // upload-failure message.
                if (bean == null || uploadVoiceResponse == null) {
                    response.setStatus(-1);
                    response.setToastMsg("语音上传失败");
                } else {
                    // Recognition counts as successful with successStatus and the upload with
                    // status 0. When both succeed, the merged response carries status 0, the
                    // recognized text and the upload response.
                    if (bean.getStatus() == successStatus && uploadVoiceResponse.getStatus() == 0) {
                        response.setRecognitionResult(bean.getResult());
                        response.setStatus(0);
                        response.setUploadVoiceResponse(uploadVoiceResponse);
                    }
                    // Recognition failure takes precedence over upload failure. For example,
                    // recognition successStatus with upload status 3 gives status 3 and the
                    // upload's toast message, while a failed recognition gives its own status and
                    // message whatever the upload returned.
                    if (bean.getStatus() != successStatus) {
                        response.setStatus(bean.getStatus());
                        response.setToastMsg(bean.message);
                    } else if (uploadVoiceResponse.getStatus() != 0) {
                        response.setStatus(uploadVoiceResponse.getStatus());
                        response.setToastMsg(uploadVoiceResponse.getToastMsg());
                    }
                }
                return response;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SpeechRecognitionnResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onEngineStart fires on subscription, before either request has finished.
                        if (back != null) {
                            back.onEngineStart();
                        }
                    }

                    @Override
                    public void onNext(SpeechRecognitionnResponse o) {
                        handleResult(o);
                    }

                    public void handleResult(SpeechRecognitionnResponse result) {
                        if (back != null) {
                            // Only a status equal to the SystemStatus.SUCCESS code goes to
                            // onSuccess; every other status, including -1, goes to onFailure with
                            // the merged toast message.
                            if (result.getStatus() == SystemStatus.SUCCESS.getCode()) {
                                back.onSuccess(result);
                            } else {
                                back.onFailure(result.getStatus(), result.getToastMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors signalled upstream, including exceptions thrown by the zip
                        // function, go to onEngineFail rather than onFailure.
                        if (back != null) {
                            back.onEngineFail(-1, "语音上传失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Called after onNext once both sources have completed; RxJava does not
                        // call it after onError.
                        if (back != null) {
                            back.onEngineComplete();
                        }
                    }
                });
    }


    /**
     * 请求语音识别接口
     *
     * @param bean 要转成文本的语音信息
     */
    private static RecognitionResultBean requestRecognition(AudioBean bean) {
        // Returns null when the file is missing, the request fails, or the body cannot be parsed,
        // since any parse exception is swallowed.
        String response = recognizePcm(bean.getPcmPath());
        RecognitionResultBean result = null;
        try {
            result = JsonUtils.fromJson(response, RecognitionResultBean.class);
        } catch (Exception e) {
            //数据不为json数据，不处理
        }
        return result;
    }


    private static String recognizePcm(String filePath) {
        // The query asks for raw PCM at 16000 Hz, so the file at getPcmPath must be in that form;
        // the token travels in the X-NLS-Token header.
        String url = "http://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/asr?appkey=" + appKey;
        url = url + "&format=pcm";
        url = url + "&sample_rate=16000";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-NLS-Token", accessToken);
        headers.put("Content-Type", "application/octet-stream");
        return SpeechRecognitionUtil.postFile(url, headers, filePath);
    }

    private static String postFile(String postUrl, HashMap<String, String> headers, String filePath) {
        File file = new File(filePath);
        // A path that is not a regular file returns null without sending anything, which
        // requestRecognition turns into a null bean.
        if (!file.isFile()) {
            System.err.println("The filePath is not a file: " + filePath);
            return null;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        Headers.Builder addHeaders = new Headers.Builder();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                addHeaders.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(postUrl).headers(addHeaders.build()).post(requestBody).build();
        return executeRequest(request);
    }

    private static String executeRequest(Request request) {
        String resultString = null;
        // Builds a new client for each request, with 10 s connect and 60 s read and write
        // timeouts. execute blocks the calling thread until the body has been read.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        try {
            Response response = client.newCall(request).execute();
            resultString = response.body().string();
            response.close();
        } catch (SocketTimeoutException e) {
            System.err.println("get result timeout");
        } catch (IOException e) {
            System.err.println("get result error " + e.getMessage());
        }
        return resultString;
    }

    /**
     * Parsed JSON reply of the recognition gateway. Its status comes from BaseResponse and is
     * compared with successStatus and tokenExpiredStatus; the getters return "" instead of null.
     */
    public static class RecognitionResultBean extends BaseResponse {

        private String message;
        private String result;

        public String getMessage() {
            return message == null ? "" : message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResult() {
            return result == null ? "" : result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * Credentials from the token endpoint. expireTime is copied straight into tokenExpireTime and
     * compared there as epoch seconds.
     */
    public static class AliTokenResponse extends BaseResponse {
        private String appKey;
        private long expireTime;
        private String token;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Merged result handed to the caller. The recognized text and upload response are set only
     * when both steps succeed; otherwise only status and toast message are set, and
     * getRecognitionResult returns "".
     */
    public static class SpeechRecognitionnResponse extends BaseResponse {
        private UploadVoiceResponse mUploadVoiceResponse;
        private String recognitionResult;

        public UploadVoiceResponse getUploadVoiceResponse() {
            return mUploadVoiceResponse;
        }

        public void setUploadVoiceResponse(UploadVoiceResponse uploadVoiceResponse) {
            mUploadVoiceResponse = uploadVoiceResponse;
        }

        public String getRecognitionResult() {
            return recognitionResult == null ? "" : recognitionResult;
        }

        public void setRecognitionResult(String recognitionResult) {
            this.recognitionResult = recognitionResult;
        }
    }


}
