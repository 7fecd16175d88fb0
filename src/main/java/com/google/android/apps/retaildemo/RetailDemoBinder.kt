/*
 * Serves a fixed set of numbered Binder calls that let a bound client run privileged device
 * operations: listing and removing recent tasks, granting notification-listener and device-admin
 * access, clearing app data, setting the default SMS app and role holders, toggling the lock
 * screen, and adjusting display mode, locale, display density and network usage warnings.
 * onTransact reads each call's arguments from the Parcel in a fixed order, checks that no bytes
 * are left over, and hands the work to managers held by RetailDemoService. It then writes a
 * no-exception status, followed by any result. RetailDemoService must have filled those managers
 * in onCreate before any transaction arrives.
 */
package com.google.android.apps.retaildemo

import android.app.ActivityManager.RecentTaskInfo
import android.content.ComponentName
import android.content.pm.IPackageDataObserver
import android.net.NetworkPolicy
import android.os.AsyncTask
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.LocaleList
import android.os.Parcel
import android.os.Parcelable
import android.os.UserHandle
import android.util.Log
import android.view.Display
import android.view.WindowManagerGlobal

import com.android.internal.app.LocalePicker
import com.android.internal.telephony.SmsApplication
import com.google.android.apps.retaildemo.RetailDemoService.Companion.logDebug

