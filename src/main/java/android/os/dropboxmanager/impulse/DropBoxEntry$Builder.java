/*
 * Builder for DropBoxEntry messages: each setter calls copyOnWrite and then a static setter on
 * DropBoxEntry that stores the value and ORs in its presence bit (tag 1, package 2, time 4), while
 * each getter reads the builder's current instance.
 */
package android.os.dropboxmanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class DropBoxEntry$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DropBoxEntry, DropBoxEntry$Builder> {
    public DropBoxEntry$Builder(DropBoxEntry defaultInstance) {
        super(defaultInstance);
    }

    public String getTag() {
        return instance.getTag();
    }

    /**
     * A null tag throws NullPointerException from the tag.getClass() check, which runs after
     * copyOnWrite has already happened.
     */
    public DropBoxEntry$Builder setTag(String value) {
        copyOnWrite();
        DropBoxEntry._$$Nest$msetTag(instance, value);
        return this;
    }

    public long getTime() {
        return instance.getTime();
    }

    public DropBoxEntry$Builder setTime(long value) {
        copyOnWrite();
        DropBoxEntry._$$Nest$msetTime(instance, value);
        return this;
    }

    public String getPackageName() {
        return instance.getPackageName();
    }

    public DropBoxEntry$Builder setPackageName(String value) {
        copyOnWrite();
        DropBoxEntry._$$Nest$msetPackageName(instance, value);
        return this;
    }
}
