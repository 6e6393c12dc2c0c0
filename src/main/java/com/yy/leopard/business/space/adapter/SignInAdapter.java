/*
 * Binds a multi-type list of sign-in day cards. The constructor maps each view type to a layout,
 * and the base adapter calls convert for each visible row with that row's item. convert casts the
 * item to the day bean that matches its view type, writes the day and reward text, and registers
 * the card root for click callbacks. It then restyles the card from the item's sign-in status.
 * Ordinary days use the common layout; the final day uses the last layout, whose branches mirror
 * the common ones with larger image variants. Rows are recycled, so every status branch sets each
 * view it touches.
 */
package com.yy.leopard.business.space.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.SignInDayList;
import com.yy.leopard.business.space.bean.SignInDayListLast;

import java.util.List;

public class SignInAdapter extends BaseMultiItemAdapter<MultiItem, BaseViewHolder> {
    private Context context;
    /**
     * View type codes. The row's type decides which layout is inflated and which bean class
     * convert casts the item to.
     */
    public static final int TYPE_LIST_COMMON = 1;
    public static final int TYPE_LIST_LAST = 2;
    /**
     * Sign-in status codes compared against getSignInStatus() in convert. Statuses 2 and 3 share
     * one style. A status outside 0 to 5 matches no case, so only the day and reward text are
     * rewritten for that row.
     */
    public static final int SIGN_STATUS_NO_SIGN = 0;
    public static final int SIGN_STATUS_CAN_SIGN = 1;
    public static final int SIGN_STATUS_GO_DOUBLE_SIGN = 2;
    public static final int SIGN_STATUS_CAN_DOUBLE_SIGN = 3;
    public static final int SIGN_STATUS_ALREADY_DOUBLE_SIGN = 4;
    public static final int SIGN_STATUS_NO_DOUBLE_BUT_SIGN = 5;


