/*
 * Response payload pairing a drama id string with a DramaQaView object. Both getters return the
 * stored references unchanged, so either may be null.
 */
package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.business.game.entity.DramaQaView;
import com.yy.leopard.http.model.BaseResponse;

public class SendGiftQuestionResponse extends BaseResponse {

    private String dramaId;
    private DramaQaView dramaQaView;

    public String getDramaId() {
        return dramaId;
    }

    public void setDramaId(String dramaId) {
        this.dramaId = dramaId;
    }

    public DramaQaView getDramaQaView() {
        return dramaQaView;
    }

    public void setDramaQaView(DramaQaView dramaQaView) {
        this.dramaQaView = dramaQaView;
    }

}
