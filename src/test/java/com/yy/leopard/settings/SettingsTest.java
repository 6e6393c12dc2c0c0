/*
 * Checks the greeting and account-safety screens reached from the signed-in app. A greeting typed
 * into the say-hi screen must appear in a publishGreet request and come back in the screen's
 * result. An empty greeting only raises a toast and sends nothing. The password row must open the
 * password screen. The request checks read StandInApp.BACKEND's shared log, whose entries are path
 * and body pairs.
 */
package com.yy.leopard.settings;

import static com.yy.leopard.gift.GiftTest.meRow;
import static com.yy.leopard.gift.GiftTest.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.SettingAccountSafeActivity;
import com.yy.leopard.business.setting.SettingSayHiActivity;
import com.yy.leopard.business.user.activity.ModifyPwdShowActivity;
import com.yy.leopard.databinding.ActivitySettingSayHiBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestCase {

    @Test
    public void aNewGreetingFromTheMeTabReachesTheServerAndComesBack() throws Exception {
        MainActivity main = logInToMain("20001");
        meRow(main, "打招呼设置");
        final SettingSayHiActivity sayHi = open(SettingSayHiActivity.class);
        ActivitySettingSayHiBinding binding = binding(sayHi);

        binding.etContent.setText("你好呀，很高兴认识你");
        // The counter counts characters against a limit of 20. The greeting has ten characters,
        // its full-width comma included, so the counter reads 10/20.
        assertEquals("10/20", binding.tvCount.getText().toString());
        sayHi.findViewById(R.id.navigation_bar_save).performClick();

        // waitForRequest returns the logged path and body. The body also serves as the assertion
        // message, so a failure shows what was sent.
        String[] request = waitForRequest("/grade/publishGreet");
        assertTrue(request[1], request[1].contains("你好呀，很高兴认识你"));
        // The request shows up in the log before the screen closes, so the test polls for
        // finishing separately.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return sayHi.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(sayHi).getResultCode());
        assertEquals("你好呀，很高兴认识你", shadowOf(sayHi).getResultIntent().getStringExtra(SettingSayHiActivity.OLD_CONTENT));
    }

    @Test
    public void anEmptyGreetingIsNotSent() throws Exception {
        logInToMain("20002");
        // The log size is read before the screen opens, so only requests made from here on are
        // inspected below. Earlier traffic from logging in is left out.
        int before = StandInApp.BACKEND.log.size();
        SettingSayHiActivity sayHi = Robolectric.buildActivity(SettingSayHiActivity.class).setup().get();

        sayHi.findViewById(R.id.navigation_bar_save).performClick();

        // The save is refused on the spot: a toast appears, the screen stays open, and no
        // publishGreet appears among the newer log entries.
        assertEquals("请填写招呼语", ShadowToast.getTextOfLatestToast());
        assertFalse(sayHi.isFinishing());
        for (int i = before; i < StandInApp.BACKEND.log.size(); i++) {
            String[] request = StandInApp.BACKEND.log.get(i);
            assertFalse("/grade/publishGreet".equals(request[0]));
        }
    }

    @Test
    public void accountAndSafetyOpensTheChangeOfPassword() throws Exception {
        MainActivity main = logInToMain("10001");
        meRow(main, "账号与安全");
        SettingAccountSafeActivity safe = open(SettingAccountSafeActivity.class);

        safe.findViewById(R.id.rl_setting_password).performClick();

        // Only the start of the password screen is checked; that screen itself is never built.
        assertNotNull(nextStarted(ModifyPwdShowActivity.class));
    }
}
