/*
 * Full-screen view of the one string passed under TEXT. openActivity sets that extra. Both the
 * root layout and the text view finish the screen on a click, so a tap on the text itself closes
 * it too.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.databinding.ActivityTextBinding;

/**
 * Shows a text (a fast Q&A card's question) in full; a tap anywhere closes it.
 */
public class TextActivity extends BaseActivity<ActivityTextBinding> implements View.OnClickListener {

    public static final String TEXT = "TEXT";

    public static void openActivity(Activity activity, String text) {
        Intent intent = new Intent(activity, TextActivity.class);
        intent.putExtra(TEXT, text);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_text;
    }

    @Override
    public void initViews() {
        // Without the extra this is null, and the text view then shows nothing.
        mBinding.textView.setText(getIntent().getStringExtra(TEXT));
    }

    @Override
    public void initEvents() {
        mBinding.rootLayout.setOnClickListener(this);
        mBinding.textView.setOnClickListener(this);
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
