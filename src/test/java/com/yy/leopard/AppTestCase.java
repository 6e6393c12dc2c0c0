package com.yy.leopard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.activity.LoginActivity;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.databinding.ActivityLoginBinding;
import com.yy.leopard.app.Constant;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.socketio.IMConnect;
import com.yy.leopard.socketio.service.IMService;
import com.yy.leopard.socketio.utils.HeaderBannerManager;
import com.yy.util.util.UserPreference;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * What the app's tests share: the app started on its stand-in backend, a device nobody has logged
 * in on at each test's start, and the ways a person goes through it (log in, wait for the screen
 * the app opens).
 */
@RunWith(StandInRunner.class)
@Config(application = StandInApp.class)
public abstract class AppTestCase {

    /** The database and the user cache live as long as the process, as on a device. */
    @Before
    public void nobodyLoggedIn() throws ReflectiveOperationException {
        AppDatabase.getmInstance().clearAllTables();
        UserInfoCache.getInstance().clear();
        UserPreference.clear();
        Constant.ticket = "";
        IMConnect.disconnectSocket();
        // No in-app banner left waiting from an earlier test.
        while (HeaderBannerManager.getInstance().getHandBean() != null) {
            HeaderBannerManager.getInstance().dismissCurrent();
        }
        // No screen an earlier test left in front hears this test's local broadcasts (the popups a
        // push asks the screen in front for): a new process starts a new LocalBroadcastManager.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    public interface Condition {
        boolean holds();
    }

    /** Lets the app's background requests come back and their answers run on the main thread. */
    public static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.holds(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.holds());
    }

    /** How many requests on that path the app has made so far. */
    public static int requests(String path) {
        int count = 0;
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals(path)) {
                count++;
            }
        }
        return count;
    }

    /** The next screen of that kind the app asked Android to open. */
    public static Intent nextStarted(final Class<? extends Activity> screen) throws InterruptedException {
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

    /** Opens the next screen of that kind the app asked for, as Android would. */
    public static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    /** The binding a screen shows, as data binding keeps it on the screen's root view. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Types the account and password into the log-in screen and taps log in; the screen's
     * controller lets a test send it to the background.
     */
    public static ActivityController<LoginActivity> logIn(String account, String password) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityLoginBinding binding = binding(login.get());
        binding.uidInput.setText(account);
        binding.passwordInput.setText(password);
        binding.loginButton.performClick();
        return login;
    }

    /** Logs a seed user in (10001, 10002 men; 20001, 20002 women) and opens the main screen. */
    public static MainActivity logInToMain(String account) throws InterruptedException {
        logIn(account, "123456");
        return open(MainActivity.class);
    }

    /** Whether the view, or a view inside it, shows a text holding that one. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts a view shows, itself and the visible views inside it. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The row of a list showing that text. */
    public static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Starts the IM service the log-in asked for and lets it connect to the push stand-in with that token. */
    public static void startIMService(final String token) throws InterruptedException {
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!IMService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(IMService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> StandInApp.PUSH.connected(token));
    }

    /**
     * After a log-in, the app connects and asks for the messages kept while it was away (20 s after
     * connecting, by a clock moved on here) until they arrived.
     */
    public static void receiveKept(Condition arrived) throws InterruptedException {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            startIMService(UserPreference.getCurrentToken());
            waitFor(() -> {
                clock.advanceTimeBy(20, TimeUnit.SECONDS);
                return arrived.holds();
            });
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** The next start of that service the app asked Android for. */
    public static Intent nextStartedService(final Class<?> service) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Intent next;
                while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                    if (next.getComponent().getClassName().equals(service.getName())) {
                        found[0] = next;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }
}
