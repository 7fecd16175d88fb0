package com.google.android.apps.pixel.dcservice.monitor

import android.text.TextUtils
import android.util.Log
import kotlinx.coroutines.coroutineScope
import vendor.google.whitechapel.audio.extension.IAudioExtension

private const val TAG = "PSS-AudioHalExtension"

/**
 * Initializes the audio extension, then calls the given setter method with null safety and logs
 * any failure. Returns whether the setter ran without failing.
 */
suspend fun AudioHalExtension.applySetter(
    name: String,
    setter: (IAudioExtension) -> Unit
): Boolean = coroutineScope {
    initAudioExtensionAidl()
    val audioExtension = audioExtension
    // After initialization the extension can still be null; then the setter is skipped and only a
    // warning is logged.
    if (audioExtension == null) {
        Log.w(
            TAG,
            TextUtils.formatSimple(
                "%s failed because audioExtension is null",
                name
            )
        )
        false
    } else {
        // Any Throwable from the setter is logged and swallowed; the caller gets false and continues.
        try {
            setter(audioExtension)
            true
        } catch (t: Throwable) {
            Log.e(TAG, "Failed to run $name", t)
            false
        }
    }
}
