package com.yy.leopard.business.msg.favor.ui;

import java.util.Random;

/**
 * The feedback lines shown on a graded card, by number of stars (1 to 5); one is picked at random.
 */
public class RatefeedbackBean {
    private static final String[][] FEEDBACKS = {
            {"再接再厉哦", "缘分还差一点点"},
            {"还不错哦", "有点小好感"},
            {"挺有眼缘的", "感觉还不错"},
            {"心动的感觉", "很对你的胃口"},
            {"怦然心动", "简直就是理想型"},
    };

    private final Random random = new Random();

    /**
     * Returns "" for a star count outside 1..5.
     */
    public String getRandomFeedBack(int stars) {
        if (stars < 1 || stars > FEEDBACKS.length) {
            return "";
        }
        String[] lines = FEEDBACKS[stars - 1];
        return lines[random.nextInt(lines.length)];
    }
}
