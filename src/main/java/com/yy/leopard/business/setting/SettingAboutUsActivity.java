/*
 * Shows the about page with a customer service phone number and the app version, and opens dialogs
 * from it. Pressing the phone row opens a customer service dialog with that number, and three
 * quick taps on the image open a version info dialog. In debug builds, a long press on the logo
 * opens a space dialog. The tap counter relies on the start, end and count fields, which persist
 * across onClick calls.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.setting.dialog.CustomerServiceDialog;
import com.yy.leopard.business.setting.dialog.GoSpaceDialog;
import com.yy.leopard.business.setting.dialog.VersionInfoDialog;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.databinding.ActivitySettingAboutUsBinding;

public class SettingAboutUsActivity extends BaseActivity<ActivitySettingAboutUsBinding>
        implements View.OnClickListener {


    private String phoneNumber;

    public static void openActivity(Activity context) {
        context.startActivity(new Intent(context, SettingAboutUsActivity.class));
    }

    @Override
    public void initViews() {

        // The configured phone number is used when it is non-empty; otherwise a fixed fallback
        // number is both shown and passed to the dialog.
        if (!TextUtils.isEmpty(AppConfig.customerServicePhone)) {
            phoneNumber = AppConfig.customerServicePhone;
        } else {
            phoneNumber = "010-55501234";
        }
        mBinding.tvPhone.setText(phoneNumber);

        mBinding.tvVersion.setText("V " + ToolsUtil.getVersionName());

        mBinding.logoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ToolsUtil.isDebug()){
                    GoSpaceDialog dialog = new GoSpaceDialog();
                    dialog.show(getSupportFragmentManager());
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_about_us;
    }

    @Override
    public void initEvents() {
        addClick(this,R.id.navi_left_btn,R.id.tv_setting_us_phone,R.id.iv_setting_us);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.tv_setting_us_phone:
                CustomerServiceDialog customerServiceDialog = new CustomerServiceDialog();
                customerServiceDialog.setPhoneNumser(phoneNumber);
                customerServiceDialog.show(getSupportFragmentManager());
                break;
            case R.id.iv_setting_us:
                // Example: taps at 0, 200 and 500 ms set start at the first tap and end at the
                // third; 500 is under 700, so the dialog opens and count returns to zero. If the
                // third tap lands at 800 ms, count still resets but no dialog shows.
                count++;
                if (count == 1) {
                    start = System.currentTimeMillis();
                }

                if (count == 3) {
                    end = System.currentTimeMillis();
                }

                if (count >= 3) {
                    if (end - start < 700) {//连续三次且小于700毫秒
                        Log.e("TAG", "连续点击3次");
                        VersionInfoDialog dialog = new VersionInfoDialog();
                        dialog.show(getSupportFragmentManager());
                    }
                    count = 0;
                }

                //一秒内不进入 连续三击 还原一切
                if ((System.currentTimeMillis() - start) > 1000) {
                    // Once more than a second has passed since start, counting restarts. For
                    // example, taps at 0 and 1200 ms leave count at 0 with start moved to 1200, so
                    // a slow sequence never reaches three.
                    count = 0;
                    start = System.currentTimeMillis();
                }
                break;
        }
    }

    /**
     * Tap-sequence state: start is the first tap's time, end the third tap's time, and count the
     * taps so far.
     */
    long start;
    long end;
    int count = 0;

}
