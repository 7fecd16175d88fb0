package com.google.android.apps.pixel.impulse.shared

import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

// Hands the IPC stub to the current head channel, if there is one.
private suspend fun sendIpcStub(
    current: Ref.ObjectRef<Channel<Any>?>,
    ipcStub: Any,
) {
    // A null head skips delivery; send may suspend until the channel accepts the stub.
    current.element?.send(ipcStub)
}
