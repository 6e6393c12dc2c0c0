/*
 * Hosts a single LikeYouBoyFragment in the layout's container and closes itself from the
 * navigation bar's left button.
 */
package com.yy.leopard.business.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.databinding.ActivityLikeYouBoyBinding;

public class LikeYouBoyActivity extends BaseActivity<ActivityLikeYouBoyBinding> {
    public static void openActivity(Context context){
        Intent intent = new Intent(context,LikeYouBoyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // A new fragment instance is added and committed unless one is already in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_like_you_boy_layout) != null) {
            return;
        }
        LikeYouBoyFragment fragment = new LikeYouBoyFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fl_like_you_boy_layout, fragment);
        // commit only schedules the transaction, so the fragment is attached later rather than
        // when this method returns.
        beginTransaction.commit();
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_like_you_boy;
    }
}
