/*
 * A dialog fragment showing a title, a message, a confirm button and a close view. newInstance
 * stores the three strings in the fragment arguments, onCreate reads them back, and onCreateView
 * inflates the layout and fills the views. Clicks on close or confirm are forwarded to the
 * listener set through setDismissListener.
 */
package com.ixtelix.imagepicker.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixtelix.imagepicker.R;
import com.yy.util.util.StringUtils;

/**
 * 带标题、内容和确认按钮的提示弹窗
 */
public class NormalTipDialog extends BaseDialogFragment2 implements View.OnClickListener {

    private String title;
    private String content;
    private String confirmText;
    public NormalTipDialogListener listener;

    /**
     * Strings go into the arguments Bundle rather than fields, so they are restored when the
     * fragment is recreated.
     */
    public static NormalTipDialog newInstance(String title, String confirmText, String content) {
        Bundle args = new Bundle();
        args.putString("ok", confirmText);
        args.putString("title", title);
        args.putString("content", content);
        NormalTipDialog fragment = new NormalTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            confirmText = getArguments().getString("ok");
            title = getArguments().getString("title");
            content = getArguments().getString("content");
        }
        // STYLE_NO_TITLE with theme 0 drops the dialog's title bar and keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getArguments();
        View view = inflater.inflate(R.layout.dialog_normal_tip, container, false);
        initViews(view);
        // A transparent window, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    private void initViews(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        view.findViewById(R.id.close).setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // A null or empty string leaves the layout's own text in place; the title and content
        // views are null-checked, but the confirm button is used without a check.
        if (!StringUtils.isEmpty(title) && tvTitle != null) {
            tvTitle.setText(title);
        }
        if (!StringUtils.isEmpty(content) && tvContent != null) {
            tvContent.setText(content);
        }

        if (!StringUtils.isEmpty(confirmText)) {
            btnConfirm.setText(confirmText);
        }

    }

    @Override
    public void onClick(View v) {
        // Close calls onCancel and confirm calls onConfirm, each passing this dialog; with no
        // listener set, both clicks do nothing.
        if (v.getId() == R.id.close) {
            if (listener != null) {
                listener.onCancel(this);
            }
        } else if(v.getId() == R.id.btn_confirm && listener != null) {
            listener.onConfirm(this);
        }
    }

    /**
     * This one listener receives both the close and the confirm clicks.
     */
    public void setDismissListener(NormalTipDialogListener listener) {
        this.listener = listener;
    }


    public interface NormalTipDialogListener {
        void onCancel(NormalTipDialog dialog);
        void onConfirm(NormalTipDialog dialog);
    }
}
