/*
 * Asks whether to save before leaving the editor and hands the choice back to the host. The save
 * button forwards its click to the listener the host set. The other button finishes the host
 * activity.
 */
package com.yy.leopard.business.wonderful.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * Leaving the wonderful-moments editor with unsaved changes: "保存" runs the click listener (the
 * save), "不保存" closes the editor without saving.
 */
public class WonderfulMomentConfirmDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set by the host before the user taps; if it stays null, the save button only dismisses.
     */
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wonderful_moment_confirm, container, false);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.tv_not_save).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first, so the dialog is already closing when the save callback runs
        // or the activity finishes.
        dismiss();
        if (v.getId() == R.id.tv_save) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
