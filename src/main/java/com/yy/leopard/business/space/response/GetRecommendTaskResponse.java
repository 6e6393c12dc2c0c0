package com.yy.leopard.business.space.response;

import com.yy.leopard.business.user.bean.ExpandSimpleUserinfo;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /task/getRecommendTask: the recommend task's name and the users it
 * (say hi / follow) is done with.
 */
public class GetRecommendTaskResponse extends BaseResponse {

    private String taskName;
    private List<ExpandSimpleUserinfo> users;

    public String getTaskName() {
        return taskName == null ? "" : taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setUsers(List<ExpandSimpleUserinfo> users) {
        this.users = users;
    }

    public List<ExpandSimpleUserinfo> getUsers() {
        if (users == null) {
            return new ArrayList<>();
        }
        return users;
    }
}
