/*
 * Covers the wonderful-moments screen opened from the profile editor: adding a photo and saving
 * it, leaving with an unsaved photo, and a saved video kept through a later save. moments() opens
 * the screen and waits for its grid to be fully laid out. addPhoto feeds one photo back as the
 * picker's result. closes() advances the main looper until the screen finishes, then hands its
 * result to the editor. Photos saved by one case stay on StandInApp.BACKEND for the next case, so
 * tile counts are read at run time.
 */
package com.yy.leopard.space;

import static com.yy.leopard.account.AccountTestCase.lastRequest;
import static com.yy.leopard.space.ProfileTest.profileEditor;
import static com.yy.leopard.space.SpaceTest.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixtelix.imagepicker.data.ImageBean;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.business.wonderful.dialog.WonderfulMomentConfirmDialog;
import com.yy.leopard.databinding.ActivitySettingUserInfoBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The wonderful moments, from the profile editor, against the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
public class MomentsTest extends AppTestCase {

    /** The moments screen the editor's row opens, with its photos shown (and the add tile). */
    static WonderfulMomentActivity moments(SettingUserInfoActivity editor) throws InterruptedException {
        AppTestCase.<ActivitySettingUserInfoBinding>binding(editor).wonderfulRow.performClick();
        WonderfulMomentActivity moments = open(WonderfulMomentActivity.class);
        final RecyclerView grid = (RecyclerView) moments.findViewById(R.id.recycler_view);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Waits until every adapter item has a child view. The child count then equals the
                // number of tiles, add tile included.
                return grid.getChildCount() > 0 && grid.getChildCount() == grid.getAdapter().getItemCount();
            }
        });
        return moments;
    }

    /** Taps the add tile and picks one photo in the image picker. */
    static void addPhoto(WonderfulMomentActivity moments) throws Exception {
        RecyclerView grid = (RecyclerView) moments.findViewById(R.id.recycler_view);
        // The last child is the add tile, and clicking it starts the picker for a result.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        File photo = File.createTempFile("moment", ".png");
        // The picker screen is never built; its result is made here from a small temporary file.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ImageBean picked = new ImageBean();
        picked.setName(photo.getPath());
        ArrayList<ImageBean> result = new ArrayList<>();
        result.add(picked);
        // The reply is delivered against the intent the add tile started, in the ImageBeans extra.
        shadowOf(moments).receiveResult(shadowOf(moments).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", result));
    }

    /** Lets the save animation play out until the screen closes, and hands its result to the editor. */
    private static void closes(SettingUserInfoActivity editor, final WonderfulMomentActivity moments) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Each poll moves the main looper's clock on by 100 ms so the save animation's
                // delayed steps run. Without this, the screen would not reach finishing.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return moments.isFinishing();
            }
        });
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(moments).getResultCode(), shadowOf(moments).getResultIntent());
    }

    @Test
    public void aPhotoAddedIsUploadedSavedAndShownBack() throws Exception {
        final SettingUserInfoActivity editor = profileEditor();
        WonderfulMomentActivity moments = moments(editor);
        // The photos saved before (the stand-in keeps them for the class's tests), and the add tile.
        final int tiles = ((RecyclerView) moments.findViewById(R.id.recycler_view)).getChildCount();

        addPhoto(moments);
        moments.findViewById(R.id.navi_right_save).performClick();

        // An empty fragment matches any uploadImage body. The save body must carry picFiles as a
        // string holding a JSON array whose first entry starts with http, meaning an uploaded
        // address.
        waitForRequest("/upload/uploadImage", "");
        waitForRequest("/setting/updateShowTime", "\"picFiles\":\"[\\\"http");
        closes(editor, moments);
        final ActivitySettingUserInfoBinding profile = binding(editor);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // For example, two saved photos and the add tile give tiles = 3, and after the
                // save the editor's count reads 3.
                return String.valueOf(tiles).equals(profile.wonderfulValue.getText().toString());
            }
        });
        // In the same example, reopening shows three photos and the add tile: tiles + 1 = 4
        // children.
        assertEquals(tiles + 1, ((RecyclerView) moments(editor).findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void leavingWithAnUnsavedPhotoAsksAndSaves() throws Exception {
        SettingUserInfoActivity editor = profileEditor();
        WonderfulMomentActivity moments = moments(editor);
        addPhoto(moments);

        // Leaving with an unsaved photo shows a confirm dialog. Its commit is run at once so the
        // loop can find the dialog and click its save button.
        moments.onBackPressed();
        moments.getSupportFragmentManager().executePendingTransactions();
        for (android.support.v4.app.Fragment ask : moments.getSupportFragmentManager().getFragments()) {
            if (ask instanceof WonderfulMomentConfirmDialog) {
                ask.getView().findViewById(R.id.tv_save).performClick();
            }
        }

        waitForRequest("/setting/updateShowTime", "\"picFiles\":\"[\\\"http");
        closes(editor, moments);
    }

    @Test
    public void aKeptVideoIsSavedAgainWithItsLength() throws Exception {
        // 10002, whose moments no other case here changes, saved a 15 s video before.
        MainActivity main = logInToMain("10002");
        // The video is saved directly through HttpApiManger before the editor opens, with picFiles
        // empty and a videoFiles string whose time is 15.
        HashMap<String, Object> saved = new HashMap<>();
        saved.put("picFiles", "[]");
        saved.put("videoFiles", "{\"vedioPath\":\"" + StandInApp.BACKEND.url("/img/m1.mp4") + "\",\"firstFramePath\":\""
                + StandInApp.BACKEND.url("/img/m1.png") + "\",\"width\":720,\"height\":1280,\"size\":2048,\"time\":15}");
        final boolean[] stored = new boolean[1];
        HttpApiManger.getInstance().requestWithParams("/setting/updateShowTime", saved, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                stored[0] = true;
            }
        });
        // The editor is opened only after this save succeeds, so it loads the saved video.
        waitFor(() -> stored[0]);
        // Goes from the third tab through the user's own space to the editor.
        main.findViewById(R.id.tv_home_tab3).performClick();
        main.findViewById(R.id.parent).performClick();
        open(MySpaceActivity.class).findViewById(R.id.ll_editor).performClick();
        final SettingUserInfoActivity editor = open(SettingUserInfoActivity.class);
        // With picFiles empty and one video saved, the editor's count must read 1.
        waitFor(() -> "1".equals(AppTestCase.<ActivitySettingUserInfoBinding>binding(editor).wonderfulValue.getText().toString()));
        WonderfulMomentActivity moments = moments(editor);
        // Only updateShowTime requests made after this point are awaited below.
        final int saves = requests("/setting/updateShowTime");

        addPhoto(moments);
        moments.findViewById(R.id.navi_right_save).performClick();

        waitFor(() -> requests("/setting/updateShowTime") > saves);
        // The new save must send the kept video again with its length, read back from the
        // videoFiles string of the last updateShowTime body.
        assertEquals(15, JSON.parseObject(lastRequest("/setting/updateShowTime").getString("videoFiles")).getIntValue("time"));
    }
}
