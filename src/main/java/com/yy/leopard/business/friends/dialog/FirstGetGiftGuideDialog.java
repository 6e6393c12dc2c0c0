/*
 * Full-screen guide dialog with a transparent window and a 0.8 dim behind it. When its view is
 * created, it requests /login/tipWindow to fill two content lines, logs a show event and saves a
 * per-user flag that it has been shown. The close icon only dismisses it. The get-gift button
 * opens MainActivity on the message tab, logs the click and then dismisses. Every dismissal clears
 * the ISSHOWING flag and sends a local broadcast, so listeners in the app learn that the dialog
 * closed.
 */
package com.yy.leopard.business.friends.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.BroadcastConstant;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.chat.bean.TipWindowResponse;
import com.yy.leopard.business.user.response.UserActivityEntryResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * 第一次接收礼物引导
 */
public class FirstGetGiftGuideDialog extends BaseDialogFragment implements View.OnClickListener {


    private ImageView ivClose;
    private ImageView ivTitle;
    private TextView tvContentFirst;
    private TextView tvContentSecond;
    private TextView tvGetGift;


    public static FirstGetGiftGuideDialog newInstance(Bundle bundle) {
        FirstGetGiftGuideDialog fragment = new FirstGetGiftGuideDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Bundle createBundle(UserActivityEntryResponse userActivityEntryResponse) {
        Bundle bundle = new Bundle();
        return bundle;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_first_getgift_guide, container, false);
        // initView runs first because initEvent and the network callback both use the views it
        // looks up.
        initView(inflate);
        initData();
        initEvent();
        return inflate;
    }


    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvGetGift.setOnClickListener(this);
    }

    private void initData() {
        // Both the request and the shown flag happen during view creation, so the flag is saved
        // whether or not the request later succeeds.
        getContentData();
        UmsAgentApiManager.onFirstGetGiftGuideShow();
        ShareUtil.saveUserBoolean("HAS_SHOW_FIRST_GET_GIFT_DIALOG", true);
    }


    /**
     * 内容接口
     */
    private void getContentData() {
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/login/tipWindow", params, new GeneralRequestCallBack<TipWindowResponse>() {
            @Override
            protected void onSuccess(TipWindowResponse data) {
                // Status 0 fills the first line as plain text and the second as HTML. Any other
                // status shows the server toast and leaves the layout's text in place.
                if (data.getStatus() == 0) {
                    tvContentFirst.setText(data.getWithdrawContent1());
                    tvContentSecond.setText(Html.fromHtml(data.getWithdrawContent2()));
                } else {
                    ToolsUtil.showToast(data.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                // A failure runs the base callback's handling first and then also shows the error
                // message as a toast.
                super.onFailure(errorCode, errorMsg);
                ToolsUtil.showToast(errorMsg);
            }


        });
    }

    private void initView(View inflate) {
        ivClose = inflate.findViewById(R.id.iv_close);
        ivTitle = inflate.findViewById(R.id.iv_title);
        tvContentFirst = inflate.findViewById(R.id.tv_content_first);
        tvContentSecond = inflate.findViewById(R.id.tv_content_second);
        tvGetGift = inflate.findViewById(R.id.tv_get_gift);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, because DialogFragment sets the
        // dialog's content view there, and a later request throws.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // dimAmount ranges from 0 to 1; 0.8 darkens the screen behind the dialog to 80%.
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_get_gift:
                Bundle bundle = new Bundle();
                // MainActivity opens on the message tab. The click is logged and the dialog closed
                // after the launch.
                bundle.putInt(MainActivity.TAB, MainActivity.TAB_MESSAGE);
                MainActivity.openActivity(getActivity(), bundle);
                UmsAgentApiManager.onFirstGetGiftGuideClick();
                dismiss();
                break;
        }
    }

    /**
     * Runs for every close, including the dismiss() calls in onClick, so the flag reset and the
     * broadcast happen once per close.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared on each close, so a later check of this flag sees the dialog as no longer on
        // screen.
        ShareUtil.saveUserBoolean("ISSHOWING_FIRST_GET_GIFT_DIALOG", false);
        Intent intent = new Intent(BroadcastConstant.extraFirstGetGift);
        intent.putExtra(BroadcastConstant.data, "ACTION_CLOSE_FIRST_GET_GIFT_DIALOG");
        // Sent through LocalBroadcastManager on the application context, so only receivers
        // registered in this process for BroadcastConstant.extraFirstGetGift get it. The data
        // extra carries "ACTION_CLOSE_FIRST_GET_GIFT_DIALOG".
        LocalBroadcastManager.getInstance(LeopardApp.getInstance()).sendBroadcast(intent);
    }
}
