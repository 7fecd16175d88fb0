/*
 * Builder for StateNames whose single mutator merges a map into stateNames_, going through
 * copyOnWrite and then the message's helper that swaps an immutable map for a mutable copy.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Residencies$StateNames$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public Residencies$StateNames$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final Residencies$StateNames$Builder putAllStateNames(java.util.Map values) {
        copyOnWrite();
        Residencies$StateNames._$$Nest$mgetMutableStateNamesMap((Residencies$StateNames) this.instance).putAll(values);
        return this;
    }
}
