/*
 * Binds welfare-task entries to four row layouts chosen by each entry's item type, and turns a tap
 * on a row's button into navigation, an analytics event, a gift claim or a toast. convert fills in
 * the text, the reward badge and the progress, then styles the task button from the task status
 * and passes it to addListener. addListener reads that same status again at tap time to decide
 * what the tap does. The host supplies a gift listener and a fragment manager through setters
 * before buttons are tapped. The stored context is cast to Activity for some tasks, so it must be
 * an Activity.
 */
package com.yy.leopard.business.space.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.fastqa.girl.activity.TaskFastQaActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.TabMainFragment;
import com.yy.leopard.business.msg.favor.ShowCoseEvent;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.activity.MyCertificationActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.UpMaterialActivity;
import com.yy.leopard.business.space.bean.TaskListBean;
import com.yy.leopard.business.space.dialog.RecommendTaskDialog;
import com.yy.leopard.business.space.inter.GetGiftListener;
import com.yy.leopard.event.ShowQuickTaskEvent;
import com.yy.leopard.socketio.utils.NotificationUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/*
 * 任务列表适配器
 */
public class TaskAdapter extends BaseMultiItemAdapter<TaskListBean.TaskBean, BaseViewHolder> {
    public static final int TASK_LIST_TYPE_GROUP = -1;//任务列表类型
    public static final int TASK_LIST_TYPE_NORMAL = 0;//任务列表类型
    /**
     * Item-type keys. The constructor maps each one to its row layout and convert switches on
     * them, so a new type needs both a layout registration and a branch in convert.
     */
    public static final int TYPE_GROUP_FOOTER = 3;
    public static final int TYPE_GROUP_HEAD = 1;
    public static final int TYPE_GROUP_NORMAL = 2;
    public static final int TYPE_TASK = 0;
    /**
     * Receives the user task record id when a button in the gift-ready status is tapped; it must
     * be set through setGetGiftListener before such a tap, since the click handler calls it
     * directly.
     */
    private GetGiftListener getGiftListener;
    /**
     * Context from the host, used to start activities; the profile, photo and video task taps cast
     * it to Activity.
     */
    private Context context;

