package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Reply of the square actions that carry no data (like, comment status): status and toast only.
 */
public class CommonResponse extends BaseResponse {


}
