/*
 * Wraps another RecyclerView adapter, placing header holders before its items and footer holders
 * after them, and shifts positions so the inner adapter sees only its own 0-based indexes. Each
 * header or footer is kept under its own view type key, which is 100000 plus its index for headers
 * or 200000 plus its index for footers. onCreateViewHolder returns the stored holder for those
 * keys and delegates every other type. The bind methods, getItemViewType and the span logic all
 * classify a position by comparing it with the header count and with headers plus inner items.
 * Headers and footers span a full row in grid and staggered-grid layouts.
 */
package com.yy.leopard.widget;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import java.util.List;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Inner adapter view types must stay clear of the header and footer key ranges, or
     * onCreateViewHolder returns a stored holder instead of asking the inner adapter.
     */
    private static final int headerTypeOffset = 100000;
    private SparseArrayCompat<BaseHeaderHolder> headers;

    private static final int footerTypeOffset = 200000;
    private SparseArrayCompat<BaseFooterHolder> footers;
    private RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter mAdapter) {
        headers = new SparseArrayCompat<>();
        footers = new SparseArrayCompat<>();
        this.innerAdapter = mAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same stored holder instance comes back each time for a header or footer type, so
        // each of them has a single view.
        if (headers.get(viewType) != null) {
            return headers.get(viewType);
        } else if (footers.get(viewType) != null) {
            return footers.get(viewType);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // Headers and footers bind themselves; the inner adapter only sees its own items.
            if (holder instanceof BaseHeaderHolder) {
                ((BaseHeaderHolder) holder).bindHeader(innerAdapter, holder, position);
            }
            return;
        }
        if (isFooterPosition(position)) {
            if (holder instanceof BaseFooterHolder) {
                ((BaseFooterHolder) holder).bindFooter(innerAdapter, holder, position);
            }
            return;
        }
        // For example, with 2 headers, wrapper position 5 becomes inner position 3.
        innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isHeaderPosition(position)) {
            if (holder instanceof BaseHeaderHolder) {
                ((BaseHeaderHolder) holder).bindHeader(innerAdapter, holder, position);
            }
            return;
        }
        if (isFooterPosition(position)) {
            if (holder instanceof BaseFooterHolder) {
                ((BaseFooterHolder) holder).bindFooter(innerAdapter, holder, position);
            }
            return;
        }
        // This uses the same mapping as the two-argument bind and passes the payloads through for
        // partial rebinds.
        innerAdapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // Header keys grow with insertion order and SparseArrayCompat keeps its keys sorted,
            // so the key at index position is that header's type.
            return headers.keyAt(position);
        }
        if (isFooterPosition(position)) {
            // For example, with 2 headers and 10 inner items, position 12 maps to footer index 0.
            return footers.keyAt(position - getHeadersCount() - getInnerItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getInnerItemCount();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The inner adapter is told about every attached holder, including header and footer
        // holders.
        innerAdapter.onViewAttachedToWindow(holder);
        // The layout position decides whether this is a header or footer row; only those rows are
        // set to full span in staggered grids.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            WrapperHelper.makeFullSpan(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Header and footer types take the whole span count, and other positions use the grid's
        // earlier lookup, or 1 when there is none. That lookup receives the wrapper position.
        WrapperHelper.bindSpanSizeLookup(innerAdapter, recyclerView, new WrapperHelper.SpanSizeCallback() {
            @Override
            public int getSpanSize2(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup,
                                    int position) {
                int type = getItemViewType(position);
                if (headers.get(type) != null) {
                    return gridLayoutManager.getSpanCount();
                } else if (footers.get(type) != null) {
                    return gridLayoutManager.getSpanCount();
                }
                if (spanSizeLookup != null) {
                    return spanSizeLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    public int getFootersCount() {
        return footers.size();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeadersCount() + getInnerItemCount();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    public void addHeader(BaseHeaderHolder header) {
        // The key is the current count plus the offset, so the third header gets 100002. After
        // removeHeaders empties the array, keys start again at 100000.
        headers.put(headers.size() + headerTypeOffset, header);
    }

    public void addFooter(BaseFooterHolder header) {
        // The first footer gets key 200000, the second 200001, and so on.
        footers.put(footers.size() + footerTypeOffset, header);
    }

    public void removeHeaders() {
        // Nothing here notifies the RecyclerView, so the caller must trigger the refresh after
        // clearing.
        if (getHeadersCount() > 0) {
            headers.clear();
        }
    }

    public static class WrapperHelper {
        public static void bindSpanSizeLookup(RecyclerView.Adapter adapter, RecyclerView recyclerView, final SpanSizeCallback callback) {
            // The inner adapter is attached first, so a span lookup it installs is the one
            // captured and wrapped below.
            adapter.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return callback.getSpanSize2(gridLayoutManager, spanSizeLookup, position);
                    }
                });
                gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
            }
        }

        /**
         * Only staggered-grid layout params are changed; holders in any other layout are left as
         * they are.
         */
        public static void makeFullSpan(RecyclerView.ViewHolder holder) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null &&
                    layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }

        public interface SpanSizeCallback {
            /**
             * Receives the grid, the lookup that was set before wrapping (which may be null) and
             * the adapter position, and returns that position's span size.
             */
            int getSpanSize2(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup,
                             int position);
        }
    }
}
