/*
 * Holds the task hall's network calls and publishes each result to a LiveData that the screen
 * observes. Each request method builds a parameter map and sends it through the HttpApiManger
 * singleton. Its callback then writes the decoded bean into the holder that belongs to that
 * request. onCreate must run before any request or getter is used, because it creates every
 * holder. Most failures go to one shared holder, mErrorStatData, which only ever receives 0, so
 * its observer learns only that some request failed. The two uploads report failure through their
 * own holders, and the two QA lookups show a toast instead.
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
import com.yy.leopard.business.fastqa.girl.response.TaskInfoBean;
import com.yy.leopard.business.fastqa.girl.response.TaskQaBean;
import com.yy.leopard.business.space.bean.GetRewardBean;
import com.yy.leopard.business.space.bean.TaskAllListBean;
import com.yy.leopard.business.space.bean.TaskListBean;
import com.yy.leopard.business.space.bean.WelfareBean;
import com.yy.leopard.business.space.response.GetRecommendTaskResponse;
import com.yy.leopard.business.space.response.UserMsgCollectResponse;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.BaseRequestCallBack;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.response.UploadVideoResponse;
import com.yy.util.util.Base64Utils;
import com.yy.util.util.MD5Util;
import com.yy.util.util.VideoUtils;
import com.yy.util.util.YYKit;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 任务大厅相关处理
 */
public class TaskModel extends BaseViewModel {

    /**
     * Each holder is written by one request method, with two exceptions: mErrorStatData is shared
     * by most of them, and mTaskQaMutableLiveData by both QA lookups. The getters hand out these
     * same instances, so observers attached after onCreate see every later result.
     */
    private MutableLiveData<TaskListBean> mTaskListData;
    private MutableLiveData<TaskListBean> mTaskTodayListData;
    private MutableLiveData<TaskListBean> mTaskQuickListData;
    private MutableLiveData<GetRewardBean> mGetGiftData;
    private MutableLiveData<GetRewardBean> mGetAdditionalGiftData;
    private MutableLiveData<WelfareBean> welfareData;
    /**
     * Only the value 0 is ever set. LiveData's setValue still notifies active observers when the
     * value repeats, so each failure reaches the observer even though the value never changes.
     */
    private MutableLiveData<Integer> mErrorStatData;
    private MutableLiveData<BaseResponse> mReceiveTaskData;
    private MutableLiveData<GetRecommendTaskResponse> getRecommendTaskData;
    private MutableLiveData<BaseResponse> mCompleteRecommendTaskData;
    private MutableLiveData<BaseResponse> mCompleteTaskData;
    private MutableLiveData<TaskAllListBean> mTaskAllListData;
    private MutableLiveData<UploadResponse>  mUploadResponseMutableLiveData;
    private MutableLiveData<UploadVideoResponse> mUploadVideoResponseMutableLiveData;//视频上传
    private MutableLiveData<UserMsgCollectResponse> userMsgCollectData;//定制服务
    private MutableLiveData<TaskQaBean> mTaskQaMutableLiveData;
    private MutableLiveData<TaskInfoBean> mTaskInfoMutableLiveData;

    @Override
    protected void onCreate() {
        mTaskListData = new MutableLiveData<>();
        mGetGiftData = new MutableLiveData<>();
        mGetAdditionalGiftData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
        mCompleteTaskData = new MutableLiveData<>();
        mReceiveTaskData = new MutableLiveData<>();
        mTaskTodayListData = new MutableLiveData<>();
        // These holders are MediatorLiveData, a subclass of MutableLiveData. No sources are ever
        // added to them, so they behave exactly like the plain MutableLiveData holders above.
        getRecommendTaskData = new MediatorLiveData<>();
        mCompleteRecommendTaskData = new MediatorLiveData<>();
        mTaskAllListData = new MediatorLiveData<>();
        mTaskQuickListData = new MediatorLiveData<>();
        welfareData = new MediatorLiveData<>();
        mUploadResponseMutableLiveData = new MediatorLiveData<>();
        mUploadVideoResponseMutableLiveData = new MediatorLiveData<>();
        userMsgCollectData = new MediatorLiveData<>();
        mTaskQaMutableLiveData = new MediatorLiveData<>();
        mTaskInfoMutableLiveData = new MediatorLiveData<>();
    }

