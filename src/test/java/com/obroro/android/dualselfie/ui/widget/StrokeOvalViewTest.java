/*
 * Checks that StrokeOvalView measures as a square from the width it is given. It also checks that
 * it draws a solid oval with a stroke around it, in the default and in changed colours. Native
 * graphics mode makes the drawing produce real pixels.
 */
package com.obroro.android.dualselfie.ui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeOvalViewTest {

    @Test
    public void measuresSquareFromWidthAndDrawsStrokeAroundSolidOval() {
        StrokeOvalView view = new StrokeOvalView(RuntimeEnvironment.getApplication());
        // An exact 100 by 40 spec still gives 100 by 100, because the height follows the width.
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        assertEquals(100, view.getMeasuredWidth());
        assertEquals(100, view.getMeasuredHeight());
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(bitmap));
        // The centre lies in the solid fill, (50, 1) on the top edge of the stroke, and the corner
        // (1, 1) outside the oval.
        assertEquals(Color.BLACK, bitmap.getPixel(50, 50));
        assertEquals(Color.WHITE, bitmap.getPixel(50, 1));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1));

        view.setNewSolidColor(Color.RED);
        view.setNewStrokeColor(Color.BLUE);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 1));
    }
}
