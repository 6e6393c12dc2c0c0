/*
 * Binds each MessageInboxBean to an item_friends_inbox row in BaseQuickAdapter's convert callback.
 * Every bind sets the row's text, visibility and image again, so a recycled row keeps nothing from
 * its previous item. It also attaches a fresh click listener. That listener reads
 * onNewItemClickListener at tap time, so a listener set after rows are bound still takes effect.
 */
package com.yy.leopard.business.friends;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.util.util.DateTimeUtils;

import java.util.List;

/**
 * The conversations of the messages tab: portrait, name, last message, its time, the unread count
 * and the relation tag. A tap on a row goes to the OnNewItemClickListener with the row's position
 * in the data (the header is not counted).
 */
public class FriendsAdapter extends BaseQuickAdapter<MessageInboxBean, BaseViewHolder> {

    public interface OnNewItemClickListener {
        void onNewItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final Activity mActivity;
    private OnNewItemClickListener onNewItemClickListener;

    public FriendsAdapter(@Nullable List<MessageInboxBean> data, Activity activity) {
        super(R.layout.item_friends_inbox, data);
        mActivity = activity;
    }

    public void setOnNewItemClickListener(OnNewItemClickListener onNewItemClickListener) {
        this.onNewItemClickListener = onNewItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageInboxBean item) {
        // The same default image is passed for both fallback slots of the circle loader.
        ImageLoaderManager.getInstance().loadCircleImage(mActivity, item.getReceiveIcon(), (ImageView) helper.getView(R.id.iv_portrait), R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        helper.setText(R.id.tv_nickname, item.getNickName());
        helper.setText(R.id.tv_content, item.getContent());
        // A send time of 0 or less shows an empty label rather than a formatted date.
        helper.setText(R.id.tv_time, item.getSendTime() > 0 ? DateTimeUtils.getFormatOneTime(item.getSendTime()) : "");
        // Counts above 99 show as 99+; no unread messages hide the badge.
        int unread = item.getUreadCount();
        helper.setVisible(R.id.tv_unread_count, unread > 0);
        helper.setText(R.id.tv_unread_count, unread > 99 ? "99+" : String.valueOf(unread));
        helper.setVisible(R.id.iv_vip, item.getVipLevel() > 0);
        // setText below runs even when the tag is hidden, so a recycled row's old tag text is
        // always replaced.
        helper.setVisible(R.id.tv_relation_tag, !TextUtils.isEmpty(item.getRelationTag()));
        helper.setText(R.id.tv_relation_tag, item.getRelationTag());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNewItemClickListener == null) {
                    return;
                }
                // Header views come before the data in adapter positions, so with one header the
                // row at adapter position 1 maps to data index 0.
                int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                // A row being removed reports NO_POSITION (-1), which gives a negative index. Such
                // taps are dropped, as are indexes at or past the data size.
                if (position >= 0 && position < mData.size()) {
                    onNewItemClickListener.onNewItemClick(FriendsAdapter.this, v, position);
                }
            }
        });
    }
}
