/*
 * Shows a confirmation dialog with a title, HTML-formatted content, confirm and cancel buttons,
 * and a close icon whose label follows its visibility. The arguments read in onCreate and the
 * fields set through setters before showing are applied once in initViews. Confirm sets result to
 * 1 and goes to listener.onConfirm, while cancel and close share the listener.onCancel path.
 * Without a listener, each button dismisses the dialog. onDismiss passes result to the
 * OnDismissListener. showSafely and dismiss fall back to state-loss-tolerant commits when the
 * normal calls fail.
 */
package com.yy.leopard.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.leopard.widget.dialog.impl.OnDismissListener;
import com.yy.util.util.StringUtils;

@SuppressLint("ValidFragment")
public class ContentTwoButtonDialog extends DialogFragment implements View.OnClickListener {

    private CommonDialogListener listener;

    public static final String ARG_OK = "ARG_OK";
    public static final String ARG_CANCEL = "ARG_CANCEL";
    public static final String ARG_CONTENT_TXT = "ARG_CONTENT_TXT";

    private Button cancelButton;
    private Button confirmButton;
    private ImageView closeView;
    private TextView titleView;

    private TextView contentView;

    private String titleText;
    private String cancelText;
    private String okText;
    private int dialogType;
    private int gravity = -1;
    /**
     * Defaults to true here, so the close icon shows unless setCloseVisible(false) is called
     * before the view is created.
     */
    private boolean closeVisible = true;
    /**
     * Stays 0 unless confirm is clicked, which sets it to 1; cancel and close leave it unchanged,
     * and onDismiss reports it.
     */
    private int result;
    private OnDismissListener dismissListener;
    /**
     * Stored as a CharSequence but turned into a plain string before HTML parsing, so any spans it
     * carries do not reach the view.
     */
    private CharSequence content;


    public static ContentTwoButtonDialog newInstance(Bundle args) {
        ContentTwoButtonDialog fragment = new ContentTwoButtonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public ContentTwoButtonDialog() {
        // Required empty public constructor
    }

    public static Bundle createArgs(String okTxt, String cancelTxt, CharSequence contentTxt) {
        Bundle args = new Bundle();
        args.putString(ARG_OK, okTxt);
        args.putString(ARG_CANCEL, cancelTxt);
        // putCharSequence keeps the value's type, so onCreate reads it back with getCharSequence.
        args.putCharSequence(ARG_CONTENT_TXT, contentTxt);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_content_two_button, container, false);
        initViews(view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    private void initViews(View view) {
        closeView = (ImageView) view.findViewById(R.id.close);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        titleView = (TextView)view.findViewById(R.id.tv_title);
        closeView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // TextUtils.isEmpty takes a CharSequence; a null or empty content keeps the layout's
        // default text and gravity.
        if (!TextUtils.isEmpty(content) && contentView != null) {
            if (gravity != -1) {
                contentView.setGravity(gravity);
            }
            // The text is parsed as HTML, so "<b>Hi</b>" shows a bold "Hi", and a plain newline is
            // treated as whitespace, so a line break needs "<br>".
            contentView.setText(Html.fromHtml(content.toString()));
        }

        if (!StringUtils.isEmpty(cancelText) && cancelButton != null) {
            cancelButton.setText(cancelText);
        }

        if (!StringUtils.isEmpty(okText) && confirmButton != null) {
            confirmButton.setText(okText);
        }
        if (!StringUtils.isEmpty(titleText) && titleView != null) {
            titleView.setText(titleText);
        }
        closeView.setVisibility(closeVisible ? View.VISIBLE : View.INVISIBLE);
        // The close_word label copies the icon's visibility, so the two show or hide together.
        view.findViewById(R.id.close_word).setVisibility(closeView.getVisibility());
    }


    /**
     * show() throws IllegalStateException once the host's state is saved. The fallback removes any
     * fragment under the tag "dialog" and adds this one with commitAllowingStateLoss.
     */
    public void showSafely(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction tx = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                tx.remove(prev);
            }
            tx.add(this, "dialog");
            tx.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Set before the listener runs, so a dismiss done inside onConfirm already reports
                // 1.
                result = 1;
                if (listener != null) {
                    listener.onConfirm(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.close:
            // Close and cancel fall through to the same branch, so the listener cannot tell them
            // apart.
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(this);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both the button paths and outside callers go through this override: it tries
     * dismissAllowingStateLoss first and uses the normal dismiss only if that throws.
     */
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            okText = getArguments().getString(ARG_OK);
            cancelText = getArguments().getString(ARG_CANCEL);
            content = getArguments().getCharSequence(ARG_CONTENT_TXT);
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.e("TAG", "哈哈哈哈：onCreateDialog");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onResume() {
        Log.e("TAG", "哈哈哈哈：onCreateDialog");
        super.onResume();
    }

    public void setDialogListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Called on every dismissal of the dialog, including one made by the listener, with the
     * current result value.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(result);
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Applied only in initViews, and only when non-empty, so it must be set before the view is
     * created.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
