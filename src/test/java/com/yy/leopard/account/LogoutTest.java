package com.yy.leopard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.SettingAccountSafeActivity;
import com.yy.leopard.business.setting.SettingLogoutActivity;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.gift.GiftTest;
import com.yy.leopard.widget.dialog.ContentDialog;

import org.junit.Test;

public class LogoutTest extends AccountTestCase {

    @Test
    public void aUserDeletesHerAccountAndIsBackOnTheSplashUnableToLogInAgain() throws Exception {
        MainActivity main = register(R.id.rb_register_woman, newPhone());
        long uid = UserUtil.getUid();
        waitFor(() -> Constant.giftScore == 1); // the server offers account deletion
        GiftTest.meRow(main, "账号与安全");
        SettingAccountSafeActivity safe = open(SettingAccountSafeActivity.class);
        assertTrue(safe.findViewById(R.id.rl_logout).isShown());
        safe.findViewById(R.id.rl_logout).performClick();
        SettingLogoutActivity logout = open(SettingLogoutActivity.class);

        pause(1100);
        logout.findViewById(R.id.tv_confirm).performClick();
        logout.getSupportFragmentManager().executePendingTransactions();
        ContentDialog dialog = shown(logout, ContentDialog.class);
        pause(1100);
        dialog.getView().findViewById(R.id.tv_dialog_left).performClick();

        assertNotNull(nextStarted(SplashActivity.class));
        waitForToast("账号已注销");
        // The empty user after log-out has every number "not provided" (-10000), no uid.
        org.junit.Assert.assertFalse(UserUtil.getUid() > 0);
        for (com.alibaba.fastjson.JSONObject user : com.yy.leopard.StandInApp.BACKEND.users()) {
            assertNull(user.getLongValue("userId") == uid ? user : null);
        }
    }
}
