/*
 * Inflates the delete confirmation layout and sends both of its buttons through one click handler
 * to a CommonDialogListener that the caller sets. Confirm reports to the listener and then always
 * dismisses. Cancel reports to the listener and leaves closing to it, and dismisses directly only
 * when no listener was set.
 */
package com.yy.leopard.business.square;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.inter.CommonDialogListener;

/**
 * Asks the poster to confirm deleting their own dynamic. Confirm hands over to the listener and
 * closes; cancel hands over to the listener, which closes the dialog.
 */
public class DeleteDynamicDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Optional. With none set, confirm still closes the dialog and cancel closes it directly.
     */
    private CommonDialogListener listener;

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both getDialog() and its window can be null, so the transparent background is only
        // applied when both exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        }
        View view = inflater.inflate(R.layout.dialog_delete_dynamic, container, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                // With a listener set, the dialog stays open until the listener closes it.
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
