package com.yy.leopard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.user.activity.InputPhoneActivity;
import com.yy.leopard.business.user.activity.InputPhoneCodeActivity;
import com.yy.leopard.databinding.ActivityInputPhoneBinding;
import com.yy.leopard.databinding.ActivityInputPhoneCodeBinding;
import com.yy.leopard.databinding.ActivityOtherPersonSpaceBinding;
import com.yy.leopard.gift.GiftTest;
import com.yy.leopard.main.HomeTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;

public class RegisterTest extends AccountTestCase {

    @Test
    public void aWomanRegistersFromTheSplashWithHerPhoneAndLandsOnTheMainScreen() throws Exception {
        String phone = newPhone();
        MainActivity main = register(R.id.rb_register_woman, phone);

        // The signUp request must carry sex "1" for the woman's button and the birthday 1995-1-1.
        // Its mobile must equal both the phone typed and the stored user's number.
        JSONObject signUp = lastRequest("/register/signUp");
        assertEquals("1", signUp.getString("sex"));
        assertEquals("1995-1-1", signUp.getString("birthday"));
        assertEquals(phone, signUp.getString("mobile"));
        assertEquals(phone, UserUtil.getUser().getMobileNo());
        assertFalse(UserUtil.isMan());
        assertEquals(0, main.getCurrentPosition());
    }

    private static void allowLocation() {
        // Granting the permissions through the application's shadow makes permission checks pass
        // without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void aNewManWithLocationAllowedLoadsTheCardsTwiceAndSeesACityInASpace() throws Exception {
        allowLocation();
        MainActivity main = register(R.id.rb_register_man, newPhone());
        // The cards are loaded, refreshed and loaded again: the two loads the test's name refers
        // to.
        HomeTest.coseCards(main, 2);
        HomeTest.refreshCards(main);
        HomeTest.coseCards(main, 2);

        // As a card opens it (his own profile, not yet complete, makes the card ask for it first).
        OtherSpaceActivity.openActivity(main, 20001, 18);
        final ActivityOtherPersonSpaceBinding space = binding(open(OtherSpaceActivity.class));
        // The city is only read once the location text has turned visible, so the assertion does
        // not see it before the profile has arrived.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return space.locationText.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("北京", space.locationText.getText().toString());
    }

    @Test
    public void theDevicesPositionIsSentAndTheCardsShowTheDistanceFromIt() throws Exception {
        allowLocation();
        // This is set as the GPS provider's last known location before registering, so the
        // position the app reads after sign-up is this one.
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(31.23);
        position.setLongitude(121.47);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, position);
        MainActivity main = register(R.id.rb_register_man, newPhone());
        HomeTest.coseCards(main, 2);
        // The position upload is not awaited by register. Waiting for its request keeps
        // lastRequest from coming back empty.
        GiftTest.waitForRequest("/position/location");
        JSONObject sent = lastRequest("/position/location");
        assertEquals("121.47", sent.getString("longitude"));
        assertEquals("31.23", sent.getString("latitude"));

        HomeTest.refreshCards(main);

        // After the refresh, the first card shows its distance from the sent position, with one
        // decimal and a km suffix.
        View card = HomeTest.coseCards(main, 2).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1076.9km", ((TextView) card.findViewById(R.id.tv_cose_user_distance)).getText().toString());
    }

    @Test
    public void aSeedUserLogsInWithTheSmsCodeSentToHisPhone() throws Exception {
        InputPhoneCodeActivity code = enterPhone(fromLogIn(false), "13800000004");
        enterCode(code, AccountRoutes.codeSentTo("13800000004"));

        assertNotNull(nextStarted(MainActivity.class));
        assertEquals(10002, UserUtil.getUid());
    }

    @Test
    public void aPhoneLogInWithAWrongCodeIsRefused() throws Exception {
        InputPhoneCodeActivity code = enterPhone(fromLogIn(false), "13800000004");
        String right = AccountRoutes.codeSentTo("13800000004");
        // This picks a code that always differs from the one sent: "1111" when the real code is
        // "0000", otherwise "0000".
        enterCode(code, right.equals("0000") ? "1111" : "0000");

        waitForToast("验证码错误");
        assertFalse(code.isFinishing());
        assertFalse(UserUtil.getUid() > 0);
    }

    @Test
    public void anInvalidNumberIsToldAndCannotBeSent() throws Exception {
        InputPhoneActivity screen = startRegister(R.id.rb_register_man);
        ActivityInputPhoneBinding binding = binding(screen);

        // The number has eleven digits but is not a valid mobile. The toast appears on typing
        // alone, with no click, and the next button stays disabled.
        binding.etPhone.setText("12345678901");

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(binding.btnNext.isEnabled());
    }

    @Test
    public void anEmptyCodeCannotBeSentAndAWrongOneIsRefused() throws Exception {
        String phone = newPhone();
        InputPhoneCodeActivity screen = enterPhone(startRegister(R.id.rb_register_man), phone);
        ActivityInputPhoneCodeBinding binding = binding(screen);
        assertFalse(binding.btnNext.isEnabled());

        String right = AccountRoutes.codeSentTo(phone);
        // The same choice as in the log-in test guarantees the entered code is wrong.
        enterCode(screen, right.equals("0000") ? "1111" : "0000");

        waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aNumberAlreadyRegisteredGetsNoCode() throws Exception {
        InputPhoneActivity screen = startRegister(R.id.rb_register_man);
        ActivityInputPhoneBinding binding = binding(screen);
        // The backend already holds this number as registered, so clicking next must bring a toast
        // instead of a code.
        binding.etPhone.setText("13800000001");
        binding.btnNext.performClick();

        waitForToast("该手机号已被使用");
    }
}
