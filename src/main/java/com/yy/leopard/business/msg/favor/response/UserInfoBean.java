/*
 * Holds two integer fields from a server reply, an icon status and an age, and each reads as zero
 * when the reply leaves it out.
 */
package com.yy.leopard.business.msg.favor.response;

import com.yy.leopard.http.model.BaseResponse;

public class UserInfoBean extends BaseResponse {
    private int iconStatus;
    private int age;

    public int getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

}
