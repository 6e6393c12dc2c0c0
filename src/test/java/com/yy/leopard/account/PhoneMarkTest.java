package com.yy.leopard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.dialog.CustomerServiceDialog;
import com.yy.leopard.business.user.activity.PhoneMarkActivity;
import com.yy.leopard.business.webview.AndroidToJS;
import com.yy.leopard.databinding.ActivityPhoneMarkBinding;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;

import org.junit.Test;

import backend.AccountRoutes;

public class PhoneMarkTest extends AccountTestCase {

    /** A web page of the app asks for the phone to be verified. */
    private static PhoneMarkActivity openFromWebPage(MainActivity main) throws InterruptedException {
        // The bridge is bound to the main activity so it has an activity to start the screen from.
        // The argument 3 comes back as the bindMobile request's "source", which the first test
        // asserts as "3".
        AndroidToJS js = new AndroidToJS();
        js.setActivity(main);
        js.openPhoneMarkActivity(3);
        return open(PhoneMarkActivity.class);
    }

    @Test
    public void aUserVerifiesANewPhoneWithTheSmsCodeAndItIsBoundToTheAccount() throws Exception {
        PhoneMarkActivity mark = openFromWebPage(logInToMain("20001"));
        final ActivityPhoneMarkBinding binding = binding(mark);
        String phone = newPhone();

        binding.etPhone.setText(phone);
        binding.btnGetMark.performClick();
        // The backend records the code it sent for each phone. Polling until that code exists
        // keeps the next line from typing null before the send request has been answered.
        waitFor(() -> AccountRoutes.codeSentTo(phone) != null);
        binding.etMark.setText(AccountRoutes.codeSentTo(phone));
        binding.btnCommit.performClick();

        // The screen finishing is the signal that binding is done, so the result code and the
        // user's stored number are only checked after it.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return mark.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(mark).getResultCode());
        assertEquals(phone, UserUtil.getUser().getMobileNo());
        assertEquals("3", lastRequest("/setting/bindMobile").getString("source"));
    }

    @Test
    public void theCustomerServiceLinkOffersToCallTheServicePhone() throws Exception {
        PhoneMarkActivity mark = openFromWebPage(logInToMain("20001"));
        TextView link = AccountTestCase.<ActivityPhoneMarkBinding>binding(mark).tvCustomerService;
        Spanned text = (Spanned) link.getText();

        // Clicking the first ClickableSpan directly stands in for a tap on the link's characters
        // inside the text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        // The dialog is a fragment shown through a transaction. Running pending transactions
        // attaches it now, so shown can find it on the next line.
        mark.getSupportFragmentManager().executePendingTransactions();

        CustomerServiceDialog dialog = shown(mark, CustomerServiceDialog.class);
        assertNotNull(dialog);
        assertEquals("400-000-0000", ((TextView) dialog.getView().findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void backAsksBeforeLeavingAndConfirmingCloses() throws Exception {
        PhoneMarkActivity mark = openFromWebPage(logInToMain("20001"));

        mark.findViewById(R.id.navi_left_btn).performClick();
        mark.getSupportFragmentManager().executePendingTransactions();

        ContentTwoButtonDialog dialog = shown(mark, ContentTwoButtonDialog.class);
        assertTrue(shows(dialog.getView(), "手机号验证未完成"));
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(mark.isFinishing());
    }
}
