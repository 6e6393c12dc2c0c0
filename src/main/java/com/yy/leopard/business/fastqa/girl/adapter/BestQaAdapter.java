/*
 * Binds rows of a recommended-question list. Each row is either a next-day tip separator or a
 * question card showing its browse count, up to three viewer avatars, reward points and an answer
 * button. A card's divider depends on the row after it, so binding reads neighbouring items
 * through getData(). Tapping the button of an unanswered question opens the answer screen for that
 * question and logs the click.
 */
package com.yy.leopard.business.fastqa.girl.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.fastqa.girl.activity.FastQaGirlAnswerActivity;
import com.yy.leopard.business.fastqa.girl.bean.BestQaBean;

import java.util.List;

public class BestQaAdapter extends BaseQuickAdapter<BestQaBean.QaViewsBean, BaseViewHolder> {
    public BestQaAdapter(int layoutResId, @Nullable List<BestQaBean.QaViewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BestQaBean.QaViewsBean item) {

        //如果第二天提示语不为空，就是第二天提示语
        if (!TextUtils.isEmpty(item.getNextDayTips())) {
            helper.setVisible(R.id.cl_content, false)
                    .setVisible(R.id.cl_next_day_tips, true)
                    .setText(R.id.tv_next_tips, item.getNextDayTips());

        } else {//如果下面的item的第二天提示语不存在 线就显示，否则不显示
            // indexOf finds the row by equals. For example, in [A, B, tip], binding B gives index
            // 1 and the next row is the tip, so B's line is hidden and no divider sits above the
            // tip. The last row always shows its line.
            if (getData().indexOf(item) < getData().size() - 1) {
                BestQaBean.QaViewsBean itemBean = getData().get(getData().indexOf(item) + 1);
                if (!TextUtils.isEmpty(itemBean.getNextDayTips())) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }
            } else {
                helper.setVisible(R.id.line, true);
            }

            helper.setVisible(R.id.cl_content, true);
            helper.setVisible(R.id.cl_next_day_tips, false);
            helper.setText(R.id.tv_problem, item.getFastQA().getQueInfo());
            helper.setText(R.id.tv_concern_count,item.getBrowseNum()+"男生最近关心");
            // With three or more viewers, the first three avatars fill icon_3, icon_2 and icon_1
            // in that order. Fewer viewers show no avatars at all.
            if(item.getBrowseUserInfo().size()>=3){
                ImageLoaderManager.getInstance().loadImage(mContext, item.getBrowseUserInfo().get(0).getUserIcon(), (ImageView) helper.getView(R.id.iv_user_icon_3), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
                ImageLoaderManager.getInstance().loadImage(mContext, item.getBrowseUserInfo().get(1).getUserIcon(), (ImageView) helper.getView(R.id.iv_user_icon_2), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
                ImageLoaderManager.getInstance().loadImage(mContext, item.getBrowseUserInfo().get(2).getUserIcon(), (ImageView) helper.getView(R.id.iv_user_icon_1), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            } else {
                // Blank, as on a new row; clear also drops a load still pending from a reused row.
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_user_icon_3));
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_user_icon_2));
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_user_icon_1));
            }
            // Any status other than -1 counts as answered, so the button is disabled and restyled.
            // Rows are recycled, so each branch sets text, colour, background and enabled state in
            // full.
            if(item.getFastQA().getAnsStatus()!=-1){
                ((Button) helper.getView(R.id.btn_get_gift)).setText("已回答");
                helper.getView(R.id.btn_get_gift).setEnabled(false);
                ((Button) helper.getView(R.id.btn_get_gift)).setTextColor(Color.parseColor("#EBECEE"));
                helper.getView(R.id.btn_get_gift).setBackgroundResource(R.mipmap.btn_bwbd_bj2_yihuida);
            }else{
                ((Button) helper.getView(R.id.btn_get_gift)).setText("回答领红包");
                ((Button) helper.getView(R.id.btn_get_gift)).setTextColor(Color.parseColor("#FFFFFF"));
                helper.getView(R.id.btn_get_gift).setBackgroundResource(R.drawable.selector_all_btn_36dp);
                helper.getView(R.id.btn_get_gift).setEnabled(true);
                helper.getView(R.id.btn_get_gift).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The question id is passed as a string built from getQueId().
                        FastQaGirlAnswerActivity.openActivity(mContext, item.getFastQA().getQueId() + "", item.getFastQA().getQueType());
                        UmsAgentApiManager.onAnswerQuestionClick(item.getFastQA().getQueId()+"");
                    }
                });
            }

            // Points show for both answered and open questions; for example, 50 gives "50积分".
            helper.setText(R.id.tv_point,item.getFastQA().getAnsIntegral()+"积分");


        }
    }
}
