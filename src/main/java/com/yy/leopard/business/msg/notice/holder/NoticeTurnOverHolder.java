/*
 * Draws one turnover notice row with the sender's avatar, nickname, the notice title and a
 * formatted send time, plus an unread dot while isRead is 0. Tapping the avatar opens the sender's
 * space. Tapping either the avatar or the row root hides the dot at once, sets the bean read and
 * calls NoticeBeanDaoUtil.markNoticesReadByType with 2. Exceptions are logged and shown as a debug
 * toast.
 */
package com.yy.leopard.business.msg.notice.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.databinding.NoticeTurnoverHolderBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.util.util.DateTimeUtils;

public class NoticeTurnOverHolder extends NoticeBaseHolder<NoticeTurnoverHolderBinding> {

    private Context mContext;

    public NoticeTurnOverHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void refreshView() {
        try {
            //设置头像
            ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), getData().getSendUserIcon(), mBinding.ivHead, R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            // The listeners call getData() when clicked, so they act on whatever notice the holder
            // holds at that moment; each bind replaces them.
            mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherSpaceActivity.openActivity((Activity) mContext, Long.valueOf(getData().getSendId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_TURNOVER);
                    // Hiding the dot here updates the row at once instead of waiting for the next
                    // bind.
                    mBinding.unreadDot.setVisibility(View.GONE);
                    getData().setIsRead(1);
                    NoticeBeanDaoUtil.markNoticesReadByType(Integer.valueOf("2"));
                }
            });

            mBinding.unreadDot.setVisibility(getData().getIsRead() == 0 ? View.VISIBLE : View.GONE);
            mBinding.tvNickname.setText(getData().getSendUserNickName());
            mBinding.tvContent.setText(getData().getTitle());
            mBinding.tvTime.setText(DateTimeUtils.getShowTime(getData().getSendTime()));

            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBinding.unreadDot.setVisibility(View.GONE);
                    getData().setIsRead(1);
                    NoticeBeanDaoUtil.markNoticesReadByType(Integer.valueOf("2"));
                }
            });
        } catch (Exception e) {
            ToolsUtil.showDebugToast("【测试】refreshView 异常");
            LogUtil.e(getClass().getSimpleName() + e.toString());
        }
    }

}
