/*
 * Binds a UserCenterResponse into the "me" tab header and sends taps on its views to other
 * screens. initView inflates the binding and makes this holder the click listener for eight views.
 * refreshView reads mBinding, so it must run after initView. It fills the avatar, review badge,
 * nickname, sex, age, constellation and the point and money views from the response. It also
 * pushes a changed avatar URL or review status into the locally stored user. onClick does nothing
 * once the host activity is null or destroyed.
 */
package com.yy.leopard.business.space.holder;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.databinding.ItemMytabHeaderFemaleBinding;
import com.yy.leopard.entities.User;

public class TabmeWomenHeadHolder extends BaseHolder<UserCenterResponse> implements View.OnClickListener {

    /**
     * Placeholder and error image for the avatar, picked by sex in refreshView; it stays 0 until
     * the first refresh.
     */
    private int defaultIcon = 0;
    private ItemMytabHeaderFemaleBinding mBinding;
    private FragmentActivity mActivity;

    public TabmeWomenHeadHolder(FragmentActivity fragmentActivity) {
        mActivity = fragmentActivity;
    }

    @Override
    protected View initView() {
        mBinding = (ItemMytabHeaderFemaleBinding) inflate(R.layout.item_mytab_header_female);
        // Every listener set here goes to onClick, which switches on the view id, so a new
        // clickable view also needs a case there.
        mBinding.parent.setOnClickListener(this);
        mBinding.ivSpaceOtherHead.setOnClickListener(this);
        mBinding.tvMePoint.setOnClickListener(this);
        mBinding.tvMePointDes.setOnClickListener(this);
        mBinding.tvTodayPoint.setOnClickListener(this);
        mBinding.tvTodayPointText.setOnClickListener(this);
        mBinding.ivGetPoint.setOnClickListener(this);
        mBinding.tvGetMoney.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        //刷新个人数据
        UserCenterResponse data = getData();
        // Sex 0 picks the male placeholder; any other value, 1 included, picks the female one.
        defaultIcon = data.getSex() == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
        //头像
        ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), data.getUserIconUrl(), mBinding.ivSpaceOtherHead, defaultIcon, defaultIcon);

        // Runs before the text views are filled, so the local user copy matches the avatar URL
        // just requested.
        updateUserData(data);

        //头像审核状态
        mBinding.iconStatusView.setVisibility(data.getUserIconStatus() == 0 ? View.VISIBLE : View.GONE);
        //昵称
        mBinding.tvNickname.setText(data.getNickname());
        //当前用户信息，性别年龄星座
        if (data.getSex() == 0) {
            //男
            ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), R.mipmap.iv_square_list_sex_boy, mBinding.ivSex);
            // For a sex value other than 0 or 1 neither branch runs, and the icon and text keep
            // what they showed before.
            mBinding.tvSex.setText("男");
        } else if (data.getSex() == 1) {
            //女
            ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), R.mipmap.iv_square_list_sex_girl, mBinding.ivSex);
            mBinding.tvSex.setText("女");
        }

        // The suffixes are appended to whatever the response holds; for example, age 25 shows
        // "25岁".
        mBinding.tvAge.setText(data.getAge() + "岁");
        mBinding.tvConstellation.setText(data.getConstellation() + "座");
        // With no coin info, the point, money and withdraw views keep their earlier state.
        if (data.getUserCoinInfo() != null) {
            mBinding.tvMePoint.setText(data.getUserCoinInfo().getIntegral());
            mBinding.tvTodayPoint.setText(data.getUserCoinInfo().getTodayIntegral());
            //判断是否大于0
            if (Double.parseDouble(data.getUserCoinInfo().getCurrentMoney()) > 0) {
                mBinding.tvCurrentMoney.setText("约" + data.getUserCoinInfo().getCurrentMoney() + "元");
                mBinding.tvCurrentMoney.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvCurrentMoney.setVisibility(View.GONE);
            }
            //判断是否是活动状态 免费已提现
            if (data.getUserCoinInfo().getIntegralStatus() == 1) {
                //免费已提现
                mBinding.integralActiveView.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), R.mipmap.icon_tabme_wallet_selected, mBinding.ivGetPoint);
                mBinding.tvGetMoney.setTextColor(UIUtils.getColor2(R.color.color_C97AF0));
            } else {
                mBinding.tvGetMoney.setTextColor(UIUtils.getColor2(R.color.color_8C909D));
                mBinding.integralActiveView.setVisibility(View.GONE);
                ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), R.mipmap.icon_tabme_wallet_normal, mBinding.ivGetPoint);
            }
        }
    }

    // 头像或审核状态变化时同步本地用户数据
    private void updateUserData(UserCenterResponse data) {
        // Syncs only when the URL differs (TextUtils.equals counts two nulls as equal) or the
        // review status differs; the User passed in carries just the icon and the status.
        if (!TextUtils.equals(data.getUserIconUrl(), UserUtil.getUserHeadIcon())
                || UserUtil.getUser().getIconStatus() != data.getUserIconStatus()) {
            User user = new User();
            user.setUserIcon(data.getUserIconUrl());
            user.setIconStatus(data.getUserIconStatus());
            UserUtil.syncUser(user);
        }
    }

    @Override
    public void onClick(View v) {
        // Stops screens from being started from a finished host, such as a click delivered after
        // destroy.
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_space_other_head:
                //上传头像
                SettingUploadHeadActivity.openActivity(mActivity, SettingUploadHeadActivity.TAB_ME);
                break;
            case R.id.parent:
                //进入我的空间
                MySpaceActivity.openActivity(mActivity, UserUtil.getUid(), 1001);
                UmsAgentApiManager.onTabMeSpaceClick();
                break;

            case R.id.tv_me_point:
            case R.id.tv_me_point_des:
                // Both point views log the point click before they open welfare page 2; the
                // today-point views below skip that event.
                UmsAgentApiManager.onTabMePointClick();
                //具体活动页面
                WelfareActivity.openActivity(mActivity, 2);
                UmsAgentApiManager.onTabMeWelfareClick();
                break;
            case R.id.tv_today_point_text:
            case R.id.tv_today_point:
                //具体活动页面
                WelfareActivity.openActivity(mActivity, 2);
                UmsAgentApiManager.onTabMeWelfareClick();
                break;
            case R.id.iv_get_point:
            case R.id.tv_get_money:
                //提现
                PointActivity.openActivity(mActivity, 7);
                UmsAgentApiManager.onTabMeGetMoneyClick();
                break;
        }
    }
}
