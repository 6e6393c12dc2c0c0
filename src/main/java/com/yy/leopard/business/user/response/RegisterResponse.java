/*
 * Bundles what a registration returns, much like a login: credentials, the user entity, the first
 * login task, integer codes, push server addresses and two invite texts. Every string getter maps
 * null to an empty string, and getPushServers maps null to a new empty list. userInfo and
 * firstLoginTask come back as stored and may be null.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RegisterResponse extends BaseResponse {

    private String password;    //新容云登录密码
    private String token;       //客户端 token
    private String location;    //用户登录地址

    private User userInfo;              //用户及其信息
    private RegisterTask firstLoginTask; //首次登录任务

    private int avatarInterceptCode;    //0 默认值，没拦截; 1 拦截审核中 2 无头像或者拦截审核失败
    /**
     * Unset means 0 seconds. The value is returned unchanged with no range check, so a negative
     * number passes through.
     */
    private int firstRecommendSecond;   //进入推介页时间秒
    private int isGetFreeGift;          // rom push金币赠送落地页  0 表示不领取 1 表示领取  领取则拉起落地页

    private List<String> pushServers;   //push服务器地址，如果第一个访问不成功，重试下一台

    private String inviteDescribe; // 邀请文案
    private String inviteBtnContent; //邀请按钮文案
    /**
     * Null becomes "", matching how the other strings in this class read back.
     */
    public String getInviteDescribe() {
        return inviteDescribe == null ? "" : inviteDescribe;
    }

    public void setInviteDescribe(String inviteDescribe) {
        this.inviteDescribe = inviteDescribe;
    }

    public String getInviteBtnContent() {
        return inviteBtnContent == null ? "" : inviteBtnContent;
    }

    public void setInviteBtnContent(String inviteBtnContent) {
        this.inviteBtnContent = inviteBtnContent;
    }

    public int getIsGetFreeGift() {
        return isGetFreeGift;
    }

    public void setIsGetFreeGift(int isGetFreeGift) {
        this.isGetFreeGift = isGetFreeGift;
    }

    /**
     * The empty list given for null is created on each call and not kept, so two calls return
     * different objects.
     */
    public List<String> getPushServers() {
        if (pushServers == null) {
            return new ArrayList<>();
        }
        return pushServers;
    }

    public void setPushServers(List<String> pushServers) {
        this.pushServers = pushServers;
    }

    /**
     * Returns "" rather than null when unset, so an empty string here cannot be told apart from a
     * missing password.
     */
    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAvatarInterceptCode() {
        return avatarInterceptCode;
    }

    public void setAvatarInterceptCode(int avatarInterceptCode) {
        this.avatarInterceptCode = avatarInterceptCode;
    }

    public RegisterTask getFirstLoginTask() {
        return firstLoginTask;
    }

    public void setFirstLoginTask(RegisterTask firstLoginTask) {
        this.firstLoginTask = firstLoginTask;
    }

    /**
     * May return null; callers must check before reading user fields.
     */
    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public int getFirstRecommendSecond() {
        return firstRecommendSecond;
    }

    public void setFirstRecommendSecond(int firstRecommendSecond) {
        this.firstRecommendSecond = firstRecommendSecond;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
