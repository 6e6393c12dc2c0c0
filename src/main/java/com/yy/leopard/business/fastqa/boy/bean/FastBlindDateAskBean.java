/*
 * Holds two counters, currentAsk and currentStep, both 0 until set, and a list of question strings
 * whose getter never returns null.
 */
package com.yy.leopard.business.fastqa.boy.bean;

import java.util.ArrayList;
import java.util.List;

public class FastBlindDateAskBean {
    private int currentAsk;
    private int currentStep;
    private List<String> questionList;

    public List<String> getQuestionList() {
        if (questionList == null) {
            // A new list is returned on every call while unset, so additions to it are not kept.
            return new ArrayList<>();
        } else {
            return questionList;
        }
    }

    public int getCurrentAsk() {
        return currentAsk;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentAsk(int currentAsk) {
        this.currentAsk = currentAsk;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void setQuestionList(List<String> questionList) {
        this.questionList = questionList;
    }
}
