package com.yy.leopard.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.renmevo.engine.core.base.BaseA;
import com.yy.leopard.app.BroadcastConstant;
import com.yy.leopard.business.dialog.GiftReceivedDialog;
import com.yy.leopard.business.dialog.One2OneInvitedDialog;

/**
 * Activity base of the app's screens. The engine's BaseA holds the whole shape: onCreate binds
 * getContentViewId() into mBinding, then calls initViews, initDataObserver and initEvents in that
 * order; addClick sets one listener on several view ids. A layout the binder mapper does not know
 * leaves mBinding null, and such screens look their views up with findViewById. The screen in
 * front shows the popups a push asks for (BroadcastConstant.actionTopActivity).
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends BaseA<T> {

    /** The popup a push asks the screen in front to show, by its show type. */
    private final BroadcastReceiver topReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String showType = intent.getStringExtra(BroadcastConstant.extraShowType);
            if (BroadcastConstant.showTypeOne2OneInvited.equals(showType)) {
                One2OneInvitedDialog.newInstance(One2OneInvitedDialog.createBundle(One2OneInvitedDialog.SOURCE_DEFAULT))
                        .show(getSupportFragmentManager());
            } else if (BroadcastConstant.showTypeGiftReceived.equals(showType)) {
                GiftReceivedDialog.newInstance(intent.getStringExtra(BroadcastConstant.extraUid),
                        intent.getStringExtra(BroadcastConstant.extraNickname), intent.getStringExtra(BroadcastConstant.extraPortrait))
                        .show(getSupportFragmentManager());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(topReceiver, new IntentFilter(BroadcastConstant.actionTopActivity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(topReceiver);
    }

    private String mInterceptFrom;
    private String mInterceptType;

    /**
     * Names the in-app message banner this screen makes needless while it is up: messages of type
     * (e.g. "-10002", the welfare task notice, on the task screen), from the user from (empty: from
     * anyone).
     */
    protected void setInterceptMsgInfo(String from, String type) {
        mInterceptFrom = from;
        mInterceptType = type;
    }

    /**
     * Whether a message banner of this type from this sender is held back while this screen is up.
     */
    public boolean isInterceptMsg(String from, String type) {
        return mInterceptType != null && mInterceptType.equals(type)
                && (TextUtils.isEmpty(mInterceptFrom) || mInterceptFrom.equals(from));
    }
}
