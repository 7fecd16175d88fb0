/*
 * Builder for ShortcutData that sets its id, package name, user id and conversation flag; each
 * setter copies the message if needed, writes one field and returns the builder for chaining.
 */
package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ShortcutData$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ShortcutData, ShortcutData$Builder> {
    public ShortcutData$Builder(ShortcutData generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * A null id throws NullPointerException in ShortcutData.setId; setPackageName behaves the
     * same.
     */
    public ShortcutData$Builder setId(String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
    }

    public ShortcutData$Builder setPackageName(String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
    }

    public ShortcutData$Builder setUserId(int value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }

    public ShortcutData$Builder setIsConversation(boolean value) {
        copyOnWrite();
        instance.setIsConversation(value);
        return this;
    }
}
