/*
 * Lets the user confirm or enter an Alipay name and account for a cash withdrawal of a fixed
 * amount, then submits the withdrawal and shows the result. The caller passes the amount, card id,
 * any bound account and the agreement state in a nested Bundle, which initViews reads into fields
 * and uses to lock prefilled inputs. Three text watchers keep the submit button enabled only while
 * all inputs are non-empty. On submit, toNext checks that the two account entries match and that
 * the agreement is signed or ticked, then calls the model, and a dialog reports success and
 * returns RESULT_OK to the caller.
 */
package com.yy.leopard.business.space.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.model.AliMarkModel;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivityAliMarkBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.NoLineColorClickableSpan;
import com.yy.leopard.widget.dialog.ContentDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.DialogModelOneClickListener;

/**
 * 支付宝账号标记
 */
public class AliMarkActivity extends BaseActivity<ActivityAliMarkBinding> implements View.OnClickListener {


    /**
     * Intent extra key for the caller's source; when it equals SOURCE_CASH (1), the result dialog
     * promises review within 24 hours, and for any other value within seven working days.
     */
    public static final String SOURCE = "SOURCE";
    public static int SOURCE_CASH = 1;
    private String cardId;
    private String aliName;
    private String aliId;
    /**
     * Keys of the nested argument Bundle, written by CashCardActivity.withdrawCash; MAX is written
     * there but never read in this class.
     */
    public static String MAX="MAX";
    public static String MONEY = "MONEY";
    public static String CARD_ID = "CARD_ID";
    public static String ALI_NAME = "ALI_NAME";
    public static String ALI_ID="ALI_ID";


    /**
     * 签订协议的地址
     */
    private String signUrl;


    /**
     * 是否已签订协议，"1"表示已签订
     */
    private String mIsSign;




    /**
     * Opens for a result without a source extra, so source falls back to 0 and the result dialog
     * shows the seven-working-day text.
     */
    public static void openActivity(FragmentActivity activity, Bundle bundle, int requestResult) {
        Intent intent = new Intent(activity, AliMarkActivity.class);
        if (bundle != null) {
            intent.putExtra(DATA, bundle);

        }
        activity.startActivityForResult(intent, requestResult);
    }

    /**
     * The source extra is only put when a bundle is given; a null bundle makes initViews finish at
     * once anyway.
     */
    public static void openActivity(FragmentActivity activity, Bundle bundle, int requestResult, int source) {
        Intent intent = new Intent(activity, AliMarkActivity.class);
        if (bundle != null) {
            intent.putExtra(DATA, bundle);
            intent.putExtra(SOURCE, source);
        }
        activity.startActivityForResult(intent, requestResult);
    }

    private float money;

    private AliMarkModel model;

