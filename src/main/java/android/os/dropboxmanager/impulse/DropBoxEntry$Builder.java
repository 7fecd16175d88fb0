package android.os.dropboxmanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * newBuilder() reaches this through createBuilder, passing the shared DEFAULT_INSTANCE.
 */
public final class DropBoxEntry$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DropBoxEntry, DropBoxEntry$Builder> {
    public DropBoxEntry$Builder(DropBoxEntry defaultInstance) {
        super(defaultInstance);
    }
}
