/*
 * Drives two settings screens directly through Robolectric and checks both what the user sees and
 * what reaches StandInApp.BACKEND. The first case turns system notifications off, toggles the
 * in-app message switch off and then on, and expects a prompt fragment plus a task request. The
 * second case taps the About Us logo three times and reads the package name from the version
 * dialog. Each case logs in first, so the screens run with a signed-in account.
 */
package com.yy.leopard.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.setting.SettingAboutUsActivity;
import com.yy.leopard.business.setting.dialog.VersionInfoDialog;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.setting.SettingNoticeActivity;
import com.yy.leopard.databinding.ActivitySettingNoticeBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screens no code of the app opens (the settings home is missing): opened as Android would. */
public class NoticeAndAboutTest extends AppTestCase {

    @Test
    public void turningMessageNoticesBackOnWithSystemNoticesOffAsksToOpenThemAndTakesTheTask() throws Exception {
        logInToMain("20001");
        // Robolectric's notification shadow now reports notifications as disabled. Switching
        // message notices back on is expected to raise the prompt checked below only under that
        // condition.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SettingNoticeActivity notice = Robolectric.buildActivity(SettingNoticeActivity.class).setup().get();
        ActivitySettingNoticeBinding binding = binding(notice);

        // Two clicks are needed. The first must leave the switch off, so the second is an
        // off-to-on change made while the system setting is disabled.
        binding.noticeSwitch.performClick();
        assertFalse(binding.noticeSwitch.isSelected());
        binding.noticeSwitch.performClick();

        assertTrue(binding.noticeSwitch.isSelected());
        // A dialog is shown by a fragment commit that runs later. Executing pending transactions
        // makes the fragment visible to getFragments() now.
        notice.getSupportFragmentManager().executePendingTransactions();
        assertFalse(notice.getSupportFragmentManager().getFragments().isEmpty());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Each log entry holds the request path at index 0 and its body at index 1. The
                // condition passes once any receiveTask request's body contains the quoted 3, and
                // waitFor keeps retrying until then.
                for (String[] request : StandInApp.BACKEND.log) {
                    if (request[0].equals("/task/receiveTask") && request[1].contains("\"3\"")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void threeQuickTapsOnTheLogoInAboutUsShowTheVersionDetails() throws Exception {
        logInToMain("10001");
        SettingAboutUsActivity about = Robolectric.buildActivity(SettingAboutUsActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            about.findViewById(R.id.iv_setting_us).performClick();
        }

        // The dialog's commit is flushed first, so the loop can see it.
        about.getSupportFragmentManager().executePendingTransactions();
        VersionInfoDialog shown = null;
        // The loop keeps the last VersionInfoDialog it finds. If none was shown, shown stays null
        // and the getView() call in the assertion fails the test.
        for (Fragment fragment : about.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VersionInfoDialog) {
                shown = (VersionInfoDialog) fragment;
            }
        }
        assertEquals("com.yy.leopard", ((TextView) shown.getView().findViewById(R.id.tv_version_package)).getText().toString());
    }
}
