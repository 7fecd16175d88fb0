/*
 * Receives IRetailDemoService calls as raw binder transactions and carries each one out against
 * platform services. onTransact checks the interface token, picks a branch by transaction code and
 * reads that branch's arguments from the data parcel in a fixed order. It then calls a system
 * service, mostly reached through the RetailDemoService passed to the constructor. A branch that
 * completes writes the no-exception header, then any result, and returns true. The numeric codes
 * and the read order must match what the caller writes, since parcels are read sequentially. All
 * work runs on the binder thread except the network policy update, which is launched on the
 * service's background dispatcher.
 */
package com.google.android.apps.retaildemo

import android.app.ActivityManager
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
import android.os.Process
import android.os.UserHandle
import android.util.Log
import android.view.Display
import android.view.WindowManagerGlobal

import com.android.internal.app.LocalePicker
import com.android.internal.telephony.SmsApplication
import com.google.android.apps.retaildemo.RetailDemoService.Companion.logDebug

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.function.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the IRetailDemoService binder interface by handling the incoming transactions
 * directly.
 */
class RetailDemoServiceBinder(private val service: RetailDemoService) : Binder(), IInterface {

    companion object {
        /**
         * Interface token callers must write at the start of each call; init registers it, and
         * onTransact checks it before dispatch.
         */
        private const val DESCRIPTOR = "com.google.android.apps.retaildemo.aidl.IRetailDemoService"
        private const val TAG = "RetailDemoService"

        /**
         * Codes start at 1, which equals IBinder.FIRST_CALL_TRANSACTION, so every code below falls
         * in the call range and gets the token check.
         */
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

        /**
         * Returns a flattened component name for a task, trying the top activity, then the base
         * activity, then the real activity, then the base intent's component, and null when none
         * is set. For example, a top activity ComponentName("com.example", "com.example.Main")
         * yields "com.example/.Main". The result is used both to match exclusion entries and to
         * name removed tasks in logs.
         */
        private fun getTaskActivityInfo(task: ActivityManager.RecentTaskInfo): String? {
            return when {
                task.topActivity != null -> task.topActivity!!.flattenToString()
                task.baseActivity != null -> task.baseActivity!!.flattenToString()
                task.realActivity != null -> task.realActivity!!.flattenToString()
                task.baseIntent.component != null -> task.baseIntent.component!!.flattenToString()
                else -> null
            }
        }
    }

