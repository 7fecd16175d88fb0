/*
 * Checks whether a client may use a signal type, then forwards the request. redirectApi first
 * decides access from the calling package in signalParams. It then reports a denial, returns a
 * forced test status, or hands the request to the BaseSignalOperation whose type id matches. Every
 * outcome reaches externalCallback, either here or inside the chosen operation's callSignalApi.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy

import android.os.Bundle
import android.os.SystemProperties
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.acl.AccessControlImpl
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.acl.AclConfiguration
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop.SysPropertyUtilsImpl

class ApiProxyHelper {
  lateinit var accessControl: AccessControlImpl
  lateinit var sysPropertyUtils: SysPropertyUtilsImpl
  lateinit var signalOperations: Set<@JvmSuppressWildcards BaseSignalOperation>

  suspend fun redirectApi(
    taskId: Int,
    signalTypeId: Int,
    clientApiVersion: Int,
    signalParams: Bundle,
    externalCallback: IDataLayerSignalTaskCallback,
  ) {
    Log.i("BdlLogger", "[ApiProxyHelper] redirectApi")
    var bResult =
      try {
        // The caller comes from the params bundle; without this entry the request is denied.
        val callerPackageName = signalParams.getString("callingPackage")
        if (callerPackageName != null) {
          // On debuggable builds the test app, or any caller while datalayer.test.skip.acl is 1,
          // skips the table.
          if (
            SystemProperties.getInt("ro.debuggable", 0) == 1 &&
              ("com.google.android.apps.pixel.support.testapps.datalayertest".equals(
                callerPackageName
              ) || SystemProperties.getInt("datalayer.test.skip.acl", 0) == 1)
          ) {
            true
          } else {
            // Otherwise the package must be listed with this signal type id; unlisted packages are
            // denied.
            var signalList = AclConfiguration.signalAccessTable[callerPackageName]
            signalList != null && signalList.contains(signalTypeId)
          }
        } else {
          Log.i("BdlLogger", "[AccessControl] Calling package is null")
          false
        }
      } catch (e: Exception) {
        Log.e("BdlLogger", "[AccessControl] access check failed: ${e.toString()}")
        false
      }

    if (!bResult) {
      Log.i("BdlLogger", "[ApiProxyHelper] access denied")
      // Denial is reported as status 9 with the original params, and no operation runs.
      externalCallback.onSignalTaskUpdated(
        taskId,
        9,
        signalParams,
      )
    } else {
      // A nonzero datalayer.test.api.result on a debuggable build is sent back as the status
      // instead of calling any operation.
      if (
        SystemProperties.getInt("ro.debuggable", 0) == 1 &&
          SystemProperties.getInt("datalayer.test.api.result", 0) != 0
      ) {
        Log.i("BdlLogger", "[ApiProxyHelper] test result mode is enabled")
        val testApiResult = SystemProperties.getInt("datalayer.test.api.result", 0)
        externalCallback.onSignalTaskUpdated(
          taskId,
          testApiResult,
          signalParams,
        )
      } else {
        // find takes the first match in set order; a type with no operation gets status 11.
        val pickedOperation =
          signalOperations.find { operation -> operation.getSignalTypeId() == signalTypeId }
        if (pickedOperation != null) {
          pickedOperation.callSignalApi(
            taskId,
            signalTypeId,
            clientApiVersion,
            signalParams,
            externalCallback,
          )
        } else {
          externalCallback.onSignalTaskUpdated(
            taskId,
            11,
            signalParams,
          )
        }
      }
    }
  }
}
