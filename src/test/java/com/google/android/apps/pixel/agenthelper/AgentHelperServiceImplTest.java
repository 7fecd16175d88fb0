package com.google.android.apps.pixel.agenthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.protobuf.ByteString;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.ClientCalls;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An agent asks for a window dump over gRPC; with no visible task the dump comes back empty. */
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
}
