/*
 * Binds NoticeBean items to one of three holder types, chosen from the operaType inside each
 * notice's "interaction" extra. getItemViewType parses that JSON for each position, and
 * onCreateViewHolder maps the resulting number to a layout and holder class. onBindViewHolder then
 * hands the bean to the holder's setData. The list comes from setmData and is not diffed, so the
 * caller must notify changes.
 */
package com.yy.leopard.business.msg.notice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.notice.bean.InteractionExt;
import com.yy.leopard.business.msg.notice.holder.NoticeBaseHolder;
import com.yy.leopard.business.msg.notice.holder.NoticeCommentHolder;
import com.yy.leopard.business.msg.notice.holder.NoticeLikeOrVoteHolder;
import com.yy.leopard.business.msg.notice.holder.NoticeTurnOverHolder;
import com.yy.leopard.entities.NoticeBean;
import com.yy.util.util.StringUtils;

import java.util.List;

public class InteractionNoticeAdapter extends RecyclerView.Adapter<NoticeBaseHolder> {
    private final LayoutInflater inflater;
    private List<NoticeBean> mData;
    private Activity mActivity;

    public InteractionNoticeAdapter(Activity context) {
        this.inflater = LayoutInflater.from(context);
        this.mActivity = context;
    }

    /**
     * Stores the reference; a null list is allowed and counts as zero items.
     */
    public void setmData(List<NoticeBean> mData) {
        this.mData = mData;
    }

    @Override
    public NoticeBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // operaType 0 and 3 use the comment layout, 1 and 2 the like/vote layout, and 5 the
        // turnover layout; any other value, such as 4, falls back to the comment layout.
        switch (viewType) {
            case 0:
            case 3:
                return new NoticeCommentHolder(mActivity, createHolder(parent, R.layout.notice_comment_holder));
            case 1:
            case 2:
                return new NoticeLikeOrVoteHolder(mActivity, createHolder(parent, R.layout.notice_like_vote_holder));
            case 5:
                return new NoticeTurnOverHolder(mActivity, createHolder(parent, R.layout.notice_turnover_holder));
            default:
                return new NoticeCommentHolder(mActivity, createHolder(parent, R.layout.notice_comment_holder));
        }
    }

    private View createHolder(ViewGroup parent, int layoutId) {
        return inflater.inflate(layoutId, parent, false);
    }


    @Override
    public void onBindViewHolder(NoticeBaseHolder holder, int position) {
        // Only reached for positions below getItemCount, so mData is non-null here.
        holder.setData(mData.get(position));
    }

    /**
     * 取 interaction 扩展中的 operaType，缺失或解析失败时为 0
     */
    @Override
    public int getItemViewType(int position) {
        Gson gson = new Gson();
        // Every path below overwrites -1, so it is never returned.
        int type = -1;
        try {
            if (mData.get(position).getExtra("interaction") != null) {

                String interactionStr = mData.get(position).getExtra("interaction").toString();
                // An extra whose string form is empty is treated like a missing one.
                if (StringUtils.isEmpty(interactionStr)) {
                    type = 0;
                } else {
                    InteractionExt interactionExt = gson.fromJson(interactionStr, InteractionExt.class);
                    type = interactionExt.getOperaType();
                }

            } else {
                type = 0;
            }

        } catch (Exception e) {
            // Any exception, such as malformed JSON or a null parse result, gives type 0.
            type = 0;
        }

        return type;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when earlier items are inserted or removed.
        return position;
    }

}
