/*
 * Binds each SimpleUserInfo into a row with an avatar, a nickname and an age-plus-constellation
 * line, and wires three click targets. Tapping the avatar opens that user's space page. Both the
 * tv_follow button and the whole fl_main row open a chat with the user, and each logs the click
 * with code 1 or 2 so the two can be told apart. The Activity passed to the constructor is the one
 * every click uses to start these screens.
 */
package com.yy.leopard.business.friends.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.user.bean.SimpleUserInfo;

import java.util.List;

/**
 *  召唤列表适配器
 */
public class BeckoningListAdapter extends BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> {
    /**
     * Launching context for all three click handlers; it is held for the adapter's whole life.
     */
    private Activity mActivity;
    public BeckoningListAdapter(Activity activity, int layoutId, @Nullable List<SimpleUserInfo> data) {
        super(layoutId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SimpleUserInfo item) {
        // The same default icon is passed for both fallback image slots, so a missing or failed
        // avatar shows that icon.
        ImageLoaderManager.getInstance().loadImage(mContext, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_portrait),R.mipmap.icon_man_default,R.mipmap.icon_man_default);
        helper.setText(R.id.tv_nick_name,item.getNickName());
        // Age and constellation are joined with fixed suffixes; for example, age 25 and "天秤" give
        // "25岁  天秤座".
        helper.setText(R.id.tv_age,item.getAge()+"岁  "+item.getConstellation()+"座");
        // Listeners are set anew on every bind so that each one captures this row's item rather
        // than the item a recycled view showed before.
        helper.getView(R.id.iv_portrait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherSpaceActivity.openActivity(mActivity, item.getUserId(),OtherSpaceActivity.SOURCE_BECKONINGLIST_HEAD);
            }
        });
        //去搭讪
        helper.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is passed to the chat screen as a String, together with the nickname
                // and icon shown in the row.
                ChatActivity.openActivity(mActivity, 0, item.getUserId() + "", item.getNickName(), item.getUserIcon());
                UmsAgentApiManager.onBeckoningListClick(1,item.getUserId());
            }
        });
        helper.getView(R.id.fl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.openActivity(mActivity, 0, item.getUserId() + "", item.getNickName(), item.getUserIcon());
                UmsAgentApiManager.onBeckoningListClick(2,item.getUserId());
            }
        });
    }
}
