package com.yy.leopard.widget.barrage.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.widget.barrage.model.DataSource;

import java.util.LinkedList;
import java.util.List;

/**
 * Queue of the barrages waiting to be shown, and the maker of their views. The BarrageView takes
 * items one by one with next(); each gets a view of getItemLayout(item), bound by the holder that
 * onCreateViewHolder made for that layout. A view that has left the screen comes back through
 * recycle and is bound again for a later item of the same layout.
 */
public abstract class BarrageAdapter<T extends DataSource> {

    /**
     * Told when a shown barrage is clicked (when the view's options allow clicks).
     */
    public interface AdapterListener<T> {
        void onItemClick(BarrageViewHolder<T> holder, T item);
    }

    private final AdapterListener<T> mAdapterListener;
    private final Context mContext;
    private final LinkedList<T> mDataList = new LinkedList<>();
    private SurplusDataListener mSurplusDataListener;
    private Runnable mOnDataAdded;

    public BarrageAdapter(AdapterListener<T> adapterListener, Context context) {
        mAdapterListener = adapterListener;
        mContext = context;
    }

    public void addList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDataList.addAll(list);
        if (mOnDataAdded != null) {
            mOnDataAdded.run();
        }
    }

    public void setSurplusDataListener(SurplusDataListener surplusDataListener) {
        mSurplusDataListener = surplusDataListener;
    }

    /** Run by the BarrageView to start showing when data arrives. */
    public void setOnDataAddedCallback(Runnable onDataAdded) {
        mOnDataAdded = onDataAdded;
    }

    public boolean hasNext() {
        return !mDataList.isEmpty();
    }

    /** Takes the next item off the queue and tells the surplus listener how many are left. */
    public T next() {
        T item = mDataList.poll();
        if (mSurplusDataListener != null) {
            mSurplusDataListener.surplusData(mDataList.size());
        }
        return item;
    }

    /** Puts an item back at the end of the queue (a barrage shown again). */
    public void requeue(T item) {
        mDataList.add(item);
    }

    public int getCount() {
        return mDataList.size();
    }

    /**
     * Makes the holder of a new view of layoutResId.
     */
    @SuppressWarnings("unchecked")
    public BarrageViewHolder<T> createHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        BarrageViewHolder<T> holder = onCreateViewHolder(view, layoutResId);
        holder.layoutResId = layoutResId;
        view.setTag(holder);
        return holder;
    }

    public void bind(final BarrageViewHolder<T> holder, final T item, boolean clickable) {
        holder.item = item;
        holder.onBind(item);
        if (clickable && mAdapterListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapterListener.onItemClick(holder, item);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    @LayoutRes
    public abstract int getItemLayout(T item);

    protected abstract BarrageViewHolder<T> onCreateViewHolder(View view, int layoutResId);

    /**
     * Holds the views of one barrage.
     */
    public abstract static class BarrageViewHolder<T> {

        public final View itemView;
        int layoutResId;
        T item;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getLayoutResId() {
            return layoutResId;
        }

        public T getItem() {
            return item;
        }

        protected abstract void onBind(T data);
    }
}
