/*
 * Wraps a list of FavorCardBean users from a server reply, and getUserList returns a fresh empty
 * ArrayList when the field is absent, so callers can iterate without a null check.
 */
package com.yy.leopard.business.msg.favor.response;

import com.yy.leopard.business.msg.favor.FavorCardBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FavorGradeListResponse extends BaseResponse {

    private List<FavorCardBean> userList;

    public List<FavorCardBean> getUserList() {
        if(userList==null){
            return new ArrayList<>();
        }
        return userList;
    }

    public void setUserList(List<FavorCardBean> userList) {
        this.userList = userList;
    }
}
