package com.google.android.pixelsystemadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.view.Display;
import android.window.IWindowContainerToken;
import android.window.WindowContainerToken;
import com.google.android.apps.retaildemo.grpc.DisplayModeInterceptor;
import com.google.android.apps.retaildemo.grpc.GetRecentTasksRequest;
import com.google.android.apps.retaildemo.grpc.RecentTasksInterceptor;
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Grpc;
import com.google.android.apps.retaildemo.grpc.SetNotificationListenerAccessRequest;
import com.google.android.apps.retaildemo.grpc.SetNotificationListenerAccessResponse;
import com.google.android.apps.retaildemo.grpc.SetUserPreferredDisplayModeRequest;
import com.google.android.pixelsystemservice.AppStart;
import com.google.common.collect.ImmutableList;
import io.grpc.CallOptions;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderChannelBuilder;
import io.grpc.binder.InboundParcelablePolicy;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.MetadataUtils;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBinder;

/** The retail demo gRPC service the endpoint hosts grants listener access to retail demo components of known callers only, hands recent tasks back as metadata, and takes a display mode from it. */
@RunWith(RobolectricTestRunner.class)
public class GrpcEndpointServiceTest {
  private static final ComponentName RETAIL = new ComponentName("com.google.android.retaildemo", "com.google.android.retaildemo.Listener");
  private static final ComponentName OTHER = new ComponentName("com.example.other", "com.example.other.Listener");

  private ManagedChannel channel;

  /** The host's recent tasks: two, each holding its window container token (a binder). */
  @Implements(ActivityTaskManager.class)
  public static class TwoRecentTasks {
    static final List<ActivityManager.RecentTaskInfo> TASKS = ImmutableList.of(task(), task());

    private static ActivityManager.RecentTaskInfo task() {
      ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
      task.token = new WindowContainerToken(new IWindowContainerToken.Stub() {});
      return task;
    }

    @Implementation
    protected static List<ActivityManager.RecentTaskInfo> getRecentTasks(int maxNum, int flags, int userId) {
      return TASKS;
    }
  }

  /** Records the mode a display is asked to prefer; the host keeps none. */
  @Implements(Display.class)
  public static class PreferredModes {
    static final List<Display.Mode> SET = new CopyOnWriteArrayList<>();

    @Implementation
    protected void setUserPreferredDisplayMode(Display.Mode mode) {
      SET.add(mode);
    }
  }

  /** The server the endpoint service hands out, reached as a client reaches it: by naming the service. */
  private static BinderChannelBuilder endpoint(Application app) {
    assertNotNull(Robolectric.buildService(GrpcEndpointService.class).create().get().onBind(new Intent()));
    shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    return BinderChannelBuilder.forAddress(new AndroidComponentAddress(
        new Intent("grpc.io.action.BIND").setComponent(new ComponentName(app, GrpcEndpointService.class))), app);
  }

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
    NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
    channel = endpoint(app).build();

    assertEquals(SetNotificationListenerAccessResponse.newBuilder().setSuccess(true).build(), grant(RETAIL));
    assertTrue(notificationManager.isNotificationListenerAccessGranted(RETAIL));
    assertEquals(Status.Code.INVALID_ARGUMENT, refusal(OTHER));
    assertFalse(notificationManager.isNotificationListenerAccessGranted(OTHER));

    ShadowBinder.setCallingUid(Process.myUid() + 1);
    assertEquals(Status.Code.UNAUTHENTICATED, refusal(RETAIL));
  }

  @Test
  @Config(shadows = TwoRecentTasks.class)
  public void recentTasksReachTheClientAsObjects() throws Exception {
    channel = endpoint(AppStart.await()).inboundParcelablePolicy(new InboundParcelablePolicy(true)).build();
    AtomicReference<Metadata> headers = new AtomicReference<>();
    ClientCalls.blockingUnaryCall(
        ClientInterceptors.intercept(channel, MetadataUtils.newCaptureMetadataInterceptor(headers, new AtomicReference<>())),
        RetailDemoServiceV2Grpc.getGetRecentTasksMethod(), CallOptions.DEFAULT,
        (GetRecentTasksRequest) GetRecentTasksRequest.parser().parseFrom(new byte[] {8, 2})); // max_num: 2

    assertEquals(TwoRecentTasks.TASKS, ImmutableList.copyOf(headers.get().getAll(RecentTasksInterceptor.RECENT_TASKS_KEY)));
  }

  @Test
  @Config(shadows = PreferredModes.class)
  public void preferredDisplayModeTravelsInTheHeaderToTheDisplay() throws Exception {
    channel = endpoint(AppStart.await()).build();
    Display.Mode mode = new Display.Mode(1080, 2400, 60f);
    Metadata headers = new Metadata();
    headers.put(DisplayModeInterceptor.DISPLAY_MODE_KEY, mode);

    ClientCalls.blockingUnaryCall(
        ClientInterceptors.intercept(channel, MetadataUtils.newAttachHeadersInterceptor(headers)),
        RetailDemoServiceV2Grpc.getSetUserPreferredDisplayModeMethod(), CallOptions.DEFAULT,
        SetUserPreferredDisplayModeRequest.getDefaultInstance()); // display 0

    assertEquals(ImmutableList.of(mode), ImmutableList.copyOf(PreferredModes.SET));
  }
}
