package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Reply of a publish (/dynamic/publishDynamic, publishMoment, publishShow): status and toast.
 */
public class PublishDynamicResponse extends BaseResponse {


}
