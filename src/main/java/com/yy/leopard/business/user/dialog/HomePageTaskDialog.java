/*
 * Shows the new-user task dialog and, when the task can still be claimed, claims its free gift
 * through HomePageTaskModel. The caller sets task, isGetFreeGift and source before the dialog is
 * shown. onCreateView reads the first two only once to choose the texts, so setting them later
 * does not change the view. A tap on the button with a claimable task sets claiming and asks the
 * model for the gift. The LiveData observer registered in onViewCreated then shows the result and
 * dismisses the dialog only on status 0.
 */
package com.yy.leopard.business.user.dialog;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.business.user.model.HomePageTaskModel;
import com.yy.leopard.business.user.response.GetFreeGiftResponse;

/**
 * The register / first-login task handed to a new man: a free gift to claim. With isGetFreeGift
 * 1 the gift is still to be claimed and the button claims it (/gift/getFreeGift with the task's
 * id); otherwise it was claimed and the button only closes. source says who showed it (1 the
 * messages tab or a space).
 */
public class HomePageTaskDialog extends BaseDialogFragment implements View.OnClickListener {
    private RegisterTask task;
    private int isGetFreeGift;
    private int source;
    /**
     * Becomes true only once this dialog has asked for the gift; the observer ignores any value
     * delivered before that.
     */
    private boolean claiming;

    private TextView tvGet;
    private View ivClose;
    private HomePageTaskModel model;

    public void setTask(RegisterTask task) {
        this.task = task;
    }

    public void setIsGetFreeGift(int isGetFreeGift) {
        this.isGetFreeGift = isGetFreeGift;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_page_task, container, false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvGet = (TextView) view.findViewById(R.id.tv_get);
        ivClose = view.findViewById(R.id.iv_close);
        // Both the flag and a task are needed, since without a task there is no id to claim. With
        // isGetFreeGift 1 but a null task, the dialog shows the claimed text and a button that
        // only closes it.
        boolean canGet = isGetFreeGift == 1 && task != null;
        tvContent.setText(canGet ? "新人专属礼物已备好，领取后可送给喜欢的女生" : "新人礼物已放入你的礼物箱");
        tvGet.setText(canGet ? "立即领取" : "知道了");
        tvGet.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model = ModelProvider.get(this, HomePageTaskModel.class);
        model.getGetFreeGiftLiveData().observe(this, new Observer<GetFreeGiftResponse>() {
            @Override
            public void onChanged(@Nullable GetFreeGiftResponse response) {
                // Drops null values and values that arrive before any claim was asked for.
                if (response == null || !claiming) {
                    return;
                }
                ToolsUtil.showToast(response.getStatus() == 0 ? "领取成功" : response.getToastMsg());
                // On a non-zero status the dialog stays open with the server's message, and a new
                // tap on the button asks for the gift again.
                if (response.getStatus() == 0) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Uses the same condition as onCreateView to choose between claiming and closing. The
        // close icon and the close-only button always dismiss.
        if (v == tvGet && isGetFreeGift == 1 && task != null) {
            claiming = true;
            model.getFreeGift(task.getTaskId());
        } else {
            dismiss();
        }
    }
}
