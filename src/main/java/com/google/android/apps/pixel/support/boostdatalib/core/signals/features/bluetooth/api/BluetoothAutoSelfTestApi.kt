/*
 * Runs a Bluetooth controller health check and reports the result through the task callback under
 * the bundle key output_is_controller_normal. executeApi goes straight to
 * executeBluetoothControllerCheckApi, which first looks up the AIDL binder by name. If that gives
 * null, it falls back to the HIDL service found through HwBinder. Each path sends one raw binder
 * transaction with a fixed command and an empty payload, then reads a single boolean from the
 * reply. A finished check sends status 1, and any exception sends status 7 with false.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.bluetooth.api

import android.os.Bundle
import android.os.HwBinder
import android.os.HwParcel
import android.os.IBinder
import android.os.IHwBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice.SysServiceUtilsImpl
import hardware.google.bluetooth.ext.V1_0.IBluetoothExt as IBluetoothExtQcom
import javax.inject.Inject
import vendor.google.bluetooth_ext.IBluetoothExt

/**
 * BluetoothAutoSelfTestApi is the signal API for the Bluetooth Auto Self Test
 */
class BluetoothAutoSelfTestApi @Inject constructor() : BaseSignalApi {
  @Inject
  lateinit var sysServiceUtils: SysServiceUtilsImpl

  override suspend fun executeApi(
    taskId: Int,
    inParams: Bundle,
    callback: IDataLayerSignalTaskCallback,
  ) {
    Log.i(
      "BdlLogger",
      Logger.getLogMessage(
        "BluetoothAutoSelfTestApi",
        "executeApi: enable",
      ),
    )
    // Runs without suspending, so the blocking binder calls hold the calling coroutine's thread
    // until the check returns.
    executeBluetoothControllerCheckApi(taskId, inParams, callback)
  }

  override fun getServiceApiId(): Int {
    return 3
  }

  private fun executeBluetoothControllerCheckApi(
    taskId: Int,
    inParams: Bundle,
    callback: IDataLayerSignalTaskCallback,
  ) {
    Log.i(
      "BdlLogger",
      Logger.getLogMessage(
        "BluetoothAutoSelfTestApi",
        "executeBluetoothControllerCheckApi",
      ),
    )
    val bluetoothExtAidl = SysServiceUtilsImpl.getService("vendor.google.bluetooth_ext.IBluetoothExt/default")
    try {
      // runBtControllerCheck returns a non-null Boolean, so the run branch is taken only when no
      // AIDL binder was found. If the HIDL service is also missing, that path returns false
      // instead of throwing, and the task still ends with status 1.
      val result = bluetoothExtAidl?.let { runBtControllerCheck(it) } ?: run {
        runBtControllerCheckQualcomm()
      }
      Log.i(
        "BdlLogger",
        Logger.getLogMessage(
          "BluetoothAutoSelfTestApi",
          "Controller is healthy: $result",
        ),
      )
      // The input bundle doubles as the output, so the caller gets its own parameters back plus
      // the result key.
      inParams.putBoolean("output_is_controller_normal", result)
      callback.onSignalTaskUpdated(
        taskId,
        1,
        inParams,
      )
    } catch (e: Exception) {
      // Exceptions from either path end here, including the RemoteException for an unhandled
      // transaction, and report false with status 7.
      Log.e("BdlLogger", "[BluetoothAutoSelfTestApi] Exception: $e")
      inParams.putBoolean("output_is_controller_normal", false)
      callback.onSignalTaskUpdated(
        taskId,
        7,
        inParams,
      )
    }
  }

