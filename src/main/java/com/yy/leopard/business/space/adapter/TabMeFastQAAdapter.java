/*
 * Binds the nested horizontal list of question cards. Each card gets padding by position, one of
 * five rotating background images, the question text, a points label, and a click that opens the
 * answer screen for its question.
 */
package com.yy.leopard.business.space.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.fastqa.girl.activity.FastQaGirlAnswerActivity;
import com.yy.leopard.business.fastqa.girl.bean.BestQaBean;
import com.yy.leopard.business.space.model.TabMeModel;

import java.util.List;

public class TabMeFastQAAdapter extends BaseQuickAdapter<BestQaBean.QaViewsBean, BaseViewHolder> {
    int dp8 = UIUtils.dpToPx(8);
    int dp15 = UIUtils.dpToPx(15);

    public TabMeFastQAAdapter(@Nullable List<BestQaBean.QaViewsBean> data) {
        super(R.layout.item_mytab_fastqa, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BestQaBean.QaViewsBean item) {
        int position = helper.getLayoutPosition();
        // Backgrounds cycle through five mipmaps looked up by name, so position 7 uses the one
        // ending in 2.
        final int bgPosition = position % 5;

        // The last-card test uses the shared TabMeModel list size. A one-item list takes this
        // first branch and gets 8dp on the right.
        if (position == 0) {
            helper.itemView.setPadding(dp15, 0, dp8, dp8);
        } else if (position == TabMeModel.mQaViewsBeanList.size() - 1) {
            helper.itemView.setPadding(0, 0, dp15, dp8);
        } else {
            helper.itemView.setPadding(0, 0, dp8, dp8);
        }

        ImageLoaderManager.getInstance().loadImage(mContext, mContext.getResources().getIdentifier("bg_item_fastqa_" + bgPosition, "mipmap", mContext.getPackageName()), helper.getView(R.id.item_bg));
        helper.setText(R.id.item_tv_fastqa_queinfo, item.getFastQA().getQueInfo());
        helper.setText(R.id.item_tv_fastqa_ansIntegral, item.getFastQA().getAnsIntegral() + "积分");

        // Set on every bind so that a recycled card opens the question it now shows. The question
        // id is passed as a string.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastQaGirlAnswerActivity.openActivity(mContext, "" + item.getFastQA().getQueId(), item.getFastQA().getQueType());
            }
        });
    }
}
