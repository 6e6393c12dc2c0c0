/*
 * Lets the user edit a personal wish text in a dialog, with a live length counter and a confirm
 * button that stays disabled while the field is empty. The host supplies the starting text with
 * setContent and a listener with setListener before the view is created. Confirm hands the
 * listener the new text, a flag saying whether it differs from the starting text, and this dialog,
 * and leaves dismissing to the listener. Cancel and close both notify onCancel and then dismiss.
 */
package com.yy.leopard.business.space.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * 修改个人愿望
 */

public class EditWishDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Starting text; must be set before onCreateView runs to appear in the field, and it is also
     * the reference for the changed flag on confirm.
     */
    private String content="";
    /**
     * Denominator shown in the counter; the counter adds 5 to the typed length before comparing
     * with it.
     */
    private int total=13;
    private Button mBtnConfirm;
    private EditWishListener mListener;
    private EditText mEtWish;
    private TextView mTvCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_edit_wish, container, false);
        mTvCount = mView.findViewById(R.id.tv_count);
        mBtnConfirm = mView.findViewById(R.id.btn_confirm);
        mEtWish = mView.findViewById(R.id.et_wish);
        mEtWish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while at least one character is present.
                mBtnConfirm.setEnabled(s.length()>0);
                // With 8 characters typed the counter reads 13/13, because 8 + 5 equals total.
                mTvCount.setText((s.length()+5)+"/"+total);
                // Turns red only when the counted length equals total exactly.
                mTvCount.setTextColor(Color.parseColor((s.length()+5)==total?"#FF3333":"#C2C4CB"));
            }
        });
        // Set after the watcher is attached, so the counter and button state start out matching
        // the preset text; the cursor is then placed at its end.
        mEtWish.setText(content);
        mEtWish.setSelection(content.length());
        mView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mView.findViewById(R.id.close).setOnClickListener(this);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return mView;
    }

    public void setContent(String content) {
        this.content=content;
    }

    public void setListener(EditWishListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if(mListener!=null){
                    // isChanged is true when the current text differs from the starting content,
                    // e.g. content "abc" with field "abd" gives true; the dialog is not dismissed
                    // here, so the listener must close it through the fragment it receives.
                    mListener.onConfirm(!content.equals(mEtWish.getText().toString()),mEtWish.getText().toString(),this);
                }
                break;
            case R.id.close:
                if(mListener!=null){
                    mListener.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                if(mListener!=null){
                    mListener.onCancel();
                }
                dismiss();
                break;
        }
    }

    public interface EditWishListener {
        void onConfirm(boolean isChanged,String string,DialogFragment fragment);

        void onCancel();
    }
}
