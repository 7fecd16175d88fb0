/*
 * Supplies the application's PackageManager as a Dagger Factory, read from the Context that the
 * context provider returns.
 */
package com.google.android.pixelsystemservice.common.dagger

import android.content.pm.PackageManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory

public class SystemModule_ProvidePackageManagerFactory(
    public val contextProvider: ApplicationContextModule_ProvideContextFactory,
) : Factory<PackageManager> {
    /**
     * The !! throws NullPointerException if the property is null.
     */
    public override fun `get`(): PackageManager =
        contextProvider.`get`().packageManager!!
}
