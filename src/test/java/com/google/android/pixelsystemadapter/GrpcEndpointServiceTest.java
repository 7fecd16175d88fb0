package com.google.android.pixelsystemadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Grpc;
import com.google.android.apps.retaildemo.grpc.SetNotificationListenerAccessRequest;
import com.google.android.apps.retaildemo.grpc.SetNotificationListenerAccessResponse;
import com.google.android.pixelsystemservice.AppStart;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderChannelBuilder;
import io.grpc.stub.ClientCalls;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;

/** The retail demo gRPC service the endpoint hosts grants listener access to retail demo components of known callers only. */
@RunWith(RobolectricTestRunner.class)
public class GrpcEndpointServiceTest {
  private static final ComponentName RETAIL = new ComponentName("com.google.android.retaildemo", "com.google.android.retaildemo.Listener");
  private static final ComponentName OTHER = new ComponentName("com.example.other", "com.example.other.Listener");

  private ManagedChannel channel;

  private SetNotificationListenerAccessResponse grant(ComponentName component) {
    return ClientCalls.blockingUnaryCall(channel, RetailDemoServiceV2Grpc.getSetNotificationListenerAccessMethod(), CallOptions.DEFAULT,
        SetNotificationListenerAccessRequest.newBuilder().setComponentName(component.flattenToString()).setToGrant(true).build());
  }

  private Status.Code refusal(ComponentName component) {
    try {
      grant(component);
      fail("granted " + component);
      return null;
    } catch (StatusRuntimeException e) {
      return e.getStatus().getCode();
    }
  }

  @After
  public void stop() {
    channel.shutdownNow();
  }

  @Test
  public void grantsRetailDemoListenerOnlyToKnownCallers() throws Exception {
    Application app = AppStart.await();
    assertNotNull(Robolectric.buildService(GrpcEndpointService.class).create().get().onBind(new Intent()));
    NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
    shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    channel = BinderChannelBuilder.forAddress(AndroidComponentAddress.forContext(app), app).build();

    assertEquals(SetNotificationListenerAccessResponse.newBuilder().setSuccess(true).build(), grant(RETAIL));
    assertTrue(notificationManager.isNotificationListenerAccessGranted(RETAIL));
    assertEquals(Status.Code.INVALID_ARGUMENT, refusal(OTHER));
    assertFalse(notificationManager.isNotificationListenerAccessGranted(OTHER));

    ShadowBinder.setCallingUid(Process.myUid() + 1);
    assertEquals(Status.Code.UNAUTHENTICATED, refusal(RETAIL));
  }
}
