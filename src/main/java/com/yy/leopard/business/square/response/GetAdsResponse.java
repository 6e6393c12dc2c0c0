package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.square.bean.One2OneUnity;
import java.util.List;

/**
 * Ads of the recommended feed (/ad/getAds): the love-pair cards.
 */
public class GetAdsResponse extends BaseResponse {

    private List<One2OneUnity> list;

    public List<One2OneUnity> getList() {
        return list;
    }

    public void setList(List<One2OneUnity> list) {
        this.list = list;
    }

}
