/*
 * Draws one comment notice row. refreshView sets the sender's avatar and nickname, shows an unread
 * dot while isRead is 0, and fills the text and a media thumbnail from the notice's JSON
 * "interaction" extra, falling back to the title when that extra is absent. Avatar clicks open the
 * sender's space and content clicks hand the notice to NoticeIntentHandler. Both then set the bean
 * read and call NoticeBeanDaoUtil.markNoticesReadByType with 1. Any exception during binding is
 * caught, logged and shown as a debug toast.
 */
package com.yy.leopard.business.msg.notice.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.notice.NoticeIntentHandler;
import com.yy.leopard.business.msg.notice.bean.InteractionExt;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.databinding.NoticeCommentHolderBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;

import java.util.List;

public class NoticeCommentHolder extends NoticeBaseHolder<NoticeCommentHolderBinding> {

    private Context mContext;

    /**
     * The context must be an Activity, since the avatar click casts it to one for
     * OtherSpaceActivity.openActivity.
     */
    public NoticeCommentHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void refreshView() {
        try {
            ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), getData().getSendUserIcon(), mBinding.ivHead,
                    R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes 4 as the source value that OtherSpaceActivity receives.
                    OtherSpaceActivity.openActivity((Activity) mContext, Long.valueOf(getData().getSendId()), 4);
                    // Only the bean and the store are updated here; the unread dot stays visible
                    // until the row is bound again.
                    getData().setIsRead(1);
                    NoticeBeanDaoUtil.markNoticesReadByType(Integer.valueOf("1"));
                }
            });

            mBinding.unreadDot.setVisibility(getData().getIsRead() == 0 ? View.VISIBLE : View.GONE);
            mBinding.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NoticeIntentHandler.openActByNotice(mContext, getData());
                    getData().setIsRead(1);
                    NoticeBeanDaoUtil.markNoticesReadByType(Integer.valueOf("1"));
                }
            });

            mBinding.tvNickname.setText(getData().getSendUserNickName());

            Gson gson = new Gson();
            if (getData().getExtra("interaction") != null) {
                // The extra is turned into text with toString and parsed into InteractionExt; a
                // new Gson is built on each bind.
                InteractionExt interactionExt = gson.fromJson(getData().getExtra("interaction").toString(), InteractionExt.class);
                // With operaType 0 the title is shown and both media views are hidden, but the
                // media block below can make them visible again. For example, a first item of type
                // 1 still shows its image.
                if (interactionExt.getOperaType() == 0) {
                    mBinding.tvContent.setText(getData().getTitle());
                    mBinding.ivMediaMark.setVisibility(View.GONE);
                    mBinding.ivMedia.setVisibility(View.GONE);
                } else {
                    mBinding.tvContent.setText(interactionExt.getCommentContent());
                }
                List<MultiMediaBean> multiMediaBeans = interactionExt.getMultiMediaBeans();

                // Only the first media item is shown. With types 0 or 2, or an empty or null list,
                // the two image views keep whatever visibility the holder already had, which may
                // come from an earlier bound row.
                if (multiMediaBeans != null && multiMediaBeans.size() > 0) {
                    MultiMediaBean multiMediaBean = interactionExt.getMultiMediaBeans().get(0);
                    switch (multiMediaBean.getType()) {
                        case 0:
                        case 2:
                            break;
                        case 1:
                            mBinding.ivMediaMark.setVisibility(View.GONE);
                            mBinding.ivMedia.setVisibility(View.VISIBLE);
                            ImageLoaderManager.getInstance().loadImage(mContext, multiMediaBean.getFileUrl(), mBinding.ivMedia);
                            break;
                        // Type 3 loads its first image path with the mark overlay shown, while
                        // type 1 loads the file URL without the mark.
                        case 3:
                            mBinding.ivMediaMark.setVisibility(View.VISIBLE);
                            mBinding.ivMedia.setVisibility(View.VISIBLE);
                            ImageLoaderManager.getInstance().loadImage(mContext, multiMediaBean.getFirstImagePath(), mBinding.ivMedia);
                            break;
                        default:
                            mBinding.ivMediaMark.setVisibility(View.GONE);
                            mBinding.ivMedia.setVisibility(View.GONE);
                            break;
                    }
                }
            } else {
                mBinding.tvContent.setText(getData().getTitle());
                mBinding.ivMediaMark.setVisibility(View.GONE);
                mBinding.ivMedia.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure part way through leaves the row with only the values set before the
            // exception.
            ToolsUtil.showDebugToast("【测试】refreshView 异常");
            LogUtil.e(getClass().getSimpleName() + e.toString());
        }
    }
}
