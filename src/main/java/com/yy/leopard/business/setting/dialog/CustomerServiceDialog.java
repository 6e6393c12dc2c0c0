/*
 * A dialog fragment that displays one phone number and offers to dial it. The number must be set
 * through setPhoneNumser before show(), because onCreateView copies it into the text view once.
 * The confirm handler reads the same field again when clicked. Both buttons end by dismissing the
 * dialog.
 */
package com.yy.leopard.business.setting.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * Shows the customer service phone number; "call" opens the dialer with it, "cancel" closes.
 */
public class CustomerServiceDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Starts empty rather than null, so the text view and the TextUtils.isEmpty check in onClick
     * work even if the setter is never called.
     */
    private String phoneNumber = "";

    /**
     * Set before show(); null is kept as an empty number.
     */
    public void setPhoneNumser(String phoneNumber) {
        this.phoneNumber = phoneNumber == null ? "" : phoneNumber;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A ColorDrawable of color 0 is fully transparent, so only the inflated layout's own
            // background is seen.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        }
        View view = inflater.inflate(R.layout.dialog_customer_service, container, false);
        ((TextView) view.findViewById(R.id.tv_phone)).setText(phoneNumber);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // With an empty number the dialer is skipped, but the dialog still closes below.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
