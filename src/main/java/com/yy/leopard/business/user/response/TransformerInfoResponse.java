/*
 * Carries an on/off flag and two lists of StageRelationCount entries, one for registration and one
 * for login, each entry pairing an interval level with a count. Both list getters return a new
 * empty list when the field is null.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TransformerInfoResponse extends BaseResponse {
    private int open; //开关:1 开了,0 关了
    private List<StageRelationCount> registerInfo; // 注册信息
    private List<StageRelationCount> loginInfo; // 登录信息

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    /**
     * The empty list is not stored, so adding to it leaves the field null.
     */
    public List<StageRelationCount> getLoginInfo() {
        if (loginInfo == null) {
            return new ArrayList<>();
        }
        return loginInfo;
    }

    public void setLoginInfo(List<StageRelationCount> loginInfo) {
        this.loginInfo = loginInfo;
    }

    public List<StageRelationCount> getRegisterInfo() {
        if (registerInfo == null) {
            return new ArrayList<>();
        }
        return registerInfo;
    }

    public void setRegisterInfo(List<StageRelationCount> registerInfo) {
        this.registerInfo = registerInfo;
    }

    /**
     * Static nested, so it can be created without an outer response; both ints start at 0 when not
     * set.
     */
    public static class StageRelationCount{
        private int time; //区间级别
        private int num;//数量

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
