package com.yy.leopard.business.space.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.space.fragment.DynamicListFragment;

/**
 * All dynamics of one user, on their own page: hosts a DynamicListFragment for that user.
 */
public class DynamicListActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {

    private static final String USER_ID = "USER_ID";
    private static final String WELCOME_CONTENT = "WELCOME_CONTENT";
    private static final String CREATE_TIME = "CREATE_TIME";

    /** The space header's greeting and join time fill the list's closing row. */
    public static void openActivity(Context context, long userId, String welComeContent, long createTime) {
        Intent intent = new Intent(context, DynamicListActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(WELCOME_CONTENT, welComeContent);
        intent.putExtra(CREATE_TIME, createTime);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dynamic_list_host;
    }

    @Override
    public void initViews() {
        long userId = getIntent().getLongExtra(USER_ID, 0);
        DynamicListFragment fragment = DynamicListFragment.newInstance(DynamicListFragment.createBundle(userId, getIntent().getStringExtra(WELCOME_CONTENT)));
        fragment.setCreateTime(getIntent().getLongExtra(CREATE_TIME, 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitNow();
        // The first page is requested once the fragment has its model.
        fragment.getNetData();
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back);
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
