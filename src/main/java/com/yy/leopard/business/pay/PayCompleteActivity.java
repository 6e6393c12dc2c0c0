/*
 * Screen shown after a payment completes: it loads activity_pay_complete through the base activity
 * and reports result code 202 to the caller before closing. It does this both when the user taps
 * the navigation bar's left button and when the user presses back.
 */
package com.yy.leopard.business.pay;

import android.os.Bundle;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.databinding.ActivityPayCompleteBinding;

public class PayCompleteActivity extends BaseActivity<ActivityPayCompleteBinding> {
    @Override
    public void initEvents() {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The left button repeats the back-key path, so the caller gets the same code whichever
        // way the user leaves.
        mBinding.navigationBar.setLeftClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(202);
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, or the caller
        // would see the default result instead.
        setResult(202);
        super.onBackPressed();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_complete;
    }
}
