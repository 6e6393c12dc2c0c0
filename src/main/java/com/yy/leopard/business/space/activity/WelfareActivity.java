/*
 * Fills one screen from three models: a header with money, points and the sign-in week, and the
 * task list below it, both in one RecyclerView. requestData starts all three loads together on
 * every resume, on pull to refresh, after a sign-in and after a reward claim. The observers write
 * into shared state: tasks, signDays, ruleUrl and the header views. The welfare and task observers
 * each stop the refresh spinner. The header is added to TaskAdapter, which reports reward taps
 * back through GetGiftListener. A loading dialog opened by a tap is closed by the matching result
 * or error observer.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.adapter.TaskAdapter;
import com.yy.leopard.business.space.adapter.WelfareSignAdapter;
import com.yy.leopard.business.space.bean.GetRewardBean;
import com.yy.leopard.business.space.bean.SignInDayList;
import com.yy.leopard.business.space.bean.TaskAllListBean;
import com.yy.leopard.business.space.bean.TaskListBean;
import com.yy.leopard.business.space.dialog.GiftExtractResultDialog;
import com.yy.leopard.business.space.dialog.GiftResultDialog;
import com.yy.leopard.business.space.dialog.SignInGetPointDialog;
import com.yy.leopard.business.space.inter.GetGiftListener;
import com.yy.leopard.business.space.model.SignInModel;
import com.yy.leopard.business.space.model.TaskModel;
import com.yy.leopard.business.space.model.WellnessCentersModel;
import com.yy.leopard.business.space.response.SignInResponse;
import com.yy.leopard.business.space.response.SignInViewResponse;
import com.yy.leopard.business.space.response.WelfareCenterResponse;
import com.yy.leopard.business.webview.CommonWebViewActivity;
import com.yy.leopard.databinding.ActivityWelfareBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心: the user's points and withdrawable money (/welfare/center), this week's sign-in
 * (/signIn/signInView, /signIn/signIn) and every task with its reward (/task/getAllUserTask).
 * A task row opens the screen that does the task, or claims its reward. Reloaded on every resume.
 * "source" says which page opened it.
 */
public class WelfareActivity extends BaseActivity<ActivityWelfareBinding> implements View.OnClickListener, GetGiftListener {

    public static final String SOURCE = "SOURCE";

    /**
     * Read once in initViews and sent with every task list request.
     */
    private int source;
    private WellnessCentersModel welfareModel;
    private SignInModel signInModel;
    private TaskModel taskModel;

    private List<TaskListBean.TaskBean> tasks = new ArrayList<>();
    private TaskAdapter taskAdapter;
    private List<SignInDayList> signDays = new ArrayList<>();
    private WelfareSignAdapter signAdapter;
    /**
     * Empty until the first welfare answer arrives, so the rules tap does nothing before then.
     */
    private String ruleUrl;

    private View header;
    private TextView tvMoney;
    private TextView tvIntegral;
    private TextView tvGap;
    private TextView tvSignIn;

