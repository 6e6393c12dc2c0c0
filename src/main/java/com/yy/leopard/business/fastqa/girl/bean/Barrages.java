package com.yy.leopard.business.fastqa.girl.bean;

import com.yy.leopard.business.user.bean.SimpleUserInfo;
import java.util.List;

/**
 * One barrage line of the 1v1 waiting page: the users it names and its text.
 */
public class Barrages {

    private List<SimpleUserInfo> users;
    private String content;

    public List<SimpleUserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<SimpleUserInfo> users) {
        this.users = users;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
