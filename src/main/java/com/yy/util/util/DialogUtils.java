package com.yy.util.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings for dialogs.
 */
public class DialogUtils {

    /**
     * Lets dialog span the whole screen width with no window padding (bottom sheet pickers).
     * Call after the dialog's window exists (onStart of a DialogFragment).
     */
    public static void setFullWidthScreen(Dialog dialog, Context context) {
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
    }
}
