/*
 * Shows the dialog_user_level layout in a 300 dp wide dialog whose only action is a close icon;
 * initDatas loads nothing. onCreateView runs initView before initEvent, because initEvent
 * registers the click listener on the icon that initView finds.
 */
package com.yy.leopard.business.setting.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.UIUtils;

public class UserLevelDialog extends BaseDialogFragment implements View.OnClickListener{
    private ImageView close;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_level, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        // The id iv_upload_head_close must exist in dialog_user_level, otherwise close is null and
        // initEvent throws a NullPointerException.
        close = view.findViewById(R.id.iv_upload_head_close);
    }

    private void initDatas() {

    }

    private void initEvent() {
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==close){
            dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the window to 300 dp wide with height wrapping content each time the dialog
        // resumes.
        getDialog().getWindow().setLayout(UIUtils.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
