package com.yy.leopard.inter;

/**
 * Told which button of a confirm/cancel dialog the user pressed.
 */
public interface CommonDialogListener {
    void onConfirm();

    void onCancel();
}
