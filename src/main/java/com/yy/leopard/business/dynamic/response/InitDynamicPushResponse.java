package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Reply of /dynamic/initDynamicPush (status only).
 */
public class InitDynamicPushResponse extends BaseResponse {


}
