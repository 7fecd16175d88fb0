package com.google.android.wearable.pixel.pdms.input;

import static org.junit.Assert.assertEquals;

import android.hardware.input.InputManager;
import android.view.InputEvent;
import android.view.KeyEvent;
import com.google.android.wearable.pixel.pdms.input.proto.InputAdapterServiceGrpc;
import com.google.android.wearable.pixel.pdms.input.proto.WakeUpDisplayRequest;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.ClientCalls;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = InputAdapterGrpcServiceImplTest.ShadowInputManagerRecording.class)
public class InputAdapterGrpcServiceImplTest {
  /** Host stand-in: records the key events injected into the input system. */
  @Implements(InputManager.class)
  public static class ShadowInputManagerRecording extends ShadowInputManager {
    static final List<KeyEvent> injected = new ArrayList<>();

    @Implementation
    @Override
    protected boolean injectInputEvent(InputEvent event, int mode) {
      injected.add((KeyEvent) event);
      return true;
    }
  }

  @Test
  public void wakeUpDisplay_injectsAWakeupKeyPress() throws Exception {
    ShadowInputManagerRecording.injected.clear();
    InputAdapterGrpcServiceImpl impl = new InputAdapterGrpcServiceImpl();
    impl.inputManager = RuntimeEnvironment.getApplication().getSystemService(InputManager.class);
    String name = InProcessServerBuilder.generateName();
    Server server = InProcessServerBuilder.forName(name).directExecutor().addService(impl).build().start();
    ManagedChannel channel = InProcessChannelBuilder.forName(name).directExecutor().build();
    try {
      ClientCalls.blockingUnaryCall(channel, InputAdapterServiceGrpc.getWakeUpDisplayMethod(),
          CallOptions.DEFAULT, WakeUpDisplayRequest.getDefaultInstance());

      List<KeyEvent> injected = ShadowInputManagerRecording.injected;
      assertEquals(2, injected.size());
      assertEquals(KeyEvent.KEYCODE_WAKEUP, injected.get(0).getKeyCode());
      assertEquals(KeyEvent.ACTION_DOWN, injected.get(0).getAction());
      assertEquals(KeyEvent.ACTION_UP, injected.get(1).getAction());
    } finally {
      channel.shutdownNow();
      server.shutdownNow();
    }
  }
}
