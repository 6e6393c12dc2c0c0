/*
 * Lists the user's certification items from CertificationModel in a RecyclerView. Each onResume
 * shows a loading dialog and requests the list, and a swipe to refresh requests it again. Two
 * LiveData observers either replace the list contents or keep them on error; both close the dialog
 * and the refresh spinner. Tapping an item whose status is "0" opens phone binding or the
 * ID-number screen, and coming back triggers onResume and a reload. Destroying the screen posts a
 * MyCertificationStateEvent on EventBus.
 */
package com.yy.leopard.business.space.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.space.adapter.MyCertificationAdapter;
import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.business.space.model.CertificationModel;
import com.yy.leopard.business.user.activity.InputPhoneActivity;
import com.yy.leopard.databinding.ActivityMyCertificationBinding;
import com.yy.leopard.event.MyCertificationStateEvent;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCertificationActivity extends BaseActivity<ActivityMyCertificationBinding> {
    public static final String SOURCE = "SOURCE";
    //1快速完成任务
    public static final int SOURCE_TASK = 1;

    private CertificationModel model;
    /**
     * The same list instance is given to the adapter and is cleared and refilled in place, so
     * notifyDataSetChanged shows the new items.
     */
    private List<MyCertificationListBean.AuthDetailViewListBean> mData;
    private MyCertificationAdapter adapter;

    /**
     * Matched against an item's getType(); items of any other type do nothing when tapped.
     */
    private static final int PHONE = 1;
    private static final int IDENTITY = 2;

    //未认证
    private final static String UNAUTHORIZED = "0";

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, MyCertificationActivity.class));
    }

    public static void openActivity(Context context, int source) {
        Intent intent = new Intent(context, MyCertificationActivity.class);
        intent.putExtra(SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycler.setLayoutManager(layoutManager);
        mData = new ArrayList<>();
        adapter = new MyCertificationAdapter(R.layout.item_certification, mData);
        mBinding.recycler.setAdapter(adapter);
        // Defaults to 0 when the no-source overload was used. The guide appears only the first
        // time this user opens the screen with source 1: the flag defaults to true and is set to
        // false at once, so later openings skip it.
        int index = getIntent().getIntExtra(SOURCE, 0);
        if (index == 1 && ShareUtil.getUserBoolean("QUICK_TASK_CERTIFICATION", true)) {
            ShareUtil.saveUserBoolean("QUICK_TASK_CERTIFICATION", false);
            mBinding.ivGuide.setVisibility(View.VISIBLE);
            mBinding.ivGuide.startFlipping();
        }
    }


    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestTaskList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Items whose status is not "0" ignore taps, and the guide stays visible.
                if (mData.get(position).getStatus().equals(UNAUTHORIZED)) {
                    switch (mData.get(position).getType()) {
                        case PHONE:
                            InputPhoneActivity.openActivity(MyCertificationActivity.this, InputPhoneActivity.FROM_BIND_PHONE);
                            UmsAgentApiManager.onCertificationPhoneClick();
                            break;
                        case IDENTITY:
                            IDNumberMarkActivity.openActivity(MyCertificationActivity.this, IDNumberMarkActivity.MY_CERTIFICATION);
                            UmsAgentApiManager.onCertificationIdNumberClick();
                            break;
                    }
                    // Any tap on an unauthorized item hides the guide, even if its type matches
                    // neither case.
                    mBinding.ivGuide.setVisibility(View.GONE);

                }
            }
        });
    }


    private void requestTaskList() {
        // Needs model, which initDataObserver assigns; the result arrives through the observers
        // rather than as a return value.
        model.requestCertificationListData();
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, CertificationModel.class);
        model.getTaskListData().observe(this, new Observer<MyCertificationListBean>() {
            @Override
            public void onChanged(@Nullable MyCertificationListBean entity) {
                mBinding.titleTv.setText(entity.getPromptTxt());
                // Clears before adding, so a reload replaces the list instead of appending
                // duplicate items.
                mData.clear();
                mData.addAll(entity.getAuthDetailViewList());
                adapter.notifyDataSetChanged();
                LoadingDialogUitl.dismiss();
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }

            }
        });
        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // On error the previous items stay on screen and the loading dialog and the
                // refresh spinner close.
                adapter.notifyDataSetChanged();
                LoadingDialogUitl.dismiss();
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from IDNumberMarkActivity or
        // InputPhoneActivity, so item statuses reflect any certification just completed.
        LoadingDialogUitl.show("", getSupportFragmentManager(), true);
        requestTaskList();
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy each time the screen is destroyed, whether or not any
        // status changed.
        EventBus.getDefault().post(new MyCertificationStateEvent(1));
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_certification;
    }
}
