/*
 * Supplies AudioManager as a Dagger Factory. It prefers an injected Optional test instance and
 * otherwise looks the service up on the application Context.
 */
package com.google.android.pixelsystemservice.common.dagger

import android.content.Context
import android.media.AudioManager
import android.util.Log
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import java.util.Optional

public class SystemModule_ProvideAudioManagerFactory(
    public val contextProvider: ApplicationContextModule_ProvideContextFactory,
    public val optionalAudioManagerForTestProvider: InstanceFactory<Optional<AudioManager>>,
) : Factory<AudioManager> {
    public override fun `get`(): AudioManager {
        // The Context is fetched first, so the context provider is called even when the test
        // instance is the one returned.
        val context: Context = contextProvider.`get`()
        val optionalAudioManagerForTest = optionalAudioManagerForTestProvider.`get`()
        return if (optionalAudioManagerForTest.isPresent) {
            Log.e("SystemModule", "Using test instance of AudioManager!")
            optionalAudioManagerForTest.get()
        } else {
            // Reached only when the Optional is empty; the !! throws NullPointerException if the
            // lookup returns null.
            context.getSystemService(AudioManager::class.java)!!
        }
    }
}
