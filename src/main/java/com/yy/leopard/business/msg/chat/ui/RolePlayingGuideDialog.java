/*
 * Transparent full-screen guide to role-play mode that shows styled instruction text and logs the
 * "xqCosplayGuide" event each time its view is created. A tap on the button or anywhere on the
 * root closes it. The code that shows it can register an OnDismissListener, which is called with 0
 * after the fragment's dismissal.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.widget.dialog.impl.OnDismissListener;

public class RolePlayingGuideDialog extends BaseDialogFragment {

    private OnDismissListener mOnDismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, so the layout draws edge to edge without the default dialog decoration.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told after the fragment's own dismissal has run, and the argument passed
        // here is always 0.
        super.onDismiss(dialog);

        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_role_playing_guide, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The root also dismisses, so a tap anywhere on the guide closes it, not only a tap on the
        // button.
        view.findViewById(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView textView = view.findViewById(R.id.tv_content);
        // Builds one spanned string: a 20dp headline, then body text in which only the phrase
        // about acting out the lines is coloured #FFE82C.
        textView.setText(new SpanUtils()
                .append("角色扮演模式  获得更多积分\n").setFontSize(UIUtils.dpToPx(20))
                .append("\n收到礼物后，")
                .append("按提示语演绎台词").setForegroundColor(Color.parseColor("#FFE82C"))
                .append("，就能获\n得更高积分哦~")
                .create());
        getDialog().setCanceledOnTouchOutside(true);
        UmsAgentApiManager.onEvent("xqCosplayGuide");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to the full screen with no dimming, so only the layout's own content is
        // seen over the screen behind.
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0f;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    public OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }
}
