/*
 * Builds a Residencies message by changing the builder's instance through the message's static
 * helpers. Each mutator calls copyOnWrite and then writes into a map that the helper has made
 * mutable. The getters read through that same instance.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Residencies$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public Residencies$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * putAll merges the argument into the map, so any key already present takes the value from the
     * argument.
     */
    public final Residencies$Builder putAllPowerEntityNames(java.util.Map values) {
        copyOnWrite();
        Residencies._$$Nest$mgetMutablePowerEntityNamesMap((Residencies) this.instance).putAll(values);
        return this;
    }

    public final Residencies$Builder putAllStates(java.util.Map values) {
        copyOnWrite();
        Residencies._$$Nest$mgetMutableStatesMap((Residencies) this.instance).putAll(values);
        return this;
    }

    public final Residencies$Builder putPerUid(int key, Object value) {
        copyOnWrite();
        Residencies._$$Nest$mgetMutablePerUidMap((Residencies) this.instance).put(key, value);
        return this;
    }

    /**
     * The getters wrap the current instance's field with Collections.unmodifiableMap, so writes
     * must go through the put methods.
     */
    public final java.util.Map getPerUidMap() {
        return ((Residencies) this.instance).getPerUidMap();
    }

    public final java.util.Map getPowerEntityNamesMap() {
        return ((Residencies) this.instance).getPowerEntityNamesMap();
    }

    public final java.util.Map getStatesMap() {
        return ((Residencies) this.instance).getStatesMap();
    }
}
