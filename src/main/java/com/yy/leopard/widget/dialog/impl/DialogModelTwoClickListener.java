package com.yy.leopard.widget.dialog.impl;

/**
 * Clicks on the left and right buttons of a two-button ContentDialog.
 */
public interface DialogModelTwoClickListener {

    void leftButtonClick();

    void rightButtonClick();
}
