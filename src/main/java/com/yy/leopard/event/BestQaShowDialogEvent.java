/*
 * Carries a money amount as text and an integral count, both set at construction and replaceable
 * through setters.
 */
package com.yy.leopard.event;

public class BestQaShowDialogEvent {
    private String moneyNum;
    private int integralNum;

    public BestQaShowDialogEvent(String moneyNum, int integralNum) {
        this.moneyNum = moneyNum;
        this.integralNum = integralNum;
    }

    public String getMoneyNum() {
        // A null moneyNum is read back as an empty string, so readers need no null check;
        // integralNum is a primitive and needs no guard.
        return moneyNum == null ? "" : moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

}
