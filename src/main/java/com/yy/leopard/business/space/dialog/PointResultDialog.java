/*
 * Builds a one-button result dialog from an image, a text and a button label that the caller sets
 * before showing. After closing, it forwards the button click to an optional listener.
 */
package com.yy.leopard.business.space.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * A result (image, text, one button), e.g. of the ID verification. The button closes the dialog
 * and then runs the click listener, if one is set.
 */
public class PointResultDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Plain fields read only in onCreateView: set them before the dialog is shown. A dialog
     * recreated by the system starts with them null and 0.
     */
    private String btnStr;
    private String contentStr;
    private int imgRes;
    private View.OnClickListener clickListener;

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_point_result, container, false);
        // 0 means no image was set, so the layout's own image stays; any non-zero value is used as
        // a drawable resource.
        if (imgRes != 0) {
            ((ImageView) view.findViewById(R.id.iv_result)).setImageResource(imgRes);
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(contentStr == null ? "" : contentStr);
        Button button = view.findViewById(R.id.btn_confirm);
        button.setText(btnStr == null ? "" : btnStr);
        button.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Closes first, then calls the listener with the button view, so the listener runs after
        // the close was requested.
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
