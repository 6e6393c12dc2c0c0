/*
 * Shows a full-screen list of users recommended for a task and sends a say-hi or follow action to
 * whichever of them stay selected. Every user starts out selected. The task type comes from the
 * arguments bundle and decides both the button label and the TaskModel requests. initDataObserver
 * watches the model and asks it for the user list; when the completion data arrives, it posts
 * ScenarioMatchSucessEvent and dismisses. simpleUserInfos feeds the adapter, chooseUsers holds the
 * selected IDs, and the send button is enabled only while chooseUsers is non-empty.
 */
package com.yy.leopard.business.space.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.adapter.RecommendTaskUserAdapter;
import com.yy.leopard.business.space.adapter.TaskAdapter;
import com.yy.leopard.business.space.model.TaskModel;
import com.yy.leopard.business.space.response.GetRecommendTaskResponse;
import com.yy.leopard.business.user.bean.ExpandSimpleUserinfo;
import com.yy.leopard.databinding.DialogRecommendTaskBinding;
import com.yy.leopard.event.ScenarioMatchSucessEvent;
import com.yy.leopard.event.ShowQuickTaskEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送推荐/推荐成功
 */
public class RecommendTaskDialog extends BaseDialog<DialogRecommendTaskBinding> implements View.OnClickListener {
    /**
     * Task type read from the arguments in initViews; it stays 0 when no arguments were set.
     */
    private int type;
    private RecommendTaskUserAdapter recommendTaskUserAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<ExpandSimpleUserinfo> simpleUserInfos = new ArrayList<>();
    /**
     * User IDs of the selected rows, in the order they were selected; they are joined with commas
     * when sending.
     */
    private List<Long> chooseUsers = new ArrayList<>();
    private TaskModel model;

    public static RecommendTaskDialog newInstance(Bundle bundle) {
        RecommendTaskDialog fragment = new RecommendTaskDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param type 推荐任务类型
     */
    public static Bundle createBundle(int type) {
        Bundle bundle = new Bundle();
        // Stored as a boxed Integer through putSerializable, which getInt in initViews still reads
        // back as an int.
        bundle.putSerializable("type", type);
        return bundle;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_recommend_task;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        // Only the two recommend types change the label; any other type keeps the layout's own
        // text.
        switch (type) {
            case TaskAdapter.ButtonClickType.RECOMMEND_SAY_HI:
                mBinding.tvSend.setText("打招呼 Hi~");
                break;
            case TaskAdapter.ButtonClickType.RECOMMEND_ATTENTION:
                mBinding.tvSend.setText("关注他");
                break;
        }
        // No users are selected yet, so the button starts disabled until data arrives.
        mBinding.tvSend.setEnabled(chooseUsers.size() > 0);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        recommendTaskUserAdapter = new RecommendTaskUserAdapter(getActivity(), R.layout.item_recommend_task, simpleUserInfos);
        mBinding.recyclerView.setAdapter(recommendTaskUserAdapter);
    }

    @Override
    protected void initDataObserver() {
        model = com.renmevo.engine.core.viewmodel.ModelProvider.get(this, TaskModel.class);
        model.getGetRecommendTaskData().observe(this, getRecommendTaskResponse -> {
            if (getRecommendTaskResponse != null) {
                mBinding.tvTaskName.setText(getRecommendTaskResponse.getTaskName());
                initRecycleData(getRecommendTaskResponse);
            }
        });
        // Sends the type field that initViews filled, so initViews must have run first or the
        // request goes out with 0.
        model.getRecommendTask(type);
        // Any completion response closes the dialog after posting the event, whatever its content.
        model.getmCompleteRecommendTaskData().observe(this, baseResponse -> {
                    //推荐任务完成
                    EventBus.getDefault().post(new ScenarioMatchSucessEvent(0));
                    dismiss();
                }
        );
        // Every error value shows the same failure toast.
        model.getErrorStatData().observe(this, integer -> ToolsUtil.showToast("请求失败"));

    }

    /**
     * Marks every returned user as chosen, copies their IDs into chooseUsers and the users into
     * the adapter's list, then refreshes. For example, users 7 and 9 give chooseUsers [7, 9] and
     * an enabled send button.
     */
    private void initRecycleData(GetRecommendTaskResponse response) {
        simpleUserInfos.clear();
        List<ExpandSimpleUserinfo> users = response.getUsers();
        //默认选中所有用户
        for (int i = 0; i < users.size(); i++) {
            users.get(i).setChoose(true);
            chooseUsers.add(users.get(i).getUserId());
        }
        simpleUserInfos.addAll(users);
        recommendTaskUserAdapter.notifyDataSetChanged();
        mBinding.tvSend.setEnabled(chooseUsers.size() > 0);
    }


    @Override
    public void initEvents() {
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvSend.setOnClickListener(this);
        recommendTaskUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's main container toggle selection.
                if (view.getId() == R.id.cl_main) {
                    chooseOneUser(position);
                }
            }
        });
    }

    /**
     * Flips the row's chosen flag and mirrors it into chooseUsers. The ID reaches remove as a long
     * or Long, which cannot narrow to int, so remove(Object) is chosen and deletes by value, not
     * by index. Tapping user 9 in [7, 9] leaves [7].
     */
    private void chooseOneUser(int position) {
        //切换选中状态后刷新列表
        simpleUserInfos.get(position).setChoose(!simpleUserInfos.get(position).isChoose());
        if (simpleUserInfos.get(position).isChoose()) {
            //加入已选用户
            chooseUsers.add(simpleUserInfos.get(position).getUserId());
        } else {
            //移除已选用户
            if (chooseUsers.contains(simpleUserInfos.get(position).getUserId())) {
                chooseUsers.remove(simpleUserInfos.get(position).getUserId());
            }
        }
        // Disables send once the last user is deselected.
        mBinding.tvSend.setEnabled(chooseUsers.size() > 0);
        recommendTaskUserAdapter.notifyDataSetChanged();
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setAttributes(wlp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The feature request must come before super, which installs the dialog content;
        // requesting a window feature after content is added throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A transparent background and match-parent size drop the default dialog frame so the
        // window fills the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关闭
            case R.id.iv_close:
                dismiss();
                break;
            //发送
            case R.id.tv_send:
                // Joins the IDs without a trailing comma, so [7, 9, 12] becomes "7,9,12".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < chooseUsers.size(); i++) {
                    if (i < chooseUsers.size() - 1) {
                        stringBuilder.append(chooseUsers.get(i) + ",");
                    } else {
                        stringBuilder.append(chooseUsers.get(i));
                    }
                }
                model.completeRecommendTask(type, stringBuilder.toString());
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal: from the close icon, after completion, or by any other means.
        EventBus.getDefault().post(new ShowQuickTaskEvent(true));
    }
}
