/*
 * Checks utility rules under Robolectric. setUp first initialises YYKit with the application,
 * which the preference and cache-file tests need. The tests cover URL-safe Base64, encodeSecret's
 * payload, the fast-click window and the nickname emoji filter. They also cover clearing the
 * stored token and user id, and proxy URLs that turn into a cached file only when this is allowed.
 */
package com.yy.util.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.text.SpannedString;
import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Before
    public void setUp() {
        YYKit.onApplicationCreate(RuntimeEnvironment.getApplication());
    }

    @Test
    public void base64IsFileSafeAndDecodesBack() {
        byte[] data = {(byte) 0xfb, (byte) 0xff, (byte) 0xbf, 'a'};
        String encoded = Base64Utils.encode(data);
        assertFalse(encoded.contains("/") || encoded.contains("+") || encoded.contains("\n"));
        // Decoding with URL_SAFE and reading one byte from offset 3 checks that the round trip
        // gives back the last input byte.
        assertEquals("a", new String(Base64.decode(encoded, Base64.URL_SAFE), 3, 1));

        String secret = new String(Base64.decode(Base64Utils.encodeSecret(9), Base64.URL_SAFE));
        // The decoded secret must be the id, a colon and exactly 13 digits.
        assertTrue(secret, secret.matches("9:\\d{13}"));
    }

    @Test
    public void aSecondTapWithinTheIntervalIsFast() {
        // The first call has no earlier tap, so it is not fast. After 999 ms it is within the 1000
        // ms interval. After a further 1000 ms it is not.
        assertFalse(ClickUtils.isFastClick(1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertTrue(ClickUtils.isFastClick(1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertFalse(ClickUtils.isFastClick(1000));
    }

    @Test
    public void theNicknameFilterDropsEmojiOnly() {
        // The emoji is a surrogate pair, so the source is 4 chars long, and any emoji in it
        // empties the whole input. A null return keeps the source as typed, as InputFilter
        // defines.
        assertEquals("", EditTextUtils.inputFilter.filter("hi\ud83d\ude00", 0, 4, new SpannedString(""), 0, 0));
        assertNull(EditTextUtils.inputFilter.filter("小明a1", 0, 4, new SpannedString(""), 0, 0));
    }

    @Test
    public void signOutForgetsTokenAndUserId() {
        UserPreference.saveCurrentToken("t1");
        UserPreference.saveUserId("42");
        assertEquals("t1", UserPreference.getCurrentToken());
        assertEquals("42", UserPreference.getUserId());

        UserPreference.clear();
        // After clear both getters return an empty string, not null.
        assertEquals("", UserPreference.getCurrentToken());
        assertEquals("", UserPreference.getUserId());
    }

    @Test
    public void aCachedFileIsPlayedOnlyWhenAllowed() throws Exception {
        String url = "http://cdn.example/voice/a1.mp3";
        // With no cached file yet the URL comes back unchanged. Once an empty file exists at the
        // cache path it is served as a file Uri, but only when the second argument is true.
        assertEquals(url, YYKit.getProxyUrl(url, true));

        File cached = YYKit.getProxyCacheFile(url);
        assertTrue(cached.getName().endsWith(".mp3"));
        new FileOutputStream(cached).close();
        assertEquals(Uri.fromFile(cached).toString(), YYKit.getProxyUrl(url, true));
        assertEquals(url, YYKit.getProxyUrl(url, false));
    }
}
