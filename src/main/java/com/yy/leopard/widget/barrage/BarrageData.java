/*
 * Holds one barrage item: its text, a numeric type exposed through DataSource, and a position, all
 * set by the constructor and changeable through setters.
 */
package com.yy.leopard.widget.barrage;

import com.yy.leopard.widget.barrage.model.DataSource;

public class BarrageData implements DataSource{

    private int type;
    private String content;

    private int pos;
    /**
     * Argument order is content, type, pos, unlike the field order.
     */
    public BarrageData(String content, int type, int pos) {
        this.content = content;
        this.type = type;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns whatever the constructor or setType last stored.
     */
    @Override
    public int getType() {
        return type;
    }
}
