/*
 * Sends three sign-in requests (view, sign in and double reward), each publishing to its own
 * LiveData that onCreate creates. Only responses with status 0 are published. Non-zero statuses
 * and transport failures are left to the base callback, so observers receive nothing on error. The
 * setters let a caller swap a holder, and any observer still attached to the old holder stops
 * getting results.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.response.SignInResponse;
import com.yy.leopard.business.space.response.SignInViewResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

public class SignInModel extends BaseViewModel {

    private MutableLiveData<SignInResponse> signInResponseData;
    private MutableLiveData<SignInViewResponse> signInViewResponseData;
    private MutableLiveData<SignInResponse> doubleRewardResponseData;

    public MutableLiveData<SignInResponse> getSignInResponseData() {
        return signInResponseData;
    }

    /**
     * If this holder is replaced after observers attach, later signIn results go only to the new
     * holder.
     */
    public void setSignInResponseData(MutableLiveData<SignInResponse> signInResponseData) {
        this.signInResponseData = signInResponseData;
    }

    public MutableLiveData<SignInViewResponse> getSignInViewResponseData() {
        return signInViewResponseData;
    }

    public void setSignInViewResponseData(MutableLiveData<SignInViewResponse> signInViewResponseData) {
        this.signInViewResponseData = signInViewResponseData;
    }

    public MutableLiveData<SignInResponse> getDoubleRewardResponseData() {
        return doubleRewardResponseData;
    }

    public void setDoubleRewardResponseData(MutableLiveData<SignInResponse> doubleRewardResponseData) {
        this.doubleRewardResponseData = doubleRewardResponseData;
    }

    @Override
    protected void onCreate() {
        signInResponseData = new MediatorLiveData<>();
        signInViewResponseData = new MediatorLiveData<>();
        doubleRewardResponseData = new MediatorLiveData<>();
    }

    public void signIn() {
        // Uses request with no parameter map, unlike the requestWithParams calls in the other
        // models.
        HttpApiManger.getInstance().request("/signIn/signIn", new GeneralRequestCallBack<SignInResponse>() {
            @Override
            protected void onSuccess(SignInResponse response) {
                // A status-0 response is published. Any other response is dropped without a
                // message from this model.
                if (response != null && response.getStatus() == 0) {
                    signInResponseData.setValue(response);
                }
            }

            @Override
            protected void onFailure(SignInResponse response, int status, String message) {
                // This failure overload also receives the parsed response. Only the base handling
                // runs, and nothing is published.
                super.onFailure(response, status, message);

            }
        });
    }

    public void doubleReward() {
        HttpApiManger.getInstance().request("/signIn/doubleReward", new GeneralRequestCallBack<SignInResponse>() {
            @Override
            protected void onSuccess(SignInResponse response) {
                if (response != null && response.getStatus() == 0) {
                    // Uses the same status-0 filter as signIn but feeds doubleRewardResponseData,
                    // so the two results stay apart even though they share a response type.
                    doubleRewardResponseData.setValue(response);
                }
            }

            @Override
            protected void onFailure(SignInResponse response, int status, String message) {
                super.onFailure(response, status, message);

            }
        });
    }

    public void signInView() {
        HttpApiManger.getInstance().request("/signIn/signInView", new GeneralRequestCallBack<SignInViewResponse>() {
            @Override
            protected void onSuccess(SignInViewResponse response) {
                if (response != null && response.getStatus() == 0) {
                    // The view state is published only on status 0, so the screen keeps any
                    // earlier value after an error.
                    signInViewResponseData.setValue(response);
                }
            }

            @Override
            protected void onFailure(SignInViewResponse response, int status, String message) {
                super.onFailure(response, status, message);

            }
        });
    }


}
