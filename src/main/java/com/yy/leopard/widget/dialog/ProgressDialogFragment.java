/*
 * Shows a loading dialog without a title that holds an endlessly looping Lottie animation and an
 * optional hint text. A message given to the constructor is kept in a field and applied once the
 * view exists; setMessage can update it later. showSafely falls back to a commit that allows state
 * loss. dismiss stops the animation before closing the dialog. onStart removes the dim behind the
 * window, so the screen behind stays undarkened.
 */
package com.yy.leopard.widget.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.yy.util.util.StringUtils;
import com.yy.leopard.R;

@SuppressLint("ValidFragment")
public class ProgressDialogFragment extends DialogFragment {

    private static final String TAG = "ProgressDialogFragment";

    private LottieAnimationView loadingView;
    private TextView hintView;
    /**
     * Applied in initViews; the no-argument constructor leaves it null, so no hint text is set.
     */
    private String message;

    public ProgressDialogFragment(String message) {
        this.message = message;
    }

    public ProgressDialogFragment() {
    }

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        initViews(view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    private void initViews(View view) {
        hintView = (TextView) view.findViewById(R.id.dialog_loading_hint);
        loadingView = (LottieAnimationView) view.findViewById(R.id.msg_list_item_content_icon);
        // A string argument makes Lottie load the animation from the app's assets.
        loadingView.setAnimation("loading.json");
        // repeat forever
        loadingView.setRepeatCount(LottieDrawable.INFINITE);
        loadingView.playAnimation();
        // Called here because hintView is null until initViews has found it.
        setMessage(message);
    }

    /**
     * Does nothing before the view exists or for an empty message, and it never hides a hint that
     * is already shown.
     */
    public void setMessage(String msg) {
        if (hintView != null && !StringUtils.isEmpty(msg)) {
            hintView.setText(msg);
            hintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show() throws IllegalStateException after the host's state is saved. The fallback removes
     * any fragment under TAG and re-adds this one with commitAllowingStateLoss.
     */
    public void showSafely(FragmentManager manager) {
        try {
            show(manager, TAG);
        } catch (IllegalStateException ex) {
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment prevFragment = getFragmentManager().findFragmentByTag(TAG);
            if (prevFragment != null) {
                transaction.remove(prevFragment);
            }
            transaction.add(this, TAG);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * isVisible is true only once the fragment is added, not hidden and its view is attached and
     * shown, so it reads false right after show().
     */
    public boolean isShowing() {
        return super.isVisible();
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        try {
            // If this runs before onCreateView, loadingView is null, and the exception sends
            // control to the plain dismiss() below.
            loadingView.cancelAnimation();
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // A dim amount of 0 leaves the content behind the dialog undarkened; it is set in onStart,
        // when the dialog's window is available.
        layoutParams.dimAmount = 0.0f;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    public void setCancelLocked(boolean locked) {
        setCancelable(false);
    }
}
