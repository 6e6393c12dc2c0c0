/*
 * Member page that shows the user's VIP card, diamond balance and two privilege tiles, with
 * buttons leading to VIP and diamond purchase pages. initViews first lays the page out from
 * locally stored user data (gender and VIP level). initDataObserver then requests fresh member
 * info and restyles the card when the MemberInfoResponse arrives. A RefreshUserDataEvent received
 * over EventBus triggers the same request again, so the observer also refreshes the page after
 * that event. The activity registers with EventBus in initViews and unregisters in onDestroy.
 */
package com.yy.leopard.business.setting;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.renmevo.baselib.systembar.StatusBarUtil;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.pay.RefreshUserDataEvent;
import com.yy.leopard.business.setting.model.MemberInfoModel;
import com.yy.leopard.business.setting.response.MemberInfoResponse;
import com.yy.leopard.databinding.AMemberInfoBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoActivity extends BaseActivity<AMemberInfoBinding> implements View.OnClickListener {
    /**
     * Assigned in initDataObserver and used again by refreshEvent to re-request member info.
     */
    private MemberInfoModel model;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MemberInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Colours the status bar to match the page header (ARGB 0xff323232).
        StatusBarUtil.setStatusBarColor(this,0xff323232);
        // The guard prevents a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImageLoaderManager.getInstance().loadImage(MemberInfoActivity.this, UserUtil.getUserHeadIcon(), mBinding.ivPortrait, 0, 0);
        ImageLoaderManager.getInstance().loadImage(MemberInfoActivity.this, UserUtil.getUserHeadIcon(), mBinding.ivPortraitNovip, 0, 0);
        // Men with VIP level 0 or below get the no-VIP panel, while paying men and all women get
        // the card layout; only men see the pay-VIP row.
        if (UserUtil.isMan()) {
            if (UserUtil.getUserVipLevel() <= 0) {
                mBinding.llUserCardBg.setVisibility(View.GONE);
                mBinding.rlNovip.setVisibility(View.VISIBLE);
                setNoVipViewBackGround();
            } else {
                mBinding.llUserCardBg.setVisibility(View.VISIBLE);
                mBinding.rlNovip.setVisibility(View.GONE);
                setVipViewBackground(R.mipmap.icon_member_card_man);
            }
            mBinding.llPayVip.setVisibility(View.VISIBLE);
            mBinding.ivPrivilege1.setImageResource(R.mipmap.icon_member_chat);
            mBinding.ivPrivilege2.setImageResource(R.mipmap.icon_member_up);
            mBinding.tvPrivilegeTitle1.setText("畅聊");
            mBinding.tvPrivilegeContent1.setText("VIP会员全站美女免\n费畅聊，不错过每段\n甜蜜");
            mBinding.tvPrivilegeTitle2.setText("提升");
            mBinding.tvPrivilegeContent2.setText("宝石可用来购买代表\n诚意的礼物");
        } else {
            mBinding.llUserCardBg.setVisibility(View.VISIBLE);
            mBinding.rlNovip.setVisibility(View.GONE);

            mBinding.llPayVip.setVisibility(View.GONE);
            mBinding.ivPrivilege1.setImageResource(R.mipmap.icon_member_up);
            mBinding.ivPrivilege2.setImageResource(R.mipmap.icon_member_unknown);
            mBinding.tvPrivilegeTitle1.setText("提升");
            mBinding.tvPrivilegeContent1.setText("宝石可用来购买代表\n诚意的礼物");
            mBinding.tvPrivilegeTitle2.setText("敬请期待");
            mBinding.tvPrivilegeContent2.setText("将来会有更多有趣的\n玩法哦~");
        }
    }

    /**
     * Loads the given drawable resource into the card container through the image loader.
     */
    private void setVipViewBackground(int resId) {
        ImageLoaderManager.getInstance().loadImage(this, resId, mBinding.llUserCardBg);
    }

    @Override
    public void initEvents() {
        // All four ids are routed to onClick below.
        addClick(this, R.id.iv_back, R.id.tv_pay_vip, R.id.tv_pay_diamond, R.id.tv_open_vip);
    }

    @Override
    protected void initDataObserver() {
        // The observer is attached before the request is sent, so the first response reaches
        // onChanged.
        model = ModelProvider.get(this, MemberInfoModel.class);
        model.getMemberInfo().observe(this, new Observer<MemberInfoResponse>() {
            @Override
            public void onChanged(@Nullable MemberInfoResponse memberInfoResponse) {
                // A null response leaves the layout set up by initViews unchanged.
                if (memberInfoResponse != null) {
                    // VIP users get the VIP card art, renew label, their end time and dark brown
                    // text; non-VIP users get the plain card, a not-opened label and dark grey
                    // text.
                    if (memberInfoResponse.isVip()) {
                        // vip
                        setVipViewBackground(R.mipmap.icon_member_card_man_vip);
                        mBinding.memberDecorate.setImageResource(R.mipmap.icon_member_decorate_vip);
                        mBinding.tvPayVip.setText("续费");
                        mBinding.tvVipEndTime.setText(memberInfoResponse.getVipEndTime());
                        mBinding.tvVipName.setTextColor(Color.parseColor("#5d4213"));
                        mBinding.tvDiamondName.setTextColor(Color.parseColor("#5d4213"));
                        mBinding.tvVipEndTime.setTextColor(Color.parseColor("#5d4213"));
                        mBinding.tvDiamondCount.setTextColor(Color.parseColor("#5d4213"));
                        mBinding.llUserCardBg.setVisibility(View.VISIBLE);
                        mBinding.rlNovip.setVisibility(View.GONE);
                        mBinding.topBg.setVisibility(View.VISIBLE);
                    } else {
                        setVipViewBackground(R.mipmap.icon_member_card_man);
                        mBinding.memberDecorate.setImageResource(R.mipmap.icon_member_decorate);
                        mBinding.tvPayVip.setText("开通");
                        mBinding.tvVipEndTime.setText("未开通");
                        mBinding.tvVipName.setTextColor(Color.parseColor("#323232"));
                        mBinding.tvDiamondName.setTextColor(Color.parseColor("#323232"));
                        mBinding.tvVipEndTime.setTextColor(Color.parseColor("#323232"));
                        mBinding.tvDiamondCount.setTextColor(Color.parseColor("#323232"));
                        // Among non-VIP users, men switch to the no-VIP panel and women keep the
                        // card layout.
                        if (UserUtil.isMan()) {
                            mBinding.llUserCardBg.setVisibility(View.GONE);
                            mBinding.rlNovip.setVisibility(View.VISIBLE);
                            setNoVipViewBackGround();
                        } else {
                            mBinding.llUserCardBg.setVisibility(View.VISIBLE);
                            mBinding.rlNovip.setVisibility(View.GONE);
                        }
                        mBinding.topBg.setVisibility(View.GONE);
                    }
                    // The diamond count gets a unit suffix, e.g. a count of 12 becomes "12颗"; both
                    // the card label and the no-VIP panel label show it.
                    String strDiamond = memberInfoResponse.getDiamond() + "颗";
                    mBinding.tvDiamondCount.setText(strDiamond);
                    mBinding.tvDiamondCountNovip.setText(strDiamond);
                    // For women this overrides the branch above, so they always see the VIP card
                    // and decoration. For example, a non-VIP woman first gets
                    // icon_member_card_man, which is then replaced by icon_member_card_man_vip.
                    if (!UserUtil.isMan()) {
                        setVipViewBackground(R.mipmap.icon_member_card_man_vip);
                        mBinding.memberDecorate.setImageResource(R.mipmap.icon_member_decorate_vip);
                    }
                    // The line is shown only for a man who is VIP; a VIP woman or any non-VIP user
                    // has it hidden.
                    mBinding.cardVipLine.setVisibility(memberInfoResponse.isVip() && UserUtil.isMan() ? View.VISIBLE : View.GONE);
                }
            }
        });
        // A loading dialog is shown just before the request is sent.
        LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
        model.requestInfo();
    }

    /**
     * Each background is loaded only while the view still has none, so repeated calls from
     * initViews and the observer do not reload the same images.
     */
    private void setNoVipViewBackGround() {
        if (mBinding.rlNovip.getBackground() == null) {
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.icon_member_card_novip, mBinding.rlNovip);
        }
        if (mBinding.rlOpenVip.getBackground() == null) {
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.icon_member_card_novip_intro, mBinding.rlOpenVip);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.a_member_info;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_pay_vip) {
            // The pay-VIP and open-VIP buttons both open the VIP page with argument 3; the diamond
            // button passes 100.
            PayInterceptH5Activity.openVIP(this, 3);
        } else if (id == R.id.tv_pay_diamond) {
            PayInterceptH5Activity.openDiamond(this, 100);
        } else if (id == R.id.tv_open_vip) {
            PayInterceptH5Activity.openVIP(this, 3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops refreshEvent from being delivered to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread and re-sends the member info request; the observer then redraws the
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshUserDataEvent event) {
        model.requestInfo();
    }
}
