/*
 * Response model holding a map of VIP levels keyed by string, in addition to whatever BaseResponse
 * provides.
 */
package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.Map;

public class BatchUserVipLevelResponse extends BaseResponse {

    private Map<String, Integer> vipInfo;

    public Map<String, Integer> getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(Map<String, Integer> vipInfo) {
        this.vipInfo = vipInfo;
    }

}
