/*
 * Response with a visit count and a list of icon strings; the list getter never hands back null.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class AccountCenterResponse extends BaseResponse {

    private int latestAccessNum;//今日访问量

    private ArrayList<String> listIcon;//最新头像列表

    public int getLatestAccessNum() {
        return latestAccessNum;
    }

    public void setLatestAccessNum(int latestAccessNum) {
        this.latestAccessNum = latestAccessNum;
    }

    public ArrayList<String> getListIcon() {
        // When unset, a new empty list is returned per call, so mutating it leaves listIcon still
        // null.
        if (listIcon == null) {
            return new ArrayList<>();
        }
        return listIcon;
    }

    public void setListIcon(ArrayList<String> listIcon) {
        this.listIcon = listIcon;
    }
}
