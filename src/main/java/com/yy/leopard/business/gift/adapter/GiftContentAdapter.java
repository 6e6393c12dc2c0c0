/*
 * Binds one gift into a grid cell sized so four fit across the screen, showing its image, price,
 * name, remaining count and selected state. Clicks are not handled here: each posts a
 * GiftClickEvent carrying the gift on the default EventBus, and the receiver updates the
 * selection.
 */
package com.yy.leopard.business.gift.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.event.GiftClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GiftContentAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    public GiftContentAdapter(@Nullable List<GiftBean> data) {
        super(R.layout.item_gift_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        // Width is a quarter of the screen after 40 dp; for example a 1080 px screen where
        // dpToPx(40) returns 120 gives (1080 - 120) / 4 = 240 px per cell. The layout params are
        // replaced on every bind.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (UIUtils.getScreenWidth() - UIUtils.dpToPx(40)) / 4;
        layoutParams.height = UIUtils.dpToPx(100);
        layoutParams.gravity = Gravity.CENTER;
        helper.itemView.setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(R.id.iv_gift_icon);
        ImageLoaderManager.getInstance().loadRoundImage(mContext, item.getGiftImg(), imageView, 0, 0, 8);
        // The count badge is hidden when the count is zero or less, though its text is still set
        // below.
        helper.setVisible(R.id.tv_gift_count, item.getGiftCount() > 0);
        helper.setText(R.id.tv_diamonds_number, item.getPrice() + "宝石")
                .setText(R.id.tv_gift_name, item.getGiftName())
                .setText(R.id.tv_gift_count, "剩余" + item.getGiftCount() + "个");
        //选中就展示选中样式
        helper.setVisible(R.id.iv_gift_choose, item.getIsClick() == 1);
        helper.getView(R.id.ll_root).setSelected(item.getIsClick() == 1);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new GiftClickEvent(item));
            }
        });
    }
}
