/*
 * Uploads a local image as the user icon, sends the update type as the source parameter, and
 * publishes the server reply through one LiveData. On success the local file is deleted. On
 * failure the file is kept and the failure reply is posted instead.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.FileUtils;
import com.yy.leopard.business.user.response.UploadPortraitResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.io.File;
import java.util.HashMap;

/**
 * 描述：上传头像数据仓库
 */
public class UploadPortraitRepository {

    private MutableLiveData<UploadPortraitResponse> uploadPortraitLiveData = new MutableLiveData<>();

    public MutableLiveData<UploadPortraitResponse> getUploadPortraitLiveData() {
        return uploadPortraitLiveData;
    }

    public void upload(int updateType, final String path){
        HashMap params = new HashMap<>(1);
        // The type is sent as a string, so 2 becomes "2".
        params.put("source", "" + updateType);
        HttpApiManger.getInstance().uploadFile("userIcon", "/upload/userIcon",
                HttpMediaType.IMAGE, params, new File(path), null, new GeneralRequestCallBack<UploadPortraitResponse>() {
                    @Override
                    protected void onSuccess(UploadPortraitResponse response) {
                        uploadPortraitLiveData.setValue(response);
                        // Deletion follows the post, so observers are notified before the file is
                        // removed. A failed upload leaves the file in place.
                        FileUtils.deleteFile(path);
                    }

                    @Override
                    protected void onFailure(UploadPortraitResponse response, int errorCode, String msg) {
                        uploadPortraitLiveData.setValue(response);
                    }
                });
    }

}