    /**
     * Registers both layouts before any binding: type 1 rows inflate item_sign_common and type 2
     * rows inflate item_sign_last.
     */
    public SignInAdapter(List<MultiItem> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_LIST_COMMON, R.layout.item_sign_common);
        addItemType(TYPE_LIST_LAST, R.layout.item_sign_last);
    }

    /**
     * Returns the base adapter's count unchanged. The binding and view-type overrides below also
     * only delegate.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItem multiItem) {
        // The row's view type, not the item's runtime class, picks the branch. A type 1 row
        // holding anything other than a SignInDayList fails the cast with a ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_LIST_COMMON:
                SignInDayList signInDayList = (SignInDayList) multiItem;
                helper.setText(R.id.tv_day, signInDayList.getDayDes());
                TextView tvDayCommon = helper.getView(R.id.tv_day);
                ConstraintLayout clMainCommon = helper.getView(R.id.cl_main);
                ImageView ivMoneyCommon = helper.getView(R.id.iv_money);
                ImageView ivMoneyDoubleCommon = helper.getView(R.id.iv_money_double);
                TextView tvPointCommon = helper.getView(R.id.tv_point);
                TextView tvSignCommon = helper.getView(R.id.tv_sign);
                ImageView ivShadeCommon = helper.getView(R.id.iv_shade);
                // Sets the plain reward text before the status switch. Statuses 0 and 1 never
                // touch this text, so this still replaces whatever a recycled row showed. The
                // double-sign statuses then overwrite it with a plus-prefixed form. Appending an
                // empty string turns the reward value into text whatever its type.
                tvPointCommon.setText(signInDayList.getRewardDes() + "");
                // Taps on the card root are reported through the base adapter's child-click
                // callback instead of being handled here.
                helper.addOnClickListener(R.id.cl_main);
                switch (signInDayList.getSignInStatus()) {
                    // Not yet signable: shape backgrounds and the plain money icon, with the
                    // double icon and the shade hidden.
                    case SIGN_STATUS_NO_SIGN:
                        tvDayCommon.setBackgroundResource(R.mipmap.bj_qiandao_no_sign);
                        clMainCommon.setBackgroundResource(R.drawable.shape_bg_f3f3f3_8dp);
                        ivMoneyCommon.setVisibility(View.VISIBLE);
                        ivMoneyDoubleCommon.setVisibility(View.GONE);
                        ivMoneyCommon.setBackgroundResource(R.mipmap.iv_money_nosign);
                        tvPointCommon.setTextColor(Color.parseColor("#999999"));
                        tvSignCommon.setBackgroundResource(R.drawable.shape_bg_d8d8d8_8dp);
                        tvSignCommon.setText("签到");
                        ivShadeCommon.setVisibility(View.GONE);
                        break;
                    // Statuses 3 and 2 fall through to one style. The single money icon is swapped
                    // for the double icon, and the reward gets a leading plus, so a reward of 20
                    // shows as +20.
                    case SIGN_STATUS_CAN_DOUBLE_SIGN:
                    case SIGN_STATUS_GO_DOUBLE_SIGN:
                        tvDayCommon.setBackgroundResource(R.mipmap.bg_can_double_sign);
                        clMainCommon.setBackgroundResource(R.mipmap.bg_double_sign);
                        ivMoneyCommon.setVisibility(View.GONE);
                        ivMoneyDoubleCommon.setVisibility(View.VISIBLE);
                        ivMoneyDoubleCommon.setBackgroundResource(R.mipmap.iv_can_double_sign);
                        tvPointCommon.setTextColor(Color.parseColor("#FFFFFF"));
                        tvSignCommon.setBackgroundResource(R.mipmap.btn_qiandao_sign);
                        tvSignCommon.setText("可翻倍");
                        ivShadeCommon.setVisibility(View.GONE);
                        tvPointCommon.setText("+" + signInDayList.getRewardDes() + "");
                        break;
                    // Signable today: the same views are shown as for status 0, but with the
                    // active day, card and button images. The reward text keeps the plain form set
                    // above.
                    case SIGN_STATUS_CAN_SIGN:
                        tvDayCommon.setBackgroundResource(R.mipmap.bj_qiandao_day);
                        clMainCommon.setBackgroundResource(R.drawable.shape_bg_9b66ff_8dp);
                        ivMoneyCommon.setVisibility(View.VISIBLE);
                        ivMoneyDoubleCommon.setVisibility(View.GONE);
                        ivMoneyCommon.setBackgroundResource(R.mipmap.jpg_qiandao_money);
                        tvPointCommon.setTextColor(Color.parseColor("#9B66FF"));
                        tvSignCommon.setBackgroundResource(R.mipmap.btn_qiandao_sign);
                        tvSignCommon.setText("签到");
                        ivShadeCommon.setVisibility(View.GONE);
                        break;
                    // Already doubled: styled like the double-eligible case, but with its own
                    // button label and the shade overlay shown over the card.
                    case SIGN_STATUS_ALREADY_DOUBLE_SIGN:
                        tvDayCommon.setBackgroundResource(R.mipmap.bg_can_double_sign);
                        clMainCommon.setBackgroundResource(R.mipmap.bg_double_sign);
                        ivMoneyCommon.setVisibility(View.GONE);
                        ivMoneyDoubleCommon.setVisibility(View.VISIBLE);
                        ivMoneyDoubleCommon.setBackgroundResource(R.mipmap.iv_can_double_sign);
                        tvPointCommon.setTextColor(Color.parseColor("#FFFFFF"));
                        tvSignCommon.setBackgroundResource(R.mipmap.btn_qiandao_sign);
                        tvSignCommon.setText("已翻倍");
                        ivShadeCommon.setVisibility(View.VISIBLE);
                        tvPointCommon.setText("+" + signInDayList.getRewardDes()+ "");
                        break;
                    // Signed without doubling: identical to the double-eligible case, label
                    // included, except that the shade overlay is shown.
                    case SIGN_STATUS_NO_DOUBLE_BUT_SIGN:
                        tvDayCommon.setBackgroundResource(R.mipmap.bg_can_double_sign);
                        clMainCommon.setBackgroundResource(R.mipmap.bg_double_sign);
                        ivMoneyCommon.setVisibility(View.GONE);
                        ivMoneyDoubleCommon.setVisibility(View.VISIBLE);
                        ivMoneyDoubleCommon.setBackgroundResource(R.mipmap.iv_can_double_sign);
                        tvPointCommon.setTextColor(Color.parseColor("#FFFFFF"));
                        tvSignCommon.setBackgroundResource(R.mipmap.btn_qiandao_sign);
                        tvSignCommon.setText("可翻倍");
                        ivShadeCommon.setVisibility(View.VISIBLE);
                        tvPointCommon.setText("+" + signInDayList.getRewardDes()+ "");
                        break;
                }
                break;
            // Last-day card: the same status handling as the common branch, but with the _last
            // view ids and the _big images for the card background and money icons. A type 2 row
            // must hold a SignInDayListLast.
            case TYPE_LIST_LAST:
                SignInDayListLast signInDayListLast = (SignInDayListLast) multiItem;
                helper.setText(R.id.tv_day_last, signInDayListLast.getDayDes());
                TextView tvDayLast = helper.getView(R.id.tv_day_last);
                ConstraintLayout clMainLast = helper.getView(R.id.cl_main_last);
                ImageView ivMoneyLast = helper.getView(R.id.iv_money_last);
                ImageView ivMoneyLastDouble = helper.getView(R.id.iv_money_last_double);
                TextView tvPointLast = helper.getView(R.id.tv_point_last);
                TextView tvSignLast = helper.getView(R.id.tv_sign_last);
                ImageView ivShadeLast = helper.getView(R.id.iv_shade_last);
                // Resets the plain reward text before styling, for the same reason as in the
                // common branch.
                tvPointLast.setText(signInDayListLast.getRewardDes() + "");
                helper.addOnClickListener(R.id.cl_main_last);
                switch (signInDayListLast.getSignInStatus()) {
                    case SIGN_STATUS_NO_SIGN:
                        tvDayLast.setBackgroundResource(R.mipmap.bj_qiandao_no_sign);
                        clMainLast.setBackgroundResource(R.drawable.shape_bg_f3f3f3_8dp);
                        ivMoneyLast.setVisibility(View.VISIBLE);
                        ivMoneyLastDouble.setVisibility(View.GONE);
                        ivMoneyLast.setBackgroundResource(R.mipmap.iv_money_nosign_big);
                        tvPointLast.setTextColor(Color.parseColor("#999999"));
                        tvSignLast.setBackgroundResource(R.drawable.shape_bg_d8d8d8_8dp);
                        tvSignLast.setText("签到");
                        ivShadeLast.setVisibility(View.GONE);
                        break;
                    case SIGN_STATUS_CAN_DOUBLE_SIGN:
                    case SIGN_STATUS_GO_DOUBLE_SIGN:
                        tvDayLast.setBackgroundResource(R.mipmap.bg_can_double_sign);
                        clMainLast.setBackgroundResource(R.mipmap.bg_double_sign_big);
                        ivMoneyLast.setVisibility(View.GONE);
                        ivMoneyLastDouble.setVisibility(View.VISIBLE);
                        ivMoneyLastDouble.setBackgroundResource(R.mipmap.iv_can_double_sign_big);
                        tvPointLast.setTextColor(Color.parseColor("#FFFFFF"));
                        tvSignLast.setBackgroundResource(R.mipmap.btn_qiandao_sign);
                        tvSignLast.setText("可翻倍");
                        ivShadeLast.setVisibility(View.GONE);
                        tvPointLast.setText("+" + signInDayListLast.getRewardDes() + "");
                        break;
                    case SIGN_STATUS_CAN_SIGN:
                        tvDayLast.setBackgroundResource(R.mipmap.bj_qiandao_day);
                        clMainLast.setBackgroundResource(R.drawable.shape_bg_9b66ff_8dp);
                        ivMoneyLast.setVisibility(View.VISIBLE);
                        ivMoneyLastDouble.setVisibility(View.GONE);
                        ivMoneyLast.setBackgroundResource(R.mipmap.jpg_qiandao_money_big);
                        tvPointLast.setTextColor(Color.parseColor("#9B66FF"));
                        tvSignLast.setBackgroundResource(R.mipmap.btn_qiandao_sign);
                        tvSignLast.setText("签到");
                        ivShadeLast.setVisibility(View.GONE);
                        break;
                    case SIGN_STATUS_ALREADY_DOUBLE_SIGN:
                        tvDayLast.setBackgroundResource(R.mipmap.bg_can_double_sign);
                        clMainLast.setBackgroundResource(R.mipmap.bg_double_sign_big);
                        ivMoneyLast.setVisibility(View.GONE);
                        ivMoneyLastDouble.setVisibility(View.VISIBLE);
                        ivMoneyLastDouble.setBackgroundResource(R.mipmap.iv_can_double_sign_big);
                        tvPointLast.setTextColor(Color.parseColor("#FFFFFF"));
                        tvSignLast.setBackgroundResource(R.mipmap.btn_qiandao_sign);
                        tvSignLast.setText("已翻倍");
                        ivShadeLast.setVisibility(View.VISIBLE);
                        tvPointLast.setText("+" + signInDayListLast.getRewardDes()+ "");
                        break;
                    case SIGN_STATUS_NO_DOUBLE_BUT_SIGN:
                        tvDayLast.setBackgroundResource(R.mipmap.bg_can_double_sign);
                        clMainLast.setBackgroundResource(R.mipmap.bg_double_sign_big);
                        ivMoneyLast.setVisibility(View.GONE);
                        ivMoneyLastDouble.setVisibility(View.VISIBLE);
                        ivMoneyLastDouble.setBackgroundResource(R.mipmap.iv_can_double_sign_big);
                        tvPointLast.setTextColor(Color.parseColor("#FFFFFF"));
                        tvSignLast.setBackgroundResource(R.mipmap.btn_qiandao_sign);
                        tvSignLast.setText("可翻倍");
                        ivShadeLast.setVisibility(View.VISIBLE);
                        tvPointLast.setText("+" + signInDayListLast.getRewardDes()+ "");
                        break;
                }
                break;
        }
    }
}