  companion object {
    /**
     * Empty payloads that follow the command value in each request, sent unchanged on every call.
     */
    val PARAMS: ByteArray = ByteArray(0)
    val PARAMS_QUALCOMM = ArrayList<Byte>(0)

    /**
     * Take Bluetooth Controller Check test.
     * This will only check Controller and will return true if it was healthy.
     * It will block thread till bluetooth controller check is completed.
     * @return  true if controller is healthy.
     */
    fun runBtControllerCheck(mRemote: IBinder): Boolean {
      Log.i(
        "BdlLogger",
        "[BluetoothAutoSelfTestApi] runBtControllerCheck"
      )
      // The request parcel is obtained for this binder. Both parcels are recycled in finally, even
      // when transact or readException throws.
      val _hidl_request: Parcel = Parcel.obtain(mRemote)
      val _hidl_reply: Parcel = Parcel.obtain()
      try {
        _hidl_request.writeInterfaceToken(IBluetoothExt.DESCRIPTOR)
        _hidl_request.writeInt(3075)
        _hidl_request.writeByteArray(PARAMS)
        // transact returns false when the remote did not handle code 1, and that is turned into a
        // RemoteException.
        if (!mRemote.transact(1, _hidl_request, _hidl_reply, 0)) {
          throw RemoteException("Method setBluetoothCmdPacket is unimplemented.")
        }
        // Rethrows any exception the service wrote into the reply before the boolean is read.
        _hidl_reply.readException()
        return _hidl_reply.readBoolean()
      } finally {
        _hidl_reply.recycle()
        _hidl_request.recycle()
      }
    }

    fun runBtControllerCheckQualcomm(): Boolean {
      Log.i(
        "BdlLogger",
        "[BluetoothAutoSelfTestApi] runBtControllerCheckQualcomm"
      )
      val bluetoothExtAidl: IBluetoothExtQcom? = getBluetoothExtServiceQualcomm()
      if (bluetoothExtAidl == null) {
        Log.w(
          "BdlLogger",
          "[BluetoothAutoSelfTestApi] bluetoothExtAidl is null"
        )
        return false
      }
      // The request holds the HIDL interface token, a 16-bit command value and an empty byte
      // vector, written in that order.
      val _hidl_request: HwParcel = HwParcel()
      _hidl_request.writeInterfaceToken("hardware.google.bluetooth.ext@1.0::IBluetoothExt")
      _hidl_request.writeInt16(4097.toShort())
      _hidl_request.writeInt8Vector(PARAMS_QUALCOMM)
      val _hidl_reply: HwParcel = HwParcel()
      try {
        bluetoothExtAidl.asBinder().transact(1, _hidl_request, _hidl_reply, 0)
        // verifySuccess throws on a failed reply status, so readBool runs only on a successful
        // reply. Only the reply is released in finally.
        _hidl_reply.verifySuccess()
        _hidl_request.releaseTemporaryStorage()
        return _hidl_reply.readBool()
      } finally {
        _hidl_reply.release()
      }
    }

    /**
     * Looks up the HIDL Bluetooth extension service and returns it only if its interface chain
     * contains the expected interface.
     */
    private fun getBluetoothExtServiceQualcomm(): IBluetoothExtQcom? {
      // A null result means the service was not found; this method then returns null and the
      // caller returns false.
      val service: IHwBinder? =
        HwBinder.getService("hardware.google.bluetooth.ext@1.0::IBluetoothExt", "default", true)
      if (service == null) {
        return null
      }
      val localInterface =
        service.queryLocalInterface("hardware.google.bluetooth.ext@1.0::IBluetoothExt")
      // An in-process implementation is returned directly, skipping the descriptor query below.
      if (localInterface != null && localInterface is IBluetoothExtQcom) {
        return localInterface
      }
      // For a remote binder, a proxy is built but returned only if the query below lists the
      // expected descriptor among the strings the service reports.
      val proxy = IBluetoothExtQcom.Proxy(service)
      try {
        val _hidl_request = HwParcel()
        _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase")
        val _hidl_reply = HwParcel()
        val interfaceChain: ArrayList<String>
        try {
          service.transact(256067662, _hidl_request, _hidl_reply, 0)
          _hidl_reply.verifySuccess()
          _hidl_request.releaseTemporaryStorage()
          interfaceChain = _hidl_reply.readStringVector()
        } finally {
          _hidl_reply.release()
        }
        // Returns the proxy on the first matching descriptor. A list without it, or a
        // RemoteException during the query, falls through to null.
        for (descriptor in interfaceChain) {
          if (descriptor == "hardware.google.bluetooth.ext@1.0::IBluetoothExt") {
            return proxy
          }
        }
      } catch (e: RemoteException) {
      }
      return null
    }
  }
}
