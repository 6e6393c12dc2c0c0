/*
 * Loads the week through SignInModel.signInView and turns the days into adapter items, with the
 * last day swapped for a SignInDayListLast. The items are shown in a four-column grid. A tap on a
 * child view of a day calls signIn or doubleReward, depending on that day's status; other statuses
 * do nothing. Both answers go to one observer that opens the reward dialog and then reloads the
 * week, so the statuses and the streak match the new sign-in. model is created in
 * initDataObserver, which also starts the first load.
 */
package com.yy.leopard.business.space.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.space.adapter.SignInAdapter;
import com.yy.leopard.business.space.bean.SignInDayList;
import com.yy.leopard.business.space.bean.SignInDayListLast;
import com.yy.leopard.business.space.dialog.SignInGetPointDialog;
import com.yy.leopard.business.space.model.SignInModel;
import com.yy.leopard.business.space.response.SignInResponse;
import com.yy.leopard.business.space.response.SignInViewResponse;
import com.yy.leopard.databinding.ActivitySignInBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到, from the Me tab: this week's days (/signIn/signInView), the last one in the big cell.
 * Today's day signs in (/signIn/signIn); once signed, it offers to double its reward
 * (/signIn/doubleReward). Each reward is shown in SignInGetPointDialog.
 */
public class SignInActivity extends BaseActivity<ActivitySignInBinding> {

    private SignInModel model;
    /**
     * Adapter items; each one is a SignInDayList or a SignInDayListLast, which is assignable to
     * SignInDayList, so the click handler's cast holds.
     */
    private final List<MultiItem> days = new ArrayList<>();
    private SignInAdapter adapter;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initViews() {
        mBinding.navigationBar.setmCenterTitleText("每日签到");
        adapter = new SignInAdapter(days, this);
        // Four days a row; the last day's big cell takes two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Span is chosen by view type, so only the converted last item is wide.
                return adapter.getItemViewType(position) == SignInAdapter.TYPE_LIST_LAST ? 2 : 1;
            }
        });
        mBinding.signInList.setLayoutManager(layoutManager);
        mBinding.signInList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Status is read from the item at the tapped position, as rebuilt by the latest
                // load.
                int status = ((SignInDayList) days.get(position)).getSignInStatus();
                if (status == SignInDayList.SIGN_STATUS_CAN_SIGN) {
                    model.signIn();
                } else if (status == SignInDayList.SIGN_STATUS_CAN_DOUBLE_SIGN || status == SignInDayList.SIGN_STATUS_GO_DOUBLE_SIGN) {
                    model.doubleReward();
                }
            }
        });
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, SignInModel.class);
        model.getSignInViewResponseData().observe(this, new Observer<SignInViewResponse>() {
            @Override
            public void onChanged(@Nullable SignInViewResponse response) {
                // The banner and the streak text are refreshed with each load, including the
                // reload after a reward.
                ImageLoaderManager.getInstance().loadImage(SignInActivity.this, response.getBannerPic(), mBinding.bannerImage);
                mBinding.signDaysText.setText("已连续签到" + response.getSignInDes() + "天");
                // Cleared and rebuilt on each load, so a reload replaces the days instead of
                // appending to them.
                days.clear();
                List<SignInDayList> list = response.getSignInDayList();
                for (int i = 0; i < list.size(); i++) {
                    SignInDayList day = list.get(i);
                    // Only the last day is replaced, and only its day text, reward text and status
                    // are carried over to the SignInDayListLast.
                    if (i == list.size() - 1) {
                        SignInDayListLast last = new SignInDayListLast();
                        last.setDayDes(day.getDayDes());
                        last.setRewardDes(day.getRewardDes());
                        last.setSignInStatus(day.getSignInStatus());
                        day = last;
                    }
                    days.add(day);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // One observer serves both sign-in and doubling, since both answers are a SignInResponse
        // and both end with the dialog and a reload.
        Observer<SignInResponse> rewarded = new Observer<SignInResponse>() {
            @Override
            public void onChanged(@Nullable SignInResponse response) {
                SignInGetPointDialog.of(response).show(getSupportFragmentManager());
                // Reloading fetches the statuses after the reward, so the next tap on the same day
                // follows its new status.
                model.signInView();
            }
        };
        model.getSignInResponseData().observe(this, rewarded);
        model.getDoubleRewardResponseData().observe(this, rewarded);
        // The first load starts here, after all observers are attached, so its answer is not
        // missed.
        model.signInView();
    }
}
