package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /gift/getFreeGift.
 */
public class GetFreeGiftResponse extends BaseResponse {
}
