/*
 * Binds rows of SpaceItem entries. Types 0 and 1 share one row layout, and type 2 uses a
 * member-center banner layout. For the shared layout, convert first hides every optional part,
 * then turns parts back on by row type and tag. Those choices read unread-notice counts, a
 * promotion flag, the welfare dot state and the shared question list in TabMeModel. A type 1 row
 * tagged QA hosts a nested horizontal list backed by TabMeFastQAAdapter, and the adapter-wide
 * fastqaSize decides when that list is refreshed. Each shared-layout row finally sets its divider
 * from its index in the data.
 */
package com.yy.leopard.business.space.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.bizutils.WelfareRedDotUtil;
import com.yy.leopard.business.space.bean.SpaceItem;
import com.yy.leopard.business.space.model.TabMeModel;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.util.util.YYKit;

import java.util.List;

public class TabMeAdapter extends BaseMultiItemAdapter<SpaceItem, BaseViewHolder> {
    /**
     * 快问数量，用于判断是否需要刷新UI
     */
    private int fastqaSize;

    public TabMeAdapter(@Nullable List<SpaceItem> data) {
        super(data);
        // Types 0 and 1 inflate the same layout and differ only in the type-specific branch of
        // convert.
        addItemType(0, R.layout.item_mytab_show);
        addItemType(1, R.layout.item_mytab_show);
        addItemType(2, R.layout.item_mytab_member_show);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceItem item) {
        switch (helper.getItemViewType()) {
            //普通item
            case 0:
            case 1:
            default:
                // A non-empty icon string is loaded as an image; otherwise the item's drawable
                // resource id is used.
                if (!TextUtils.isEmpty(item.getIconResStr())) {
                    ImageLoaderManager.getInstance().loadImage(mContext, item.getIconResStr(), helper.getView(R.id.iv_icon), 0, 0);
                } else {
                    helper.setImageResource(R.id.iv_icon, item.getIconRes());
                }
                // Hides every optional part on each bind, because rows are recycled and the
                // branches below only switch parts on. The dot starts from the item's own count: a
                // count of 0 hides it unless a tag branch turns it on.
                helper.setText(R.id.tv_name, item.getName())
                        .addOnClickListener(R.id.view_top)
                        .setVisible(R.id.point_notify, false)
                        .setVisible(R.id.dot_notify, item.getDotCount() > 0)
                        .setVisible(R.id.content_layout, false) //默认不显示
                        .setText(R.id.tv_content, item.getContent())
                        .setTextColor(R.id.tv_content, YYKit.getApp().getResources().getColor(R.color.color_8C909D))
                        .setVisible(R.id.iv_content, false)
                        .setVisible(R.id.welfare_layout, false) //福利中心
                        .setVisible(R.id.iv_promotion, false); //推广banner
                switch (helper.getItemViewType()) {
                    case 0:
                        helper.setVisible(R.id.item_recyclerview, false);
                        // Switching on a String throws NullPointerException for a null tag, so
                        // type 0 and 1 items need a tag.
                        switch (item.getTag()) {
                            case "me_attend": //推送通知红点
                                // Can only add the dot. With no unread notices, the dot keeps the
                                // state the item's count gave it.
                                if (NoticeBeanDaoUtil.getUnReadAttendNoticeCount() > 0) {
                                    helper.setVisible(R.id.dot_notify, true);
                                }
                                break;
                            case "me_phone_bill": //推广
                                if (Constant.minValue == 1) {
                                    helper.setVisible(R.id.iv_promotion, true);
                                }
                                break;
                            case "me_welfare":
                                //福利中心
                                helper.setVisible(R.id.welfare_layout, true);
                                // The welfare state replaces the dot decision made from the item's
                                // count, in both directions.
                                helper.setVisible(R.id.dot_notify, WelfareRedDotUtil.getWelfareRedDotState());
                                helper.setVisible(R.id.point_notify, false);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:
                        switch (item.getTag()) {
                            case "QA":
                                helper.setVisible(R.id.item_recyclerview, true);
                                RecyclerView item_recyclerview = helper.getView(R.id.item_recyclerview);
                                // The nested adapter lives on the recycled row's RecyclerView, so
                                // each row view gets one adapter and one layout manager, created
                                // only on its first QA bind.
                                RecyclerView.Adapter tabMeFastQAAdapter = item_recyclerview.getAdapter();
                                if (!CollectionUtils.isEmpty(TabMeModel.mQaViewsBeanList)) {
                                    helper.setVisible(R.id.content_layout, true);
                                    if (tabMeFastQAAdapter != null) {
                                        // fastqaSize is the list size at the last refresh. A
                                        // refresh is sent whenever the list has grown or shrunk
                                        // since then, and the new size is recorded.
                                        if (TabMeModel.mQaViewsBeanList.size() != fastqaSize) {
                                            fastqaSize = TabMeModel.mQaViewsBeanList.size();
                                            tabMeFastQAAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // First QA bind of this row view: records the current size
                                        // so the next bind does not send a needless refresh.
                                        fastqaSize = TabMeModel.mQaViewsBeanList.size();
                                        tabMeFastQAAdapter = new TabMeFastQAAdapter(TabMeModel.mQaViewsBeanList);
                                        item_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                        item_recyclerview.setAdapter(tabMeFastQAAdapter);
                                    }
                                } else {
                                    // With no questions, an attached nested adapter is refreshed
                                    // and the area is hidden; fastqaSize keeps its last value.
                                    if (tabMeFastQAAdapter != null) {
                                        tabMeFastQAAdapter.notifyDataSetChanged();
                                    }
                                    helper.setVisible(R.id.content_layout, false);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                //填充visitor数据
                setVisitorData(helper, item);
                break;
            //会员中心
            case 2:
                // Type 2 rows get only the banner click and a background chosen by VIP status.
                // setVisitorData is not applied to them.
                helper.addOnClickListener(R.id.iv_member_center);
                if (UserUtil.isVip()) {
                    helper.getView(R.id.iv_member_center).setBackgroundResource(R.mipmap.bg_tab_me_member_vip);
                } else {
                    helper.getView(R.id.iv_member_center).setBackgroundResource(R.mipmap.bg_tab_me_member);
                }
                break;
        }
    }

    /**
     * 填充visitor数据
     */
    private void setVisitorData(BaseViewHolder helper, SpaceItem item) {
        //设置分割线显隐
        switch (getData().indexOf(item)) {
            // indexOf finds the item's first position by equality. Only index 3, the fourth entry,
            // shows the divider, so indexes 2 and 4 hide it. An item not in the data gives -1 and
            // also hides it.
            case 3:
                //显示分割线
                helper.getView(R.id.segmentation_view).setVisibility(View.VISIBLE);
                break;
            default:
                //隐藏分割线
                helper.getView(R.id.segmentation_view).setVisibility(View.GONE);
                break;
        }
    }
}
