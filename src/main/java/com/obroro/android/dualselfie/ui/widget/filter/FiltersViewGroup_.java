/*
 * Subclass of FiltersViewGroup that moves two of its methods onto other threads. loadBitmaps runs
 * the parent's version on the BackgroundExecutor, and setButtonBackground posts the parent's
 * version to the UI thread. build constructs an instance and calls onFinishInflate itself, since
 * constructing a view in code does not trigger that call.
 */
package com.obroro.android.dualselfie.ui.widget.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class FiltersViewGroup_
    extends FiltersViewGroup
{

    public FiltersViewGroup_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FiltersViewGroup build(Context context, AttributeSet attrs) {
        FiltersViewGroup_ instance = new FiltersViewGroup_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    void loadBitmaps(final String path) {
        // Returns at once; the parent's loading runs later on whatever executor BackgroundExecutor
        // holds.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                FiltersViewGroup_.super.loadBitmaps(path);
            }

        }
        );
    }

    @Override
    void setButtonBackground(final RadioButton button, final Drawable drawable) {
        // Posted with no delay, so the parent's version runs on the UI thread even when called
        // from the background loading, and the caller does not wait for it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FiltersViewGroup_.super.setButtonBackground(button, drawable);
            }

        }
        , 0L);
    }

}
