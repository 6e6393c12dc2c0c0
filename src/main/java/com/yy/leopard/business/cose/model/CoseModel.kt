/*
 * A view model that sends HTTP requests through HttpApiManger and hands each parsed response to
 * observers through a LiveData field. onCreate has to run before any request method, because the
 * fields start as null and every callback writes to them through !!. Most requests publish only
 * when the response status is 0. On other statuses some show the server's toast message and some
 * stay silent. The list request publishes on every outcome, and getFixNumUserInfos returns its own
 * LiveData instead of using a field.
 */
package com.yy.leopard.business.cose.model

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.renmevo.engine.core.viewmodel.BaseViewModel
import com.yy.leopard.bizutils.ToolsUtil
import com.yy.leopard.business.cose.response.CheckUserInfoResponse
import com.yy.leopard.business.cose.response.CoseConfigResponse
import com.yy.leopard.business.cose.response.CoseInterceptResponse
import com.yy.leopard.business.cose.response.CoseListResponse
import com.yy.leopard.business.cose.response.GetFixNumUserInfosResponse
import com.yy.leopard.business.cose.response.GetGiftBroadcastResponse
import com.yy.leopard.business.cose.response.RecommendedUserResponse
import com.yy.leopard.business.cose.response.StartGameResponse
import com.yy.leopard.business.fastqa.girl.response.Get1v1DramaBarrageResponse
import com.yy.leopard.comutils.LogUtil
import com.yy.leopard.http.HttpApiManger
import com.yy.leopard.http.callback.base.GeneralRequestCallBack

class CoseModel : BaseViewModel() {
    var mCoseListData: MutableLiveData<CoseListResponse>? = null
    var mWaitTimeData: MutableLiveData<Long>? = null
    var mWaitTime: Long = 0
    var mCheckUserInfoData: MutableLiveData<CheckUserInfoResponse>? = null
    var mErrorPublishData: MutableLiveData<Int>? = null
    var mCoseConfigData: MutableLiveData<CoseConfigResponse>? = null
    var getGiftBroadcastData: MutableLiveData<GetGiftBroadcastResponse>? = null
    var getRecommendedUserData: MutableLiveData<RecommendedUserResponse>? = null
    var get1v1DramaBarrageResponse: MutableLiveData<Get1v1DramaBarrageResponse>? = null
    var startGameResponse: MutableLiveData<StartGameResponse>? = null
    var coseInterceptResponse: MutableLiveData<CoseInterceptResponse>? = null

    /**
     * Each call replaces every LiveData with a new instance, so observers attached to the old ones
     * get no further updates. The wait time is reset to 0 here as well.
     */
    override fun onCreate() {
        mWaitTime = 0
        mCoseListData = MutableLiveData()
        mWaitTimeData = MutableLiveData()
        mCheckUserInfoData = MutableLiveData()
        mErrorPublishData = MutableLiveData()
        mCoseConfigData = MutableLiveData()
        getGiftBroadcastData = MutableLiveData()
        getRecommendedUserData = MutableLiveData()
        get1v1DramaBarrageResponse = MutableLiveData()
        startGameResponse = MutableLiveData()
        coseInterceptResponse = MutableLiveData()
    }

