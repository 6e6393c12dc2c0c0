package com.yy.leopard.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.StandInApp;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.db.AppDatabase;
import com.yy.util.util.UserPreference;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.activity.LoginActivity;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.databinding.AMainBinding;
import com.yy.leopard.databinding.ActivityLoginBinding;
import com.yy.leopard.databinding.ActivitySplashBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class StartTest {

    /** A device on which nobody has logged in yet (the database and user cache live as long as the process). */
    @Before
    public void setUp() {
        AppDatabase.getmInstance().clearAllTables();
        UserInfoCache.getInstance().clear();
        UserPreference.clear();
    }

    interface Condition {
        boolean holds();
    }

    /** Lets the app's background requests come back and their answers run on the main thread. */
    static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.holds());
    }

    static Intent nextStarted(final Class<? extends Activity> screen) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Intent next;
                while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                        found[0] = next;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The binding a screen shows, as data binding keeps it on the screen's root view. */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static LoginActivity logIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = binding(login);
        binding.uidInput.setText(account);
        binding.passwordInput.setText(password);
        binding.loginButton.performClick();
        return login;
    }

    @Test
    public void theLauncherShowsTheSplashWithLogInWhenNoUserIsStored() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        final ActivitySplashBinding binding = binding(splash);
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
        logIn("10001", "123456");

        Intent main = nextStarted(MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(4, StartTest.<AMainBinding>binding(activity).nsvpHome.getAdapter().getCount());
        assertEquals(0, activity.getCurrentPosition());
    }

    @Test
    public void aWrongPasswordStaysOnLogInWithTheServersMessage() throws Exception {
        final LoginActivity login = logIn("10001", "wrong");

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aStoredUserGoesFromSplashStraightToMain() throws Exception {
        logIn("20001", "123456");
        nextStarted(MainActivity.class);

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertNotNull(nextStarted(MainActivity.class));
    }
}
