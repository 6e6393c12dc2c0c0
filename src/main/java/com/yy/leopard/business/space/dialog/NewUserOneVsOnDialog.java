/*
 * Shows the new user's 1v1 guide from three strings that newInstance saves in the fragment
 * arguments, so they survive recreation. The button click is handed to a listener the caller sets.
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

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * The new user's guide into the first 1v1: the server's picture, title and button text. The
 * button closes the guide and runs the click listener (the 1v1 then starts).
 */
public class NewUserOneVsOnDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Not saved in arguments; after recreation it is null and the button only closes the guide.
     */
    private View.OnClickListener clickListener;

    public static NewUserOneVsOnDialog newInstance(String dialogBg, String dialogBtn, String guideTitle) {
        NewUserOneVsOnDialog dialog = new NewUserOneVsOnDialog();
        Bundle bundle = new Bundle();
        // These keys must match the getString calls in onCreateView.
        bundle.putString("dialogBg", dialogBg);
        bundle.putString("dialogBtn", dialogBtn);
        bundle.putString("guideTitle", guideTitle);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_user_one_vs_one, container, false);
        // Missing arguments fall back to an empty bundle, giving an empty title and button text
        // and a null image url.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ImageLoaderManager.getInstance().loadImage(getActivity(), args.getString("dialogBg"), (ImageView) view.findViewById(R.id.iv_bg));
        ((TextView) view.findViewById(R.id.tv_title)).setText(args.getString("guideTitle", ""));
        Button button = view.findViewById(R.id.btn_confirm);
        button.setText(args.getString("dialogBtn", ""));
        button.setOnClickListener(this);
        // With back and outside touches ignored, the button is the only way to close the guide, so
        // the listener's step runs on each close made through it.
        setCancelable(false);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs, so the listener's next step starts with the guide
        // already closing.
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