    /**
     * 请求 cose 列表
     */
    fun requestCoseList(mainTime: Long, otherTime: Long, pageNum: Int) {
        // The three arguments go out as request parameters under their own names.
        var map = HashMap<String, Any>()
        map.put("mainTime", mainTime)
        map.put("otherTime", otherTime)
        map.put("pageNum", pageNum)
        HttpApiManger.getInstance().requestWithParams("/cose/getCoseList", map, object : GeneralRequestCallBack<CoseListResponse>() {
            override fun onSuccess(data: CoseListResponse) {
                // A non-zero status still reaches observers. It is marked with aacStatus -1, so
                // they can tell it apart from a good page without a separate error stream.
                if (data.status == 0) {
                    mCoseListData!!.value = data
                } else {
                    data.aacStatus = -1
                    mCoseListData!!.value = data
                }
            }

            // Calling super keeps the base callback's failure handling. An empty response with
            // aacStatus -1 is then published, so the list observer receives a value after both
            // success and failure.
            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
                var coseListResponse = CoseListResponse()
                coseListResponse.aacStatus = -1
                mCoseListData!!.value = coseListResponse
            }

            override fun onComplete() {
                super.onComplete()
                LogUtil.d("onComplete=========================================")
            }
        })
    }

    /**
     * 请求 cose 弹幕
     */
    fun coseBarrage() {
        var map = HashMap<String, Any>()
        // The map is empty, so this request carries no parameters.
        HttpApiManger.getInstance().requestWithParams("/cose/coseBarrage", map, object : GeneralRequestCallBack<Get1v1DramaBarrageResponse>() {
            override fun onSuccess(data: Get1v1DramaBarrageResponse) {
                if (data.status == 0) {
                    get1v1DramaBarrageResponse!!.value = data
                } else {
                    // On a non-zero status nothing is published, and the user only sees the
                    // server's toast. Transport failures fall to the base callback because
                    // onFailure is not overridden.
                    ToolsUtil.showToast(data.toastMsg)
                }
            }
        })
    }

    fun fastQaUser() {
        var map = HashMap<String, Any>()
        // This works like coseBarrage: it publishes to startGameResponse on status 0 and otherwise
        // only shows a toast.
        HttpApiManger.getInstance().requestWithParams("/gameEnter/fastQaUser", map, object : GeneralRequestCallBack<StartGameResponse>() {
            override fun onSuccess(data: StartGameResponse) {
                if (data.status == 0) {
                    startGameResponse!!.value = data
                } else {
                    ToolsUtil.showToast(data.toastMsg)
                }
            }
        })
    }

    /**
     * Each call creates and returns a new LiveData, which is filled later from the callback. The
     * caller must observe the returned object, because no field holds it.
     */
    fun getFixNumUserInfos(): LiveData<GetFixNumUserInfosResponse> {
        var liveData = MutableLiveData<GetFixNumUserInfosResponse>()
        HttpApiManger.getInstance().request("/drama1v1/getFixNumUserInfos", object : GeneralRequestCallBack<GetFixNumUserInfosResponse>() {
            override fun onSuccess(data: GetFixNumUserInfosResponse?) {
                if (data!!.status == 0) {
                    liveData.value = data
                } else {
                    // A non-zero status is published as null, the same as a transport failure.
                    // Observers therefore treat null as the single failure signal.
                    liveData.value = null
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
                liveData.value = null
            }
        })
        return liveData
    }

    /**
     * 资料完善判断
     */
    fun checkUserInfo() {
        // Parameters are passed as null here, where other requests send an empty map.
        HttpApiManger.getInstance().requestWithParams("/cose/checkUserInfo", null, object : GeneralRequestCallBack<CheckUserInfoResponse>() {
            override fun onSuccess(data: CheckUserInfoResponse) {
                // Any other status is dropped with no toast and no LiveData update, so observers
                // hear nothing on failure.
                if (data.status == 0) {
                    mCheckUserInfoData!!.value = data
                }
            }
        })
    }

    /**
     * cose 拦截信息接口
     */
    fun coseInterceptInfo() {
        // This request uses the overload that takes no parameter map.
        HttpApiManger.getInstance().request("/cose/coseFiveMinuteWindow", object : GeneralRequestCallBack<CoseInterceptResponse>() {
            override fun onSuccess(data: CoseInterceptResponse) {
                if (data.status == 0) {
                    coseInterceptResponse!!.value = data
                } else {
                    ToolsUtil.showToast(data.toastMsg)
                }
            }
        })
    }

    /**
     * 获取 cose 配置
     */
    fun getConfig() {
        HttpApiManger.getInstance().requestWithParams("/cose/getConfig", null, object : GeneralRequestCallBack<CoseConfigResponse>() {
            override fun onSuccess(data: CoseConfigResponse) {
                // As with checkUserInfo, a non-zero status leaves mCoseConfigData unchanged and
                // observers get no signal.
                if (data.status == 0) {
                    mCoseConfigData!!.value = data
                }
            }
        })
    }

    fun getGiftBroadcast() {
        HttpApiManger.getInstance().requestWithParams("/broadcast/getBroadcast", null, object : GeneralRequestCallBack<GetGiftBroadcastResponse>() {
            override fun onSuccess(data: GetGiftBroadcastResponse) {
                // A non-zero status is ignored, so getGiftBroadcastData keeps its previous value,
                // if it has one.
                if (data.status == 0) {
                    getGiftBroadcastData!!.value = data
                }
            }
        })
    }
}
