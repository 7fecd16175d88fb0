/*
 * Reports timed service calls as vendor atoms. The generic log wraps a caller's operation,
 * measures wall-clock start, uptime start and duration, and records whether it threw, then builds
 * an ImpulseUsageLog and passes it to the second log. That overload flattens the record into a
 * fixed 14-slot VendorAtom, turning enum fields into integers through the companion maps and
 * marking the two UID slots with annotations. Subclasses receive the finished atom, wrapped in a
 * ValueHolderImpl, through logInternal. realWorldClock must be assigned before the generic log
 * runs, because it reads that clock on entry.
 */
package com.google.android.apps.pixel.impulse.business

import android.frameworks.stats.Annotation
import android.frameworks.stats.AnnotationSet
import android.frameworks.stats.AnnotationValue
import android.frameworks.stats.VendorAtom
import android.frameworks.stats.VendorAtomValue
import android.os.SystemClock
import android.util.Log
import com.google.android.apps.pixel.impulse.business.ApiName.*
import com.google.android.apps.pixel.impulse.business.FailReason.*
import com.google.android.apps.pixel.impulse.business.StateSource.*
import com.google.android.apps.pixel.impulse.business.Tag.*
import com.google.android.apps.pixel.impulse.local.ImpulseLoggerImpl.ValueHolderImpl
import java.lang.invoke.VarHandle
import java.time.Clock

/**
 * Base logger that reports service usage as vendor atoms. Example:
 *
 * `val result = logger.log(...) { // Perform operations }`
 */
abstract class ImpulseLoggerBase {

  /**
   * Supplies the epoch start time. It is lateinit, so calling the generic log before assigning it
   * throws instead of logging.
   */
  lateinit var realWorldClock: Clock

  /**
   * Monitor a service call.
   *
   * @param callerUid the UID of the client which initiated the API call.
   * @param calleeUid the UID of the server which serviced the API call.
   * @param apiName the type of service API call that is being monitored.
   * @param requestSize the quantity of incoming requests.
   * @param internalPlatformConnectionCount the number of platform connections in use.
   * @param internalClientListenerCount the number of client listeners.
   * @param operation an implementation-specific method call.
   * @return the result from [operation]
   */
  fun <T> log(
    callerUid: Int,
    calleeUid: Int,
    apiName: ApiName,
    requestSize: Int = 0,
    internalPlatformConnectionCount: Int = 0,
    internalClientListenerCount: Int = 0,
    stateSource: StateSource = STATE_SOURCE_UNKNOWN,
    uidImportanceCutPoint: Int = 0,
    operation: () -> T
  ): T {
    val tag = TAG_UNKNOWN // Always reported as unknown
    // Wall-clock time is kept for the report, while duration is measured on the elapsedRealtime
    // clock, so a wall-clock change during the operation does not skew it.
    val usageStartEpochMillis = realWorldClock.millis()
    val usageStartUptimeMillis = SystemClock.elapsedRealtime()
    // Stays true unless the operation throws an Exception.
    var success = true
    val returnValue =
      try {
        operation()
      } catch (inner: Throwable) {
        // Only Exception subclasses count as failure. An Error such as OutOfMemoryError is still
        // logged, with success true, before being rethrown.
        if (inner is Exception) {
          success = false
        }
        // The failure path logs before rethrowing, so every call that ends in a throw is still
        // reported once.
        log(
          ImpulseUsageLog(
            callee_uid = calleeUid,
            caller_uid = callerUid,
            api_name = apiName,
            tag = tag,
            usage_start_epoch_millis = usageStartEpochMillis,
            usage_start_uptime_millis = usageStartUptimeMillis,
            usage_duration_millis = SystemClock.elapsedRealtime() - usageStartUptimeMillis,
            success = success,
            request_size = requestSize,
            internal_platform_connection_count = internalPlatformConnectionCount,
            internal_client_listener_count = internalClientListenerCount,
            state_source = stateSource,
            uid_importance_cut_point = uidImportanceCutPoint,
          )
        )
        // Rethrows the original throwable unchanged, so callers see the same exception as without
        // logging.
        throw inner
      }

    // Reached only when operation returned normally. Duration is taken here, after the operation,
    // so a call that ran 40 ms from uptime 1000 reports 40.
    log(
      ImpulseUsageLog(
        callee_uid = calleeUid,
        caller_uid = callerUid,
        api_name = apiName,
        tag = tag,
        usage_start_epoch_millis = usageStartEpochMillis,
        usage_start_uptime_millis = usageStartUptimeMillis,
        usage_duration_millis = SystemClock.elapsedRealtime() - usageStartUptimeMillis,
        success = success,
        request_size = requestSize,
        internal_platform_connection_count = internalPlatformConnectionCount,
        internal_client_listener_count = internalClientListenerCount,
        state_source = stateSource,
        uid_importance_cut_point = uidImportanceCutPoint,
      )
    )
    return returnValue
  }

