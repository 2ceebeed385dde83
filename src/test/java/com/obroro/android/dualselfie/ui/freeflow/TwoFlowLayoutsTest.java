/*
 * Checks the two-per-screen layouts against a fixed five-item, two-section data set in a 1000 by
 * 800 container. It checks content size, scroll direction, and which items a scrolled window
 * returns along with their frames. The expected numbers encode a split of the container in halves.
 */
package com.obroro.android.dualselfie.ui.freeflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.comcast.freeflow.core.FreeFlowItem;
import com.comcast.freeflow.core.Section;
import com.comcast.freeflow.core.SectionedAdapter;
import com.comcast.freeflow.layouts.FreeFlowLayout;
import com.obroro.android.dualselfie.ui.freeflow.two.TwoFullHeightFlowLayout;
import com.obroro.android.dualselfie.ui.freeflow.two.TwoFullWidthFlowLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoFlowLayoutsTest {

    /** Lays items 0 to 4, 0-2 in one section and 3-4 in the next, in a 1000 x 800 container. */
    private static FreeFlowLayout prepare(FreeFlowLayout layout) {
        final Section[] sections = {new Section(), new Section()};
        for (int i = 0; i < 5; i++) {
            // i / 3 puts items 0, 1 and 2 in the first section and 3 and 4 in the second, while
            // layout positions still run 0 to 4 across both.
            sections[i / 3].addItem(i);
        }
        layout.setDimensions(1000, 800);
        layout.setAdapter(new SectionedAdapter() {
            @Override
            public int getNumberOfSections() {
                return sections.length;
            }

            @Override
            public Section getSection(int index) {
                return sections[index];
            }
        });
        layout.prepareLayout();
        return layout;
    }

    @Test
    public void twoFullHeightPutsHalfWidthItemsInARowAcrossSections() {
        FreeFlowLayout layout = prepare(new TwoFullHeightFlowLayout());
        // Five items of 1000 / 2 = 500 px make a 2500 px row.
        assertEquals(2500, layout.getContentWidth());
        assertEquals(800, layout.getContentHeight());
        assertTrue(layout.horizontalScrollEnabled());
        assertFalse(layout.verticalScrollEnabled());
        // The window from 600 to 1600 meets item 1 (500-1000), item 2 (1000-1500) and item 3
        // (1500-2000), crossing the section boundary.
        Map<Object, FreeFlowItem> visible = layout.getItemProxies(600, 0);
        assertEquals(new HashSet<Object>(Arrays.asList(1, 2, 3)), visible.keySet());
        assertEquals(new Rect(500, 0, 1000, 800), visible.get(1).frame);
        assertEquals(new Rect(1500, 0, 2000, 800), visible.get(3).frame);
    }

    @Test
    public void twoFullWidthStacksHalfHeightItemsAndSkipsOnesThatOnlyTouchTheWindow() {
        FreeFlowLayout layout = prepare(new TwoFullWidthFlowLayout());
        assertEquals(1000, layout.getContentWidth());
        // Five rows of 800 / 2 = 400 px make 2000 px.
        assertEquals(2000, layout.getContentHeight());
        assertFalse(layout.horizontalScrollEnabled());
        assertTrue(layout.verticalScrollEnabled());
        // The window from 800 to 1600 meets items 2 and 3. Item 1 ends at 800 and item 4 starts at
        // 1600, so both only touch the window and are left out.
        Map<Object, FreeFlowItem> visible = layout.getItemProxies(0, 800);
        assertEquals(new HashSet<Object>(Arrays.asList(2, 3)), visible.keySet());
        assertEquals(new Rect(0, 800, 1000, 1200), visible.get(2).frame);
        assertEquals(new Rect(0, 1200, 1000, 1600), visible.get(3).frame);
    }
}
