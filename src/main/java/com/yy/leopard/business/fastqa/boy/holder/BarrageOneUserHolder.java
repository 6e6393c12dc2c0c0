/*
 * Binds one barrage message into a row that holds either a one-user layout or a two-user layout,
 * looking up all child views once in the constructor. onBind picks the layout by the number of
 * users in the message and fills in the icons, nicknames and message text. It also hides the other
 * layout, so a reused view shows no stale content.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.girl.bean.Barrages;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.widget.barrage.adapter.BarrageAdapter;

public class BarrageOneUserHolder extends BarrageAdapter.BarrageViewHolder<Barrages> {
    private Activity mActivity;
    private LinearLayout llOneUser;
    private ImageView image;
    private TextView content;
    private TextView tvWant;
    private LinearLayout llTwoUser;
    private ImageView imageTwo;
    private TextView contentTwo;
    private TextView tvAnd;
    private ImageView imageTwoOther;
    private TextView contentTwoOther;
    private TextView tvWantOther;

    public BarrageOneUserHolder(View itemView, Activity activity) {
        super(itemView);
        llOneUser = (LinearLayout) itemView.findViewById(R.id.ll_one_user);
        image = (ImageView) itemView.findViewById(R.id.image);
        content = (TextView) itemView.findViewById(R.id.content);
        tvWant = (TextView) itemView.findViewById(R.id.tv_want);
        llTwoUser = (LinearLayout) itemView.findViewById(R.id.ll_two_user);
        imageTwo = (ImageView) itemView.findViewById(R.id.image_two);
        contentTwo = (TextView) itemView.findViewById(R.id.content_two);
        tvAnd = (TextView) itemView.findViewById(R.id.tv_and);
        imageTwoOther = (ImageView) itemView.findViewById(R.id.image_two_other);
        contentTwoOther = (TextView) itemView.findViewById(R.id.content_two_other);
        tvWantOther = (TextView) itemView.findViewById(R.id.tv_want_other);
        mActivity = activity;
    }

    @Override
    protected void onBind(Barrages data) {
        // A message that is null or has no users leaves the view as it was, including any content
        // from an earlier bind.
        if (data == null || data.getUsers() == null || data.getUsers().size() <= 0) {
            return;
        }
        int userSize = data.getUsers().size();
        // Exactly two users take the two-user layout; one user, or three or more, take the
        // one-user layout, which shows only the first user.
        switch (userSize) {
            case 1:
                setOneUserData(data);
                break;
            case 2:
                setTwoUserData(data);
                break;
            default:
                setOneUserData(data);
                break;
        }
    }

    /**
     * 两个人
     *
     * @param data
     */
    private void setTwoUserData(Barrages data) {
        // The message text goes into tvWantOther, after the second user; both icons fall back to
        // the default woman image while loading or on failure.
        llOneUser.setVisibility(View.GONE);
        llTwoUser.setVisibility(View.VISIBLE);
        ImageLoaderManager.getInstance().loadImage(mActivity, data.getUsers().get(0).getUserIcon(), imageTwo, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        contentTwo.setText(data.getUsers().get(0).getNickName());
        ImageLoaderManager.getInstance().loadImage(mActivity, data.getUsers().get(1).getUserIcon(), imageTwoOther, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        contentTwoOther.setText(data.getUsers().get(1).getNickName());
        tvWantOther.setText(data.getContent());
    }

    /**
     * 一个人
     *
     * @param data
     */
    private void setOneUserData(Barrages data) {
        llOneUser.setVisibility(View.VISIBLE);
        llTwoUser.setVisibility(View.GONE);
        // Only the first user in the list is shown, so with three users the second and third are
        // left out.
        ImageLoaderManager.getInstance().loadImage(mActivity, data.getUsers().get(0).getUserIcon(), image, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        content.setText(data.getUsers().get(0).getNickName());
        tvWant.setText(data.getContent());
    }
}
