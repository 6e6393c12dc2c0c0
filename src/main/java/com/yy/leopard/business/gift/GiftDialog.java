/*
 * Shows a bottom dialog for sending a gift to one user. Arguments carry the source code and target
 * user id. mModel is assigned only in initDataObserver, so that must run before initEvents asks it
 * for the gift list. The list response fills the pager of GiftContentFragment pages, the page
 * dots, the balance text and the message hint, and may swap in a centred single-gift panel.
 * Selection travels as a GiftClickEvent over EventBus: the handler stores the current gift, picks
 * one of three bottom bars and pushes the choice to every page. Sending goes through the model; a
 * status 0 reply posts SendGiftEvent and closes the dialog.
 */
package com.yy.leopard.business.gift;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.renmevo.engine.core.base.BaseDialog;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.gift.adapter.GiftDialogRootAdapter;
import com.yy.leopard.business.gift.model.GiftModel;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.gift.response.GiftListResponse;
import com.yy.leopard.business.gift.response.SendGiftResponse;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.databinding.DialogSendGiftBinding;
import com.yy.leopard.event.GiftClickEvent;
import com.yy.leopard.event.SendGiftEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftDialog extends BaseDialog<DialogSendGiftBinding> implements View.OnClickListener {
    /**
     * Source codes are passed to analytics, the model and the payment pages. SOURCE_FASTQA makes
     * the dialog non-cancelable, undimmed, retitled and kept open after a payment tap;
     * SOURCE_OTHER_SPACE allows the single-gift panel.
     */
    public static final int SOURCE_OTHER_SPACE = 1;       //来自他人空间
    public static final int SOURCE_ACT_DYNAMIC_DETAIL = 2;   //活动动态详情页
    public static final int SOURCE_CHAT = 3;        //聊天界面
    public static final int SOURCE_POKER_GRADE = 4;        //比卡评级
    public static final int SOURCE_SCENE = 5;        //场景
    public static final int ASSISTANT = 6;
    public static final int SOURCE_FASTQA = 12;
    private int mSource;
    private String mToUserId;
    private android.content.DialogInterface.OnDismissListener mOnDismissListener;
    private GiftListResponse mGiftListResponse;

    /**
     * Fallback hints, one picked at random on each list response that carries no random message of
     * its own.
     */
    private String[] mDefaultMessages = {
            "我有一个超能力，超喜欢你。",
            "我的心脏和一般人不一样，它不在左边，而是在你那边。",
            "你这么完美，就是有一个缺点，缺点我。",
            "我说刚才怎么手机有什么味道，原来是你太甜了。",
            "从今以后我只能称呼你为您了，因为，你在我心上。",
            "别让我看见你，不然我见你一次，就喜欢你一次。",
            "你眼瞎吗?撞我心口上了。",
            "我觉得你好像一款游戏。《我的世界》",
            "你是不是挺宅的？你呆在我的心里就没动过。",
            "一见到你就好心塞，因为我的心被你填满了。",
    };

    private GiftDialogRootAdapter mAdapter;
    /**
     * Shared by reference with the pager adapter, so adding to it and notifying is how pages
     * appear; it is filled only on the first list response.
     */
    private ArrayList mData = new ArrayList();
    private GiftModel mModel;
    /**
     * Set by the single-gift panel or by a GiftClickEvent, then sent by every send button and
     * carried in SendGiftEvent; it stays null until one of those runs.
     */
    private GiftBean mCurrentGift;

    public void setOnDismissListener(android.content.DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Logs the show event with the source as a string before building the dialog, so it is counted
     * even if the dialog is never shown.
     */
    public static GiftDialog newInstant(int source, String toUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("source", source + "");
        UmsAgentApiManager.onEventWithParams("xqShowDetailGiftModule", map);

        GiftDialog giftDialog = new GiftDialog();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("toUserId", toUserId);
        giftDialog.setArguments(args);
        if (source == SOURCE_FASTQA) {
            giftDialog.setCancelable(false);
        }
        return giftDialog;
    }

    @Override
    public void initViews() {
        // The check avoids registering twice, which EventBus rejects with an exception, if
        // initViews runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSource = getArguments().getInt("source");
        mToUserId = getArguments().getString("toUserId");
        // Keeps up to five pages on each side of the current one alive, so more page fragments
        // exist when a selection is pushed to them.
        mBinding.vpGift.setOffscreenPageLimit(5);
        mAdapter = new GiftDialogRootAdapter(mData, getChildFragmentManager());
        mBinding.vpGift.setAdapter(mAdapter);
        if (mSource == SOURCE_FASTQA) {
            mBinding.tvGiftTitle.setText("送礼继续聊天");
        }
        // A per-user flag makes this toast appear once, and only for male users.
        if (!ShareUtil.getUserBoolean("IS_SHOW_SEND_GIFT_TOAST", false) && UserUtil.isMan()) {
            ToolsUtil.showToast("礼物已为你备好，送给她吧");
            ShareUtil.saveUserBoolean("IS_SHOW_SEND_GIFT_TOAST", true);
        }
    }

    @Override
    public void initEvents() {
        // The reply arrives through the observer set up in initDataObserver, which calls
        // setGiftListData.
        mModel.getGiftList(mSource);
        mBinding.vpGift.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switchIndicator(position);
            }
        });
        mBinding.ivCloseDialog.setOnClickListener(this);
        mBinding.tvBuyDiamondsDialog.setOnClickListener(this);
        mBinding.tvInputSend.setOnClickListener(this);
        mBinding.tvFreeGiftSend.setOnClickListener(this);
        mBinding.goRechenge.setOnClickListener(this);
        mBinding.includedOneGift.closeImage.setOnClickListener(this);
        mBinding.includedOneGift.confirmButton.setOnClickListener(this);
        mBinding.includedOneGift.switchButton.setOnClickListener(this);
    }

    /**
     * Dots map to pages by index; nothing happens when the row has no dots, which is the case for
     * four gifts or fewer.
     */
    private void switchIndicator(int position) {
        if (mBinding.llIndicator != null && mBinding.llIndicator.getChildCount() > 0) {
            for (int i = 0; i < mBinding.llIndicator.getChildCount(); i++) {
                ImageView view = (ImageView) mBinding.llIndicator.getChildAt(i);
                view.setImageResource(i == position ? R.mipmap.icon_indicator_select : R.mipmap.icon_indicator_unselect);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_send_gift;
    }

    /**
     * Full screen width at the bottom; for SOURCE_FASTQA there is no dim and neither an outside
     * touch nor back closes it.
     */
    @Override
    protected void setDialogStyle() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UIUtils.getScreenWidth();
        if (mSource == SOURCE_FASTQA) {
            lp.dimAmount = 0f;
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        } else {
            lp.dimAmount = 0.6f;
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
    }

    @Override
    protected void initDataObserver() {
        mModel = com.renmevo.engine.core.viewmodel.ModelProvider.get(this, GiftModel.class);
        mModel.getGiftListData().observe(this, new Observer<GiftListResponse>() {
            @Override
            public void onChanged(@Nullable GiftListResponse response) {
                setGiftListData(response);
            }
        });

        // Status 0 counts as success; any other status shows the server's message and leaves the
        // dialog open so the user can retry.
        mModel.getSendGiftData().observe(this, new Observer<SendGiftResponse>() {
            @Override
            public void onChanged(@Nullable SendGiftResponse response) {
                if (response.getStatus() == 0) {
                    EventBus.getDefault().post(new SendGiftEvent(mCurrentGift));
                    dismiss();
                } else {
                    Toast.makeText(getContext(), response.getToastMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Pages are built only from the first response; later responses still refresh the stored
     * response, dots, balance, hints and panel choice without rebuilding the pager.
     */
    private void setGiftListData(GiftListResponse response) {
        if (mGiftListResponse == null) {
            mData.addAll(response.getGiftViewList());
            mAdapter.notifyDataSetChanged();
        }
        mGiftListResponse = response;
        setIndicatorData(response.getGiftViewList());

        mBinding.tvDiamondsNumber.setText("宝石剩余：" + response.getDiamondsCount());
        // Html.fromHtml renders the count in purple inside the no-balance bar.
        mBinding.tvDiamondsLlNo.setText(Html.fromHtml("宝石余额：" + "<font color='#865EEC'>" + mGiftListResponse.getDiamondsCount() + "</font> 颗"));

        // The same hint goes to both message editors, so whichever panel is shown suggests the
        // same text.
        String msg;
        if (!TextUtils.isEmpty(response.getGiftRandMessage())) {
            msg = mGiftListResponse.getGiftRandMessage();
        } else {
            msg = mDefaultMessages[new Random().nextInt(mDefaultMessages.length)];
        }
        mBinding.etInputGiftContent.setHint(msg);
        mBinding.includedOneGift.messageEdit.setHint(msg);
        // The single-gift panel needs both the other-space source and the server flag set to 1;
        // any other case shows the full list.
        if (mSource == SOURCE_OTHER_SPACE && mGiftListResponse.getIsOpenSingleGift() == 1) {
            setOneGiftPanel();
        } else {
            mBinding.rlGiftListViews.setVisibility(View.VISIBLE);
            mBinding.includedOneGift.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 设置指示器的数据
     */
    private void setIndicatorData(ArrayList<GiftBean> giftViewList) {
        // Four gifts or fewer fit one page, so no dots are built and no preselection event is
        // posted.
        if (giftViewList.size() <= 4) {
            return;
        }
        // Ceiling of gifts over four, e.g. 10 gifts give 3 pages and 8 give 2.
        int pageCount = giftViewList.size() % 4 == 0 ? mData.size() / 4 : mData.size() / 4 + 1;
        // The first gift flagged isClick 1 is preselected; with none flagged, index 0 is used.
        int dialogcurrent = 0;
        for (int i = 0; i < giftViewList.size(); i++) {
            if (giftViewList.get(i).getIsClick() == 1) {
                dialogcurrent = i;
                break;
            }
        }
        for (int i = 0; i < pageCount; i++) {
            ImageView view = new ImageView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setPadding(2, 2, 2, 2);
            // A gift's page is its index divided by four, e.g. index 6 lights the dot for page 1.
            view.setImageResource((dialogcurrent / 4 == i) ? R.mipmap.icon_indicator_select : R.mipmap.icon_indicator_unselect);
            view.setLayoutParams(layoutParams);
            mBinding.llIndicator.addView(view);
        }
        // Posting this runs onGiftClickEvent on the main thread, the same path as a user tap, so
        // mCurrentGift and the bottom bar are set before the user touches anything.
        EventBus.getDefault().post(new GiftClickEvent(giftViewList.get(dialogcurrent)));
        // The pager moves to the page holding the preselected index.
        if (dialogcurrent / 4 != mBinding.vpGift.getCurrentItem()) {
            mBinding.vpGift.setCurrentItem(dialogcurrent / 4);

        }
    }

    /**
     * 显示单个礼物面板，没有可用的选中礼物时显示礼物列表
     */
    private void setOneGiftPanel() {
        // Needs a preselected gift that is still in stock; otherwise it falls back to the full
        // list.
        GiftBean giftBean = getChooseGift();
        if (giftBean != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Narrows the window to 300dp and centres it; switchPanel restores full width and
            // bottom gravity.
            lp.width = UIUtils.dpToPx(300);
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
            UmsAgentApiManager.onEvent("xqRoseGiftModuleShow");
            mBinding.rlGiftListViews.setVisibility(View.GONE);
            mBinding.includedOneGift.getRoot().setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadImage(getContext(), giftBean.getGiftImg(), mBinding.includedOneGift.messageGiftImage, 0, 0);
            ImageLoaderManager.getInstance().loadImage(getContext(), giftBean.getGiftImg(), mBinding.includedOneGift.seniorGiftImage, 0, 0);
            // Flag 1 shows the message editor and the small image; otherwise the senior layout
            // shows without an editor, so confirm then sends an empty message.
            if (giftBean.getIsSendMsg() == 1) {
                //可发文字
                mBinding.includedOneGift.messageEdit.setVisibility(View.VISIBLE);
                mBinding.includedOneGift.messageLayout.setVisibility(View.VISIBLE);
                mBinding.includedOneGift.messageGiftImage.setVisibility(View.VISIBLE);
                mBinding.includedOneGift.seniorGiftImage.setVisibility(View.GONE);
                mBinding.includedOneGift.seniorGiftLayout.setVisibility(View.GONE);
                mBinding.includedOneGift.switchButton.setText("赠送其他礼物");
            } else {
                //高级礼物
                mBinding.includedOneGift.messageLayout.setVisibility(View.GONE);
                mBinding.includedOneGift.messageGiftImage.setVisibility(View.GONE);
                mBinding.includedOneGift.seniorGiftImage.setVisibility(View.VISIBLE);
                mBinding.includedOneGift.seniorGiftLayout.setVisibility(View.VISIBLE);
                mBinding.includedOneGift.messageEdit.setVisibility(View.GONE);
                mBinding.includedOneGift.switchButton.setText("赠送高级礼物");
            }
            // Stored so the confirm button sends this gift without any GiftClickEvent.
            mCurrentGift = giftBean;
        } else {
            mBinding.rlGiftListViews.setVisibility(View.VISIBLE);
            mBinding.includedOneGift.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 获取选中礼物
     */
    private GiftBean getChooseGift() {
        GiftBean giftBean = null;
        for (GiftBean bean : mGiftListResponse.getGiftViewList()) {
            if (bean.getIsClick() == 1 && bean.getGiftCount() > 0) {
                giftBean = bean;
                break;
            }
        }
        return giftBean;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_dialog) {
            UmsAgentApiManager.onCloseGiftDialog(mSource);
            dismiss();
        } else if (v.getId() == R.id.layout_iv_close) {
            UmsAgentApiManager.onEvent("xqRoseGiftModuleClose");
            dismiss();
        } else if (v.getId() == R.id.tv_buy_diamonds_dialog || v.getId() == R.id.go_rechenge) {
            // A male user with a loaded list goes to the diamond page if VIP, else to the VIP page
            // with type 2 and the target id; everyone else goes to the diamond page.
            if (UserUtil.isMan() && mGiftListResponse != null) {
                if (mGiftListResponse.isVip()) {
                    PayInterceptH5Activity.openDiamond(getActivity(), mSource);
                } else {
                    PayInterceptH5Activity.openVIP(getActivity(), 2, mToUserId);
                }
            } else {
                PayInterceptH5Activity.openDiamond(getActivity(), mSource);
            }
            if (mSource != SOURCE_FASTQA) {
                dismiss();
            }
        } else if (v.getId() == R.id.tv_input_send) {
            // The message is the typed text, else the hint, else empty, all trimmed.
            String msg = "";
            if (!TextUtils.isEmpty(mBinding.etInputGiftContent.getText().toString().trim())) {
                msg = mBinding.etInputGiftContent.getText().toString().trim();
            } else if (!TextUtils.isEmpty(mBinding.etInputGiftContent.getHint().toString().trim())) {
                msg = mBinding.etInputGiftContent.getHint().toString().trim();
            }
            mModel.sendGift(mToUserId, mCurrentGift, msg, mSource);
        } else if (v.getId() == R.id.tv_free_gift_send) {
            // Free gifts cannot carry a message, so an empty one is always sent.
            mModel.sendGift(mToUserId, mCurrentGift, "", mSource);
        } else if (v.getId() == R.id.layout_btn_confirm) {
            String msg = "";
            // Text is read only while the editor is visible, that is for message gifts; senior
            // gifts send an empty message.
            if (mBinding.includedOneGift.messageEdit.getVisibility() == View.VISIBLE) {
                String checkMsg = mBinding.includedOneGift.messageEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(checkMsg)) {
                    msg = checkMsg;
                } else if (!TextUtils.isEmpty(mBinding.includedOneGift.messageEdit.getHint().toString().trim())) {
                    msg = mBinding.includedOneGift.messageEdit.getHint().toString().trim();
                }
            }
            mModel.sendGift(mToUserId, mCurrentGift, msg, mSource);
        } else if (v.getId() == R.id.layout_btn_switch) {
            UmsAgentApiManager.onEvent("xqRoseGiftModuleSenior");
            switchPanel();
        }
    }

    /**
     * 切换至礼物列表
     */
    private void switchPanel() {
        mBinding.includedOneGift.getRoot().setVisibility(View.GONE);
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UIUtils.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        mBinding.rlGiftListViews.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.rlGiftListViews, "translationY", UIUtils.dpToPx(360), 0);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so a closed dialog no longer receives click
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftClickEvent(GiftClickEvent event) {
        mCurrentGift = event.getItem();
        mBinding.rlDiamondsNumber.setVisibility(View.GONE);
        if (event.getItem().getPrice() == 1) {
            if (event.getItem().getGiftCount() <= 0 && mGiftListResponse.getDiamondsCount() < event.getItem().getPrice()) {
                showBottomView(BottomLayout.NO_DIAMONDS);
            } else {
                mBinding.tvFreeGiftLock.setText(Html.fromHtml("<font color='#9F79FF'>" + event.getItem().getGiftName() + "</font>礼物不能捎话给Ta哟~"));
                showBottomView(BottomLayout.FREE_GIFT);
            }
        } else {
            if (event.getItem().getGiftCount() <= 0 && mGiftListResponse.getDiamondsCount() < event.getItem().getPrice()) {
                showBottomView(BottomLayout.NO_DIAMONDS);
            } else {
                showBottomView(BottomLayout.INPUT_CONTENT);
            }
        }

        // Every page gets the new choice so that selection flags on other pages are cleared; pages
        // the adapter returns null for are skipped.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            GiftContentFragment fragment = (GiftContentFragment) mAdapter.getCurrentFragment(i);
            if (fragment != null) {
                fragment.setChooseItem(mCurrentGift);
            }
        }
    }

    /**
     * Exactly one of the three bottom bars is made visible for each case.
     */
    private void showBottomView(BottomLayout viewType) {
        switch (viewType) {
            case FREE_GIFT:
                mBinding.llFreeGiftLayout.setVisibility(View.VISIBLE);
                mBinding.llNoDiamonds.setVisibility(View.GONE);
                mBinding.llInputLayout.setVisibility(View.GONE);
                break;
            case NO_DIAMONDS:
                mBinding.llFreeGiftLayout.setVisibility(View.GONE);
                mBinding.llNoDiamonds.setVisibility(View.VISIBLE);
                mBinding.llInputLayout.setVisibility(View.GONE);
                break;
            case INPUT_CONTENT:
                mBinding.llFreeGiftLayout.setVisibility(View.GONE);
                mBinding.llNoDiamonds.setVisibility(View.GONE);
                mBinding.llInputLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private enum BottomLayout {
        FREE_GIFT,
        NO_DIAMONDS,
        INPUT_CONTENT
    }
}
