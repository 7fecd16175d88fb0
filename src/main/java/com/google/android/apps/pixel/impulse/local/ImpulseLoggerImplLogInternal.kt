/*
 * Sends a vendor atom to the IStats service, caching on the logger both whether the service is
 * declared and the service binder. Each call checks the declaration, acquires the service if none
 * is held while statsServiceRetryCount is below 3, then reports. A RemoteException clears the held
 * service so that a later call acquires it again.
 */
package com.google.android.apps.pixel.impulse.local

import android.frameworks.stats.IStats
import android.os.RemoteException
import android.os.ServiceManager
import android.util.Log

internal fun ImpulseLoggerImpl.logInternal(valueHolder: ImpulseLoggerImpl.ValueHolderImpl) {
  val internalVendorAtom = valueHolder.vendorAtom
  // The declaration check is done once and its result cached.
  var declared = isIStatsDeclared
  if (declared == null) {
    Log.d("ImpulseLoggerImpl", "Checking if IStats service is declared")
    declared = ServiceManager.isDeclared(ImpulseLoggerImpl.INSTANCE_NAME)
    isIStatsDeclared = declared
  }
  if (declared != true) {
    Log.e("ImpulseLoggerImpl", "IStats is not registered")
    return
  }
  if (statsService == null) {
    Log.d("ImpulseLoggerImpl", "Obtaining IStats service")
    // The counter is never reset here, so each reacquisition after a RemoteException also counts
    // toward the three attempts.
    if (statsServiceRetryCount >= 3) {
      Log.e("ImpulseLoggerImpl", "Max retry (3) reached. Not reporting atom!")
      return
    }
    ++statsServiceRetryCount
    statsService = IStats.Stub.asInterface(ServiceManager.waitForDeclaredService(ImpulseLoggerImpl.INSTANCE_NAME))
  }
  try {
    if (statsService == null) {
      Log.e("ImpulseLoggerImpl", "IStats service is null")
    } else {
      statsService!!.reportVendorAtom(internalVendorAtom)
    }
  } catch (e: RemoteException) {
    // Only remote failures drop the binder; security and other errors keep it for the next call.
    statsService = null
    Log.e("ImpulseLoggerImpl", "Failed to connect to IStats service")
  } catch (e: SecurityException) {
    Log.e("ImpulseLoggerImpl", "Failed to connect to IStats service")
  } catch (t: Exception) {
    Log.e("ImpulseLoggerImpl", "Failed to log atom to IStats service")
  }
}
