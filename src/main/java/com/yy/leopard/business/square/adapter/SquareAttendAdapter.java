package com.yy.leopard.business.square.adapter;

import android.content.Context;

import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.business.square.response.SquareAttendListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The followed feed. Its rows look like the recommended feed's: a followed post
 * (SquareAttendListResponse.DynamicListBean, type 1) is shown through SquareRecommendAdapter2's
 * post row; the like card (2) and the chat card (4) are the same.
 */
public class SquareAttendAdapter extends SquareRecommendAdapter2 {

    public SquareAttendAdapter(List<MultiItem> data, Context context) {
        super(data, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItem item) {
        if (item instanceof SquareAttendListResponse.DynamicListBean) {
            SquareAttendListResponse.DynamicListBean bean = (SquareAttendListResponse.DynamicListBean) item;
            // A followed post carries no replies; the row shows the post, likes and comments.
            DynamicList row = new DynamicList();
            row.setDynamicInfoView(bean.getDynamicInfoView());
            row.setLikeStatus(bean.getLikeStatus());
            row.setReplyList(new ArrayList<>());
            super.convert(helper, row);
        } else {
            super.convert(helper, item);
        }
    }
}
