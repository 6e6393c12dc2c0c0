/*
 * Response model holding a list of gift-received audio strings; the getter returns a new, unstored
 * empty list when none was set, so it never returns null.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GiftAudioTipsResponse extends BaseResponse {

    private List<String> giftReceivedAudio;

    public List<String> getGiftReceivedAudio() {
        return (giftReceivedAudio==null? new ArrayList<String>():giftReceivedAudio);
    }

    public void setGiftReceivedAudio(List<String> giftReceivedAudio) {
        this.giftReceivedAudio = giftReceivedAudio;
    }

}
