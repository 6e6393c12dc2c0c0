/*
 * Keeps one shared LoadingDialog and shows it at most once at a time. closeLoadingDialog ends it
 * through the success animation; loadError dismisses it at once.
 */
package com.yy.leopard.business.fastqa.girl.dialog;

import android.support.v4.app.FragmentManager;

public class LoadingUtils {

    private static LoadingDialog mLoadingDialog;

    private static boolean isAdded = false;


    public static void showLoadingDialog(FragmentManager fragmentManager) {
        if (null == mLoadingDialog) {
            mLoadingDialog = LoadingDialog.newInstance();
        }
        // The flag blocks repeat calls before the fragment is attached. executePendingTransactions
        // attaches it now, so mLoadingDialog.isAdded() is accurate on the next call.
        if (isAdded) {
            return;
        }
        if (mLoadingDialog.isAdded()) {
            return;
        }
        isAdded = true;
        mLoadingDialog.show(fragmentManager);
        fragmentManager.executePendingTransactions();
    }

    public static void closeLoadingDialog() {
        // The flag is reset even when no dialog is showing, so the next show call is never
        // blocked.
        isAdded = false;
        if (null != mLoadingDialog&&mLoadingDialog.isAdded()) {
            mLoadingDialog.closeDialog();
        }
    }


    public static void loadError() {
        isAdded = false;
        if (null != mLoadingDialog&&mLoadingDialog.isAdded()) {
            mLoadingDialog.dismiss();
        }
    }
}
