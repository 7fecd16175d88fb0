package com.google.android.apps.pixel.agenthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.app.Application;
import android.app.IActivityTaskManager;
import android.app.IAssistDataReceiver;
import android.app.assist.AssistStructure;
import android.os.Bundle;
import android.widget.TextView;
import com.google.android.pixelsystemservice.AppStart;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ByteString;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.ClientCalls;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityTaskManager;

/**
 * An agent asks for a window dump over gRPC; with no visible task the dump comes back empty, with
 * two visible tasks it holds both.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentHelperServiceImplTest {
  private Server server;
  private ManagedChannel channel;

  @After
  public void tearDown() {
    channel.shutdownNow();
    server.shutdownNow();
  }

  @Test
  public void windowDumpWithNoVisibleTaskIsEmpty() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AgentHelperServiceImpl impl = new AgentHelperServiceImpl(
        new AssistApiHelperImpl(new AssistDataRequesterImpl(app, Runnable::run)));
    server = InProcessServerBuilder.forName("agenthelper").directExecutor()
        .addService(impl).build().start();
    channel = InProcessChannelBuilder.forName("agenthelper").directExecutor().build();

    WindowDumpResponse response = ClientCalls.blockingUnaryCall(
        channel, AgentHelperServiceGrpc.Companion.getWindowDumpMethod(), CallOptions.DEFAULT,
        WindowDumpRequest.getDefaultInstance());

    assertTrue(response.hasWindowDump());
    assertEquals(ByteString.EMPTY, response.getWindowDump());
  }

  @Test
  @Config(shadows = ShadowTwoVisibleTasks.class)
  public void windowDumpOfTwoVisibleTasksHoldsBoth() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowTwoVisibleTasks.structures.clear();
    for (String text : new String[] {"first window", "second window"}) {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      TextView view = new TextView(activity);
      view.setText(text);
      activity.setContentView(view);
      AssistStructure structure = new AssistStructure(activity, false, 0);
      // The system names the activity in the structure it hands over.
      structure.setActivityComponent(activity.getComponentName());
      ShadowTwoVisibleTasks.structures.add(structure);
    }
    AgentHelperServiceImpl impl = new AgentHelperServiceImpl(
        new AssistApiHelperImpl(new AssistDataRequesterImpl(app, Runnable::run)));
    // The dump waits on its own thread while the main looper hands it the replies.
    server = InProcessServerBuilder.forName("agenthelper2").addService(impl).build().start();
    channel = InProcessChannelBuilder.forName("agenthelper2").directExecutor().build();
    // No package filter, maxTaskCount 2, requestAssistDataTimeoutMs 5000.
    WindowDumpRequest request = (WindowDumpRequest) WindowDumpRequest.parser()
        .parseFrom(new byte[] {0x20, 2, 0x28, (byte) 0x88, 0x27});

    ListenableFuture<WindowDumpResponse> response = ClientCalls.futureUnaryCall(
        channel.newCall(AgentHelperServiceGrpc.Companion.getWindowDumpMethod(), CallOptions.DEFAULT),
        request);
    AppStart.turnMainLooperUntil(response::isDone, Duration.ofSeconds(10));

    String dump = new String(new GZIPInputStream(
        response.get().getWindowDump().newInput()).readAllBytes());
    assertTrue(dump, dump.contains("first window") && dump.contains("second window"));
  }

  /**
   * The activity task manager shows two visible tasks and answers each assist request with its
   * structure; its other calls go to Robolectric's.
   */
  @Implements(ActivityTaskManager.class)
  public static class ShadowTwoVisibleTasks extends ShadowActivityTaskManager {
    static final List<AssistStructure> structures = new ArrayList<>();

    @Implementation
    protected static IActivityTaskManager getService() {
      return (IActivityTaskManager) Proxy.newProxyInstance(
          IActivityTaskManager.class.getClassLoader(), new Class<?>[] {IActivityTaskManager.class},
          (proxy, method, args) -> {
            if (method.getName().equals("getTasks")) {
              List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
              for (int id = 0; id < structures.size(); id++) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.taskId = id;
                task.isVisible = true;
                task.topActivity = structures.get(id).getActivityComponent();
                tasks.add(task);
              }
              return tasks;
            }
            if (!method.getName().equals("requestAssistDataForTask")) {
              return method.invoke(ShadowActivityTaskManager.getService(), args);
            }
            Bundle data = new Bundle();
            data.putParcelable("structure", structures.get((int) args[1]));
            ((IAssistDataReceiver) args[0]).onHandleAssistData(data);
            return true;
          });
    }
  }
}
