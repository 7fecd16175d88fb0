/*
 * Supplies ActivityManager as a Dagger Factory by looking it up on the Context that the context
 * provider returns.
 */
package com.google.android.pixelsystemservice.common.dagger

import android.app.ActivityManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory

public class SystemModule_ProvideActivityManagerFactory(
    public val contextProvider: ApplicationContextModule_ProvideContextFactory,
) : Factory<ActivityManager> {
    /**
     * The !! throws NullPointerException if getSystemService returns null.
     */
    public override fun `get`(): ActivityManager =
        contextProvider.`get`().getSystemService(ActivityManager::class.java)!!
}