    init {
        // Registering under DESCRIPTOR lets a same-process queryLocalInterface with that
        // descriptor return this object directly instead of a proxy.
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder {
        return this
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Codes in the user call range must begin with the descriptor token, and enforceInterface
        // throws SecurityException on a mismatch; system codes skip the check.
        if (code in IBinder.FIRST_CALL_TRANSACTION..IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR)
        }
        when (code) {
            TRANSACTION_getRecentTasks -> {
                val maxNum = data.readInt()
                val flags = data.readInt()
                // Throws if the caller sent more data than this branch reads, so each branch calls
                // it after its last read.
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#getRecentTasks is called, maxNum = $maxNum, " +
                    "flags = $flags")
                val recentTaskInfos =
                    if (maxNum < 1) {
                        // A maxNum below 1 is logged and answered with an empty list instead of
                        // being forwarded.
                        Log.e(TAG, "Invalid maxNum to get recent tasks")
                        listOf()
                    } else {
                        service.activityTaskManager.getRecentTasks(
                            maxNum, flags, UserHandle.myUserId()
                        )
                    }
                reply!!.writeNoException()
                // The flag marks the list as a return value, which lets parcelables release
                // resources they hold once written.
                reply.writeTypedList(recentTaskInfos, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
                return true
            }
            TRANSACTION_removeAllRecentTasks -> {
                val maxNum = data.readInt()
                val flags = data.readInt()
                // Entries are flattened component strings; a null list makes the !! throw.
                val excludedTasks: ArrayList<String> = data.createStringArrayList()!!
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#removeAllRecentTasks is called, maxNum = $maxNum, " +
                    "flags = $flags, excluded = $excludedTasks")
                var succeed = false
                if (maxNum < 1) {
                    Log.e(TAG, "Invalid maxNum to remove all recent tasks")
                } else {
                    // Fetches up to maxNum tasks and keeps only those that aren't excluded. A task
                    // is dropped if its flattened component is in the list, or if its base intent
                    // names a package equal to the package of any parsable entry. With
                    // ["com.a/.Main"], a task topped by com.a/.Other passes the first test but is
                    // still dropped when its base intent sets package com.a.
                    val tasksToRemove: MutableList<ActivityManager.RecentTaskInfo> =
                        service.activityTaskManager.getRecentTasks(
                            maxNum, flags, UserHandle.myUserId())
                    .filter { task ->
                        val taskActivity = getTaskActivityInfo(task) ?: ""
                        if (excludedTasks.contains(taskActivity)) {
                            logDebug("IRetailDemoService#isExcludedTask, taskActivity: " +
                                "$taskActivity")
                            return@filter false
                        }
                        val taskPackage = task.baseIntent.getPackage()
                        if (taskPackage != null) {
                            // Entries that don't parse as component names map to null and can't
                            // equal the non-null package.
                            val packages = excludedTasks.map { task ->
                                ComponentName.unflattenFromString(task)?.packageName
                            }
                            if (packages.contains(taskPackage)) {
                                logDebug("IRetailDemoService#isExcludedTask, taskPackage: " +
                                    "${task.baseIntent.getPackage()}")
                                return@filter false
                            }
                        }
                        return@filter true
                    }
                    .toMutableList()
                    for (i in tasksToRemove) {
                        service.activityTaskManager.removeTask(i.taskId)
                        // The log name falls back to the base intent's package when no component
                        // is known.
                        val name = getTaskActivityInfo(i) ?: i.baseIntent.getPackage()
                        logDebug("IRetailDemoService#removeAllRecentTasks, removed task: " +
                            "$name")
                    }
                    // Set once the loop ends; the booleans returned by removeTask aren't
                    // consulted.
                    succeed = true
                }
                reply!!.writeNoException()
                reply.writeBoolean(succeed)
                return true
            }
            TRANSACTION_removeTask -> {
                val taskId = data.readInt()
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#removeTask is called, taskId = $taskId")
                val result = service.activityTaskManager.removeTask(taskId)
                reply!!.writeNoException()
                reply.writeBoolean(result)
                return true
            }
            TRANSACTION_setNotificationListenerAccess -> {
                val listener = data.readString()!!
                val toGrant = data.readBoolean()
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#setNotificationListenerAccess is called,  " +
                    "component = $listener, toGrant = $toGrant")
                val component =
                    ComponentName.unflattenFromString(listener)
                // Only a parsable component in one fixed package is granted or revoked. Anything
                // else, including a string that fails to parse, leaves the branch by throwing out
                // of onTransact.
                if (component != null && component.packageName == "com.google.android.retaildemo") {
                    service.notificationManager.setNotificationListenerAccessGranted(component,
                        toGrant)
                    reply!!.writeNoException()
                    reply.writeBoolean(true)
                    return true
                }
                throw IllegalArgumentException(
                    "To grant the access to a non retail core notification listener service")
            }
            TRANSACTION_addDeviceAdmin -> {
                val cn = data.readString()!!
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#addDeviceAdmin is called, component = $cn")
                val component = ComponentName.unflattenFromString(cn)
                // Same package check as the notification listener branch; on success only the
                // no-exception header is written.
                if (component != null && component.packageName == "com.google.android.retaildemo") {
                    service.devicePolicyManager.setActiveAdmin(component, true)
                    reply!!.writeNoException()
                    return true
                }
                throw IllegalArgumentException(
                    "To grant the access to a non retail core notification listener service")
            }
            TRANSACTION_clearApplicationUserData -> {
                val packageName = data.readString()!!
                // The observer arrives as a raw binder and is wrapped with Stub.asInterface, which
                // gives null for a null binder.
                val observer = data.readStrongBinder()
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#clearApplicationUserData is called, " +
                    "package = $packageName")
                // The clear call runs while the log string is built, so its boolean result only
                // reaches the log, and removing this log line would also remove the call.
                logDebug("IRetailDemoService#clearApplicationUserData is successful: " +
                    "${service.activityManager.clearApplicationUserData(packageName,
                                            IPackageDataObserver.Stub.asInterface(observer))}")
                reply!!.writeNoException()
                return true
            }
            TRANSACTION_setDefaultSmsApplication -> {
                val packageName = data.readString()!!
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#setDefaultSmsApplication is called, " +
                    "package = $packageName")
                // Targets the user this process runs as, not a user chosen by the caller.
                SmsApplication.setDefaultApplicationAsUser(
                    packageName, service.appContext, UserHandle.myUserId())
                reply!!.writeNoException()
                return true
            }
            TRANSACTION_setKeyguardDisabled -> {
                val disabled = data.readBoolean()
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#setKeyguardDisabled is called, disabled = $disabled")
                service.lockPatternUtils.setLockScreenDisabled(
                    disabled, UserHandle.myUserId())
                reply!!.writeNoException()
                return true
            }
            TRANSACTION_addRoleHolder -> {
                val roleName = data.readString()!!
                val packageName = data.readString()!!
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#addRoleHolder is called, roleName = $roleName, " +
                    "packageName = $packageName")
                var succeed = false
                // addRoleHolderAsUser reports its result asynchronously on the thread pool, so the
                // future bridges that callback and the binder thread blocks for up to five
                // seconds. On timeout, interruption or failure, succeed stays false, and a late
                // callback only completes a future nobody waits on.
                val future = CompletableFuture<Boolean>()
                val callback =
                    Consumer<Boolean> { future.complete(it) }
                service.roleManager.addRoleHolderAsUser(
                    roleName,
                    packageName,
                    0 /* flags */,
                    Process.myUserHandle(),
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    callback)
                try {
                    succeed =
                        future.get(5 /* timeout */, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    Log.e(TAG,
                        "IRetailDemoService#addRoleHolder with exception, roleName = " +
                        "$roleName, packageName = $packageName, exception = $e")
                }
                reply!!.writeNoException()
                reply.writeBoolean(succeed)
                return true
            }
            TRANSACTION_setUserPreferredDisplayMode -> {
                val displayId = data.readInt()
                // readTypedObject first reads a presence marker, and a null-marked value makes the
                // !! throw.
                val mode: Display.Mode = data.readTypedObject(Display.Mode.CREATOR)!!
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#setUserPreferredDisplayMode is called, displayId: "
                    + "$displayId, mode: $mode")
                service.displayManager.getDisplay(displayId).setUserPreferredDisplayMode(mode)
                reply!!.writeNoException()
                return true
            }
            TRANSACTION_updateLocale -> {
                val languageTag = data.readString()!!
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#updateLocale is called, languageTag: $languageTag")
                // forLanguageTags splits on commas, so "en-US,fr-FR" applies two locales in that
                // order.
                LocalePicker.updateLocales(LocaleList.forLanguageTags(languageTag))
                reply!!.writeNoException()
                return true
            }
            TRANSACTION_clearForcedDisplayDensityForUser -> {
                val displayId = data.readInt()
                val userId = data.readInt()
                data.enforceNoDataAvail()
                logDebug("IRetailDemoService#clearForcedDisplayDensityForUser is called, " +
                    "displayId: $displayId, userId: $userId")
                val wm = WindowManagerGlobal.getWindowManagerService()
                // A missing window manager is only logged, and the caller still gets a plain
                // successful reply.
                if (wm == null) {
                    Log.e(TAG,
                        "IRetailDemoService#clearForcedDisplayDensityForUser failed to get " +
                        "WindowManager")
                } else {
                    wm.clearForcedDisplayDensityForUser(displayId, userId)
                }
                reply!!.writeNoException()
                return true
            }
            TRANSACTION_disableNetworkUsageWarning -> {
                logDebug("IRetailDemoService#disableNetworkUsageWarning is called")
                // The policy work runs in a new scope on the background dispatcher, so the reply
                // below is sent before any policy changes, and failures reach only the log.
                CoroutineScope(service.backgroundDispatcher).launch {
                    try {
                        val list = service.networkPolicyManager.networkPolicies
                        // A null or empty policy list ends the work without writing anything back.
                        if (list == null || list.size < 1) {
                            logDebug("IRetailDemoService#disableNetworkUsageWarning no policy found, " +
                                "skipping")
                            return@launch
                        }
                        for (policy in list) {
                            logDebug("IRetailDemoService#disableNetworkUsageWarning to disable " +
                                "warning policy: $policy")
                            // Each policy's warning threshold is disabled and it is marked as not
                            // inferred. The whole edited list is then written back in one call.
                            policy.warningBytes = NetworkPolicy.WARNING_DISABLED
                            policy.inferred = false
                        }
                        service.networkPolicyManager.setNetworkPolicies(list)
                    } catch (e: Exception) {
                        Log.e(TAG, "IRetailDemoService#disableNetworkUsageWarning exception:", e)
                    }
                }
                reply!!.writeNoException()
                return true
            }
        }
        // Codes not handled above, including system codes such as INTERFACE_TRANSACTION, get
        // Binder's default handling.
        return super.onTransact(code, data, reply, flags)
    }
}
