/*
 * The heart-record list plus the user's heart count, returned by the `/heart/heartRateList`
 * request.
 */
package com.yy.leopard.business.friends.response;

import com.yy.leopard.business.friends.MoveDetailViewBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class HeartRateListResponse extends BaseResponse {

    /**
     * 心动记录
     */
    private List<MoveDetailViewBean> moveDetailViewList;

    /**
     * 用户心动数
     */
    private int userHeartNum;

    public int getUserHeartNum() {
        return userHeartNum;
    }

    public void setUserHeartNum(int userHeartNum) {
        this.userHeartNum = userHeartNum;
    }

    /**
     * When the list is missing, each call returns a new empty list that is not stored, so items
     * added to it are lost; call the setter to keep a list.
     */
    public List<MoveDetailViewBean> getMoveDetailViewList() {
        return moveDetailViewList == null ? new ArrayList<>() : moveDetailViewList;
    }

    public void setMoveDetailViewList(List<MoveDetailViewBean> moveDetailViewList) {
        this.moveDetailViewList = moveDetailViewList;
    }
}
