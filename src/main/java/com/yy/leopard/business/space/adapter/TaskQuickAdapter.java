/*
 * Lists quick tasks in one row layout that shows the content text and a "+" reward count, and
 * makes the whole row a button. A tap routes by the task's business type alone, whatever its
 * status. Routing reuses the codes in TaskAdapter.ButtonClickType and mostly mirrors TaskAdapter's
 * pending branch, with three differences: it adds a sign-in case, it posts no quick-task event,
 * and it handles only codes from SIGN_IN to RECOMMEND_CASH, other codes doing nothing. The host
 * must set the fragment manager before recommendation taps and must pass an Activity as the
 * context.
 */
package com.yy.leopard.business.space.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.TabMainFragment;
import com.yy.leopard.business.msg.favor.ShowCoseEvent;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.activity.MyCertificationActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.business.space.bean.TaskListBean;
import com.yy.leopard.business.space.dialog.RecommendTaskDialog;
import com.yy.leopard.socketio.utils.NotificationUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/*
 * 快速任务列表适配器
 */
public class TaskQuickAdapter extends BaseQuickAdapter<TaskListBean.TaskBean, BaseViewHolder> {
    /**
     * Cast to Activity by the sign-in and profile taps, so it must be an Activity.
     */
    private Context context;

    /**
     * While this is null, say-hi and follow taps show no dialog and log nothing.
     */
    private FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public TaskQuickAdapter(List<TaskListBean.TaskBean> data, Context context) {
        super(R.layout.item_quick_task, data);
        this.context = context;
    }

    /*
     * item数据填充
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.TaskBean item) {
        helper.setText(R.id.task_name_tv, item.getContent());
        // A count of 5 shows as "+5".
        helper.setText(R.id.integral_number_tv, "+" + item.getRedPacketCount());
        // The listener is reset on every bind, so a recycled row acts for the item it currently
        // shows.
        addListener(item, (ConstraintLayout) helper.getView(R.id.root_view));
        // Also registers root_view with the base adapter's child-click callback.
        helper.addOnClickListener(R.id.root_view);
    }

    private void addListener(final TaskListBean.TaskBean item, ConstraintLayout button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is not checked, so a tap routes the same way whether the task is
                // pending or done.
                switch (item.getBusinessType()) {
                    // Here SIGN_IN opens the welfare page instead of a task page.
                    case TaskAdapter.ButtonClickType.SIGN_IN://去福利任务进行
                        // Logs no task click, unlike the other handled branches.
                        WelfareActivity.openActivity((Activity) context, 2);
                        break;
                    case TaskAdapter.ButtonClickType.PERFECT_INFORMATION://完善资料
                        SettingUserInfoActivity.openActivity((Activity) context, 1);
                        UmsAgentApiManager.onTaskClick(item.getTaskId());
                        break;
                    case TaskAdapter.ButtonClickType.WITH_DYNAMIC://发布动态
                        UmsAgentApiManager.onPublishDynamicClick(5);
                        PublishDynamicActivity.openActivity(context, null, "", "", 5, false, "", "", 0, item.getTaskId());
                        UmsAgentApiManager.onTaskClick(item.getTaskId());
                        break;
                    case TaskAdapter.ButtonClickType.NOTICE_SET://通知设置
                        NotificationUtil.openNotificationSetting(mContext);
                        UmsAgentApiManager.onTaskClick(item.getTaskId());
                        break;
                    case TaskAdapter.ButtonClickType.HOME_CHAT://首页聊天
                    case TaskAdapter.ButtonClickType.ATTENTION_HOME_CHAT://首页关注聊天
                        // Switches to the home tab without posting the quick-task event that
                        // TaskAdapter posts here.
                        UmsAgentApiManager.onTaskClick(item.getTaskId());
                        Bundle bundle = new Bundle();
                        bundle.putInt(MainActivity.TAB, MainActivity.TAB_HOME);
                        MainActivity.openActivity(mContext, bundle);
                        break;
                    case TaskAdapter.ButtonClickType.RECOMMEND_SAY_HI:
                    case TaskAdapter.ButtonClickType.RECOMMEND_ATTENTION://关注
                        // The dialog needs a fragment manager; without one the tap does nothing.
                        if (fragmentManager != null) {
                            RecommendTaskDialog.newInstance(RecommendTaskDialog.createBundle(item.getBusinessType())).show(fragmentManager);
                            UmsAgentApiManager.onTaskClick(item.getTaskId());
                        }
                        break;
                    case TaskAdapter.ButtonClickType.RECOMMEND_LIKE://1v1互动
                        Bundle twoBundle = new Bundle();
                        twoBundle.putInt(MainActivity.TAB, MainActivity.TAB_HOME);
                        MainActivity.openActivity(mContext, twoBundle);
                        // Selects the like-you tab after the home tab is opened, with no
                        // quick-task event.
                        EventBus.getDefault().post(new ShowCoseEvent(TabMainFragment.TAB_LIKE_YOU));
                        UmsAgentApiManager.onTaskClick(item.getTaskId());
                        break;
                    case TaskAdapter.ButtonClickType.RECOMMEND_CERTIFICATION://认证达人
                        MyCertificationActivity.openActivity(context);
                        UmsAgentApiManager.onTaskClick(item.getTaskId());
                        break;
                    case TaskAdapter.ButtonClickType.RECOMMEND_CASH:
                        PointActivity.openActivity(context, 7);
                        UmsAgentApiManager.onTaskClick(item.getTaskId());
                        break;
                    // FAST_QA and every later code, or any other value, land here and the tap does
                    // nothing.
                    default:
                        break;
                }
            }
        });
    }
}
