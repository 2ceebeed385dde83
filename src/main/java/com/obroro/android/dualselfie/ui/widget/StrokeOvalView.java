/*
 * Draws an anti-aliased filled oval inside a thin ring of a second colour, by default black inside
 * white.
 */
package com.obroro.android.dualselfie.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class StrokeOvalView extends View {
    private Paint strokePaint = new Paint();
    private Paint solidPaint = new Paint();

    public StrokeOvalView(Context context) {
        super(context, null);
        init();
    }

    public StrokeOvalView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        init();
    }

    public StrokeOvalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        // Paints for the outer ring and the inner oval drawn in draw()
        strokePaint.setColor(Color.WHITE);
        solidPaint.setColor(Color.BLACK);
        strokePaint.setAntiAlias(true);
        solidPaint.setAntiAlias(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec as the height too, so the view comes out square and the oval is a
        // circle.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The full-size oval is the ring; the solid oval, inset 2 px on every side, is painted
        // over it and leaves a 2 px border, e.g. a 40 px canvas gets an inner oval from 2 to 38.
        RectF stroke = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawOval(stroke, strokePaint);
        RectF solid = new RectF(2, 2, canvas.getWidth() - 2, canvas.getHeight() - 2);
        canvas.drawOval(solid, solidPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Neither setter calls invalidate, so a new colour appears only on the next redraw.
     */
    public void setNewSolidColor(int color) {
        solidPaint.setColor(color);
    }

    public void setNewStrokeColor(int color) {
        strokePaint.setColor(color);
    }
}
