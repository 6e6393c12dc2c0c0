/*
 * Pairs a list of Answers with the id of the next drama. Both getters replace null with an empty
 * value, so an unset group reads as no answers and an id of "".
 */
package com.yy.leopard.business.fastqa.boy.bean;

import java.util.ArrayList;
import java.util.List;

public class AnswerGroup {


    private String nextDramaId;
    private List<Answer> answerList;

    public List<Answer> getAnswerList() {
        if (answerList == null) {
            // This list is not kept, so items added to it are lost; use setAnswerList instead.
            return new ArrayList<>();
        } else {
            return answerList;
        }
    }

    public String getNextDramaId() {
        return nextDramaId == null ? "" : nextDramaId;
    }

    public void setAnswerList(List<Answer> answerList) {
        this.answerList = answerList;
    }

    public void setNextDramaId(String nextDramaId) {
        this.nextDramaId = nextDramaId;
    }
}
