/*
 * Shows one tab's task list; the "type" argument picks which list is requested and which tab it
 * reports to in TaskActivity. The list reloads on each resume, on pull-to-refresh and on two
 * EventBus events. Each response replaces the shared mData in place, sets item types, works out
 * whether the tab needs a dot, and rebinds. Reward claims come from the adapter through
 * GetGiftListener; on success a result is shown according to the interact value, the list reloads
 * and a RedDotEvent is posted. Each resume also reports the notification task as complete once its
 * stored conditions hold.
 */
package com.yy.leopard.business.space.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.gift.activity.GetIntegralActivity;
import com.yy.leopard.business.space.activity.TaskActivity;
import com.yy.leopard.business.space.adapter.TaskAdapter;
import com.yy.leopard.business.space.bean.GetRewardBean;
import com.yy.leopard.business.space.bean.TaskListBean;
import com.yy.leopard.business.space.dialog.GiftExtractResultDialog;
import com.yy.leopard.business.space.dialog.GiftResultDialog;
import com.yy.leopard.business.space.inter.GetGiftListener;
import com.yy.leopard.business.space.model.TaskModel;
import com.yy.leopard.databinding.FragmentTaskBinding;
import com.yy.leopard.event.RedDotEvent;
import com.yy.leopard.event.ScenarioMatchSucessEvent;
import com.yy.leopard.event.UpdateTaskEvent;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.socketio.utils.NotificationUtil;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class TaskFragment extends BaseFragment<FragmentTaskBinding> implements GetGiftListener {

    /**
     * Also used as pager positions and as indexes into TaskActivity's favorCounts.
     */
    public static final int TYPE_NOVICE = 0;//新手任务
    public static final int TYPE_TODAY = 1;//每日任务

    public static final int SOURCE_SNACKBAR = 1;
    public static final int SOURCE_ME = 2;

    private TaskAdapter adapter;

    /**
     * Same list instance the adapter holds; updateData changes it in place so the adapter sees new
     * rows.
     */
    private List<TaskListBean.TaskBean> mData;

    private TaskModel model;

    public static TaskFragment newInstance(int src,int type) {
        TaskFragment taskFragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source",src);
        bundle.putInt("type",type);
        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner shown here stops in updateData or in the error observer.
        mBinding.swipeRefreshLayout.setRefreshing(true);
        requestTaskList();
        checkNoticeTask();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(TaskFragment.this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycler.setLayoutManager(manager);
        mData = new ArrayList<>();
        adapter = new TaskAdapter(mData, getActivity());
        // The activity's manager lets the adapter show recommend dialogs over the whole screen.
        adapter.setFragmentManager(getActivity().getSupportFragmentManager());
        adapter.setGetGiftListener(this);
        mBinding.recycler.setAdapter(adapter);

    }

    @Override
    public void initEvents() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                requestTaskList();
            }
        });
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    protected void initDataObserver() {
        // Both list streams feed updateData; requestTaskList only asks for the one matching this
        // fragment's type.
        model = ModelProvider.get(this, TaskModel.class);
        model.getTaskListData().observe(this, new Observer<TaskListBean>() {
            @Override
            public void onChanged(@Nullable TaskListBean taskListBean) {
                updateData(taskListBean);
            }
        });
        model.getTaskTodayListData().observe(this, new Observer<TaskListBean>() {
            @Override
            public void onChanged(@Nullable TaskListBean taskListBean) {
                updateData(taskListBean);
            }
        });

        model.getmGetGiftData().observe(this, new Observer<GetRewardBean>() {
            @Override
            public void onChanged(@Nullable GetRewardBean getRewardBean) {
                // Status 0 is success. interact 1 or 2 picks a dialog, and 3 opens
                // GetIntegralActivity with text such as "nameX5"; other values show nothing, but
                // the reload still runs.
                if (getRewardBean.getStatus() == 0) {
                    switch (getRewardBean.getUserTaskInfo().getInteract()) {
                        case 1:
                            showMarkResult(getRewardBean.getUserTaskInfo().getProductName(), String.valueOf(getRewardBean.getUserTaskInfo().getRedPacketCount()));
                            break;
                        case 2:
                            showExtractMarkResult(getRewardBean.getUserTaskInfo().getProductName(), String.valueOf(getRewardBean.getUserTaskInfo().getRedPacketCount()));
                            break;
                        case 3://跳转页面
                            GetIntegralActivity.openActivity(getContext(),GetIntegralActivity.TASK,getRewardBean.getUserTaskInfo().getProductIcon(),getRewardBean.getUserTaskInfo().getProductName()+"X"+getRewardBean.getUserTaskInfo().getRedPacketCount());
                            break;
                    }

                    // Reloads so the claimed task shows its new status, then tells other screens
                    // to refresh their dots.
                    requestTaskList();

                    //通知外部小红点刷新
                    EventBus.getDefault().post(new RedDotEvent(2));
                } else {

                    ToolsUtil.showToast(getRewardBean.getToastMsg());

                    // Rebinding replaces the done styling the adapter set on click with the item's
                    // own status.
                    adapter.notifyDataSetChanged();
                }
                // Dismisses the loading dialog opened by setGetGiftListenerOnClick, on success or
                // failure.
                LoadingDialogUitl.dismiss();
            }
        });

        model.getmCompleteTaskData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse taskScenarioBean) {
                // On success the stored flag stops checkNoticeTask from asking again on later
                // resumes.
                if (taskScenarioBean.getStatus() == 0) {
                    requestTaskList();
                    //标记任务已完成
                    ShareUtil.saveUserBoolean("COMPLETE_NOTICE_TASK", true);
                }else {
                    ToolsUtil.showToast(taskScenarioBean.getToastMsg());
                }
            }
        });

        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // On any error: rebind rows, drop the loading dialog and stop the spinner.
                adapter.notifyDataSetChanged();
                LoadingDialogUitl.dismiss();
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Expects a non-null bean with a list; the old rows are cleared first, so the list is
     * replaced, not appended to.
     */
    private void updateData(@Nullable TaskListBean taskListBean) {
        mData.clear();
        mData.addAll(taskListBean.getList());
        filterData();
        adapter.notifyDataSetChanged();

        if (mBinding.swipeRefreshLayout.isRefreshing()) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets type 0 when a task has no icon and 1 otherwise. isRead becomes true if any task
     * qualifies: on the novice tab status 1, on the daily tab status 0 or 1; e.g. daily statuses
     * [2, 0] give true. The result is sent only while this page is not visible, and the host must
     * be a TaskActivity.
     */
    private void filterData() {
        boolean isRead = false;
        for (TaskListBean.TaskBean task:mData){
            if (StringUtils.isEmpty(task.getProductIcon())){
                task.setItemType(0);
            }else {
                task.setItemType(1);
            }

            //判断是否存在需要提示的任务
            switch (getArguments().getInt("type")){
                case TYPE_NOVICE:
                    if (task.getTaskStatus() != 1){
                        continue;
                    }
                    break;
                case TYPE_TODAY:
                    if (task.getTaskStatus() != 0 && task.getTaskStatus() != 1){
                        continue;
                    }
                    break;
                default:
                    continue;
            }

            isRead = true;
        }

        //只有没被选中，我们才会刷新状态
        if (!getUserVisibleHint()){
            ((TaskActivity) getActivity()).setReadState(getArguments().getInt("type"),isRead);
        }

    }

    /**
     * Does nothing without arguments or with a type other than the two constants.
     */
    private void requestTaskList() {
        if (getArguments()!=null){
            int src=getArguments().getInt("source");
            switch (getArguments().getInt("type")){
                case TYPE_NOVICE:
                    model.requestTaskListData(src);
                    break;

                case TYPE_TODAY:
                    model.requestTodayTaskListData(src);
                    break;
            }
        }
    }

    /**
     * 检查通知任务
     */
    private void checkNoticeTask() {
        // Completion is requested only if the task was received, is not yet marked complete,
        // notifications are enabled and the user is not male; "3" equals NOTICE_SET in
        // TaskAdapterOld's click types.
        boolean isReceive = ShareUtil.getUserBoolean("RECEIVE_NOTICE_TASK", false);
        boolean isComplete = ShareUtil.getUserBoolean("COMPLETE_NOTICE_TASK", false);
        boolean isChecked = NotificationUtil.isNotificationEnabled(getActivity());

        if (isReceive && !isComplete && isChecked && !UserUtil.isMan()) {
            //手动调完成接口
            model.requestCompleteTask("3");
        }
    }

    /**
     * 展示领取奖励结果弹窗
     *
     * @param productName name
     * @param num         num
     */
    private void showMarkResult(String productName, String num) {
        // The count is passed as text, already converted by the caller.
        GiftResultDialog giftResultDialog = new GiftResultDialog();
        giftResultDialog.setNumber(num);
        giftResultDialog.setValue(productName);
        giftResultDialog.show(getActivity().getSupportFragmentManager());
    }

    /**
     * 展示领取奖励结果弹窗
     *
     * @param productName name
     * @param num         num
     */
    private void showExtractMarkResult(String productName, String num) {
        // Same inputs as showMarkResult but a different dialog, used when interact is 2.
        GiftExtractResultDialog giftExtractResultDialog = new GiftExtractResultDialog();
        giftExtractResultDialog.setNumber(num);
        giftExtractResultDialog.setValue(productName);
        giftExtractResultDialog.show(getActivity().getSupportFragmentManager());

    }


    @Override
    public void setGetGiftListenerOnClick(String id) {
        // The loading dialog is closed by the reward observer or the error observer.
        model.requestGetGiftData(id);
        LoadingDialogUitl.show("", getActivity().getSupportFragmentManager(), true);
    }

    @Override
    public void setGetNewUserTaskRewardOnClick() {

    }

    /**
     * Runs on the main thread, so the request starts from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scenarioMatchSucessEvent(ScenarioMatchSucessEvent scenarioMatchSucessEvent) {
        //相关任务完成，刷新任务列表
        requestTaskList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskEvent(UpdateTaskEvent updateTaskEvent) {
        //相关任务完成，刷新任务列表
        requestTaskList();
    }

}
