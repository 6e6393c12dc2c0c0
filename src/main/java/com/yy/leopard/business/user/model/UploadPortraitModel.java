/*
 * Uploads a portrait picture through an UploadPortraitRepository and republishes the repository's
 * upload result through its own LiveData. onCreate creates that LiveData and starts the mirroring,
 * so it must run first.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.repository.UploadPortraitRepository;
import com.yy.leopard.business.user.response.UploadPortraitResponse;

public class UploadPortraitModel extends BaseViewModel {
    private UploadPortraitRepository repository;
    private MutableLiveData<UploadPortraitResponse> uploadPortraitLiveData;

    @Override
    protected void onCreate() {
        repository = new UploadPortraitRepository();
        uploadPortraitLiveData = new MutableLiveData<>();

        // Each repository result, null included, is copied unchanged; upload returns nothing, so
        // callers observe getUploadPortraitLiveData for the outcome.
        repository.getUploadPortraitLiveData().observe(this, new Observer<UploadPortraitResponse>() {
            @Override
            public void onChanged(@Nullable UploadPortraitResponse response) {
                uploadPortraitLiveData.setValue(response);
            }
        });
    }

    public MutableLiveData<UploadPortraitResponse> getUploadPortraitLiveData() {
        return uploadPortraitLiveData;
    }

    public void upload(int picIndex, String path) {
        repository.upload(picIndex, path);
    }

    /**
     * Adds nothing beyond the base class; the forwarding observer is not removed here, since it is
     * bound to this view model's lifecycle.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
