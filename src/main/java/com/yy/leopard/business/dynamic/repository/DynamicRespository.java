/*
 * Publishes user posts ("dynamics") with images or a video, and fetches post details, votes and
 * comment replies, reporting each outcome through a MutableLiveData that screens observe. The
 * image and video flows first upload media, cache the returned cloud ids per local path in
 * mogoIdMap, then call publishDynamic. If a publish fails, a retry reuses the cached ids instead
 * of uploading again, and a successful publish clears the cache. One instance is shared through
 * getInstance until clear() drops it. Results are posted with setValue, which LiveData accepts
 * only on the main thread.
 */
package com.yy.leopard.business.dynamic.repository;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.util.StorageUtils2;
import com.dalmerel.common.util.UIUtils;
import com.ixtelix.imagepicker.data.ImageBean;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.dynamic.response.ActDynamicDetailResponse;
import com.yy.leopard.business.dynamic.response.MoreReplyResponse;
import com.yy.leopard.business.dynamic.response.PublishDynamicResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.event.VoteEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.http.callback.base.BaseRequestCallBack;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.response.UploadVideoBean;
import com.yy.leopard.response.UploadVideoResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.util.Base64Utils;
import com.yy.util.util.MD5Util;
import com.yy.util.util.VideoUtils;
import com.yy.util.util.YYKit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

public class DynamicRespository {
    /**
     * Holds the shared instance, so getInstance can install one without locking.
     */
    private static AtomicReference<DynamicRespository> INSTANCE_REFERENCE = new AtomicReference<>();

    /**
     * Local file path to cloud id: the photo id for an image, or the JSON string of the uploaded
     * video bean for a video. Entries survive a failed publish so a retry skips the upload.
     */
    private Map<String, String> mogoIdMap = new HashMap<>();

    /**
     * Lock-free lazy creation: if the slot is empty, build an instance and try compareAndSet(null,
     * it). If another thread won the race, the loop reads and returns that thread's instance, so
     * every caller gets the same object.
     */
    public static DynamicRespository getInstance() {
        DynamicRespository respository;
        for (; ; ) {
            respository = INSTANCE_REFERENCE.get();
            if (respository != null) {
                return respository;
            }
            respository = new DynamicRespository();
            if (INSTANCE_REFERENCE.compareAndSet(null, respository)) {
                return respository;
            }
        }
    }

    /**
     * Only empties the reference. Holders of the old instance keep its LiveData and cache, and the
     * next getInstance builds a new instance with an empty map.
     */
    public void clear() {
        INSTANCE_REFERENCE.set(null);
    }

    private MutableLiveData<ActDynamicDetailResponse> mActDynamicDetail = new MutableLiveData<>();


    public MutableLiveData<ActDynamicDetailResponse> getActDynamicDetail() {
        return mActDynamicDetail;
    }

