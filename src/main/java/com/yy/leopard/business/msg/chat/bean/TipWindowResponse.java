/*
 * A response carrying two pairs of tip strings, xsdtContent1/2 and withdrawContent1/2, and no
 * other state. Each getter maps null to "", so callers can display any of them without a check. As
 * a result, a value sent as empty and one never set look identical.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class TipWindowResponse extends BaseResponse {

    private String xsdtContent1;
    private String xsdtContent2;
    private String withdrawContent1;
    private String withdrawContent2;

    public String getWithdrawContent1() {
        return withdrawContent1 == null ? "" : withdrawContent1;
    }

    public void setWithdrawContent1(String withdrawContent1) {
        this.withdrawContent1 = withdrawContent1;
    }

    public String getWithdrawContent2() {
        return withdrawContent2 == null ? "" : withdrawContent2;
    }

    public void setWithdrawContent2(String withdrawContent2) {
        this.withdrawContent2 = withdrawContent2;
    }

    public String getXsdtContent1() {
        return xsdtContent1 == null ? "" : xsdtContent1;
    }

    public void setXsdtContent1(String xsdtContent1) {
        this.xsdtContent1 = xsdtContent1;
    }

    public String getXsdtContent2() {
        return xsdtContent2 == null ? "" : xsdtContent2;
    }

    public void setXsdtContent2(String xsdtContent2) {
        this.xsdtContent2 = xsdtContent2;
    }

}
