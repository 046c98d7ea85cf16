/*
 * Checks MyBitmapFactory.decodeFile on PNGs written with ImageIO into the app cache directory.
 * Decoding an unchanged file twice returns the same Bitmap, a later modification time gives a new
 * one, a missing file gives null, and an area limit shrinks the image while keeping its
 * width-to-height ratio.
 */
package com.chinamobile.ysx.widget.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyBitmapFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes an all-black RGB PNG of the given size, replacing any file of that name.
     */
    private File png(String name, int width, int height) throws Exception {
        File file = new File(context.getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void decodesCachesAndRedecodesChangedFiles() throws Exception {
        File file = png("a.png", 200, 100);
        Bitmap bitmap = MyBitmapFactory.decodeFile(context, file.getPath());
        assertNotNull(bitmap);
        assertEquals(200, bitmap.getWidth());
        assertSame(bitmap, MyBitmapFactory.decodeFile(context, file.getPath()));

        // The file is rewritten and its modification time moved 5 seconds ahead, so the change is
        // seen even if the rewrite alone kept the same timestamp.
        png("a.png", 200, 100);
        assertTrue(file.setLastModified(file.lastModified() + 5000));
        assertNotSame(bitmap, MyBitmapFactory.decodeFile(context, file.getPath()));

        assertNull(MyBitmapFactory.decodeFile(context, new File(context.getCacheDir(), "none.png").getPath()));
    }

    @Test
    public void maxAreaScalesDown() throws Exception {
        // 400 × 200 is 80,000 pixels against a 5,000 limit, so the result must shrink; for example
        // 100 × 50 fits exactly, and the ratio must stay 2 within 0.1.
        Bitmap bitmap = MyBitmapFactory.decodeFile(context, png("b.png", 400, 200).getPath(), 5000);
        assertNotNull(bitmap);
        assertTrue(bitmap.getWidth() * bitmap.getHeight() <= 5000);
        assertEquals(2.0, (double) bitmap.getWidth() / bitmap.getHeight(), 0.1);
    }
}
