package com.yy.leopard.business.friends;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * One conversation of the message list, in table_message_inbox: the other user (userId), the
 * inbox owner (receiveId), the last message shown in the list and how many messages are unread.
 * MessagesInboxDaoUtil keeps it in step with the messages and notices that come in.
 */
@Entity(tableName = "table_message_inbox")
public class MessageInboxBean implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int _id;
    @NonNull
    private String userId = ""; // 会话对方的uid
    private String nickName;
    private String receiveIcon;
    private String receiveId; // 收件箱所属的uid（当前用户）
    private String fromUserId; // 最后一条消息的发送者
    private int ureadCount; // 未读条数
    private String content;
    private long sendTime;
    private int isShow;
    private int vipLevel;
    private int alipaySign;
    private int conversationType;
    private String conversationFrom;
    private String typeId;
    private String ext;
    private int isSecret;
    private int isShadowShow;
    private long lastReadedTime;
    private long expireTime;
    private int isReply;
    private int isCreate;
    private int subtitle;
    private int onLineStatus;
    private int sendStatus;
    private int relationLevel;
    private String relationTag;

    public MessageInboxBean() {
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReceiveIcon() {
        return receiveIcon;
    }

    public void setReceiveIcon(String receiveIcon) {
        this.receiveIcon = receiveIcon;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getUreadCount() {
        return ureadCount;
    }

    public void setUreadCount(int ureadCount) {
        this.ureadCount = ureadCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getAlipaySign() {
        return alipaySign;
    }

    public void setAlipaySign(int alipaySign) {
        this.alipaySign = alipaySign;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationFrom() {
        return conversationFrom;
    }

    public void setConversationFrom(String conversationFrom) {
        this.conversationFrom = conversationFrom;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    public int getIsShadowShow() {
        return isShadowShow;
    }

    public void setIsShadowShow(int isShadowShow) {
        this.isShadowShow = isShadowShow;
    }

    public long getLastReadedTime() {
        return lastReadedTime;
    }

    public void setLastReadedTime(long lastReadedTime) {
        this.lastReadedTime = lastReadedTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(int subtitle) {
        this.subtitle = subtitle;
    }

    public int getOnLineStatus() {
        return onLineStatus;
    }

    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getRelationLevel() {
        return relationLevel;
    }

    public void setRelationLevel(int relationLevel) {
        this.relationLevel = relationLevel;
    }

    public String getRelationTag() {
        return relationTag;
    }

    public void setRelationTag(String relationTag) {
        this.relationTag = relationTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._id);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.receiveIcon);
        dest.writeString(this.receiveId);
        dest.writeString(this.fromUserId);
        dest.writeInt(this.ureadCount);
        dest.writeString(this.content);
        dest.writeLong(this.sendTime);
        dest.writeInt(this.isShow);
        dest.writeInt(this.vipLevel);
        dest.writeInt(this.alipaySign);
        dest.writeInt(this.conversationType);
        dest.writeString(this.conversationFrom);
        dest.writeString(this.typeId);
        dest.writeString(this.ext);
        dest.writeInt(this.isSecret);
        dest.writeInt(this.isShadowShow);
        dest.writeLong(this.lastReadedTime);
        dest.writeLong(this.expireTime);
        dest.writeInt(this.isReply);
        dest.writeInt(this.isCreate);
        dest.writeInt(this.subtitle);
        dest.writeInt(this.onLineStatus);
        dest.writeInt(this.sendStatus);
        dest.writeInt(this.relationLevel);
        dest.writeString(this.relationTag);
    }

    protected MessageInboxBean(Parcel in) {
        this._id = in.readInt();
        String uid = in.readString();
        this.userId = uid == null ? "" : uid;
        this.nickName = in.readString();
        this.receiveIcon = in.readString();
        this.receiveId = in.readString();
        this.fromUserId = in.readString();
        this.ureadCount = in.readInt();
        this.content = in.readString();
        this.sendTime = in.readLong();
        this.isShow = in.readInt();
        this.vipLevel = in.readInt();
        this.alipaySign = in.readInt();
        this.conversationType = in.readInt();
        this.conversationFrom = in.readString();
        this.typeId = in.readString();
        this.ext = in.readString();
        this.isSecret = in.readInt();
        this.isShadowShow = in.readInt();
        this.lastReadedTime = in.readLong();
        this.expireTime = in.readLong();
        this.isReply = in.readInt();
        this.isCreate = in.readInt();
        this.subtitle = in.readInt();
        this.onLineStatus = in.readInt();
        this.sendStatus = in.readInt();
        this.relationLevel = in.readInt();
        this.relationTag = in.readString();
    }

    public static final Creator<MessageInboxBean> CREATOR = new Creator<MessageInboxBean>() {
        @Override
        public MessageInboxBean createFromParcel(Parcel source) {
            return new MessageInboxBean(source);
        }

        @Override
        public MessageInboxBean[] newArray(int size) {
            return new MessageInboxBean[size];
        }
    };
}
