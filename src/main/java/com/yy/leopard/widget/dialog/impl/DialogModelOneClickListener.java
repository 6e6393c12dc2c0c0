package com.yy.leopard.widget.dialog.impl;

/**
 * Click on the single button of a one-button ContentDialog.
 */
public interface DialogModelOneClickListener {

    void clickButton();
}
