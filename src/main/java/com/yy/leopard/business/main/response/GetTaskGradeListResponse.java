/*
 * Response model carrying a list of TaskInfoBean entries and a rule URL string; both getters
 * replace null with a default, so callers can use the result without a null check.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.business.fastqa.girl.response.TaskInfoBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetTaskGradeListResponse extends BaseResponse {

    private List<TaskInfoBean> list;
    private String ruleUrl;


    public String getRuleUrl() {
        return (ruleUrl == null ? "":ruleUrl);
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = (ruleUrl==null?"":ruleUrl);
    }


    /**
     * When list is null, a new empty list is built on every call and never stored, so anything
     * added to the returned list is lost.
     */
    public List<TaskInfoBean> getList() {
        return (list==null? new ArrayList<TaskInfoBean>():list);
    }

    public void setList(List<TaskInfoBean> list) {
        this.list = list;
    }


}
