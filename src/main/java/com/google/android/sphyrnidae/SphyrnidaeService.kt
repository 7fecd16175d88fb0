/*
 * Runs as a restartable service that, on start, decides in a coroutine whether a package should be
 * enabled and writes that state to PackageManager only when it differs. The package is enabled
 * when the devkey-allow boot property is yes. It is also enabled when that property is empty and
 * the first non-empty revision property does not start with MP. Otherwise it is enabled only if
 * some user profile holds an account of the checked type whose name ends with the checked suffix.
 * All lateinit fields must be set before start, onDestroy or newInstance is called. onDestroy
 * cancels job, which ends the launched check only if scope runs under that job.
 */
package com.google.android.sphyrnidae

import android.accounts.AccountManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemProperties
import android.os.UserManager
import android.util.Log

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.RestartableService

import dagger.internal.DelegateFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "SphyrnidaeService"

class SphyrnidaeService : RestartableService {
    lateinit var scope: CoroutineScope
    lateinit var context: Context
    lateinit var job: Job
    lateinit var serviceProvider: DelegateFactory<RestartableService>

    override lateinit var env: ManagedExecutionEnvironment

    override fun newInstance(): RestartableService = serviceProvider.get()

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        job.cancel()
    }

    override fun start() {
        Log.d(TAG, "start()")
        scope.launch {
            val pm = context.packageManager

            // Update package state
            val devkeyAllow = SystemProperties.get("ro.boot.devkey-allow", "")
            // Any other non-empty value, such as no, skips the revision check and goes straight to
            // the account check.
            val newState = if (devkeyAllow == "yes") {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                // Only checked when devkey-allow is unset.
                var isNonMpDevice = false
                if (devkeyAllow.isEmpty()) {
                    // Falls back across three properties in order, and the first non-empty one
                    // wins. If all three are empty, revision stays empty, does not start with MP,
                    // and the device is treated as non-MP.
                    var revision = SystemProperties.get("ro.revision", "")
                    if (revision.isEmpty()) {
                        revision = SystemProperties.get("ro.boot.revision", "")
                        if (revision.isEmpty()) {
                            revision = SystemProperties.get("ro.boot.hardware.revision", "")
                        }
                    }
                    isNonMpDevice = !revision.startsWith("MP")
                }

                if (isNonMpDevice) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    // Any exception while querying users or accounts is logged and leaves this
                    // false, so the package ends up disabled.
                    var isGooglerFound = false
                    try {
                        val userManager = context.getSystemService(UserManager::class.java)
                        if (userManager != null) {
                            val accountManager = context.getSystemService(AccountManager::class.java)
                            if (accountManager != null) {
                                val profiles = userManager.userProfiles
                                if (profiles != null) {
                                    // The label lets a match in the inner loop leave both loops at
                                    // once.
                                    profiles@ for (i in profiles.indices) {
                                        val accounts = accountManager.getAccountsByTypeAsUser(
                                            "com.google",
                                            profiles[i]
                                        )
                                        for (j in accounts.indices) {
                                            val name = accounts[j].name
                                            val suffix = "@google.com"
                                            // Compares the last suffix-length characters ignoring
                                            // case, so an upper-case ending still matches. A name
                                            // shorter than the suffix gives a negative offset, for
                                            // which regionMatches returns false.
                                            if (name.regionMatches(name.length - suffix.length, suffix, 0, suffix.length, ignoreCase = true)) {
                                                isGooglerFound = true
                                                break@profiles
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "Error checking for Googler accounts across profiles", e)
                    }

                    if (isGooglerFound) {
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    } else {
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    }
                }
            }

            try {
                val packageName = "com.google.android.apps.pixel.sphyrnidae"
                // Reading first skips the write, and its log line, when the state already matches.
                if (pm.getApplicationEnabledSetting(packageName) != newState) {
                    pm.setApplicationEnabledSetting(
                        packageName, newState, 0
                    )
                    Log.i(TAG, "Successfully updated package state to: $newState")
                }
            } catch (e: Exception) {
                // The failure is only logged, and nothing retries until start runs again.
                Log.e(TAG, "Failed to update package enabled setting", e)
            }
        }
    }
}
