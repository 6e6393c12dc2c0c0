/*
 * Binds each user entry of a favor list to an item_favor_get row, filling in the name, time, grade
 * message, unread badge, VIP colour and badge, avatar and star rating. A tap on the row root is
 * passed to the listener set through setmListener, and the row's unread badge is hidden at the
 * same time. The listener is read when the tap happens, not when the row is bound. So a listener
 * set after binding still receives taps, and with no listener a tap does nothing and the badge
 * stays.
 */
package com.yy.leopard.business.msg.favor.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.favor.FavorGetBean;
import com.yy.leopard.widget.RatingStarBar;

public class FavorGetAdapter extends BaseQuickAdapter<FavorGetBean.UserListBean, BaseViewHolder> {

    public FavorGetAdapter() {
        super(R.layout.item_favor_get);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FavorGetBean.UserListBean item) {
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_send_time, item.getShowTime());
        helper.setText(R.id.tv_grade_message, item.getGradeMessage());
        // Only the exact string "0" shows the badge, and any other value hides it. Both branches
        // set visibility because a recycled row would otherwise keep the previous item's badge
        // state.
        if (item.getIsRead().equals("0")) {
            helper.getView(R.id.tv_unread).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_unread).setVisibility(View.GONE);
        }
        // Any VIP level above zero gets the orange name colour and the VIP icon. The else branch
        // restores the dark colour and hides the icon, so a row reused from a VIP entry does not
        // carry them over.
        if (item.getVipLevel() > 0) {
            ((TextView) helper.getView(R.id.tv_user_name)).setTextColor(Color.parseColor("#FEA11D"));
            helper.getView(R.id.iv_isvip).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.tv_user_name)).setTextColor(Color.parseColor("#262B3D"));
            helper.getView(R.id.iv_isvip).setVisibility(View.GONE);
        }
        // The same sex-based placeholder serves as both the loading image and the error image.
        ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), item.getUserIcon(), (ImageView) helper.getView(R.id.iv_user_icon)
                , defaultIcon(item.getSex()), defaultIcon(item.getSex()));
        ((RatingStarBar) helper.getView(R.id.rating_star_nar)).setStars(item.getScore());
        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge is hidden only on the view, and only when a listener is set.
                if (mListener != null) {
                    mListener.onClickHead(item);
                    helper.getView(R.id.tv_unread).setVisibility(View.GONE);
                }
            }
        });
    }

    private OnFavorGetListener mListener;

    public interface OnFavorGetListener {
        void onClickHead(FavorGetBean.UserListBean item);
    }

    public void setmListener(OnFavorGetListener mListener) {
        this.mListener = mListener;
    }

    private int defaultGenderIcon(int sex) {
        if (sex == 0) {
            return R.mipmap.iv_square_list_sex_boy;
        }
        return R.mipmap.iv_square_list_sex_girl;
    }

    /**
     * Sex 0 picks the male default avatar, and every other value, including unknown ones, picks
     * the female one.
     */
    private int defaultIcon(int sex) {
        if (sex == 0) {
            return R.mipmap.icon_man_default;
        }
        return R.mipmap.icon_woman_default;
    }
}
