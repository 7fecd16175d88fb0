/*
 * Reports vendor atoms to the platform IStats service from coroutines on loggingScope. Only
 * LoggingScopeConsumer sets that scope, so accept must run before the first logInternal call. Each
 * job caches in fields whether the service is declared and the service binder, and limits how many
 * times the binder is looked up.
 */
package com.google.android.apps.pixel.impulse.local

import android.frameworks.stats.IStats
import android.frameworks.stats.VendorAtom
import android.os.RemoteException
import android.os.ServiceManager
import android.util.Log

import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase

import java.util.function.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImpulseLoggerImpl : ImpulseLoggerBase() {
    class ValueHolderImpl {
        lateinit var vendorAtom: VendorAtom
    }

    internal lateinit var loggingScope: CoroutineScope

    private inner class LoggingScopeConsumer : Consumer<CoroutineScope> {
        override fun accept(scope: CoroutineScope) {
            loggingScope = scope
        }
    }

    /**
     * Null means not yet checked. Once it is false, every later atom is dropped without asking
     * ServiceManager again.
     */
    internal var isIStatsDeclared: Boolean? = null

    internal var statsService: IStats? = null

    /**
     * Counts binder lookups and is never reset here. Once three lookups are spent, every atom that
     * finds statsService null is dropped, for example after a third RemoteException clears it.
     */
    internal var statsServiceRetryCount = 0

    override fun logInternal(valueHolderImpl: ValueHolderImpl) {
        loggingScope.launch {
            val vendorAtom = valueHolderImpl.vendorAtom
            val instanceName = INSTANCE_NAME
            if (isIStatsDeclared == null) {
                Log.d(TAG, "Checking if IStats service is declared")
                isIStatsDeclared = ServiceManager.isDeclared(instanceName)
            }

            if (isIStatsDeclared != true) {
                Log.e(TAG, "IStats is not registered")
                return@launch
            }

            if (statsService == null) {
                Log.d(TAG, "Obtaining IStats service")
                if (statsServiceRetryCount >= 3) {
                    Log.e(TAG, "Max retry (3) reached. Not reporting atom!")
                    return@launch
                }
                statsServiceRetryCount++
                statsService =
                    ServiceManager.waitForDeclaredService(instanceName)?.let {
                        IStats.Stub.asInterface(it)
                    }
            }

            // Report failures are logged and swallowed; a remote failure clears the cached service
            // so the next atom obtains it again.
            try {
                statsService?.reportVendorAtom(vendorAtom) ?: Log.e(TAG, "IStats service is null")
            } catch (e: RemoteException) {
                statsService = null
                Log.e(TAG, "Failed to connect to IStats service")
            } catch (e: SecurityException) {
                Log.e(TAG, "Failed to connect to IStats service")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to log atom to IStats service")
            }
        }
    }

    companion object {
        /**
         * AIDL instance names take the form descriptor/instance.
         */
        internal val INSTANCE_NAME = IStats.DESCRIPTOR + "/default"

        private const val TAG = "ImpulseLoggerImpl"
    }
}
