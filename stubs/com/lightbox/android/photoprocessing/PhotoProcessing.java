/*
 * Stand-in for the Lightbox photo-processing library, a native library that no registry here
 * serves. Only filterPhoto, done in Java for three filter numbers: 0 keeps the colours, 1 makes
 * the photo gray, 2 tints it sepia; any other number keeps the colours.
 */
package com.lightbox.android.photoprocessing;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {

    /** Returns a new bitmap; the given one is left as it is. */
    public static Bitmap filterPhoto(Bitmap bitmap, int filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int gray = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
            if (filter == 1) {
                pixels[i] = Color.argb(Color.alpha(p), gray, gray, gray);
            } else if (filter == 2) {
                pixels[i] = Color.argb(Color.alpha(p), Math.min(255, gray + 40),
                        Math.min(255, gray + 20), Math.max(0, gray - 20));
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
