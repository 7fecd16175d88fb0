/*
 * Holds per-group enabled flags, six slots ordered VERBOSE to WTF, all true until refreshed.
 */
package com.android.internal.protolog;

public abstract class ProtoLogImpl_635824400$Cache {
    public static final boolean[] HAPTICS_ERROR_enabled = {true, true, true, true, true, true};
    public static final boolean[] HAPTICS_DEBUG_STATE_enabled = {true, true, true, true, true, true};
}
