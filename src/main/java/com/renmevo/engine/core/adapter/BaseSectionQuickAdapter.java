/*
 * Turns a flat list into a sectioned list. Each item with isHeader set gets its own view type, is
 * inflated from the section-head layout and is bound through convertHead. Every other item falls
 * through to the base adapter's creation and binding. The type chosen in getDefItemViewType is
 * what the other two overrides later test, so all three must agree on SECTION_HEADER_VIEW.
 */
package com.renmevo.engine.core.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.renmevo.engine.core.adapter.entity.SectionEntity;

import java.util.List;

/**
 * 分组列表：isHeader的条目用分组头布局，由convertHead绑定；其余用内容布局，由convert绑定
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    /**
     * @param layoutResId      内容布局
     * @param sectionHeadResId 分组头布局
     */
    public BaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Content rows return 0, so the header constant must stay different from 0.
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(getItemView(mSectionHeadResId, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            holder.setAdapter(this);
            // The adapter is set before convertHead so child click listeners added there can reach
            // it. Subtracting getHeaderLayoutCount turns the adapter position into a data index,
            // e.g. position 4 with one header view binds item 3.
            convertHead(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    protected abstract void convertHead(K helper, T item);
}
