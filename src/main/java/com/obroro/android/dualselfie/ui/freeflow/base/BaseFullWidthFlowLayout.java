/*
 * Turns the base row into a vertical column by overriding only the frame calculation and the
 * scroll flags. Caching, visibility and content size all come from the parent class.
 */
package com.obroro.android.dualselfie.ui.freeflow.base;

import android.graphics.Rect;

/**
 * Stacks every item of every section top to bottom, in order: each is the container's full width
 * wide and its height divided by itemsPerScreen high. Scrolls vertically. Only the frames and the
 * scroll direction differ from BaseFullHeightFlowLayout.
 */
public class BaseFullWidthFlowLayout extends BaseFullHeightFlowLayout {

    public BaseFullWidthFlowLayout(int itemsPerScreen) {
        super(itemsPerScreen);
    }

    @Override
    protected Rect frameAt(int position) {
        // An 800 px tall container with itemsPerScreen 2 gives 400 px rows, so item 2 spans 800 to
        // 1200.
        int itemHeight = height / itemsPerScreen;
        return new Rect(0, position * itemHeight, width, (position + 1) * itemHeight);
    }

    @Override
    public boolean horizontalScrollEnabled() {
        return false;
    }

    @Override
    public boolean verticalScrollEnabled() {
        return true;
    }
}
