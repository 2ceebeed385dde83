/*
 * Stand-in for the FreeFlow library's layout contract, which no registry here serves: only what
 * a FreeFlow container asks of its layout.
 */
package com.comcast.freeflow.layouts;

import com.comcast.freeflow.core.FreeFlowItem;
import com.comcast.freeflow.core.SectionedAdapter;

import java.util.Map;

public interface FreeFlowLayout {

    void setDimensions(int measuredWidth, int measuredHeight);

    void setAdapter(SectionedAdapter adapter);

    void prepareLayout();

    /** The items whose frames meet the container-sized window at (viewPortLeft, viewPortTop), keyed by their data. */
    Map<Object, FreeFlowItem> getItemProxies(int viewPortLeft, int viewPortTop);

    int getContentWidth();

    int getContentHeight();

    boolean horizontalScrollEnabled();

    boolean verticalScrollEnabled();
}
