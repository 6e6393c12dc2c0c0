/*
 * Runs a screen that withdraws a money amount to a bound WeChat account and returns RESULT_OK to
 * the caller once the success dialog is dismissed. The caller passes the amount, a limit text, a
 * sign flag, a protocol URL and, optionally, a source and card id as intent extras, which
 * initViews reads and renders. initDataObserver subscribes to the model's live data and then
 * requests the current WeChat info, whose openid decides whether the bound or unbound group shows.
 * Binding runs WeChat authorization first and then sends the result to the model, while
 * withdrawing may first require the protocol checkbox and an agree call.
 */
package com.yy.leopard.business.space.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.yy.util.util.StringUtils;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.model.WeixinMarkModel;
import com.yy.leopard.business.space.response.WechatInfoResponse;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivityWeixinMarkBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.NoLineColorClickableSpan;
import com.yy.leopard.widget.dialog.ContentDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.DialogModelOneClickListener;
import com.yy.weixinauth.WXBaseResp;
import com.yy.weixinauth.WXUserInfoReponse;
import com.yy.weixinauth.WeixinAuthHandler;
import com.yy.weixinauth.WeixinAuthListener;

/**
 * 微信提现
 */
public class WeixinMarkActivity extends BaseActivity<ActivityWeixinMarkBinding> implements View.OnClickListener {
    public static final String SOURCE = "SOURCE";
    /**
     * Compared with source in showMarkResult: 1 picks the 24-hour review text, and any other value
     * picks the 7-working-day text.
     */
    public static int SOURCE_CASH = 1;//提现活动进去的
    private String wxName;
    private String wxPortriat;
    private String wxOpenid;
    /**
     * Starts false; protocol() flips it, and initViews calls protocol() once when unsigned, so the
     * box starts checked.
     */
    private boolean isCheckProtocol;
    private WeixinMarkModel model;
    /**
     * "1" means the protocol is already signed, so the protocol group is hidden and the withdraw
     * skips the agree call.
     */
    private String mIsSign;
    private String signUrl;
    private float money;
    /**
     * Stays 0 when the caller used the overload without a source extra.
     */
    private int source = 0;
    private String cardId;

