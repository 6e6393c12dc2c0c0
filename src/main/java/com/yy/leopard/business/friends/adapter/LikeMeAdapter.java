/*
 * Binds each User into an item_like_me cell showing a rounded avatar and a "nickname·age岁" label,
 * for example "nick·22岁".
 */
package com.yy.leopard.business.friends.adapter;

import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.entities.User;

/**
 * 类描述：喜欢我适配器
 */
public class LikeMeAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public LikeMeAdapter() {
        super(R.layout.item_like_me);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        ImageLoaderManager.getInstance().loadRoundImage(UIUtils.getContext(), item.getUserIcon(), (ImageView) helper.getView(R.id.iv_avatar), 0,0,8);
        helper.setText(R.id.tv_name_age, item.getNickName() + "·" + item.getAge() + "岁");
        // No listener is set here. The avatar tap is only registered as a child click and goes to
        // whatever item-child-click listener the owner set on this adapter.
        helper.addOnClickListener(R.id.iv_avatar);
    }
}
