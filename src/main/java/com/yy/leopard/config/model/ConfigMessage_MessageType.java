/*
 * Holds one message type's configuration as a mutable bean. Each setter stores its value unchanged
 * and each getter returns it, except getViewStyle and getBottomState, which replace null with a
 * fixed value. Fields declared as int (needNotice, needHeader, needReplace) read as 0 until set,
 * while every Integer field reads as null, so callers of those getters must handle null
 * themselves. Fields are declared at several points through the class, and their order has no
 * effect on behaviour.
 */
package com.yy.leopard.config.model;

public class ConfigMessage_MessageType {
    /**
     * Primitive int, so an object that never receives setNeedNotice reports 0 rather than null.
     */
    private int needNotice;
    private String typeId;
    private String viewStyle;
    private Integer isHide;//表示是否隐藏0是不隐藏，1是特殊人群始终不显示
    private Integer bottomState;//底部入口,0：展示，1不展示
    private Integer subtitle;// 副标题
    private Integer isBringBack;//追回弹窗标识0不弹追回弹窗1 弹
    private Integer isBackout;
    private Integer isShaking;//表示是否开启抖动提示0不开，1开
    private Integer isMsgHide;//开关控制消息内容展示0：显示，1：隐藏
    private Integer deltime;//逻辑删除字段，消息发送之后x天删除，不传不删除
    private Integer isLetterRead;//已读信显示正文和按钮，0：显示，1：不显示
    private int needHeader;//0，不展示头像，1展示
    private int needReplace;//0不使用占位符 1、使用

    public int getNeedNotice() {
        return needNotice;
    }

    public void setNeedNotice(int needNotice) {
        this.needNotice = needNotice;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getViewStyle() {
        // A null style becomes the empty string, so callers can compare or parse the result
        // without a null check; a stored empty string comes back unchanged, so the two cases look
        // the same to a caller.
        if (viewStyle == null) {
            return "";
        }
        return viewStyle;
    }

    //    "viewStyle":1, 事件类型返回对应数值
//     0：默认样式
//
//     1：送礼物（只显示聊天头像）
//
//     2：送金币（只显示聊天头像）
//
//     3：更多特权（只显示聊天头像）
//
//     4：查看笑话（只显示聊天头像）
//
//     5：真人认证（只显示聊天头像）
//
//     6：聊天会员（只显示聊天头像）
//
//     7：，提醒聊天（只显示聊天头像）
//
//     8：，五级妹妹（只显示聊天头像）
//
//     9：，五级帅哥（只显示聊天头像）
//
//     10：通用文字（只显示聊天头像）
//
//     11: 00-06时特殊文案（只显示聊天头像）
    public void setViewStyle(String viewStyle) {
        this.viewStyle = viewStyle;
    }

    public Integer getIsHide() {
        return isHide;
    }

    public void setIsHide(Integer isHide) {
        this.isHide = isHide;
    }

    /**
     * Being an Integer, this stays null until setIsHideForVip is called, and getIsHideForVip
     * passes that null through unchanged.
     */
    private Integer isHideForVip;//vip是否隐藏，0没用，1 vip不隐藏，非vip隐藏，默认0

    public Integer getIsHideForVip() {
        return isHideForVip;
    }

    public void setIsHideForVip(Integer isHideForVip) {
        this.isHideForVip = isHideForVip;
    }

    private Integer iosPush;//消息ios推送配置字段;1：不推，2：推
    private Integer freeTimes;//收费的免费次数，0:没有次数限制；n：有次数限制多少次

    public Integer getIosPush() {
        return iosPush;
    }

    public void setIosPush(Integer iosPush) {
        this.iosPush = iosPush;
    }

    public Integer getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(Integer freeTimes) {
        this.freeTimes = freeTimes;
    }

    private Integer inputState;//输入框输入状态，0：只显示文字提示语，1：恢复聊天样式

    public Integer getInputState() {
        return inputState;
    }

    public void setInputState(Integer inputState) {
        this.inputState = inputState;
    }

    public Integer getBottomState() {
        // An unset value comes back as -1, which is neither 0 nor 1 from the field comment, so a
        // caller can tell a missing setting from either choice; the return type is Integer but
        // this getter never returns null.
        if (bottomState == null) {
            return -1;
        }
        return bottomState;
    }

    public void setBottomState(Integer bottomState) {
        this.bottomState = bottomState;
    }

    public Integer getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Integer subtitle) {
        this.subtitle = subtitle;
    }

    private Integer isFree;//0:不是免费拨打,1：免费

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsBringBack() {
        return isBringBack;
    }

    public void setIsBringBack(Integer isBringBack) {
        this.isBringBack = isBringBack;
    }

    /**
     * Reads isCalling, which is declared further down; Java lets methods use fields declared later
     * in the class, so the position makes no difference.
     */
    public Integer getIsCalling() {
        return isCalling;
    }

    public void setIsCalling(Integer isCalling) {
        this.isCalling = isCalling;
    }

    public Integer getIsBackout() {
        return isBackout;
    }

    public void setIsBackout(Integer isBackout) {
        this.isBackout = isBackout;
    }

    private Integer isCalling;//拨打强制弹窗提醒开关,0,不强制，1，强制；

    public Integer getIsShaking() {
        return isShaking;
    }

    public void setIsShaking(Integer isShaking) {
        this.isShaking = isShaking;
    }

    public Integer getDeltime() {
        return deltime;
    }

    public void setDeltime(Integer deltime) {
        this.deltime = deltime;
    }

    /**
     * Like the other Integer flags, null when unset, which is distinct from the 0 that marks the
     * content as invalid.
     */
    private Integer isAvailable;//该内容是否有效 0：无效   1：有效
    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * Stored and returned as is; this class does no lookup or check against any statisticId.
     */
    private Integer soureId;//执行id，soureId与同类消息的statisticId对应，同时该字段用于后台跳转逻辑

    public Integer getSoureId() {
        return soureId;
    }

    public void setSoureId(Integer soureId) {
        this.soureId = soureId;
    }

    public Integer getIsMsgHide() {
        return isMsgHide;
    }

    public void setIsMsgHide(Integer isMsgHide) {
        this.isMsgHide = isMsgHide;
    }

    public Integer getIsLetterRead() {
        return isLetterRead;
    }

    public void setIsLetterRead(Integer isLetterRead) {
        this.isLetterRead = isLetterRead;
    }

    public int getNeedHeader() {
        return needHeader;
    }

    public void setNeedHeader(int needHeader) {
        this.needHeader = needHeader;
    }

    /**
     * Primitive, so it reads 0, the no-placeholder setting in the field comment, until
     * setNeedReplace is called.
     */
    public int getNeedReplace() {
        return needReplace;
    }

    public void setNeedReplace(int needReplace) {
        this.needReplace = needReplace;
    }

}
