/*
 * Places all adapter items in one horizontal row, each a fixed fraction of the container's width
 * and its full height, and answers which items meet a scrolled window. setDimensions and
 * setAdapter must come before prepareLayout, which computes and caches every frame. getItemProxies
 * and the content size only read that cache, so a change of size or data needs another
 * prepareLayout. Subclasses change the arrangement by overriding frameAt alone.
 */
package com.obroro.android.dualselfie.ui.freeflow.base;

import android.graphics.Rect;

import com.comcast.freeflow.core.FreeFlowItem;
import com.comcast.freeflow.core.Section;
import com.comcast.freeflow.core.SectionedAdapter;
import com.comcast.freeflow.layouts.FreeFlowLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Puts every item of every section side by side, in order: each is the container's width divided
 * by itemsPerScreen wide and the container's full height high. Scrolls horizontally.
 */
public class BaseFullHeightFlowLayout implements FreeFlowLayout {

    protected final int itemsPerScreen;
    protected int width;
    protected int height;
    private SectionedAdapter adapter;
    /**
     * Keyed by each item's data object, in layout order. Equal data at two positions keeps one
     * entry holding the later item, though both frames still count toward the content size.
     */
    private final Map<Object, FreeFlowItem> items = new LinkedHashMap<Object, FreeFlowItem>();
    private final Rect content = new Rect();

    public BaseFullHeightFlowLayout(int itemsPerScreen) {
        this.itemsPerScreen = itemsPerScreen;
    }

    /**
     * The frame of the item at this position, counted across all sections.
     */
    protected Rect frameAt(int position) {
        // Integer division: a 1000 px container with itemsPerScreen 2 gives 500 px items, so item
        // 3 spans 1500 to 2000. A remainder is dropped, and itemsPerScreen 0 throws
        // ArithmeticException.
        int itemWidth = width / itemsPerScreen;
        return new Rect(position * itemWidth, 0, (position + 1) * itemWidth, height);
    }

    @Override
    public void setDimensions(int measuredWidth, int measuredHeight) {
        width = measuredWidth;
        height = measuredHeight;
    }

    @Override
    public void setAdapter(SectionedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void prepareLayout() {
        items.clear();
        // Resetting the union makes the content size start from zero, so an adapter with no items
        // leaves width and height 0.
        content.setEmpty();
        int position = 0;
        for (int s = 0; s < adapter.getNumberOfSections(); s++) {
            Section section = adapter.getSection(s);
            for (int i = 0; i < section.getDataCount(); i++) {
                FreeFlowItem item = new FreeFlowItem();
                item.itemSection = s;
                item.itemIndex = i;
                item.data = section.getDataAtIndex(i);
                item.frame = frameAt(position++);
                content.union(item.frame);
                items.put(item.data, item);
            }
        }
    }

    @Override
    public Map<Object, FreeFlowItem> getItemProxies(int viewPortLeft, int viewPortTop) {
        // The window has the container's size at the scroll offset. Rect.intersects leaves out
        // frames that only share an edge with it.
        Rect viewPort = new Rect(viewPortLeft, viewPortTop, viewPortLeft + width, viewPortTop + height);
        Map<Object, FreeFlowItem> visible = new LinkedHashMap<Object, FreeFlowItem>();
        for (FreeFlowItem item : items.values()) {
            if (Rect.intersects(item.frame, viewPort)) {
                visible.put(item.data, item);
            }
        }
        return visible;
    }

    @Override
    public int getContentWidth() {
        return content.width();
    }

    @Override
    public int getContentHeight() {
        return content.height();
    }

    @Override
    public boolean horizontalScrollEnabled() {
        return true;
    }

    @Override
    public boolean verticalScrollEnabled() {
        return false;
    }
}
