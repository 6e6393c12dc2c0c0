package com.yy.leopard.widget.dialog.impl;

import android.support.v4.app.DialogFragment;

/**
 * Answer of a confirm/cancel dialog. The dialog passes itself, so the listener decides when to
 * dismiss it.
 */
public interface CommonDialogListener {

    void onConfirm(DialogFragment dialog);

    void onCancel(DialogFragment dialog);
}
