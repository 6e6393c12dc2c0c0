/*
 * Base RecyclerView holder that inflates a layout, binds it with data binding into mBinding, and
 * leaves drawing to subclasses through refreshView. refreshView runs each time setData stores a
 * new item. The activity is obtained on request through a GetActivityListener, and a user id is
 * kept alongside the data.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.chat.inter.GetActivityListener;

public abstract class AnswerBaseHolder<T extends ViewDataBinding, K> extends RecyclerView.ViewHolder {
    protected T mBinding;
    private String userId;
    private K data;
    private GetActivityListener getActivityListener;

    public AnswerBaseHolder(@LayoutRes int layoutResId) {
        this(UIUtils.inflateLayout(layoutResId));
    }

    private AnswerBaseHolder(View itemView) {
        super(itemView);
        // Sets full width and wrapped height on the item view before it is bound.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding = DataBindingUtil.bind(itemView);
    }

    public K getData() {
        return data;
    }

    public void setData(K data) {
        this.data = data;
        // The item is stored before refreshView runs so subclasses can read it through getData.
        refreshView();
    }
    public abstract void refreshView();

    public abstract View getPortraitView();

    public String getUserId() {
        // Never returns null: an unset id reads as an empty string.
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public FragmentActivity getActivity(){
        // Returns null until a listener has been set.
        return getActivityListener != null ? getActivityListener.getActivity() : null;
    }

    public void setGetActivityListener(GetActivityListener getActivityListener){
        this.getActivityListener = getActivityListener;
    }

    /**
     * 回收函数，子类可按需重写
     */
    public void recycle(){}
}
