/*
 * Binds daily sign-in rows, showing the day label and reward text, then choosing colors and the
 * reward background by sign-in status.
 */
package com.yy.leopard.business.space.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.SignInDayList;

import java.util.List;

/**
 * 福利签到列表
 */

public class WelfareSignAdapter extends BaseQuickAdapter<SignInDayList,BaseViewHolder > {
	

    /**
     * The list is raw-typed, so its elements are not checked against SignInDayList here.
     */
    public WelfareSignAdapter(@Nullable List data) {
        super(R.layout.item_welfare_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInDayList item) {
        helper.setText(R.id.tv_day,item.getDayDes());
        // Appending an empty string turns the reward description into text whatever its type.
        helper.setText(R.id.tv_point,item.getRewardDes()+"");
        // Every status other than the no-sign and can-sign constants falls to the signed style,
        // which also replaces the day label with 已签.
        switch (item.getSignInStatus()) {
            case SignInDayList.SIGN_STATUS_NO_SIGN ://未签
                helper.setTextColor(R.id.tv_day, Color.parseColor("#FFA13D"));
                helper.setTextColor(R.id.tv_point, Color.parseColor("#FFEAA1"));
                helper.setBackgroundRes(R.id.tv_point,R.mipmap.icon_reward);
                break;
            case SignInDayList.SIGN_STATUS_CAN_SIGN://可签
                helper.setTextColor(R.id.tv_day,Color.parseColor("#F7736E"));
                helper.setTextColor(R.id.tv_point,Color.parseColor("#F7736E"));
                helper.setBackgroundRes(R.id.tv_point,R.mipmap.icon_reward);
                break;
            default://已签
                helper.setTextColor(R.id.tv_day,Color.parseColor("#C2C4CB"));
                helper.setTextColor(R.id.tv_point,Color.parseColor("#EBEBEC"));
                helper.setText(R.id.tv_day,"已签");
                helper.setBackgroundRes(R.id.tv_point,R.mipmap.icon_reward_get);
                break;
        }
        // Taps on the bg view go to the adapter's item-child click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.bg);

    }
}
