package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.setting.bean.MyTags;
import java.util.List;

/**
 * The tags to choose from, the chosen ones marked.
 */
public class SettingTagResponse extends BaseResponse {

    private List<MyTags> myTags;

    public List<MyTags> getMyTags() {
        return myTags;
    }

    public void setMyTags(List<MyTags> myTags) {
        this.myTags = myTags;
    }

}
