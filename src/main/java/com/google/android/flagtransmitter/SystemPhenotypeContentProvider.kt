/*
 * Exposes a content provider whose only working entry point, call(), lets one caller package write
 * vendor system properties. onCreate fetches a coroutine dispatcher and an access-checker object
 * from the Hilt singleton component. call() checks the caller's UID, package name and SHA-256
 * signing-certificate digests. It then checks that the caller is the system user. If all of these
 * pass and the method name matches, it writes each extras entry as a prefixed property on a
 * background coroutine. The query, insert, update and delete overrides do nothing.
 */
package com.google.android.flagtransmitter

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.SystemProperties
import android.os.UserHandle
import android.util.Log

import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl`

import dagger.hilt.EntryPoints

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SystemPhenotypeContentProvider : ContentProvider() {

    var flagTransmitterAccessChecker: FlagTransmitterAccessCheckerImpl? = null

    /**
     * Lazy because lightweightDispatcher is only assigned in onCreate. When the context was null
     * it is never set, but then the checker is also null, call() denies access, and this scope is
     * never touched.
     */
    private val lightweightScope: CoroutineScope by lazy {
        CoroutineScope(lightweightDispatcher)
    }

    lateinit var lightweightDispatcher: CoroutineDispatcher

    /**
     * Returns true even when no application context is available, leaving both dependencies unset.
     */
    override fun onCreate(): Boolean {
        val applicationContext = context?.applicationContext
        if (applicationContext != null) {
            val hiltEntryPoint =
                EntryPoints.get(
                    applicationContext,
                    `DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl`::class.java
                )

            lightweightDispatcher =
                hiltEntryPoint.provideLightweightDispatcherProvider.get() as CoroutineDispatcher

            flagTransmitterAccessChecker =
                hiltEntryPoint.flagTransmitterAccessCheckerImplProvider.get() as FlagTransmitterAccessCheckerImpl
        }

        return true
    }

    /**
     * Always returns null, and any property writes finish after it returns, so the caller gets no
     * result or error.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        Log.d("SystemPhenotypeProvider", "call() - method = $method")
        val callingUid = Binder.getCallingUid()

        // Only the Turbo app, signed with one of the accepted certificates, may call in.
        val accessAllowed = run verifyAccess@{
            // With no checker injected, every caller is denied.
            val checker = flagTransmitterAccessChecker ?: return@verifyAccess false
            val packageManager = checker.context.packageManager
            // A UID can map to several packages through a shared user ID; the allowed package only
            // has to be one of them, though the denial log names just the first.
            val packages = packageManager.getPackagesForUid(callingUid)
            if (packages == null || packages.isEmpty()) {
                Log.w("FlagTransmitterChecker", "Access denied due to no packages found for caller.")
                return@verifyAccess false
            }
            if (!packages.contains(TURBO_PACKAGE_NAME)) {
                Log.w("FlagTransmitterChecker", "Access denied due to unknown package: ${packages[0]}")
                return@verifyAccess false
            }
            val packageInfo =
                try {
                    packageManager.getPackageInfo(
                        TURBO_PACKAGE_NAME,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e(
                        "FlagTransmitterChecker",
                        "Access denied due to unable to find package information for client.",
                        e
                    )
                    return@verifyAccess false
                }
            val signingInfo = packageInfo?.signingInfo ?: return@verifyAccess false
            // Packages with more than one signer are refused outright.
            if (signingInfo.hasMultipleSigners()) {
                Log.w(
                    "FlagTransmitterChecker",
                    "Access denied due to package with multiple signers are not supported."
                )
                return@verifyAccess false
            }
            // The history can hold several certificates; a match on any one of them grants access.
            val signingCertificateHistory = signingInfo.signingCertificateHistory
            if (signingCertificateHistory == null || signingCertificateHistory.isEmpty()) {
                Log.d(
                    "FlagTransmitterChecker",
                    "Access denied due to unable to get signing certificate history."
                )
                return@verifyAccess false
            }
            // Collects the digests that did not match, only so they can be logged on denial.
            val unknownDigests = ArrayList<String>(signingCertificateHistory.size)
            for (signature in signingCertificateHistory) {
                val signatureBytes = signature.toByteArray()
                val digest =
                    try {
                        // Produces 64 lowercase hex characters from the 32-byte hash; a byte of -1
                        // formats as "ff". If SHA-256 is unavailable the digest is "", which
                        // matches neither constant.
                        MessageDigest.getInstance("SHA-256").run {
                            update(signatureBytes)
                            digest().joinToString("") { "%02x".format(it) }
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        Log.e("FlagTransmitterChecker", "Failed to obtain SHA-256 digest.", e)
                        ""
                    }
                if (digest == "c91e8c545ff5f8ba6371bd88ba19fc26841d9ba5f4aea47b8f381df2b4d1ea41") {
                    return@verifyAccess true
                }
                // The second digest is accepted only off release-keys user builds. TAGS
                // "test-keys, release-keys" on TYPE "user" still counts as release-keys after
                // trimming, so this digest is rejected there.
                if (digest == "ad8492cd5a8899a35a9147f9e5d3b005ab8fdcef93b48c3b59df8c2296364784") {
                    // This certificate is not accepted on user builds signed with release keys.
                    val releaseKeysUserBuild =
                        Build.TYPE == "user" &&
                            Build.TAGS.split(",").any { it.trim() == "release-keys" }
                    if (!releaseKeysUserBuild) {
                        return@verifyAccess true
                    }
                }
                unknownDigests.add(digest)
            }
            Log.e(
                "FlagTransmitterChecker",
                "Access denied due to package with unknown signature(s): $unknownDigests"
            )
            false
        }

        if (accessAllowed) {
            val callingUserId = UserHandle.getCallingUserId()
            Log.d("FlagTransmitterChecker", "getCallingUserId = $callingUserId")
            // Only callers running as the system user may write; other users are logged and
            // ignored even when their signature passed.
            if (callingUserId == UserHandle.USER_SYSTEM) {
                // A wrong method name or null extras is ignored silently.
                if (extras != null && method == PHENOTYPE_SET_SYSTEM_PROPERTIES_METHOD) {
                    // Runs on the injected dispatcher so the binder thread is not held while
                    // properties are written.
                    lightweightScope.launch {
                        // Null or empty keys are skipped. Key "foo" becomes
                        // "vendor.pixel.system.phenotype.foo".
                        extras.keySet().forEach { k: String? ->
                            k?.let { it: String ->
                                if (it.isNotEmpty()) {
                                    val key = "$TURBO_SYSTEM_PROPERTY_PREFIX.$it"
                                    // getString yields null when the extra is missing or not a
                                    // String, and that null is passed on as the value.
                                    val value = extras.getString(it)
                                    setSystemProperty(key, value)
                                }
                            }
                        }
                    }
                }
            } else {
                Log.w("SystemPhenotypeProvider", "Caller is not a system user!!!")
            }
        } else {
            Log.w("SystemPhenotypeProvider", "Caller $callingUid is not allowed!!!")
        }

        return null
    }

    private fun setSystemProperty(key: String, value: String?) {
        Log.d(
            "SystemPhenotypeProvider",
            "setSystemProperty: key= $key, value= $value"
        )

        try {
            // Writes only when the current value differs, so repeating the same extras changes
            // nothing.
            if (SystemProperties.get(key) != value) {
                SystemProperties.set(key, value)
                Log.d("SystemPhenotypeProvider", "setSystemProperty: completed.")
            }
        } catch (e: RuntimeException) {
            Log.e("SystemPhenotypeProvider", "setSystemProperty: failed.", e)
        }
    }

    /**
     * The standard data operations are unused: queries return no cursor and updates or deletes
     * report zero rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    /**
     * The package name gates access, the method name selects the write action, and the prefix
     * namespaces every property key written.
     */
    companion object {
        private const val TURBO_PACKAGE_NAME = "com.google.android.apps.turbo"
        private const val PHENOTYPE_SET_SYSTEM_PROPERTIES_METHOD = "set_system_properties"
        private const val TURBO_SYSTEM_PROPERTY_PREFIX = "vendor.pixel.system.phenotype"
    }
}
