/*
 * Draws one like or vote notice row. refreshView sets the sender's avatar and unread dot, then
 * parses the notice's JSON "interaction" extra, sets the nickname, picks the action icon, shows a
 * "+count" and shows a thumbnail of the first media item. Content clicks hand the notice to
 * NoticeIntentHandler, set the bean read and call NoticeBeanDaoUtil.markNoticesReadByType with 1,
 * while avatar clicks only open the sender's space. Exceptions are logged without a toast.
 */
package com.yy.leopard.business.msg.notice.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.notice.NoticeIntentHandler;
import com.yy.leopard.business.msg.notice.bean.InteractionExt;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.databinding.NoticeLikeVoteHolderBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;

import java.util.List;

/**
 * 喜欢、投票消息
 */
public class NoticeLikeOrVoteHolder extends NoticeBaseHolder<NoticeLikeVoteHolderBinding> {

    private Context mContext;

    public NoticeLikeOrVoteHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void refreshView() {
        try {
            ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), getData().getSendUserIcon(), mBinding.ivHead, R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherSpaceActivity.openActivity((Activity) mContext, Long.valueOf(getData().getSendId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_NOTICE_PRAISEORVOTE);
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

            Gson gson = new Gson();
            // Unlike the comment row, the extra is not checked for null. If it is absent the call
            // throws, the catch logs it, and the nickname, icon and count below stay as the holder
            // left them.
            InteractionExt interactionExt = gson.fromJson(getData().getExtra("interaction").toString(), InteractionExt.class);

            mBinding.tvNickname.setText(getData().getSendUserNickName());
            // Cleared first because holders are reused, so a row whose count is 0 or less does not
            // keep an earlier row's text.
            mBinding.tvCount.setText("");
            // operaType 1 shows the like icon and 2 the vote icon; any other value leaves the
            // image already in the view.
            if (1 == interactionExt.getOperaType()) {
                mBinding.ivAction.setImageResource(R.mipmap.icon_like);
            } else if (2 == interactionExt.getOperaType()) {
                mBinding.ivAction.setImageResource(R.mipmap.icon_vote_num_1814);
            }
            if (interactionExt.getCount() > 0) {
                // A count of 3, for example, shows "+3".
                mBinding.tvCount.setText("+" + interactionExt.getCount());
            }

            List<MultiMediaBean> multiMediaBeans = interactionExt.getMultiMediaBeans();
            // Media rules match the comment row. Types 0 and 2, or an empty list, leave both image
            // views unchanged; type 1 shows the file URL, type 3 shows the first image path with
            // the mark, and any other type hides both.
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
        } catch (Exception e) {
            LogUtil.e(getClass().getSimpleName() + e.toString());
        }
    }

}
