package com.yy.leopard.business.msg.follow.ui;

import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.follow.bean.FollowBean;

public class FollowAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {
    private OnFollowListener mListener;

    public FollowAdapter() {
        super(R.layout.holder_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowBean item) {
        helper.setText(R.id.tv_nick_name, item.getNickName());
        helper.setText(R.id.tv_age, item.getAge() + "岁  " + item.getConstellation() + "座");
        ImageLoaderManager.getInstance()
                .loadImage(UIUtils.getContext(),
                        item.getUserIcon(),
                        (ImageView) helper.getView(R.id.iv_portrait),
                        defaultIcon(item.getSex()),
                        defaultIcon(item.getSex()));
        switch (item.getRelationType()) {
            case 0:
            case 3:
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_follow).setText(R.id.tv_follow_word, "关注");
                break;
            case 1:
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_followed).setText(R.id.tv_follow_word, "已关注");
                break;
            case 2:
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_follow_each).setText(R.id.tv_follow_word, "互相关注");
                break;
        }
        if (item.getHasRead() == 1) {
            helper.setVisible(R.id.iv_read, false);
        } else {
            helper.setVisible(R.id.iv_read, true);
        }

        helper.getView(R.id.iv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickFollow(item);
                }

            }
        });
        helper.getView(R.id.iv_portrait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (item.getHasRead() == 0) {
                        item.setHasRead(1);
                        notifyItemChanged(getParentPosition(item) + getHeaderLayoutCount());
                    }
                    mListener.onClickHead(item);
                }

            }
        });
    }

    public void setmListener(OnFollowListener mListener) {
        this.mListener = mListener;
    }

    private int defaultIcon(int sex) {
        if (sex == 0) {
            return R.mipmap.icon_man_default;
        } else {
            return R.mipmap.icon_woman_default;
        }
    }

    public interface OnFollowListener {
        void onClickFollow(FollowBean bean);

        void onClickHead(FollowBean bean);
    }
}
