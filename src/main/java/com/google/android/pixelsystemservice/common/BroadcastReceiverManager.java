/*
 * Holds a Context and a list of broadcast receivers; getReceivers hands back that same list
 * object.
 */
package com.google.android.pixelsystemservice.common;

import android.content.Context;

import java.util.List;

public final class BroadcastReceiverManager {
    public List receivers;
    public Context context;

    public final List getReceivers() {
        return receivers;
    }
}