    /**
     * The getters return the mutable holders themselves, not read-only views, so any caller can
     * also set values on them.
     */
    public MutableLiveData<TaskInfoBean> getTaskInfoMutableLiveData() {
        return mTaskInfoMutableLiveData;
    }
    public MutableLiveData<TaskQaBean> getTaskQaMutableLiveData() {
        return mTaskQaMutableLiveData;
    }

    public MutableLiveData<UploadVideoResponse> getUploadVideoResponseMutableLiveData() {
        return mUploadVideoResponseMutableLiveData;
    }

    public MutableLiveData<UploadResponse> getUploadResponseMutableLiveData() {
        return mUploadResponseMutableLiveData;
    }

    public MutableLiveData<TaskListBean> getTaskQuickListData() {
        return mTaskQuickListData;
    }

    public MutableLiveData<TaskAllListBean> getTaskAllListData() {
        return mTaskAllListData;
    }

    public MutableLiveData<TaskListBean> getTaskListData() {
        return mTaskListData;
    }

    public MutableLiveData<TaskListBean> getTaskTodayListData() {
        return mTaskTodayListData;
    }

    public MutableLiveData<GetRewardBean> getmGetGiftData() {
        return mGetGiftData;
    }
    public MutableLiveData<GetRewardBean> getmGetAdditionalGiftData() {
        return mGetAdditionalGiftData;
    }

    public MutableLiveData<WelfareBean> getmWelfareData() {
        return welfareData;
    }

    public MutableLiveData<GetRecommendTaskResponse> getGetRecommendTaskData() {
        return getRecommendTaskData;
    }

