/*
 * Shows a centered prompt dialog with a title, a body in plain, "more" or HTML text mode, and
 * either one or two buttons. Callers usually build a Bundle with buildOneButtonArgs or
 * buildTwoButtonArgs and pass it to newInstance. onCreateView inflates the layout and keeps the
 * root. onActivityCreated then copies the arguments into fields and runs initViews, setupViews and
 * bindListeners in that order, so the views exist before they are filled and wired. A single
 * onClick routes taps by view id to the caller's listener fields, and onStart fixes the window
 * size and dim each time the dialog starts.
 */
package com.yy.leopard.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.util.UIUtils;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.widget.dialog.impl.DialogModelOneClickListener;
import com.yy.leopard.widget.dialog.impl.DialogModelTwoClickListener;

/**
 * 提示Dialog，有标题部分、提示内容，和按钮选择内容。
 */
public class ContentDialog extends BaseDialogFragment implements View.OnClickListener {
    // 标题文本Key
    public static final String TITLE_TEXT_KEY = "TITLE_TEXT";
    // 文字一般样式
    public static final int CONTENT_MODEL_PLAIN = 0;
    // 文字带更多样式
    public static final int CONTENT_MODEL_MORE = 1;
    // Html文字样式
    public static final int CONTENT_MODEL_HTML = 2;
    // 文本模式key
    public static final String CONTENT_TEXT_MODEL_KEY = "CONTENT_TEXT_MODEL";
    // 文字内容Key
    public static final String CONTENT_TEXT_KEY = "CONTENT_TEXT";
    // 一个按钮模式
    public static final int BUTTON_MODEL_ONE = 0;
    // 两个按钮模式
    public static final int BUTTON_MODEL_TWO = 1;
    // 按钮模式
    public static final String BUTTON_MODEL_KEY = "BUTTON_MODEL";
    // 单按钮Key
    public static final String BUTTON_ONE_TEXT_KEY = "BUTTON_ONE_TEXT";
    // 左边文字
    public static final String BUTTON_TWO_LEFT_TEXT_KEY = "BUTTON_TWO_LEFT_TEXT";
    // 右边文字
    public static final String BUTTON_TWO_RIGHT_TEXT_KEY = "BUTTON_TWO_RIGHT_TEXT";
    // 标题文本
    private String titleText;

    /**
     * Read only in setupViews, where it switches fake bold on or off for the title paint.
     */
    private boolean boldTitle = false;//标题是否加粗
    // 文本模式
    private int contentTextModel = CONTENT_MODEL_PLAIN;
    // 内容文本
    private String contentText;
    // 按钮模式
    private int buttonModel;
    // 一般按钮文本
    private String buttonOneText;
    // 左按钮文字
    private String buttonTwoLeftText;
    // 右按钮文字
    private String buttonTwoRightText;
    // 不可以关闭dialog
    private boolean notCancelable;
    // 隐藏关闭按钮
    private boolean closeHidden;
    // 单按钮点击监听
    private DialogModelOneClickListener dialogModelOneClickListener;
    // 按钮点击监听
    private DialogModelTwoClickListener dialogModelTwoClickListener;
    // 关闭监听
    private OnCloseClickListener onCloseClickListener;

    // 界面的挂载View
    private View rootView;

