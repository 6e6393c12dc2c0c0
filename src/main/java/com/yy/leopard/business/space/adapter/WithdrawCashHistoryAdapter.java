/*
 * Shows withdrawal history rows with channel, time, and amount with a ¥ prefix, plus a status
 * label and color mapped from the server's status string.
 */
package com.yy.leopard.business.space.adapter;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.IntegralWithdraw;

/**
 * 积分提现记录
 */

public class WithdrawCashHistoryAdapter extends BaseQuickAdapter<IntegralWithdraw, BaseViewHolder> {

    /**
     * Starts with no data; rows are supplied later through the adapter.
     */
    public WithdrawCashHistoryAdapter(){
        super(R.layout.item_withdraw_cash_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralWithdraw item) {

        helper.setText(R.id.tv_platform, item.getWithdrawWay());
        helper.setText(R.id.tv_date, item.getWithdrawTime());
        helper.setText(R.id.tv_money, "¥" + item.getWithdrawNum());
        // Matching is on exact status strings; three known ones get their own label and color, and
        // any other string is shown unchanged in grey.
        switch (item.getWithdrawStatus()) {
            case "审核中":
                helper.setText(R.id.tv_state,"提现中");
                helper.setTextColor(R.id.tv_state,0xFF61BC74);
                break;
            case "提现到账":
                helper.setText(R.id.tv_state,"已到账");
                helper.setTextColor(R.id.tv_state,0xFF808080);
                break;
            case "提现失败":
                // The failure label also tells the user the points were returned.
                helper.setText(R.id.tv_state,"提现失败，积分已退回");
                helper.setTextColor(R.id.tv_state,0xFFC65656);
                break;
            default:
                helper.setText(R.id.tv_state, item.getWithdrawStatus());
                helper.setTextColor(R.id.tv_state,0xFF808080);
                break;

        }
    }
}
