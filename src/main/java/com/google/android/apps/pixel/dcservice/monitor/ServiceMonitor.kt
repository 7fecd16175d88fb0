package com.google.android.apps.pixel.dcservice.monitor

import android.os.RemoteException
import android.os.ServiceManager
import android.util.Log
import com.google.android.pixelsystemservice.common.Utils

private const val TAG = "ServiceMonitor"

/**
 * Generic service monitor that triggers an abstract callback when the appropriate service
 * initializes.
 */
abstract class ServiceMonitor : CallbackMonitor {

    /**
     * True only between startMonitor and stopMonitor; while false, registrations are held as
     * pending instead of firing serviceRegistered.
     */
    var monitorActive: Boolean = false
    /**
     * Set only after notifications are registered successfully, so registration with
     * ServiceManager happens at most once per monitor.
     */
    var monitorRegistered: Boolean = false
    var pendingRegistration: Boolean = false

    abstract val interfaceName: String

    abstract fun serviceRegistered()

    override fun startMonitor() {
        if (monitorRegistered) {
            // Monitor is already registered, allow serviceRegistered callback to trigger.
            monitorActive = true

            if (pendingRegistration) {
                // Service was registered while monitor was inactive. Save the registration
                // and trigger the serviceRegistered callback now.
                serviceRegistered()
                pendingRegistration = false
            }

            return
        }

        try {
            // An undeclared service leaves monitorRegistered false, so every later startMonitor
            // checks the declaration again.
            if (!ServiceManager.isDeclared(interfaceName)) {
                if (Utils.DEBUG) Log.i(TAG, "No $interfaceName declared in manifest")
                return
            }
        } catch (e: SecurityException) {
            if (Utils.DEBUG) Log.e(TAG, "Failed to check if service $interfaceName is declared", e)
            return
        }

        try {
            // Set before registering so a callback that arrives during this call fires
            // serviceRegistered instead of being marked pending.
            monitorActive = true
            ServiceManager.registerForNotifications(interfaceName, serviceCallback)
        } catch (e: RemoteException) {
            if (Utils.DEBUG) {
                Log.e(TAG, "Failed to register for service ${interfaceName}notifications", e)
            }
            // Registration failed, so monitorRegistered stays false and the next startMonitor
            // retries.
            monitorActive = false
            return
        }

        monitorRegistered = true
        if (Utils.DEBUG) Log.i(TAG, "Monitoring for $interfaceName")
    }

    override fun stopMonitor() {
        // Notifications stay registered; registrations seen from now on are only recorded in
        // pendingRegistration.
        monitorActive = false
    }

    val serviceCallback = ServiceCallback(this)
}
