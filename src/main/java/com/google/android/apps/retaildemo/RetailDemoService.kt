/*
 * A bound Android service that hands clients a single RetailDemoBinder and supplies the system
 * managers that binder calls into. On first onCreate it pulls each manager, the application
 * context and a background dispatcher out of the Hilt singleton component into lateinit fields.
 * onBind then returns the binder that was created at construction. Transactions read those fields,
 * so they depend on onCreate having run, which the framework does before onBind.
 */
package com.google.android.apps.retaildemo

import android.app.ActivityManager
import android.app.ActivityTaskManager
import android.app.NotificationManager
import android.app.Service
import android.app.admin.DevicePolicyManager
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.NetworkPolicyManager
import android.os.IBinder
import android.util.Log

import com.android.internal.widget.LockPatternUtils
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl` as ServiceCImpl
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import com.google.android.pixelsystemservice.common.Utils

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponentManager

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bound service that exposes privileged system operations through [RetailDemoBinder].
 */
class RetailDemoService : Service(), GeneratedComponentManager<Any> {
    /**
     * Guards the lazy creation of componentManager in generatedComponent.
     */
    private val componentManagerLock = Any()

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    @Volatile private var componentManager: ServiceComponentManager? = null
    lateinit var activityManager: ActivityManager
    lateinit var activityTaskManager: ActivityTaskManager
    lateinit var appContext: Context
    lateinit var backgroundDispatcher: CoroutineDispatcher
    lateinit var devicePolicyManager: DevicePolicyManager
    lateinit var displayManager: DisplayManager
    lateinit var lockPatternUtils: LockPatternUtils
    lateinit var networkPolicyManager: NetworkPolicyManager
    lateinit var notificationManager: NotificationManager
    lateinit var roleManager: RoleManager

    /**
     * Built during construction with a reference to this service. That is safe only because the
     * binder reads the lateinit fields inside transactions, never when it is created.
     */
    private val binder: RetailDemoBinder = RetailDemoBinder(this)

    /**
     * Makes injection happen once, even if onCreate is called again on the same instance.
     */
    private var injected = false

    companion object {
        private const val TAG = "RetailDemoService"
        /**
         * Writes the message when the shared debug flag is set, or when DEBUG logging is enabled
         * for this tag at runtime. Otherwise the message is dropped.
         */
        fun logDebug(message: String) {
            if (Utils.DEBUG || Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, message)
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked creation: the second check inside the lock stops two threads from each
        // building a ServiceComponentManager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = ServiceComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            // Field injection from the Hilt singleton component
            val singletonCImpl: SingletonCImpl =
                (generatedComponent() as ServiceCImpl).singletonCImpl
            activityManager = singletonCImpl.provideActivityManagerProvider.get() as ActivityManager
            activityTaskManager =
                singletonCImpl.provideActivityTaskManagerProvider.get() as ActivityTaskManager
            // The application context comes from the application context module rather than from
            // this service instance.
            appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            backgroundDispatcher =
                singletonCImpl.provideBgDispatcherProvider.get() as CoroutineDispatcher
            devicePolicyManager =
                singletonCImpl.provideDevicePolicyManagerProvider.get() as DevicePolicyManager
            displayManager = singletonCImpl.provideDisplayManagerProvider.get() as DisplayManager
            lockPatternUtils =
                singletonCImpl.provideLockPatternUtilsProvider.get() as LockPatternUtils
            networkPolicyManager =
                singletonCImpl.provideNetworkPolicyManagerProvider.get() as NetworkPolicyManager
            notificationManager =
                singletonCImpl.provideNotificationManagerProvider.get() as NotificationManager
            roleManager = singletonCImpl.provideRoleManagerProvider.get() as RoleManager
        }
        // Injection runs before super.onCreate, so the fields are set by the time the framework
        // considers the service created.
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        logDebug("IRetailDemoService onBind v2")
        return binder
    }
}
