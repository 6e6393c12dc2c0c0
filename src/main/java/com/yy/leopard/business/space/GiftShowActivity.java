/*
 * Hosts a tabbed pager of gift pages, and its back button closes the screen. Which page opens
 * first depends on the static noticeSouce: the two-argument openActivity sets it before starting
 * the activity, and initViews reads it.
 */
package com.yy.leopard.business.space;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.space.adapter.GiftListTabAdapter;
import com.yy.leopard.databinding.ActivityGiftShowBinding;

public class GiftShowActivity extends BaseActivity<ActivityGiftShowBinding> implements View
        .OnClickListener {

    private GiftListTabAdapter mAdapter;
    /**
     * Static, so it outlives the activity: openActivity(Activity) does not reset it, and it keeps
     * whatever value an earlier call stored, starting at 0.
     */
    private static int noticeSouce;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, GiftShowActivity.class);
        activity.startActivity(intent);
    }

    public static void openActivity(Activity activity,int sourceType) {
        Intent intent = new Intent(activity, GiftShowActivity.class);
        noticeSouce = sourceType;
        activity.startActivity(intent);
    }

    @Override
    protected void initDataObserver() {

    }

    @Override
    public void initViews() {
        mAdapter = new GiftListTabAdapter(getSupportFragmentManager());
        mBinding.vpPager.setAdapter(mAdapter);
        mBinding.slidingTabs.setViewPager(mBinding.vpPager);
        // Source 0, which includes the untouched default, opens page 1, and source 1 opens page 0;
        // for example, sourceType 1 lands on the first tab, and any other value leaves the pager
        // on its default item.
        if (noticeSouce == 0) {
            mBinding.vpPager.setCurrentItem(1);
        }else if(noticeSouce == 1){
            mBinding.vpPager.setCurrentItem(0);
        }
    }

    @Override
    public void initEvents() {
        // Routes clicks on the back button to onClick in this activity.
        addClick(this, R.id.navi_left_btn);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navi_left_btn) {
            finish();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gift_show;
    }
}
