/*
 * Binds a two-column grid of user cards (item type COSE) and a type-2 item that can reuse a banner
 * holder's root view, moving one shared video view between cards. setVisiblePosition records the
 * visible range, stops playback, clears isPlayVideo and notifies the first visible card with a
 * type-3 video. When that card is rebound, convertCose detaches the player from its old parent,
 * adds it to the card's container and sets its source. The container stays transparent until
 * onRenderingStart shows it.
 */
package com.yy.leopard.business.cose.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.cose.response.CoseBean;
import com.yy.leopard.business.data.BeautyUsersProvider;
import com.yy.leopard.business.data.SystemUserLocProvider;
import com.yy.leopard.business.msg.favor.RefreshFavorCountEvent;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.square.holder.SquareRecommendHeadHolderFirstpage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CoseAdapter extends BaseMultiItemAdapter<MultiItem, BaseViewHolder> implements IPlayer.OnRenderingStartListener {

    /**
     * Inclusive range of adapter positions set by setVisiblePosition; convertCose starts a video
     * only for a card inside it.
     */
    private int firstVisiblePosition = -1;
    private int lastVisiblePosition = -1;
    private AliTextureVideoView mVideoPlayerView;//视频播放界面
    private String currentVideoUrl;//当前播放的视频地址
    private int previousPosition;//前一个播放的位置
    /**
     * Starts true, so no card takes the player until setVisiblePosition clears it. The first card
     * that qualifies sets it back to true, so at most one card claims the player per reset.
     */
    private boolean isPlayVideo = true;
    private SquareRecommendHeadHolderFirstpage bannerView;
    private int itemHeight;
    private int itemWidth;

    public CoseAdapter(List<MultiItem> dataList) {
        super(dataList);
        addItemType(CoseBean.COSE, R.layout.item_cose_fragment);
        addItemType(2, R.layout.item_cose_action_fragment);
        // Fixed card size. For example, if 10dp is 30px on a 1080px-wide screen, each card is
        // (1080 - 30) / 2 = 525px wide.
        this.itemHeight = UIUtils.dpToPx(258);
        this.itemWidth = (UIUtils.getScreenWidth() - UIUtils.dpToPx(10)) / 2;
    }
    public void setVideoPlayerView(AliTextureVideoView mVideoPlayerView){
        // The player is muted, cropped to fill, and reports its first rendered frame to this
        // adapter.
        this.mVideoPlayerView =  mVideoPlayerView;
        mVideoPlayerView.setMute(true);
        mVideoPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mVideoPlayerView.setOnRenderingStartListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItem item) {
        // Every item, the type-2 item included, is forced to the card size; a view without layout
        // params keeps its own size.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            helper.itemView.setLayoutParams(layoutParams);
        }
        switch (item.getItemType()) {
            case CoseBean.COSE: {
                CoseBean coseBean = (CoseBean) item;
                convertCose(helper, coseBean);
                break;
            }
        }
    }

    private void convertCose(BaseViewHolder helper, CoseBean item) {
        if (item == null) {
            return;
        }

        // For users where UserUtil.isMan() is false, binding the item whose list index equals a
        // non-zero Constant.taskCount posts a RefreshFavorCountEvent. It is posted again each time
        // that item is rebound.
        if (!UserUtil.isMan()) {
            int index = getData().indexOf(item);
            if (Constant.taskCount != 0 && index == Constant.taskCount) {
                EventBus.getDefault().post(new RefreshFavorCountEvent());
            }
        }

        //判断当前条目是否在可见范围内
        int position = helper.getAdapterPosition();
        boolean isInVisibleRange = position >= firstVisiblePosition && position <= lastVisiblePosition;
        MultiMediaBean videoUgcView = item.getVideoUgcView();
        RelativeLayout mPlayerLayout = helper.getView(R.id.cose_item_ll_video);
        // Claims the player only for a type-3 video card that is in range, and only while no card
        // has claimed it since the last setVisiblePosition.
        if (videoUgcView != null && videoUgcView.getType() == 3 && isInVisibleRange && !isPlayVideo) {
            isPlayVideo = true;
            this.previousPosition = position;
            // Stays hidden until onRenderingStart sets the player's parent back to alpha 1, so the
            // empty container does not show before the first frame.
            mPlayerLayout.setAlpha(0);
            currentVideoUrl = videoUgcView.getFileUrl();

            if (null != mVideoPlayerView) {
                // An Android view can have only one parent, so the shared player must leave the
                // card that held it before addView.
                if (null != mVideoPlayerView.getParent()) {
                    ((ViewGroup) mVideoPlayerView.getParent()).removeView(mVideoPlayerView);
                }
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mPlayerLayout.addView(mVideoPlayerView, rlp);
                mVideoPlayerView.setDataSource(currentVideoUrl, true, true);
            }
        } else {
            // Cards that don't claim the player keep their video container transparent.
            mPlayerLayout.setAlpha(0);
        }

        // Distance is cached per user id. The first bind stores the item's distance when the cache
        // has none, and later binds show the cached value.
        if (SystemUserLocProvider.getInstance().isShowDistance(item.getUserId())) {
            String userDistance = SystemUserLocProvider.getInstance().getUserDistance(item.getUserId());
            if (TextUtils.isEmpty(userDistance)) {
                userDistance = item.getDistance();
                SystemUserLocProvider.getInstance().putUserDistance(item.getUserId(), userDistance);
            }
            helper.setVisible(R.id.layout_cose_user_distance, true);
            helper.setText(R.id.tv_cose_user_distance, userDistance);
        } else {
            helper.setVisible(R.id.layout_cose_user_distance, false);
        }

        helper.setText(R.id.tv_user_name, item.getNickName());
        ImageLoaderManager.getInstance().loadRoundImage(mContext, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_user_icon), R.drawable.shape_corners_8dp_eaeaea, R.drawable.shape_corners_8dp_eaeaea, 8);
        helper.setVisible(R.id.iv_cose_vip, item.getVip() > 0); //是否显示VIP
        helper.setVisible(R.id.iv_cose_identity,false);//是官方还是认证 暂不处理

        if (videoUgcView != null && videoUgcView.getType() == 3) {
            helper.setVisible(R.id.iv_media, true);
        } else {
            helper.setVisible(R.id.iv_media, false);
        }

        // The state badge shows only for sex 1. Its background is pink only when onlineTime equals
        // "活跃" exactly, and green otherwise.
        helper.setVisible(R.id.tv_state, item.getSex() == 1);
        helper.setBackgroundRes(R.id.tv_state, item.getOnlineTime().equals("活跃") ? R.mipmap.icon_cose_online_pink : R.mipmap.icon_cose_online_green);
        helper.setText(R.id.tv_state, item.getOnlineTime());

        // getUserId returns "" for a null id, which also fails to parse and leaves 0.
        long userId = 0;
        try {
            userId = Long.valueOf(item.getUserId());
        } catch (Exception e) {
            // 非数字的用户ID按0处理
        }
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        // Runs after the plain name is set above, and redraws it through BeautyUsersProvider with
        // the numeric id.
        BeautyUsersProvider.getInstance().setNickNameWithTag(tvUserName, userId, item.getNickName());
        helper.getView(R.id.rl_one_vs_one_title).setVisibility(View.GONE);
    }

    /**
     * With isFirst the range is always reset; otherwise a call with an unchanged first position is
     * ignored, even if the last position moved. Example: in a range of 3 to 6 where item 4 is the
     * first type-3 video, item 4 is notified and its rebind claims the player.
     */
    public void setVisiblePosition(boolean isFirst, int firstVisiblePosition, int lastVisiblePosition) {
        if (isFirst) {
            this.firstVisiblePosition = firstVisiblePosition;
            this.lastVisiblePosition = lastVisiblePosition;
            isPlayVideo = false;
            if (null != mVideoPlayerView) {
                mVideoPlayerView.stopPlayer();
            }
        } else {
            if (this.firstVisiblePosition == firstVisiblePosition) {
                return;
            }
            this.firstVisiblePosition = firstVisiblePosition;
            this.lastVisiblePosition = lastVisiblePosition;
            isPlayVideo = false;
            if (null != mVideoPlayerView) {
                mVideoPlayerView.stopPlayer();
            }
        }
        // The scan stops at the first index outside the data and does nothing for a range starting
        // below 0. It notifies at most one item.
        int dataSize = getData().size();
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            if (i >= dataSize) {
                return;
            }
            if (i < 0) {
                return;
            }
            MultiItem multiItem = getData().get(i);
            if (multiItem.getItemType() != CoseBean.COSE) {
                continue;
            }
            CoseBean coseBean = (CoseBean) multiItem;
            MultiMediaBean videoUgcView = coseBean.getVideoUgcView();
            if (videoUgcView != null && videoUgcView.getType() == 3) {
                notifyItemChanged(i);
                return;
            }
        }

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Type 2 reuses the banner holder's root view when setBannerView was called; otherwise the
        // layout registered in the constructor is inflated.
        if (viewType == 2 && bannerView != null) {
            return createBaseViewHolder(bannerView.getRootView());
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    public void onRenderingStart() {
        // Shows the container that now holds the player. An exception, such as one from a player
        // with no parent, is only logged.
        try {
            View view = (View) mVideoPlayerView.getParent();
            mVideoPlayerView.setMute(true);
            view.setAlpha(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public AliTextureVideoView getVideoPlayerView() {
        return mVideoPlayerView;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setBannerView(SquareRecommendHeadHolderFirstpage headHolderFirstpage) {
        this.bannerView = headHolderFirstpage;
    }
}
