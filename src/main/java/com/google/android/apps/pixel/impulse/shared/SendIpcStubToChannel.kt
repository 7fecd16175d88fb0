/*
 * Sends the IPC stub to the channel held in current, if there is one; send may suspend until the
 * channel accepts it.
 */
package com.google.android.apps.pixel.impulse.shared

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

internal class SendIpcStubToChannel(private val current: Ref.ObjectRef<Any?>, private val ipcStub: Any?) {

  @Suppress("UNCHECKED_CAST")
  suspend fun run() {
    (current.element as Channel<Any?>?)?.let { channel ->
      channel.send(ipcStub)
    }
  }
}
