package com.yy.leopard.business.fastqa.girl.bean;

import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.widget.barrage.model.DataSource;
import java.util.List;

/**
 * One barrage line of the 1v1 waiting page: its type, the users it names and its text.
 */
public class Barrages implements DataSource {

    private int type;
    private List<SimpleUserInfo> users;
    private String content;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
