package com.yy.leopard.business.msg.chat.inter;

import com.yy.leopard.business.msg.chat.bean.AdminGiftBean;

/**
 * Raised by the admin chat list when a reward notice is tapped: a lucky reward (its id, unit and
 * count) or a good-answer reward.
 */
public interface GetRewardListener {
    void setGetRewardListenerOnClick(String rewardId, String number, String giftNum);

    void setGoodAnswerListenerOnClick(AdminGiftBean bean);
}
