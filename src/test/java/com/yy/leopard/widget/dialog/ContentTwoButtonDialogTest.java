/*
 * Shows a ContentTwoButtonDialog in a bare FragmentActivity. The button listener and the dismiss
 * listener record what they get in two lists the tests read. show wires both listeners before
 * showSafely, then idles the main looper, because the fragment transaction runs only when the
 * looper processes it. Each click is also followed by an idle so the dismissal finishes before the
 * asserts. Confirm gives result 1, and the close icon takes the cancel path with result 0.
 */
package com.yy.leopard.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.leopard.widget.dialog.impl.OnDismissListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentTwoButtonDialogTest {

    /**
     * JUnit creates a new instance for each test, so both lists start empty in every test.
     */
    private final List<String> answers = new ArrayList<>();
    private final List<Integer> dismissResults = new ArrayList<>();

    private ContentTwoButtonDialog show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final ContentTwoButtonDialog dialog = ContentTwoButtonDialog.newInstance(
                ContentTwoButtonDialog.createArgs("去设置", "再想想", "开启通知?"));
        dialog.setDialogListener(new CommonDialogListener() {
            @Override
            public void onConfirm(DialogFragment d) {
                // This confirms that the listener gets back the same dialog instance that was
                // shown.
                assertSame(dialog, d);
                answers.add("confirm");
                // Each answer dismisses the dialog itself, and that dismissal is what brings the
                // result to the dismiss listener.
                d.dismiss();
            }

            @Override
            public void onCancel(DialogFragment d) {
                answers.add("cancel");
                d.dismiss();
            }
        });
        dialog.setDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(int result) {
                dismissResults.add(result);
            }
        });
        dialog.showSafely(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmButtonAnswersConfirmAndDismissesWithResultOne() {
        ContentTwoButtonDialog dialog = show();
        assertEquals("开启通知?", ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("去设置", ((TextView) dialog.getView().findViewById(R.id.btn_confirm)).getText().toString());

        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals("confirm", answers.get(0));
        assertEquals(1, dismissResults.size());
        assertEquals(1, (int) dismissResults.get(0));
    }

    @Test
    public void closeIconAnswersCancelAndDismissesWithResultZero() {
        ContentTwoButtonDialog dialog = show();

        // The close icon goes through onCancel, not onConfirm, and the dismissal result it leads
        // to is 0.
        dialog.getView().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("cancel", answers.get(0));
        assertEquals(0, (int) dismissResults.get(0));
    }
}
