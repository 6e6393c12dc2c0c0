package com.yy.leopard.business.fastqa.boy.model;

import com.yy.leopard.business.fastqa.boy.bean.Drama1v1Label;

/**
 * What a round of the fast Q&A page tells the page: a tag chosen for the step, the girl leaving
 * (urged twice without an answer), the girl's content shown, and the round over.
 */
public interface FastQa33Listener {

    void chooseLabel(Drama1v1Label label, int stepType);

    void leave();

    void onSend();

    void roundOver();
}
