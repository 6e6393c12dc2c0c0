package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Answer of /gift/indexRecommendSendGift; only its status and toast are read.
 */
public class NewUserRecommendSendBean extends BaseResponse {
}