import java.lang.invoke.VarHandle
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.function.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RetailDemoBinder(private val service: RetailDemoService) :
    Binder(), IInterface {
    /**
     * Each transaction code below must match the numbering used by the client-side proxy for
     * DESCRIPTOR. They start at 1, which is IBinder.FIRST_CALL_TRANSACTION, so every one of them
     * falls in the range where onTransact checks the interface token.
     */
    companion object {
        const val TAG = "RetailDemoService"
        const val DESCRIPTOR = "com.google.android.apps.retaildemo.aidl.IRetailDemoService"

        private const val TRANSACTION_getRecentTasks = 1
        private const val TRANSACTION_removeAllRecentTasks = 2
        private const val TRANSACTION_removeTask = 3
        private const val TRANSACTION_setNotificationListenerAccess = 4
        private const val TRANSACTION_addDeviceAdmin = 5
        private const val TRANSACTION_clearApplicationUserData = 6
        private const val TRANSACTION_setDefaultSmsApplication = 7
        private const val TRANSACTION_setKeyguardDisabled = 8
        private const val TRANSACTION_addRoleHolder = 9
        private const val TRANSACTION_setUserPreferredDisplayMode = 10
        private const val TRANSACTION_updateLocale = 11
        private const val TRANSACTION_clearForcedDisplayDensityForUser = 12
        private const val TRANSACTION_disableNetworkUsageWarning = 13
    }

    init {
        // Registers this object under DESCRIPTOR, so queryLocalInterface returns it to callers in
        // the same process instead of a proxy.
        attachInterface(this, DESCRIPTOR)
    }

    /**
     * Returns the first non-null component in the order shown, flattened to "package/class" form,
     * or null when the task has none of them. removeAllRecentTasks uses it both to match
     * exclusions and to build log text.
     */
    private fun getTaskActivityInfo(taskInfo: RecentTaskInfo) =
        // Priority: topActivity > baseActivity > realActivity > baseIntent.getComponent()
        if (taskInfo.topActivity != null) taskInfo.topActivity!!.flattenToString()
        else if (taskInfo.baseActivity != null) taskInfo.baseActivity!!.flattenToString()
        else if (taskInfo.realActivity != null) taskInfo.realActivity!!.flattenToString()
        else if (taskInfo.baseIntent.component != null)
            taskInfo.baseIntent.component!!.flattenToString()
        else null

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Only codes in the call range carry an interface token. INTERFACE_TRANSACTION lies
        // outside that range, so it is answered without reading one.
        if (code in (IBinder.FIRST_CALL_TRANSACTION..IBinder.LAST_CALL_TRANSACTION))
            data.enforceInterface(DESCRIPTOR)

        when (code) {

            IBinder.INTERFACE_TRANSACTION -> {
                reply!!.writeString(DESCRIPTOR)
                return true
            }

            TRANSACTION_getRecentTasks -> {
                val maxNum = data.readInt()
                val flags: Int = data.readInt()
                // Throws if the caller sent more data than the two ints read above. Every handler
                // applies the same check after reading its own arguments.
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#getRecentTasks is called, maxNum = $maxNum, flags = $flags")
                val recentTasks: List<RecentTaskInfo> =
                    if (maxNum < 1) {
                        Log.e(TAG, "Invalid maxNum to get recent tasks")
                        emptyList<RecentTaskInfo>()
                    } else {
                        service.activityTaskManager.getRecentTasks(maxNum, flags,
                            UserHandle.myUserId())
                    }
                reply!!.run {
                    // The status must come before the payload, because the client proxy reads the
                    // exception header first.
                    writeNoException()
                    writeTypedList(recentTasks, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
                }
                return true
            }

            TRANSACTION_removeAllRecentTasks -> {
                val maxNum = data.readInt()
                val flags = data.readInt()
                val excludedWhiles = data.createStringArrayList()!!
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#removeAllRecentTasks is called, maxNum = $maxNum, " +
                    "flags = $flags, excluded = $excludedWhiles")
                // Excludes a task in two ways. The first is an exact match of its flattened
                // component against the list. The second is a match of its baseIntent package
                // against the package part of each list entry. Entries that do not parse as
                // "package/class" are dropped by mapNotNull, so they take part only in the exact
                // match. Example: the entry "com.a/.Main" yields package "com.a", so any task
                // whose baseIntent package is "com.a" is kept, whatever its activity.
                fun isExcludedTask(taskInfo: RecentTaskInfo): Boolean {
                    val taskActivity = getTaskActivityInfo(taskInfo).orEmpty()
                    if (excludedWhiles.contains(taskActivity)) {
                        logDebug("IRetailDemoService#isExcludedTask, taskActivity: $taskActivity")
                        return true
                    }

                    val taskPackage = taskInfo.baseIntent.`package`
                    if (excludedWhiles
                        .mapNotNull { ComponentName.unflattenFromString(it)?.packageName }
                        .contains(taskPackage)
                    ) {
                        logDebug("IRetailDemoService#isExcludedTask, taskPackage: " +
                            "${taskInfo.baseIntent.`package`}")
                        return true
                    }
                    return false
                }
                // The reply is false only for a maxNum below 1. Otherwise it is true even if some
                // removeTask calls fail, because their results are ignored.
                val removed =
                    if (maxNum < 1) {
                        Log.e(TAG, "Invalid maxNum to remove all recent tasks")
                        false
                    } else {
                        val recentTasks: List<RecentTaskInfo> =
                            service.activityTaskManager.getRecentTasks(maxNum, flags,
                                UserHandle.myUserId())
                        recentTasks.filterNot {
                            isExcludedTask(it)
                        }.forEach {
                            service.activityTaskManager.removeTask(it.taskId)
                            logDebug("IRetailDemoService#removeAllRecentTasks, removed task: " +
                                "${getTaskActivityInfo(it) ?: it.baseIntent.`package`}")
                        }
                        true
                    }

                reply!!.run {
                    writeNoException()
                    writeBoolean(removed)
                }
                return true
            }

            TRANSACTION_removeTask -> {
                val taskId = data.readInt()
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#removeTask is called, taskId = $taskId")
                // The reply carries the result of removeTask directly.
                val removed = service.activityTaskManager.removeTask(taskId)
                reply!!.run {
                    writeNoException()
                    writeBoolean(removed)
                }
                return true
            }

            TRANSACTION_setNotificationListenerAccess -> {
                val component = data.readString()!!
                val isGranted = data.readBoolean()
                data.enforceNoDataAvail()
                logDebug(
                    "IRetailDemoService#setNotificationListenerAccess is called,  " +
                        "component = $component, toGrant = $isGranted"
                )
                // A string that does not parse as a component yields null, which is rejected the
                // same way as a component from any other package. The IllegalArgumentException is
                // not caught here.
                val componentName = ComponentName.unflattenFromString(component)
                if (componentName == null ||
                    componentName.packageName != "com.google.android.retaildemo") {
                    throw IllegalArgumentException(
                        "To grant the access to a non retail core notification listener service"
                    )
                }
                service.notificationManager.setNotificationListenerAccessGranted(
                    componentName, isGranted)
                reply!!.run {
                    writeNoException()
                    writeBoolean(true)
                }
                return true
            }

            TRANSACTION_addDeviceAdmin -> {
                val component = data.readString()!!
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#addDeviceAdmin is called, component = $component")
                val componentName = ComponentName.unflattenFromString(component)
                if (componentName == null ||
                    componentName.packageName != "com.google.android.retaildemo") {
                    throw IllegalArgumentException(
                        "To grant the access to a non retail core notification listener service"
                    )
                }
                // The second argument (true) is the refresh flag of setActiveAdmin.
                service.devicePolicyManager.setActiveAdmin(componentName, true)
                reply!!.run {
                    writeNoException()
                }
                return true
            }

            TRANSACTION_clearApplicationUserData -> {
                val packageName = data.readString()
                // The observer comes from the caller's binder and is passed straight through, so
                // the caller is told of completion asynchronously.
                val observer = IPackageDataObserver.Stub.asInterface(data.readStrongBinder())
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#clearApplicationUserData is called, " +
                    "package = $packageName")
                // The success flag is only logged. The client gets just the status, with no
                // result.
                val success =
                    service.activityManager.clearApplicationUserData(packageName, observer)
                logDebug("IRetailDemoService#clearApplicationUserData is successful: $success")
                reply!!.run {
                    writeNoException()
                }
                return true
            }

            TRANSACTION_setDefaultSmsApplication -> {
                val packageName = data.readString()
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#setDefaultSmsApplication is called, package = $packageName")
                // Relies on appContext having been injected in RetailDemoService.onCreate.
                SmsApplication.setDefaultApplicationAsUser(packageName, service.appContext,
                    UserHandle.myUserId())
                reply!!.run {
                    writeNoException()
                }
                return true
            }

            TRANSACTION_setKeyguardDisabled -> {
                val disable = data.readBoolean()
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#setKeyguardDisabled is called, disabled = $disable")
                service.lockPatternUtils.setLockScreenDisabled(disable, UserHandle.myUserId())
                reply!!.run {
                    writeNoException()
                }
                return true
            }

            TRANSACTION_addRoleHolder -> {
                val roleName = data.readString()!!
                val packageName = data.readString()!!
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#addRoleHolder is called, roleName = $roleName, " +
                    "packageName = $packageName")
                // The role manager reports the outcome through the callback on a pool thread. This
                // handler blocks the Binder thread on the future to turn that into a synchronous
                // reply.
                val future = CompletableFuture<Boolean>()
                val callback = Consumer<Boolean> { success: Boolean ->
                    future.complete(success)
                }
                // Orders the stores that created the future and callback before the call that
                // hands the callback to another thread.
                VarHandle.storeStoreFence()
                service.roleManager.addRoleHolderAsUser(roleName, packageName, 0,
                    android.os.Process.myUserHandle(), AsyncTask.THREAD_POOL_EXECUTOR, callback)
                var isSuccess = false
                try {
                    // Waits at most 5 seconds. A timeout, interruption or failure is logged, and
                    // the reply is false rather than an exception.
                    isSuccess = future.get(5, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    Log.e(TAG, "IRetailDemoService#addRoleHolder with exception, roleName = $roleName, " +
                        "packageName = $packageName, exception = $e")
                }

                reply!!.run {
                    writeNoException()
                    writeBoolean(isSuccess)
                }
                return true
            }

            TRANSACTION_setUserPreferredDisplayMode -> {
                val displayId = data.readInt()
                // The mode is read as a nullable typed object, and the !! makes an absent mode
                // fail before any display is touched.
                val mode = data.readTypedObject(Display.Mode.CREATOR)!!
                data.enforceNoDataAvail()
                logDebug(
                    "IRetailDemoService#setUserPreferredDisplayMode is called, " +
                    "displayId: $displayId, mode: $mode")
                service.displayManager.getDisplay(displayId).setUserPreferredDisplayMode(mode)
                reply!!.run {
                    writeNoException()
                }
                return true
            }

            TRANSACTION_updateLocale -> {
                val languageTag = data.readString()
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#updateLocale is called, languageTag: $languageTag")
                LocalePicker.updateLocales(LocaleList.forLanguageTags(languageTag))
                reply!!.run {
                    writeNoException()
                }
                return true
            }

            TRANSACTION_clearForcedDisplayDensityForUser -> {
                val displayId = data.readInt()
                val userId = data.readInt()
                data.enforceNoDataAvail()
                logDebug(
                    "IRetailDemoService#clearForcedDisplayDensityForUser is called, " +
                        "displayId: $displayId, userId: $userId"
                )
                val windowManagerService = WindowManagerGlobal.getWindowManagerService()
                // A missing window manager service is only logged. The client still receives a
                // normal status with no sign of failure.
                if (windowManagerService == null)  Log.e(TAG,
                    "IRetailDemoService#clearForcedDisplayDensityForUser failed to get WindowManager")
                else windowManagerService.clearForcedDisplayDensityForUser(displayId, userId)
                reply!!.run {
                    writeNoException()
                }
                return true
            }

            TRANSACTION_disableNetworkUsageWarning -> {
                logDebug("IRetailDemoService#disableNetworkUsageWarning is called")

                // The work runs on the background dispatcher and this handler does not wait for
                // it. The reply below is therefore sent before the policies change, and any later
                // failure appears only in the log.
                CoroutineScope(service.backgroundDispatcher).launch {
                    try {
                        val policies: Array<NetworkPolicy>? =
                            service.networkPolicyManager.getNetworkPolicies()
                        // Both null and an empty array skip the write-back, so setNetworkPolicies
                        // is never called with nothing to change.
                        if (policies == null || policies.size < 1) {
                            logDebug("IRetailDemoService#disableNetworkUsageWarning " +
                                "no policy found, skipping")
                        } else {
                            for (policy in policies) {
                                logDebug("IRetailDemoService#disableNetworkUsageWarning " +
                                    "to disable warning policy: $policy")
                                // Turn off the usage warning for this policy
                                policy.warningBytes = NetworkPolicy.WARNING_DISABLED
                                // Besides disabling the warning, each policy has its inferred flag
                                // cleared before the whole array is written back in one
                                // setNetworkPolicies call.
                                policy.inferred = false
                            }
                            service.networkPolicyManager.setNetworkPolicies(policies)
                        }
                    } catch (e: Exception)  {
                        Log.e(TAG, "IRetailDemoService#disableNetworkUsageWarning exception:", e)
                    }
                }

                reply!!.run {
                    writeNoException()
                }
                return true
            }

            else -> return super.onTransact(code, data, reply, flags)
        }
    }

    /**
     * The binder is its own interface, so clients in the same process get this object back.
     */
    override fun asBinder(): IBinder? {
        return this
    }
}
