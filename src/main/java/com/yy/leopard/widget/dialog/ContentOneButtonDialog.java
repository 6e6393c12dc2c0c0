/*
 * Shows a dialog without a title that holds a title, a content text, one confirm button and a
 * close icon with a label that follows its visibility. The arguments from createArgs are read in
 * onCreate, and the setters (spannable text, gravity, close visibility, persistence) must run
 * before the view is created, since initViews applies them once. The content comes from the
 * argument string when it is non-empty, and otherwise from the SpannableStringBuilder given
 * through setSpannableText. In persistent mode, Back, outside touches and cancel are all blocked.
 * Confirm goes to the CommonDialogListener or dismisses, and the OnDismissListener fires from
 * onDestroy.
 */
package com.yy.leopard.widget.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.util.util.StringUtils;

@SuppressLint("ValidFragment")
public class ContentOneButtonDialog extends BaseDialogFragment implements View.OnClickListener {

    private CommonDialogListener listener;

    public static final String ARG_OK = "ARG_OK";
    public static final String ARG_CANCEL = "ARG_CANCEL";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_CONTENT_TXT = "ARG_CONTENT_TXT";

    private Button confirmButton;
    private ImageView closeView;
    private TextView titleView;
    private TextView contentView;

    private String titleText;
    private String contentText;
    private String okText;
    /**
     * Used only when contentText is null or empty; it keeps its spans because it is passed to
     * setText as is.
     */
    private SpannableStringBuilder spannableText;

    private boolean closeVisible;
    /**
     * When true, initViews blocks every cancel path, so the dialog closes only when code calls
     * dismiss().
     */
    private boolean persistent = false;
    private int gravity = -1;
    /**
     * Called from onDestroy, once the fragment is destroyed, rather than on each dialog dismiss
     * callback.
     */
    public OnDismissListener dismissListener;

    public static ContentOneButtonDialog newInstance(Bundle args) {
        ContentOneButtonDialog fragment = new ContentOneButtonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public ContentOneButtonDialog() {
        // Required empty public constructor
    }

    /**
     * The title and content are read back in onCreate; the OK text replaces the button label only
     * when it is non-empty.
     */
    public static Bundle createArgs(String titleTxt, String okTxt, String contentTxt) {
        Bundle args = new Bundle();
        args.putString(ARG_OK, okTxt);
        args.putString(ARG_TITLE, titleTxt);
        args.putString(ARG_CONTENT_TXT, contentTxt);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            okText = getArguments().getString(ARG_OK);
            titleText = getArguments().getString(ARG_TITLE);
            contentText = getArguments().getString(ARG_CONTENT_TXT);
        }
        // A theme value of 0 keeps the default dialog theme and only removes the platform title
        // area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_content_one_button, container, false);
        initViews(view);
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    private void initViews(View view) {
        closeView = (ImageView) view.findViewById(R.id.close);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        closeView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if (!StringUtils.isEmpty(titleText) && titleView != null) {
            titleView.setText(titleText);
        }


        // The plain string wins: if both it and a spannable text are set, the spannable one is
        // ignored.
        if (!StringUtils.isEmpty(contentText) && contentView != null) {
            if (gravity != -1) {
                contentView.setGravity(gravity);
            }
            contentView.setText(contentText);
        } else {
            // The same gravity rule applies here: -1 keeps the layout's gravity.
            if (getSpannableText() != null && contentView != null) {
                if (gravity != -1) {
                    contentView.setGravity(gravity);
                }
                contentView.setText(getSpannableText());
            }
        }

        if (!StringUtils.isEmpty(okText) && confirmButton != null) {
            confirmButton.setText(okText);
        }
        // INVISIBLE keeps the icon's space, so the layout does not shift.
        closeView.setVisibility(closeVisible ? View.VISIBLE : View.INVISIBLE);
        // The close_word label takes the icon's visibility value, so both appear or hide together.
        view.findViewById(R.id.close_word).setVisibility(closeView.getVisibility());

        if (persistent) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming Back here stops the key from reaching the dialog's cancel
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            getDialog().setCanceledOnTouchOutside(false);
            // Together with the key listener, this leaves only the buttons as ways to close; the
            // confirm button still depends on the listener calling dismiss().
            getDialog().setCancelable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // With a listener set, the dialog stays open until the listener dismisses it.
                if (listener != null) {
                    listener.onConfirm(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Must be set before the view is created; initViews is the only reader.
     */
    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setDialogListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Does nothing before onCreateView has set contentView; afterwards it overrides any gravity
     * from setGravity.
     */
    public void centerContent() {
        if (contentView != null) {
            contentView.setGravity(Gravity.CENTER);
        }

    }

    public SpannableStringBuilder getSpannableText() {
        return spannableText;
    }

    /**
     * Must be set before the view is created; later changes are not pushed to the TextView.
     */
    public void setSpannableText(SpannableStringBuilder spannableText) {
        this.spannableText = spannableText;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }
}
