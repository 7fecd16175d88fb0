/*
 * Builder for DisableAccessibilityShortcutsResponse. It has no setters of its own and just wraps
 * the message passed to super, which dynamicMethod gives as the shared default.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class DisableAccessibilityShortcutsResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DisableAccessibilityShortcutsResponse, DisableAccessibilityShortcutsResponse$Builder> {
    public DisableAccessibilityShortcutsResponse$Builder(DisableAccessibilityShortcutsResponse lite) {
        super(lite);
    }
}
