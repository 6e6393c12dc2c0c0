/*
 * Holds the sign-in page data: a banner picture, the list of sign-in days and an int signInDes.
 * The getters turn a null picture and a null list into empty values.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.SignInDayList;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SignInViewResponse extends BaseResponse {
    private String bannerPic;
    private List<SignInDayList> signInDayList;
    private int signInDes;

    public String getBannerPic() {
        return bannerPic == null ? "" : bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public List<SignInDayList> getSignInDayList() {
        // A new empty list is returned each time the field is null and is not stored, so items
        // added to it are lost.
        if (signInDayList == null) {
            return new ArrayList<>();
        }
        return signInDayList;
    }

    public void setSignInDayList(List<SignInDayList> signInDayList) {
        this.signInDayList = signInDayList;
    }

    public int getSignInDes() {
        return signInDes;
    }

    public void setSignInDes(int signInDes) {
        this.signInDes = signInDes;
    }
}
