/*
 * Decides whether a caller may reach a signal by reading the calling package from the request
 * Bundle, applying the debuggable-build bypasses, and then looking the package up in
 * AclConfiguration.signalAccessTable for the signal's numeric id.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.acl

import android.os.Bundle
import android.os.SystemProperties
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop.SysPropertyUtilsImpl

import javax.inject.Inject

/** Check and Validate the access cases. */
class AccessControlImpl
@Inject
constructor(val sysPropertyUtils: SysPropertyUtilsImpl) {
    // Returns true only when a bypass applies or the table lists the id for the package; a missing
    // package, an unlisted package or id, or any exception all give false.
    fun checkPermission(signalApiParams: Bundle, signalId: String): Boolean {
        try {
            val callingPackage = signalApiParams.getString("callingPackage")
            if (callingPackage == null) {
                Log.i(TAG, "Calling package is null")
                return false
            }
            // On debuggable builds the test app, or any caller when the skip property is set, is allowed.
            if (SystemProperties.getInt("ro.debuggable", 0) == 1) {
                if (callingPackage == TEST_APP_PACKAGE) return true
                if (SystemProperties.getInt("datalayer.test.skip.acl", 0) == 1) return true
            }
            // signalId must parse as an Int, so "12" is checked as 12, while "abc" throws
            // NumberFormatException, which the catch below turns into false.
            if (AclConfiguration.signalAccessTable[callingPackage]?.contains(signalId.toInt()) ?: false) return true
        } catch (e: Exception) {
            Log.e(TAG, "access check failed: $e")
            return false
        }
        return false
    }

    companion object {
        private const val TAG = "AccessControl"
        private const val TEST_APP_PACKAGE =
            "com.google.android.apps.pixel.support.testapps.datalayertest"
    }
}
