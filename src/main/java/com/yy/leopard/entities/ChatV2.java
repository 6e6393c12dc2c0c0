package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * The same socket message as Chat, kept in table_chat_v2, where msgId is required and unique so
 * that a message delivered twice is stored once.
 */
@Entity(tableName = "table_chat_v2", indices = {@Index(value = "msgId", unique = true)})
public class ChatV2 {

    // A new ChatV2 keeps _id 0, so Room assigns the next row id on insert. Duplicate detection
    // rests on msgId, not on this key.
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
    // @NonNull makes the column NOT NULL, and the "" default keeps a freshly built bean within
    // that rule. Under the unique index, though, "" is an ordinary value. Two messages saved
    // without a real id would both hold "" and collide, and the second would be treated as a
    // repeat of the first. setMsgId has no null check, so callers must pass a non-null id.
    @NonNull
    private String msgId = "";
    private String pic;
    private String ext;

    public ChatV2() {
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
        // Same text layout as Chat.toString, with icon left out.
        return "ChatV2{" +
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
