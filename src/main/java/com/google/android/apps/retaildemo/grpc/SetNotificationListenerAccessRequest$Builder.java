/*
 * Fluent builder for the notification-listener access request, which carries a component name and
 * a grant flag. Each setter calls copyOnWrite before delegating to the message's package-private
 * setter.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetNotificationListenerAccessRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetNotificationListenerAccessRequest, SetNotificationListenerAccessRequest$Builder> {
    public SetNotificationListenerAccessRequest$Builder(SetNotificationListenerAccessRequest generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * The message's setter ORs bit 1 into bitField0_, so componentName then counts as set even
     * when the value is empty.
     */
    public final SetNotificationListenerAccessRequest$Builder setComponentName(String value) {
        copyOnWrite();
        instance.setComponentName(value);
        return this;
    }

    /**
     * This setter ORs in bit 2; calling both setters leaves bitField0_ at 3.
     */
    public final SetNotificationListenerAccessRequest$Builder setToGrant(boolean value) {
        copyOnWrite();
        instance.setToGrant(value);
        return this;
    }
}
