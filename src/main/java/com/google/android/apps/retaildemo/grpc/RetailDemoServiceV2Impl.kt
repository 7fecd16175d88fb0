/*
 * Implements a gRPC service whose unary calls change device state through Android system managers
 * held in fields that are set from outside. bindService builds the shared service descriptor once,
 * then routes each method to a MethodHandlers built from this instance with an index from 0 to 17.
 * Each handler here launches a coroutine on backgroundDispatcher, so the gRPC thread returns at
 * once and the reply is sent later from that dispatcher. Callback-based platform calls are wrapped
 * as suspend functions and bounded by withTimeout. The companion's isExcludedTask decides whether
 * a recent task matches a list of excluded components or packages.
 */
package com.google.android.apps.retaildemo.grpc

import android.app.ActivityManager
import android.app.ActivityTaskManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.UriGrantsManager
import android.app.admin.DevicePolicyManager
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.IPackageDataObserver
import android.hardware.display.DisplayManager
import android.net.NetworkPolicy
import android.net.NetworkPolicyManager
import android.os.Process
import android.service.personalcontext.PersonalContextManager
import android.util.Log
import android.view.IWindowManager
import android.view.accessibility.AccessibilityManager
import com.android.internal.widget.LockPatternUtils
import com.google.android.pixelsystemservice.common.Utils
import com.google.protobuf.Internal
import io.grpc.BindableService
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The lateinit fields must be assigned before any call that reads them arrives; reading one unset
 * throws UninitializedPropertyAccessException.
 */
class RetailDemoServiceV2Impl : RetailDemoServiceV2Grpc.AsyncService, BindableService {

    /**
     * Supplies mainExecutor, which is the thread on which the role manager delivers its result
     * callback.
     */
    lateinit var context: Context
    /**
     * Each handler builds a fresh CoroutineScope over this dispatcher, and no scope is kept after
     * the call. If this field is unset, the handler throws on the gRPC thread before launch,
     * outside every try block below.
     */
    lateinit var backgroundDispatcher: CoroutineDispatcher
    lateinit var uriGrantsManager: UriGrantsManager
    lateinit var activityTaskManager: ActivityTaskManager
    lateinit var activityManager: ActivityManager
    lateinit var accessibilityManager: AccessibilityManager
    lateinit var windowManager: IWindowManager
    lateinit var notificationManager: NotificationManager
    lateinit var appOpsManager: AppOpsManager
    lateinit var devicePolicyManager: DevicePolicyManager
    lateinit var networkPolicyManager: NetworkPolicyManager
    // Null where the device has no personal context service; the handler then answers UNAVAILABLE.
    var personalContextManager: PersonalContextManager? = null
    lateinit var roleManager: RoleManager
    lateinit var lockPatternUtils: LockPatternUtils
    lateinit var displayManager: DisplayManager

