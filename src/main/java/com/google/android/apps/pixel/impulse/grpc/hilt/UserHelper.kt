package com.google.android.apps.pixel.impulse.grpc.hilt

/** Tells whether the binder caller runs as the current (foreground) user. */
interface UserHelper {
  fun isCallingFromCurrentUser(): Boolean
}

/** The user helper the services get; its check is [`Module$Companion$provideUserHelper$1`]. */
typealias UserHelperProvider = `Module$Companion$provideUserHelper$1`
