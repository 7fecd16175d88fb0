package com.google.android.haptics;

import com.android.internal.protolog.common.IProtoLogGroup;

/** The ProtoLog groups of adaptive haptics. */
public enum ProtoLogGroup implements IProtoLogGroup {
    HAPTICS_ERROR(true, true, true, "AdaptiveHaptics"),
    HAPTICS_DEBUG_STATE(true, true, true, "AdaptiveHaptics");

    private final boolean mEnabled;
    private volatile boolean mLogToProto;
    private volatile boolean mLogToLogcat;
    private final String mTag;

    ProtoLogGroup(boolean enabled, boolean logToProto, boolean logToLogcat, String tag) {
        mEnabled = enabled;
        mLogToProto = logToProto;
        mLogToLogcat = logToLogcat;
        mTag = tag;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isLogToProto() {
        return mLogToProto;
    }

    @Override
    public boolean isLogToLogcat() {
        return mLogToLogcat;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public void setLogToProto(boolean logToProto) {
        mLogToProto = logToProto;
    }

    @Override
    public void setLogToLogcat(boolean logToLogcat) {
        mLogToLogcat = logToLogcat;
    }

    @Override
    public int getId() {
        return ordinal();
    }
}
