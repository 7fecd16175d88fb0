/*
 * Builder for State whose one mutator adds a single entry to the residency map; put replaces any
 * value already stored under the same int key.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Residencies$State$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public Residencies$State$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final Residencies$State$Builder putResidency(int key, Object value) {
        copyOnWrite();
        Residencies$State._$$Nest$mgetMutableResidencyMap((Residencies$State) this.instance).put(key, value);
        return this;
    }
}
