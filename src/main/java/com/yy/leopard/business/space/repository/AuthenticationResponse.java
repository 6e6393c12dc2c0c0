/*
 * Response that adds an account and an account name to the base response. Both getters return an
 * empty string in place of null.
 */
package com.yy.leopard.business.space.repository;

import com.yy.leopard.http.model.BaseResponse;

public class AuthenticationResponse extends BaseResponse {
    private String aliAcc;

    private String aliAccName;

    public String getAliAcc() {
        return aliAcc == null ? "" : aliAcc;
    }

    public void setAliAcc(String aliAcc) {
        this.aliAcc = aliAcc;
    }

    public String getAliAccName() {
        return aliAccName == null ? "" : aliAccName;
    }

    public void setAliAccName(String aliAccName) {
        this.aliAccName = aliAccName;
    }
}
