/*
 * Wraps a list of QaInfo entries, and the getter returns an empty list in place of null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.business.game.entity.QaInfo;

import java.util.ArrayList;
import java.util.List;

public class FastQaExt {
    /**
     * This field is package-private, so code in the same package can read the raw, possibly null
     * list without going through the getter.
     */
    List<QaInfo> fastQa;

    public List<QaInfo> getFastQa() {
        if (fastQa == null) {
            return new ArrayList<>();
        }
        return fastQa;
    }

    public void setFastQa(List<QaInfo> fastQa) {
        this.fastQa = fastQa;
    }
}
