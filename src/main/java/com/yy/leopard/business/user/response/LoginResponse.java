/*
 * Bundles what a login returns: credentials, the user entity, task and red-dot data, push server
 * addresses and a few integer codes. Strings and lists are null-safe on read, giving "" or a new
 * empty list. userInfo, registTask and firstLoginTask are returned as stored and may be null.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.business.main.bean.RedDot;
import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LoginResponse extends BaseResponse {

    private String password; // 新容云登录密码
    private String token; // 新客户端 token

    private User userInfo;
    private int avatarInterceptCode;// 0 默认值，没拦截; 1 拦截审核中 2 无头像或者拦截审核失败
    private RegisterTask registTask;
    private List<String> pushServers; // push服务器地址，如果第一个访问不成功，重试下一台
    private ArrayList<RedDot> tagRedViewList;
    private RegisterTask firstLoginTask; //首次登录任务
    private int isGetFreeGift; // rom push金币赠送落地页  0 表示不领取 1 表示领取  领取则拉起落地页

    public int getIsGetFreeGift() {
        return isGetFreeGift;
    }

    public void setIsGetFreeGift(int isGetFreeGift) {
        this.isGetFreeGift = isGetFreeGift;
    }

    public RegisterTask getFirstLoginTask() {
        return firstLoginTask;
    }

    public void setFirstLoginTask(RegisterTask firstLoginTask) {
        this.firstLoginTask = firstLoginTask;
    }

    /**
     * The empty list returned for a missing value is a new ArrayList on each call and is never
     * stored back, so adding to it changes nothing here.
     */
    public ArrayList<RedDot> getTagRedViewList() {
        if (tagRedViewList == null) {
            return new ArrayList<>();
        }
        return tagRedViewList;
    }

    public void setTagRedViewList(ArrayList<RedDot> tagRedViewList) {
        this.tagRedViewList = tagRedViewList;
    }



    /**
     * Per the field comment the addresses are tried first to last. An unset field reads as an
     * empty list, which leaves nothing to try.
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

    /**
     * No null guard: returns null when no task was set.
     */
    public RegisterTask getRegistTask() {
        return registTask;
    }

    public void setRegistTask(RegisterTask registTask) {
        this.registTask = registTask;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Declared after the methods, but it is an ordinary instance field like the others; its getter
     * maps null to an empty string.
     */
    private String location;//用户登录地址

    public String getLocation() {
        return location == null ? "" : location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
