package io.grpc.binder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.google.common.io.ByteStreams;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

/** A binder gRPC server serves its own uid and refuses another under the default policy. */
@RunWith(RobolectricTestRunner.class)
public class BinderGrpcTest {
  private static final MethodDescriptor.Marshaller<String> TEXT =
      new MethodDescriptor.Marshaller<String>() {
        @Override
        public InputStream stream(String value) {
          return new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public String parse(InputStream stream) {
          try {
            return new String(ByteStreams.toByteArray(stream), StandardCharsets.UTF_8);
          } catch (IOException e) {
            throw new IllegalStateException(e);
          }
        }
      };
  private static final MethodDescriptor<String, String> ECHO =
      MethodDescriptor.newBuilder(TEXT, TEXT)
          .setType(MethodDescriptor.MethodType.UNARY)
          .setFullMethodName("test.Echo/Echo")
          .build();

  @Test
  public void servesOwnUidAndRefusesAnother() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    IBinderReceiver receiver = new IBinderReceiver();
    Server server =
        BinderServerBuilder.forAddress(AndroidComponentAddress.forContext(app), receiver)
            .addService(
                ServerServiceDefinition.builder("test.Echo")
                    .addMethod(ECHO, ServerCalls.asyncUnaryCall((req, obs) -> {
                      obs.onNext("echo " + req);
                      obs.onCompleted();
                    }))
                    .build())
            .build()
            .start();
    ManagedChannel channel =
        BinderChannelBuilder.forAddress(AndroidComponentAddress.forContext(app), app).build();
    try {
      assertEquals("echo hi", ClientCalls.blockingUnaryCall(channel, ECHO, io.grpc.CallOptions.DEFAULT, "hi"));

      ShadowBinder.setCallingUid(SecurityPolicies.MY_UID + 1);
      try {
        ClientCalls.blockingUnaryCall(channel, ECHO, io.grpc.CallOptions.DEFAULT, "hi");
        throw new AssertionError("another uid got through");
      } catch (StatusRuntimeException e) {
        assertEquals(Status.Code.PERMISSION_DENIED, e.getStatus().getCode());
      }
    } finally {
      ShadowBinder.reset();
      channel.shutdownNow();
      server.shutdownNow();
    }
  }
}
