package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /setting/modifyPassword.
 */
public class ModifyPwdResponse extends BaseResponse {
}
