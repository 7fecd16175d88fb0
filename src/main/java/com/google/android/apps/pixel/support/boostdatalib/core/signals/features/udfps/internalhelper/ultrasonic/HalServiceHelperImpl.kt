/*
 * Gets an extended fingerprint HAL session and runs calls on it that report success as plain
 * values. getDaemonSession gets the binder from sysServiceUtils and creates a session. The other
 * two methods take that session as input. startDaemonSession sends raw binder transaction 8 and
 * succeeds when the reply's leading little-endian int is 0. calibTest sends an 8-byte
 * little-endian argument and passes the reply to validateCalibration, which maps it to integer
 * codes. Exceptions are logged and turned into null, false or 7 rather than rethrown.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.internalhelper.ultrasonic

import android.os.Parcel
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice.SysServiceUtilsImpl
import java.nio.ByteBuffer
import java.nio.ByteOrder
import vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint
import vendor.qti.hardware.fingerprint.IQfpExtendedSession

/** Implementation for HAL service helper */
internal class HalServiceHelperImpl(private val sysServiceUtils: SysServiceUtilsImpl) {

    internal fun getDaemonSession(): IQfpExtendedSession? {
        Log.i(TAG, "getDaemonSession")

        return try {
            val binder = sysServiceUtils.getService()
            val asInterface: IQfpExtendedFingerprint =
                IQfpExtendedFingerprint.Stub.asInterface(binder)
            asInterface.createSession()
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e)
            // Any failure, including a missing service, gives null, so callers must check before
            // using the session.
            null
        }
    }

    internal fun calibTest(session: IQfpExtendedSession): Int {
        Log.i(TAG, "retrieveCalibration")
        return try {
            // Eight bytes hold exactly the two 4-byte ints written below.
            val argument = ByteBuffer.allocate(8)
            argument.order(ByteOrder.LITTLE_ENDIAN)
            argument.putInt(90)
            argument.putInt(0)
            val response: ByteArray = session.calibTest(argument.array())
            validateCalibration(response)
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e)
            // Uses the same code 7 that validateCalibration returns when parsing fails.
            7
        }
    }

    internal fun startDaemonSession(session: IQfpExtendedSession): Boolean {
        Log.i(TAG, "startSession")
        return try {
            // Transaction 8 of the session takes no arguments and returns a byte array
            val remote = session.asBinder()
            val request = Parcel.obtain(remote)
            val reply = Parcel.obtain()
            val data: ByteArray? = try {
                // The token names the session interface so the remote side accepts the call.
                request.writeInterfaceToken("vendor.qti.hardware.fingerprint.IQfpExtendedSession")
                remote.transact(8, request, reply, 0)
                // A remote exception is rethrown here and ends up as false in the outer catch.
                reply.readException()
                reply.createByteArray()
            } finally {
                reply.recycle()
                request.recycle()
            }
            // A null reply throws here, and a reply shorter than 4 bytes fails on buf.int; both
            // give false.
            val buf = ByteBuffer.wrap(data!!)
            buf.order(ByteOrder.LITTLE_ENDIAN)
            val result: Int = buf.int
            result == 0
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e)
            false
        }
    }

    internal fun validateCalibration(data: ByteArray): Int {
        Log.i(TAG, "checkValidCalibration")
        return try {
            if (data.isEmpty()) {
                // Returning from inside the try skips the log below.
                return 12
            }

            val buf = ByteBuffer.wrap(data)
            buf.order(ByteOrder.LITTLE_ENDIAN)

            // The reply is a status int, then a double score and a result int only when the status
            // is 0. For example, status 0 and result 0 gives 1, status 3 gives 2, and a short
            // buffer gives 7.
            val operationalResult: Int = buf.int
            var score: Double = 0.0
            var result: Int = 1
            if (operationalResult == 0) {
                score = buf.double
                result = buf.int
            }

            Log.i(TAG, "score: $score, result: $result")
            if (operationalResult == 0 && result == 0) {
                1
            } else {
                2
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e)
            7
        }
    }

    companion object {
        private const val TAG: String = "HalServiceHelperImpl"
    }
}
