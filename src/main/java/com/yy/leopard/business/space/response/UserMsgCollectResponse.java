package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Answer of /task/userMsgCollect (material handed in for a collect task); only its status and
 * toast are read.
 */
public class UserMsgCollectResponse extends BaseResponse {
}
