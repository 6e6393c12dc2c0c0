/*
 * Shows a read-only panel of build facts: the channel, publish time, version name and code,
 * package name, a base type from config and the signing signature. All of it is filled once, when
 * the view is created. Tapping the close text dismisses the dialog, and a long press on the app
 * name copies the signature to the clipboard. The window is made transparent at creation and sized
 * to 300dp wide on every resume.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;

public class VersionInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tv;
    private TextView channel;
    private TextView date;
    private TextView versionName;
    private TextView versionCode;
    private TextView packageName;
    private TextView sign;
    private TextView baseType;
    private TextView appName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflateView = inflater.inflate(R.layout.dialog_version_info, container, false);
        // A fully transparent background means only the layout's own drawing shows, without the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(inflateView);
        return inflateView;
    }

    private void initView(View inflateView) {
        tv = (TextView) inflateView.findViewById(R.id.tv);
        tv.setOnClickListener(this);

        channel = (TextView) inflateView.findViewById(R.id.tv_version_channel);
        date = (TextView) inflateView.findViewById(R.id.tv_version_date);
        versionName = (TextView) inflateView.findViewById(R.id.tv_version_name);
        versionCode = (TextView) inflateView.findViewById(R.id.tv_version_code);
        packageName = (TextView) inflateView.findViewById(R.id.tv_version_package);
        baseType = (TextView) inflateView.findViewById(R.id.tv_version_basetype);
        sign = (TextView) inflateView.findViewById(R.id.tv_version_sign);
        // This suffix is added to the channel only when the stored pack-state flag is set;
        // otherwise the channel text stands alone.
        String ex = ToolsUtil.isWangNengPackStateBySp() ? "[万能功能]" : "";
        channel.setText(ToolsUtil.getChannel(getActivity()) + ex);
        // Debug builds show the full publish time, and other builds show the day-only form.
        date.setText(ToolsUtil.isDebug() ? ToolsUtil.getPublishTime() : ToolsUtil.getPublishTimeInDay());
        versionName.setText(ToolsUtil.getVersionName());
        versionCode.setText(ToolsUtil.getVersionCode());
        packageName.setText(getActivity().getPackageName() + "");
        // Falls back to the fixed text "xiuliaoS" when the config key "baseType" is missing or
        // empty.
        String baseType1 = ToolsUtil.getConfigValue("baseType", getActivity());
        if (!TextUtils.isEmpty(baseType1)) {
            baseType.setText(baseType1);
        } else {
            baseType.setText("xiuliaoS");
        }
        String signature = ToolsUtil.getSignature(1);
        // The signature text is always set, but its row is visible only in debug builds.
        inflateView.findViewById(R.id.ll_sign).setVisibility(ToolsUtil.isDebug() ? View.VISIBLE : View.GONE);
        sign.setText(signature);
        appName = (TextView) inflateView.findViewById(R.id.tv_app_name);
        appName.setText(ToolsUtil.getAppName());
        appName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Rereads the signature instead of using the shown text, so this works in every
                // build even when the row is hidden. Returning false leaves the long press
                // unconsumed.
                ToolsUtil.copyToClipboard(ToolsUtil.getSignature(1));
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the close text registers this listener, so other views never arrive here.
        if (v == tv) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, with the height wrapping the content.
        getDialog().getWindow().setLayout(UIUtils.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
