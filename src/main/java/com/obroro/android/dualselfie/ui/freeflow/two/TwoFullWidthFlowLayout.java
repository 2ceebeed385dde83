/*
 * Full-width flow layout that only passes 2 to its base constructor and otherwise inherits
 * everything unchanged.
 */
package com.obroro.android.dualselfie.ui.freeflow.two;

import com.comcast.freeflow.layouts.FreeFlowLayout;
import com.obroro.android.dualselfie.ui.freeflow.base.BaseFullWidthFlowLayout;

public class TwoFullWidthFlowLayout extends BaseFullWidthFlowLayout implements FreeFlowLayout {

    public TwoFullWidthFlowLayout() {
        super(2);
    }

}
