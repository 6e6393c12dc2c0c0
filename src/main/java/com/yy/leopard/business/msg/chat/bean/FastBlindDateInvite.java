/*
 * Plain data holder, not a server response subclass, for an invite with two int flags (show,
 * isDone), a long expiry time, and a game title and image string. The string getters return "" for
 * null, and the numeric fields default to 0 when never set. Nothing here compares expireTime with
 * the current time, so callers decide whether the invite has expired.
 */
package com.yy.leopard.business.msg.chat.bean;

public class FastBlindDateInvite {
    private int show;
    private int isDone;
    private long expireTime;
    private String gameTitle;
    private String gameImg;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getGameTitle() {
        return gameTitle == null ? "" : gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getGameImg() {
        return gameImg == null ? "" : gameImg;
    }

    public void setGameImg(String gameImg) {
        this.gameImg = gameImg;
    }

}
