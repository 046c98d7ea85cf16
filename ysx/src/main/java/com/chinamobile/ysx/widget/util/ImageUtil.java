/*
 * Loads the image behind a content Uri as a Bitmap capped at a pixel count. decode opens a fresh
 * stream on each call, first reading only the bounds, then the pixels at a power-of-two sample
 * size, and createScaledBitmap shrinks whatever still exceeds the cap.
 */
package com.chinamobile.ysx.widget.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
    /**
     * Decodes the image scaled down so that its width times its height fits in maxArea; null when
     * it can't be read.
     */
    public static Bitmap translateImageAsSmallBitmapInArea(Context context, Uri uri, int maxArea, boolean filter) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        // Zero or negative bounds mean the stream could not be opened or decoded.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // halve while the halved image still fills maxArea; the last step scales to fit
        while ((long) (options.outWidth / (options.inSampleSize * 2)) * (options.outHeight / (options.inSampleSize * 2)) >= maxArea) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(context, uri, options);
        if (bitmap == null) {
            return null;
        }
        long area = (long) bitmap.getWidth() * bitmap.getHeight();
        if (area > maxArea) {
            // Example: 4000×3000 with maxArea 1,000,000 decodes at sample size 2 as 2000×1500,
            // area 3,000,000, so scale is √(1/3) ≈ 0.577, giving 1154×866 = 999,364 pixels.
            double scale = Math.sqrt((double) maxArea / area);
            int width = Math.max(1, (int) (bitmap.getWidth() * scale));
            int height = Math.max(1, (int) (bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, filter);
            // createScaledBitmap may return its input unchanged; only a distinct source is
            // recycled, so the returned bitmap is never freed.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
