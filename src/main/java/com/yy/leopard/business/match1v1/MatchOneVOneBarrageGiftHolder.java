/*
 * Binds one MatchBarrage into a gift barrage row: the constructor looks up the portrait and text
 * views once, and each onBind fills them from the barrage, loading the user icon as a circle and
 * setting the content text.
 */
package com.yy.leopard.business.match1v1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.widget.barrage.adapter.BarrageAdapter;

/**
 * A gift barrage of the 1v1 home page: the user's portrait and the text.
 */
public class MatchOneVOneBarrageGiftHolder extends BarrageAdapter.BarrageViewHolder<MatchBarrage> {
    private ImageView ivPortrait;
    private TextView tvContent;
    private Context mContext;

    public MatchOneVOneBarrageGiftHolder(View itemView) {
        super(itemView);
        // Kept because the image loader call in onBind takes a Context.
        mContext = itemView.getContext();
        ivPortrait = (ImageView) itemView.findViewById(R.id.iv_portrait);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    @Override
    protected void onBind(MatchBarrage data) {
        if (data == null) {
            // Returning early on null clears nothing, so the row keeps the icon and text of the
            // barrage it showed before.
            return;
        }
        ImageLoaderManager.getInstance().loadCircleImage(mContext, data.getUserIcon(), ivPortrait, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        tvContent.setText(data.getContent());
    }
}
