package com.yy.leopard.business.fastqa.girl.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /task/getTaskInfoByTaskId and /task/getTaskGradeList: one task.
 */
public class TaskInfoBean extends BaseResponse {
}
