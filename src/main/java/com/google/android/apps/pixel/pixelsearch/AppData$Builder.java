/*
 * Builds AppData messages. Each setter calls copyOnWrite so that edits never touch a built or
 * default instance, then writes one field and returns the builder for chaining.
 */
package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AppData$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AppData, AppData$Builder> {
    public AppData$Builder(AppData defaultInstance) {
        super(defaultInstance);
    }

    /**
     * A null value throws NullPointerException inside AppData.setPackageName, while setLabel and
     * setClassName store null without a check.
     */
    public AppData$Builder setPackageName(String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
    }

    public AppData$Builder setLabel(String value) {
        copyOnWrite();
        instance.setLabel(value);
        return this;
    }

    public AppData$Builder setClassName(String value) {
        copyOnWrite();
        instance.setClassName(value);
        return this;
    }
}
