/*
 * A view model that loads pages of received grades 30 at a time and posts each page to
 * `mReceiveGradeLiveData`. It hides the shared loading dialog on every reply, shows a toast on
 * failure and posts null. `hasMore` then reads the last posted page to decide whether paging can
 * go on.
 */
package com.yy.leopard.business.friends.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.friends.response.GetReceiveGradeListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;

public class LikeMeModel extends BaseViewModel {

    private MutableLiveData<GetReceiveGradeListResponse> mReceiveGradeLiveData;

    @Override
    protected void onCreate() {
        mReceiveGradeLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<GetReceiveGradeListResponse> getReceiveGradeLiveData() {
        return mReceiveGradeLiveData;
    }

    public void getReceiveGradeList(long lastDataTime) {
        // Only two entries are put into this map, so it is sized for 2.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("pageSize", 30);
        // `lastDataTime` is the cursor the server pages from, taken from the data the caller
        // already has.
        params.put("lastDataTime", lastDataTime);
        HttpApiManger.getInstance().requestCommonConfig("/grade/getReceiveGradeList", params, new GeneralRequestCallBack<GetReceiveGradeListResponse>() {
            @Override
            protected void onSuccess(GetReceiveGradeListResponse getReceiveGradeListResponse) {
                // Dismissed first, on both success and failure, so the dialog closes whatever the
                // reply is.
                LoadingDialogUitl.dismiss();
                if (getReceiveGradeListResponse != null && getReceiveGradeListResponse.getStatus() == 0) {
                    mReceiveGradeLiveData.setValue(getReceiveGradeListResponse);
                } else {
                    // A null response gets a fixed failure message; a non-zero status shows the
                    // server's own `toastMsg`.
                    ToolsUtil.showToast(getReceiveGradeListResponse == null ? "查询被打分列表失败" : getReceiveGradeListResponse.getToastMsg());
                    // Posting null tells observers the load ended without data, and makes
                    // `hasMore` return false.
                    mReceiveGradeLiveData.setValue(null);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                LoadingDialogUitl.dismiss();
                mReceiveGradeLiveData.setValue(null);
                ToolsUtil.showToast("查询被打分列表失败");
            }
        });
    }

    /**
     * True only when the last posted page has `hasNext` equal to 1; a null value, after a failure
     * for example, gives false, which stops further paging.
     */
    public boolean hasMore() {
        return mReceiveGradeLiveData != null && mReceiveGradeLiveData.getValue() != null
                ? mReceiveGradeLiveData.getValue().getHasNext() == 1 : false;
    }
}
