/*
 * Response holding header data for a space view: identity and icon fields, counts, relationship
 * and chat-button codes, text sections, times, gift and tag lists, pop-window texts and two nested
 * beans. It only stores what its producer sets; no field is derived from another. Every String
 * getter returns "" for null and every List getter returns a new empty list for null, while the
 * two bean getters for authListView and panelView return null when unset. Two int fields start at
 * non-zero defaults, so they read -1 and 1 when never set.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.business.space.bean.PanelView;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MySpaceHeaderResponse extends BaseResponse {

    /**
     * Declared as ArrayList rather than List, so setReceiveGiftList accepts only ArrayList
     * instances.
     */
    private ArrayList<GiftInfoBean> receiveGiftList;
    private List<String> infoTags;
    /**
     * relationship, sex and vipLevel are plain int codes with no defaults, so an unset value reads
     * 0.
     */
    private int relationship;
    private long userId;
    private int sex;
    private int chatBtnStatus;//聊天按钮状态（1.显示聊天、聊天记录；2.显示聊天、礼物墙；3.显示聊天、五分钟恋爱；4.不显示聊天按钮）
    private int vipLevel;
    private int userIconStatus;//头像状态 1审核通过、2审核中、3审核失败、4无头像
    private String nickname;//昵称
    private String userIconUrl;//头像地址
    private String wishFriend;//我的意中人
    private String welComeContent;//问候语
    private String myStory;//我的故事
    private int totalDynamic;
    private List<String> relativeMe;//与我相关
    /**
     * createTime and createTimeView are set independently; nothing here derives createTimeView
     * from createTime.
     */
    private long createTime;
    private String createTimeView;
    /**
     * Renaming this field or its accessors changes the property name strongMyStroy seen by
     * bean-style tools.
     */
    private String strongMyStroy;
    /**
     * attentionTime is a long with no default, so it reads 0 until set.
     */
    private long attentionTime;
    private String signature;
    private int age;
    /**
     * distance is a String, not a number, and reads "" when unset.
     */
    private String distance;
    private String commonPoint;

    /**
     * These accessors appear before their fields; Java lets methods refer to fields declared later
     * in the class.
     */
    public String getPopWindowNoButton() {
        return popWindowNoButton == null ? "" : popWindowNoButton;
    }

    public void setPopWindowNoButton(String popWindowNoButton) {
        this.popWindowNoButton = popWindowNoButton;
    }

    public String getPopWindowYesButton() {
        return popWindowYesButton == null ? "" : popWindowYesButton;
    }

    public void setPopWindowYesButton(String popWindowYesButton) {
        this.popWindowYesButton = popWindowYesButton;
    }

    private String popWindowNoButton;
    private String popWindowYesButton;
    private String windowTitle;
    private String windowDescribe;
    /**
     * Starts at -1, so an instance whose producer never sets it reports -1 rather than 0; a
     * producer that sets 0 overrides it.
     */
    private int windowType = -1;
    /**
     * Starts at 1 instead of 0, so it reads 1 unless setFiveMinLoveModuleShow is called.
     */
    private int fiveMinLoveModuleShow = 1;
    /**
     * authListView and panelView are the only object fields without a null guard; their getters
     * return null until set.
     */
    private MyCertificationListBean authListView;
    private PanelView panelView;

    public int getWindowType() {
        return windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public String getWindowDescribe() {
        return windowDescribe == null ? "" : windowDescribe;
    }

    public void setWindowDescribe(String windowDescribe) {
        this.windowDescribe = windowDescribe;
    }

    public String getWindowTitle() {
        return windowTitle == null ? "" : windowTitle;
    }

    public void setWindowTitle(String windowTitle) {
        this.windowTitle = windowTitle;
    }

    public ArrayList<GiftInfoBean> getReceiveGiftList() {
        // A null list reads as a new empty ArrayList each call; the result is not stored, so
        // adding gifts to it has no effect on the response.
        if (receiveGiftList == null) {
            return new ArrayList<>();
        }
        return receiveGiftList;
    }

    public void setReceiveGiftList(ArrayList<GiftInfoBean> receiveGiftList) {
        this.receiveGiftList = receiveGiftList;
    }

    public int getTotalDynamic() {
        return totalDynamic;
    }

    public void setTotalDynamic(int totalDynamic) {
        this.totalDynamic = totalDynamic;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getChatBtnStatus() {
        return chatBtnStatus;
    }

    public void setChatBtnStatus(int chatBtnStatus) {
        this.chatBtnStatus = chatBtnStatus;
    }

    public String getNickname() {
        // Null reads as "", so an unset nickname and an empty one look the same to callers.
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserIconStatus() {
        return userIconStatus;
    }

    public void setUserIconStatus(int userIconStatus) {
        this.userIconStatus = userIconStatus;
    }

    public String getUserIconUrl() {
        return userIconUrl == null ? "" : userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getFiveMinLoveModuleShow() {
        return fiveMinLoveModuleShow;
    }

    public void setFiveMinLoveModuleShow(int fiveMinLoveModuleShow) {
        this.fiveMinLoveModuleShow = fiveMinLoveModuleShow;
    }

    public MyCertificationListBean getAuthListView() {
        return authListView;
    }

    public void setAuthListView(MyCertificationListBean authListView) {
        this.authListView = authListView;
    }

    public PanelView getPanelView() {
        return panelView;
    }

    public void setPanelView(PanelView panelView) {
        this.panelView = panelView;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getWishFriend() {
        return wishFriend == null ? "" : wishFriend;
    }

    public void setWishFriend(String wishFriend) {
        this.wishFriend = wishFriend;
    }

    public String getWelComeContent() {
        return welComeContent == null ? "" : welComeContent;
    }

    public void setWelComeContent(String welComeContent) {
        this.welComeContent = welComeContent;
    }

    public String getMyStory() {
        return myStory == null ? "" : myStory;
    }

    public void setMyStory(String myStory) {
        this.myStory = myStory;
    }

    public List<String> getRelativeMe() {
        // Like the other list getters here, a null field yields a new unstored empty list.
        if (relativeMe == null) {
            return new ArrayList<>();
        }
        return relativeMe;
    }

    public void setRelativeMe(List<String> relativeMe) {
        this.relativeMe = relativeMe;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeView() {
        return createTimeView == null ? "" : createTimeView;
    }

    public void setCreateTimeView(String createTimeView) {
        this.createTimeView = createTimeView;
    }

    public String getStrongMyStroy() {
        return strongMyStroy == null ? "" : strongMyStroy;
    }

    public void setStrongMyStroy(String strongMyStroy) {
        this.strongMyStroy = strongMyStroy;
    }

    public long getAttentionTime() {
        return attentionTime;
    }

    public void setAttentionTime(long attentionTime) {
        this.attentionTime = attentionTime;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCommonPoint() {
        return commonPoint == null ? "" : commonPoint;
    }

    public void setCommonPoint(String commonPoint) {
        this.commonPoint = commonPoint;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<String> getInfoTags() {
        // Returns a fresh empty list for null; call setInfoTags to keep any tags.
        if (infoTags == null) {
            return new ArrayList<>();
        }
        return infoTags;
    }

    public void setInfoTags(List<String> infoTags) {
        this.infoTags = infoTags;
    }
}
