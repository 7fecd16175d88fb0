/*
 * Builds a Vice$InputControlWallaby, whose only field is an enable flag; setEnable copies the
 * message on write, stores the flag through the static setter and returns the builder for
 * chaining.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Vice$InputControlWallaby$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$InputControlWallaby, Vice$InputControlWallaby$Builder> {
    public Vice$InputControlWallaby$Builder(Vice$InputControlWallaby defaultInstance) {
        super(defaultInstance);
    }

    public final Vice$InputControlWallaby$Builder setEnable(boolean value) {
        copyOnWrite();
        Vice$InputControlWallaby._$$Nest$msetEnable(this.instance, value);
        return this;
    }
}
