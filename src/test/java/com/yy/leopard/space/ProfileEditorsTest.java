/*
 * Exercises the profile editor's picker dialogs and its tag screen. dialog() polls the editor's
 * fragments until one of the requested type has a laid-out view. drag() and tap() feed
 * MotionEvents to a PickerView wheel, measured in fifths of its height. Each case confirms a
 * choice, then waits for the matching update request and the new text on the editor. The area
 * cases read the wheel's current value first, because an earlier case may have stored another
 * area.
 */
package com.yy.leopard.space;

import static com.yy.leopard.space.ProfileTest.profileEditor;
import static com.yy.leopard.space.SpaceTest.waitForRequest;
import static com.yy.leopard.space.SpaceTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.setting.SettingTagActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.setting.dialog.AimDialog;
import com.yy.leopard.business.setting.dialog.AreaSelectDialog;
import com.yy.leopard.business.setting.dialog.HeightSelectDialog;
import com.yy.leopard.databinding.ActivitySettingUserInfoBinding;
import com.yy.leopard.widget.PickerView;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The profile editor's tags screen and its dialogs, against the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
public class ProfileEditorsTest extends AppTestCase {

    /** The dialog of that kind the editor shows, once it is up. */
    private static <T extends DialogFragment> T dialog(final SettingUserInfoActivity editor, final Class<T> kind) throws InterruptedException {
        // A holder array lets the anonymous Condition hand back the match. The loop keeps the last
        // matching fragment.
        final Object[] found = new Object[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
                    // A height above zero means the dialog has been laid out, so its wheels have
                    // the sizes that drag() and tap() rely on.
                    if (kind.isInstance(fragment) && fragment.getView() != null && fragment.getView().getHeight() > 0) {
                        found[0] = fragment;
                    }
                }
                return found[0] != null;
            }
        });
        return kind.cast(found[0]);
    }

    /** A finger dragging the wheel up (rows > 0) or down by whole rows, slowly, then lifting. */
    private static void drag(PickerView wheel, int rows) {
        // The wheel is treated as showing five rows, so one row is a fifth of its height: a
        // 500-pixel wheel gives rows 100 pixels tall.
        int row = wheel.getHeight() / 5;
        float x = wheel.getWidth() / 2f;
        // The finger starts two rows off the middle, on the side it moves away from, so the drag
        // stays inside the wheel. For rows = 2 on a 500-pixel wheel, y goes from 450 to 250. For
        // rows = -1, it goes from 50 to 150.
        float y = wheel.getHeight() / 2f + (rows > 0 ? 2 * row : -2 * row);
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both moves end at the same point a second apart, so the finger rests there before
        // lifting at 2500 ms.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_MOVE, x, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_MOVE, x, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 2500, MotionEvent.ACTION_UP, x, y - rows * row, 0));
    }

    /** A finger tapping the row that many rows below (rows > 0) or above the middle, and the wheel coming to rest. */
    private static void tap(PickerView wheel, int rows) {
        float x = wheel.getWidth() / 2f;
        // rows times the height is an integer product, then divided as a float. For rows = 1 on a
        // 500-pixel wheel, the tap lands at 350, one row below the middle at 250.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper's clock by a second so the wheel's posted settling steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The host draws no frames: the one drawn once the wheel's scroll ran out is stepped here.
        wheel.computeScroll();
    }

    private static View view(DialogFragment dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void heightAndAimChangedInTheirDialogsArePostedAndShownOnTheProfile() throws Exception {
        SettingUserInfoActivity editor = profileEditor();
        ActivitySettingUserInfoBinding profile = binding(editor);

        profile.heightRow.performClick();
        HeightSelectDialog height = dialog(editor, HeightSelectDialog.class);
        // Two rows up moves the wheel to the height the request is expected to carry as 180.
        drag((PickerView) view(height, R.id.pv_height), 2);
        view(height, R.id.tv_height_dialog_confirm).performClick();
        waitForRequest("/setting/updateInfo", "\"height\":\"180\"");
        waitForText(editor, "180cm");

        profile.aimRow.performClick();
        AimDialog aim = dialog(editor, AimDialog.class);
        // The aim dialog reuses the pv_height wheel id, and one row up picks the objective sent as
        // 2.
        drag((PickerView) view(aim, R.id.pv_height), 1);
        view(aim, R.id.tv_height_dialog_confirm).performClick();
        waitForRequest("/setting/updateObjective", "\"objective\":\"2\"");
        waitForText(editor, "找寻恋爱对象");
    }

    @Test
    public void anAreaPickedFromTheListIsPostedAndShownOnTheProfile() throws Exception {
        SettingUserInfoActivity editor = profileEditor();
        ActivitySettingUserInfoBinding profile = binding(editor);

        profile.areaRow.performClick();
        AreaSelectDialog area = dialog(editor, AreaSelectDialog.class);
        // It opens on his own area: the seed's 北京, or the one the other area test stored; 浙江 opens on 杭州.
        PickerView province = (PickerView) view(area, R.id.pv_province);
        // getValue() serves as the selected row index, so dragging by 1 minus it lands on row 1
        // from any start. From row 0 the drag is 1; from row 2 it is -1.
        drag(province, 1 - province.getValue());
        // One row past the province's opening city gives the cityId and the text asserted below.
        drag((PickerView) view(area, R.id.pv_city), 1);
        view(area, R.id.tv_birthday_dialog_confirm).performClick();

        waitForRequest("/setting/updateInfo", "\"cityId\":\"202\"");
        waitForText(editor, "浙江 宁波");
    }

    @Test
    public void theCityTappedOnTheWheelIsTheOneStored() throws Exception {
        SettingUserInfoActivity editor = profileEditor();
        AppTestCase.<ActivitySettingUserInfoBinding>binding(editor).areaRow.performClick();
        AreaSelectDialog area = dialog(editor, AreaSelectDialog.class);

        // It opens on his own area: the seed's 北京, or the one the other area test stored; 广东 opens on 广州, above 深圳.
        PickerView province = (PickerView) view(area, R.id.pv_province);
        // Works as in the other area case, but lands on row 2.
        drag(province, 2 - province.getValue());
        // The city is tapped one row below the middle instead of dragged, so the stored city must
        // be the row the tap landed on.
        tap((PickerView) view(area, R.id.pv_city), 1);
        view(area, R.id.tv_birthday_dialog_confirm).performClick();

        waitForRequest("/setting/updateInfo", "\"cityId\":\"302\"");
        waitForText(editor, "广东 深圳");
    }

    @Test
    public void chosenTagsArePostedAndShownOnTheProfile() throws Exception {
        SettingUserInfoActivity editor = profileEditor();
        AppTestCase.<ActivitySettingUserInfoBinding>binding(editor).tagRow.performClick();
        final SettingTagActivity tags = open(SettingTagActivity.class);
        waitForText(tags, "幽默");

        ((TagFlowLayout) tags.findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
        tags.findViewById(R.id.navigation_bar_save).performClick();

        waitForRequest("/setting/setShowTags", "\"showTags\":\"12\"");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return tags.isFinishing();
            }
        });
        // The tag screen's result is handed to the editor by hand, after which the editor must
        // show the chosen tag.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        waitForText(editor, "幽默");
    }
}
