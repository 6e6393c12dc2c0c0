package com.yy.leopard.entities;

/**
 * What a notification for an incoming chat or system message shows: sender, label, text, the tab
 * it opens and how many messages from that sender are still unread. Not stored.
 */
public class SystemNoticeBean {

    private String sendId;
    private String nickName;
    private String content;
    private String title;
    // The main-screen tab a tap opens; a notice that names none (every chat message) opens the message tab.
    private int action = 2;
    private int unreadNumber;

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }
}
