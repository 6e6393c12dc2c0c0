package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Answer of /timebonus/synchState; only its status and toast are read.
 */
public class TimeGiftSyncBean extends BaseResponse {
}
