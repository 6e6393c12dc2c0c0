/*
 * Full-screen tips dialog with a transparent window and a 0.8 dim behind it. When its view is
 * created, it saves a per-user flag that the tips have been shown, then requests /heart/getPopup
 * and fills the content text with the HTML firstReceive field. The tv_what button opens the
 * beckoning list screen, and tv_change_getgift calls back to an optional OnReplyListener set by
 * the caller. These two clicks and a back-key release log click codes 2, 1 and 0.
 */
package com.yy.leopard.business.friends.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.friends.activity.BeckoningListActivity;
import com.yy.leopard.business.friends.response.GetPopupResponse;
import com.yy.leopard.business.user.response.UserActivityEntryResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * 召唤聊天提醒
 */
public class BeckoningChatTipsDialog extends BaseDialogFragment implements View.OnClickListener {


    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvWhat;
    private TextView tvChangeGetgift;
    private ImageView ivTop;


    public static BeckoningChatTipsDialog newInstance(Bundle bundle) {
        BeckoningChatTipsDialog fragment = new BeckoningChatTipsDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The response is stored under the key "userActivityEntryResponse" as a Serializable, so any
     * reader must use that same key.
     */
    public static Bundle createBundle(UserActivityEntryResponse userActivityEntryResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userActivityEntryResponse", userActivityEntryResponse);
        return bundle;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run first, because initEvent and the later network callback both use the
        // views it looks up.
        View inflate = inflater.inflate(R.layout.dialog_beckoning_chat_tips, container, false);
        initView(inflate);
        initData();
        initEvent();
        return inflate;
    }

    private void initEvent() {
        // The request is sent while the view is still being built. Its result writes into
        // tvContent whenever it returns.
        getPopup();
        tvWhat.setOnClickListener(this);
        tvChangeGetgift.setOnClickListener(this);
        // Returning false leaves back-key handling to the dialog, so back still closes it. The
        // listener only logs code 0 on ACTION_UP, so one press logs once rather than for both down
        // and up.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            UmsAgentApiManager.onBeckoningTipsClick(0);
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void initData() {
        // Saved as soon as the view is created, so the flag is set even if the user closes the
        // dialog straight away or the popup request fails.
        ShareUtil.saveUserBoolean("HAS_SHOW_BECKONING_TIPS", true);
    }


    private void initView(View inflate) {
        ivTop = (ImageView) inflate.findViewById(R.id.iv_top);
        tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        tvWhat = (TextView) inflate.findViewById(R.id.tv_what);
        tvChangeGetgift = (TextView) inflate.findViewById(R.id.tv_change_getgift);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, because DialogFragment sets the
        // dialog's content view there, and requesting a window feature after that throws.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background plus MATCH_PARENT on both axes lets the inflated layout draw
        // and position the whole visible dialog itself.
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
            case R.id.tv_what:
                BeckoningListActivity.openActivity(getActivity());
                UmsAgentApiManager.onBeckoningTipsClick(2);
                break;
            case R.id.tv_change_getgift:
                // The listener is optional; when none is set, the click is only logged.
                if (onReplyListener != null) {
                    onReplyListener.onReply();
                }
                UmsAgentApiManager.onBeckoningTipsClick(1);
                break;
        }

    }

    /**
     * 内容接口
     */
    private void getPopup() {
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/heart/getPopup", params, new GeneralRequestCallBack<GetPopupResponse>() {
            @Override
            protected void onSuccess(GetPopupResponse data) {
                // A null body is ignored. A non-zero status shows the server's toast instead of
                // content. Failures do nothing, so in both cases the content keeps its layout
                // text.
                if (data != null) {
                    if (data.getStatus() == 0) {
                        setData(data);
                    } else {
                        ToolsUtil.showToast(data.getToastMsg());
                    }
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    private void setData(GetPopupResponse data) {
        // firstReceive is rendered as HTML, so markup in the server string styles the content
        // text.
        tvContent.setText(Html.fromHtml(data.getFirstReceive()));
    }

    /**
     * Set by the caller after newInstance. It lives only in this field and not in the arguments,
     * so a fragment recreated by the system has no listener.
     */
    private OnReplyListener onReplyListener;

    public OnReplyListener getOnReplyListener() {
        return onReplyListener;
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    public interface OnReplyListener {
        void onReply();
    }


}
