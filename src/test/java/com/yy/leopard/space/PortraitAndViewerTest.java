/*
 * Checks two flows around user spaces. In the first, a newly registered man visiting another
 * user's space is asked for a portrait, picks one and uploads it. In the second, a moment photo is
 * added and then deleted in the photo viewer, leaving the moments at their earlier size. Both
 * reuse the moments and profile helpers. The portrait dialog is found by scanning the space
 * screen's fragments.
 */
package com.yy.leopard.space;

import static com.yy.leopard.space.SpaceTest.waitForRequest;
import static com.yy.leopard.space.SpaceTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.ui.grid.view.ImageDataActivity;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.account.AccountTestCase;
import com.yy.leopard.business.image.PublishPhotoShowActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.dialog.UploadHeadDialog;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.main.HomeTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The other space asks a new man for a portrait; a moment's photo deleted in the viewer. */
@Config(qualifiers = "w360dp-h1600dp")
public class PortraitAndViewerTest extends AppTestCase {

    /**
     * Returns the first UploadHeadDialog whose view has been created, or null if there is none. A
     * dialog without a view does not count as asking.
     */
    private static UploadHeadDialog askingForPortrait(OtherSpaceActivity space) {
        for (Fragment fragment : space.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UploadHeadDialog && fragment.getView() != null) {
                return (UploadHeadDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void aNewManWithoutPortraitIsAskedForOneInAnotherSpaceAndUploadsIt() throws Exception {
        MainActivity main = AccountTestCase.register(R.id.rb_register_man, AccountTestCase.newPhone());
        HomeTest.likeYouPage(main);
        OtherSpaceActivity.openActivity(main, 20001, 1);
        final OtherSpaceActivity space = open(OtherSpaceActivity.class);
        // The dialog appears some time after the space opens, so the test polls for it.
        waitFor(() -> askingForPortrait(space) != null);

        askingForPortrait(space).getView().findViewById(R.id.btn_upload_head).performClick();
        // The upload button must start the image picker for a result. That intent is answered
        // below with one temporary image file.
        Intent picker = shadowOf(space).getNextStartedActivityForResult().intent;
        assertEquals(ImageDataActivity.class.getName(), picker.getComponent().getClassName());
        File cropped = File.createTempFile("head", ".png");
        Files.write(cropped.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ImageBean picked = new ImageBean();
        picked.setName(cropped.getPath());
        ArrayList<ImageBean> result = new ArrayList<>();
        result.add(picked);
        shadowOf(space).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", result));

        // The upload request and the success toast must both occur, and after them the dialog must
        // be gone.
        waitForRequest("/upload/userIcon", "");
        waitForToast("头像上传成功");
        waitFor(() -> askingForPortrait(space) == null);
    }

    @Test
    public void aPhotoDeletedInTheViewerLeavesTheMoments() throws Exception {
        // 10001's moments: no other test of this class adds to them.
        WonderfulMomentActivity moments = MomentsTest.moments(ProfileTest.profileEditor());
        final RecyclerView grid = (RecyclerView) moments.findViewById(R.id.recycler_view);
        // tiles counts the saved photos plus the add tile.
        final int tiles = grid.getChildCount();
        MomentsTest.addPhoto(moments);
        waitFor(() -> grid.getChildCount() == tiles + 1);

        // The new photo takes the add tile's old place. With two photos and the add tile, tiles is
        // 3 and the new photo sits at child 2, which is tiles - 1.
        grid.getChildAt(tiles - 1).performClick();
        // The viewer's intent is kept so its result can be delivered back against it.
        Intent shown = shadowOf(moments).getNextStartedActivityForResult().intent;
        PublishPhotoShowActivity viewer = open(PublishPhotoShowActivity.class);
        viewer.findViewById(R.id.tv_image_del).performClick();
        waitFor(() -> viewer.isFinishing());
        shadowOf(moments).receiveResult(shown, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        // The grid returns to its earlier size, and the save button must then be disabled.
        waitFor(() -> grid.getChildCount() == tiles);
        assertFalse(moments.findViewById(R.id.navi_right_save).isEnabled());
    }
}
