/*
 * Shows the member card screen: the user's avatar, VIP state, diamond count and a list of
 * introduction items, with buttons that open VIP or diamond purchase pages. initViews first lays
 * out the VIP or non-VIP card from the locally stored VIP level. initDataObserver then subscribes
 * to the model's member info and requests it, and each response re-styles the card and refills the
 * list. The activity registers on the default EventBus in initViews and unregisters in onDestroy,
 * and each RefreshUserDataEvent asks the model to request the info again.
 */
package com.yy.leopard.business.setting;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renmevo.baselib.systembar.StatusBarUtil;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.pay.RefreshUserDataEvent;
import com.yy.leopard.business.setting.adapter.MemberIntroduceAdapter;
import com.yy.leopard.business.setting.bean.ImageManageEntityList;
import com.yy.leopard.business.setting.model.MemberInfoManModel;
import com.yy.leopard.business.setting.response.MemberInfoResponse;
import com.yy.leopard.databinding.ActivityMemberInfoManBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoManActivity extends BaseActivity<ActivityMemberInfoManBinding> implements
        View.OnClickListener {

    /**
     * Backing list shared with the adapter, which is created once over this same list; it is
     * cleared and refilled in place so the adapter sees new items after notifyDataSetChanged.
     */
    private List<ImageManageEntityList> entityLists;
    private MemberIntroduceAdapter memberIntroduceAdapter;
    private MemberInfoManModel model;


    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, MemberInfoManActivity.class));
    }

    @Override
    public void initViews() {
        entityLists = new ArrayList<>();
        memberIntroduceAdapter = new MemberIntroduceAdapter(R.layout.item_manage_entity, entityLists);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL); // 设置纵向
        mBinding.rvMember.setLayoutManager(manager); // 设置布局管理器
        mBinding.rvMember.setAdapter(memberIntroduceAdapter); // 设置Adapter
        mBinding.rvMember.setFocusable(false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#323232"));
        // The registration check keeps a repeated initViews call from registering this activity
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both the VIP card and the non-VIP card get the same avatar, since either one may be
        // shown later when the server response arrives.
        ImageLoaderManager.getInstance().loadImage(this, UserUtil.getUserHeadIcon(), mBinding.ivPortrait,0,0);
        ImageLoaderManager.getInstance().loadImage(this, UserUtil.getUserHeadIcon(), mBinding.ivPortraitNovip,0,0);
        // Initial layout from the locally stored VIP level: any level above zero shows the VIP
        // card with the plain card image, and zero or less shows the non-VIP card; the member info
        // response later overrides this.
        if (UserUtil.getUserVipLevel() > 0) {
            mBinding.llUserCardBg.setVisibility(View.VISIBLE);
            mBinding.rlNovip.setVisibility(View.GONE);
            setVipViewBackground(R.mipmap.icon_member_card_man);
        } else {
            mBinding.llUserCardBg.setVisibility(View.GONE);
            mBinding.rlNovip.setVisibility(View.VISIBLE);
            setNoVipViewBackGround();
        }
        mBinding.llMember.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the given image resource into the VIP card container.
     */
    private void setVipViewBackground(final int resId) {
        ImageLoaderManager.getInstance().loadImage(this,resId,mBinding.llUserCardBg);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_member_info_man;
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back,R.id.tv_pay_vip, R.id.tv_pay_diamond, R.id.tv_open_vip);
    }

    @Override
    protected void initDataObserver() {
        // The model obtained here is also used by refreshEvent, so later requests feed the same
        // observer registered below.
        model = ModelProvider.get(this, MemberInfoManModel.class);

        model.getMemberInfo().observe(this, new Observer<MemberInfoResponse>() {
            @Override
            public void onChanged(@Nullable MemberInfoResponse memberInfoResponse) {
                // A null value leaves the screen as it is.
                if (memberInfoResponse == null) {
                    return;
                }
                // VIP state comes from the server. For a VIP the card switches to the VIP image,
                // the button reads renew, the end time is shown and texts turn dark brown.
                // Otherwise the button reads open, the end time says not opened, and texts turn
                // dark grey.
                if (memberInfoResponse.isVip()) {
                    setVipViewBackground(R.mipmap.icon_member_card_man_vip);
                    mBinding.tvPayVip.setText("续费");
                    mBinding.tvVipEndTime.setText(memberInfoResponse.getVipEndTime());
                    mBinding.tvVipName.setTextColor(Color.parseColor("#5d4213"));
                    mBinding.tvDiamondName.setTextColor(Color.parseColor("#5d4213"));
                    mBinding.tvVipEndTime.setTextColor(Color.parseColor("#5d4213"));
                    mBinding.tvDiamondCount.setTextColor(Color.parseColor("#5d4213"));
                    mBinding.llUserCardBg.setVisibility(View.VISIBLE);
                    mBinding.rlNovip.setVisibility(View.GONE);
                    mBinding.llPayVip.setVisibility(View.VISIBLE);
                    mBinding.ivCrown.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivCrown.setVisibility(View.GONE);
                    setVipViewBackground(R.mipmap.icon_member_card_man);
                    mBinding.tvPayVip.setText("开通");
                    mBinding.tvVipEndTime.setText("未开通");
                    mBinding.tvVipName.setTextColor(Color.parseColor("#323232"));
                    mBinding.tvDiamondName.setTextColor(Color.parseColor("#323232"));
                    mBinding.tvVipEndTime.setTextColor(Color.parseColor("#323232"));
                    mBinding.tvDiamondCount.setTextColor(Color.parseColor("#323232"));
                    // A non-VIP man gets the separate non-VIP card; any other non-VIP user keeps
                    // the regular card, showing the plain image set above.
                    if (UserUtil.isMan()) {
                        mBinding.llUserCardBg.setVisibility(View.GONE);
                        mBinding.rlNovip.setVisibility(View.VISIBLE);
                        setNoVipViewBackGround();
                    } else {
                        mBinding.llUserCardBg.setVisibility(View.VISIBLE);
                        mBinding.rlNovip.setVisibility(View.GONE);
                    }
                    mBinding.llPayVip.setVisibility(View.GONE);
                }
                // The same diamond text goes to both cards, so whichever card is visible stays
                // current; for example, a count of 25 becomes 25 followed by the counter
                // character.
                String s = memberInfoResponse.getDiamond() + "颗";
                mBinding.tvDiamondCount.setText(s);
                mBinding.tvDiamondCountNovip.setText(s);

                // The VIP line appears only when the response says VIP and the user is a man.
                mBinding.cardVipLine.setVisibility(memberInfoResponse.isVip() && UserUtil.isMan() ? View.VISIBLE : View.GONE);

                // The list is replaced only when the response carries items; a null or empty list
                // keeps the items already shown.
                if (memberInfoResponse.getImageManageEntityList() != null && memberInfoResponse.getImageManageEntityList().size() > 0) {
                    entityLists.clear();
                    entityLists.addAll(memberInfoResponse.getImageManageEntityList());
                    memberIntroduceAdapter.notifyDataSetChanged();
                }
            }
        });
        // Shows a loading dialog, then starts the first request, whose result arrives through the
        // observer above.
        LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
        model.requestInfo();
    }

    /**
     * Each background is loaded only while the view has none, so repeated calls from initViews and
     * from non-VIP responses for a man do not reload the images.
     */
    private void setNoVipViewBackGround() {
        //设置未开通背景
        if (mBinding.rlNovip.getBackground() == null) {
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.icon_member_card_novip, mBinding.rlNovip);
        }
        //设置未开通权限背景
        if (mBinding.rlOpenVip.getBackground() == null) {
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.icon_member_card_novip_intro, mBinding.rlOpenVip);
        }
    }

    @Override
    public void onClick(View v) {
        // The pay VIP and open VIP buttons both open the same VIP purchase page with argument 3;
        // the diamond button opens the diamond page with 100.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay_vip:
                PayInterceptH5Activity.openVIP(this, 3);
                break;
            case R.id.tv_pay_diamond:
                PayInterceptH5Activity.openDiamond(this, 100);
                break;
            case R.id.tv_open_vip:
                PayInterceptH5Activity.openVIP(this, 3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread and re-requests member info, so the observer redraws the card with
     * fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshUserDataEvent event) {
        model.requestInfo();
    }
}
