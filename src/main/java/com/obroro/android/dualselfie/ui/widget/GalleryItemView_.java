/*
 * Subclass of GalleryItemView that inflates gallery_item_view into itself, finds the two child
 * views and wires their clicks to the parent's handlers. Each constructor registers the instance
 * with its own OnViewChangedNotifier; onFinishInflate then inflates the layout and fires that
 * notifier, which runs onViewChanged to bind fields and listeners and finally afterViews.
 */
package com.obroro.android.dualselfie.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obroro.android.dualselfie.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GalleryItemView_
    extends GalleryItemView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps the layout from being inflated twice, whichever path calls onFinishInflate first.
     */
    private boolean alreadyInflated_ = false;

    public GalleryItemView_(Context context) {
        super(context);
        init_();
    }

    public GalleryItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GalleryItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Views created in code get no onFinishInflate from the framework, so build calls it to
     * inflate and bind before returning.
     */
    public static GalleryItemView build(Context context, AttributeSet attrs, int defStyle) {
        GalleryItemView_ instance = new GalleryItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.gallery_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Briefly makes this instance's notifier the current one so the registration lands on it,
        // then restores the previous notifier for any outer view still being set up.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static GalleryItemView build(Context context, AttributeSet attrs) {
        GalleryItemView_ instance = new GalleryItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static GalleryItemView build(Context context) {
        GalleryItemView_ instance = new GalleryItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * A field stays null if its id is absent from the layout, and then no listener is attached to
     * that view.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        moreButton = hasViews.internalFindViewById(R.id.more);
        clickableImageView = hasViews.internalFindViewById(R.id.clickable_image_view);
        if (moreButton!= null) {
            moreButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    moreClick();
                }

            }
            );
        }
        if (clickableImageView!= null) {
            clickableImageView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    imageClick();
                }

            }
            );
            // Returning true consumes the long press, so the click listener does not also fire for
            // the same touch.
            clickableImageView.setOnLongClickListener(new OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    imageLongClick();
                    return true;
                }

            }
            );
        }
        // Called only once both fields and listeners are in place.
        afterViews();
    }

}
