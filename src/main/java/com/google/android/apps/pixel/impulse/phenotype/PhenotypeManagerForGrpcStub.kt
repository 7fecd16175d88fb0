/*
 * Exposes the IPhenotypeManagerForGrpc binder interface. Transaction 1 carries a serialized
 * ConfigurePssRequest as a byte array, which is parsed and passed to the shared PhenotypeManager.
 * INTERFACE_TRANSACTION answers with the descriptor, and other codes fall through to Binder's
 * default handling.
 */
package com.google.android.apps.pixel.impulse.phenotype

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

import com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc
import com.google.android.pixelsystemservice.ConfigurePssRequest

class PhenotypeManagerForGrpcStub(
  @JvmField val phenotypeManager: PhenotypeManager
) : Binder(), IPhenotypeManagerForGrpc {

  init {
    // Registering the descriptor lets queryLocalInterface return this object to in-process
    // callers.
    attachInterface(this, "com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc")
  }

  override fun asBinder(): IBinder = this

  @Throws(RemoteException::class)
  override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
    // INTERFACE_TRANSACTION lies outside this range, so it is answered without an interface-token
    // check.
    if (code in 1..TRANSACTION_MAX) {
      data.enforceInterface("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc")
    }

    if (code == INTERFACE_TRANSACTION) {
      reply.writeString("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc")
      return true
    }

    return when (code) {
      TRANSACTION_UPDATE_PHENOTYPE_FLAGS -> {
        val request = data.createByteArray()
        // Rejects a parcel that has leftover data after the byte array.
        data.enforceNoDataAvail()
        updatePhenotypeFlags(request)
        // Reached only if parsing and the update return normally.
        reply.writeNoException()
        true
      }
      else -> super.onTransact(code, data, reply, flags)
    }
  }

  override fun updatePhenotypeFlags(request: ByteArray) {
    // parseFrom throws on malformed bytes before the manager is touched.
    val configurePssRequest = ConfigurePssRequest.parseFrom(request)
    phenotypeManager.updatePhenotypeFlags(configurePssRequest)
  }

  private companion object {
    const val TRANSACTION_UPDATE_PHENOTYPE_FLAGS = 1
    const val TRANSACTION_MAX = 0xffffff
  }
}
