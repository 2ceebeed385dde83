/*
 * A frame layout that creates one ImageView filling it at construction and exposes it, so images
 * are loaded into the child while listeners are set on the frame.
 */
package com.obroro.android.dualselfie.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Takes the gallery cell's clicks and long clicks, and holds the ImageView the photo is loaded into.
 */
public class ClickableImageView extends FrameLayout {

    private final ImageView imageView;

    public ClickableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }
}
