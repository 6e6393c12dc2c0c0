/*
 * Tests the developer screens reached from the log-in screen's egg icon: switching the server
 * environment, opening a typed web address, and the debug channel switch. tools() clicks from
 * log-in through ColorEggActivity to PaintedEggshellActivity, and shown() finds the dialog
 * fragment a button opened. Each test then clicks in the UI and checks the toast, the saved
 * settings or the next started activity.
 */
package com.yy.leopard.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.UniversalSetActivity;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.databinding.ActivityUniversalSetBinding;
import com.yy.leopard.business.setting.ColorEggActivity;
import com.yy.leopard.business.setting.PaintedEggshellActivity;
import com.yy.leopard.business.setting.dialog.ChangeHostDialog;
import com.yy.leopard.business.setting.dialog.GoH5Dialog;
import com.yy.leopard.business.user.activity.LoginActivity;
import com.yy.leopard.business.webview.CommonWebViewActivity;
import com.yy.util.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class DeveloperToolsTest extends AppTestCase {

    /** The log-in screen's egg icon, then the colour egg's environment row. */
    private static PaintedEggshellActivity tools() throws InterruptedException {
        // A fresh LoginActivity; each later open call takes the screen the previous click started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_caidan).performClick();
        open(ColorEggActivity.class).findViewById(R.id.tv_qie_huanjing).performClick();
        return open(PaintedEggshellActivity.class);
    }

    private static <T extends Fragment> T shown(PaintedEggshellActivity tools, Class<T> kind) {
        // Dialog fragments are added by transaction; running the pending ones first makes the new
        // dialog appear in getFragments.
        tools.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : tools.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return kind.cast(fragment);
            }
        }
        // Returns null when no fragment of that kind is shown.
        return null;
    }

    @Test
    public void theTestEnvironmentChosenInTheToolsBecomesTheAppsServer() throws Exception {
        PaintedEggshellActivity tools = tools();
        tools.findViewById(R.id.btn_change_host).performClick();
        RecyclerView hosts = shown(tools, ChangeHostDialog.class).getView().findViewById(R.id.recycler_change_host);
        // A RecyclerView binds no rows before it is measured and laid out, so without these calls
        // findViewHolderForAdapterPosition(0) would return null.
        hosts.measure(0, 0);
        hosts.layout(0, 0, 720, 2000);

        hosts.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("切换环境成功", ShadowToast.getTextOfLatestToast());
        assertEquals("http://dev.app.example", ToolsUtil.getBaseUrl());
        // Asked with a push host, getBaseDomain now answers with the dev push domain, so the push
        // address switched along with the API address.
        assertEquals("http://dev-push.app.example", PreferenceUtil.getBaseDomain("http://push1.example"));
    }

    @Test
    public void aTypedAddressOpensInTheWebPageAndAnEmptyOneDoesNot() throws Exception {
        PaintedEggshellActivity tools = tools();
        tools.findViewById(R.id.btn_go_h5).performClick();
        GoH5Dialog dialog = shown(tools, GoH5Dialog.class);

        // First click with the address field empty: no activity may start.
        dialog.getView().findViewById(R.id.btn_go).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((EditText) dialog.getView().findViewById(R.id.et_url)).setText("http://h5.example/h5/help.html");
        dialog.getView().findViewById(R.id.btn_go).performClick();
        assertEquals("http://h5.example/h5/help.html", nextStarted(CommonWebViewActivity.class).getStringExtra("loadUrl"));
    }

    @Test
    public void aDebugBuildsChannelSwitchAsksForBothFieldsAndSavesTheNewSettings() throws Exception {
        // Set only for this test; the finally block puts false back so later tests see it
        // unchanged.
        LogUtil.isDebug = true;
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.iv_caidan).performClick();
            open(ColorEggActivity.class).findViewById(R.id.tv_qie_qudao).performClick();
            ActivityUniversalSetBinding set = binding(open(UniversalSetActivity.class));

            set.inputFidEdit.setText("8866");
            // Only the fid field is filled, so the toast asks for the rest of the channel data.
            set.confirmButton.performClick();
            assertEquals("请填写万能包信息", ShadowToast.getTextOfLatestToast());

            set.maxClickEdit.setText("5");
            set.confirmButton.performClick();
            assertEquals("可以试试，不用重启应用是不是也生效了", ShadowToast.getTextOfLatestToast());
            // Saving shows the new max click at once on the same screen.
            assertEquals("当前Max Click：5", set.currentMaxClickView.getText().toString());
        } finally {
            LogUtil.isDebug = false;
        }
    }
}
