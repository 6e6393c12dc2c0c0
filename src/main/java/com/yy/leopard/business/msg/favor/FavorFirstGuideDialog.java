/*
 * Full-screen dialog that introduces the rating feature on first use. A transparent window shows
 * the guide layout, its text is built with SpanUtils, and its close button dismisses it.
 */
package com.yy.leopard.business.msg.favor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.comutils.SpanUtils;

/**
 * 描述： 好感打分的首次引导
 */
public class FavorFirstGuideDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_favor_first_guide, container, false);
        // A fully transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView contentTv = view.findViewById(R.id.tv_content);
        // A title line is followed by two lines of explanation, all joined into one styled text.
        contentTv.setText(new SpanUtils().append("好感打分\n").append("Ta们都是对你感兴趣的人\n评分四星以上有机会成为好友哦~").setFontSize(15, true).create());
        return view;
    }


    /**
     * Size and dim are set in onStart, after the dialog window exists. MATCH_PARENT on both sides
     * makes the window fill the screen, and a dimAmount of 0.8 darkens what lies behind it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //  设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; //  设置为全屏
        lp.dimAmount = 0.8f;
        dialogWindow.setAttributes(lp);
    }

}
