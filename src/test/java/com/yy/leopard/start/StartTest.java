/*
 * Checks app start and log-in end to end through the AppTestCase helpers. The launcher intent must
 * resolve to the splash screen. A seed account reaches a four-tab main screen, and a wrong
 * password leaves the log-in screen open with the server's toast. A stored user goes from splash
 * straight to main, and the log-in's analytics reach the backend's clientBehavior log. Each test
 * waits on a condition rather than a fixed delay, because responses come back asynchronously.
 */
package com.yy.leopard.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.activity.LoginActivity;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.databinding.AMainBinding;
import com.yy.leopard.databinding.ActivitySplashBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestCase {

    @Test
    public void theLauncherShowsTheSplashWithLogInWhenNoUserIsStored() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent comes from the manifest's launcher entry, so this pins that entry to
        // SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        final ActivitySplashBinding binding = binding(splash);
        // The log-in button is only expected to turn visible once the splash has finished with no
        // user stored, so the click waits for it.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return binding.loginButton.getVisibility() == View.VISIBLE;
            }
        });

        binding.loginButton.performClick();

        assertNotNull(nextStarted(LoginActivity.class));
    }

    @Test
    public void aSeedAccountLogsInToTheMainScreenWithFourTabs() throws Exception {
        MainActivity main = logInToMain("10001");

        // The home pager has four pages and starts on page 0.
        assertEquals(4, AppTestCase.<AMainBinding>binding(main).nsvpHome.getAdapter().getCount());
        assertEquals(0, main.getCurrentPosition());
    }

    @Test
    public void aWrongPasswordStaysOnLogInWithTheServersMessage() throws Exception {
        LoginActivity login = logIn("10001", "wrong").get();

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // String.valueOf turns a null, meaning no toast yet, into "null", so the check
                // stays false instead of throwing.
                return "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aStoredUserGoesFromSplashStraightToMain() throws Exception {
        // Logging in stores user "20001"; nextStarted then takes that first MainActivity start, so
        // the final check sees only the start made by the new splash.
        logIn("20001", "123456");
        nextStarted(MainActivity.class);

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertNotNull(nextStarted(MainActivity.class));
    }

    /** The analytics upload that carries this build's version, as the stand-in received it. */
    private static String uploadOfThisVersion() {
        // Scans the backend's request log in order and returns the first clientBehavior request
        // whose "_body" field holds this build's version, or null if there is none. Each entry is
        // read as the path at index 0 and a JSON payload at index 1. Requests to other paths give
        // a null body and are skipped.
        for (String[] request : StandInApp.BACKEND.log) {
            String body = request[0].equals("/log/clientBehavior") ? JSON.parseObject(request[1]).getString("_body") : null;
            if (body != null && body.contains("\"appversion\":\"1.0.0\"")) {
                return body;
            }
        }
        return null;
    }

    @Test
    public void theLogInsAnalyticsEventsReachTheLogEndpointWithTheBuildsVersion() throws Exception {
        logInToMain("10001");
        waitFor(() -> uploadOfThisVersion() != null);
        // The body is passed as the failure message, so a failing run prints what was uploaded in
        // place of the expected userid.
        assertTrue(uploadOfThisVersion(), uploadOfThisVersion().contains("\"userid\":\"10001\""));
    }
}
