package com.yy.leopard.account;


import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.app.Constant;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.SettingAccountSafeActivity;
import com.yy.leopard.business.setting.SettingLogoutActivity;
import com.yy.leopard.business.user.activity.InputPhoneActivity;
import com.yy.leopard.business.user.activity.InputPhoneCodeActivity;
import com.yy.leopard.business.user.activity.LoginActivity;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.databinding.ActivityInputPhoneBinding;
import com.yy.leopard.databinding.ActivityInputPhoneCodeBinding;
import com.yy.leopard.databinding.ActivityLoginBinding;
import com.yy.leopard.databinding.ActivitySplashBinding;
import com.yy.leopard.gift.GiftTest;
import com.yy.leopard.widget.dialog.ContentDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import backend.AccountRoutes;
import backend.BackendServer;

/**
 * What the account tests share: a person registers from the splash screen with a phone number and
 * the SMS code the stand-in sent, and the seed users' passwords are as seeded after each test.
 */
public abstract class AccountTestCase extends AppTestCase {

    private static final AtomicInteger NEXT_PHONE = new AtomicInteger((int) (System.nanoTime() % 5000));

    @After
    public void seedAccountsBack() {
        for (JSONObject seeded : BackendServer.seed("seed.json").getJSONArray("users").toJavaList(JSONObject.class)) {
            for (JSONObject user : StandInApp.BACKEND.users()) {
                if (user.getLongValue("userId") == seeded.getLongValue("userId")) {
                    user.put("password", seeded.getString("password"));
                    user.put("mobileNo", seeded.getString("mobileNo"));
                }
            }
        }
        AccountRoutes.withdrawUpgrade();
    }

    /**
     * As AppTestCase.waitFor, but the main thread's clock goes on with the time waited, as on a
     * device: a screen that animates keeps its next frame (and the messages behind it) in the future.
     */
    public static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(condition.holds());
    }

    /** A person waits that long (before a second tap the screen would take as a double tap). */
    public static void pause(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A number no account holds yet. */
    public static String newPhone() {
        return String.format("1390000%04d", NEXT_PHONE.incrementAndGet());
    }

    /** The splash screen's register button, sex and birthday, on to the phone screen. */
    public static InputPhoneActivity startRegister(int sexButton) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final ActivitySplashBinding binding = binding(splash);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return binding.registerButton.getVisibility() == View.VISIBLE;
            }
        });
        binding.registerButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(sexButton).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return open(InputPhoneActivity.class);
    }

    /** Types the number and taps next: the stand-in sends a code and the code screen opens. */
    public static InputPhoneCodeActivity enterPhone(InputPhoneActivity screen, String phone) throws InterruptedException {
        ActivityInputPhoneBinding binding = binding(screen);
        binding.etPhone.setText(phone);
        binding.btnNext.performClick();
        return open(InputPhoneCodeActivity.class);
    }

    /** Types the code the phone received and taps next. */
    public static void enterCode(InputPhoneCodeActivity screen, String code) {
        ActivityInputPhoneCodeBinding binding = binding(screen);
        binding.passwordView.setText(code);
        binding.btnNext.performClick();
    }

    /** Registers a new account of that sex and opens the main screen it lands on. */
    public static MainActivity register(int sexButton, String phone) throws InterruptedException {
        InputPhoneCodeActivity code = enterPhone(startRegister(sexButton), phone);
        enterCode(code, AccountRoutes.codeSentTo(phone));
        return open(MainActivity.class);
    }

    /** Deletes the logged-in account from 账号与安全's 注销账号 and confirms it. */
    public static void deleteAccount(MainActivity main) throws InterruptedException {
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
    }

    /** The phone screen the log-in screen's link opens (phone log-in or forgotten password). */
    public static InputPhoneActivity fromLogIn(boolean forgotten) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = binding(login);
        (forgotten ? binding.forgetText : binding.phoneText).performClick();
        return open(InputPhoneActivity.class);
    }

    /** The dialog fragment of that kind the screen shows, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity screen, Class<T> kind) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The parameters of the last request to that path, or null. */
    public static JSONObject lastRequest(String path) {
        JSONObject found = null;
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals(path)) {
                found = JSON.parseObject(request[1]);
            }
        }
        return found;
    }

    public static void waitForToast(final String text) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
    }
}
