/*
 * Builder for PowerEntity whose only mutator merges a map into the states field.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Residencies$PowerEntity$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public Residencies$PowerEntity$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final Residencies$PowerEntity$Builder putAllStates(java.util.Map values) {
        // copyOnWrite comes first so the builder changes its own instance; the helper then swaps
        // an immutable map for a mutable copy before putAll runs.
        copyOnWrite();
        Residencies$PowerEntity._$$Nest$mgetMutableStatesMap((Residencies$PowerEntity) this.instance).putAll(values);
        return this;
    }
}
