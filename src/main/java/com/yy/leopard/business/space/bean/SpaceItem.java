package com.yy.leopard.business.space.bean;

import com.renmevo.engine.core.adapter.entity.MultiItem;

/**
 * One row of the Me tab list (TabMeAdapter): its icon (a resource, or a url when iconResStr is
 * set), name, tag (which row it is, e.g. "me_attend"), content, red-dot count and view type
 * (0, 1 ordinary rows, 2 the member banner).
 */
public class SpaceItem implements MultiItem {

    private int itemType;
    private int iconRes;
    private String iconResStr;
    private String name;
    private String tag;
    private String content;
    private int dotCount;

    public SpaceItem(int itemType, String tag, String name, int dotCount) {
        this.itemType = itemType;
        this.tag = tag;
        this.name = name;
        this.dotCount = dotCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getIconResStr() {
        return iconResStr == null ? "" : iconResStr;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getDotCount() {
        return dotCount;
    }
}
