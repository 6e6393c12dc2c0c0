/*
 * Binds activity list rows. Each row reports taps on its picture area, shows the item's second
 * picture as a rounded background, and switches between that background and a more label by its
 * hasMore flag.
 */
package com.yy.leopard.business.square.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.show.response.LuckyActivityList;

import java.util.List;

public class ActionDetailsListAdapter extends BaseQuickAdapter<LuckyActivityList, BaseViewHolder> {


    public ActionDetailsListAdapter(@LayoutRes int layoutResId, @Nullable List<LuckyActivityList> data) {
        super(layoutResId, data);
}

    @Override
    protected void convert(BaseViewHolder helper, LuckyActivityList luckyActivityListBean) {

        helper.addOnClickListener(R.id.rl_item_pic);

        // 第二张图片作为背景
        if (luckyActivityListBean != null && luckyActivityListBean.getPics() != null && luckyActivityListBean.getPics().size() > 1 && luckyActivityListBean.getPics().get(1) != null) {
            // Index 1 is read only when the list has at least two entries; with fewer, nothing is
            // loaded. The last argument, 8, is the corner radius.
            ImageLoaderManager.getInstance().loadRoundImage(mContext, luckyActivityListBean.getPics().get(1).getPath(), (ImageView) helper.getView(R.id.iv_topic_pic_bg),8);
        }
        // hasMore 0 shows the picture and hides the more label; any other value does the reverse.
        if (luckyActivityListBean.getHasMore() == 0) {
            helper.getView(R.id.iv_topic_pic_bg).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_more).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_topic_pic_bg).setVisibility(View.GONE);
            helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        }

    }



}
