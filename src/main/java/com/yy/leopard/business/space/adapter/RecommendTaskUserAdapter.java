/*
 * Binds recommended users into rows showing nickname, age and constellation, avatar, a new-user
 * marker when isNew is 1, and a selection indicator drawn from isChoose(). Taps on cl_main go
 * through addOnClickListener to the owner's child-click handling.
 */
package com.yy.leopard.business.space.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.user.bean.ExpandSimpleUserinfo;

import java.util.List;

public class RecommendTaskUserAdapter extends BaseQuickAdapter<ExpandSimpleUserinfo, BaseViewHolder> {
    /**
     * Only the first constructor sets mActivity, and convert passes it as the image loader's
     * context.
     */
    private Activity mActivity;

    public RecommendTaskUserAdapter(Activity activity, int layoutResId, @Nullable List<ExpandSimpleUserinfo> data) {
        super(layoutResId, data);
        mActivity=activity;
    }

    public RecommendTaskUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandSimpleUserinfo item) {
        helper.setText(R.id.tv_name,item.getNickName());
        // Age 25 with constellation "天秤" shows "25岁  天秤座", with two spaces between the parts.
        helper.setText(R.id.tv_age_constellation,item.getAge() + "岁  " + item.getConstellation() + "座");
        ImageLoaderManager.getInstance().loadImage(mActivity, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
        helper.setVisible(R.id.tv_isnew,item.getIsNew()==1);
        helper.addOnClickListener(R.id.cl_main);

        ImageView ivState=(ImageView) helper.getView(R.id.iv_state);
        // Both branches set the indicator, so a recycled row shows the current item's choice.
        if (item.isChoose()){
            ivState.setBackgroundResource(R.mipmap.icon_recommed_state_select_yes);
        }else {
            ivState.setBackgroundResource(R.mipmap.icon_recommed_state_select_no);
        }
    }
}
