/*
 * Carries the server's agreementStatus integer alongside the status fields inherited from
 * BaseResponse.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /register/getAgreementStatus.
 */
public class GetAgreementStatusResponse extends BaseResponse {
    private int agreementStatus;

    public int getAgreementStatus() {
        return agreementStatus;
    }

    public void setAgreementStatus(int agreementStatus) {
        this.agreementStatus = agreementStatus;
    }
}
