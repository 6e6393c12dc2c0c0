package com.ixtelix.imagepicker.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Base of the picker's dialogs: a support DialogFragment whose subclasses build their own view.
 */
public class BaseDialogFragment2 extends DialogFragment {
}
