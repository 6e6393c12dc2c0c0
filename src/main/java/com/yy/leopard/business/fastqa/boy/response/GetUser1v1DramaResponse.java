package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import java.util.ArrayList;
import java.util.List;

/**
 * /drama1v1/getUser1v1Drama: one step of the drama. queFor 1: the question is the girl's, asked to the boy; isLast 1: the last step.
 */
public class GetUser1v1DramaResponse extends BaseResponse {

    private String id;
    private String requestId;
    private int queFor;
    private int isLast;
    private int operationTime;
    private List<BaseQuestion> baseQuestionList;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId == null ? "" : requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getQueFor() {
        return queFor;
    }

    public void setQueFor(int queFor) {
        this.queFor = queFor;
    }

    public int getIsLast() {
        return isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    /** Seconds allowed to answer this step. */
    public int getOperationTime() {
        return operationTime;
    }

    public List<BaseQuestion> getBaseQuestionList() {
        return baseQuestionList == null ? new ArrayList<BaseQuestion>() : baseQuestionList;
    }

    public void setBaseQuestionList(List<BaseQuestion> baseQuestionList) {
        this.baseQuestionList = baseQuestionList;
    }

    /**
     * The boy asks in every step whose question is not put to him (queFor other than 1); the
     * girl's answers then follow his choice.
     */
    public boolean isBoyAsk() {
        return queFor != 1;
    }
}
