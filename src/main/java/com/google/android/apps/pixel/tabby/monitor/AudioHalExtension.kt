/*
 * Connects on demand to the vendor audio extension service and applies settings through it,
 * running every setter under audioExtensionMutex. Each setter connects if needed, runs its action,
 * and logs any exception instead of rethrowing it. The death recipient clears the cached interface
 * under the same mutex, so the next setter reconnects. Both lateinit fields must be assigned
 * before any setter runs or the binder dies.
 */
package com.google.android.apps.pixel.tabby.monitor

import android.annotation.SuppressLint
import android.os.IBinder
import android.os.RemoteException
import android.os.ServiceManager
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import vendor.google.whitechapel.audio.extension.IAudioExtension

@SuppressLint("BlockedPrivateApi")
class AudioHalExtension {

  /**
   * Shared with the death handler so that connecting and clearing the cached interface never
   * interleave.
   */
  lateinit var audioExtensionMutex: Mutex
  lateinit var lightweightScope: CoroutineScope

  @Throws(RemoteException::class)
  private fun initAudioExtension() {
    if (audioExtension != null) {
      // audioExtension has been initialized and connected to the audio extension service.
      return
    }

    // Blocks until the declared service is available; a null result becomes a RemoteException,
    // which setter logs.
    var binder = ServiceManager.waitForDeclaredService(AUDIO_EXTENSION_SERVICE_NAME)
    if (binder == null) {
      throw RemoteException("Failed to get audio extension service")
    }
    // Registered before the interface is cached, so a later death resets audioExtension to null.
    binder.linkToDeath(AudioExtensionDeathRecipient(this), /* flags= */ 0)

    audioExtension = IAudioExtension.Stub.asInterface(binder)
  }

  internal var audioExtension: IAudioExtension? = null

  suspend fun setter(name: String, action: () -> Unit) {
    audioExtensionMutex.withLock {
      try {
        initAudioExtension()
        action()
        Log.i(TAG, "Applied setter function: $name")
      } catch (e: Exception) {
        Log.e(TAG, "Failed to apply setter function: $name", e)
      }
    }
  }

  suspend fun setIsAnyActiveTrack(isAnyActiveTrack: Boolean) {
    setter("setIsAnyActiveTrack") {
      checkNotNull(audioExtension).dcHandler.setIsAnyActiveTrack(isAnyActiveTrack)
    }
  }

  private class AudioExtensionDeathRecipient(private val extension: AudioHalExtension) :
    IBinder.DeathRecipient {
    override fun binderDied() {
      // Launched in a coroutine because withLock suspends and binderDied is not a suspend
      // function.
      extension.lightweightScope.launch {
        extension.audioExtensionMutex.withLock {
          Log.w(TAG, "AudioExtension service died")
          extension.audioExtension = null
        }
      }
    }
  }

  private class DcHandlerAction(private val extension: AudioHalExtension, private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
      // This local val shadows the constructor parameter of the same name.
      val extension = checkNotNull(extension.audioExtension)
      val dcHandler = extension.getDcHandler()
      dcHandler.setEnable(enabled)
    }
  }

  companion object {
    private const val TAG = "AS::AudioHalExtension"
    @JvmField
    val AUDIO_EXTENSION_SERVICE_NAME: String = IAudioExtension.DESCRIPTOR + "/default"
  }
}
