/*
 * Tests ImageCropActivity opened through start2 with cropping switched on. One test writes a 200 x
 * 100 PNG, confirms the crop, and polls until the screen finishes. It then decodes the returned
 * cropPath and expects a 50 x 50 bitmap. The other test opens the screen without storage
 * permission and expects it to ask for that permission and close.
 */
package com.ixtelix.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.ixtelix.imagepicker.data.ImagePickerCropParams;
import com.ixtelix.imagepicker.data.ImagePickerOptions;
import com.ixtelix.imagepicker.ui.crop.ImageCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes Bitmap compress and decode work on real pixel data, which the size
 * checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs
public class ImageCropActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ImageCropActivity open(String path) {
        ImagePickerOptions options = new ImagePickerOptions();
        options.setNeedCrop(true);
        // The last two values match the 50 x 50 size asserted after cropping.
        options.setCropParams(new ImagePickerCropParams(1, 1, 50, 50));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start2 starts the screen for a result, so the intent is read from the for-result queue.
        ImageCropActivity.start2(caller, path, options);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
    }

    @Test
    public void cropsToTheOutputSize() throws Exception {
        // The permission must be granted before the screen opens; otherwise it asks for it and
        // closes, as the second test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File image = folder.newFile("wide.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 200 x 100 source has a different shape from the square 50 x 50 result, so the crop
            // must reshape it and not just copy it.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageCropActivity screen = open(image.getAbsolutePath());
        screen.findViewById(R.id.btn_crop_confirm).performClick();
        // The crop result arrives asynchronously. Up to 300 rounds of a 10 ms sleep plus a looper
        // idle give it about three seconds to finish the screen.
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String cropPath = shadowOf(screen).getResultIntent().getStringExtra("cropPath");
        Bitmap cropped = BitmapFactory.decodeFile(cropPath);
        assertEquals(50, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
    }

    @Test
    public void withoutStoragePermissionItCloses() throws Exception {
        // No permission is granted in this test, so the screen asks for storage and finishes at
        // once.
        ImageCropActivity screen = open(folder.newFile("any.png").getAbsolutePath());

        assertTrue(screen.isFinishing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }
}
