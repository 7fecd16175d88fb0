/*
 * Supplies TelephonyManager as a Dagger Factory. It returns an injected Optional test instance
 * when one is present and otherwise looks the service up on the application Context.
 */
package com.google.android.pixelsystemservice.common.dagger

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import java.util.Optional

public class SystemModule_ProvideTelephonyManagerFactory(
    public val contextProvider: ApplicationContextModule_ProvideContextFactory,
    public val optionalTelephonyManagerForTestProvider: InstanceFactory<Optional<TelephonyManager>>,
) : Factory<TelephonyManager> {
    public override fun `get`(): TelephonyManager {
        // The Context is fetched before the Optional is checked, so the context provider runs on
        // every call, even when the test instance is used.
        val context: Context = contextProvider.`get`()
        val optionalTelephonyManagerForTest = optionalTelephonyManagerForTestProvider.`get`()
        return if (optionalTelephonyManagerForTest.isPresent) {
            // Every get() call that finds the Optional present writes this error-level log line.
            Log.e("SystemModule", "Using test instance of TelephonyManager!")
            optionalTelephonyManagerForTest.get()
        } else {
            // Used only for an empty Optional; the !! throws NullPointerException if
            // getSystemService returns null.
            context.getSystemService(TelephonyManager::class.java)!!
        }
    }
}
