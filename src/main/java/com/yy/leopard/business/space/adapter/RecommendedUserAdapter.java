/*
 * Shows recommended users as avatars, each with a select marker. Tapping an avatar flips the
 * item's select flag, updates its marker and calls RecommendedSizeListener, so the owner can react
 * to the new selection. The listener is set only through its setter, and every tap calls it, so it
 * must be set before any tap. The fallback avatar depends on sex.
 */
package com.yy.leopard.business.space.adapter;

import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.cose.response.RecommendedUserResponse;
import com.yy.leopard.business.space.inter.RecommendedSizeListener;

/**
 * des : 推荐适配器
 */

public class RecommendedUserAdapter extends BaseQuickAdapter<RecommendedUserResponse.SimpleUserInfoViewListBean, BaseViewHolder> {

    private RecommendedSizeListener recommendedSizeListener;

    public RecommendedUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendedUserResponse.SimpleUserInfoViewListBean item) {

        ImageView iv_user_icon = (ImageView) helper.getView(R.id.iv_user_icon);
        final ImageView iv_user_icon_select = (ImageView) helper.getView(R.id.iv_user_icon_select);
        // defaultIcon picks the fallback by sex and is passed for both fallback images.
        ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), item.getUserIcon(), iv_user_icon, defaultIcon(item.getSex()), defaultIcon(item.getSex()));
        iv_user_icon_select.setSelected(item.isSelect());
        addClick(item, iv_user_icon, iv_user_icon_select);
    }

    private void addClick(RecommendedUserResponse.SimpleUserInfoViewListBean item, ImageView iv_user_icon, final ImageView iv_user_icon_select) {
        iv_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker takes the negated old flag before the flag itself flips, so both end
                // equal: a false flag gives a selected marker, then the flag becomes true.
                iv_user_icon_select.setSelected(!item.isSelect());
                item.setSelect(!item.isSelect());
                // The callback carries no arguments; the new state sits on the item in the
                // adapter's data.
                recommendedSizeListener.recommendedSizeListener();
            }
        });
    }

    public void setRecommendedSizeListener(RecommendedSizeListener recommendedSizeListener) {
        this.recommendedSizeListener = recommendedSizeListener;
    }

    /**
     * Sex 0 maps to the male default avatar, and any other value maps to the female one.
     */
    private int defaultIcon(int sex) {
        if (sex == 0) {
            return R.mipmap.icon_man_default;
        } else {
            return R.mipmap.icon_woman_default;
        }
    }
}
