/*
 * Drop-down menu built from popup_menu_space that reports a tap on its report item to an
 * OnItemClickListener and then closes. The caller sets the listener and the report state before
 * anchoring it with showLocation.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;

public class PopupMenuSpace extends PopupWindow implements View.OnClickListener {

    private final TextView mReportText;
    private OnItemClickListener onItemClickListener;

    public PopupMenuSpace(Activity activity) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载popupWindow的布局文件
        View contentView = inflater.inflate(R.layout.popup_menu_space, null);
        setContentView(contentView);
        // 设置宽和高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus and outside touch, together with the transparent background below, let a tap
        // outside the menu dismiss it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // 设置PopWindow的背景
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        mReportText = contentView.findViewById(R.id.tv_report);
        mReportText.setOnClickListener(this);

    }

    /**
     * Converts dp to pixels, rounding to the nearest; for example, 10dp at density 1.5 gives 15 +
     * 0.5 = 15.5, which truncates to 15.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Drops the menu below the anchor, 100dp to the right.
     */
    public void showLocation(View anchor) {
        //设置PopupWindow的显示位置
        showAsDropDown(anchor, UIUtils.dpToPx(100), 0);
    }

    //status 是否符合当前字段  0 是 1不是
    public void setReportStatus(int status) {
        // Status 0 shows the already-reported label 已举报; any other value restores 举报.
        if (mReportText != null) {
            mReportText.setText(status == 0 ? "已举报" : "举报");
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener, any tap only closes the menu; otherwise only the report item triggers
        // a callback, and the menu closes in both cases.
        if (onItemClickListener == null) {
            dismiss();
            return;
        }
        if (view.getId() == R.id.tv_report) {
            onItemClickListener.onClickReport();
        }
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickReport();
    }

}
