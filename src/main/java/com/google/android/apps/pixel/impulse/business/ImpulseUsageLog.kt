/*
 * Holds one record of an API call between two uids, with its start time on two clocks, its
 * duration, its outcome and its counts.
 */
package com.google.android.apps.pixel.impulse.business

/**
 * Any optional field a caller leaves out defaults to its UNKNOWN enum value or to zero.
 */
data class ImpulseUsageLog(
    val caller_uid: Int,
    val callee_uid: Int,
    val api_name: ApiName,
    val tag: Tag = Tag.TAG_UNKNOWN,
    val usage_start_epoch_millis: Long,
    val usage_start_uptime_millis: Long,
    val usage_duration_millis: Long,
    val success: Boolean,
    val fail_reason: FailReason = FailReason.FAIL_REASON_UNKNOWN,
    val request_size: Int = 0,
    val internal_platform_connection_count: Int = 0,
    val internal_client_listener_count: Int = 0,
    val state_source: StateSource = StateSource.STATE_SOURCE_UNKNOWN,
    val uid_importance_cut_point: Int = 0
)
