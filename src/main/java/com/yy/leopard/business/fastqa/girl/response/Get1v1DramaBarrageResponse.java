/*
 * Wraps a list of Barrages items and one waiting text. getBlindDateWaitContent never returns null
 * because null becomes an empty string. getBarrages returns the list exactly as set, so it may be
 * null and callers check it before iterating.
 */
package com.yy.leopard.business.fastqa.girl.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.fastqa.girl.bean.Barrages;
import java.util.List;

/**
 * /drama1v1/get1v1DramaBarrage: the barrages of the waiting page and its waiting text.
 */
public class Get1v1DramaBarrageResponse extends BaseResponse {

    private List<Barrages> barrages;
    private String blindDateWaitContent;

    public List<Barrages> getBarrages() {
        return barrages;
    }

    public void setBarrages(List<Barrages> barrages) {
        this.barrages = barrages;
    }

    public String getBlindDateWaitContent() {
        return blindDateWaitContent == null ? "" : blindDateWaitContent;
    }

    public void setBlindDateWaitContent(String blindDateWaitContent) {
        this.blindDateWaitContent = blindDateWaitContent;
    }
}