    /**
     * Only a successful response updates mActDynamicDetail. On failure the value is left as it
     * was, so observers are not notified.
     */
    public void getActDynamicDetailData(String dynamicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getShowInfo", map,
                new GeneralRequestCallBack<ActDynamicDetailResponse>() {

                    @Override
                    protected void onSuccess(ActDynamicDetailResponse t) {
                        DynamicRespository.this.mActDynamicDetail.setValue(t);
                    }

                }

        );
    }

    /**
     * Shared result for every publish path: image-upload errors, video errors and the final
     * publish response all land here. Observers must check the status to tell them apart.
     */
    private MutableLiveData<PublishDynamicResponse> mPublishLiveData = new MutableLiveData<>();

    public MutableLiveData<PublishDynamicResponse> getPublishLiveData() {
        return mPublishLiveData;
    }

    /**
     * Publishes images, uploading only the paths with no cached id. Cached ids go into mogoIdList
     * first and new ids are appended after, so order can change. Example: paths [A, B] with only B
     * cached as idB; A uploads as idA and the list sent is ["idB", "idA"].
     */
    public void uploadImageFiles(int requestCode, String topicId, String content, int fileType, ArrayList<ImageBean> data, int sourceFrom, int luckyActId, long tastId) {

        // 新的缓存
        Map<String, String> mongoMap = new HashMap<>();
        List<File> needUploadFiles = new ArrayList<>();  // 需要上传的图片
        List<String> needUploadPath = new ArrayList<>();  // 需要上传的图片的路径
        List<String> mogoIdList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // getName() is used as the local file path and as the cache key.
            String path = data.get(i).getName();
            String mongoId = mogoIdMap.get(path); // 根据路径查询mongo Id
            if (TextUtils.isEmpty(mongoId)) { // 没有缓存的云Id则需要上传
                needUploadFiles.add(new File(path));
                needUploadPath.add(path);
            } else {
                mongoMap.put(path, mongoId);
                mogoIdList.add(mongoId);
            }
        }
        // Rebuilds the cache with only the paths still selected, dropping ids of images removed
        // since the last attempt. This runs before the upload, so the callback adds new ids to the
        // trimmed map.
        mogoIdMap.clear();  // 将旧的mogoIdMap清空
        mogoIdMap.putAll(mongoMap); // 放入新的map
        if (needUploadFiles.isEmpty()) {  // 如果不需要上传，则直接发布
            publishDynamic(topicId, content, fileType, JSON.toJSONString(mogoIdList), sourceFrom, luckyActId, tastId);
        } else {
            HashMap<String, Object> param = new HashMap<>();
            param.put("type", 20002);
            // The server receives only the files that had no cached id.
            File[] fileArray = new File[needUploadFiles.size()];
            needUploadFiles.toArray(fileArray);
            HttpApiManger.getInstance().uploadFiles("/upload/uploadImage", HttpMediaType.IMAGE, param, fileArray, null,
                    new GeneralRequestCallBack<UploadResponse>() {
                        @Override
                        protected void onSuccess(UploadResponse t) {
                            LogUtil.e("onSuccess", "i = " + t);
                            // On a non-zero upload status, the status and toast message are copied
                            // into a publish response through setAacStatus, not setStatus, and
                            // nothing is published.
                            if (t.getStatus() == 0) { // 先判断上传是否成功
                                List<String> photoIds = t.getPhotoIds();
                                // Pairs returned ids with paths by index and stops at the shorter
                                // list. If fewer ids come back, the trailing paths stay uncached,
                                // though every returned id is still published.
                                int count = Math.min(photoIds.size(), needUploadPath.size());
                                for (int i = 0; i < count; i++) {
                                    mogoIdMap.put(needUploadPath.get(i), photoIds.get(i));
                                }
                                mogoIdList.addAll(photoIds);
                                publishDynamic(topicId, content, fileType, JSON.toJSONString(mogoIdList), sourceFrom, luckyActId, tastId);
                            } else {
                                PublishDynamicResponse publishDynamicResponse = new PublishDynamicResponse();
                                publishDynamicResponse.setAacStatus(t.getStatus());
                                publishDynamicResponse.setToastMsg(t.getToastMsg());
                                mPublishLiveData.setValue(publishDynamicResponse);
                            }
                        }

                        // A request failure posts status -1 with no toast message.
                        @Override
                        protected void onFailure(int errorCode, String msg) {
                            super.onFailure(errorCode, msg);
                            PublishDynamicResponse publishDynamicResponse = new PublishDynamicResponse();
                            publishDynamicResponse.setStatus(-1);
                            mPublishLiveData.setValue(publishDynamicResponse);
                        }
                    });
        }
    }

    /**
     * Posts a JSON array of urls to /dynamic/publishShow, sending the topic as themeId. Only
     * success posts to mPublishLiveData.
     */
    private void goPublishDynamic(String topicId, String content, int fileType, List<String> urls) {
        String filePath = JSON.toJSONString(urls);
        HashMap<String, Object> params = new HashMap<>();
        params.put("themeId", topicId);
        params.put("content", content);
        params.put("fileType", fileType);
        params.put("filePath", filePath);
        HttpApiManger.getInstance().requestWithParams("/dynamic/publishShow", params,
                new GeneralRequestCallBack<PublishDynamicResponse>() {

                    @Override
                    protected void onSuccess(PublishDynamicResponse t) {
                        mPublishLiveData.setValue(t);
                    }
                });
    }


    /**
     * Latest vote result from goVotes.
     */
    private MutableLiveData<VoteResponse> mVotesData = new MutableLiveData<>();

    public MutableLiveData<VoteResponse> getVotesData() {
        return mVotesData;
    }

    /**
     * Sends the vote count and source for a dynamic and posts the response to mVotesData. The
     * dynamicId is captured so the VoteEvent can name the post whose total changed.
     */
    public void goVotes(final int votesCount, final String dynamicId, int sourceFrom) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("count", votesCount);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", params,
                new GeneralRequestCallBack<VoteResponse>() {

                    @Override
                    protected void onSuccess(VoteResponse t) {
                        mVotesData.setValue(t);
                        if (t.getCountVote() > 0) {// 总票数大于0时发送投票事件
                            EventBus.getDefault().post(new VoteEvent(dynamicId, t.getCountVote()));
                        }
                    }
                });
    }

    /**
     * Publishes a video. bean.getMimeType() is used as the local path and cache key. A cached
     * value is the video-bean JSON built by goPublishVideo, passed as filePath unchanged.
     */
    public void uploadVideoFile(int requestCode, String topicId, String content, int fileType, ImageBean bean, int sourceFrom, int luckyActId, long taskId) {
        String path = bean.getMimeType();
        String cloudPath = mogoIdMap.get(path); // 根据路径查询mongo Id
        if (!TextUtils.isEmpty(cloudPath)) { // 判断是否已经有上传过这个云keyId,true 则不用在进行上传
            publishDynamic(topicId, content, fileType, cloudPath, sourceFrom, luckyActId, taskId);
        } else {
            // Emptied before a new upload, so after goPublishVideo only this video's entry
            // remains.
            mogoIdMap.clear();  // 将旧的mogoIdMap清空

            HashMap<String, Object> params = new HashMap<>();
            params.put("product", 9);
            // playTime comes from bean.getSize(); height and width are copied from the bean as
            // given.
            params.put("playTime", bean.getSize());
            params.put("timeout", "0");
            params.put("height", bean.getHeight());
            params.put("width", bean.getWidth());
            // A base URL containing the dev host selects a fixed user id; otherwise the id comes
            // from UserDaoUtil.getCurrentUser().
            if (ToolsUtil.getBaseUrl().contains("devserver.example")) { // 测试
                params.put("userId", "885743617");
            } else {
                params.put("userId", UserDaoUtil.getCurrentUser().getUserId());
            }
            params.put("secretKey", Base64Utils.encodeSecret(9));

            String imagePath = path; // 这是个地址
            // Whether this thumbnail can be made decides whether anything is uploaded at all.
            Bitmap localVideoThumbnail = VideoUtils.getLocalVideoThumbnail(imagePath);

            // Order matters: the video goes in slot 0 and the thumbnail in slot 1. goPublishVideo
            // reads the response entries in the same order.
            File[] itemFile = new File[2];
            // When no thumbnail can be made, nothing is uploaded and a failed publish result is posted.
            if (localVideoThumbnail != null) {
                String md5;
                File picFile = VideoUtils.saveImage(localVideoThumbnail);// 生成缩略图
                File fileSource = new File(path);
                // MD5 of the source video, taken before upload and later stored on the first
                // response entry.
                md5 = MD5Util.getFileMD5(fileSource);
                itemFile[0] = fileSource;
                itemFile[1] = picFile;
                YYKit.uploadVideoSource = 2;
                String finalMd = md5;
                HttpApiManger.getInstance().uploadFiles("/upload", HttpMediaType.VIDEO, params, itemFile, null,
                        new BaseRequestCallBack<UploadVideoResponse>() {
                            @Override
                            protected void onSuccess(UploadVideoResponse t) {
                                LogUtil.e("onSuccess video", "i = " + t);

                                // Runs whatever the response holds. goPublishVideo posts a failed
                                // result itself when the data is not usable. Any error message is
                                // also shown as a toast.
                                goPublishVideo(path, topicId, content, fileType, t, finalMd, sourceFrom, luckyActId, taskId);
                                if (!TextUtils.isEmpty(t.getErrorMsg())) {
                                    ToolsUtil.showToast(t.getErrorMsg());
                                }
                            }

                            @Override
                            protected void onComplete() {
                                super.onComplete();
                                StorageUtils2.deleteDirectory(new File(Environment.getExternalStorageDirectory(), "yy_file"));
                            }

                            @Override
                            protected void onFailure(int errorCode, String msg) {
                                super.onFailure(errorCode, msg);
                                LoadingDialogUitl.dismiss();
                            }
                        });
            } else {
                PublishDynamicResponse dynamicResponse = new PublishDynamicResponse();
                dynamicResponse.setStatus(-1);
                dynamicResponse.setToastMsg("视频上传失败");
                mPublishLiveData.setValue(dynamicResponse);
                // The loading dialog was shown in this same tap and cannot be dismissed until it
                // is on screen (see LoadingDialogUitl.dismiss), so it is closed a little later.
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialogUitl.dismiss();
                    }
                }, 500);
            }
        }
    }

    /**
     * Needs exactly two video entries: index 0 is the video and index 1 its first frame. With any
     * other count, or null, it posts status -1 with the server's error message and nothing is
     * cached.
     */
    private void goPublishVideo(String path, String topicId, String content, int fileType, UploadVideoResponse t, String md5, int sourceFrom, int luckyActId, long taskId) {
        List<UploadVideoResponse.VideoDataBean> videoData = t.getVideoData();
        if (videoData != null && videoData.size() == 2) {
            // The MD5 is set on entry 0 here and read back into the bean by setVideoMd5 below.
            videoData.get(0).setMd5(md5);
            UploadVideoBean uploadVideoBean = new UploadVideoBean();
            uploadVideoBean.setFirstFramePath(videoData.get(1).getRelativePath());
            uploadVideoBean.setHeight(videoData.get(0).getHeight());
            uploadVideoBean.setWidth(videoData.get(0).getWidth());
            uploadVideoBean.setSize(videoData.get(0).getFileSize());
            uploadVideoBean.setTime(videoData.get(0).getPlayTime());
            uploadVideoBean.setVideoId(videoData.get(0).getGuid());
            uploadVideoBean.setVedioPath(videoData.get(0).getRelativePath());
            uploadVideoBean.setVideoMd5(videoData.get(0).getMd5());
            String filePath = JSON.toJSONString(uploadVideoBean);
            // Caches the serialized bean under the local path, so a retry after a failed publish
            // sends the same filePath without uploading again.
            mogoIdMap.put(path, filePath);
            publishDynamic(topicId, content, fileType, filePath, sourceFrom, luckyActId, taskId);
        } else {
            PublishDynamicResponse dynamicResponse = new PublishDynamicResponse();
            dynamicResponse.setStatus(-1);
            dynamicResponse.setToastMsg(t.getErrorMsg());
            mPublishLiveData.setValue(dynamicResponse);
        }
    }

    /**
     * Posts to /dynamic/publishMoment. The loading dialog is closed in onComplete, and only
     * success reaches mPublishLiveData.
     */
    private void goPublishMoment(String topicId, String content, int fileType, String filePath) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("content", content);
        params.put("fileType", fileType);
        params.put("filePath", filePath);
        HttpApiManger.getInstance().requestWithParams("/dynamic/publishMoment", params,
                new GeneralRequestCallBack<PublishDynamicResponse>() {
                    @Override
                    protected void onComplete() {
                        super.onComplete();
                        LoadingDialogUitl.dismiss();
                    }

                    @Override
                    protected void onSuccess(PublishDynamicResponse publishDynamicResponse) {
                        mPublishLiveData.setValue(publishDynamicResponse);
                    }
                });
    }

    /**
     * Latest page of comment replies from getMoreReply.
     */
    private MutableLiveData<MoreReplyResponse> mMoreReplyData = new MutableLiveData<>();

    public MutableLiveData<MoreReplyResponse> getMoreReplyData() {
        return mMoreReplyData;
    }

    /*更多回复*/
    public void getMoreReply(String showId, long replyLastTime) {
        // Asks for at most 5 comments with replies for showId, sending replyLastTime as lastTime.
        // Only success updates mMoreReplyData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("showId", showId);
        params.put("lastTime", replyLastTime);
        params.put("limit", 5);
        HttpApiManger.getInstance().requestWithParams("/comment/getCommentsWithReply", params,
                new GeneralRequestCallBack<MoreReplyResponse>() {
                    @Override
                    protected void onSuccess(MoreReplyResponse moreReplyResponse) {
                        mMoreReplyData.setValue(moreReplyResponse);
                    }
                });
    }


    /**
     * Final publish step for both media flows. filePath is either a JSON array of image ids or the
     * video-bean JSON.
     */
    private void publishDynamic(String topicId, String content, int fileType, String filePath, int sourceFrom, int luckyActId, long taskId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("topicId", topicId);
        param.put("content", content);
        param.put("fileType", fileType);
        param.put("filePath", filePath);
        param.put("sourceFrom", sourceFrom);
        param.put("luckyActId", luckyActId);
        param.put("luckyActId", luckyActId);
        param.put("taskId", taskId);
        Log.e("TAG", "luckyActId:" + luckyActId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/publishDynamic", param, new GeneralRequestCallBack<PublishDynamicResponse>() {
            @Override
            protected void onSuccess(PublishDynamicResponse publishDynamicResponse) {
                // Clears the cache only on the SUCCESS code, so after a rejected publish the
                // uploaded ids stay for a retry. The response is posted in every case, including
                // null.
                if (publishDynamicResponse!=null&&publishDynamicResponse.getStatus() == SystemStatus.SUCCESS.getCode()) {
                    mogoIdMap.clear();
                }
                mPublishLiveData.setValue(publishDynamicResponse);
                Log.e("TAG", "发布成功");
            }

            @Override
            protected void onComplete() {
                // Closing the dialog here covers the success path, since onSuccess does not close
                // it.
                super.onComplete();
                LoadingDialogUitl.dismiss();
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                // A request failure shows a toast and closes the dialog but posts nothing to
                // mPublishLiveData.
                super.onFailure(errorCode, msg);
                ToolsUtil.showToast("发布失败");
                LoadingDialogUitl.dismiss();
            }
        });
    }

    /**
     * Serializes the list to a JSON array and hands it to goPublishMoment as filePath.
     */
    private void goPublishImageMoment(String topicId, String content, int fileType, List<String> stringList) {
        String filePath = JSON.toJSONString(stringList);
        goPublishMoment(topicId, content, fileType, filePath);
    }


}
