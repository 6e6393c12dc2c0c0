package com.yy.leopard.business.match1v1;

import com.yy.leopard.widget.barrage.model.DataSource;

/**
 * One barrage of the 1v1 home page: type 2 is "matched with a girl", any other type a gift sent.
 */
public class MatchBarrage implements DataSource {
    private int type;
    private String userIcon;
    private String nickName;
    private String content;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
