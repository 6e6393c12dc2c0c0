/*
 * Tests ImageCompressor on two JPEGs made by jpeg(). A 2000 by 2000 image is compressed into the
 * app cache's luban_disk_cache folder at half the width, while a 20 by 20 image comes back as the
 * same File object. compress() runs the builder with threshold(100) and polls the main looper
 * until onSuccess hands over a file.
 */
package com.renmevo.engine.core.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Native graphics mode makes Bitmap.compress and BitmapFactory work on real image data, so the
 * output size can be measured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File jpeg(int size, String name) throws Exception {
        int[] pixels = new int[size * size];
        // The fixed seed 1 makes the noise, and so the file sizes, the same on every run; random
        // pixels keep JPEG from shrinking the large image much.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // The top byte sets full alpha; the low 24 bits hold a random colour.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    private File compress(File file) throws Exception {
        final File[] result = new File[1];
        ImageCompressor.with(RuntimeEnvironment.getApplication()).load(file).threshold(100)
                .setCompressListener(new ImageCompressCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File f) {
                        result[0] = f;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any error fails the test with its cause attached.
                        throw new AssertionError(throwable);
                    }
                }).launch();
        // Up to 500 polls of 20 ms each, about ten seconds, idling the main looper each time.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        return result[0];
    }

    @Test
    public void largeImageIsDownsampledIntoCache() throws Exception {
        File source = jpeg(2000, "big.jpg");

        File out = compress(source);

        // A different file shows that the large source was actually processed rather than passed
        // through.
        assertNotEquals(source, out);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header bounds are read, so the width check needs no full decode.
        options.inJustDecodeBounds = true;
        try (java.io.InputStream in = new java.io.BufferedInputStream(new java.io.FileInputStream(out))) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // 2000 pixels wide in and 1000 out: the width is halved.
        assertEquals(1000, options.outWidth);
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "luban_disk_cache"), out.getParentFile());
    }

    @Test
    public void imageUnderThresholdIsReturnedAsIs() throws Exception {
        File source = jpeg(20, "small.jpg");

        // assertSame, not assertEquals: the very same File instance must come back.
        assertSame(source, compress(source));
    }
}
