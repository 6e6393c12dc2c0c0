/*
 * Binds each ranking entry into one list row: age, nickname, gift count, and a rank taken from the
 * entry's position in the adapter's data. The first three positions get a medal image and their
 * own avatar ring and dot colours, while later positions show the plain number. Tapping the avatar
 * opens that user's space page, tagged with the today-ranking source.
 */
package com.yy.leopard.business.fastqa.girl.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.girl.bean.TodayRankingListBean;
import com.yy.leopard.business.space.OtherSpaceActivity;

import java.util.List;

public class TodayRankingAdapter extends BaseQuickAdapter<TodayRankingListBean.RankViewListBean, BaseViewHolder> {

    public TodayRankingAdapter(@Nullable List<TodayRankingListBean.RankViewListBean> data) {
        super(R.layout.item_today_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TodayRankingListBean.RankViewListBean item) {
        // The age gets the "岁" suffix, and the gift count is joined to an empty string so that
        // text, not a number, is passed to setText.
        helper.setText(R.id.tv_age, item.getSimpleUserInfoView().getAge() + "岁")
                .setText(R.id.tv_user_name, item.getSimpleUserInfoView().getNickName())
                .setText(R.id.tv_gift_count, "" + item.getGiftNum());

        // The rank is the entry's index plus one, found by a linear search of the data on each
        // bind; for example, the fifth entry (index 4) shows "5".
        helper.setText(R.id.tv_ranking, (getData().indexOf(item) + 1) + "");

        // Rows are recycled, so every branch sets each view it touches. A row that once showed a
        // medal must have the medal hidden and the ring cleared when it is reused for a lower
        // rank.
        if (getData().indexOf(item) == 0) {
            helper.setImageResource(R.id.iv_rank_bg, R.mipmap.icon_ranking_one)
                    .setVisible(R.id.iv_rank_bg, true)
                    .setVisible(R.id.tv_ranking, false)
                    .setBackgroundRes(R.id.iv_user_icon_mini, R.drawable.shape_oval_ffd43d)
                    .setBackgroundColor(R.id.v_ranking_point, Color.parseColor("#FF221D"));
        } else if (getData().indexOf(item) == 1) {
            helper.setImageResource(R.id.iv_rank_bg, R.mipmap.icon_ranking_two)
                    .setVisible(R.id.iv_rank_bg, true)
                    .setVisible(R.id.tv_ranking, false)
                    .setBackgroundRes(R.id.iv_user_icon_mini, R.drawable.shape_oval_bdc4d2)
                    .setBackgroundColor(R.id.v_ranking_point, Color.parseColor("#FF5216"));
        } else if (getData().indexOf(item) == 2) {
            helper.setImageResource(R.id.iv_rank_bg, R.mipmap.icon_ranking_three)
                    .setVisible(R.id.iv_rank_bg, true)
                    .setVisible(R.id.tv_ranking, false)
                    .setBackgroundRes(R.id.iv_user_icon_mini, R.drawable.shape_oval_e4996a)
                    .setBackgroundColor(R.id.v_ranking_point, Color.parseColor("#FFA13D"));
        } else {
            // Ranks four and below show the number, clear the avatar background with colour 0
            // (transparent) and use a grey dot. The medal is made INVISIBLE rather than GONE, so
            // the row keeps its layout space.
            helper.setVisible(R.id.tv_ranking, true)
                    .setBackgroundColor(R.id.iv_user_icon_mini, 0)
                    .setBackgroundColor(R.id.v_ranking_point, Color.parseColor("#C2C4CB"));
            helper.getView(R.id.iv_rank_bg).setVisibility(View.INVISIBLE);
        }

        // Loads the avatar URL into the small avatar view, passing icon_woman_default as both of
        // the trailing drawable arguments.
        ImageLoaderManager.getInstance().loadImage(mContext, item.getSimpleUserInfoView().getUserIcon(), (ImageView) helper.getView(R.id.iv_user_icon_mini), R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);

        // The listener captures the final item, and each rebind replaces it, so a tap always opens
        // the user currently bound to the row.
        helper.getView(R.id.iv_user_icon_mini).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherSpaceActivity.openActivity(mContext, item.getSimpleUserInfoView().getUserId(),OtherSpaceActivity.SOURCE_TODAY_RANKING);
            }
        });
    }
}
