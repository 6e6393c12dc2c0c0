/*
 * Wraps the list of interest tags for the settings screen; myInterests is null if the reply omits
 * it.
 */
package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.setting.bean.MyTags;
import java.util.List;

/**
 * The interests to choose from, the chosen ones marked.
 */
public class SettingInterestResponse extends BaseResponse {

    private List<MyTags> myInterests;

    public List<MyTags> getMyInterests() {
        return myInterests;
    }

    public void setMyInterests(List<MyTags> myInterests) {
        this.myInterests = myInterests;
    }

}
