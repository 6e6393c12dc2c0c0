package com.yy.leopard.base;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Base of the app's dialogs that build their own view in onCreateView. show(FragmentManager) tags
 * the dialog with its class name.
 */
public class BaseDialogFragment extends DialogFragment {

    protected final String TAG = getClass().getSimpleName();

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }
}