    /**
     * 是否点击 提现协议确认
     */
    private boolean isCheckProtocol;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ali_mark;
    }

    /**
     * Intent extra key under which all arguments travel as one nested Bundle.
     */
    private static String DATA = "DATA";
    private int source=0;
    @Override
    public void initViews() {
        // Without the argument bundle the screen cannot work, so it closes before touching any
        // view; missing keys inside the bundle fall back to 0f or an empty string.
        Bundle bundle = getIntent().getBundleExtra(DATA);
        source = getIntent().getIntExtra(SOURCE, 0);
        if (bundle == null) {
            finish();
            return;
        }
        money = bundle.getFloat(MONEY, 0f);
        cardId = bundle.getString(CARD_ID, "");
        aliName = bundle.getString(ALI_NAME, "");
        aliId = bundle.getString(ALI_ID, "");
        signUrl = bundle.getString("SIGN_URL", "");
        mIsSign = bundle.getString("IS_SIGN", "");

        // Builds the amount line and colours only the number; for money 12.5 the text is
        // 本次提现12.5元, start is 4, end is 8 (length 9 minus 1), so the span covers 12.5 but not 元. A
        // whole amount such as 10 prints as 10.0 because a float is turned into a string.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("本次提现");
        int start = builder.length();
        builder.append(money + "").append("元");
        int end = builder.length() - 1;

        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E2373D)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvMoney.setText(builder);


        // A known account name is shown read-only: disabled, unfocusable and without a key
        // listener, so the user cannot change it.
        if (!TextUtils.isEmpty(aliName)) {
            mBinding.etAliName.setText(aliName);
            mBinding.etAliName.setEnabled(false);
            mBinding.etAliName.setFocusable(false);
            mBinding.etAliName.setFocusableInTouchMode(false);
            mBinding.etAliName.setClickable(false);
            mBinding.etAliName.setKeyListener(null);
        }

        // A bound account fills both the account field and the confirm field with the same value,
        // so the equality check in toNext and the non-empty check in checkMarkBtn both pass while
        // the hidden confirm row cannot be edited.
        if (!TextUtils.isEmpty(aliId)) {
            mBinding.etAliId.setText(aliId);
            mBinding.etAliIdConfirm.setText(aliId);
            mBinding.etAliId.setEnabled(false);
            mBinding.etAliId.setFocusable(false);
            mBinding.etAliId.setFocusableInTouchMode(false);
            mBinding.etAliName.setPadding(mBinding.etAliName.getPaddingLeft(), 0, 0, 0);
            mBinding.etAliId.setClickable(false);
            mBinding.etAliId.setKeyListener(null);
            mBinding.layoutIdConfirm.setVisibility(View.GONE);
            mBinding.tvAccountTip.setText("已绑定支付宝账号");
        }
        // Long-click is turned off and every field gets the interceptor so that no copy or paste
        // menu appears, which means the confirm field has to be typed by hand; insertion callbacks
        // exist only from API 23.
        mBinding.etAliName.setLongClickable(false);
        mBinding.etAliName.setCustomSelectionActionModeCallback(mActionModeCallbackInterceptor);
        mBinding.etAliId.setLongClickable(false);
        mBinding.etAliId.setCustomSelectionActionModeCallback(mActionModeCallbackInterceptor);
        mBinding.etAliIdConfirm.setLongClickable(false);
        mBinding.etAliIdConfirm.setCustomSelectionActionModeCallback(mActionModeCallbackInterceptor);
        if (Build.VERSION.SDK_INT >= 23) {
            mBinding.etAliId.setCustomInsertionActionModeCallback(mActionModeCallbackInterceptor);
            mBinding.etAliIdConfirm.setCustomInsertionActionModeCallback(mActionModeCallbackInterceptor);
            mBinding.etAliName.setCustomInsertionActionModeCallback(mActionModeCallbackInterceptor);

        }
        // Sets the button state once for the prefilled text; later edits update it through the
        // watchers registered in initEvents.
        checkMarkBtn();
        // isCheckProtocol starts false, so the protocol() call in the unsigned branch flips it to
        // true and the agreement box starts ticked.
        if ("1".equals(mIsSign)) {
            //已经签订协议
            mBinding.layoutProtocol.setVisibility(View.GONE);
        } else {
            mBinding.layoutProtocol.setVisibility(View.VISIBLE);
            protocol();
            mBinding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
            // The clickable span opens the agreement page at signUrl; LinkMovementMethod is needed
            // for the span to get clicks, and the transparent highlight colour hides the press
            // highlight.
            mBinding.tvProtocol.setText(new SpanUtils().append("申请提现即表示您同意本产品").append("《提现协议》").setClickSpan(new NoLineColorClickableSpan(Color.parseColor("#1DB8F1")) {
                @Override
                public void onClick(@NonNull View view) {
                    CashProtocolActivity.openActivity(AliMarkActivity.this, signUrl, 0);
                }
            }).create());
            mBinding.tvProtocol.setHighlightColor(Color.parseColor("#00000000"));
        }

    }

    /**
     * Only checks that all three fields are non-empty; whether the two account entries match is
     * checked later in toNext.
     */
    private void checkMarkBtn() {
        if (!TextUtils.isEmpty(mBinding.etAliId.getText().toString())
                && !TextUtils.isEmpty(mBinding.etAliName.getText().toString())
                && !TextUtils.isEmpty(mBinding.etAliIdConfirm.getText().toString())) {
            mBinding.btnMark.setEnabled(true);
        } else {
            mBinding.btnMark.setEnabled(false);
        }
    }


    /**
     * Toggles the ticked flag and its icon together; toNext reads the flag to decide whether to
     * call agree.
     */
    private void protocol() {
        isCheckProtocol = !isCheckProtocol;
        mBinding.protocolCheck.setImageResource(isCheckProtocol ? R.mipmap.icon_pricacy_choose : R.mipmap.icon_pricacy_normal);
    }

    @Override
    public void initEvents() {
        // Each watcher shows its clear icon only while its field has text and recomputes the
        // button state after every edit.
        mBinding.etAliName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.ivDeleteName.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                checkMarkBtn();
            }
        });
        mBinding.etAliId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.ivDeleteId.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                checkMarkBtn();
            }
        });
        mBinding.etAliIdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.ivDeleteIdConfirm.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                checkMarkBtn();
            }
        });

        addClick(this, R.id.btn_mark, R.id.iv_delete_name, R.id.iv_delete_id, R.id.iv_delete_id_confirm
                , R.id.navi_left_btn, R.id.protocol_check);
    }

    @Override
    protected void initDataObserver() {
        // The model is created here and used by toNext and integralWithdraw when the user submits.
        model = ModelProvider.get(this, AliMarkModel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.btn_mark:
                toNext();
                break;
            case R.id.iv_delete_name:
                mBinding.etAliName.setText("");
                break;
            case R.id.iv_delete_id:
                mBinding.etAliId.setText("");
                break;
            case R.id.iv_delete_id_confirm:
                mBinding.etAliIdConfirm.setText("");
                break;
            case R.id.protocol_check:
                protocol();
                break;
        }
    }

    /**
     * Reads the current inputs back into the fields that integralWithdraw sends. If the account
     * entries differ, a toast is shown and nothing is sent. If the agreement is already signed,
     * the withdrawal is sent at once. If not, it is sent only when the box is ticked and agree()
     * returns a non-null response; an unticked box only shows a toast.
     */
    private void toNext() {
        aliName = mBinding.etAliName.getText().toString();
        aliId = mBinding.etAliId.getText().toString();
        String idConfirm = mBinding.etAliIdConfirm.getText().toString();
        if (!aliId.equals(idConfirm)) {
            ToolsUtil.showToast("两次输入的账号不一致，请仔细检查");
            return;
        }
        if ("1".equals(mIsSign)) {
            //已经签订协议
            LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
            goCash();
        } else {
            if (isCheckProtocol) {
                LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
                model.agree().observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(@Nullable BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            goCash();
                        }
                    }
                });
            } else {
                ToolsUtil.showToast("请勾选下方提现协议");
            }
        }

    }

    private void goCash() {
        integralWithdraw();
    }

    /**
     * Sends amount, account, name and card id; the observer shows the result dialog on any
     * emission, including a null response.
     */
    private void integralWithdraw() {
        model.integralWithdraw(money, aliId, aliName, cardId).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                showMarkResult();
            }
        });
    }

    /**
     * The button only dismisses the dialog; the dismiss listener then sets RESULT_OK and closes
     * the screen, so the caller gets the result once the dialog goes away.
     */
    private void showMarkResult() {
        ContentDialog dialog = ContentDialog.newInstance(ContentDialog.buildOneButtonArgs(
                "提现申请成功"
                , ContentDialog.CONTENT_MODEL_HTML
                , source == SOURCE_CASH ? "提现审核预计在<font color='#F7736E'>24小时</font>内完成<br/>请耐心等待哦~" : "提现审核预计在<font color='#F7736E'>7</font>个工作日内完成<br/>请耐心等待哦~"
                , "知道了"));
        dialog.setDialogModelOneClickListener(new DialogModelOneClickListener() {
            @Override
            public void clickButton() {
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


    /**
     * Binds the given name and id on the server; only on a non-null response does it store them in
     * the fields and send the withdrawal with them.
     */
    private void mark(final String name, final String id) {
        model.mark(name, id).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                if (baseResponse != null) {
                    aliName = name;
                    aliId = id;
                    integralWithdraw();
                }
            }
        });
    }


    private ActionModeCallbackInterceptor mActionModeCallbackInterceptor = new ActionModeCallbackInterceptor();

    /**
     * Returning false from onCreateActionMode tells the framework not to start the action mode, so
     * no copy, cut or paste toolbar appears; the class holds no state, so one shared instance
     * serves all three fields.
     */
    private static class ActionModeCallbackInterceptor implements android.view.ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode mode) {

        }
    }
}
