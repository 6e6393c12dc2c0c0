/*
 * Lists the user's cash cards and sends a chosen card to the matching withdrawal screen.
 * PointModel loads the integral details, and the observer copies their card list into the list
 * shared with the adapter, then toggles an empty view. The data is requested again on every resume
 * and on pull-to-refresh. When a card is used, useCashCardListener checks the first withdrawal,
 * identity verification and the available amount before withdrawCash opens the Alipay or WeChat
 * screen with the card's data.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.adapter.CashCardAdapter;
import com.yy.leopard.business.space.inter.UseCashCardListener;
import com.yy.leopard.business.space.model.PointModel;
import com.yy.leopard.business.space.response.IntegralDetailResponse;
import com.yy.leopard.business.webview.CommonWebViewActivity;
import com.yy.leopard.databinding.ActivityCashCardBinding;
import com.yy.util.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashCardActivity extends BaseActivity<ActivityCashCardBinding> implements View.OnClickListener, UseCashCardListener {

    private CashCardAdapter adapter;
    private PointModel model;
    public static final String SOURCE = "SOURCE";
    /**
     * Nested-bundle keys that AliMarkActivity reads as the literals IS_SIGN and SIGN_URL, so the
     * strings must stay equal.
     */
    public static final String IS_SIGN = "IS_SIGN";//是否已经签订协议，"1"表示已签订
    public static final String SIGN_URL = "SIGN_URL";
    private int source;

    private IntegralDetailResponse integralDetail;

    public static void openActivity(Activity activity,int source) {
        Intent intent = new Intent(activity, CashCardActivity.class);
        intent.putExtra(SOURCE, source);
        activity.startActivity(intent);
    }

    /**
     * Every resume shows the spinner and requests fresh details, so the list and limits are
     * current again after returning from a withdrawal screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBinding.swipeRefresh.setRefreshing(true);
        requestData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cash_card;
    }

    /**
     * The adapter holds this same list instance, so the observer refills it in place instead of
     * replacing it.
     */
    private List<IntegralDetailResponse.CutInCards> data=new ArrayList<>();
    @Override
    public void initViews() {
        source = getIntent().getIntExtra(SOURCE, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new CashCardAdapter(data);
        adapter.setUseCashCardListener(this);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.navi_right_btn, R.id.task_btn);
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.swipeRefresh.setRefreshing(true);
                requestData();
            }
        });
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, PointModel.class);
        // Stops the spinner, keeps the whole response for the checks in useCashCardListener,
        // replaces the card list and refreshes the adapter and the empty view.
        model.getDetail().observe(this, new Observer<IntegralDetailResponse>() {
            @Override
            public void onChanged(@Nullable IntegralDetailResponse integralDetailResponse) {
                if (mBinding.swipeRefresh.isRefreshing()) {

                    mBinding.swipeRefresh.setRefreshing(false);
                }
                integralDetail = integralDetailResponse;
                data.clear();
                data.addAll(integralDetail.getCutInCards());
                adapter.notifyDataSetChanged();
                empty();
            }
        });
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.navi_right_btn://查看规则
                CommonWebViewActivity.openActivity(CashCardActivity.this, "", PreferenceUtil.getBaseDomain("http://app.example") + "/h5/static/jumpQueueRules.html", null);
                break;
            case R.id.task_btn:
                WelfareActivity.openActivity(this, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void useCashCardListener(IntegralDetailResponse.CutInCards data) {
        // The checks run in order and the first match wins. A count of 0 means no first withdrawal
        // yet, so the screen closes. An authentication flag of 0 opens verification. Otherwise,
        // with 5 available and a card worth 10, a toast is shown. Here data is the card parameter,
        // not the list field. If details have not loaded yet, every branch is false and
        // withdrawCash is reached.
        if (integralDetail != null && integralDetail.getNowIntegralTimes() == 0) {//是否完成首次提现
            ToolsUtil.showToast("请先进行首次提现");
            finish();
        } else if (integralDetail != null && integralDetail.getIsAuthentication().equals("0")) {//未实名认证
            MyCertificationActivity.openActivity(CashCardActivity.this);
        } else if (integralDetail != null && integralDetail.getCanWithdrawMoney() < data.getMoney()) {//当前额度不足
            ToolsUtil.showToast("当前额度不足,请有足够积分后再使用");
        } else {

            withdrawCash(data);
        }
    }


    /**
     * 空列表显示
     */
    private void empty() {
        // An empty list shows the empty layout and hides the refresh container.
        if (CollectionUtils.isEmpty(data)) {
            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
            mBinding.swipeRefresh.setVisibility(View.GONE);
        } else {
            mBinding.layoutEmpty.setVisibility(View.GONE);
            mBinding.swipeRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * model is null until initDataObserver runs, so an earlier call does nothing.
     */
    private void requestData() {
        if (model != null) {
            model.integralDetail(source);
        }
    }


    /**
     * Account-type codes compared with the number in getWithdrawAccountType.
     */
    private static final int DEPOSIT_WAY_ALI = 1;

    private static final int DEPOSIT_WAY_WEIXIN = 2;
    /**
     * Request codes passed when the WeChat or Alipay screen is started for a result.
     */
    private final int WX_MARK = 99;
    private final int ALI_MARK = 100;
    private int depositWay = DEPOSIT_WAY_ALI;

    private void withdrawCash(IntegralDetailResponse.CutInCards data) {
        if (integralDetail == null) {

        } else {
            // An account type of 1 selects Alipay and any other number selects WeChat. The
            // analytics type is depositWay minus 1, so 0 stands for Alipay and 1 for WeChat.
            if (Integer.valueOf(integralDetail.getWithdrawAccountType()) == DEPOSIT_WAY_ALI) {
                depositWay = DEPOSIT_WAY_ALI;
            } else {
                depositWay = DEPOSIT_WAY_WEIXIN;
            }

            HashMap<String, String> map = new HashMap<>(1);
            map.put("type", String.valueOf(depositWay - 1));
            UmsAgentApiManager.onEvent("xqCashClick", map);
            switch (depositWay) {
                case DEPOSIT_WAY_ALI:
                    // Fills the nested Bundle that AliMarkActivity.initViews reads: the card's
                    // amount and id, the bound account, the agreement state and the signing URL.
                    Bundle bundle = new Bundle();
                    bundle.putString(AliMarkActivity.MAX, integralDetail.getMaxAmountHint());
                    bundle.putFloat(AliMarkActivity.MONEY, data.getMoney());
                    bundle.putString(AliMarkActivity.CARD_ID, data.getId());
                    bundle.putString(AliMarkActivity.ALI_NAME, integralDetail.getAliAccName());
                    bundle.putString(AliMarkActivity.ALI_ID, integralDetail.getAliAcc());
                    bundle.putString(CashCardActivity.IS_SIGN, integralDetail.getIsSignAgreement());
                    bundle.putString(CashCardActivity.SIGN_URL, integralDetail.getAlipaySignUrl());
                    AliMarkActivity.openActivity(this,bundle,ALI_MARK, AliMarkActivity.SOURCE_CASH);
                    break;
                case DEPOSIT_WAY_WEIXIN:
                    // The WeChat screen takes the same values as separate arguments rather than a
                    // Bundle.
                    WeixinMarkActivity.openActivity(this,data.getMoney(),integralDetail.getMaxAmountHint(),WX_MARK,
                            integralDetail.getIsSignAgreement(),integralDetail.getWechatSignUrl(),WeixinMarkActivity.SOURCE_CASH,data.getId());
                    break;
            }
        }
    }



}
