/*
 * Wraps the barrage list of /drama1v1/getDramaMatchBarrage; MatchOneVOneModel posts it to its
 * LiveData only when the status is 0.
 */
package com.yy.leopard.business.match1v1;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * /drama1v1/getDramaMatchBarrage: the next barrages of the 1v1 home page.
 */
public class Get1v1DramaMatchBarrageResponse extends BaseResponse {
    private List<MatchBarrage> barrages;

    public List<MatchBarrage> getBarrages() {
        // A missing list reads as a new empty one that is not stored back.
        return barrages == null ? new ArrayList<MatchBarrage>() : barrages;
    }

    public void setBarrages(List<MatchBarrage> barrages) {
        this.barrages = barrages;
    }
}
