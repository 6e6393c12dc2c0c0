/*
 * Lays adapter positions out as one header row, the data rows, one footer row and a load-more row,
 * or as a single empty row while the data is empty and an empty view is set. All headers live in
 * one LinearLayout and all footers in another, so each block counts as at most one row. Load-more
 * is driven by binding: binding the last row asks the listener for the next page, and the caller
 * must answer with loadMoreComplete, loadMoreEnd or loadMoreFail, which update the flags and the
 * load-more view's status. Clicks on data rows report data positions with the header row taken
 * off.
 */
package com.renmevo.engine.core.adapter;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.entity.ExpandableItem;
import com.renmevo.engine.core.adapter.loadmore.BaseLoadMoreView;
import com.renmevo.engine.core.adapter.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用RecyclerView适配器：数据列表 + convert绑定，头部/尾部/空布局，条目与子控件点击，上拉加载更多
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types of the non-data rows, checked before any data type in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Taken from the parent in onCreateViewHolder, so null until the first view holder is created.
     */
    protected Context mContext;
    /**
     * Layout for data rows when a subclass does not choose one per type; stays 0 when none is
     * given.
     */
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * The list passed in is used as given, not copied, so changes made to it from outside need
     * their own notify calls.
     */
    protected List<T> mData;

    /**
     * One row holding every header view, created by the first addHeaderView.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * Holds the load-more status and the layout used for the load-more row.
     */
    private BaseLoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    /** 是否开启加载更多 */
    private boolean mLoadMoreEnable = false;
    /** 是否还有下一页 */
    private boolean mNextLoadEnable = false;
    /** 正在请求下一页 */
    private boolean mLoading = false;
    private CharSequence mLoadMoreEndText;
    private Integer mLoadMoreEndBackgroundColor;
    /** "没有更多"这一行的高度（dp），null时用布局里的高度 */
    private Integer mLoadMoreEndHeight;
    /**
     * Layout height of the load-more row, captured on its first styled bind; -1 until then.
     */
    private int mLoadMoreViewHeight = -1;
    /** 加载更多这一行布局里原来的背景 */
    private Drawable.ConstantState mLoadMoreViewBackground;
    /**
     * A separate flag is needed because the layout's own background may be null.
     */
    private boolean mLoadMoreViewBackgroundSaved = false;
    /**
     * Only the first RecyclerView given here or through onAttachedToRecyclerView is kept.
     */
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // Null data becomes a new empty list, so mData is never null.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * 绑定一条数据
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- 数据

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(@IntRange(from = 0) int position) {
        // Out-of-range positions, the header row among them after subtraction, give null.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 换一份新数据，加载更多回到可加载状态
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // With a listener set, new data makes the next page loadable again and clears any pending
        // request.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setStatus(BaseLoadMoreView.STATUS_COMPLETE);
        }
        notifyDataSetChanged();
    }

    public void addData(@IntRange(from = 0) int position, @NonNull T data) {
        mData.add(position, data);
        // Adapter positions are data positions moved down by the header row.
        notifyItemInserted(position + getHeaderLayoutCount());
        // Passing 1 makes the list refresh fully when it was empty before, so the empty row is
        // replaced by the data.
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        // With one header row, 5 items and 3 added, the new rows start at adapter position 6.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(@IntRange(from = 0) int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Passing 0 refreshes fully when the list became empty, so the empty row can appear.
        compatibilityDataSizeChanged(0);
        // The rows after the removed one are rebound, since their positions moved.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /** 数据从空变为非空（或相反）时空布局要换掉，整体刷新 */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * 条目在数据中的位置；层级条目（getLevel大于0）返回它上面第一个层级更小的条目的位置
     */
    public int getParentPosition(@NonNull T item) {
        // indexOf matches by equals, so the first equal item is the one taken.
        int position = mData.indexOf(item);
        if (position == -1 || !(item instanceof ExpandableItem)) {
            return position;
        }
        int level = ((ExpandableItem) item).getLevel();
        if (level <= 0) {
            return position;
        }
        // Walks up from the item itself; for levels [0, 1, 2, 1] the item at 3 has level 1 and
        // gets 0. -1 when no item above has a lower level.
        for (int i = position; i >= 0; i--) {
            T temp = mData.get(i);
            if (temp instanceof ExpandableItem && ((ExpandableItem) temp).getLevel() < level) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- 头部、尾部、空布局

    /** 放所有头部的容器，还没有头部时为null */
    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public int getHeaderLayoutCount() {
        // 0 or 1, since all headers share one row.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        // The empty row shows only while there is no data; getItemCount then hides headers,
        // footers and load-more.
        return mData.size() == 0 ? 1 : 0;
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int index = mHeaderLayout.getChildCount();
        mHeaderLayout.addView(header, index);
        // Only the first header adds a row; later ones go inside it. Nothing is inserted while the
        // empty row stands for the whole list.
        if (mHeaderLayout.getChildCount() == 1 && getEmptyViewCount() == 0) {
            notifyItemInserted(0);
        }
        return index;
    }

    /**
     * 替换第一个头部；还没有头部时等同addHeaderView
     */
    public int setHeaderView(View header) {
        // With no header yet this behaves like addHeaderView and returns its index, 0.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return addHeaderView(header);
        }
        mHeaderLayout.removeViewAt(0);
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int index = mFooterLayout.getChildCount();
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1 && getEmptyViewCount() == 0) {
            // The footer row sits after the header row and all data rows.
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
        return index;
    }

    /**
     * 数据为空时整个列表只显示这个布局
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The container takes the empty view's own width and height when it has layout params,
            // and fills the list otherwise.
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
        }
        // Only one empty view is kept; a new one replaces the last.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- 加载更多

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        // A RecyclerView already set by onAttachedToRecyclerView is kept.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public int getLoadMoreViewCount() {
        // The row is absent when there is no listener or it is switched off, when the end is
        // reached and the end row is hidden, or when there is no data.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadMoreEndGone()) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreViewPosition() {
        // The load-more row always comes last, after the footer row.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoading() {
        return mLoading;
    }

    /** 是否还有下一页 */
    public Boolean isNextLoadEnable() {
        return mNextLoadEnable;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void setEnableLoadMore(boolean enable) {
        // Counting before and after tells whether the row was removed, added or stays as it was.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1 && newLoadMoreCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldLoadMoreCount == 0 && newLoadMoreCount == 1) {
            mLoadMoreView.setStatus(BaseLoadMoreView.STATUS_COMPLETE);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** 本页加载完成，还有下一页 */
    public void loadMoreComplete() {
        // Does nothing while the load-more row is not in the list.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setStatus(BaseLoadMoreView.STATUS_COMPLETE);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** 没有更多了 */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * 没有更多了
     *
     * @param gone true时不显示"没有更多"这一行
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        // With gone the row is removed; otherwise it stays and shows the end state.
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setStatus(BaseLoadMoreView.STATUS_LOAD_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** 加载失败，点击加载更多这一行重试 */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // mNextLoadEnable stays true, so a tap on the row can try again.
        mLoading = false;
        mLoadMoreView.setStatus(BaseLoadMoreView.STATUS_LOAD_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void setLoadMoreEndText(CharSequence text) {
        this.mLoadMoreEndText = text;
    }

    public void setLoadMoreEndBackgroundColor(int color) {
        this.mLoadMoreEndBackgroundColor = color;
    }

    /** "没有更多"这一行的高度，单位dp */
    public void setmLoadMoreEndHeight(int heightDp) {
        this.mLoadMoreEndHeight = heightDp;
    }

    private void autoLoadMore(int position) {
        // Only binding the last adapter position, the load-more row itself, can ask for a page.
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        int status = mLoadMoreView.getStatus();
        // One request at a time; the end and fail states stop further automatic requests until the
        // status changes.
        if (mLoading || status == BaseLoadMoreView.STATUS_LOAD_END || status == BaseLoadMoreView.STATUS_LOAD_FAIL) {
            return;
        }
        mLoadMoreView.setStatus(BaseLoadMoreView.STATUS_LOADING);
        mLoading = true;
        if (mRecyclerView != null) {
            // 不在绑定过程中回调，回调里可以放心改数据
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        } else {
            // Without a RecyclerView to post to, the listener is called during the bind.
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    // ---------------------------------------------------------------- 点击

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // The empty row replaces every other row.
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // With one header row, 3 items, a footer row and load-more: 0 is header, 1 to 3 data, 4
        // footer and 5 loading.
        int adjPosition = position - numHeaders;
        int adapterCount = mData.size();
        if (adjPosition < adapterCount) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition = adjPosition - adapterCount;
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /** 数据条目的类型，子类按数据区分 */
    protected int getDefItemViewType(int position) {
        // The default type from RecyclerView.Adapter is 0 for every data row.
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and inflater follow the parent of the latest view holder.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K baseViewHolder;
        switch (viewType) {
            case LOADING_VIEW:
                baseViewHolder = getLoadingView(parent);
                break;
            case HEADER_VIEW:
                // The same header layout is reused, so it is taken off any old parent before a new
                // holder wraps it.
                baseViewHolder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                baseViewHolder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case FOOTER_VIEW:
                baseViewHolder = createBaseViewHolder(detach(mFooterLayout));
                break;
            default:
                // Only data rows get the item click listener.
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(baseViewHolder);
        }
        baseViewHolder.setAdapter(this);
        return baseViewHolder;
    }

    /** 同一个头部/尾部布局换到新的ViewHolder前先从旧父布局取下 */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private K getLoadingView(ViewGroup parent) {
        View view = getItemView(mLoadMoreView.getLoadMoreLayoutId(), parent);
        K holder = createBaseViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the failed row resets it to complete and rebinds it; being the last
                // row, the rebind asks for the page again.
                if (mLoadMoreView.getStatus() == BaseLoadMoreView.STATUS_LOAD_FAIL) {
                    mLoadMoreView.setStatus(BaseLoadMoreView.STATUS_COMPLETE);
                    notifyItemChanged(getLoadMoreViewPosition());
                }
            }
        });
        return holder;
    }

    private void bindViewClickListener(final BaseViewHolder baseViewHolder) {
        if (baseViewHolder == null) {
            return;
        }
        final View view = baseViewHolder.itemView;
        // The listener is attached when the holder is created, so holders made before
        // setOnItemClickListener get none.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = baseViewHolder.getLayoutPosition();
                    // NO_POSITION occurs while the row is being removed or the layout is pending.
                    if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                        return;
                    }
                    // The reported position leaves out the header row.
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            });
        }
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Builds a plain BaseViewHolder, so a K narrower than BaseViewHolder needs this method
        // overridden.
        return (K) new BaseViewHolder(view);
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        // Inflating with attachToRoot false gives the view the parent's layout params while
        // leaving the adding to RecyclerView.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.setAdapter(this);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case LOADING_VIEW:
                // autoLoadMore runs first so a new loading status is already shown in this bind.
                autoLoadMore(position);
                mLoadMoreView.applyState(holder);
                applyLoadMoreEndStyle(holder);
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                // Takes the header row off to get the data position.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void applyLoadMoreEndStyle(K holder) {
        if (mLoadMoreEndBackgroundColor != null) {
            // The layout's own background is saved once; its ConstantState gives a fresh drawable
            // each time it is put back.
            if (!mLoadMoreViewBackgroundSaved) {
                Drawable bg = holder.itemView.getBackground();
                mLoadMoreViewBackground = bg == null ? null : bg.getConstantState();
                mLoadMoreViewBackgroundSaved = true;
            }
            // 只有"没有更多"时用这个背景，其它状态回到布局里的背景
            if (mLoadMoreView.getStatus() == BaseLoadMoreView.STATUS_LOAD_END) {
                holder.itemView.setBackgroundColor(mLoadMoreEndBackgroundColor);
            } else {
                holder.itemView.setBackgroundDrawable(mLoadMoreViewBackground == null ? null : mLoadMoreViewBackground.newDrawable());
            }
        }
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (mLoadMoreEndHeight != null && lp != null) {
            if (mLoadMoreViewHeight == -1) {
                mLoadMoreViewHeight = lp.height;
            }
            // 只有"没有更多"时用这个高度，其它状态回到布局里的高度
            lp.height = mLoadMoreView.getStatus() == BaseLoadMoreView.STATUS_LOAD_END
                    ? (int) (mLoadMoreEndHeight * holder.itemView.getResources().getDisplayMetrics().density + 0.5f)
                    : mLoadMoreViewHeight;
            holder.itemView.setLayoutParams(lp);
        }
        if (mLoadMoreEndText != null) {
            // The end text goes to the view with this id in the load-more layout, when it is a
            // TextView.
            View end = holder.itemView.findViewById(com.renmevo.engine.R.id.load_more_load_end_view);
            if (end instanceof TextView) {
                ((TextView) end).setText(mLoadMoreEndText);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        // 网格里空布局、头部、尾部、加载更多占满一行，其它条目仍按原来的规则
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            // The earlier lookup is kept so data rows keep their span sizes.
            final GridLayoutManager.SpanSizeLookup itemSpans = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW
                            ? manager.getSpanCount() : itemSpans.getSpanSize(position);
                }
            });
        }
    }

    // ---------------------------------------------------------------- 回调

    public interface OnItemClickListener {
        /**
         * @param position 数据中的位置（不含头部）
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        /**
         * @param position 数据中的位置（不含头部）
         */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