    // 关闭图标
    private ImageView closeIcon;
    // 标题文字
    private TextView titleView;
    // 一般内容文字
    private TextView contentView;
    // 按钮Layout
    private RelativeLayout buttonArea;
    // 单按钮Layout
    private RelativeLayout oneButtonArea;
    // 一个按钮确认按钮
    private TextView oneConfirmView;
    // 两个按钮Layout
    private RelativeLayout twoButtonArea;
    // 中间分隔
    private View splitView;
    // 左边按钮
    private TextView leftButtonView;
    // 右边按钮
    private TextView rightButtonView;
    // 更多类型的文字框
    private TextView contentMoreView;
    // 关闭区域
    private RelativeLayout closeArea;
    // 主显示界面
    private RelativeLayout mainLayout;
    /**
     * Called from onDismiss, so it fires on every dismissal, including the one that follows a
     * close tap.
     */
    private OnMyDismissClickListener onMyDismissClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * rootView is kept in a field because onActivityCreated, which runs after this method, passes
     * it to initViews.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getArguments();
        rootView = inflater.inflate(R.layout.dialog_content, container, false);
        // The transparent window background lets the inflated layout's own background define the
        // dialog's visible shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return rootView;
    }

    /**
     * 获取实例
     */
    public static ContentDialog newInstance(Bundle arguments) {
        // Arguments set here are kept by the fragment framework across recreation; listeners and
        // flags set through setters are plain fields and are not.
        ContentDialog contentDialog = new ContentDialog();
        contentDialog.setArguments(arguments);
        return contentDialog;
    }

    /**
     * 获取一个按钮的配置数据包
     */
    public static Bundle buildOneButtonArgs(String title, int contentTextModel, String contentText, String buttonOneText) {
        // Tags the bundle with BUTTON_MODEL_ONE and leaves out the two-button text keys, so those
        // fall back to their defaults in onActivityCreated.
        Bundle arguments = new Bundle();
        arguments.putString(TITLE_TEXT_KEY, title);
        arguments.putInt(CONTENT_TEXT_MODEL_KEY, contentTextModel);
        arguments.putString(CONTENT_TEXT_KEY, contentText);
        arguments.putString(BUTTON_ONE_TEXT_KEY, buttonOneText);
        arguments.putInt(BUTTON_MODEL_KEY, BUTTON_MODEL_ONE);
        return arguments;
    }

    /**
     * 获取两个按钮的配置数据包
     */
    public static Bundle buildTwoButtonArgs(String title, int contentTextModel, String contentText, String buttonTwoLeftText, String buttonTwoRightText) {
        // Tags the bundle with BUTTON_MODEL_TWO and leaves out BUTTON_ONE_TEXT_KEY, which then
        // falls back to "确定".
        Bundle arguments = new Bundle();
        arguments.putString(TITLE_TEXT_KEY, title);
        arguments.putInt(CONTENT_TEXT_MODEL_KEY, contentTextModel);
        arguments.putString(CONTENT_TEXT_KEY, contentText);
        arguments.putString(BUTTON_TWO_LEFT_TEXT_KEY, buttonTwoLeftText);
        arguments.putString(BUTTON_TWO_RIGHT_TEXT_KEY, buttonTwoRightText);
        arguments.putInt(BUTTON_MODEL_KEY, BUTTON_MODEL_TWO);
        return arguments;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When arguments exist, every field below is overwritten, so values passed earlier to
        // setTitleText and similar setters are lost; they take effect only when no arguments were
        // set.
        if (getArguments() != null) {
            // Bundle.getString returns the default when the key is absent or mapped to null. For
            // example, buildOneButtonArgs(null, ...) still shows "标题" as the title.
            titleText = getArguments().getString(TITLE_TEXT_KEY, "标题");
            contentTextModel = getArguments().getInt(CONTENT_TEXT_MODEL_KEY, CONTENT_MODEL_PLAIN);
            contentText = getArguments().getString(CONTENT_TEXT_KEY, "内容没有填写哦！");
            buttonModel = getArguments().getInt(BUTTON_MODEL_KEY, BUTTON_MODEL_ONE);
            buttonOneText = getArguments().getString(BUTTON_ONE_TEXT_KEY, "确定");
            buttonTwoLeftText = getArguments().getString(BUTTON_TWO_LEFT_TEXT_KEY, "确定");
            buttonTwoRightText = getArguments().getString(BUTTON_TWO_RIGHT_TEXT_KEY, "取消");
        }
        // The order matters: setupViews and bindListeners use the view fields that initViews
        // assigns. notCancelable and closeHidden must therefore be set before this point to have
        // any effect.
        initViews(rootView);
        setupViews();
        bindListeners();
    }

    /**
     * Looks up every child view once, so the other methods can use the fields without searching
     * the tree again.
     */
    private void initViews(View view) {
        closeIcon = view.findViewById(R.id.iv_dialog_close);
        titleView = view.findViewById(R.id.tv_dialog_title);
        contentView = view.findViewById(R.id.tv_dialog_content);
        buttonArea = view.findViewById(R.id.rl_dialog_button_area);
        oneButtonArea = view.findViewById(R.id.rl_dialog_one_area);
        oneConfirmView = view.findViewById(R.id.tv_dialog_one_confirm);
        twoButtonArea = view.findViewById(R.id.rl_dialog_two_area);
        splitView = view.findViewById(R.id.view_dialog_split);
        leftButtonView = view.findViewById(R.id.tv_dialog_left);
        rightButtonView = view.findViewById(R.id.tv_dialog_right);
        contentMoreView = view.findViewById(R.id.tv_dialog_content_more);
        closeArea = view.findViewById(R.id.rl_dialog_close);
        mainLayout = view.findViewById(R.id.rl_main);
    }

    /**
     * Empty text values leave whatever the layout already shows. Also, a mode outside the defined
     * constants matches no branch, so visibilities and text stay as inflated.
     */
    private void setupViews() {
        //Title
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        TextPaint tp = titleView.getPaint();
        if (boldTitle) {
            tp.setFakeBoldText(true);
        } else {
            tp.setFakeBoldText(false);
        }
        //内容
        if (contentTextModel == CONTENT_MODEL_PLAIN || contentTextModel == CONTENT_MODEL_HTML) {
            // PLAIN and HTML share contentView, while MORE uses the separate contentMoreView. Only
            // the view for the active mode stays visible.
            contentView.setVisibility(View.VISIBLE);
            contentMoreView.setVisibility(View.GONE);
        } else if (contentTextModel == CONTENT_MODEL_MORE) {
            contentView.setVisibility(View.GONE);
            contentMoreView.setVisibility(View.VISIBLE);
        }
        // In HTML mode the string is parsed by Html.fromHtml, so markup such as <b> is rendered
        // rather than shown literally.
        if (!TextUtils.isEmpty(contentText)) {
            switch (contentTextModel) {
                case CONTENT_MODEL_PLAIN:
                    contentView.setText(contentText);
                    break;
                case CONTENT_MODEL_MORE:
                    contentMoreView.setText(contentText);
                    break;
                case CONTENT_MODEL_HTML:
                    contentView.setText(Html.fromHtml(contentText));
                    break;
            }
        }
        //按钮
        if (buttonModel == BUTTON_MODEL_ONE) {
            // Exactly one of the two button areas is shown. The chosen area's text is then filled
            // in by the switch that follows.
            oneButtonArea.setVisibility(View.VISIBLE);
            twoButtonArea.setVisibility(View.GONE);
        } else if (buttonModel == BUTTON_MODEL_TWO) {
            oneButtonArea.setVisibility(View.GONE);
            twoButtonArea.setVisibility(View.VISIBLE);
        }
        switch (buttonModel) {
            case BUTTON_MODEL_ONE:
                if (!TextUtils.isEmpty(buttonOneText)) {
                    oneConfirmView.setText(buttonOneText);
                }
                break;
            case BUTTON_MODEL_TWO:
                if (!TextUtils.isEmpty(buttonTwoLeftText)) {
                    leftButtonView.setText(buttonTwoLeftText);
                }
                if (!TextUtils.isEmpty(buttonTwoRightText)) {
                    rightButtonView.setText(buttonTwoRightText);
                }

                break;
        }
        // 不可关闭
        if (notCancelable) {
            // This blocks every built-in way to close the dialog: the close area, outside touches
            // and cancel. The caller's button listeners must then dismiss it themselves.
            closeArea.setVisibility(View.GONE);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            //禁用返回键
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key, so it never reaches the dialog's
                    // default cancel handling. All other keys return false and are processed
                    // normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                        return true;
                    else
                        return false;
                }
            });
        }
        // 隐藏关闭按钮
        if (closeHidden) {
            // This only hides the close control. Unlike notCancelable, back presses and outside
            // touches can still cancel the dialog.
            closeArea.setVisibility(View.GONE);
        }
    }

    /**
     * All four views share this as their listener, and onClick tells them apart by view id.
     */
    private void bindListeners() {
        //关闭
        closeArea.setOnClickListener(this);
        //单按钮确定按钮
        oneConfirmView.setOnClickListener(this);
        //左边按钮
        leftButtonView.setOnClickListener(this);
        //右边按钮
        rightButtonView.setOnClickListener(this);
    }

    /**
     * Button taps only notify the listener; the dialog stays open unless the listener dismisses
     * it. A tap with no listener set does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dialog_close:
                if (null != onCloseClickListener) {
                    onCloseClickListener.onCloseClick();
                }
                // onCloseClick runs before dismiss, so the close listener fires first and the
                // dismiss listener, called from onDismiss, fires second.
                dismiss();
                break;
            case R.id.tv_dialog_one_confirm:
                if (null != dialogModelOneClickListener) {
                    dialogModelOneClickListener.clickButton();
                }
                break;
            case R.id.tv_dialog_left:
                if (null != dialogModelTwoClickListener) {
                    dialogModelTwoClickListener.leftButtonClick();
                }
                break;
            case R.id.tv_dialog_right:
                if (null != dialogModelTwoClickListener) {
                    dialogModelTwoClickListener.rightButtonClick();
                }
                break;
        }
    }

    /**
     * This runs each time the dialog starts, so the size and dim are reapplied after the window is
     * recreated.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // params and lp both come from window.getAttributes(). The single setAttributes call below
        // applies the dim, gravity, width and height together.
        params.dimAmount = .8f;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is fixed at 300 dp whatever the screen size, while the height follows the
        // content.
        lp.width = UIUtils.dp2px(300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * This value is overwritten in onActivityCreated whenever arguments are present. The same
     * applies to the other text and mode setters.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public int getContentTextModel() {
        return contentTextModel;
    }

    public void setContentTextModel(int contentTextModel) {
        this.contentTextModel = contentTextModel;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getButtonModel() {
        return buttonModel;
    }

    public void setButtonModel(int buttonModel) {
        this.buttonModel = buttonModel;
    }

    public String getButtonOneText() {
        return buttonOneText;
    }

    public void setButtonOneText(String buttonOneText) {
        this.buttonOneText = buttonOneText;
    }

    public String getButtonTwoLeftText() {
        return buttonTwoLeftText;
    }

    public void setButtonTwoLeftText(String buttonTwoLeftText) {
        this.buttonTwoLeftText = buttonTwoLeftText;
    }

    public String getButtonTwoRightText() {
        return buttonTwoRightText;
    }

    public void setButtonTwoRightText(String buttonTwoRightText) {
        this.buttonTwoRightText = buttonTwoRightText;
    }

    public DialogModelOneClickListener getDialogModelOneClickListener() {
        return dialogModelOneClickListener;
    }

    public void setDialogModelOneClickListener(DialogModelOneClickListener dialogModelOneClickListener) {
        this.dialogModelOneClickListener = dialogModelOneClickListener;
    }

    public DialogModelTwoClickListener getDialogModelTwoClickListener() {
        return dialogModelTwoClickListener;
    }

    public void setDialogModelTwoClickListener(DialogModelTwoClickListener dialogModelTwoClickListener) {
        this.dialogModelTwoClickListener = dialogModelTwoClickListener;
    }

    /**
     * Read once in setupViews, so changing it after the dialog is set up has no effect.
     */
    public void setNotCancelable(boolean notCancelable) {
        this.notCancelable = notCancelable;
    }

    /**
     * Like notCancelable, it is read only during setupViews.
     */
    public void setCloseHidden(boolean closeHidden) {
        this.closeHidden = closeHidden;
    }

    /**
     * The listener is read at tap time, so it may be set or replaced while the dialog is showing.
     */
    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    /**
     * 关闭点击的监听
     */
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public OnMyDismissClickListener getOnMyDismissClickListener() {
        return onMyDismissClickListener;
    }

    public void setOnMyDismissClickListener(OnMyDismissClickListener onMyDismissClickListener) {
        this.onMyDismissClickListener = onMyDismissClickListener;
    }

    public interface OnMyDismissClickListener {
        void onMydismissClick();
    }

    /**
     * super.onDismiss runs first, and the callback follows for every dismissal, not only for taps
     * on the close area.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(null!=onMyDismissClickListener){
            onMyDismissClickListener.onMydismissClick();
        }
    }
}
