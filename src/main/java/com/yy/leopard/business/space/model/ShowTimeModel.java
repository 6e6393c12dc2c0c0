/*
 * Handles a media showcase. It fetches a target's showtime, uploads a batch of chosen images or
 * one video with a thumbnail, and sends picture and video file strings to be saved. Each operation
 * reports through its own LiveData, all created in onCreate. Most failures are converted into
 * response objects that carry the status and toast message, so one observer handles both outcomes.
 * For the video upload, null marks a failure instead.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.os.Environment;

import com.dalmerel.common.util.StorageUtils2;
import com.ixtelix.imagepicker.data.ImageBean;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.http.body.ProgressResponseCallBack;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.space.response.GetShowTimeResponse;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.BaseRequestCallBack;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.response.UploadVideoResponse;
import com.yy.util.util.Base64Utils;
import com.yy.util.util.MD5Util;
import com.yy.util.util.VideoUtils;
import com.yy.util.util.YYKit;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ShowTimeModel extends BaseViewModel {

    private MutableLiveData<SettingHelpResponse> mSaveResponseData;
    private MutableLiveData<GetShowTimeResponse> showTimeData;
    private MutableLiveData<UploadVideoResponse> mUploadVideoResponseMutableLiveData;
    private MutableLiveData<UploadResponse> mUploadResponseMutableLiveData;

    public MutableLiveData<GetShowTimeResponse> getShowTimeData() {
        return showTimeData;
    }

    public MutableLiveData<SettingHelpResponse> getSaveResponseData() {
        return mSaveResponseData;
    }

    public MutableLiveData<UploadVideoResponse> getUploadVideoResponseMutableLiveData() {
        return mUploadVideoResponseMutableLiveData;
    }

    @Override
    protected void onCreate() {
        // The fields are created as MediatorLiveData, but only setValue and postValue are used on
        // them. No sources are added.
        showTimeData = new MediatorLiveData<>();
        mSaveResponseData = new MediatorLiveData<>();
        mUploadResponseMutableLiveData = new MediatorLiveData<>();
        mUploadVideoResponseMutableLiveData = new MediatorLiveData<>();
    }

    public void getShowTime(long targetId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        HttpApiManger.getInstance().requestWithParams("/setting/getShowTime", params,
                new GeneralRequestCallBack<GetShowTimeResponse>() {
                    @Override
                    protected void onSuccess(GetShowTimeResponse response) {
                        showTimeData.setValue(response);
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        // A failure is shown as a toast and also published as a built response, so
                        // an observer that shows toasts too would show the message twice.
                        ToolsUtil.showToast(message);
                        GetShowTimeResponse gpr = new GetShowTimeResponse();
                        gpr.setToastMsg(message);
                        gpr.setStatus(status);
                        showTimeData.setValue(gpr);
                    }
                });
    }

    public void uploadImageFiles(ProgressResponseCallBack requestBody, List<ImageBean> mSelectBeanList) {
        HashMap<String, Object> params = new HashMap<>();
        // The upload type 20007 is sent unchanged with every image batch.
        params.put("type", 20007);
        //IMAGE
        File[] files = new File[mSelectBeanList.size()];
        // Each bean's name is used as a file path, in list order. An empty list gives an empty
        // file array, and the request is still sent.
        for (int i = 0; i < mSelectBeanList.size(); i++) {
            File file = new File(mSelectBeanList.get(i).getName());
            files[i] = file;
        }
        // Progress goes to the caller's ProgressResponseCallBack. The result lands in
        // mUploadResponseMutableLiveData, which is read through its getter.
        HttpApiManger.getInstance().uploadFiles("/upload/uploadImage", HttpMediaType.IMAGE, params, files, requestBody, new GeneralRequestCallBack<UploadResponse>() {
            @Override
            protected void onSuccess(UploadResponse response) {
                LogUtil.e("onSuccess", "i = " + response);
                getUploadResponseMutableLiveData().setValue(response);
            }

            @Override
            protected void onFailure(int status, String message) {
                // The base failure handling runs first. Then a response with the status and
                // message is published, so the caller sees the failure as well.
                super.onFailure(status, message);
                UploadResponse response = new UploadResponse();
                response.setToastMsg(message);
                response.setStatus(status);
                getUploadResponseMutableLiveData().setValue(response);
            }
        });

    }

    public MutableLiveData<UploadResponse> getUploadResponseMutableLiveData() {
        return mUploadResponseMutableLiveData;
    }

    /**
     * Uploads one video together with its thumbnail. If no thumbnail can be made, nothing is sent
     * and null is posted, as for a failed upload. It is posted, not set, so it reaches observers
     * after the caller has shown its upload progress.
     */
    public void uploadVideoFile(ProgressResponseCallBack requestBody, ImageBean mSelectBeans) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("product", 9);
        // playTime takes the bean's size, and height and width come from the bean. timeout is sent
        // as the string "0".
        params.put("playTime", mSelectBeans.getSize());
        params.put("timeout", "0");
        params.put("height", mSelectBeans.getHeight());
        params.put("width", mSelectBeans.getWidth());
        //debug
        if (ToolsUtil.getBaseUrl().contains("test-server.example")) {
            params.put("userId", "885743617");
        } else {
            params.put("userId", UserDaoUtil.getCurrentUser().getUserId());
        }
        params.put("secretKey", Base64Utils.encodeSecret(9));
        //视频缩略图文件
        final Bitmap localVideoThumbnail = VideoUtils.getLocalVideoThumbnail(mSelectBeans.getMimeType());
        if (null != localVideoThumbnail) {
            File pic = VideoUtils.saveImage(localVideoThumbnail);
            File[] files = new File[2];
            File video = new File(mSelectBeans.getMimeType());
            // The MD5 is computed before the upload starts. On success it is copied into the first
            // entry of the returned video data; if that list is null or empty, the MD5 goes
            // unused.
            final String videoMd5 = MD5Util.getFileMD5(video);
            // The order matters: files[0] must be the video and files[1] its saved thumbnail.
            files[0] = video;
            files[1] = pic;
            // Sets the shared YYKit.uploadVideoSource to 3 before each video upload. Nothing here
            // resets it.
            YYKit.uploadVideoSource = 3;
            HttpApiManger.getInstance().uploadVideos("/upload", HttpMediaType.VIDEO,
                    params, files, requestBody, new BaseRequestCallBack<UploadVideoResponse>() {
                        @Override
                        protected void onSuccess(UploadVideoResponse response) {
                            LogUtil.e("onSuccess video", "i = " + response);
                            List<UploadVideoResponse.VideoDataBean> videoData = response.getVideoData();
                            if (null != videoData && videoData.size() > 0) {
                                videoData.get(0).setMd5(videoMd5);
                            }
                            // Unlike the other failure paths, a null response body is not checked
                            // here before getVideoData is called.
                            mUploadVideoResponseMutableLiveData.setValue(response);
                        }

                        @Override
                        protected void onFailure(int status, String message) {
                            super.onFailure(status, message);
                            // A failure publishes null, the same signal used when no thumbnail
                            // could be made.
                            mUploadVideoResponseMutableLiveData.setValue(null);
                        }

                        @Override
                        protected void onComplete() {
                            super.onComplete();
                            // onComplete runs after either outcome and deletes the yy_file
                            // directory under external storage.
                            StorageUtils2.deleteDirectory(new File(Environment.getExternalStorageDirectory(), "yy_file"));
                        }
                    });
        } else {
            mUploadVideoResponseMutableLiveData.postValue(null);
        }
    }

    public void updateShowTime(String picFiles, String videoFiles) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("picFiles", picFiles);
        params.put("videoFiles", videoFiles);
        HttpApiManger.getInstance().requestWithParams("/setting/updateShowTime", params,
                new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse response) {
                        mSaveResponseData.setValue(response);
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        // A failure is wrapped in a SettingHelpResponse with its status and
                        // message, so the save observer handles success and failure in one place.
                        SettingHelpResponse response = new SettingHelpResponse();
                        response.setStatus(status);
                        response.setToastMsg(message);
                        mSaveResponseData.setValue(response);
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
