/*
 * Drives the points withdrawal screens through the app's UI and checks what reached the request
 * log of StandInApp.BACKEND, where each entry holds a path at index 0. Every test logs in and goes
 * through points() to the points screen, then opens the Alipay form, the WeChat form or the cash
 * cards from there. Refusal cases record the log size before acting, and sentAfter then proves
 * that no request on a given path followed. The successful case waits for the agreement request
 * and the withdrawal request, then reopens the points screen to see the new balance.
 */
package com.yy.leopard.space;

import static com.yy.leopard.space.SpaceTest.receivedByNow;
import static com.yy.leopard.space.SpaceTest.waitForRequest;
import static com.yy.leopard.space.SpaceTest.waitForText;
import static com.yy.leopard.space.SpaceTest.waitForToast;
import static com.yy.leopard.space.TaskTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.activity.AliMarkActivity;
import com.yy.leopard.business.space.activity.CashCardActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.WeixinMarkActivity;
import com.yy.leopard.databinding.ActivityAliMarkBinding;
import com.yy.leopard.databinding.ActivityWeixinMarkBinding;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing points to Alipay or WeChat and the cash cards, against the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
public class WithdrawTest extends AppTestCase {

    /** From the Me tab to the points detail, loaded. */
    private static PointActivity points(MainActivity main, String points) throws InterruptedException {
        // The two clicks start PointActivity, so they must come before open is called for it.
        main.findViewById(R.id.tv_home_tab3).performClick();
        main.findViewById(R.id.tv_get_money).performClick();
        PointActivity screen = open(PointActivity.class);
        // Returns only once the expected balance text is on screen, so callers get a screen whose
        // data has loaded.
        waitForText(screen, points);
        return screen;
    }

    private static ActivityAliMarkBinding alipayForm(MainActivity main, String points) throws InterruptedException {
        // For account 20001 the same button leads to the WeChat form instead, so which form opens
        // depends on the logged-in account.
        points(main, points).findViewById(R.id.btn_withdraw).performClick();
        return binding(open(AliMarkActivity.class));
    }

    /** Whether a request on that path reached the stand-in after the first requests of its log. */
    private static boolean sentAfter(int first, String path) {
        // Starts at index first, so requests logged before the caller took its snapshot of
        // log.size() are ignored; the result is true on the first entry whose path matches.
        for (int i = first; i < StandInApp.BACKEND.log.size(); i++) {
            String[] request = StandInApp.BACKEND.log.get(i);
            if (request[0].equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anAlipayWithdrawalIsRequestedAndTakesItsPointsOff() throws Exception {
        MainActivity main = logInToMain("10001");
        ActivityAliMarkBinding form = alipayForm(main, "1500");
        form.etAliName.setText("阿杰");
        form.etAliId.setText("jie@example.com");
        form.etAliIdConfirm.setText("jie@example.com");

        // Both fields hold the same account, so the form goes on to send its requests.
        form.btnMark.performClick();

        // The agreement-signing request must reach the backend as well as the withdrawal; an empty
        // second argument puts no condition on its parameters.
        waitForRequest("/integral/updateIsSignAgreement", "");
        // The withdrawal's parameters must carry the Alipay account typed above.
        waitForRequest("/integral/integralWithdraw", "\"aliAcc\":\"jie@example.com\"");
        // Reopening the points screen and waiting for 0.0元 shows that the whole 1500 was taken
        // off.
        points(main, "0.0元"); // the withdrawal took all its points off
    }

    @Test
    public void anAccountEnteredTwiceDifferentlyOrAnAgreementNotAcceptedSendsNothing() throws Exception {
        ActivityAliMarkBinding form = alipayForm(logInToMain("20002"), "2000");
        // Snapshot of the log size, so sentAfter only sees requests caused by this test's clicks.
        int first = StandInApp.BACKEND.log.size();
        form.etAliName.setText("小美");
        form.etAliId.setText("mei@example.com");
        form.etAliIdConfirm.setText("mei@example.cn");

        // A confirmation that differs from the account is refused with a toast.
        form.btnMark.performClick();
        assertEquals("两次输入的账号不一致，请仔细检查", ShadowToast.getTextOfLatestToast());

        form.etAliIdConfirm.setText("mei@example.com");
        // Once the fields match, this click unticks the agreement box, so the next submit is
        // refused for the agreement instead.
        form.protocolCheck.performClick();
        form.btnMark.performClick();
        assertEquals("请勾选下方提现协议", ShadowToast.getTextOfLatestToast());
        // Neither refusal may have sent the agreement request or the withdrawal.
        assertFalse(sentAfter(first, "/integral/updateIsSignAgreement"));
        assertFalse(sentAfter(first, "/integral/integralWithdraw"));
    }

    @Test
    public void aWechatWithdrawalMeetsWechatNotSignedIn() throws Exception {
        points(logInToMain("20001"), "2500").findViewById(R.id.btn_withdraw).performClick();
        final ActivityWeixinMarkBinding form = binding(open(WeixinMarkActivity.class));
        // The WeChat form first fetches the user's WeChat info; for this account the answer leaves
        // it unbound, which shows as unbindGroup turning visible.
        waitForRequest("/integral/getWxUserInfo", "");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return form.unbindGroup.getVisibility() == View.VISIBLE;
            }
        });

        form.btnBindWx.performClick();

        // Binding stops at the toast asking to install WeChat, and no bindWxOpenId request may
        // have been received.
        waitForToast("请先安装微信");
        assertFalse(receivedByNow("/integral/bindWxOpenId", ""));
    }

    @Test
    public void theCashCardsAreListedAndWaitForTheFirstWithdrawal() throws Exception {
        points(logInToMain("10002"), "300").findViewById(R.id.tv_cash_card).performClick();
        CashCardActivity cards = open(CashCardActivity.class);
        // The row is found by its expiry text, so the test waits until that text is listed.
        waitForText(cards, "2027-01-31到期");
        int first = StandInApp.BACKEND.log.size();

        // rowWith finds the list row holding that expiry text, and the click goes to that row's
        // card button.
        rowWith(cards.getWindow().getDecorView(), "2027-01-31到期").findViewById(R.id.btn_cash_card).performClick();

        // This account has not withdrawn before, so using the card is refused with a toast and
        // sends no withdrawal.
        assertEquals("请先进行首次提现", ShadowToast.getTextOfLatestToast());
        assertFalse(sentAfter(first, "/integral/integralWithdraw"));
    }
}
