/*
 * Builder for the notification-listener access response, whose only field is a success flag.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetNotificationListenerAccessResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetNotificationListenerAccessResponse, SetNotificationListenerAccessResponse$Builder> {
    public SetNotificationListenerAccessResponse$Builder(SetNotificationListenerAccessResponse generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * copyOnWrite runs first so that a message already built from this builder keeps its old
     * value; the message's setter then sets presence bit 1 as well as success_.
     */
    public final SetNotificationListenerAccessResponse$Builder setSuccess(boolean value) {
        copyOnWrite();
        instance.setSuccess(value);
        return this;
    }
}
