package com.yy.leopard.business.msg.favor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.favor.swpie.SwipeBaseAdapter;
import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

/**
 * The cards of the "like you" stack on the home tab: the user's photo (the first frame of their
 * video when they have one; the home tab plays the video over it), nickname and age, and the
 * three swipe badges (next, hi, like) that the home tab fades in while a card is dragged. It holds
 * the caller's list itself.
 */
public class FavorLikeYouBoyCardAdapter extends SwipeBaseAdapter {
    private final Activity activity;
    private final List<FavorCardLikeBean> mData;

    public FavorLikeYouBoyCardAdapter(Activity activity, List<FavorCardLikeBean> items) {
        this.activity = activity;
        this.mData = items;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_like_you_boy_card;
    }

    @Override
    public void convertView(int position, View convertView) {
        FavorCardLikeBean bean = mData.get(position);
        ImageView icon = convertView.findViewById(R.id.iv_user_icon);
        TextView nickName = convertView.findViewById(R.id.tv_nick_name);
        TextView age = convertView.findViewById(R.id.tv_age);

        MultiMediaBean video = bean.getVideoUgcView();
        String picture = video != null && video.getType() == 3 ? video.getFirstImagePath() : bean.getUserIcon();
        ImageLoaderManager.getInstance().loadImage(activity, picture, icon);
        nickName.setText(bean.getNickName());
        StringBuilder sb = new StringBuilder();
        if (bean.getAge() > 0) {
            sb.append(bean.getAge()).append("岁");
        }
        if (bean.getConstellation() != null) {
            sb.append(" ").append(bean.getConstellation()).append("座");
        }
        age.setText(sb.toString());

        // The badges start hidden; the home tab raises their alpha with the swipe progress.
        hideBadge(convertView.findViewById(R.id.iv_favor_next));
        hideBadge(convertView.findViewById(R.id.iv_favor_hi));
        hideBadge(convertView.findViewById(R.id.iv_favor_like));
        // A reused card must not keep the last card's video showing.
        convertView.findViewById(R.id.favor_like_ll_video).setAlpha(0);
    }

    private void hideBadge(View badge) {
        if (badge != null && badge.getBackground() != null) {
            badge.getBackground().mutate().setAlpha(0);
        }
    }
}
