/*
 * Shows a dialog without a title that holds an image, a content text, one confirm button and a
 * close icon that can be shown or hidden. Callers build a Bundle with createArgs and pass it to
 * newInstance. The setters must run before the view is created, because onCreate reads the
 * arguments and initViews applies the stored fields only once. Confirm goes to the
 * CommonDialogListener when one is set and otherwise dismisses, while close always dismisses. The
 * OnDismissListener is called from onDestroy, and with finishOnBack the Back key finishes the host
 * activity.
 */
package com.yy.leopard.widget.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
public class ContentImageOneButtonDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Receives confirm clicks; while it is null the confirm button simply dismisses the dialog.
     */
    private CommonDialogListener listener;

    public static final String ARG_IMAGE = "ARG_IMAGE";
    public static final String ARG_OK = "ARG_OK";
    public static final String ARG_CONTENT_TXT = "ARG_CONTENT_TXT";

    private Button confirmButton;
    private ImageView closeView;
    private ImageView imageView;
    private TextView contentView;

    private String contentText;
    private String okText;
    /**
     * Comes from ARG_IMAGE, with -1 when that key is absent; initViews sets the image only for
     * values above -1.
     */
    private int imageResId;
    private boolean closeVisible;
    /**
     * -1 keeps the layout's own gravity; any other value is applied to the content text, but only
     * when that text is non-empty.
     */
    private int gravity = -1;

    /**
     * Called from onDestroy, so it fires when the fragment itself is destroyed, not on each dialog
     * dismiss callback.
     */
    public OnDismissListener dismissListener;
    /**
     * Read only in onCreateView, so it must be set before the dialog is shown to take effect.
     */
    private boolean finishOnBack;

    public static ContentImageOneButtonDialog newInstance(Bundle args) {
        ContentImageOneButtonDialog fragment = new ContentImageOneButtonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public ContentImageOneButtonDialog() {
        // Required empty public constructor
    }

    /**
     * For example, createArgs(id, "OK", "Hello") gives a Bundle that onCreate turns into
     * imageResId=id, okText="OK" and contentText="Hello".
     */
    public static Bundle createArgs(int imageResId, String okTxt, String contentTxt) {
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, imageResId);
        args.putString(ARG_OK, okTxt);
        args.putString(ARG_CONTENT_TXT, contentTxt);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageResId = getArguments().getInt(ARG_IMAGE, -1);
            okText = getArguments().getString(ARG_OK);
            contentText = getArguments().getString(ARG_CONTENT_TXT);
        }
        // A theme value of 0 keeps the default dialog theme and only removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_content_image_one_button, container, false);
        initViews(view);
        // Replaces the window's default background with a transparent one, so only what the
        // inflated layout draws is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (finishOnBack) {
            // Touching outside is blocked, so Back, handled below, remains the only way to leave
            // besides the buttons.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Returning true consumes Back, so the dialog is not also canceled; the
                        // host activity finishes instead.
                        getActivity().finish();
                        return true;
                    }
                    return false;
                }
            });
        }
        return view;
    }

    private void initViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv_image);
        closeView = (ImageView) view.findViewById(R.id.close);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        closeView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if (imageResId > -1) {
            imageView.setImageResource(imageResId);
        }

        // An empty or null text leaves the layout's default text, and the gravity is not applied
        // either.
        if (!StringUtils.isEmpty(contentText) && contentView != null) {
            if (gravity != -1) {
                contentView.setGravity(gravity);
            }
            contentView.setText(contentText);
        }

        if (!StringUtils.isEmpty(okText) && confirmButton != null) {
            confirmButton.setText(okText);
        }
        // INVISIBLE keeps the icon's space in the layout, so the layout does not shift between the
        // two states.
        closeView.setVisibility(closeVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is then responsible for dismissing; the dialog stays open unless it
            // calls dismiss().
            case R.id.btn_confirm:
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

    public void setDialogListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Works only after onCreateView has set contentView; before that it does nothing. Called
     * afterwards, it overrides any gravity that setGravity applied.
     */
    public void centerContent() {
        if (contentView != null) {
            contentView.setGravity(Gravity.CENTER);
        }

    }

    /**
     * Must be called before the view is created; initViews is the only place that reads it.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public void setFinishOnBack(boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
    }
}
