package com.yy.leopard.business.space.response;

import com.yy.leopard.business.user.bean.ExpandSimpleUserinfo;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /task/getRecommendTask: the users a recommend task (say hi / follow) is done with.
 */
public class GetRecommendTaskResponse extends BaseResponse {

    private List<ExpandSimpleUserinfo> users;

    public List<ExpandSimpleUserinfo> getUsers() {
        if (users == null) {
            return new ArrayList<>();
        }
        return users;
    }
}