    /**
     * Only the say-hi and follow recommendation taps use this; while it is null those taps show
     * nothing and log nothing.
     */
    private FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Registers the layout for each of the four item types, so the base adapter can inflate the
     * matching row for each entry.
     */
    public TaskAdapter(@Nullable List<TaskListBean.TaskBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_TASK, R.layout.item_task);
        addItemType(TYPE_GROUP_HEAD, R.layout.item_task_head);
        addItemType(TYPE_GROUP_NORMAL, R.layout.item_task_group_normal);
        addItemType(TYPE_GROUP_FOOTER, R.layout.item_task_footer);
    }

    public void setGetGiftListener(GetGiftListener getGiftListener) {
        this.getGiftListener = getGiftListener;
    }

    /******************************************任务按钮的显示*******************************/
    private class ButtonShowType {
        private static final int PENDING = 0;//待完成
        private static final int GET_GIFT = 1;//领取礼物
        private static final int COMPLETED = 2;//已完成
        private static final int AUDIT_ING = -1;//审核中
        private static final int AUDIT_NOT_THROUGH = -2;//审核未通过
    }

    /******************************************按钮的点击类型*******************************/
    public static class ButtonClickType {
        public static final int SIGN_IN = -1;//签到
        public static final int PERFECT_INFORMATION = 0;//完善资料(完善基本资料)
        public static final int WITH_DYNAMIC = 1;//发布动态
        public static final int ONE_VS_ONE = 2;//一对一文字聊天
        public static final int NOTICE_SET = 3;//通知设置
        public static final int HOME_CHAT = 4;//首页聊天
        public static final int ATTENTION_HOME_CHAT = 5;//首页关注聊天
        public static final int RECOMMEND_SAY_HI = 6;//推荐打招呼
        public static final int RECOMMEND_ATTENTION = 7;//推荐关注
        public static final int RECOMMEND_LIKE = 8;//推荐互动赞
        public static final int RECOMMEND_CERTIFICATION = 9;//推荐身份认证
        public static final int RECOMMEND_CASH = 10;//推荐提现
        public static final int FAST_QA = 11;//快速问答
        public static final int PHOTO_COLLECT = 12;//收集照片
        public static final int VOICE_COLLECT = 13;//收集语音
        public static final int VIDEO_COLLECT = 14;//收集视频
        public static final int WITH_DYNAMIC_AUDIT = 15;//发布动态(审核)
        public static final int VOICE_GET_GIFT = 16;//语音拿礼物
        public static final int NOVICE_TASK = 18;//新手任务
        public static final int GROUP_TASK = 19;//组合任务
    }

    /**
     * Head rows show only their rich-text description and badge, then return early. Footer rows
     * style a group button from the status, then return. Task and group-normal rows, and any
     * unlisted type through default, leave the switch and reach the shared button styling below
     * it.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TaskListBean.TaskBean item) {
        Button buttonView;
        switch (item.getItemType()) {
            case TYPE_GROUP_HEAD:
                // The description is parsed as HTML, so markup in it renders as styled text.
                helper.setText(R.id.task_name_tv, Html.fromHtml(item.getDesc()));
                //1v1 带光
                if (item.getBusinessType() == ButtonClickType.RECOMMEND_LIKE && item.getProductType() == 3) {
                    // Badge background: a like-recommendation task with product type 3 gets
                    // icon_baoguang, and any other entry gets icon_reward. The same test repeats
                    // for every row type.
                    helper.getView(R.id.integral_number_tv).setBackgroundResource(R.mipmap.icon_baoguang);
                } else {
                    helper.getView(R.id.integral_number_tv).setBackgroundResource(R.mipmap.icon_reward);
                }
                // Head rows have no task button, so returning here skips the button styling and
                // the click binding.
                return;
            case TYPE_TASK:
            case TYPE_GROUP_NORMAL:
                helper.setText(R.id.task_name_tv, item.getTitle());
                helper.setText(R.id.integral_number_tv, item.getRedPacketCount() + "");
                //1v1 带光
                if (item.getBusinessType() == ButtonClickType.RECOMMEND_LIKE && item.getProductType() == 3) {
                    helper.getView(R.id.integral_number_tv).setBackgroundResource(R.mipmap.icon_baoguang);
                } else {
                    helper.getView(R.id.integral_number_tv).setBackgroundResource(R.mipmap.icon_reward);
                }
                helper.setText(R.id.task_value_tv, item.getDesc());
                // Hidden first because rows are recycled; only the audit-rejected branch below
                // makes it visible again.
                helper.getView(R.id.iv_audit_failure).setVisibility(View.GONE);
                // Progress is hidden when complete equals total, or when total is at most 1.
                // Otherwise complete 2 and total 5 read as "(2/5)", with the 2 in #FF3333 and the
                // brackets and total in #262B3D.
                if (item.getComplete() == item.getTotal()) {
                    helper.getView(R.id.the_progress_tv).setVisibility(View.GONE);
                } else {
                    if (item.getTotal() <= 1) {
                        helper.getView(R.id.the_progress_tv).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.the_progress_tv).setVisibility(View.VISIBLE);
                        String text = "<font color='#FF3333'>" + item.getComplete() + "</font>";
                        helper.setText(R.id.the_progress_tv, Html.fromHtml("<font color='#262B3D'>(</font>" + text + "<font color='#262B3D'>/" + item.getTotal() + ")</font>"));
                    }
                }
                // A break rather than a return, so these rows go on to the shared button code
                // after the switch.
                break;
            case TYPE_GROUP_FOOTER:
                buttonView = helper.getView(R.id.task_btn);
                // The footer button has its own three looks: status 0 gives the grey "未完成" button,
                // status 1 gives the "领额外奖励" button, and every other status, audit states
                // included, shows "已领取" with no background.
                switch (item.getTaskStatus()) {
                    case ButtonShowType.PENDING://待完成
                        buttonView.setBackgroundResource(R.drawable.shape_bg_gray_20dp);
                        buttonView.setTextColor(Color.parseColor("#FFFFFF"));
                        buttonView.setText("未完成");
                        break;
                    case ButtonShowType.GET_GIFT://领取礼物
                        buttonView.setBackgroundResource(R.drawable.selector_all_btn_48dp);
                        buttonView.setTextColor(Color.parseColor("#FFFFFF"));
                        buttonView.setText("领额外奖励");
                        break;
                    default://已领取
                        buttonView.setBackground(null);
                        buttonView.setTextColor(Color.parseColor("#FF6F7485"));
                        buttonView.setText("已领取");
                        break;
                }
                // Uses the same tap routing as task rows. A footer in status 1 therefore claims
                // through the gift listener, and a pending footer whose business type is
                // GROUP_TASK shows the finish-all toast.
                addListener(item, buttonView);
                //1v1 带光
                if (item.getBusinessType() == ButtonClickType.RECOMMEND_LIKE && item.getProductType() == 3) {
                    helper.getView(R.id.integral_number_tv).setBackgroundResource(R.mipmap.icon_baoguang);
                } else {
                    helper.getView(R.id.integral_number_tv).setBackgroundResource(R.mipmap.icon_reward);
                }
                // Returns so that the task-row code below does not restyle the footer button.
                return;
            default:
                break;
        }
        buttonView = helper.getView(R.id.task_btn);
        // The button text comes from the entry's status description, so only the background and
        // text colour depend on the status branch.
        buttonView.setText(item.getTaskStatusDesc());
        // A status outside the five known values sets no background or colour, so the recycled
        // view keeps whatever it showed last.
        switch (item.getTaskStatus()) {
            case ButtonShowType.PENDING://待完成
                buttonView.setBackgroundResource(R.mipmap.btn_already_complete);
                buttonView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case ButtonShowType.GET_GIFT://领取礼物
                buttonView.setBackgroundResource(R.mipmap.btn_get_reward);
                buttonView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case ButtonShowType.COMPLETED://已完成
                // Removing the background leaves a completed task as plain grey text.
                buttonView.setBackground(null);
                buttonView.setTextColor(Color.parseColor("#6F7485"));
                break;
            case ButtonShowType.AUDIT_ING://审核中
                buttonView.setBackgroundResource(R.drawable.shape_bg_btn_audit);
                buttonView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case ButtonShowType.AUDIT_NOT_THROUGH://审核未通过
                buttonView.setBackgroundResource(R.mipmap.btn_already_complete);
                buttonView.setTextColor(Color.parseColor("#FFFFFF"));
                // The only place the audit-failure mark is shown; it was hidden above for every
                // task row.
                helper.getView(R.id.iv_audit_failure).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        addListener(item, buttonView);
    }

    /**
     * Sets a new click listener on each bind, replacing the one left from the view's previous
     * item. The handler reads the item's status and type when tapped, not when bound. Pending and
     * audit-rejected tasks route by business type so the user can act on them. Status 1 claims the
     * gift, audit-in-progress shows a toast, and completed or unknown statuses do nothing.
     */
    private void addListener(final TaskListBean.TaskBean item, Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (item.getTaskStatus()) {
                    case ButtonShowType.PENDING:
                    case ButtonShowType.AUDIT_NOT_THROUGH:
                        switch (item.getBusinessType()) {
                            case ButtonClickType.PERFECT_INFORMATION:
                                // The cast needs the stored context to be an Activity.
                                SettingUserInfoActivity.openActivity((Activity) context, 1);
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.WITH_DYNAMIC:
                                // Logs the publish click with source 5, then opens the editor with
                                // the same 5 and this task id.
                                UmsAgentApiManager.onPublishDynamicClick(5);
                                PublishDynamicActivity.openActivity(context, null, "", "", 5, false, "", "", 0, item.getTaskId());
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.NOTICE_SET:
                                //通知设置
                                NotificationUtil.openNotificationSetting(mContext);
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.HOME_CHAT:
                            case ButtonClickType.ATTENTION_HOME_CHAT:
                                //首页聊天
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                // Posts the quick-task event before MainActivity is opened on the
                                // home tab.
                                EventBus.getDefault().post(new ShowQuickTaskEvent(true));
                                Bundle bundle = new Bundle();
                                bundle.putInt(MainActivity.TAB, MainActivity.TAB_HOME);
                                MainActivity.openActivity(mContext, bundle);
                                break;
                            case ButtonClickType.RECOMMEND_SAY_HI:
                            case ButtonClickType.RECOMMEND_ATTENTION:
                                // Without a fragment manager the dialog cannot be shown, so the
                                // tap is ignored and no click is logged.
                                if (fragmentManager != null) {
                                    RecommendTaskDialog.newInstance(RecommendTaskDialog.createBundle(item.getBusinessType())).show(fragmentManager);
                                    UmsAgentApiManager.onTaskClick(item.getTaskId());
                                }
                                break;
                            case ButtonClickType.RECOMMEND_LIKE://1v1互动
                                Bundle twoBundle = new Bundle();
                                twoBundle.putInt(MainActivity.TAB, MainActivity.TAB_HOME);
                                MainActivity.openActivity(mContext, twoBundle);
                                // After the home tab is opened, one event selects the like-you tab
                                // and another posts the same quick-task event that the home chat
                                // branch posts.
                                EventBus.getDefault().post(new ShowCoseEvent(TabMainFragment.TAB_LIKE_YOU));
                                EventBus.getDefault().post(new ShowQuickTaskEvent(true));
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.RECOMMEND_CERTIFICATION:
                                MyCertificationActivity.openActivity(context);
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.RECOMMEND_CASH:
                                PointActivity.openActivity(context, 7);
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.FAST_QA://快速回答
                                TaskFastQaActivity.openActivity(context, item.getTaskId(), TaskFastQaActivity.SOURCE_WELFARE_CENTER, TaskFastQaActivity.TYPE_QA);
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.PHOTO_COLLECT:
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                UpMaterialActivity.openActivity((Activity) context, UpMaterialActivity.TYPE_PHOTO, item.getTaskId());
                                break;
                            case ButtonClickType.VIDEO_COLLECT:
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                UpMaterialActivity.openActivity((Activity) context, UpMaterialActivity.TYPE_VIDEO, item.getTaskId());
                                break;
                            case ButtonClickType.WITH_DYNAMIC_AUDIT:
                                // Opens the same editor as WITH_DYNAMIC, but logs the task click
                                // before the publish click.
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                UmsAgentApiManager.onPublishDynamicClick(5);
                                PublishDynamicActivity.openActivity(context, null, "", "", 5, false, "", "", 0, item.getTaskId());
                                break;
                            case ButtonClickType.VOICE_GET_GIFT:
                                //语音拿礼物
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                Bundle bundle2 = new Bundle();
                                // Voice-gift tasks switch MainActivity to the message tab instead
                                // of the home tab.
                                bundle2.putInt(MainActivity.TAB, MainActivity.TAB_MESSAGE);
                                MainActivity.openActivity(mContext, bundle2);
                                break;
                            case ButtonClickType.NOVICE_TASK://新手任务
                                // Opens the same screen as FAST_QA, differing only in the novice
                                // task type passed.
                                TaskFastQaActivity.openActivity(context, item.getTaskId(), TaskFastQaActivity.SOURCE_WELFARE_CENTER, TaskFastQaActivity.TYPE_NOVICE_TASK);
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.GROUP_TASK://组合任务
                                // Group tasks open no screen; a tap only shows a toast and logs no
                                // task click.
                                ToolsUtil.showToast("完成全部任务才可以领取奖励哦");
                                break;
                            default:
                                break;
                        }
                        break;
                    case ButtonShowType.GET_GIFT:
                        // Hands the host the user task record id, not the task id.
                        getGiftListener.setGetGiftListenerOnClick(item.getUserTaskRecordId());
                        break;
                    case ButtonShowType.AUDIT_ING:
                        // While the task is in audit a tap only shows a toast.
                        ToolsUtil.showToast("审核通过即可领取奖励");
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
