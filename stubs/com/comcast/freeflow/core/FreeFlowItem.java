/*
 * Stand-in for the FreeFlow library's placed item, which no registry here serves.
 */
package com.comcast.freeflow.core;

import android.graphics.Rect;

public class FreeFlowItem {
    public int itemSection;
    public int itemIndex;
    public Object data;
    public Rect frame;
}
