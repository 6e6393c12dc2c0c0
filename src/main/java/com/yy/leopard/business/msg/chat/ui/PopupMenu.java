/*
 * Drop-down menu built from popup_menu that passes taps on its entries to an OnItemClickListener
 * and closes after each tap. The caller creates it, sets the listener and the report state, then
 * anchors it with showLocation.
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

public class PopupMenu extends PopupWindow implements View.OnClickListener {

    private final TextView mReportText;
    private OnItemClickListener onItemClickListener;

    public PopupMenu(Activity activity) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载popupWindow的布局文件
        View contentView = inflater.inflate(R.layout.popup_menu, null);
        setContentView(contentView);
        // 设置宽和高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus and outside touch, together with the transparent background set below, let a tap
        // outside the menu close it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // 设置PopWindow的背景
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        contentView.findViewById(R.id.tv_other_space).setOnClickListener(this);

        mReportText = contentView.findViewById(R.id.tv_report);
        mReportText.setOnClickListener(this);

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 3dp at density
     * 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows the menu below the anchor, shifted 100dp to the right.
     */
    public void showLocation(View anchor) {
        //设置PopupWindow的显示位置
        showAsDropDown(anchor, UIUtils.dpToPx(100), 0);
    }

    @Override
    public void onClick(View view) {
        // With no listener, a tap only closes the menu.
        if (onItemClickListener == null) {
            dismiss();
            return;
        }
        // Each entry is matched by view id, and the menu closes after the matching callback.
        if (view.getId() == R.id.tv_other_space) {
            onItemClickListener.onClickOtherSpace();
        } else if (view.getId() == R.id.tv_follow) {
            onItemClickListener.onClickFollow();
        } else if (view.getId() == R.id.tv_report) {
            onItemClickListener.onClickReport();
        }
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the three entries; implementers receive no view or position, only which entry
     * was chosen.
     */
    public interface OnItemClickListener {
        void onClickOtherSpace();

        void onClickFollow();

        void onClickReport();
    }

    //status 是否符合当前字段  0 是 1不是
    public void setReportStatus(int status) {
        // Status 0 labels the entry as already reported (已举报); any other value gives the plain 举报
        // label.
        if (mReportText != null) {
            mReportText.setText(status == 0 ? "已举报" : "举报");
        }
    }

    //status 是否符合当前字段  0 是 1不是
    public void setFollowStatus(int status) {

    }
}
