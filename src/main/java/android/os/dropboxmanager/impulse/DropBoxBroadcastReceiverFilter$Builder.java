/*
 * Builder for DropBoxBroadcastReceiverFilter messages that adds no setters of its own; the
 * message's dynamicMethod creates it from the shared default instance.
 */
package android.os.dropboxmanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class DropBoxBroadcastReceiverFilter$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DropBoxBroadcastReceiverFilter, DropBoxBroadcastReceiverFilter$Builder> {
    public DropBoxBroadcastReceiverFilter$Builder(DropBoxBroadcastReceiverFilter defaultInstance) {
        super(defaultInstance);
    }
}
