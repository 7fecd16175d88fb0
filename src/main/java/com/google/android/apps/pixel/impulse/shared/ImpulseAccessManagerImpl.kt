/*
 * Decides whether a calling uid may use the service by matching one of its packages against a
 * table of expected SHA-256 certificate fingerprints. Each decision is cached in allowedUids or
 * deniedUids. Both isCallerAllowed and getPackageForUid resolve a uid through
 * checkPackageNameAndUpdateDeniedUidsForUid, which records the chosen package in packageNames.
 * Every public method is synchronized on the instance, and the lateinit collections must be
 * assigned before any call.
 */
package com.google.android.apps.pixel.impulse.shared

import android.content.Context
import android.content.pm.PackageManager
import android.os.UserHandle
import android.util.ArraySet
import android.util.Log

import com.google.android.apps.pixel.impulse.gerrit.local.UserHandleProxy

import java.security.MessageDigest
import java.util.Locale

class ImpulseAccessManagerImpl {
    lateinit var allowedUids: ArraySet<Int>
    lateinit var deniedUids: ArraySet<Int>
    @JvmField var userHandleProxy: UserHandleProxy? = null
    @JvmField var activityManagerProxy: ActivityManagerProxy? = null
    @JvmField var packageManagerProxy: PackageManagerProxy? = null
    lateinit var authorizedActions: Map<String, Set<Action>>
    lateinit var packageNames: MutableMap<Int, String>
    /**
     * Keys are package names. Values must be uppercase hex with no separators, because the
     * computed digest is uppercased before an exact comparison.
     */
    lateinit var expectedFingerprints: Map<String, String>

    /**
     * Picks the first package of the uid, in getPackagesForUid order, that has an expected
     * fingerprint. A uid with no such package is cached as denied.
     */
    @Synchronized
    private fun checkPackageNameAndUpdateDeniedUidsForUid(context: Context, uid: Int): String? {
        val packages = context.packageManager.getPackagesForUid(uid)
        if (packages.isNullOrEmpty()) {
            Log.e(TAG, "No packages found for caller; denying access")
            deniedUids.add(uid)
            return null
        }
        var packageName: String? = null
        for (pkg in packages) {
            if (expectedFingerprints.containsKey(pkg)) {
                packageName = pkg
                break
            }
        }
        if (packageName == null) {
            Log.e(TAG, "No matched package name found")
            deniedUids.add(uid)
        } else {
            packageNames[uid] = packageName
        }
        return packageName
    }

    @Synchronized
    fun assertCallerIsAllowed(context: Context, callerUid: Int) {
        if (!isCallerAllowed(context, callerUid)) {
            throw SecurityException("Caller $callerUid is not allowed.")
        }
    }

    @Synchronized
    fun getPackageForUid(context: Context, uid: Int): String? {
        // A cached package is returned even if the signature check later denied the uid.
        // Otherwise, resolving may add the uid to deniedUids.
        return packageNames[uid] ?: checkPackageNameAndUpdateDeniedUidsForUid(context, uid)
    }

    @Synchronized
    fun isCallerAllowed(context: Context, callerUid: Int): Boolean {
        if (allowedUids.contains(callerUid)) {
            return true
        }
        if (deniedUids.contains(callerUid)) {
            return false
        }
        val packageName = checkPackageNameAndUpdateDeniedUidsForUid(context, callerUid)
        if (packageName == null) {
            return false
        }
        if (!expectedFingerprints.containsKey(packageName)) {
            Log.e(TAG, "Denying access to unknown package: $packageName")
            deniedUids.add(callerUid)
            return false
        }

        val packageManager = context.packageManager
        // Returns false without caching a denial, so the check is repeated on the next call.
        if (packageManagerProxy == null || userHandleProxy == null) {
            Log.e(TAG, "Package manager proxy or user handle proxy is null")
            return false
        }
        // Package info is read for the caller's own user, which is derived from its uid.
        val callingUserId = UserHandle.getUserId(callerUid)
        try {
            val signingInfo =
                packageManager
                    .getPackageInfoAsUser(
                        packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES,
                        callingUserId,
                    )
                    .signingInfo
            if (signingInfo != null && signingInfo.hasMultipleSigners()) {
                Log.e(TAG, "Packages with multiple signers are not supported; denying access")
                deniedUids.add(callerUid)
                return false
            }
            // The history lists past and current certificates, so a match on any of them grants
            // access.
            val signatures = signingInfo?.signingCertificateHistory
            if (signatures.isNullOrEmpty()) {
                Log.e(TAG, "Unable to get signing certificate history; denying access")
                deniedUids.add(callerUid)
                return false
            }
            val expectedFingerprint = expectedFingerprints[packageName].orEmpty()
            val actualFingerprints = mutableListOf<String>()
            for (signature in signatures) {
                val certificate = signature.toByteArray()
                val digest = MessageDigest.getInstance("SHA-256").digest(certificate)
                // Each byte becomes two lowercase hex digits; for example, bytes 0x0A and 0xFF
                // give 0aff, which is compared as 0AFF.
                val hexString = digest.joinToString("") { "%02x".format(it) }
                if (hexString.uppercase() == expectedFingerprint) {
                    allowedUids.add(callerUid)
                    return true
                }
                actualFingerprints.add(hexString)
            }
            Log.e(
                TAG,
                "Denying access to package with unknown signature(s): $actualFingerprints",
            )
            deniedUids.add(callerUid)
            return false
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "$packageName was not installed on user $callingUserId.", e)
            return false
        }
    }

    companion object {
        private const val TAG = "ImpulseAccessManager"
    }
}