    public static void openActivity(Context context, int source) {
        Intent intent = new Intent(context, WelfareActivity.class);
        intent.putExtra(SOURCE, source);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Targets the component by package and class name, for the in-app banner.
     */
    public static Intent generalIntent(String packageName, int source) {
        Intent intent = new Intent();
        // Only the class name comes from this class; the package name is supplied by the caller.
        intent.setComponent(new ComponentName(packageName, WelfareActivity.class.getName()));
        intent.putExtra(SOURCE, source);
        return intent;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_welfare;
    }

    @Override
    public void initViews() {
        // 0 when the caller gave no source.
        source = getIntent().getIntExtra(SOURCE, 0);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list for its layout params but not attached. addHeaderView below
        // makes it the list's first row, so it scrolls with the tasks.
        header = LayoutInflater.from(this).inflate(R.layout.layout_welfare_header, mBinding.recycler, false);
        tvMoney = (TextView) header.findViewById(R.id.tv_current_money);
        tvIntegral = (TextView) header.findViewById(R.id.tv_integral);
        tvGap = (TextView) header.findViewById(R.id.tv_gap_integral);
        tvSignIn = (TextView) header.findViewById(R.id.tv_sign_in);
        RecyclerView signRecycler = (RecyclerView) header.findViewById(R.id.recycler_sign);
        // Seven columns, one for each day of the sign-in week.
        signRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        signAdapter = new WelfareSignAdapter(signDays);
        signRecycler.setAdapter(signAdapter);

        taskAdapter = new TaskAdapter(tasks, this);
        // The adapter gets the fragment manager and this activity as its listener, so reward taps
        // come back to setGetGiftListenerOnClick and setGetNewUserTaskRewardOnClick.
        taskAdapter.setFragmentManager(getSupportFragmentManager());
        taskAdapter.setGetGiftListener(this);
        taskAdapter.addHeaderView(header);
        mBinding.recycler.setAdapter(taskAdapter);
    }

    @Override
    public void initEvents() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvRules.setOnClickListener(this);
        tvSignIn.setOnClickListener(this);
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    @Override
    protected void initDataObserver() {
        welfareModel = ModelProvider.get(this, WellnessCentersModel.class);
        signInModel = ModelProvider.get(this, SignInModel.class);
        taskModel = ModelProvider.get(this, TaskModel.class);

        welfareModel.getWelfareCenterLiveData().observe(this, new Observer<WelfareCenterResponse>() {
            @Override
            public void onChanged(@Nullable WelfareCenterResponse response) {
                // Stopped before the status check, so a failed answer does not leave the spinner
                // running. The task observer does the same, so whichever answer comes first stops
                // it.
                mBinding.swipeRefreshLayout.setRefreshing(false);
                if (response == null || response.getStatus() != 0) {
                    return;
                }
                ruleUrl = response.getRuleUrl();
                tvMoney.setText(response.getCurrentMoney());
                tvIntegral.setText(String.valueOf(response.getIntegral()));
                // A gap of 30 shows "再赚30积分即可提现", while a gap of 0 or less clears the line.
                tvGap.setText(response.getGapIntegral() > 0 ? "再赚" + response.getGapIntegral() + "积分即可提现" : "");
            }
        });
        welfareModel.getmErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        signInModel.getSignInViewResponseData().observe(this, new Observer<SignInViewResponse>() {
            @Override
            public void onChanged(@Nullable SignInViewResponse response) {
                if (response == null) {
                    return;
                }
                // Cleared and refilled in place because the sign adapter was built on this same
                // list.
                signDays.clear();
                signDays.addAll(response.getSignInDayList());
                signAdapter.notifyDataSetChanged();
                // The button is offered while some day of the week can still be signed.
                boolean canSign = false;
                for (SignInDayList day : signDays) {
                    if (day.getSignInStatus() == SignInDayList.SIGN_STATUS_CAN_SIGN) {
                        canSign = true;
                    }
                }
                // A week with no signable day shows a disabled "已签到" button.
                tvSignIn.setEnabled(canSign);
                tvSignIn.setText(canSign ? "签到" : "已签到");
            }
        });
        signInModel.getSignInResponseData().observe(this, new Observer<SignInResponse>() {
            @Override
            public void onChanged(@Nullable SignInResponse response) {
                // Dismissed before any check because the sign-in tap opened it, and it must close
                // even when the answer is null.
                LoadingDialogUitl.dismiss();
                if (response == null) {
                    return;
                }
                if (response.getStatus() != 0) {
                    ToolsUtil.showToast(response.getToastMsg());
                    return;
                }
                // On success the points dialog shows, and everything reloads so the points and the
                // sign-in week reflect the new sign-in.
                SignInGetPointDialog.of(response).show(getSupportFragmentManager());
                requestData();
            }
        });
        taskModel.getTaskAllListData().observe(this, new Observer<TaskAllListBean>() {
            @Override
            public void onChanged(@Nullable TaskAllListBean bean) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                if (bean == null) {
                    return;
                }
                // Refilled in place for the same reason as signDays: the task adapter holds this
                // list.
                tasks.clear();
                // Each row keeps the item type the server gave it (TaskAdapter.TYPE_*).
                tasks.addAll(bean.getList());
                taskAdapter.notifyDataSetChanged();
            }
        });
        taskModel.getmGetGiftData().observe(this, new Observer<GetRewardBean>() {
            @Override
            public void onChanged(@Nullable GetRewardBean bean) {
                LoadingDialogUitl.dismiss();
                if (bean == null) {
                    return;
                }
                if (bean.getStatus() != 0) {
                    ToolsUtil.showToast(bean.getToastMsg());
                    // A refused claim shows the server's toast and redraws every row from the
                    // unchanged task list.
                    taskAdapter.notifyDataSetChanged();
                    return;
                }
                TaskListBean.TaskBean info = bean.getUserTaskInfo();
                if (info != null) {
                    // An interact value of 2 picks the extraction result dialog, and any other
                    // value the plain gift result. Both show the packet count and the product
                    // name.
                    if (info.getInteract() == 2) {
                        GiftExtractResultDialog dialog = new GiftExtractResultDialog();
                        dialog.setNumber(String.valueOf(info.getRedPacketCount()));
                        dialog.setValue(info.getProductName());
                        dialog.show(getSupportFragmentManager());
                    } else {
                        GiftResultDialog dialog = new GiftResultDialog();
                        dialog.setNumber(String.valueOf(info.getRedPacketCount()));
                        dialog.setValue(info.getProductName());
                        dialog.show(getSupportFragmentManager());
                    }
                }
                // Reloads even when no task info came back, so the claimed task's new state and
                // the points appear.
                requestData();
            }
        });
        taskModel.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Any task request error stops the spinner and closes whatever loading dialog is
                // open.
                mBinding.swipeRefreshLayout.setRefreshing(false);
                LoadingDialogUitl.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is started by hand because requestData does not start it; the welfare or
        // task answer stops it.
        mBinding.swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    /**
     * The three loads run independently, and their answers may arrive in any order.
     */
    private void requestData() {
        welfareModel.welfareCenter();
        signInModel.signInView();
        taskModel.requestAllTaskListData(source);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rules:
                if (!TextUtils.isEmpty(ruleUrl)) {
                    CommonWebViewActivity.openActivity(this, "", ruleUrl);
                }
                break;
            case R.id.tv_sign_in:
                // The sign-in answer's observer closes this dialog.
                LoadingDialogUitl.show("", getSupportFragmentManager(), true);
                signInModel.signIn();
                break;
            default:
                break;
        }
    }

    @Override
    public void setGetGiftListenerOnClick(String id) {
        LoadingDialogUitl.show("", getSupportFragmentManager(), true);
        // The id comes from the task row that was tapped; the answer arrives in the
        // getmGetGiftData observer.
        taskModel.requestGetGiftData(id);
    }

    @Override
    public void setGetNewUserTaskRewardOnClick() {
        // Unlike a normal claim, no loading dialog is shown before this request.
        taskModel.requestNewUserTaskReward();
    }
}