  fun log(usageLog: ImpulseUsageLog) {
    val vendorAtom =
      VendorAtom().apply {
        atomId = 105065
        reverseDomainName = ""
        // Fourteen value slots match indices 0 to 13 below, and the two annotation slots hold the
        // UID markers for caller and callee.
        values = arrayOfNulls(14)
        valuesAnnotations = arrayOfNulls(2)
      }
    val vendorAtomHolder = ValueHolderImpl()
    vendorAtomHolder.vendorAtom = vendorAtom
    // Keeps the stores that built the atom and the holder from being reordered after any later
    // store.
    VarHandle.storeStoreFence()

    // Local helpers to set values and annotate UID fields.
    fun VendorAtom.setInt(index: Int, value: Int?) {
      // A null value is logged and skipped, leaving that slot null in the atom rather than
      // stopping the report. Map lookups below yield null for any enum constant missing from its
      // map.
      if (value == null) {
        Log.e(
          "ImpulseLoggerImpl",
          "The logger has encountered a null value." +
            " Please review the Impulse unit tests to determine why the" +
            " test cases did not identify this error.",
        )
      } else {
        // Writes through the holder instead of the receiver. Both refer to the same atom, because
        // the with block below uses the holder's atom as the receiver.
        vendorAtomHolder.vendorAtom.values[index] = VendorAtomValue.intValue(value)
      }
    }

    fun VendorAtom.setLong(index: Int, value: Long?) {
      if (value == null) {
        Log.e(
          "ImpulseLoggerImpl",
          "The logger has encountered a null value." +
            " Please review the Impulse unit tests to determine why the" +
            " test cases did not identify this error.",
        )
      } else {
        vendorAtomHolder.vendorAtom.values[index] = VendorAtomValue.longValue(value)
      }
    }

    fun VendorAtom.setBool(index: Int, value: Boolean?) {
      if (value == null) {
        Log.e(
          "ImpulseLoggerImpl",
          "The logger has encountered a null value." +
            " Please review the Impulse unit tests to determine why the" +
            " test cases did not identify this error.",
        )
      } else {
        vendorAtomHolder.vendorAtom.values[index] = VendorAtomValue.boolValue(value)
      }
    }

    // Stores one AnnotationSet at annotation slot index, pointing at value slot valueIndex, with
    // annotation id 1 set to true.
    fun VendorAtom.addUidAnnotation(index: Int, valueIndex: Int) {
      vendorAtomHolder.vendorAtom.valuesAnnotations[index] =
        AnnotationSet().apply {
          annotations =
            arrayOf(
              Annotation().apply {
                annotationId = 1
                value = AnnotationValue.boolValue(true)
              }
            )
          this.valueIndex = valueIndex
        }
    }

    // Slot order here is the atom's field layout, so reordering these calls changes what each
    // reported field means.
    with(vendorAtomHolder.vendorAtom) {
      // Set values and if the value is a UID, then mark it.
      setInt(0, usageLog.caller_uid)
      // Annotation slot 0 marks value slot 0, the caller UID. Annotation slot 1 below marks value
      // slot 1, the callee UID.
      addUidAnnotation(
        0,
        0,
      )
      setInt(1, usageLog.callee_uid)
      addUidAnnotation(
        1,
        1,
      )
      // Converts the enum to its reported number through the map, for example API_REGISTER becomes
      // 3 and API_SERVER_START becomes 1001.
      setInt(
        2,
        PIXEL_IMPULSE_USAGE_REPORTED_API_NAME[usageLog.api_name],
      )
      setInt(
        3,
        PIXEL_IMPULSE_USAGE_REPORTED_TAG[usageLog.tag],
      )
      setLong(
        4,
        usageLog.usage_start_epoch_millis,
      )
      setLong(
        5,
        usageLog.usage_start_uptime_millis,
      )
      setLong(
        6,
        usageLog.usage_duration_millis,
      )
      setBool(7, usageLog.success)
      // fail_reason comes from usageLog as given. The generic log does not set it, so it is left
      // to whatever ImpulseUsageLog supplies.
      setInt(
        8,
        PIXEL_IMPULSE_USAGE_REPORTED_FAIL_REASON[usageLog.fail_reason],
      )
      setInt(9, usageLog.request_size)
      setInt(
        10,
        usageLog.internal_platform_connection_count,
      )
      setInt(
        11,
        usageLog.internal_client_listener_count,
      )
      setInt(
        12,
        PIXEL_IMPULSE_USAGE_REPORTED_STATE_SOURCE[usageLog.state_source],
      )
      setInt(
        13,
        usageLog.uid_importance_cut_point,
      )
    }

    // Hands the filled atom to the subclass, which decides how it is delivered.
    logInternal(vendorAtomHolder)
  }

