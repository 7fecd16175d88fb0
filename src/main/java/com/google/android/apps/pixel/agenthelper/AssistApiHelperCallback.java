/*
 * Wraps the AssistApiHelperImpl passed along with every per-task assist request.
 */
package com.google.android.apps.pixel.agenthelper;

public final class AssistApiHelperCallback {
    public final AssistApiHelperImpl helper;

    public AssistApiHelperCallback(AssistApiHelperImpl helper) {
        this.helper = helper;
    }
}
