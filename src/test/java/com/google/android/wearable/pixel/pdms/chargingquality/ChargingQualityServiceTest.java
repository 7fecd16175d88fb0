package com.google.android.wearable.pixel.pdms.chargingquality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Intent;
import com.google.android.clockwork.api.charginquality.ChargingQualityStatus;
import com.google.android.clockwork.api.charginquality.ChargingQualityStatusCallbackServiceGrpc;
import com.google.android.clockwork.api.charginquality.NotifyChargingQualityStatusChangedRequest;
import com.google.android.clockwork.api.charginquality.NotifyChargingQualityStatusChangedResponse;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderServerBuilder;
import io.grpc.binder.IBinderReceiver;
import io.grpc.stub.ServerCalls;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.watch_charger.IWatchCharger;
import vendor.google.watch_charger.WatchChargerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ChargingQualityServiceTest {
  private final BlockingQueue<NotifyChargingQualityStatusChangedRequest> sysUiReceived = new LinkedBlockingQueue<>();
  private Server sysUi;

  private static NotifyChargingQualityStatusChangedRequest request(ChargingQualityStatus status) {
    return NotifyChargingQualityStatusChangedRequest.newBuilder().setStatus(status).build();
  }

  @After
  public void tearDown() {
    sysUi.shutdownNow();
  }

  @Test
  public void halStatusAndItsChanges_reachSysUiStartedAfterTheApp() throws Exception {
    // The app runs its own service (no HAL yet, so it waits to retry); it is stopped so that only
    // this test's service meets the HAL below. Its channel to SysUI, built at the app's start,
    // is the one this test's service uses.
    ChargingQualityService appService = (ChargingQualityService) AppStart.await().mPixelServicesManager.runningServices
        .get(ChargingQualityService.class);
    appService.onDestroy();
    WatchChargerStandIn hal = new WatchChargerStandIn(ConnectionStatusEnum.FULL_SPEED.statusCode);
    ShadowServiceManager.addBinderService(WatchChargerStandIn.NAME, IWatchCharger.class, hal);
    ShadowServiceManager.setServiceDeclaredOrNot(WatchChargerStandIn.NAME, true);
    // Stand-in for SysUI's charging quality callback service.
    sysUi = BinderServerBuilder.forAddress(
            new AndroidComponentAddress(new Intent("grpc.io.action.BIND").setComponent(
                new ComponentName("com.google.android.wearable.sysui",
                    "com.google.android.wearable.sysui.experiences.chargingquality.server.ChargingQualityCallbackService"))),
            new IBinderReceiver())
        .addService(ServerServiceDefinition.builder(
                "com.google.android.clockwork.api.charginquality.ChargingQualityStatusCallbackService")
            .addMethod(ChargingQualityStatusCallbackServiceGrpc.getNotifyChargingQualityStatusChangedMethod(),
                ServerCalls.asyncUnaryCall(
                    (NotifyChargingQualityStatusChangedRequest request, io.grpc.stub.StreamObserver<NotifyChargingQualityStatusChangedResponse> response) -> {
                      sysUiReceived.add(request);
                      response.onNext(NotifyChargingQualityStatusChangedResponse.getDefaultInstance());
                      response.onCompleted();
                    }))
            .build())
        .build()
        .start();

    ChargingQualityCallbackServiceClientModule_ProvideFutureStubFactory stubFactory =
        new ChargingQualityCallbackServiceClientModule_ProvideFutureStubFactory();
    stubFactory.channelProvider = (DoubleCheck) DoubleCheck.provider(
        InstanceFactory.create(appService.getCallbackClient().getClient().getChannel()));
    ChargingQualityCallbackServiceClient_Factory clientFactory = new ChargingQualityCallbackServiceClient_Factory();
    clientFactory.clientProvider = stubFactory;
    WatchChargerConnectionStatusCallbackStub_Factory callbackFactory = new WatchChargerConnectionStatusCallbackStub_Factory();
    callbackFactory.callbackClientProvider = clientFactory;
    WatchChargerConnectionStatusCallbackStubFactory_Impl callbackFactoryImpl = new WatchChargerConnectionStatusCallbackStubFactory_Impl();
    callbackFactoryImpl.delegateFactory = callbackFactory;
    WatchChargerServiceProviderImpl_Factory halProviderFactory = new WatchChargerServiceProviderImpl_Factory();
    halProviderFactory.backgroundDispatcherProvider =
        (DoubleCheck) DoubleCheck.provider(InstanceFactory.create(Dispatchers.getUnconfined()));
    WatchChargerServiceConnectionManager_Factory connectionFactory = new WatchChargerServiceConnectionManager_Factory();
    connectionFactory.watchChargerServiceProvider = halProviderFactory;
    ChargingQualityService_Factory factory = new ChargingQualityService_Factory();
    factory.callbackClientProvider = clientFactory;
    factory.envProvider =
        InstanceFactory.create(new ManagedExecutionEnvironment(Dispatchers.getUnconfined()));
    factory.lightweightDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    factory.backgroundDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    factory.selfReplicatorProvider = new DelegateFactory();
    factory.watchChargerConnectionStatusCallbackFactoryProvider =
        (InstanceFactory) InstanceFactory.create(callbackFactoryImpl);
    factory.watchChargerServiceConnectionManagerProvider = connectionFactory;
    ChargingQualityService service = (ChargingQualityService) factory.get();

    service.start();
    assertEquals(request(ChargingQualityStatus.CHARGING_QUALITY_STATUS_FULL_SPEED),
        sysUiReceived.poll(10, TimeUnit.SECONDS));

    // The HAL reports a changed status through the callback the service registered.
    for (int i = 0; i < 100 && hal.callback == null; i++) {
      Thread.sleep(50);
    }
    assertNotNull(hal.callback);
    hal.reportStatus(ConnectionStatusEnum.FAULT_MOISTURE_DETECTED.statusCode);
    assertEquals(request(ChargingQualityStatus.CHARGING_QUALITY_STATUS_FAULT_MOISTURE_DETECTED),
        sysUiReceived.poll(10, TimeUnit.SECONDS));
    service.onDestroy();
  }
}
