/*
 * Pages through the withdrawal history 20 entries at a time and keeps the current page number in
 * the public page field. nextPage and refreshList move that counter and issue the request. Each
 * response or failure is posted into one LiveData, and hasNext reads the last posted value to
 * decide whether more pages exist.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.response.IntegralWithdrawListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class WithdrawCashHistoryModel extends BaseViewModel {
    /**
     * Pages count from zero: refreshList resets the counter to 0, and the first nextPage after
     * that asks for page 1.
     */
    public int page = 0;

    /**
     * 提现历史
     */
    private MutableLiveData<IntegralWithdrawListResponse> integralWithdrawList;


    @Override
    protected void onCreate() {
        integralWithdrawList = new MutableLiveData<>();
    }

    public void nextPage() {
        // The page moves forward before the response arrives, and moves back if the request fails.
        page += 1;
        integralWithdrawList(page);
    }
    public void refreshList() {
        page = 0;
        integralWithdrawList(page);
    }

    public boolean hasNext() {
        // When nothing has been posted yet, or null was posted after a failure, this returns true.
        // Otherwise only an isHasNext value of "1" counts as having a next page.
        if(getIntegralWithdrawList().getValue() != null){
            return "1".equals(getIntegralWithdrawList().getValue().getIsHasNext());
        }
        return true;
    }


    /**
     * 提现历史
     */
    public void integralWithdrawList(final int _page) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", _page);
        paramsMap.put("pageSize", 20);
        HttpApiManger.getInstance().requestCommonConfig("/integral/integralWithdrawList",
                paramsMap,
                new GeneralRequestCallBack<IntegralWithdrawListResponse>() {
                    @Override
                    protected void onSuccess(IntegralWithdrawListResponse baseResponse) {
                        // The counter is rolled back only if no later request has moved it.
                        // Example: nextPage sets page to 2, then refreshList sets it to 0; when
                        // the page-2 reply comes back with a bad status, page is 0 rather than 2,
                        // so it stays 0. A request for page 0 never changes the counter.
                        if ((baseResponse == null || baseResponse.getStatus() != 0) && _page > 0 && page == _page) {
                            page = _page - 1;
                        }
                        // The value is posted whatever its status, including null, so observers
                        // must detect failures themselves.
                        integralWithdrawList.setValue(baseResponse);
                        if (baseResponse != null) {
                            if (baseResponse.getStatus() != 0) {
                                ToolsUtil.showToast(TextUtils.isEmpty(baseResponse.getToastMsg()) ? "获取提现历史失败" : baseResponse.getToastMsg());
                            }
                        } else {
                            ToolsUtil.showToast("获取提现历史失败");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (_page > 0 && page == _page) {
                            page = _page - 1;
                        }
                        // Null tells observers the request failed, and it also makes hasNext
                        // return true.
                        integralWithdrawList.setValue(null);
                        ToolsUtil.showToast(msg);
                    }
                });
    }

    public MutableLiveData<IntegralWithdrawListResponse> getIntegralWithdrawList() {
        return integralWithdrawList;
    }
}
