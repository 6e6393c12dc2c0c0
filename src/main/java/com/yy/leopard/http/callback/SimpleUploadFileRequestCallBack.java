/*
 * Upload request callback that adds nothing to ProgressDialogCallback; it only passes the given
 * progress dialog to the parent constructor.
 */
package com.yy.leopard.http.callback;

import android.app.ProgressDialog;

import com.renmevo.engine.core.http.base.ProgressDialogCallback;

public class SimpleUploadFileRequestCallBack extends ProgressDialogCallback {

    public SimpleUploadFileRequestCallBack(ProgressDialog progressDialog) {
        super(progressDialog);
    }
}
