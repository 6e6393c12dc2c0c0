/*
 * Shows upload progress in a ProgressDialog. Each progress callback computes a whole percentage,
 * shows the dialog and sets its progress. On the final callback it sets a message and dismisses
 * the dialog.
 */
package com.renmevo.engine.core.http.base;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.yy.http.body.UIProgressResponseCallBack;
import com.yy.http.utils.HttpLog;

public abstract class ProgressDialogCallback extends UIProgressResponseCallBack {

    private String message;
    /**
     * 默认的上传完成文本
     */
    private String completeText = "上传完成";
    public ProgressDialog dialog;


    public ProgressDialogCallback(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public ProgressDialogCallback(ProgressDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onUIResponseProgress(long progress, long total, boolean done) {
        // Multiplying before dividing keeps precision, so progress 512 of total 2048 gives
        // 51200/2048 = 25. Total must be nonzero, because long division by zero throws.
        int pro = (int) (progress * 100 / (total));
        HttpLog.debug("progress=" + pro);
        // show is called on every update, so the dialog is also shown on the first callback.
        dialog.show();
        dialog.setProgress(pro);
        if (done) {
            // An empty or null message falls back to the fixed tip text before dismissing.
            dialog.setMessage(TextUtils.isEmpty(message) ? "defaultTipMsg" :message );
            dialog.dismiss();
        }
    }
}
