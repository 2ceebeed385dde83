/*
 * Stand-in for the FreeFlow library's adapter, which no registry here serves: the sections a
 * layout reads. The app that uses the layouts implements it.
 */
package com.comcast.freeflow.core;

public interface SectionedAdapter {

    int getNumberOfSections();

    Section getSection(int index);
}
