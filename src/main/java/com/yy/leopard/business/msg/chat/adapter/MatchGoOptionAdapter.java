package com.yy.leopard.business.msg.chat.adapter;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;

import java.util.List;

/**
 * The options of a match-go question. The chosen option (selectPos, -1 none) is shown selected;
 * a tap on an option reaches the OnItemChildClickListener.
 */
public class MatchGoOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectPos = -1;

    public MatchGoOptionAdapter(List<String> data) {
        super(R.layout.item_match_go_option, data);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_option, item);
        helper.getView(R.id.tv_option).setSelected(helper.getLayoutPosition() - getHeaderLayoutCount() == selectPos);
        helper.addOnClickListener(R.id.tv_option);
    }
}
