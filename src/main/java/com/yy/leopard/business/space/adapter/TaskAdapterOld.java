/*
 * Binds task rows in one of two layouts, chosen by each item's type: a points row or a gift row.
 * Every row shows a title, a description, a progress count hidden once the task is complete, and
 * an action button whose text comes from the item and whose style depends on task status. A click
 * on a pending task opens a screen or a dialog chosen by business type. A click on a claimable
 * task passes the record id to the GetGiftListener and restyles the button as done before any
 * response arrives. setFragmentManager is needed for the recommend dialogs, and setGetGiftListener
 * must be called before any claim click.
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
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.TabMainFragment;
import com.yy.leopard.business.msg.favor.ShowCoseEvent;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.bean.TaskListBean;
import com.yy.leopard.business.space.dialog.RecommendTaskDialog;
import com.yy.leopard.business.space.inter.GetGiftListener;
import com.yy.leopard.socketio.utils.NotificationUtil;

import java.util.List;

public class TaskAdapterOld extends BaseMultiItemAdapter<TaskListBean.TaskBean, BaseViewHolder> {

    /**
     * Row types read from getItemType: 0 binds item_task_old, 1 binds item_task_gift.
     */
    public static final int TYPE_INTEGRAL = 0;//积分
    public static final int TYPE_GIFT = 1;

    /**
     * Cast to Activity for the profile-editing task, so it must be an Activity when that branch
     * runs.
     */
    private Context context;

    private GetGiftListener getGiftListener;

    /**
     * Used only to show RecommendTaskDialog; while it is null those two task buttons do nothing.
     */
    private FragmentManager fragmentManager;

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Registers one layout per row type; an item whose type matches neither constant has no
     * registered layout.
     */
    public TaskAdapterOld(@Nullable List<TaskListBean.TaskBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_INTEGRAL, R.layout.item_task_old);
        addItemType(TYPE_GIFT, R.layout.item_task_gift);
    }

    public void setGetGiftListener(GetGiftListener getGiftListener) {
        this.getGiftListener = getGiftListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.TaskBean item) {
        // indexOf searches by equality from the start, so only the row equal to the last element
        // loses its divider; any exception is only printed, so binding goes on.
        try {
            //除了最后一个条目隐藏分割线 其他条目都显示
            if (getData().indexOf(item) == getItemCount() - 1) {
                helper.getView(R.id.divider_view).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.divider_view).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //任务标题
        helper.setText(R.id.task_name_tv, item.getTitle());
        //任务描述
        helper.setText(R.id.task_describe_tv, item.getContent());

        //判断总数和完成数是否一致 如果一致 则隐藏进度条
        if (item.getComplete() == item.getTotal()) {
            // A task with equal counts, e.g. 3 of 3, shows no progress; otherwise it shows
            // "(complete/total)".
            helper.getView(R.id.the_progress_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.the_progress_tv).setVisibility(View.VISIBLE);
            //进度
            String progressStr = "<font color='#FF3333'>" + item.getComplete() + "</font>";
            // Wraps the parts in font tags so the completed count is colored apart from the
            // brackets and total; complete 2, total 5 reads "(2/5)".
            helper.setText(R.id.the_progress_tv, Html.fromHtml("<font color='#262B3D'>(</font>" + progressStr + "<font color='#262B3D'>" + "/" + item.getTotal() + ")" + "</font>"));
        }

        Button task_btn = (Button) helper.getView(R.id.task_btn);
        // Status values other than 0, 1 and 2 leave the background and text color as they were in
        // the reused view.
        task_btn.setText(item.getTaskStatusDesc());

        switch (item.getTaskStatus()) {
            case ButtonShowType.PENDING://待完成
                task_btn.setBackgroundResource(R.drawable.shape_bg_btn_go_complete);
                task_btn.setTextColor(Color.parseColor("#865EEC"));
                break;
            case ButtonShowType.GET_GIFT://领取奖励
                task_btn.setBackgroundResource(R.mipmap.btn_already_complete);
                task_btn.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case ButtonShowType.COMPLETED://已完成
                task_btn.setBackgroundResource(R.drawable.shape_bg_btn_get_reward);
                task_btn.setTextColor(Color.parseColor("#C2C4CB"));
                break;
        }

            // The status is read again when the button is clicked, not at bind time.
            task_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getTaskStatus()) {
                    case ButtonShowType.PENDING://待完成
                        //跳转对应页面
                        switch (item.getBusinessType()) {
                            case ButtonClickType.PERFECT_INFORMATION://完善资料
                                // Status is reported only after the screen is opened, and only for
                                // the branches that call onTaskClick.
                                SettingUserInfoActivity.openActivity((Activity) context, 1);
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.WITH_DYNAMIC://发带图真实动态
                                UmsAgentApiManager.onPublishDynamicClick(5);
                                PublishDynamicActivity.openActivity(context, null, "", "", 5, false, "", "", 0, 0L);
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            // The video task has no action.
                            case ButtonClickType.ONE_VS_ONE://1v1视频
                                break;
                            case ButtonClickType.NOTICE_SET://去通知设置
                                NotificationUtil.openNotificationSetting(mContext);
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                break;
                            // Both chat tasks open MainActivity on its home tab.
                            case ButtonClickType.HOME_CHAT://首页主动打招呼
                            case ButtonClickType.ATTENTION_HOME_CHAT: //首页关注界面主动打招呼
                                UmsAgentApiManager.onTaskClick(item.getTaskId());
                                Bundle bundle = new Bundle();
                                bundle.putInt(MainActivity.TAB, MainActivity.TAB_HOME);
                                MainActivity.openActivity(mContext, bundle);
                                break;
                            case ButtonClickType.RECOMMEND_SAY_HI://推荐打招呼
                                if (fragmentManager != null){
                                    // The dialog bundle carries the business type, 6 or 7, so one
                                    // dialog class serves both recommend tasks.
                                    RecommendTaskDialog.newInstance(RecommendTaskDialog.createBundle(item.getBusinessType())).show(fragmentManager);
                                }
                                break;
                            case ButtonClickType.RECOMMEND_ATTENTION://推荐关注
                                if (fragmentManager != null){
                                    RecommendTaskDialog.newInstance(RecommendTaskDialog.createBundle(item.getBusinessType())).show(fragmentManager);
                                }
                                break;
                            // Opens the home tab, then posts an event naming TAB_LIKE_YOU; this
                            // branch reports no onTaskClick.
                            case ButtonClickType.RECOMMEND_LIKE://推荐点赞
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt(MainActivity.TAB, MainActivity.TAB_HOME);
                                MainActivity.openActivity(mContext, bundle1);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ShowCoseEvent(TabMainFragment.TAB_LIKE_YOU));
                                break;
                        }
                        break;
                    case ButtonShowType.GET_GIFT://领取奖励
                        //调用相应的接口
                        getGiftListener.setGetGiftListenerOnClick(item.getUserTaskRecordId());
                        task_btn.setBackgroundResource(R.drawable.shape_bg_btn_get_reward);
                        task_btn.setTextColor(Color.parseColor("#C2C4CB"));
                        task_btn.setText("已完成");
                        task_btn.setClickable(false);
                        break;
                    case ButtonShowType.COMPLETED://已完成

                        break;
                }
            }
        });

        // Points rows join the count and product name directly, e.g. 10 and a name give "10"
        // followed by the name; gift rows load the icon and show "X" and the count, e.g. "X3".
        switch (item.getItemType()) {
            case TYPE_INTEGRAL:
                //积分
                helper.setText(R.id.integral_number_tv, item.getRedPacketCount()+item.getProductName() );
                helper.getView(R.id.imageView3).setVisibility(View.VISIBLE);
                break;
            case TYPE_GIFT:
                //礼包
                com.renmevo.engine.core.imageloader.ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), item.getProductIcon(), (ImageView) helper.getView(R.id.gift_iv));
                helper.setText(R.id.gift_number_tv, "X" + String.valueOf(item.getRedPacketCount()));

                // Only productType 2 shows the gift prompt; every other value hides it, which also
                // resets reused views.
                if (item.getProductType() == 2) {
                    helper.getView(R.id.gift_prompt_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.gift_prompt_tv).setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * 按钮显示类型
     */
    private class ButtonShowType {
        /**
         * Values compared against getTaskStatus.
         */
        private static final int PENDING = 0;//待完成
        private static final int GET_GIFT = 1;//领取奖励
        private static final int COMPLETED = 2;//已完成
    }

    /**
     * 按钮点击类型
     */
    private class ButtonClickType {
        /**
         * Values compared against getBusinessType.
         */
        private static final int PERFECT_INFORMATION = 0;//完善资料
        private static final int WITH_DYNAMIC = 1;//发带图真实动态
        private static final int ONE_VS_ONE = 2;//1v1视频
        private static final int NOTICE_SET = 3;//通知设置
        private static final int HOME_CHAT = 4;//首页主动打招呼
        private static final int ATTENTION_HOME_CHAT = 5;//关注界面主动打招呼
        private static final int RECOMMEND_SAY_HI = 6;//推荐主动打招呼
        private static final int RECOMMEND_ATTENTION = 7;//推荐主动关注列表
        private static final int RECOMMEND_LIKE = 8;//推荐点赞
    }

}
