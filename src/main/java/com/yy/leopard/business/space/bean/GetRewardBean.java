package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Answer of /task/getReward and /task/getNewUserTaskReward: the task whose reward was claimed.
 */
public class GetRewardBean extends BaseResponse {

    private TaskListBean.TaskBean userTaskInfo;

    public void setUserTaskInfo(TaskListBean.TaskBean userTaskInfo) {
        this.userTaskInfo = userTaskInfo;
    }

    public TaskListBean.TaskBean getUserTaskInfo() {
        return userTaskInfo;
    }
}
