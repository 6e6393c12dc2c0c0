/*
 * Base for notice list rows. The constructor binds the row view to its generated data-binding
 * class in mBinding, and setData stores the NoticeBean and at once calls the subclass's
 * refreshView, which reads the item back through getData().
 */
package com.yy.leopard.business.msg.notice.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yy.leopard.entities.NoticeBean;

public abstract class NoticeBaseHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private NoticeBean data;

    protected T mBinding;

    public NoticeBaseHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    public NoticeBean getData() {
        return data;
    }

    public void setData(NoticeBean data) {
        this.data = data;
        refreshView();
    }

    public void recycle() {

    }

    public abstract void refreshView();

}
