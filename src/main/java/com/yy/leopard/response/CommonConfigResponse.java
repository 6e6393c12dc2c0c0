package com.yy.leopard.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Common configuration answer kept in Constant.commonConfig. It carries only the status and toast
 * of every answer.
 */
public class CommonConfigResponse extends BaseResponse {
}
