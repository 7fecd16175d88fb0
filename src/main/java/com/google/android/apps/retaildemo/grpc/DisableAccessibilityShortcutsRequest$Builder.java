/*
 * Builder for DisableAccessibilityShortcutsRequest. It adds no setters and only hands the wrapped
 * message to super, the shared default when dynamicMethod creates it.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class DisableAccessibilityShortcutsRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DisableAccessibilityShortcutsRequest, DisableAccessibilityShortcutsRequest$Builder> {
    public DisableAccessibilityShortcutsRequest$Builder(DisableAccessibilityShortcutsRequest lite) {
        super(lite);
    }
}