    // Creates the shared service descriptor on first use, then maps every method to its handler.
    override fun bindService(): ServerServiceDefinition {
        // This is double-checked initialisation. The first read skips the lock once the descriptor
        // exists. The second read, inside the lock, stops two racing threads from each building
        // and storing a descriptor.
        val serviceDescriptor =
            RetailDemoServiceV2Grpc.serviceDescriptor
                ?: synchronized(RetailDemoServiceV2Grpc::class.java) {
                    RetailDemoServiceV2Grpc.serviceDescriptor
                        ?: ServiceDescriptor.newBuilder(
                                "com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2"
                            )
                            .addMethod(RetailDemoServiceV2Grpc.getDisableDoNotDisturbMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getAddRoleHolderMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getUpdateAppOpMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getDisableNetworkUsageWarningMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getClearGrantedUriPermissionsMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getUpdateLocaleMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getSetKeyguardDisabledMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getDisableAccessibilityShortcutsMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getSetDefaultSmsApplicationMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getSetPersonalContextModeEnabledMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getAddDeviceAdminMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getSetNotificationListenerAccessMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getRemoveTaskMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getRemoveAllRecentTasksMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getSetUserPreferredDisplayModeMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getClearForcedDisplayDensityForUserMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getClearApplicationUserDataMethod())
                            .addMethod(RetailDemoServiceV2Grpc.getGetRecentTasksMethod())
                            .build()
                            .also { RetailDemoServiceV2Grpc.serviceDescriptor = it }
                }

        // The indices run from 0 to 17 in the same order as the descriptor's method list above,
        // and each index appears once. A new method needs both an addMethod in the descriptor and
        // a registration here with its own index.
        return ServerServiceDefinition.builder(serviceDescriptor)
            .addMethod(
                RetailDemoServiceV2Grpc.getDisableDoNotDisturbMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 0)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getAddRoleHolderMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 1)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getUpdateAppOpMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 2)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getDisableNetworkUsageWarningMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 3)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getClearGrantedUriPermissionsMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 4)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getUpdateLocaleMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 5)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getSetKeyguardDisabledMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 6)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getDisableAccessibilityShortcutsMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 7)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getSetDefaultSmsApplicationMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 8)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getSetPersonalContextModeEnabledMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 9)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getAddDeviceAdminMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 10)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getSetNotificationListenerAccessMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 11)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getRemoveTaskMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 12)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getRemoveAllRecentTasksMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 13)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getSetUserPreferredDisplayModeMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 14)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getClearForcedDisplayDensityForUserMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 15)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getClearApplicationUserDataMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 16)),
            )
            .addMethod(
                RetailDemoServiceV2Grpc.getGetRecentTasksMethod(),
                ServerCalls.asyncUnaryCall(RetailDemoServiceV2Grpc.MethodHandlers(this, 17)),
            )
            .build()
    }

    override fun disableNetworkUsageWarning(
        request: DisableNetworkUsageWarningRequest,
        responseObserver: StreamObserver<DisableNetworkUsageWarningResponse>,
    ) {
        // Any exception inside the try, including an unset manager field, is only logged. The
        // finally block still sends the default response, so the caller gets the same reply
        // whether policies were updated, skipped or failed.
        CoroutineScope(backgroundDispatcher).launch {
            try {
                // A null or empty result skips the write entirely and only logs, when logging is
                // enabled.
                val networkPolicies = networkPolicyManager.getNetworkPolicies()
                if (!networkPolicies.isNullOrEmpty()) {
                    for (policy: NetworkPolicy in networkPolicies) {
                        // Debug output appears only when Utils.DEBUG is set or the tag is loggable
                        // at DEBUG level.
                        if (Utils.DEBUG || Log.isLoggable(TAG, Log.DEBUG)) {
                            Log.d(
                                TAG,
                                "RetailDemoServiceV2Grpc#disableNetworkUsageWarning to disable warning policy: $policy",
                            )
                        }
                        // Each policy is edited in place: its warning threshold becomes
                        // WARNING_DISABLED and it is marked as not inferred. The whole array is
                        // then written back in the single setNetworkPolicies call that follows.
                        policy.warningBytes = NetworkPolicy.WARNING_DISABLED
                        policy.inferred = false
                    }
                    networkPolicyManager.setNetworkPolicies(networkPolicies)
                } else if (Utils.DEBUG || Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(
                        TAG,
                        "RetailDemoServiceV2Grpc#disableNetworkUsageWarning no policy found, skipping",
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "RetailDemoServiceV2Grpc#disableNetworkUsageWarning exception:", e)
            } finally {
                responseObserver.onNext(DisableNetworkUsageWarningResponse.getDefaultInstance())
                responseObserver.onCompleted()
            }
        }
    }

    /**
     * Turns the callback-based role API into a suspend function that resolves to the callback's
     * boolean. It uses flags 0 and this process's user, and the callback runs on the main
     * executor.
     */
    private suspend fun addRoleHolderSuspension(roleName: String, packageName: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            val callback =
                Consumer<Boolean> { isSuccess ->
                    if (continuation.isActive) {
                        continuation.resume(isSuccess)
                    }
                }
            try {
                roleManager.addRoleHolderAsUser(
                    roleName,
                    packageName,
                    0,
                    Process.myUserHandle(),
                    context.mainExecutor,
                    callback,
                )
            } catch (e: Exception) {
                // A synchronous throw from the role manager is rethrown into the waiting
                // coroutine, where addRoleHolder's generic catch maps it to UNKNOWN.
                if (continuation.isActive) {
                    continuation.resumeWithException(e)
                }
            }
        }

    override fun addRoleHolder(
        request: AddRoleHolderRequest,
        responseObserver: StreamObserver<AddRoleHolderResponse>,
    ) {
        CoroutineScope(backgroundDispatcher).launch {
            try {
                // If the callback has not fired within 5000 ms, withTimeout cancels the wait and
                // throws TimeoutCancellationException.
                val success =
                    withTimeout(5000L) {
                        addRoleHolderSuspension(request.roleName, request.packageName)
                    }
                // A false result becomes INTERNAL. The return stops onNext and onCompleted from
                // running after onError has already closed the call.
                if (!success) {
                    Log.e(
                        TAG,
                        "Failed to add role holder: roleName=${request.roleName}, packageName=${request.packageName}",
                    )
                    responseObserver.onError(
                        Status.INTERNAL.withDescription("Failed to add role holder")
                            .asRuntimeException()
                    )
                    return@launch
                }
                responseObserver.onNext(AddRoleHolderResponse.getDefaultInstance())
                responseObserver.onCompleted()
            } catch (e: TimeoutCancellationException) {
                Log.e(TAG, "Timeout waiting for addRoleHolder callback", e)
                responseObserver.onError(
                    Status.DEADLINE_EXCEEDED.withDescription(
                            "Timeout waiting for addRoleHolder callback"
                        )
                        .withCause(e)
                        .asRuntimeException()
                )
            } catch (e: Exception) {
                // The status description is the exception's message, or "Unknown error" when that
                // message is null.
                Log.e(TAG, "Error in addRoleHolder", e)
                responseObserver.onError(
                    Status.UNKNOWN.withDescription(e.message ?: "Unknown error")
                        .withCause(e)
                        .asRuntimeException()
                )
            }
        }
    }

    /**
     * Resolves to the success flag reported by the binder observer. The packageName parameter of
     * onRemoveCompleted shadows the outer one and is not read.
     */
    private suspend fun clearApplicationUserDataSuspension(packageName: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            val observer =
                object : IPackageDataObserver.Stub() {
                    override fun onRemoveCompleted(packageName: String?, succeeded: Boolean) {
                        if (continuation.isActive) {
                            continuation.resume(succeeded)
                        }
                    }
                }
            try {
                // When the call returns false, the function resolves to false at once instead of
                // waiting for the observer.
                if (!activityManager.clearApplicationUserData(packageName, observer)) {
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            } catch (e: Exception) {
                if (continuation.isActive) {
                    continuation.resumeWithException(e)
                }
            }
        }

    /**
     * Unlike addRoleHolder, a false result is not an error here. It is returned as a normal
     * response with success=false, and only a timeout or an exception produces an error status.
     */
    override fun clearApplicationUserData(
        request: ClearApplicationUserDataRequest,
        responseObserver: StreamObserver<ClearApplicationUserDataResponse>,
    ) {
        CoroutineScope(backgroundDispatcher).launch {
            try {
                // The wait for the observer is capped at 10000 ms, twice the role holder limit.
                val success =
                    withTimeout(10000L) { clearApplicationUserDataSuspension(request.packageName) }
                responseObserver.onNext(
                    ClearApplicationUserDataResponse.newBuilder().setSuccess(success).build()
                )
                responseObserver.onCompleted()
            } catch (e: TimeoutCancellationException) {
                Log.e(TAG, "Timeout waiting for clearApplicationUserData callback", e)
                responseObserver.onError(
                    Status.DEADLINE_EXCEEDED.withDescription(
                            "Timeout waiting for clearApplicationUserData callback"
                        )
                        .withCause(e)
                        .asRuntimeException()
                )
            } catch (e: Exception) {
                Log.e(TAG, "Error in clearApplicationUserData", e)
                responseObserver.onError(
                    Status.UNKNOWN.withDescription(e.message ?: "Unknown error")
                        .withCause(e)
                        .asRuntimeException()
                )
            }
        }
    }

    companion object {
        private const val TAG = "RetailDemoServiceV2"

        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun isExcludedTask(
            task: ActivityManager.RecentTaskInfo,
            excludedPackageByActivity: Internal.ProtobufList<String>,
        ): Boolean {
            // Each entry is parsed as a flattened "package/class" component name, and a class that
            // starts with '.' gets the package prepended. Entries that do not parse are dropped,
            // so they match neither components nor packages. The list is parsed again on every
            // call.
            val excludedFilters =
                excludedPackageByActivity.mapNotNull { ComponentName.unflattenFromString(it) }

            // The first non-null value wins, in this order: top activity, base activity, real
            // activity, then the base intent's component.
            val taskComponent =
                task.topActivity
                    ?: task.baseActivity
                    ?: task.realActivity
                    ?: task.baseIntent.component

            // Filter by the task component (top, base or real activity, or the base intent's component).
            // If matches, then exclude.
            // Note, some tasks have no component at all.
            // We can filter out by excluded packages.
            if (taskComponent != null && taskComponent in excludedFilters) {
                if (
                    Utils.DEBUG ||
                        android.util.Log.isLoggable(TAG, android.util.Log.DEBUG)
                ) {
                    android.util.Log.d(
                        TAG,
                        "RetailDemoServiceV2Impl#isExcludedTask, taskComponent: ${taskComponent.flattenToString()}",
                    )
                }
                return true
            } else if (task.baseIntent.`package` in excludedFilters.map { it.packageName }) {
                if (
                    Utils.DEBUG ||
                        android.util.Log.isLoggable(TAG, android.util.Log.DEBUG)
                ) {
                    android.util.Log.d(
                        TAG,
                        "RetailDemoServiceV2Impl#isExcludedTask, taskPackage: ${task.baseIntent.`package`}",
                    )
                }
                return true
            }
            return false
        }
    }
}