  /**
   * Implementations receive the holder whose vendorAtom was fully populated by log.
   */
  abstract fun logInternal(valueHolder: ValueHolderImpl)

  companion object {
    // Each map fixes the integer reported for an enum constant. Changing a number changes what
    // existing reports mean, and leaving a constant out makes its slot null with an error logged.
    @JvmField
    val PIXEL_IMPULSE_USAGE_REPORTED_API_NAME: Map<ApiName, Int> =
      mapOf(
        API_UNKNOWN to 0,
        API_SERVICE_BIND to 1,
        API_SERVICE_UNBIND to 2,
        API_REGISTER to 3,
        API_UNREGISTER to 4,
        API_CLEAR_APP_DATA to 100,
        API_SERVER_START to 1001,
        API_PIXEL_STATE_CHANGE to 1002,
        INTERNAL_PLATFORM_CONNECTION_CONNECT to 10001,
        INTERNAL_PLATFORM_CONNECTION_DISCONNECT to 10002,
        INTERNAL_PLATFORM_CONNECTION_CHANGE to 10003,
        INTERNAL_CLIENT_LISTENER_ADD to 10004,
        INTERNAL_CLIENT_LISTENER_REMOVE to 10005,
        INTERNAL_WAIT to 10006,
        INTERNAL_COROUTINE_ENQUEUE to 10007,
        INTERNAL_COROUTINE_RUN to 10008,
      )
    @JvmField
    val PIXEL_IMPULSE_USAGE_REPORTED_TAG: Map<Tag, Int> =
      mapOf(
        TAG_UNKNOWN to 0,
        TAG_TEMPERATURE_READ_DELAY to 1,
        TAG_SKIN_TEMPERATURE to 2,
        TAG_BUSINESS_SCOPE to 3,
        TAG_NON_BUSINESS_SCOPE to 4,
        TAG_RESTART_DELAY to 5,
      )
    // FAIL_REASON_UNKNOWN maps to 0, so an unknown reason is still reported as a number rather
    // than left empty.
    @JvmField
    val PIXEL_IMPULSE_USAGE_REPORTED_FAIL_REASON: Map<FailReason, Int> =
      mapOf(
        FAIL_REASON_UNKNOWN to 0,
        FAIL_REASON_INVALID_ARGUMENT to 1,
        FAIL_REASON_UNAUTHORIZED to 2,
        FAIL_REASON_TIMEOUT to 3,
        FAIL_REASON_NOT_FOUND to 4,
        FAIL_REASON_INVALID_STATE to 5,
      )
    // STATE_SOURCE_UNKNOWN, the default in the generic log, maps to 0, so callers that pass no
    // source report 0 in slot 12.
    @JvmField
    val PIXEL_IMPULSE_USAGE_REPORTED_STATE_SOURCE: Map<StateSource, Int> =
      mapOf(
        STATE_SOURCE_UNKNOWN to 0,
        STATE_SOURCE_UID_IMPORTANCE to 1,
        STATE_SOURCE_CAMERA_AVAILABILITY to 2,
        STATE_SOURCE_DROPBOX_BROADCAST to 3,
        STATE_SOURCE_TEMPERATURE to 4,
        STATE_SOURCE_THERMAL_STATUS to 5,
        STATE_SOURCE_THERMAL_MANAGER to 6,
      )
  }
}