    /**
     * Without a source extra this screen reads source as 0, and cardId is read as null, so the
     * withdraw sends an empty card id.
     */
    public static void openActivity(FragmentActivity activity, float money, String max, int requestCode, String isSign, String signUrl) {

        Intent intent = new Intent(activity, WeixinMarkActivity.class);
        intent.putExtra(AliMarkActivity.MAX, max);
        intent.putExtra(AliMarkActivity.MONEY, money);
        intent.putExtra("IS_SIGN", isSign);
        intent.putExtra("SIGN_URL", signUrl);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void openActivity(FragmentActivity activity, float money, String max, int requestCode, String isSign, String signUrl, int source) {

        Intent intent = new Intent(activity, WeixinMarkActivity.class);
        intent.putExtra(AliMarkActivity.MAX, max);
        intent.putExtra(AliMarkActivity.MONEY, money);
        intent.putExtra("IS_SIGN", isSign);
        intent.putExtra("SIGN_URL", signUrl);
        intent.putExtra(SOURCE, source);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Only this overload passes a card id, which integralWithdraw forwards in place of the empty
     * string.
     */
    public static void openActivity(FragmentActivity activity, float money, String max, int requestCode, String isSign, String signUrl, int source, String cardId) {

        Intent intent = new Intent(activity, WeixinMarkActivity.class);
        intent.putExtra(AliMarkActivity.MAX, max);
        intent.putExtra(AliMarkActivity.MONEY, money);
        intent.putExtra(AliMarkActivity.CARD_ID, cardId);
        intent.putExtra("IS_SIGN", isSign);
        intent.putExtra("SIGN_URL", signUrl);
        intent.putExtra(SOURCE, source);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_weixin_mark;
    }

    @Override
    public void initViews() {
        // Defaults to 0 when the MONEY extra is absent.
        money = getIntent().getFloatExtra(AliMarkActivity.MONEY, 0);
        cardId = getIntent().getStringExtra(AliMarkActivity.CARD_ID);
        mIsSign = getIntent().getStringExtra("IS_SIGN");
        signUrl = getIntent().getStringExtra("SIGN_URL");
        source = getIntent().getIntExtra(SOURCE, 0);
        /* 设置本次提现 金钱的字体 */
        SpannableStringBuilder builder = new SpannableStringBuilder("本次提现：");
        // Example: the prefix has 5 characters, so start is 5; for money 12.5 the text becomes
        // "本次提现：12.5元", length 10, so end is 9 and the 35dp span covers only "12.5", not the
        // trailing 元.
        int start = builder.length();
        builder.append(String.valueOf(money)).append( "元");
        int end = builder.length() - 1;
        builder.setSpan(new AbsoluteSizeSpan(35,true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvMoney.setText(builder);
        // The MAX extra is HTML markup, rendered as styled text.
        mBinding.tvMax.setText(Html.fromHtml(getIntent().getStringExtra(AliMarkActivity.MAX)));
        if ("1".equals(mIsSign)) {
            mBinding.gProtocol.setVisibility(View.GONE);
        } else {
            mBinding.gProtocol.setVisibility(View.VISIBLE);
            // Called while isCheckProtocol is still false, so it turns true and the checkbox image
            // shows as checked on entry.
            protocol();
            // Needed so the click span inside the protocol text receives taps.
            mBinding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.tvProtocol.setText(new SpanUtils()
                    .append("申请提现即表示您同意本产品")
                    .append("《提现协议》")
                    .setClickSpan(new NoLineColorClickableSpan(Color.parseColor("#1DB8F1")) {

                        @Override
                        public void onClick(@NonNull View widget) {
                            CashProtocolActivity.openActivity(WeixinMarkActivity.this, signUrl, 0);
                        }
                    }).create());
            // A fully transparent highlight leaves no coloured background behind the link after
            // tapping it.
            mBinding.tvProtocol.setHighlightColor(Color.parseColor("#00000000"));
        }
    }

    @Override
    public void initEvents() {
        // All five views route to onClick below, which dispatches on the view id.
        addClick(this, R.id.btn_wx_change, R.id.btn_wx_mark, R.id.btn_bind_wx, R.id.navi_left_btn, R.id.protocol_check);
    }

    private void protocol() {
        isCheckProtocol = !isCheckProtocol;
        mBinding.protocolCheck.setImageResource(isCheckProtocol ? R.mipmap.icon_pricacy_choose : R.mipmap.icon_pricacy_normal);
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, WeixinMarkModel.class);
        model.getBindWxLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                // Status 0 means the bind succeeded; the name, portrait and openid were already
                // set in authorWeixin before the bind request, so the re-render shows the new
                // account.
                if (response.getStatus() == 0) {
                    showWeixinBindState();
                }
            }
        });
        model.getDepositLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                // Shows the success dialog on every emission without reading the response.
                showMarkResult();

            }
        });
        model.getWechatInfoLiveData().observe(this, new Observer<WechatInfoResponse>() {
            @Override
            public void onChanged(@Nullable WechatInfoResponse response) {
                // On a non-zero status the fields keep their previous values, null on first load,
                // so the unbound group shows.
                if (response.getStatus() == 0) {
                    wxName = response.getWxNickName();
                    wxPortriat = response.getWxUserIcon();
                    wxOpenid = response.getWxOpenId();
                    showWeixinBindState();
                } else {
                    showWeixinBindState();
                }
            }
        });
        // Issued after all observers are registered, so the response reaches the observer above.
        model.getWechatInfo();
    }

    private void showWeixinBindState() {
        // Only the openid decides the state; the name and portrait are not checked.
        if (TextUtils.isEmpty(wxOpenid)) {
            mBinding.unbindGroup.setVisibility(View.VISIBLE);
            mBinding.wxBindGroup.setVisibility(View.GONE);
        } else {
            mBinding.unbindGroup.setVisibility(View.GONE);
            mBinding.wxBindGroup.setVisibility(View.VISIBLE);
            mBinding.tvBindWxName.setText(wxName);
            ImageLoaderManager.getInstance().loadImage(this, wxPortriat, mBinding.ivBindWxPortrait, 0, 0);
        }
    }

    private void showMarkResult() {
        // One-button dialog whose content is HTML, so the font tags colour the review time.
        ContentDialog dialog= ContentDialog.newInstance(
                ContentDialog.buildOneButtonArgs("提现申请成功", ContentDialog.CONTENT_MODEL_HTML, source == SOURCE_CASH
                        ? "提现审核预计在<font color='#F7736E'>24小时</font>内完成<br/>请耐心等待哦~"
                        : "提现审核预计在<font color='#F7736E'>7</font>个工作日内完成<br/>请耐心等待哦~","知道了"));
        dialog.setDialogModelOneClickListener(new DialogModelOneClickListener() {
            @Override
            public void clickButton() {
                // The button only dismisses; setting the result and finishing happen in the
                // dismiss listener below.
                dialog.dismiss();
            }
        });
        dialog.setOnMyDismissClickListener(new ContentDialog.OnMyDismissClickListener() {
            @Override
            public void onMydismissClick() {
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.protocol_check:
                protocol();
                break;
            case R.id.btn_bind_wx:
                UmsAgentApiManager.onEvent("xqWechatBind");
                authorWeixin();
                break;
            case R.id.btn_wx_mark:
                integralWithdraw();
                break;
            case R.id.btn_wx_change:
                UmsAgentApiManager.onEvent("xqWechatAccountChange");
                authorWeixin();
                break;
            default:
                break;
        }
    }

    private void authorWeixin() {
        // The handler is released in each terminal callback (complete, error, cancel), but not in
        // onStart.
        final WeixinAuthHandler wxHandler = WeixinAuthHandler.getInstance(getApplicationContext());
        wxHandler.authorize(new WeixinAuthListener() {
            @Override
            public void onComplete(int reqCode, WXBaseResp baseResp) {
                wxHandler.release();
                // Only a user-info response stores the account and starts binding; any other
                // response type just releases the handler.
                if (baseResp instanceof WXUserInfoReponse) {
                    WXUserInfoReponse wxUserInfoReponse = (WXUserInfoReponse) baseResp;
                    wxName = wxUserInfoReponse.getNickname();
                    wxPortriat = wxUserInfoReponse.getHeadimgurl();
                    wxOpenid = wxUserInfoReponse.getOpenid();
                    // The openid sent to the server comes from baseResp rather than from the field
                    // assigned above.
                    bindWeixin(baseResp.getOpenid());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                wxHandler.release();
                ToolsUtil.showToast(errMsg);
            }

            @Override
            public void onCancel(int reqCode) {
                wxHandler.release();
                ToolsUtil.showToast("用户取消授权");
            }

            @Override
            public void onStart() {
            }
        });
    }

    private void bindWeixin(String openid) {
        // The model call's response arrives through the bind live data observed in
        // initDataObserver.
        model.bindWeChat(openid, wxName, wxPortriat);
    }

    private void integralWithdraw() {

        if ("1".equals(mIsSign)) {
            // The loading dialog is not closed in this method.
            LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
            // A null or empty card id is sent as "", so the model never receives null.
            if (StringUtils.isEmpty(cardId)) {
                model.integralWithdrawWithWX(money, ToolsUtil.getWeixinId(), "");
            } else {
                model.integralWithdrawWithWX(money, ToolsUtil.getWeixinId(), cardId);
            }

        } else {
            // Unsigned users must keep the protocol box checked, or the withdraw stops here with a
            // toast.
            if (!isCheckProtocol) {
                ToolsUtil.showCenterToast("请勾选下方提现协议");
                return;
            }

            LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
            /* 提现前先调用同意协议接口 */
            model.agree().observe(this, new Observer<BaseResponse>() {
                @Override
                public void onChanged(@Nullable BaseResponse response) {
                    if (response != null) {
                        if (StringUtils.isEmpty(cardId)) {
                            model.integralWithdrawWithWX(money, ToolsUtil.getWeixinId(), "");
                        } else {
                            model.integralWithdrawWithWX(money, ToolsUtil.getWeixinId(), cardId);
                        }
                    }
                }
            });
        }
    }
}
