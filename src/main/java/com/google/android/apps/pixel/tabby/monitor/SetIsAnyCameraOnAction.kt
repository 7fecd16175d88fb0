package com.google.android.apps.pixel.tabby.monitor

/**
 * Passes the IsAnyCameraOn state to the DC handler of the audio extension.
 */
internal class SetIsAnyCameraOnAction(
    private val instance: AudioHalExtension,
    private val enabled: Boolean
) : () -> Unit {

    override fun invoke() {
        // Throws IllegalStateException when no connection is cached.
        checkNotNull(instance.audioExtension)
            .dcHandler.setIsAnyCameraOn(enabled)
    }

}
