package com.google.android.wearable.pixel.pdms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.ServiceSpecificException;
import com.google.android.wearable.pixel.pdms.adaptivecharging.AdaptiveChargingService;
import com.google.android.wearable.pixel.pdms.adaptivecharging.proto.AdaptiveChargingProtoServiceGrpc;
import com.google.android.wearable.pixel.pdms.adaptivecharging.proto.SetChargingDeadlineRequest;
import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.RequestRebootRequest;
import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.UpdateDynamicConfigurationRequest;
import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.WacManagementProtoServiceGrpc;
import com.google.android.wearable.pixel.pdms.input.InputAdapterGrpcServiceImplTest;
import com.google.android.wearable.pixel.pdms.input.InputAdapterService;
import com.google.android.wearable.pixel.pdms.input.proto.InputAdapterServiceGrpc;
import com.google.android.wearable.pixel.pdms.input.proto.WakeUpDisplayRequest;
import com.google.android.wearable.pixel.pdms.telephony.TelephonyAdapterService;
import com.google.android.wearable.pixel.pdms.wacmanagement.WacManagementService;
import com.google.android.wearable.pixel.pdms.telephony.proto.SetDisplayNameRequest;
import com.google.android.wearable.pixel.pdms.telephony.proto.TelephonyAdapterServiceGrpc;
import com.google.android.wearable.pixel.wac.aidl.DynamicConfiguration;
import com.google.android.wearable.pixel.wac.aidl.IWacManagementService;
import com.google.android.wearable.pixel.wac.aidl.WacManagementStandIn;
import com.google.protobuf.ByteString;
import com.google.protobuf.Duration;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderChannelBuilder;
import io.grpc.stub.ClientCalls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.google_battery.GoogleBatteryStandIn;
import vendor.google.google_battery.IGoogleBattery;

/** The PDMS gRPC services, bound and called as another app binds and calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InputAdapterGrpcServiceImplTest.ShadowInputManagerRecording.class)
public class PdmsGrpcServicesTest {
  private static <ReqT, RespT> RespT call(Class<? extends Service> type,
      MethodDescriptor<ReqT, RespT> method, ReqT request) {
    Service service = Robolectric.buildService(type).create().get();
    service.onBind(new Intent());
    ManagedChannel channel =
        BinderChannelBuilder.forAddress(AndroidComponentAddress.forContext(service), service).build();
    try {
      return ClientCalls.blockingUnaryCall(channel, method, CallOptions.DEFAULT, request);
    } finally {
      channel.shutdownNow();
    }
  }

  private static void installCaller(int uid, String packageName, String... granted) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.requestedPermissions = granted;
    info.requestedPermissionsFlags = new int[granted.length];
    java.util.Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(uid, packageName);
  }

  @Test
  public void inputAndTelephonyAdapters_serveThisProcess_andRefuseAnAppWithoutThePermission() {
    // This process passes internalOnly: the display wakes up (the call fails if no key is injected).
    call(InputAdapterService.class, InputAdapterServiceGrpc.getWakeUpDisplayMethod(),
        WakeUpDisplayRequest.getDefaultInstance());

    installCaller(10098, "com.example.stranger");
    ShadowBinder.setCallingUid(10098);
    StatusRuntimeException refused = null;
    try {
      call(TelephonyAdapterService.class, TelephonyAdapterServiceGrpc.getSetDisplayNameMethod(),
          SetDisplayNameRequest.getDefaultInstance());
    } catch (StatusRuntimeException e) {
      refused = e;
    }
    assertEquals(Status.Code.PERMISSION_DENIED, refused.getStatus().getCode());
  }

  @Test
  public void adaptiveChargingAndWacManagement_reachTheirHal_forAnAppWithThePermission() throws Exception {
    GoogleBatteryStandIn battery = new GoogleBatteryStandIn();
    WacManagementStandIn wac = new WacManagementStandIn();
    // The host hands out a proxy to each HAL, as to a HAL in its own process.
    ShadowServiceManager.addBinderService(GoogleBatteryStandIn.NAME, IGoogleBattery.class, battery.remote());
    ShadowServiceManager.addBinderService(WacManagementStandIn.NAME, IWacManagementService.class, wac.remote());
    installCaller(10099, "com.example.pdms",
        "com.google.android.wearable.pixel.pdms.permission.ADAPTIVE_CHARGING_SERVICE",
        "com.google.android.pixelsystemadapter.permission.WAC_MANAGEMENT_SERVICE");
    ShadowBinder.setCallingUid(10099);

    // charging_deadline (1) = 3600 s
    ByteString deadline = Duration.newBuilder().setSeconds(3600).build().toByteString();
    call(AdaptiveChargingService.class, AdaptiveChargingProtoServiceGrpc.getSetChargingDeadlineMethod(),
        (SetChargingDeadlineRequest) SetChargingDeadlineRequest.getDefaultInstance().getParserForType()
            .parseFrom(ByteString.copyFrom(new byte[] {0x0a, (byte) deadline.size()}).concat(deadline)));
    assertEquals(3600, battery.deadlineSeconds);

    // package_name (1) = "com.example.wac", flags (2) = {"tilt_to_wake": bool_value (1) true}
    ByteString flag = ByteString.copyFromUtf8("\n\014tilt_to_wake\022\002\010\001");
    ByteString request = ByteString.copyFromUtf8("\n\017com.example.wac\022")
        .concat(ByteString.copyFrom(new byte[] {(byte) flag.size()})).concat(flag);
    call(WacManagementService.class,
        WacManagementProtoServiceGrpc.getUpdateDynamicConfigurationMethod(),
        (UpdateDynamicConfigurationRequest) UpdateDynamicConfigurationRequest.getDefaultInstance()
            .getParserForType().parseFrom(request));
    DynamicConfiguration configuration = wac.configuration;
    assertEquals("com.example.wac", configuration.packageName);
    assertTrue(configuration.flags.getBoolean("tilt_to_wake"));

    call(WacManagementService.class, WacManagementProtoServiceGrpc.getRequestRebootMethod(),
        RequestRebootRequest.getDefaultInstance());
    assertEquals(1, wac.reboots.get());

    // The HAL's service-specific error code reaches the caller as the gRPC status code.
    wac.refusal = new ServiceSpecificException(Status.Code.FAILED_PRECONDITION.value(), "not now");
    StatusRuntimeException refused = null;
    try {
      call(WacManagementService.class, WacManagementProtoServiceGrpc.getRequestRebootMethod(),
          RequestRebootRequest.getDefaultInstance());
    } catch (StatusRuntimeException e) {
      refused = e;
    }
    assertEquals(Status.Code.FAILED_PRECONDITION, refused.getStatus().getCode());
  }
}
