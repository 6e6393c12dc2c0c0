/*
 * Checks that ImageLoaderManager shows a local image file in an ImageView. A 40 by 40 red PNG is
 * written to a temporary folder and loaded by its absolute path. The main looper is then polled
 * until the view has a drawable whose centre pixel is red.
 */
package com.renmevo.engine.core.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE graphics mode gives real bitmap encoding and decoding, so the PNG written and the pixel
 * read back hold actual colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void localImageIsShownInImageView() throws Exception {
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = folder.newFile("red.png");
        FileOutputStream out = new FileOutputStream(file);
        red.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        // Layout params give the view a 40 by 40 size up front, matching the source image.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        ImageLoaderManager.getInstance().loadImage(activity, file.getAbsolutePath(), imageView);

        Drawable drawable = null;
        // Polls up to 500 times at 20 ms, about ten seconds, idling the main looper each time so
        // that a result posted there is applied.
        for (int i = 0; i < 500 && drawable == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            drawable = imageView.getDrawable();
        }
        assertNotNull(drawable);
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        // (20, 20) is the centre of the 40 pixel image.
        assertEquals(Color.RED, shown.getPixel(20, 20));
    }
}
