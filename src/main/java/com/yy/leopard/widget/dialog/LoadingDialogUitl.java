package com.yy.leopard.widget.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.dalmerel.common.util.UIUtils;

/**
 * Keeps only the most recent progress dialog. A new show() first closes the earlier dialog
 * through dismiss().
 */
public class LoadingDialogUitl {
    private static ProgressDialogFragment progressDialog;

    public static DialogFragment show(String message, FragmentManager manager, boolean cancel) {
        dismiss();
        progressDialog = new ProgressDialogFragment(message);
        final ProgressDialogFragment dialog = progressDialog;
        progressDialog.showSafely(manager);
        // cancel=true makes it non-cancelable for the user, but it closes itself after 65000 ms.
        // The delayed dismiss only closes this dialog, and only while it is still current.
        progressDialog.setCancelable(!cancel);
        if (cancel) {
            UIUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog == dialog) {
                        dismiss();
                    }
                }
            }, 65000L);
        }
        return progressDialog;
    }

    public static void dismiss() {
        // isShowing is false until the view is visible, so it is not checked here; a dismiss
        // right after show() still closes the dialog.
        if (progressDialog != null) {
            progressDialog.dismissDialog();
            progressDialog = null;
        }
    }

    public static DialogFragment show(String msg, FragmentManager fragmentManager) {
        dismiss();
        progressDialog = new ProgressDialogFragment(msg);
        progressDialog.showSafely(fragmentManager);
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
