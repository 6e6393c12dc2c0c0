/*
 * Holds the answer to a profile edit or upload on top of BaseResponse's status: the profile
 * completion, the id of the saved item and, depending on the call, photo ids, show files or video
 * data. Fields absent from a reply keep Java defaults, so completePercent reads 0 and every id and
 * list reads null.
 */
package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.response.UploadVideoResponse;
import java.util.List;

/**
 * Reply of the profile edits and uploads: status, toast, the new completion and the ids of what was saved.
 */
public class SettingHelpResponse extends BaseResponse {

    private int completePercent; // how much of the profile is filled in, in percent
    private String id;
    private String mongoId;
    /**
     * Callers must allow for null in this and the two lists below when the reply leaves them out.
     */
    private List<String> photoIds;
    private List<MultiMediaBean> showFiles;
    private List<UploadVideoResponse.VideoDataBean> videoData;

    public int getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMongoId() {
        return mongoId;
    }

    public void setMongoId(String mongoId) {
        this.mongoId = mongoId;
    }

    public List<String> getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(List<String> photoIds) {
        this.photoIds = photoIds;
    }

    public List<MultiMediaBean> getShowFiles() {
        return showFiles;
    }

    public void setShowFiles(List<MultiMediaBean> showFiles) {
        this.showFiles = showFiles;
    }

    public List<UploadVideoResponse.VideoDataBean> getVideoData() {
        return videoData;
    }

    public void setVideoData(List<UploadVideoResponse.VideoDataBean> videoData) {
        this.videoData = videoData;
    }

}
