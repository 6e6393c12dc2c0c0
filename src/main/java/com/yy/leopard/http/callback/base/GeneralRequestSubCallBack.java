package com.yy.leopard.http.callback.base;

import com.yy.leopard.http.model.BaseResponse;

/**
 * A GeneralRequestCallBack whose results can also be delivered from outside a request (onSuccess
 * and onFailure are public), so a helper that combines several sources, such as
 * SpeechRecognitionUtil, can pass its own result to the caller's callback.
 */
public abstract class GeneralRequestSubCallBack<K extends BaseResponse> extends GeneralRequestCallBack<K> {

    @Override
    public abstract void onSuccess(K baseResponse);

    @Override
    public void onFailure(int errorNo, String errorMsg) {
        super.onFailure(errorNo, errorMsg);
    }
}