    public MutableLiveData<BaseResponse> getmCompleteRecommendTaskData() {
        return mCompleteRecommendTaskData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    public MutableLiveData<BaseResponse> getmCompleteTaskData() {
        return mCompleteTaskData;
    }

    public MutableLiveData<BaseResponse> getmReceiveTaskData() {
        return mReceiveTaskData;
    }
    public MutableLiveData<UserMsgCollectResponse> getUserMsgCollectData() {
        return userMsgCollectData;
    }

    /**
     * 请求快捷任务入口接口
     */
    public void requestTaskQuickListData() {
        // Sends no parameters. The bean is published without a null check, and a failure touches
        // only the shared error holder.
        HttpApiManger.getInstance().request("/task/getFastUserTaskEntry", new GeneralRequestCallBack<TaskListBean>() {
            @Override
            protected void onSuccess(TaskListBean taskListBean) {
                mTaskQuickListData.setValue(taskListBean);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 请求快点记录点击数据
     */
    public void requestClickRecordQuickData(long taskId) {
        // The raw map boxes taskId to a Long. The server sees it under the key taskId.
        HashMap params = new HashMap();
        params.put("taskId", taskId);
        // Nothing is published on success. A failure still sets the shared error holder, so a lost
        // click record raises the same error signal as a failed list load.
        HttpApiManger.getInstance().requestWithParams("/task/clickRecord", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // 成功时无需处理
            }

        });
    }

    /**
     * 请求福利中心数据
     */
    public void requestWelfareCenter() {
        HttpApiManger.getInstance().request("/welfare/center", new GeneralRequestCallBack<WelfareBean>() {
            @Override
            protected void onSuccess(WelfareBean welfareBean) {
                // Unlike the list requests, which publish whatever bean arrives, a null bean here
                // is treated as a failure and goes to the error holder.
                if(welfareBean !=null){
                    welfareData.setValue(welfareBean);
                }else{
                    mErrorStatData.setValue(0);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 请求所有任务数据
     */
    public void requestAllTaskListData(int professionType) {
        HashMap params = new HashMap();
        // professionType is sent under the key source. The task list and today list requests use
        // the same key.
        params.put("source", professionType);
        HttpApiManger.getInstance().requestWithParams("/task/getAllUserTask", params, new GeneralRequestCallBack<TaskAllListBean>() {
            @Override
            protected void onSuccess(TaskAllListBean taskListBean) {
                mTaskAllListData.setValue(taskListBean);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 领取额外新人奖励数据
     */
    public void requestNewUserTaskReward() {
        // The reward is published to mGetAdditionalGiftData, not mGetGiftData, so observers can
        // tell this reward apart from one claimed by record id.
        HttpApiManger.getInstance().request("/task/getNewUserTaskReward", new GeneralRequestCallBack<GetRewardBean>() {
            @Override
            protected void onSuccess(GetRewardBean getRewardBean) {
                mGetAdditionalGiftData.setValue(getRewardBean);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 请求任务数据
     */
    public void requestTaskListData(int professionType) {
        HashMap params = new HashMap();
        params.put("source", professionType);
        // Same request shape as the all-tasks and today requests, but decoded as a TaskListBean
        // and published to mTaskListData only.
        HttpApiManger.getInstance().requestWithParams("/task/getUserTask", params, new GeneralRequestCallBack<TaskListBean>() {
            @Override
            protected void onSuccess(TaskListBean taskListBean) {
                mTaskListData.setValue(taskListBean);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 请求今日任务数据
     */
    public void requestTodayTaskListData(int professionType) {
        HashMap params = new HashMap();
        params.put("source", professionType);
        // A reply from this endpoint goes only to mTaskTodayListData. It can run alongside
        // requestTaskListData without the two overwriting each other.
        HttpApiManger.getInstance().requestWithParams("/task/getUserTaskByOneDay", params, new GeneralRequestCallBack<TaskListBean>() {
            @Override
            protected void onSuccess(TaskListBean taskListBean) {
                mTaskTodayListData.setValue(taskListBean);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 请求领取数据
     */
    public void requestGetGiftData(String userTaskRecordId) {
        HashMap params = new HashMap();
        // The record id is sent as a string, exactly as given. The decoded GetRewardBean is
        // published without a null check.
        params.put("userTaskRecordId", userTaskRecordId);
        HttpApiManger.getInstance().requestWithParams("/task/getReward", params, new GeneralRequestCallBack<GetRewardBean>() {
            @Override
            protected void onSuccess(GetRewardBean getRewardBean) {
                mGetGiftData.setValue(getRewardBean);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 完成任务
     *
     * @param businessType
     */
    public void requestCompleteTask(String businessType) {
        HashMap params = new HashMap();
        // Receiving and completing a task use separate holders even though both decode a
        // BaseResponse. An observer of one never sees the other's reply.
        params.put("businessType", businessType);
        HttpApiManger.getInstance().requestWithParams("/task/completeTask", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                mCompleteTaskData.setValue(baseResponse);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 领取任务
     *
     * @param businessType
     */
    public void requestReceiveTask(String businessType) {
        HashMap params = new HashMap();
        params.put("businessType", businessType);
        HttpApiManger.getInstance().requestWithParams("/task/receiveTask", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                mReceiveTaskData.setValue(baseResponse);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }
    /**
     * 获取推荐任务
     */
    public void getRecommendTask(int professionType) {
        HashMap params = new HashMap();
        // Here professionType is sent under the key type, not source as in the task list requests.
        params.put("type", professionType);
        HttpApiManger.getInstance().requestWithParams("/task/getRecommendTask", params, new GeneralRequestCallBack<GetRecommendTaskResponse>() {
            @Override
            protected void onSuccess(GetRecommendTaskResponse response) {
                // Status 0 is published. Any other status shows the server's toast text and
                // publishes nothing, so the holder only ever carries successes. A null response
                // does nothing at all.
                if (response != null && response.getStatus() == 0) {
                    getRecommendTaskData.setValue(response);
                } else if (response != null) {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }
    /**
     * 完成推荐任务
     */
    public void completeRecommendTask(int type, String userIds) {
        HashMap params = new HashMap();
        params.put("type", type);
        // userIds is passed through as one string; no splitting or checking is done here.
        params.put("userIds", userIds);
        HttpApiManger.getInstance().requestWithParams("/task/completeRecommendTask", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // Same split as getRecommendTask: only status 0 reaches
                // mCompleteRecommendTaskData, and other statuses only show a toast.
                if (response != null && response.getStatus() == 0) {
                    mCompleteRecommendTaskData.setValue(response);
                } else if (response != null) {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 获取任务问答对
     */
    public void getTaskQAInfo(long taskId) {
        HashMap params = new HashMap();
        params.put("taskId", taskId);
        // Shares mTaskQaMutableLiveData with getTaskDyQAInfo, so if both requests are in flight,
        // whichever reply arrives last wins. A failure shows the server message as a toast and
        // does not touch the shared error holder.
        HttpApiManger.getInstance().requestWithParams("/task/getTaskQaList", params, new GeneralRequestCallBack<TaskQaBean>() {
            @Override
            protected void onSuccess(TaskQaBean taskListBean) {
                if (taskListBean != null) {
                    mTaskQaMutableLiveData.setValue(taskListBean);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                ToolsUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * 获取任务动态问答对
     */
    public void getTaskDyQAInfo(long taskId) {
        HashMap params = new HashMap();
        params.put("taskId", taskId);
        // Identical to getTaskQAInfo except for the endpoint. Its result lands in the same holder.
        HttpApiManger.getInstance().requestWithParams("/task/getTaskDyQaList", params, new GeneralRequestCallBack<TaskQaBean>() {
            @Override
            protected void onSuccess(TaskQaBean taskListBean) {
                if (taskListBean != null) {
                    mTaskQaMutableLiveData.setValue(taskListBean);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                ToolsUtil.showToast(errorMsg);
            }
        });
    }
    /**
     * 图片动态图片上传
     */
    public void uploadImageFiles(ProgressResponseCallBack uploadListener, List<ImageBean> imageBeans) {
        HashMap map = new HashMap<>();
        map.put("type", 20009);
        // One File per ImageBean, in list order. An empty list gives an empty array, which is
        // still passed to uploadFiles.
        File[] files = new File[imageBeans.size() ];
        for (int i = 0; i < imageBeans.size(); i++) {
            File file = new File(imageBeans.get(i).getPath());
            files[i] = file;
        }
        // uploadListener goes straight to the HTTP layer for progress. The callback below only
        // handles the final result.
        HttpApiManger.getInstance().uploadFiles("/upload/uploadImage", HttpMediaType.IMAGE, map, files, uploadListener, new GeneralRequestCallBack<UploadResponse>() {
            @Override
            protected void onSuccess(UploadResponse response) {
                mUploadResponseMutableLiveData.setValue(response);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // A failure becomes a synthetic UploadResponse that carries the error code as
                // status and the message as toastMsg. The one holder therefore reports both
                // outcomes, and observers tell them apart by status.
                UploadResponse uploadResponse = new UploadResponse();
                uploadResponse.setToastMsg(msg);
                uploadResponse.setStatus(errorCode);
                mUploadResponseMutableLiveData.setValue(uploadResponse);
            }
        });
    }

    /**
     * 视频上传
     */
    public void uploadVideoFile(ProgressResponseCallBack uploadListener, ImageBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("product", 9);
        map.put("playTime", bean.getDuration());
        map.put("timeout", "0");
        map.put("height", bean.getHeight());
        map.put("width", bean.getWidth());
        // The userId sent depends on the configured base URL. One host gets a fixed id, and every
        // other host gets the logged-in user's id read through UserDaoUtil.
        if (ToolsUtil.getBaseUrl().contains("test-server.example")) {
            map.put("userId", "885743617");
        } else {
            map.put("userId", UserDaoUtil.getCurrentUser().getUserId());
        }
        map.put("secretKey", Base64Utils.encodeSecret(9));
        Bitmap bitmap = VideoUtils.getLocalVideoThumbnail( bean.getPath());
        // If no thumbnail can be made, the method returns without uploading and posts null, the
        // same value a failed upload posts. The params built above are discarded.
        if (bitmap == null) {
            // postValue rather than setValue. LiveData accepts postValue from any thread and
            // delivers the value later on the main thread.
            mUploadVideoResponseMutableLiveData.postValue(null);
            return;
        }
        // The thumbnail bitmap is written to a file so it can travel with the video in the same
        // multipart upload.
        File jpegFile = VideoUtils.saveImage(bitmap);
        File videoFile = new File(bean.getPath());
        File[] files = new File[2];
        // The MD5 is taken from the local video before the upload and captured by the callback. On
        // success it is copied onto the first VideoDataBean, and only when that list is non-empty.
        String md5 = MD5Util.getFileMD5(videoFile);
        // Order matters to the upload call: the video is at index 0 and the thumbnail at index 1.
        files[0] = videoFile;
        files[1] = jpegFile;
        // Sets a static field on YYKit before the upload starts, so any code that reads it during
        // this upload sees 4.
        YYKit.uploadVideoSource=4;
        // BaseRequestCallBack is used here instead of GeneralRequestCallBack. It is overridden
        // with an onComplete hook for the cleanup below.
        HttpApiManger.getInstance().uploadVideos("/upload", HttpMediaType.VIDEO, map, files, uploadListener, new BaseRequestCallBack<UploadVideoResponse>() {
            @Override
            protected void onSuccess(UploadVideoResponse response) {
                List<UploadVideoResponse.VideoDataBean> uploadVideoResponses = response.getVideoData();
                if (uploadVideoResponses != null && uploadVideoResponses.size() > 0) {
                    UploadVideoResponse.VideoDataBean data = uploadVideoResponses.get(0);
                    data.setMd5(md5);
                }
                mUploadVideoResponseMutableLiveData.setValue(response);
            }

            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // A failure publishes null, the same value as the no-thumbnail early return, so
                // observers cannot tell these two cases apart.
                mUploadVideoResponseMutableLiveData.setValue(null);
            }
            @Override
            protected void onComplete() {
                super.onComplete();
                // When the request completes, the yy_file directory under external storage is
                // deleted with everything in it.
                File file = new File(Environment.getExternalStorageDirectory(), "yy_file");
                StorageUtils2.deleteDirectory(file);
            }
        });
    }
    /**
     * 定制服务
     *
     * @param fileType  文件类型
     * @param filePaths 文件地址
     * @param taskId    任务id
     */
    public void userMsgCollect(int fileType, long taskId, String filePaths) {
        HashMap params = new HashMap();
        params.put("fileType", fileType);
        params.put("taskId", taskId);
        // filePaths is one string holding the paths; fileType and taskId are sent as numbers
        // through the raw map.
        params.put("filePaths", filePaths);
        HttpApiManger.getInstance().requestWithParams("/task/userMsgCollect", params, new GeneralRequestCallBack<UserMsgCollectResponse>() {
            @Override
            protected void onSuccess(UserMsgCollectResponse response) {
                // Every status reaches userMsgCollectData; its observer shows the toast of a
                // non-zero one. Transport failures go to the shared error stream.
                if (response != null) {
                    userMsgCollectData.setValue(response);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * 根据taskId获取任务信息
     *
     * @param taskId
     */
    public void getTaskInfoByTaskId(long taskId) {
        HashMap params = new HashMap();
        params.put("taskId", taskId);
        HttpApiManger.getInstance().requestWithParams("/task/getTaskInfoByTaskId", params, new GeneralRequestCallBack<TaskInfoBean>() {
            @Override
            protected void onSuccess(TaskInfoBean taskListBean) {
                // A null bean is skipped without any signal. A transport failure goes to the
                // shared error holder.
                if (taskListBean != null) {
                    mTaskInfoMutableLiveData.setValue(taskListBean);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

}
