package com.yy.leopard.business.space.response;

/**
 * The guide a reward popup offers after a sign-in or a claimed point reward: type 1 publish a
 * dynamic, 2 answer a fast Q&A, 3 complete the profile; content is the button text and
 * redPacketCount the badge on it.
 */
public class RewardGuideBean {

    private int type;
    private String content;
    private String redPacketCount;
    private String taskId;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getRedPacketCount() {
        return redPacketCount;
    }

    public String getTaskId() {
        return taskId;
    }
}
