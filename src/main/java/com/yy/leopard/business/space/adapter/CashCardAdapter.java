/*
 * Binds a list of cash-card entries to item_cash_card rows. Each row shows the card's number and
 * expiry time, and a tap on the row's button hands that row's card to an outside listener. The
 * listener lives in a field set apart from the constructor, and each click handler reads that
 * field only when tapped, so whichever listener is set at tap time receives the card.
 */
package com.yy.leopard.business.space.adapter;

import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.business.space.inter.UseCashCardListener;
import com.yy.leopard.business.space.response.IntegralDetailResponse;

import java.util.List;

public class CashCardAdapter extends BaseQuickAdapter<IntegralDetailResponse.CutInCards, BaseViewHolder> {

    private UseCashCardListener useCashCardListener;

    public void setUseCashCardListener(UseCashCardListener useCashCardListener) {
        this.useCashCardListener = useCashCardListener;
    }

    public CashCardAdapter(List<IntegralDetailResponse.CutInCards> cutInCards) {
        super(R.layout.item_cash_card, cutInCards);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralDetailResponse.CutInCards item) {
        // Appending an empty string turns the number into text for the point label.
        holder.setText(R.id.tv_point, item.getNum() + "");
        holder.setText(R.id.tv_overdue_time, item.getExpireTime());
        addListener(holder, item);
    }

    /**
     * 添加监听
     *
     * @param item
     */
    private void addListener(BaseViewHolder helper, IntegralDetailResponse.CutInCards item) {
        // Binding a recycled row installs a new handler over the old one, so a tap reports the
        // card the row shows now.
        helper.getView(R.id.btn_cash_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCashCardListener.useCashCardListener(item);
            }
        });
    }
}
