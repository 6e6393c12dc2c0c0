package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A chat message as it came in over the socket, kept in table_chat until it has been handled.
 */
@Entity(tableName = "table_chat")
public class Chat {

    /**
     * _id starts at 0, which Room's autoGenerate treats as unset on insert, so a new Chat gets the
     * next free row id. Set it only to address a row that already exists.
     */
    @PrimaryKey(autoGenerate = true)
    private int _id;
    private String from;
    private String icon;
    private String nickname;
    private String toUser;
    private String type;
    private String targetId;
    private String msg;
    private String regTime;
    private long cTime;
    private int sex;
    /**
     * msgId may be null and is not indexed here, so a message received twice gives two rows with
     * the same msgId. ChatV2 holds the copy of this data that refuses such repeats.
     */
    private String msgId;
    private String pic;
    private String ext;

    public Chat() {
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public long getCTime() {
        return cTime;
    }

    public void setCTime(long cTime) {
        this.cTime = cTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public String toString() {
        // Prints every field except icon. A null field prints as the text null, and cTime and sex
        // print as plain numbers.
        return "Chat{" +
                "_id=" + _id +
                ", from='" + from + '\'' +
                ", nickname='" + nickname + '\'' +
                ", toUser='" + toUser + '\'' +
                ", type='" + type + '\'' +
                ", targetId='" + targetId + '\'' +
                ", msg='" + msg + '\'' +
                ", regTime='" + regTime + '\'' +
                ", cTime=" + cTime +
                ", sex=" + sex +
                ", msgId='" + msgId + '\'' +
                ", pic='" + pic + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
