/*
 * Stand-in for the FreeFlow library's section of adapter items, which no registry here serves.
 */
package com.comcast.freeflow.core;

import java.util.ArrayList;

public class Section {

    private final ArrayList<Object> data = new ArrayList<Object>();

    public void addItem(Object item) {
        data.add(item);
    }

    public int getDataCount() {
        return data.size();
    }

    public Object getDataAtIndex(int index) {
        return data.get(index);
    }
}
