package com.yy.leopard.widget.dialog.impl;

/**
 * Told when a dialog closes, with the status its owner reports (ContentTwoButtonDialog: 1 when
 * the confirm button was pressed, else 0).
 */
public interface OnDismissListener {

    void onDismiss(int result);
}
