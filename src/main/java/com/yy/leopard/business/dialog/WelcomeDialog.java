/*
 * Welcome popup that shows the app name as its title, HTML content and a button label taken from
 * arguments (with built-in defaults), and chooses between a normal and a festival skin. The skin
 * is first chosen from the saved "SWITCH_FESTIVAL_SKIN" value, and arrival() can switch it again
 * from the server's festivalSkinSwitch. The button and the close icon both just dismiss. The
 * window gets a transparent background and a half-strength dim behind it.
 */
package com.yy.leopard.business.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.main.response.ArrivalResponse;
import com.yy.leopard.databinding.DialogWelcomeBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class WelcomeDialog extends BaseDialog<DialogWelcomeBinding> {
    private final static String CONTENT = "CONTENT";
    private final static String BTN = "BTN";

    public static WelcomeDialog newInstance(String content, String btn) {
        WelcomeDialog welcomeDialog = new WelcomeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        bundle.putString(BTN, btn);
        welcomeDialog.setArguments(bundle);
        return welcomeDialog;
    }

    @Override
    protected void initDataObserver() {

    }


    @Override
    public int getContentViewId() {
        return R.layout.dialog_welcome;
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        mBinding.tvTitle.setText("欢迎来到" + ToolsUtil.getAppName());
        // Bundle.getString falls back to the default when the key is missing or its value is null,
        // so newInstance(null, null) shows the built-in text; Html.fromHtml turns the <br> and
        // <font> tags into line breaks and colour.
        mBinding.tvContent.setText(Html.fromHtml(arguments.getString(CONTENT, "教你一招:<br>跟女生玩<font color='#F5568A'>私密真心话</font>能知道<br>她的小秘密哦！")));
        mBinding.tvBtn.setText(arguments.getString(BTN, "知道了"));
        // The default of 1 means the festival skin is shown when no value has been saved.
        if (ShareUtil.getInt2("SWITCH_FESTIVAL_SKIN", 1) == 1) {
            mBinding.normalSkin.setVisibility(View.GONE);
            mBinding.festivalSkin.setVisibility(View.VISIBLE);
        } else {
            mBinding.normalSkin.setVisibility(View.VISIBLE);
            mBinding.festivalSkin.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        mBinding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void arrival(Activity activity) {
        HashMap<String, Object> entityMap = new HashMap<>();
        // The value sent as "clientId" is whatever Constant.avatarUrl holds at call time.
        entityMap.put("clientId", Constant.avatarUrl);
        HttpApiManger.getInstance().requestCommonConfig("/system/arrival", entityMap, new GeneralRequestCallBack<ArrivalResponse>() {
            @Override
            protected void onSuccess(ArrivalResponse response) {
                // Status 0 is treated as success; the callback touches mBinding, so the views must
                // still be bound when the response arrives.
                if (response.getStatus() == 0) {
                    //节日皮肤 0关闭，1 开启
                    if (response.getFestivalSkinSwitch() == 1) {
                        mBinding.normalSkin.setVisibility(View.GONE);
                        mBinding.festivalSkin.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.normalSkin.setVisibility(View.VISIBLE);
                        mBinding.festivalSkin.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog's window exists; 0.5f dims the screen behind the popup
        // halfway.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getDialog().getWindow().setAttributes(layoutParams);
    }
}
