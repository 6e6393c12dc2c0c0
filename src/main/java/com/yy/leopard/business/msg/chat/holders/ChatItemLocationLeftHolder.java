/*
 * Shows a place-recommendation message, with a VIP view and a non-VIP view switched by the current
 * user's VIP status. On the message's first display it clears firstShow and may fill livingPlace
 * from the inbox user's cached arrival location. It then saves the re-serialized ext to the
 * database, so this step runs once per message. Tapping flags the ChatActivity's pay state and
 * opens the VIP page with the inbox user's id.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.google.gson.Gson;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.data.SystemUserLocProvider;
import com.yy.leopard.business.main.response.ArrivalResponse;
import com.yy.leopard.business.msg.chat.bean.LocationBean;
import com.yy.leopard.business.msg.chat.bean.PushPlaceExt;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.databinding.ChatItemLocationLeftHolderBinding;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;

/**
 * 位置推荐消息
 *
 */
public class ChatItemLocationLeftHolder extends ChatBaseHolder<ChatItemLocationLeftHolderBinding> {

    private LocationBean locationBean;
    private PushPlaceExt pushPlaceExt;

    public ChatItemLocationLeftHolder() {
        super(R.layout.chat_item_location_left_holder);

    }

    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }
        clickEvent();
        mBinding.nicknameText.setText(getData().getNickName());
        // The ext is parsed fresh on every refresh, and both fields hold the result of the latest
        // parse.
        locationBean = new Gson().fromJson(getData().getExt(), LocationBean.class);
        pushPlaceExt = locationBean != null ? locationBean.getPushPlaceExt() : null;
        if (locationBean != null && pushPlaceExt != null) {
            // firstShow 1 marks a message not yet processed. It is set to 0 before saving, so
            // later refreshes that read the saved ext skip this block.
            if (pushPlaceExt.getFirstShow() == 1) {
                pushPlaceExt.setFirstShow(0);
                // The place is filled in only when the provider has location display on, an inbox
                // bean is set, and a location is cached for that user id. Otherwise the ext's own
                // livingPlace is kept.
                if (SystemUserLocProvider.getInstance().isShowLocation() && mMessageInboxBean != null) {
                    String uid = mMessageInboxBean.getUserId();
                    //找到到达者位置信息
                    ArrivalResponse.LocationListBean userLocationInfo = SystemUserLocProvider.getInstance().getUserLocationInfo(uid);
                    if (userLocationInfo != null) {
                        //到达者位置信息
                        pushPlaceExt.setLivingPlace(userLocationInfo.getLocation());
                    }
                }
                // The message's ext is rewritten so the cleared flag and any filled-in place are
                // stored before the database update.
                getData().setExt(JsonUtils.toJson(locationBean));
                //数据库
                MessageBeanDaoUtil.updateMessage(getData(), false);
            }
            mBinding.livingPlaceText.setText(pushPlaceExt.getLivingPlace());
            ImageLoaderManager.getInstance().loadImage(getActivity(), pushPlaceExt.getPlaceCoverimage(), mBinding.placeImage, R.mipmap.bg_map, R.mipmap.bg_map);
        }
        // The listener reads mMessageInboxBean at click time, so it uses the inbox bean present
        // when tapped.
        mBinding.clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof ChatActivity) {
                    ((ChatActivity) getActivity()).setPayFlag(true);
                }
                //开通贵族
                PayInterceptH5Activity.openVIP(getActivity(), 5, mMessageInboxBean.getUserId());
            }
        });
        // Checked on every refresh, so the two views follow any change in the user's VIP status.
        judgeVipIsShow();
    }

    public void judgeVipIsShow() {
        if (UserUtil.isVip()) {
            mBinding.vipView.setVisibility(View.VISIBLE);
            mBinding.nonVipView.setVisibility(View.GONE);
        } else {
            mBinding.vipView.setVisibility(View.GONE);
            mBinding.nonVipView.setVisibility(View.VISIBLE);
        }
    }

    private void clickEvent() {
        //头像
        setPortrait(mBinding.portraitBinding);
    }
}
