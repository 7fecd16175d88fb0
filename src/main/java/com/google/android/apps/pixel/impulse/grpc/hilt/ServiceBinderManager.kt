package com.google.android.apps.pixel.impulse.grpc.hilt

import android.os.IBinder

/** Looks up the binders that PSS publishes, as `binders[name]`. */
interface ServiceBinderManager {
  val binders: Binders

  fun interface Binders {
    operator fun get(name: String): IBinder?
  }
}

/**
 * The service binder manager the services get: it reads from the PSS-wide
 * [com.google.android.pixelsystemservice.common.ServiceBinderManager] with that manager's timeout.
 */
typealias ServiceBinderProvider = `Module$Companion$provideServiceBinderManager$1`
