package com.yy.leopard.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.renmevo.upgrade.R;
import com.renmevo.upgrade.UpgradeActivity2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import backend.AccountRoutes;

/** The upgrade the main screen offers at its start. */
public class UpgradeTest extends AccountTestCase {

    @Test
    public void theMainScreenOffersTheNewVersionAndItsDownloadGoesToTheInstaller() throws Exception {
        AccountRoutes.publishUpgrade(1);
        logInToMain("10001");
        UpgradeActivity2 upgrade = open(UpgradeActivity2.class);
        assertEquals("发现新版本", ((TextView) upgrade.findViewById(R.id.tv_title)).getText().toString());

        upgrade.findViewById(R.id.progress).performClick();

        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found intent out.
        final Intent[] install = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Each poll drains the started activities until an ACTION_VIEW intent turns up,
            // skipping any other screens that were started.
            while (install[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }
}
