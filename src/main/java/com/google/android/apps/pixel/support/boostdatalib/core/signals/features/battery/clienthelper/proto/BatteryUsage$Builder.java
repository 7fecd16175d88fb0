/*
 * Builds BatteryUsage records holding a user id, package name, percentage, and foreground and
 * background times; each setter calls copyOnWrite, then a static helper on the message assigns the
 * field, with no presence bits.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class BatteryUsage$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BatteryUsage, BatteryUsage$Builder> {
    public BatteryUsage$Builder(BatteryUsage defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Wire field 5; the value is stored as given, with no range check.
     */
    public final BatteryUsage$Builder setBackgroundElapsedTimeInMilliseconds(long backgroundElapsedTimeInMilliseconds_) {
        copyOnWrite();
        BatteryUsage._$$Nest$msetBackgroundElapsedTimeInMilliseconds(this.instance, backgroundElapsedTimeInMilliseconds_);
        return this;
    }

    /**
     * Wire field 4.
     */
    public final BatteryUsage$Builder setForegroundElapsedTimeInMilliseconds(long foregroundElapsedTimeInMilliseconds_) {
        copyOnWrite();
        BatteryUsage._$$Nest$msetForegroundElapsedTimeInMilliseconds(this.instance, foregroundElapsedTimeInMilliseconds_);
        return this;
    }

    /**
     * Wire field 2; a null name throws NullPointerException from the helper's getClass call.
     */
    public final BatteryUsage$Builder setPackageName(String packageName_) {
        copyOnWrite();
        BatteryUsage._$$Nest$msetPackageName(this.instance, packageName_);
        return this;
    }

    /**
     * Wire field 3, read back by getPercentage.
     */
    public final BatteryUsage$Builder setPercentage(double percentage_) {
        copyOnWrite();
        BatteryUsage._$$Nest$msetPercentage(this.instance, percentage_);
        return this;
    }

    /**
     * Wire field 1.
     */
    public final BatteryUsage$Builder setUserId(long userId_) {
        copyOnWrite();
        BatteryUsage._$$Nest$msetUserId(this.instance, userId_);
        return this;
    }
}
