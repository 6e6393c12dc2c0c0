package com.yy.leopard.widget.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.dalmerel.common.util.UIUtils;

/**
 * Keeps only the most recent progress dialog. A new show() overwrites the reference, and an
 * earlier dialog can then no longer be closed through dismiss().
 */
public class LoadingDialogUitl {
    private static ProgressDialogFragment progressDialog;

    public static DialogFragment show(String message, FragmentManager manager, boolean cancel) {
        progressDialog = new ProgressDialogFragment(message);
        progressDialog.showSafely(manager);
        // cancel=true makes it non-cancelable for the user, but it closes itself after 65000 ms.
        // The delayed dismiss targets whichever dialog is current at that time.
        progressDialog.setCancelable(!cancel);
        if (cancel) {
            UIUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 65000L);
        }
        return progressDialog;
    }

    public static void dismiss() {
        // isShowing is false until the view is visible, so a dismiss right after show() does
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismissDialog();
            progressDialog = null;
        }
    }

    public static DialogFragment show(String msg, FragmentManager fragmentManager) {
        progressDialog = new ProgressDialogFragment(msg);
        progressDialog.showSafely(fragmentManager);
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
