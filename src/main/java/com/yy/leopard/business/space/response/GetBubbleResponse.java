/*
 * Response carrying a single bubble string, which the getter reports as an empty string when
 * unset.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

public class GetBubbleResponse extends BaseResponse {

    private String bubble;

    public String getBubble() {
        return bubble == null ? "" : bubble;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

}
