/*
 * Shows a chat message that invites the user to a quick blind-date game, with the game title and a
 * status that is a live countdown, accepted or expired. refreshView reads the invite from the
 * message's extension object and picks startTimer, done or overdue. Each of these restyles the
 * status text, icon and invite button and calls stopTime, so a holder never runs two countdowns at
 * once. The invite button opens the game screen or, for a non-VIP user with no plays left in
 * Constant.pageLimit, the VIP page.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.msg.chat.bean.FastBlindDateInvite;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.databinding.ChatItemFastBlindDateInviteHolderBinding;

import java.util.HashMap;
import java.util.Map;

public class ChatItemFastBlindDateInviteHolder extends ChatBaseHolder<ChatItemFastBlindDateInviteHolderBinding> {

    /**
     * Shared by all instances: key 0 holds the timer most recently started by any holder, and
     * stopTime removes it only while it is still this holder's own timer.
     */
    public static Map<Integer, CountDownTimer> timerMap = new HashMap<>();
    private CountDownTimer timer;
    private FastBlindDateInvite mFastBlindDateInvite;

    public ChatItemFastBlindDateInviteHolder() {
        super(R.layout.chat_item_fast_blind_date_invite_holder);
        // The same button serves as accept before expiry and as re-invite after it.
        mBinding.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-VIP user with pageLimit exactly 0 is stopped here; every other click,
                // VIP clicks included, spends one from pageLimit.
                if (!UserUtil.isVip()) {
                    if (Constant.pageLimit == 0) {
                        openVip();
                        return;
                    }
                }
                Constant.pageLimit--;
                // getActivity() is cast to ChatActivity to get the user's age, so this holder must
                // be shown inside that activity.
                FastQaActivity.openActivity(getActivity(), getData().getSendId(), getData().getNickName(), getData().getAvatar(), 106, FastQaActivity.SOURCE_CHAT_INVITE, mFastBlindDateInvite.getGameImg(), ((ChatActivity) getActivity()).getUserAge());
            }
        });
    }

    private void openVip() {
        // The flag defaults to true, so the first interception copies Constant.sessionText into
        // Constant.nickname and clears the flag; later ones blank the nickname and show a toast
        // instead.
        if (ShareUtil.getUserBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE", true)) {
            Constant.nickname = Constant.sessionText;
            ShareUtil.saveUserBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE", false);
        } else {
            Constant.nickname = "";
            //非首次
            ToolsUtil.showToast("开通会员，无限畅玩");
        }
        PayInterceptH5Activity.openVIP(getActivity(), 10);
    }

    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }
        setPortrait(mBinding.ivPortrait);
        // Kept in a field because overdue and the click listener read it after binding.
        mFastBlindDateInvite = getData().getExtObject(FastBlindDateInvite.class);
        if (null == mFastBlindDateInvite) {
            return;
        }
        mBinding.tvGameTitle.setText(mFastBlindDateInvite.getGameTitle());
        if (mFastBlindDateInvite.getIsDone() == 0) {
            //当未接受时，需要执行两步操作，如果大于当前时间，就显示接受邀请，隐藏已过期，并执行倒计时。
            long time = mFastBlindDateInvite.getExpireTime() - TimeSyncUtil.getServerTime();
            if (time > 0) {
                startTimer(time);
            } else {
                overdue();
            }
        } else {//对方已接受，如果上次退出进来看到的时候就未接受，然后变为已接受，就停止计时
            done();
        }
    }

    private void done() {
        mBinding.tvStatus.setText("已接受");
        mBinding.tvStatus.setTextColor(Color.parseColor("#262B3D"));
        mBinding.tvInvite.setVisibility(View.GONE);
        mBinding.ivStatus.setImageResource(R.mipmap.icon_fast_blind_date_done);
        stopTime();
    }

    private void startTimer(long time) {
        mBinding.tvStatus.setTextColor(Color.parseColor("#262B3D"));
        mBinding.tvInvite.setText("接受邀请");
        mBinding.tvInvite.setVisibility(View.VISIBLE);
        mBinding.ivStatus.setImageResource(R.mipmap.icon_fast_blind_date_bg);
        stopTime();
        if (null == timer) {
            // Seconds are shown plus one after integer division: 4500 ms gives 4 + 1 = 5, and 999
            // ms gives 0 + 1 = 1, so the label never reads 0 before onFinish.
            mBinding.tvStatus.setText(Long.toString(time / 1000 + 1));
            // Ticks every 500 ms, so the label lags a second boundary by at most half a second.
            timer = new CountDownTimer(time, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBinding.tvStatus.setText(Long.toString(millisUntilFinished / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    overdue();
                }
            };
            timer.start();
            timerMap.put(0, timer);
            // The ring gets whole seconds with the remainder dropped, e.g. 4500 ms becomes 4.
            mBinding.countdownView.setTime((int) (time / 1000));
            mBinding.countdownView.start();
        }
    }

    private void overdue() {
        mBinding.tvStatus.setText("已失效");
        mBinding.tvStatus.setTextColor(Color.parseColor("#8C909D"));
        // Re-invite is offered only when the invite's show flag equals 1.
        mBinding.tvInvite.setVisibility(mFastBlindDateInvite.getShow() == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvInvite.setText("重新邀请");
        mBinding.ivStatus.setImageResource(R.mipmap.icon_fast_blind_date_useless);
        stopTime();
    }

    private void stopTime() {
        if (null != timer) {
            // Another holder may have replaced the map entry since, so the entry is removed only
            // if it is still this holder's timer, leaving the other timer reachable.
            if (timerMap.get(0) == timer) {
                timerMap.remove(0);
            }
            timer.cancel();
            timer = null;
        }
        // The ring is reset to 60 with full progress, ready for the next startTimer.
        mBinding.countdownView.stop();
        mBinding.countdownView.setTime(60);
        mBinding.countdownView.setProgress(1.0f);
    }
}
