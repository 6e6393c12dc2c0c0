package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Answer of /square/followRed; only its status and toast are read.
 */
public class FocusRedBean extends BaseResponse {
}
