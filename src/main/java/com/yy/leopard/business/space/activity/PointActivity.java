/*
 * Shows the user's points and starts a withdrawal from them. Each onResume turns the refresh
 * spinner on and asks PointModel for the detail with source, and a pull to refresh asks again. The
 * observer stops the spinner, keeps the response in integralDetail and fills the views. The
 * withdraw button reads that kept response, so it does nothing until a first answer has arrived. A
 * withdrawal opens AliMarkActivity or WeixinMarkActivity with the amount, the limits and the
 * agreement data, and the cash card link opens CashCardActivity with the same source.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.model.PointModel;
import com.yy.leopard.business.space.response.IntegralDetailResponse;

/**
 * 我的积分: the points the user holds, the money they can withdraw now, and the way to withdraw it
 * (to the bound Alipay or WeChat account, as the server's withdrawAccountType says) or to use a
 * cash card. The detail is reloaded on every resume. "source" says which page opened it and is
 * passed on to /integral/integralDetail.
 */
public class PointActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {

    public static final String SOURCE = "SOURCE";

    /**
     * withdrawAccountType value, compared as a string, that chooses the Alipay path; every other
     * value goes to WeChat.
     */
    private static final int DEPOSIT_WAY_ALI = 1;
    /**
     * Request codes handed to AliMarkActivity and WeixinMarkActivity.
     */
    private static final int ALI_MARK = 100;
    private static final int WX_MARK = 99;

    private int source;
    private PointModel model;
    /**
     * Last detail received; it is null until the first answer, which makes withdraw() return
     * early.
     */
    private IntegralDetailResponse integralDetail;

    private SwipeRefreshLayout swipeRefresh;
    private TextView tvPoint;
    private TextView tvMoney;
    private TextView tvDescribe;
    private TextView tvExpire;
    private TextView tvWithdrawHint;
    private Button btnWithdraw;

    public static void openActivity(Context context, int source) {
        Intent intent = new Intent(context, PointActivity.class);
        intent.putExtra(SOURCE, source);
        // A context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openActivity(Fragment fragment, int source) {
        Intent intent = new Intent(fragment.getContext(), PointActivity.class);
        intent.putExtra(SOURCE, source);
        fragment.startActivity(intent);
    }

    /**
     * Targets the component by package and class name, for the in-app banner.
     */
    public static Intent generalIntent(String packageName, int source) {
        Intent intent = new Intent();
        // Naming the component by package and class lets the intent be built where only the
        // package name is at hand.
        intent.setComponent(new ComponentName(packageName, PointActivity.class.getName()));
        intent.putExtra(SOURCE, source);
        return intent;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_point;
    }

    @Override
    public void initViews() {
        // Defaults to 0 when the opener gave no source.
        source = getIntent().getIntExtra(SOURCE, 0);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        tvPoint = (TextView) findViewById(R.id.tv_point);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvDescribe = (TextView) findViewById(R.id.tv_describe);
        tvExpire = (TextView) findViewById(R.id.tv_expire);
        tvWithdrawHint = (TextView) findViewById(R.id.tv_withdraw_hint);
        btnWithdraw = (Button) findViewById(R.id.btn_withdraw);
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back, R.id.btn_withdraw, R.id.tv_cash_card);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, PointModel.class);
        model.getDetail().observe(this, new Observer<IntegralDetailResponse>() {
            @Override
            public void onChanged(@Nullable IntegralDetailResponse response) {
                // Stops the spinner whether the request came from onResume or from a pull.
                swipeRefresh.setRefreshing(false);
                // Kept so withdraw() works with the same figures that are on screen.
                integralDetail = response;
                showDetail(response);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is shown on every resume, so returning from a withdrawal page reloads the
        // balance.
        swipeRefresh.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        // model is set in initDataObserver; before that, the request is skipped.
        if (model != null) {
            model.integralDetail(source);
        }
    }

    private void showDetail(IntegralDetailResponse detail) {
        tvPoint.setText(String.valueOf(detail.getNowIntegralNum()));
        tvMoney.setText(detail.getCanWithdrawMoney() + "元");
        tvDescribe.setText(detail.getIntegralDescribe());
        tvWithdrawHint.setText(detail.getWithdrawHint());
        // The expiring points are shown only when some will expire.
        if (detail.getExpireIntegralNum() > 0) {
            tvExpire.setVisibility(View.VISIBLE);
            tvExpire.setText(detail.getExpireIntegralNum() + "积分即将过期");
        } else {
            tvExpire.setVisibility(View.GONE);
        }
        // An empty label from the server keeps the button text set in the layout.
        if (!TextUtils.isEmpty(detail.getWithdrawButton())) {
            btnWithdraw.setText(detail.getWithdrawButton());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cash_card:
                CashCardActivity.openActivity(this, source);
                break;
            case R.id.btn_withdraw:
                withdraw();
                break;
            default:
                break;
        }
    }

    /**
     * Withdraws all the money that can be withdrawn now, to the account type the server names.
     */
    private void withdraw() {
        if (integralDetail == null) {
            return;
        }
        float money = integralDetail.getCanWithdrawMoney();
        // The amount must be positive and at least getMinAmount. Example: 8.5 with a minimum of 10
        // shows the toast and opens nothing, while 12 goes on. The whole withdrawable amount is
        // passed; no partial amount is chosen here.
        if (money <= 0 || money < integralDetail.getMinAmount()) {
            ToolsUtil.showToast("积分不足，暂不能提现");
            return;
        }
        // Comparing String.valueOf(1) against the field sends a null account type to the WeChat
        // branch.
        if (String.valueOf(DEPOSIT_WAY_ALI).equals(integralDetail.getWithdrawAccountType())) {
            Bundle bundle = new Bundle();
            bundle.putString(AliMarkActivity.MAX, integralDetail.getMaxAmountHint());
            bundle.putFloat(AliMarkActivity.MONEY, money);
            // Empty card id: this withdrawal is not made with a cash card.
            bundle.putString(AliMarkActivity.CARD_ID, "");
            bundle.putString(AliMarkActivity.ALI_NAME, integralDetail.getAliAccName());
            bundle.putString(AliMarkActivity.ALI_ID, integralDetail.getAliAcc());
            // The agreement status and the Alipay sign URL are stored under CashCardActivity's key
            // names.
            bundle.putString(CashCardActivity.IS_SIGN, integralDetail.getIsSignAgreement());
            bundle.putString(CashCardActivity.SIGN_URL, integralDetail.getAlipaySignUrl());
            AliMarkActivity.openActivity(this, bundle, ALI_MARK);
        } else {
            // The WeChat page gets the same amount and hint, plus the WeChat sign URL.
            WeixinMarkActivity.openActivity(this, money, integralDetail.getMaxAmountHint(), WX_MARK,
                    integralDetail.getIsSignAgreement(), integralDetail.getWechatSignUrl());
        }
    }
}
