package com.google.android.apps.pixel.impulse

import android.content.ComponentName
import android.content.Intent
import android.frameworks.stats.StatsHalStandIn
import android.net.Uri
import android.os.UserHandle
import com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer
import com.google.android.apps.pixel.impulse.business.ServerContainer
import com.google.android.apps.pixel.impulse.grpc.ImpulsePssConfigGrpcServiceImpl
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager
import com.google.android.pixelsystemservice.ConfigurePssRequest
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl` as ServiceCImpl
import com.google.android.pixelsystemservice.AppStart
import com.google.android.pixelsystemservice.PersistentApplication
import com.google.android.pixelsystemservice.StandIns
import com.google.android.pixelsystemservice.StartHostApplication
import com.google.android.pixelsystemservice.common.ServiceBinderManagerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import io.grpc.stub.StreamObserver
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

@RunWith(RobolectricTestRunner::class)
class PixelImpulseTest {
  private lateinit var app: PersistentApplication
  private lateinit var binderManagerService: ServiceBinderManagerService

  /** Turns the main looper until [done] holds, for at most 30 s. */
  private fun waitFor(done: () -> Boolean) =
    AppStart.turnMainLooperUntil(done, Duration.ofSeconds(30))

  /** The container of the PixelImpulse this app started. */
  private fun startedContainer(): ServerContainer {
    app = AppStart.await()
    val impulse = app.mPixelServicesManager.runningServices[PixelImpulse::class.java]
    assertTrue(impulse is PixelImpulse)
    binderManagerService =
      Robolectric.buildService(ServiceBinderManagerService::class.java).create().get()
    val binders = binderManagerService.mBinder
    // Each start ends (after its restart delay) by publishing PhenotypeManagerForPsa. The container
    // is process-wide, so an earlier test's app may have built it; a restart builds this app's.
    waitFor { binders.getServiceBinder("PhenotypeManagerForPsa") != null }
    impulse!!.onDestroy()
    impulse.start()
    waitFor { binders.getServiceBinder("PhenotypeManagerForPsa") != null }
    assertNotNull(binders.getServiceBinder("IPixelImpulseServerForAdapter"))
    return PixelImpulse.container!!
  }

  /** Android's binding of ServiceBinderManagerService, which ServiceBinderManager binds. */
  private fun bindServiceBinderManagerService() {
    val intent = Intent(app, ServiceBinderManagerService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
      intent, ComponentName(app, ServiceBinderManagerService::class.java),
      binderManagerService.onBind(intent))
  }

  @Test
  fun startedPixelImpulseServesItsContainerThroughImpulseContainerService() {
    val container = startedContainer()

    val service = Robolectric.buildService(ImpulseContainerService::class.java).create().get()
    val server = IPixelImpulseServer.Stub.asInterface(service.onBind(null))!!
    ShadowBinder.setCallingUid(GMS_UID)
    server.registerPixelStateListeners(REGISTER)

    waitFor { container.server.toClientConnections.containsKey(GMS_UID) }
    assertTrue(container.server.toClientConnections.containsKey(GMS_UID))
  }

  @Test
  fun adapterForwardsCallsOfTheCurrentUserOnly() {
    val container = startedContainer()
    bindServiceBinderManagerService()
    val adapter = Robolectric.buildService(ImpulseAdapter::class.java).create().get()
    val server = IPixelImpulseServer.Stub.asInterface(adapter.onBind(null))!!

    val otherUserUid = UserHandle.getUid(10, GMS_UID)
    ShadowBinder.setCallingUid(otherUserUid)
    server.registerPixelStateListeners(REGISTER)
    assertFalse(server.clearUserData(1L, "com.google.android.gms", false))
    ShadowBinder.setCallingUid(GMS_UID)
    server.registerPixelStateListeners(REGISTER)

    // The server handles registrations in order, so the other user's would be there first.
    waitFor { container.server.toClientConnections.containsKey(GMS_UID) }
    assertTrue(container.server.toClientConnections.containsKey(GMS_UID))
    assertFalse(container.server.toClientConnections.containsKey(otherUserUid))
  }

  @Test
  @Config(application = StartHostApplication::class)
  fun startedPixelImpulseReportsItsAtomsToIStats() {
    startedContainer()
    val stats = StandIns.get<StatsHalStandIn>(StatsHalStandIn.NAME)

    waitFor { stats.atoms.isNotEmpty() }
    assertEquals(105065, stats.atoms[0].atomId)
  }

  @Test
  @Config(application = StartHostApplication::class)
  fun userSwitchDropsTheClientsAndAsksTurboOfTheNewUserForItsConfiguration() {
    val container = startedContainer()
    ShadowBinder.setCallingUid(GMS_UID)
    container.createBinder().registerPixelStateListeners(REGISTER)
    waitFor { container.server.toClientConnections.containsKey(GMS_UID) }

    app.sendBroadcast(Intent(Intent.ACTION_USER_SWITCHED).putExtra(Intent.EXTRA_USER_HANDLE, 10))

    waitFor { container.server.toClientConnections.isEmpty() }
    assertTrue(container.server.toClientConnections.isEmpty())
    val request =
      shadowOf(app).getBroadcastIntentsForUser(UserHandle.of(10)).single {
        it.action == "com.google.android.pixelsystemservice.intent.action.REQUEST_CONFIGURATION"
      }
    assertEquals("com.google.android.apps.turbo", request.`package`)
  }

  @Test
  fun removingAClientsPackageDropsTheClient() {
    val container = startedContainer()
    shadowOf(app.packageManager).setPackagesForUid(OTHER_UID, "com.example.other")
    val server = container.createBinder()
    ShadowBinder.setCallingUid(OTHER_UID)
    server.registerPixelStateListeners(REGISTER)
    // The refused unregister caches the uid's verdict.
    assertThrows(SecurityException::class.java) { server.unregisterAllPixelStateListeners() }
    waitFor { container.server.toClientConnections.containsKey(OTHER_UID) }

    shadowOf(app.packageManager).setPackagesForUid(OTHER_UID)
    app.sendBroadcast(
      Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", "com.example.other", null))
        .putExtra(Intent.EXTRA_UID, OTHER_UID))

    waitFor { !container.server.toClientConnections.containsKey(OTHER_UID) }
    assertFalse(container.server.toClientConnections.containsKey(OTHER_UID))
  }

  @Test
  fun pssConfigurationOfTheCurrentUserReachesThePhenotypeManagerOfPss() {
    startedContainer()
    bindServiceBinderManagerService()
    val grpcService = Robolectric.buildService(ImpulseGrpcService::class.java).create().get()
    val configService =
      grpcService.impulseGrpcServerBuilder.serviceImpls.single() as ImpulsePssConfigGrpcServiceImpl
    val results = mutableListOf<Any?>()

    configService.configurePss(
      ConfigurePssRequest.parseFrom(CONFIGURE),
      object : StreamObserver<Any?> {
        override fun onNext(value: Any?) {}
        override fun onError(t: Throwable) { results.add(t) }
        override fun onCompleted() { results.add("completed") }
      })

    assertEquals(listOf("completed"), results)
    val phenotypeManager =
      (grpcService.generatedComponent() as ServiceCImpl).singletonCImpl.phenotypeManagerProvider
        .get() as PhenotypeManager
    assertTrue(phenotypeManager.agentHelperModuleEnabled)
    assertEquals(5000L, phenotypeManager.usageStatsQueryPeriodMillis)
  }

  companion object {
    private const val GMS_UID = 10100
    private const val OTHER_UID = 10200
    // PixelStateListenersPerClient{[listener "t": thermal status filter, all statuses]}
    private val REGISTER =
      byteArrayOf(0x0a, 0x09, 0x0a, 0x01, 0x74, 0x12, 0x04, 0x2a, 0x02, 0x10, 0x01)
    // ConfigurePssRequest{[agent helper enabled], [impulse: sampling 20 ms, query period 5000 ms],
    // elapsedRealtimeMillis = 10}
    private val CONFIGURE =
      byteArrayOf(0x0a, 0x04, 0x08, 0x03, 0x10, 0x01, 0x0a, 0x09, 0x08, 0x02, 0x1a, 0x05, 0x08,
        0x14, 0x10, 0x88.toByte(), 0x27, 0x10, 0x0a)
  }
}
