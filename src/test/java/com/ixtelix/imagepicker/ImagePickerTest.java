/*
 * Tests the image picker's grid screen, ImageDataActivity, started through ImagePickerBuilder. A
 * content provider registered under the MediaStore authority answers the external images query
 * with a MatrixCursor built from temp files. Helpers open the screen from the builder's intent and
 * poll until the grid shows the expected number of cells. Tests cover a multi-pick capped by
 * maxNum, taking a photo from the camera cell, going back, and refusing storage.
 */
package com.ixtelix.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.ixtelix.imagepicker.ui.grid.view.ImageDataActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    /**
     * The cursor is static so that the provider, which Robolectric creates itself, can read the
     * rows the current test set up. Any uri other than the external images one gets null.
     */
    private static MatrixCursor images;

    /** The device's media store: answers the images query with the rows set up. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? images : null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
    private Activity caller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registering under MediaStore.AUTHORITY routes the screen's media store queries to
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The device's media store holds these images, newest last here. */
    private List<String> mediaStore(int count) throws Exception {
        // The columns are path, MIME type, width, height, size and date added, in the order each
        // row fills them.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED});
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = folder.newFile("img" + i + ".jpg");
            paths.add(file.getAbsolutePath());
            // The date added rises with i, so the last file is the newest. Each file is real but
            // empty, while its row claims 10 x 10 and 100 bytes.
            cursor.addRow(new Object[]{file.getAbsolutePath(), "image/jpeg", 10, 10, 100, 1000 + i});
        }
        images = cursor;
        return paths;
    }

    private ImageDataActivity open(ImagePickerBuilder builder) {
        // Request code 9 goes to the builder, and the intent it starts is reused to build the real
        // screen.
        builder.start(caller, 9);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ImageDataActivity.class, intent).setup().get();
    }

    private GridView loadedGrid(ImageDataActivity screen, int cells) throws Exception {
        GridView grid = screen.findViewById(R.id.gv_image_data);
        // The media load finishes asynchronously. The loop idles the main looper in 10 ms steps,
        // for up to about two seconds, until the adapter holds enough cells, and then checks the
        // exact count.
        for (int i = 0; i < 200 && grid.getAdapter().getCount() < cells; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(cells, grid.getAdapter().getCount());
        return grid;
    }

    @Test
    public void picksImagesFromTheMediaStoreUpToMaxNum() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> paths = mediaStore(3);
        // MULTI with maxNum 2 over three images means the third click must be refused.
        ImageDataActivity screen = open(new ImagePickerBuilder().pickType(ImagePickType.MULTI).maxNum(2));
        GridView grid = loadedGrid(screen, 3);

        // Newest first; each cell's label picks it.
        for (int i = 0; i < 3; i++) {
            // getView builds a fresh cell view for position i and clicks its check box, so
            // selection runs through the adapter's own click handling.
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.ck_imagepicker_grid_content).performClick();
        }
        // The expected toast text after the third click is compared verbatim.
        assertEquals("最多只能选择2个", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<ImageBean> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("ImageBeans");
        // The grid lists newest first, so img2 is cell 0 and img1 is cell 1. img0 was refused, so
        // the result holds exactly those two, in that order.
        assertEquals(paths.get(2), picked.get(0).getName());
        assertEquals(paths.get(1), picked.get(1).getName());
        assertEquals(2, picked.size());
    }

    @Test
    public void takesAPhotoFromTheCameraCell() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        mediaStore(1);
        // With showCamera on, cell 0 is the camera cell, so one image gives two cells.
        ImageDataActivity screen = open(new ImagePickerBuilder().showCamera(true));
        GridView grid = loadedGrid(screen, 2);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image_data_camera).performClick();

        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent carries a content Uri as its output. Its last path segment is the
        // file name inside the options' cache path.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.yy.leopard.imagepicker.fileprovider", output.getAuthority());
        // The camera app writes the photo, then answers.
        String written = screen.getOptions().getCachePath() + "/" + output.getLastPathSegment();
        // The photo file must exist before the result is delivered.
        assertTrue(new File(written).createNewFile());
        // Delivering RESULT_OK for the capture intent makes the screen finish with that photo as
        // the only pick.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);

        ArrayList<ImageBean> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("ImageBeans");
        assertEquals(written, picked.get(0).getName());
    }

    @Test
    public void goingBackCancelsThePick() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mediaStore(1);
        ImageDataActivity screen = open(new ImagePickerBuilder());
        screen.findViewById(R.id.back).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void refusedStorageCancelsThePick() {
        // No permission is granted here, so opening the screen asks for storage at once.
        ImageDataActivity screen = open(new ImagePickerBuilder());
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // 110 is the request code passed in here. Denying every permission that was asked for must
        // cancel the pick.
        screen.onRequestPermissionsResult(110, asked, new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
