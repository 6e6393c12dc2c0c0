/*
 * A small dialog takes a typed user ID and opens that user's space screen, or simply closes on the
 * close button. Confirm checks for empty input, parses the text as a long, passes it to
 * OtherSpaceActivity.openActivity with 0 as the third argument, then dismisses.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.util.util.StringUtils;

/**
 * 功能描述：输入ID跳转空间
 */
public class GoSpaceDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText space_id_et;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A zero ARGB value gives a fully transparent window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        View view = inflater.inflate(R.layout.dialog_go_space, container, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        space_id_et = view.findViewById(R.id.space_id_et);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Empty input shows a toast and keeps the dialog open for another try.
                if (!StringUtils.isEmpty(space_id_et.getText().toString())) {
                    // The text must parse as a long; any other text makes Long.parseLong throw
                    // NumberFormatException at this point.
                    long userId = Long.parseLong(space_id_et.getText().toString());
                    OtherSpaceActivity.openActivity(getActivity(), userId, 0);
                    // Dismisses only after the space activity has been started.
                    dismiss();
                } else {
                    ToolsUtil.showToast("请输入用户ID");
                }
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
