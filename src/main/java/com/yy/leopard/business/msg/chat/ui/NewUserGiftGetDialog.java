/*
 * Full-screen dialog that shows a points amount passed in through newInstance and closes when the
 * confirm text is tapped. The amount travels in the fragment arguments and is read back in
 * initData once the views have been found.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

public class NewUserGiftGetDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tvContent;
    private TextView tvConfirm;

    /**
     * Stores the count under "integralCount"; for example, 50 is later shown as "+50积分".
     */
    public static NewUserGiftGetDialog newInstance(int integralCount) {
        NewUserGiftGetDialog dialog = new NewUserGiftGetDialog();
        Bundle args = new Bundle();
        args.putInt("integralCount", integralCount);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_user_gift_get, container, false);

        // Views must be looked up first, because initData writes to them and initEvent attaches
        // listeners to them.
        initView(view);
        initData();
        initEvent();
        return view;
    }


    private void initEvent() {
        tvConfirm.setOnClickListener(this);
    }

    private void initData() {
        // Without arguments the content text keeps whatever the layout defines.
        if (getArguments() == null) {
            return;
        }
        int integralCount = getArguments().getInt("integralCount");
        tvContent.setText("+" + integralCount + "积分");
    }

    private void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The title feature must be requested before super.onActivityCreated, which puts the
        // content view into the dialog window; the transparent background and full-size layout are
        // then applied to that window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims what lies behind the dialog to 80 percent.
        params.dimAmount = 0.8f;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }
}
