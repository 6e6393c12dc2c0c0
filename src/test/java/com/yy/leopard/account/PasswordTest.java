package com.yy.leopard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.SettingAccountSafeActivity;
import com.yy.leopard.business.user.activity.ForgetToResetPwdActivity;
import com.yy.leopard.business.user.activity.InputPhoneCodeActivity;
import com.yy.leopard.business.user.activity.ModifyPwdActivity;
import com.yy.leopard.business.user.activity.ModifyPwdShowActivity;
import com.yy.leopard.databinding.ActivityModifyPwdBinding;
import com.yy.leopard.databinding.ActivityResetPwdBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;

public class PasswordTest extends AccountTestCase {

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheUserLogsInWithIt() throws Exception {
        // The uid asserted after the reset shows that this number belongs to seed user 20002.
        InputPhoneCodeActivity code = enterPhone(fromLogIn(true), "13800000003");
        enterCode(code, AccountRoutes.codeSentTo("13800000003"));
        ForgetToResetPwdActivity reset = open(ForgetToResetPwdActivity.class);
        ActivityResetPwdBinding binding = binding(reset);

        // A three-character password leaves the commit button disabled. The six-digit one that
        // follows is then committed.
        binding.etPassword.setText("abc");
        assertFalse(binding.btnCommit.isEnabled());
        binding.etPassword.setText("654321");
        binding.btnCommit.performClick();

        // After the reset, the app logs in with the new password by itself and opens the main
        // screen. No log-in form is filled in.
        assertNotNull(nextStarted(MainActivity.class));
        assertEquals("654321", lastRequest("/login/byAccount").getString("password"));
        assertEquals(20002, UserUtil.getUid());
    }

    @Test
    public void aLoggedInUserChangesHisPasswordFromTheAccountSettings() throws Exception {
        logInToMain("10001");
        ModifyPwdActivity modify = openModify();
        ActivityModifyPwdBinding binding = binding(modify);
        // The change screen shows the current password, 123456 as seeded for 10001. The same value
        // is later sent as oldPassword.
        assertEquals("123456", binding.tvOriginPassword.getText().toString());

        binding.etNewPwd.setText("a1b2c3d4");
        modify.findViewById(R.id.navi_right_btn).performClick();

        waitForToast("密码修改成功");
        assertEquals("a1b2c3d4", UserUtil.getUserPwd());
        assertEquals("123456", lastRequest("/setting/modifyPassword").getString("oldPassword"));
    }

    @Test
    public void aNewPasswordShorterThanSixIsNotSent() throws Exception {
        logInToMain("10001");
        ModifyPwdActivity modify = openModify();
        AppTestCase.<ActivityModifyPwdBinding>binding(modify).etNewPwd.setText("12345");
        int before = countRequests();
        modify.findViewById(R.id.navi_right_btn).performClick();

        // The toast is read straight after the tap and the request count is unchanged, so the
        // length check runs before anything is sent.
        assertEquals("请填写正确的新密码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, countRequests());
    }

    /**
     * Builds the account-safety screen directly instead of reaching it from the main screen. It
     * then follows the password row to the show screen and that screen's btn_moidfy button.
     */
    private static ModifyPwdActivity openModify() throws InterruptedException {
        SettingAccountSafeActivity safe = Robolectric.buildActivity(SettingAccountSafeActivity.class).setup().get();
        safe.findViewById(R.id.rl_setting_password).performClick();
        ModifyPwdShowActivity show = open(ModifyPwdShowActivity.class);
        show.findViewById(R.id.btn_moidfy).performClick();
        return open(ModifyPwdActivity.class);
    }

    /**
     * Counts the /setting/modifyPassword entries in the backend log shared across the run. Only
     * the difference between two counts means anything.
     */
    private static int countRequests() {
        int count = 0;
        for (String[] request : com.yy.leopard.StandInApp.BACKEND.log) {
            if (request[0].equals("/setting/modifyPassword")) {
                count++;
            }
        }
        return count;
    }
}
