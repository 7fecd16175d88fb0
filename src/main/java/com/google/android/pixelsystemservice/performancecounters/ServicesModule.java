/*
 * Marker interface whose only member is a zero constant.
 */
package com.google.android.pixelsystemservice.performancecounters;

public interface ServicesModule {
    int INIT_MARKER = 0;
}
