/*
 * Checks the man's member centre and the pay flow under Robolectric. Each test logs in as 10001,
 * reaches MemberInfoManActivity through the Me tab's member banner, and waits for its list.
 * Payment goes through the JavaScript bridge of PayInterceptH5Activity, and PayTask answers with
 * PayTask.answerStatus. A test sets that to "9000" for a paid answer, and the @After method sets
 * "6001" again, so every test starts unpaid.
 */
package com.yy.leopard.gift;

import static com.yy.leopard.gift.GiftTest.meRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.pay.PayCompleteActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.setting.MemberInfoManActivity;
import com.yy.leopard.databinding.ActivityMemberInfoManBinding;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends AppTestCase {

    /**
     * answerStatus is static, so without this reset a paid answer from one test would carry over
     * into the next.
     */
    @After
    public void unpaidAgain() {
        PayTask.answerStatus = "6001";
    }

    @Test
    public void theMemberCentreShowsTheManHisVipStateDiamondsAndWhatVipGives() throws Exception {
        MemberInfoManActivity centre = openMemberCentre("10001");
        ActivityMemberInfoManBinding binding = binding(centre);

        // An account without VIP shows the not-open end time and the open button.
        assertEquals("未开通", binding.tvVipEndTime.getText().toString());
        assertEquals("开通", binding.tvPayVip.getText().toString());
        assertTrue(binding.tvDiamondCount.getText().toString().endsWith("颗"));
        // Three rows describe what VIP gives.
        assertEquals(3, binding.rvMember.getAdapter().getItemCount());
    }

    @Test
    public void thePayPageOpensFromTheMemberCentreAndAnUnpaidAnswerGrantsNothing() throws Exception {
        MemberInfoManActivity centre = openMemberCentre("10001");
        AppTestCase.<ActivityMemberInfoManBinding>binding(centre).tvPayDiamond.performClick();
        PayInterceptH5Activity pay = open(PayInterceptH5Activity.class);
        WebView page = pay.findViewById(R.id.web_view);
        // Tapping the diamond button must load the backend's diamond page with pay scene 100. The
        // loaded URL is the failure message.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .startsWith(StandInApp.BACKEND.url("/h5/release/#/diamond?payScene=100")));

        payByAlipay(page);

        // With the default status, the unpaid toast must appear.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "支付未完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
        ShadowActivity.IntentForResult next;
        // Drains every activity the pay screen started for a result and checks that none is
        // PayCompleteActivity.
        while ((next = shadowOf(pay).getNextStartedActivityForResult()) != null) {
            // (The main screen's location permission request names no screen.)
            assertNotEquals(new ComponentName(pay, PayCompleteActivity.class), next.intent.getComponent());
        }
    }

    @Test
    public void aPaidAnswerShowsThePayResultAndTheMemberCentreAsksTheServerAgain() throws Exception {
        final MemberInfoManActivity centre = openMemberCentre("10001");
        // The centre's requests are counted before paying. A higher count afterwards shows the
        // centre asked the server again.
        final int asked = requests("/pay/member/center");
        AppTestCase.<ActivityMemberInfoManBinding>binding(centre).tvPayVip.performClick();
        final PayInterceptH5Activity pay = open(PayInterceptH5Activity.class);
        // The paid status is set before the bridge call, which reads it.
        PayTask.answerStatus = "9000";

        payByAlipay((WebView) pay.findViewById(R.id.web_view));

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return requests("/pay/member/center") > asked;
            }
        });
        assertNotNull(nextStarted(PayCompleteActivity.class));
    }

    private static MemberInfoManActivity openMemberCentre(String account) throws InterruptedException {
        MainActivity main = logInToMain(account);
        // A null name makes meRow tap the member banner instead of a named row.
        meRow(main, null);
        final MemberInfoManActivity centre = open(MemberInfoManActivity.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Any row in rvMember means the centre's data has loaded.
                return AppTestCase.<ActivityMemberInfoManBinding>binding(centre).rvMember.getAdapter().getItemCount() > 0;
            }
        });
        return centre;
    }

    /** What the pay page's Alipay button does: hands the order to the app's bridge. */
    private static void payByAlipay(WebView page) {
        ((PayInterceptH5Activity.PayJS) shadowOf(page).getJavascriptInterface("Android")).aliPay("order=1");
    }

}
