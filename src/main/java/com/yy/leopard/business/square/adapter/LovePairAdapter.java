/*
 * Binds couple cards. Each card has a background picture and a row of small circular avatars
 * created in code. Every avatar after the first is shifted left by half its size so the avatars
 * overlap, and taps on the picture go to the adapter's child-click listener.
 */
package com.yy.leopard.business.square.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.square.bean.One2OneUnity;

import java.util.List;

/**
 * 情侣
 */
public class LovePairAdapter extends BaseQuickAdapter<One2OneUnity, BaseViewHolder> {
    private FragmentActivity activity;

    /**
     * 20dp converted to pixels once, when the adapter is created.
     */
    private final int avatarSize = UIUtils.dpToPx(20);
    /**
     * A single params object with a left margin of minus half avatarSize (−10dp) is used for every
     * avatar after the first.
     */
    private LinearLayout.LayoutParams avatarParams;
    public LovePairAdapter(@Nullable List data,FragmentActivity context) {
        super(R.layout.item_love_pair, data);
        activity = context;
        avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        avatarParams.leftMargin = -avatarSize / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, One2OneUnity item) {
        ImageLoaderManager.getInstance().loadImage(activity, item.getPicPath(), (ImageView) helper.getView(R.id.iv_bg));
        ((LinearLayout) helper.getView(R.id.ll_avatars)).removeAllViews();
        // The container is cleared just before this loop because rows are recycled; without that,
        // avatars from earlier bindings would pile up. Example: three icons sit at 0–20, 10–30 and
        // 20–40dp, 40dp wide in all.
        for (int i = 0; i < item.getIconList().length; i++) {
            ImageView avatar = new ImageView(activity);
            avatar.setBackgroundResource(R.drawable.shape_circle_white);
            // The 1dp padding lets the white circle background show as a ring around each avatar.
            avatar.setPadding(UIUtils.dpToPx(1), UIUtils.dpToPx(1), UIUtils.dpToPx(1), UIUtils.dpToPx(1));
            ImageLoaderManager.getInstance().loadCircleImage(activity, item.getIconList()[i], avatar, 0, 0);
            if (i == 0) {
                ((LinearLayout) helper.getView(R.id.ll_avatars)).addView(avatar, avatarSize, avatarSize);
            } else {
                ((LinearLayout) helper.getView(R.id.ll_avatars)).addView(avatar, avatarParams);
            }
        }
        helper.addOnClickListener(R.id.iv_bg);
    }
}
