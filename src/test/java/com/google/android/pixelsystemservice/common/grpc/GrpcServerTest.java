package com.google.android.pixelsystemservice.common.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Desc;
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Grpc;
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Impl;
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Impl_Factory;
import com.google.android.apps.retaildemo.grpc.SetNotificationListenerAccessRequest;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderChannelBuilder;
import io.grpc.binder.BinderServerBuilder;
import io.grpc.binder.IBinderReceiver;
import io.grpc.stub.ClientCalls;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

/** The retail demo gRPC server, set up as GrpcEndpointService sets it up, over binder. */
@RunWith(RobolectricTestRunner.class)
public class GrpcServerTest {
  private static final ComponentName RETAIL = new ComponentName("com.google.android.retaildemo", "com.google.android.retaildemo.Listener");
  private static final ComponentName OTHER = new ComponentName("com.example.other", "com.example.other.Listener");

  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
  private GrpcServer server;
  private ManagedChannel channel;

  private void start() {
    // The component sets every provider; this test's calls use the context, the dispatcher and
    // the notification manager only.
    RetailDemoServiceV2Impl_Factory factory = new RetailDemoServiceV2Impl_Factory();
    factory.notificationManagerProvider = of(notificationManager);
    factory.appOpsManagerProvider = (DoubleCheck) DoubleCheck.provider(of(null));
    factory.contextProvider = of(app);
    factory.backgroundDispatcherProvider = of(Dispatchers.getDefault());
    factory.uriGrantsManagerProvider = factory.activityTaskManagerProvider = factory.activityManagerProvider = of(null);
    factory.accessibilityManagerProvider = factory.windowManagerProvider = factory.devicePolicyManagerProvider = of(null);
    factory.networkPolicyManagerProvider = factory.personalContextManagerProvider = factory.roleManagerProvider = of(null);
    factory.lockPatternUtilsProvider = factory.displayManagerProvider = of(null);
    RetailDemoServiceV2Desc desc = new RetailDemoServiceV2Desc();
    desc.context = app;
    desc.env = new ManagedExecutionEnvironment(Dispatchers.getDefault());
    desc.serviceImpl = (RetailDemoServiceV2Impl) factory.get();
    server = new GrpcServer();
    server.registeredServices = ImmutableMap.of("com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2", desc);
    server.setBgDispatcher(Dispatchers.getDefault());
    server.setBinderReceiver(new IBinderReceiver());
    server.initErrorHandler();
    BinderServerBuilder builder = BinderServerBuilder.forAddress(AndroidComponentAddress.forContext(app), server.getBinderReceiver());
    builder.executor(ExecutorsKt.asExecutor(Dispatchers.getDefault()));
    server.initServerPolicy(builder);
    server.initCallExecutor(builder);
    server.addServices(builder);
    server.setServer(server.startServer(builder.build()));
    channel = BinderChannelBuilder.forAddress(AndroidComponentAddress.forContext(app), app).build();
  }

  private static Provider<Object> of(Object value) {
    return () -> value;
  }

  private boolean grant(ComponentName component) {
    return ClientCalls.blockingUnaryCall(channel, RetailDemoServiceV2Grpc.getSetNotificationListenerAccessMethod(), CallOptions.DEFAULT,
        SetNotificationListenerAccessRequest.newBuilder().setComponentName(component.flattenToString()).setToGrant(true).build()) != null;
  }

  @After
  public void stop() {
    ShadowBinder.reset();
    channel.shutdownNow();
    server.getServer().shutdownNow();
  }

  @Test
  public void grantsRetailDemoListenerOnlyToKnownCallers() {
    shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
    start();

    assertTrue(grant(RETAIL));
    assertTrue(notificationManager.isNotificationListenerAccessGranted(RETAIL));
    try {
      grant(OTHER);
      throw new AssertionError("a component outside the retail demo package was granted");
    } catch (StatusRuntimeException e) {
      assertEquals(Status.Code.INVALID_ARGUMENT, e.getStatus().getCode());
    }
    assertFalse(notificationManager.isNotificationListenerAccessGranted(OTHER));

    ShadowBinder.setCallingUid(android.os.Process.myUid() + 1);
    try {
      grant(RETAIL);
      throw new AssertionError("a caller with no package got through");
    } catch (StatusRuntimeException e) {
      assertEquals(Status.Code.UNAUTHENTICATED, e.getStatus().getCode());
    }
  }
}
