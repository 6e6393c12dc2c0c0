package com.yy.leopard.business.show.response;

import com.renmevo.engine.core.adapter.entity.SectionEntity;

import java.util.List;

/**
 * A row of the weekly show list: a section header (with the top posts it shows, ts) or one post (t).
 */
public class DynamicSection extends SectionEntity<DynamicListBean> {

    public List<DynamicListBean> ts;

    public DynamicSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DynamicSection(boolean isHeader, String header, List<DynamicListBean> ts) {
        super(isHeader, header);
        this.ts = ts;
    }

    public DynamicSection(DynamicListBean t) {
        super(t);
    }
}
