/*
 * Debug screen that shows the current values from PlatformInfo.getMaxClick and ToolsUtil.getFid
 * and lets them be overridden. On confirm, both inputs are written to ShareUtil under "MAX_CLICK"
 * and "FID", together with a "WangNengPackState" flag. The network helper is then re-initialized
 * and the labels are refreshed, all without restarting the app.
 */
package com.yy.leopard.business.space;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.renmevo.engine.bridge.socketio.temporary.ConvertUtil;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.databinding.ActivityUniversalSetBinding;
import com.yy.leopard.http.AppNetHelper;
import com.yy.leopard.http.model.base.PlatformInfo;
import com.yy.util.util.StringUtils;

public class UniversalSetActivity extends BaseActivity<ActivityUniversalSetBinding> {
    /**
     * Starts the screen with no extras, because all state comes from shared storage and the
     * manifest.
     */
    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, UniversalSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_universal_set;
    }

    @Override
    public void initViews() {
        showInfo();
    }

    private void showInfo() {
        // Reads through the helpers instead of the edit fields, so after a save the labels show
        // what the helpers now return.
        mBinding.currentMaxClickView.setText("当前Max Click：" + PlatformInfo.getMaxClick(this));
        mBinding.currentFidView.setText("当前渠道号：" + ToolsUtil.getFid(this));
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The debug check runs on every click, so in a non-debug build the screen closes
                // without writing anything.
                if (!ToolsUtil.isDebug()) {
                    ToolsUtil.showToast("抱歉，此功能只在Debug开关为开状态下使用");
                    finish();
                    return;
                }
                // Both fields must be non-empty; if either is blank, nothing is saved and only a
                // prompt toast is shown.
                if (!StringUtils.isEmpty(mBinding.maxClickEdit.getText().toString()) && !StringUtils.isEmpty(mBinding.inputFidEdit.getText().toString())) {
                    ShareUtil.saveString("MAX_CLICK", mBinding.maxClickEdit.getText().toString());
                    ShareUtil.saveString("FID", mBinding.inputFidEdit.getText().toString());
                    if (isModifyToWangNengPackState()) {
                        ShareUtil.saveBoolean("WangNengPackState", true);
                    } else {
                        ShareUtil.saveBoolean("WangNengPackState", false);
                    }
                    // Runs only after all three values are written, so the helper is rebuilt once
                    // the stored set is complete.
                    AppNetHelper.getInstance().init();
                    ToolsUtil.showToast("可以试试，不用重启应用是不是也生效了");
                    showInfo();
                } else {
                    ToolsUtil.showToast("请填写万能包信息");
                }
            }
        });
    }

    /**
     * Compares the entered id with the manifest meta-data "fid": manifest "100" and input "200"
     * gives true, while input "100" gives false. Any exception, such as a missing metaData bundle,
     * yields false.
     */
    boolean isModifyToWangNengPackState() {
        try {
            ApplicationInfo appInfo;
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            String wangNengFID = mBinding.inputFidEdit.getText().toString();
            String fidOld = ConvertUtil.asString(bundle.get("fid"));
            return !wangNengFID.equals(fidOld);
        } catch (Exception e) {
            return false;
        }
    }
}
