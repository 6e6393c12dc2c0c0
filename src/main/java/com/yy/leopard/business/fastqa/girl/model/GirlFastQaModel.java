/*
 * Drives answering a question: it loads the target question's info, uploads a voice, image or
 * video answer, and then submits an answer that refers to the uploaded media. On success, each
 * upload callback calls answerQA with the matching answer type and what the server returned (an
 * id, or for video a JSON description). answerQA then publishes the result and posts a
 * CompleteQAEvent on the default EventBus. Upload and answer failures call LoadingUtils.loadError
 * and show a toast. Two further requests fetch the question ids and the 1v1 barrage into their own
 * LiveData, and all of these fields must be created in onCreate before any request runs.
 */
package com.yy.leopard.business.fastqa.girl.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.audiorecorder.model.AudioBean;
import com.ixtelix.imagepicker.data.ImageBean;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.girl.activity.FastQaGirlAnswerActivity;
import com.yy.leopard.business.fastqa.girl.dialog.LoadingUtils;
import com.yy.leopard.business.fastqa.girl.event.CompleteQAEvent;
import com.yy.leopard.business.fastqa.girl.response.AnswerQaResponse;
import com.yy.leopard.business.fastqa.girl.response.Get1v1DramaBarrageResponse;
import com.yy.leopard.business.fastqa.girl.response.GetQAIdsResponse;
import com.yy.leopard.business.fastqa.girl.response.TargetQaInfoResponse;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.BaseRequestCallBack;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.response.UploadVideoBean;
import com.yy.leopard.response.UploadVideoResponse;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.util.util.Base64Utils;
import com.yy.util.util.MD5Util;
import com.yy.util.util.VideoUtils;
import com.yy.util.util.YYKit;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GirlFastQaModel extends BaseViewModel {
    private MutableLiveData<TargetQaInfoResponse> mTargetQaInfoData;
    private MutableLiveData<AnswerQaResponse> mAnswerSuccessData;
    /**
     * Created as a MediatorLiveData in onCreate, but exposed and used only as a MutableLiveData.
     */
    private MutableLiveData<GetQAIdsResponse> qaIdsResponseData;
    private MutableLiveData<Get1v1DramaBarrageResponse> get1v1DramaBarrageData;
    /**
     * Error signal for the getQAIds and get1v1DramaBarrage paths; only 0 is ever posted to it.
     */
    private MutableLiveData<Integer> mErrorData;

    @Override
    protected void onCreate() {
        mTargetQaInfoData = new MutableLiveData<>();
        mAnswerSuccessData = new MutableLiveData<>();
        qaIdsResponseData = new MediatorLiveData<>();
        get1v1DramaBarrageData = new MediatorLiveData<>();
        mErrorData = new MediatorLiveData<>();
    }

    public MutableLiveData<GetQAIdsResponse> getQaIdsResponseData() {
        return qaIdsResponseData;
    }

    public MutableLiveData<Integer> getmErrorData() {
        return mErrorData;
    }

    public MutableLiveData<Get1v1DramaBarrageResponse> getGet1v1DramaBarrageData() {
        return get1v1DramaBarrageData;
    }

    /**
     * /fastqa/getTargetQAInfo
     *
     * @param queId 问题id
     */
    public void getTargetQAInfo(String queId) {
        // A null or empty id returns silently, with no toast and no LiveData update.
        if (TextUtils.isEmpty(queId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("queId", queId);
        HttpApiManger.getInstance().requestWithParams("/fastqa/getTargetQAInfo", params, new GeneralRequestCallBack<TargetQaInfoResponse>() {
            @Override
            protected void onSuccess(TargetQaInfoResponse response) {
                if (response.getStatus() == 0) {
                    mTargetQaInfoData.setValue(response);
                } else {
                    // Both a non-zero status and a failure only show a toast and leave
                    // mTargetQaInfoData unchanged, so observers only ever see successes.
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                ToolsUtil.showToast(s);
            }
        });
    }

    /**
     * 上传语音，成功后回答问题
     * <p>
     * 声音大于2s才上传语音
     *
     * @param queId      问题id
     * @param audioBean  声音对象
     */
    public void uploadVoice(String queId,AudioBean audioBean) {
        if (audioBean == null) {
            return;
        }
        // The length is compared in milliseconds. A clip of 2000 or less returns silently, with no
        // toast and no loadError, so nothing is reported for short clips.
        if (audioBean.getLength() <= 2 * 1000) {
            return;
        }
        // The capacity of 3 matches the three entries put into the map below.
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("voice", new File(audioBean.getPath()));
        // This value is sent in whole seconds using integer division, so a length of 2500 gives 2.
        map.put("voiceTime", audioBean.getLength() / 1000);
        map.put("type", "30006");
        // The same audio path is passed both inside the parameter map and as the separate upload
        // file argument.
        HttpApiManger.getInstance().uploadFile("voice", "/upload/uploadAudio", HttpMediaType.AUDIO,
                map, new File(audioBean.getPath()), null, new GeneralRequestCallBack<UploadVoiceResponse>() {
                    @Override
                    protected void onSuccess(UploadVoiceResponse response) {
                        if (response.getStatus() == 0) {
                            // A voice answer; the image and video paths pass TYPE_IMAGE and TYPE_VIDEO.
                            answerQA(queId,FastQaGirlAnswerActivity.TYPE_VOICE, response.getId());
                        } else {
                            ToolsUtil.showToast(response.getToastMsg());
                            LoadingUtils.loadError();
                        }
                    }

                    @Override
                    protected void onFailure(int i, String s) {
                        super.onFailure(i, s);
                        LoadingUtils.loadError();
                        ToolsUtil.showToast("语音上传失败");
                    }
                });
    }

    /**
     * 回答
     *
     * @param queId        问题id
     * @param answerType   答案类型
     * @param answerInfo   答案信息
     */
    public void answerQA(final String queId, int answerType, String answerInfo) {
        // Returns silently when either value is empty, so an upload that yields an empty id
        // submits nothing and calls no loadError.
        if (TextUtils.isEmpty(queId) || TextUtils.isEmpty(answerInfo)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("queId", queId);
        params.put("ansType", answerType);
        params.put("ansInfo", answerInfo);
        HttpApiManger.getInstance().requestWithParams("/fastqa/answerQA", params, new GeneralRequestCallBack<AnswerQaResponse>() {
            @Override
            protected void onSuccess(AnswerQaResponse response) {
                if (response.getStatus() == 0) {
                    mAnswerSuccessData.setValue(response);
                    // The event is posted only after the success LiveData is set, and it carries
                    // the question id captured from the call.
                    EventBus.getDefault().post(new CompleteQAEvent(queId));
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                    LoadingUtils.loadError();
                }
            }

            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                LoadingUtils.loadError();
                ToolsUtil.showToast(s);
            }
        });
    }


    /**
     * 上传图片
     *
     * @param queId         问题id
     * @param imageBean     图片对象
     */
    public void uploadImage(String queId,ImageBean imageBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 20005);
        File[] images = new File[1];
        // The file path comes from imageBean.getName(). A one-element array is built because
        // uploadFiles takes an array of files.
        images[0] = new File(imageBean.getName());
        HttpApiManger.getInstance().uploadFiles(
                "/upload/uploadImage",
                HttpMediaType.IMAGE, params, images
                , null,
                new GeneralRequestCallBack<UploadResponse>() {
                    @Override
                    protected void onSuccess(UploadResponse i) {
                        LogUtil.e("onSuccess", "i = " + i);
                        if (i.getStatus() == 0) {
                            // Only the first returned photo id is used as the answer info.
                            answerQA(queId,FastQaGirlAnswerActivity.TYPE_IMAGE, i.getPhotoIds().get(0));
                        } else {
                            ToolsUtil.showToast(i.getToastMsg());
                            LoadingUtils.loadError();
                        }
                    }

                    @Override
                    protected void onFailure(int i, String s) {
                        super.onFailure(i, s);
                        LoadingUtils.loadError();
                        ToolsUtil.showToast(s);
                    }
                });
    }

    /**
     * 上传视频
     *
     * @param queId       问题id
     * @param imageBean   视频对象
     */
    public void uploadVideo(String queId,ImageBean imageBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("product", 9);
        // playTime is taken from imageBean.getSize(), and the dimensions come from the bean's
        // height and width.
        params.put("playTime", imageBean.getSize());
        params.put("timeout", "0");
        params.put("height", imageBean.getHeight());
        params.put("width", imageBean.getWidth());
        // When the base URL contains this host text, a fixed userId is sent; otherwise the current
        // user's id from UserDaoUtil is used.
        if (ToolsUtil.getBaseUrl().contains("app.dev.example")) {
            params.put("userId", "885743617");
        } else {
            params.put("userId", UserDaoUtil.getCurrentUser().getUserId());
        }
        params.put("secretKey", Base64Utils.encodeSecret(9));
        // The video's path is read from getMimeType(), both here for the thumbnail and below for
        // the upload file.
        Bitmap imageBitmap = VideoUtils.getLocalVideoThumbnail(imageBean.getMimeType());
        // If no thumbnail can be made, nothing is uploaded; the failure toast and loadError follow
        // at once.
        if (imageBitmap != null) {
            // The thumbnail bitmap is saved to a file so that it can be sent as the second upload
            // part.
            final File file = VideoUtils.saveImage(imageBitmap);
            File[] videos = new File[2];
            File video = new File(imageBean.getMimeType());
            // The MD5 is computed from the local file before upload and later written onto the
            // first response entry.
            final String fileMD5 = MD5Util.getFileMD5(video);
            videos[0] = video;
            // Order matters: index 0 is the video and index 1 is its thumbnail, and the response
            // entries are read back in that same order.
            videos[1] = file;
            YYKit.uploadVideoSource = 1;
            HttpApiManger.getInstance().uploadVideos(
                    "/upload",
                    HttpMediaType.VIDEO, params, videos
                    , null,
                    new BaseRequestCallBack<UploadVideoResponse>() {
                        @Override
                        protected void onSuccess(UploadVideoResponse i) {
                            LogUtil.e("onSuccess video", "i = " + i);
                            if (i != null) {
                                List<UploadVideoResponse.VideoDataBean> videoData = i.getVideoData();
                                // Exactly two entries are expected, one for each file sent. Any
                                // other count shows a toast and returns without calling loadError
                                // or answerQA.
                                if (videoData == null || videoData.size() != 2) {
                                    ToolsUtil.showToast("视频上传失败");
                                    return;
                                }
                                videoData.get(0).setMd5(fileMD5);
                                UploadVideoBean bean = new UploadVideoBean();
                                // Only the first-frame path comes from entry 1; every other field
                                // comes from entry 0, the video.
                                bean.setFirstFramePath(videoData.get(1).getRelativePath());
                                bean.setHeight(videoData.get(0).getHeight());
                                bean.setWidth(videoData.get(0).getWidth());
                                bean.setSize(videoData.get(0).getFileSize());
                                bean.setTime(videoData.get(0).getPlayTime());
                                bean.setVideoId(videoData.get(0).getGuid());
                                bean.setVedioPath(videoData.get(0).getRelativePath());
                                bean.setVideoMd5(videoData.get(0).getMd5());
                                // The video answer is sent as this bean's JSON string rather than
                                // as a single id.
                                String json = JSON.toJSONString(bean);
                                answerQA(queId,FastQaGirlAnswerActivity.TYPE_VIDEO, json);
                            } else {
                                ToolsUtil.showToast("视频上传失败");
                                LoadingUtils.loadError();
                            }
                        }

                        @Override
                        protected void onFailure(int i, String s) {
                            super.onFailure(i, s);
                            LoadingUtils.loadError();
                            ToolsUtil.showToast(s);
                        }
                    });
        } else {
            ToolsUtil.showToast("视频上传失败");
            LoadingUtils.loadError();
        }
    }

    public MutableLiveData<TargetQaInfoResponse> getTargetQaInfoData() {
        return mTargetQaInfoData;
    }

    public MutableLiveData<AnswerQaResponse> getAnswerSuccessData() {
        return mAnswerSuccessData;
    }

    public void getQAIds() {
        // A new empty map is passed, so no parameters are sent.
        HttpApiManger.getInstance().requestWithParams("/fastqa/getQAIds", new HashMap<>(), new GeneralRequestCallBack<GetQAIdsResponse>() {
            @Override
            protected void onSuccess(GetQAIdsResponse response) {
                // A non-zero status only shows a toast; mErrorData is posted on transport failure
                // alone.
                if (response.getStatus() == 0) {
                    qaIdsResponseData.setValue(response);
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                mErrorData.setValue(0);
                ToolsUtil.showToast(s);
            }
        });
    }

    /**
     * 拉取弹幕
     *
     * @param targetUserId 目标用户id
     */
    public void get1v1DramaBarrage(long targetUserId) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent as a long under the key targetUserId.
        params.put("targetUserId", targetUserId);
        HttpApiManger.getInstance().requestWithParams("/drama1v1/get1v1DramaBarrage", params, new GeneralRequestCallBack<Get1v1DramaBarrageResponse>() {
            @Override
            protected void onSuccess(Get1v1DramaBarrageResponse response) {
                if (response.getStatus() == 0) {
                    get1v1DramaBarrageData.setValue(response);
                } else {
                    // A non-zero status shows a toast and calls loadError but, unlike a failure,
                    // does not post to mErrorData.
                    ToolsUtil.showToast(response.getToastMsg());
                    LoadingUtils.loadError();

                }
            }

            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                LoadingUtils.loadError();
                ToolsUtil.showToast(s);
                mErrorData.setValue(0);
            }
        });
    }

}
