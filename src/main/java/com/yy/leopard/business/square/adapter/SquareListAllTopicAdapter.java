/*
 * Binds a horizontal topic list whose rows come in two kinds chosen by the bean type: a topic
 * cover that opens its details, or a "view all" card that opens the full topic list. After the
 * type-specific part, every row also applies the footer flag and the leading spacer. Values
 * outside the checked cases leave the matching views in whatever state a recycled view already
 * had.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.dynamic.TopicListAllPicActivity;
import com.yy.leopard.business.space.bean.TopicBean;

import java.util.List;

/**
 * 查看全部话题 Adapter
 */

public class SquareListAllTopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public SquareListAllTopicAdapter(int layoutResId, @Nullable List<TopicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicBean item) {

        // Logs at error level on every bind, with the item count and the item's parent position.
        Log.e("TAG","getItemCount():"+getItemCount()+"getParentPosition(item):"+getParentPosition(item));
        // A bean type other than 0 or 1 leaves the title, image and image click handler untouched.
        if (item.getBeanType() == 0) {
            //话题
            helper.setText(R.id.tv_alltopic_title, "#" + item.getName() + "#");
            if(item.getPicPaths()!=null){
                // The nested path wins when it is non-empty. If picPaths exists but its path is
                // null or "", the item's own picPath is used, the same as when picPaths is null.
                if(item.getPicPaths().getPicPath()!=null&&!TextUtils.isEmpty(item.getPicPaths().getPicPath())){
                    // Loaded with rounded corners of radius 8, using the large background picture
                    // as placeholder and error image.
                    ImageLoaderManager.getInstance().loadRoundImage(mContext, item.getPicPaths().getPicPath(), (ImageView) helper.getView(R.id.iv_alltopic_pic), R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big, 8);
                }else {
                    ImageLoaderManager.getInstance().loadRoundImage(mContext, item.getPicPath(), (ImageView) helper.getView(R.id.iv_alltopic_pic), R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big, 8);
                }
            }else {
                ImageLoaderManager.getInstance().loadRoundImage(mContext, item.getPicPath(), (ImageView) helper.getView(R.id.iv_alltopic_pic), R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big, 8);
            }
            helper.getView(R.id.iv_alltopic_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Launched with the adapter context; the trailing 2 is passed through
                    // unchanged.
                    TopicDetailsActivity.openActivity(mContext, item.getTopicId(), item.getName(),2);
                }
            });

        } else if (item.getBeanType()== 1) {
            //查看全部
            helper.setText(R.id.tv_alltopic_title, "查看全部");

            // The "view all" card always shows a fixed bundled drawable instead of a downloaded
            // picture.
            ImageLoaderManager.getInstance().loadImage(mContext, R.mipmap.bg_topic_test, (ImageView) helper.getView(R.id.iv_alltopic_pic));
            helper.getView(R.id.iv_alltopic_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the adapter context to Activity, so this adapter must be created with
                    // an Activity context or the tap throws ClassCastException.
                    TopicListAllPicActivity.openActivity((Activity) mContext, TopicListAllPicActivity.SOURCE_PARAMS_ALLTOPIC_SQUARE);
                }
            });
        }
        //辅助逻辑
        if (item.getShowMoreData() == 0) {
            //底部false
            helper.getView(R.id.rl_show_all).setVisibility(View.GONE);
            // The footer block and end spacer hide and show as a pair; a flag other than 0 or 1
            // changes neither.
            helper.getView(R.id.view_end).setVisibility(View.GONE);

        } else if (item.getShowMoreData() == 1) {
            //有更多，显示底部
            helper.getView(R.id.rl_show_all).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_end).setVisibility(View.VISIBLE);

            // Installed only when the flag is 1. With flag 0 an older listener may remain, but its
            // view is gone.
            helper.getView(R.id.rl_show_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicListAllPicActivity.openActivity(mContext, TopicListAllPicActivity.SOURCE_PARAMS_ALLTOPIC_SQUARE);
                }
            });
        }
        //top
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.view_start).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.view_start).setVisibility(View.GONE);
        }
    }
}
