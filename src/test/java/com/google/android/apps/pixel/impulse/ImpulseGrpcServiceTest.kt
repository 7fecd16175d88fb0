package com.google.android.apps.pixel.impulse

import android.content.ComponentName
import android.content.Intent
import com.google.android.pixelsystemservice.ConfigurePssRequest
import com.google.android.pixelsystemservice.PssConfigurationServiceGrpc
import io.grpc.CallOptions
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.grpc.binder.AndroidComponentAddress
import io.grpc.binder.BinderChannelBuilder
import io.grpc.stub.ClientCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

@RunWith(RobolectricTestRunner::class)
class ImpulseGrpcServiceTest {
  @Test
  fun boundServerRefusesATurboNotSignedWithTheListedCertificate() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).setPackagesForUid(TURBO_UID, "com.google.android.apps.turbo")
    val service = Robolectric.buildService(ImpulseGrpcService::class.java).create().get()
    assertNotNull(service.onBind(Intent()))

    // A client names the service it binds.
    val address = AndroidComponentAddress(
      Intent("grpc.io.action.BIND").setComponent(ComponentName(app, ImpulseGrpcService::class.java)))
    val channel = BinderChannelBuilder.forAddress(address, app).build()
    ShadowBinder.setCallingUid(TURBO_UID)
    val refused =
      assertThrows(StatusRuntimeException::class.java) {
        ClientCalls.blockingUnaryCall(
          channel, PssConfigurationServiceGrpc.getConfigurePssMethod(), CallOptions.DEFAULT,
          ConfigurePssRequest.getDefaultInstance())
      }
    channel.shutdownNow()
    service.onDestroy()

    assertEquals(Status.Code.PERMISSION_DENIED, refused.status.code)
    assertTrue(refused.status.description!!.contains("signature check"))
  }

  companion object {
    private const val TURBO_UID = 10150
  }
}
