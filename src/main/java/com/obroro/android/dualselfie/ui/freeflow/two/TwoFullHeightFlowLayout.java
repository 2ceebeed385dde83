/*
 * Full-height flow layout that only passes 2 to its base constructor and adds no behaviour of its
 * own.
 */
package com.obroro.android.dualselfie.ui.freeflow.two;

import com.comcast.freeflow.layouts.FreeFlowLayout;
import com.obroro.android.dualselfie.ui.freeflow.base.BaseFullHeightFlowLayout;

public class TwoFullHeightFlowLayout extends BaseFullHeightFlowLayout implements FreeFlowLayout {

    public TwoFullHeightFlowLayout() {
        super(2);
    }
}
