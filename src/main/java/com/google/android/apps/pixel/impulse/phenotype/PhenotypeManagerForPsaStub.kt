/*
 * Exposes the IPhenotypeManagerForPsa binder interface with a single query. It reports the shared
 * PhenotypeManager's agent-helper flag as a one-byte array. Every code other than 1 and
 * INTERFACE_TRANSACTION falls through to Binder's default handling.
 */
package com.google.android.apps.pixel.impulse.phenotype

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

class PhenotypeManagerForPsaStub(
  @JvmField val phenotypeManager: PhenotypeManager
) : Binder(), IInterface {

  init {
    attachInterface(this, "com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForPsa")
  }

  override fun asBinder(): IBinder = this

  @Throws(RemoteException::class)
  override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
    // Every application-range code must carry the interface token, including code 1, which reads
    // nothing else.
    if (code in 1..TRANSACTION_MAX) {
      data.enforceInterface("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForPsa")
    }

    if (code == INTERFACE_TRANSACTION) {
      reply.writeString("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForPsa")
      return true
    }

    return when (code) {
      TRANSACTION_ISAGENTHELPERMODULEENABLED -> {
        // The flag is encoded as one byte: enabled gives [1], otherwise [0].
        val result = byteArrayOf(if (phenotypeManager.agentHelperModuleEnabled) 1 else 0)
        // The status header precedes the payload, so the caller reads the exception state first
        // and then the array.
        reply.writeNoException()
        reply.writeByteArray(result)
        true
      }
      else -> super.onTransact(code, data, reply, flags)
    }
  }

  private companion object {
    const val TRANSACTION_ISAGENTHELPERMODULEENABLED = 1
    const val TRANSACTION_MAX = 0xffffff
  }
}
