/*
 * Holds one immutable usage record: caller and callee uids, API, tag, start times, duration,
 * outcome, sizes and counts. The constructor takes a bit mask that can reset chosen arguments to
 * fixed defaults. equals, hashCode and toString all cover the same fourteen fields in the same
 * order, so equal records always hash alike.
 */
package com.google.android.apps.pixel.impulse.business;

public final class ImpulseUsageLog {
    public final int caller_uid;
    public final int callee_uid;
    public final ApiName api_name;
    public final Tag tag;
    public final long usage_start_epoch_millis;
    public final long usage_start_uptime_millis;
    public final long usage_duration_millis;
    public final boolean success;
    public final FailReason fail_reason;
    public final int request_size;
    public final int internal_platform_connection_count;
    public final int internal_client_listener_count;
    public final StateSource state_source;
    public final int uid_importance_cut_point;

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public ImpulseUsageLog(int callerUid, int calleeUid, ApiName apiName, Tag tag, long usageStartEpochMillis, long usageStartUptimeMillis, long usageDurationMillis, boolean success, FailReason failReason, int requestSize, int internalPlatformConnectionCount, int internalClientListenerCount, StateSource stateSource, int uidImportanceCutPoint, int defaultsMask) {
        // Only the bits 8, 0x10, 0x20, 0x100, 0x200, 0x400, 0x800, 0x1000 and 0x2000 are tested.
        // Any other bit, such as 1 or 0x40, changes nothing. For example, mask 0x18 gives
        // TAG_UNKNOWN and a zero epoch start, and keeps every other argument.
        Tag resolvedTag = (defaultsMask & 8) != 0 ? Tag.TAG_UNKNOWN : tag;
        FailReason resolvedFailReason = (defaultsMask & 0x100) != 0 ? FailReason.FAIL_REASON_UNKNOWN : failReason;
        StateSource resolvedStateSource = (defaultsMask & 0x1000) != 0 ? StateSource.STATE_SOURCE_UNKNOWN : stateSource;
        // Throws NullPointerException on a null fail reason. A null argument passes only when bit
        // 0x100 has already replaced it with FAIL_REASON_UNKNOWN.
        resolvedFailReason.getClass();
        this.caller_uid = callerUid;
        this.callee_uid = calleeUid;
        this.api_name = apiName;
        this.tag = resolvedTag;
        this.usage_start_epoch_millis = (defaultsMask & 0x10) != 0 ? 0L : usageStartEpochMillis;
        this.usage_start_uptime_millis = (defaultsMask & 0x20) != 0 ? 0L : usageStartUptimeMillis;
        // Duration, success, caller, callee and API name have no mask bit and are always taken as
        // given.
        this.usage_duration_millis = usageDurationMillis;
        this.success = success;
        this.fail_reason = resolvedFailReason;
        this.request_size = (defaultsMask & 0x200) != 0 ? 0 : requestSize;
        this.internal_platform_connection_count = (defaultsMask & 0x400) != 0 ? 0 : internalPlatformConnectionCount;
        this.internal_client_listener_count = (defaultsMask & 0x800) != 0 ? 0 : internalClientListenerCount;
        this.state_source = resolvedStateSource;
        this.uid_importance_cut_point = (defaultsMask & 0x2000) != 0 ? 0 : uidImportanceCutPoint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImpulseUsageLog)) {
            return false;
        }
        ImpulseUsageLog impulseUsageLog = (ImpulseUsageLog) other;
        // Object-typed fields such as api_name and tag are compared with ==, so two records match
        // only if they hold the very same instances.
        return this.caller_uid == impulseUsageLog.caller_uid && this.callee_uid == impulseUsageLog.callee_uid && this.api_name == impulseUsageLog.api_name && this.tag == impulseUsageLog.tag && this.usage_start_epoch_millis == impulseUsageLog.usage_start_epoch_millis && this.usage_start_uptime_millis == impulseUsageLog.usage_start_uptime_millis && this.usage_duration_millis == impulseUsageLog.usage_duration_millis && this.success == impulseUsageLog.success && this.fail_reason == impulseUsageLog.fail_reason && this.request_size == impulseUsageLog.request_size && this.internal_platform_connection_count == impulseUsageLog.internal_platform_connection_count && this.internal_client_listener_count == impulseUsageLog.internal_client_listener_count && this.state_source == impulseUsageLog.state_source && this.uid_importance_cut_point == impulseUsageLog.uid_importance_cut_point;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in field order. For example, caller_uid 1 and callee_uid 2
        // give 1*31+2 = 33 before api_name is folded in. It dereferences api_name, tag,
        // fail_reason and state_source, so any of them being null throws here.
        return (((((((((((((((((((((((((Integer.hashCode(this.caller_uid) * 31) + Integer.hashCode(this.callee_uid)) * 31) + this.api_name.hashCode()) * 31) + this.tag.hashCode()) * 31) + Long.hashCode(this.usage_start_epoch_millis)) * 31) + Long.hashCode(this.usage_start_uptime_millis)) * 31) + Long.hashCode(this.usage_duration_millis)) * 31) + Boolean.hashCode(this.success)) * 31) + this.fail_reason.hashCode()) * 31) + Integer.hashCode(this.request_size)) * 31) + Integer.hashCode(this.internal_platform_connection_count)) * 31) + Integer.hashCode(this.internal_client_listener_count)) * 31) + this.state_source.hashCode()) * 31) + Integer.hashCode(this.uid_importance_cut_point);
    }

    @Override
    public final String toString() {
        return "ImpulseUsageLog(caller_uid=" + this.caller_uid + ", callee_uid=" + this.callee_uid + ", api_name=" + this.api_name + ", tag=" + this.tag + ", usage_start_epoch_millis=" + this.usage_start_epoch_millis + ", usage_start_uptime_millis=" + this.usage_start_uptime_millis + ", usage_duration_millis=" + this.usage_duration_millis + ", success=" + this.success + ", fail_reason=" + this.fail_reason + ", request_size=" + this.request_size + ", internal_platform_connection_count=" + this.internal_platform_connection_count + ", internal_client_listener_count=" + this.internal_client_listener_count + ", state_source=" + this.state_source + ", uid_importance_cut_point=" + this.uid_importance_cut_point + ")";
    }
}
