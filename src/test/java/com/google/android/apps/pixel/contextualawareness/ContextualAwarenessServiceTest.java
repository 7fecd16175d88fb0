package com.google.android.apps.pixel.contextualawareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.location.ContextHubClient;
import android.hardware.location.ContextHubManager;
import android.hardware.location.NanoAppMessage;
import android.os.Looper;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.PersistentApplication;
import com.google.android.pixelsystemservice.StartHostApplication;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import dev.pigweed.pw_rpc.Ids;
import dev.pigweed.pw_rpc.internal.Packet$PacketType;
import dev.pigweed.pw_rpc.internal.Packet$RpcPacket;
import java.nio.ByteBuffer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextHubClient;
import org.robolectric.shadows.ShadowContextHubManager;
import org.robolectric.shadows.ShadowPowerManager;

/** An "in pocket" result from the nanoapp holds the screen-timeout wake lock after 10 s. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartHostApplication.class)
public class ContextualAwarenessServiceTest {
  private static final long NANOAPP_ID = 0x476F6F676C00103BL;

  @Test
  public void inPocketResultTakesTheWakeLock() throws Exception {
    // The start's host has the feature turned on, so the app's service subscribes as it starts.
    PersistentApplication app = AppStart.await();
    ContextHubManager hubManager = app.getSystemService(ContextHubManager.class);
    ContextualAwarenessService service = (ContextualAwarenessService)
        app.mPixelServicesManager.runningServices.get(ContextualAwarenessService.class);

    ContextHubClient client = service.mRpcClient.mContextHubClient;
    NanoAppMessage sent = ((ShadowContextHubClient) Shadow.extract(client)).getMessages().get(0);
    Packet$RpcPacket subscribe = Packet$RpcPacket.parseFrom(
        ByteBuffer.wrap(sent.getMessageBody()), ExtensionRegistryLite.getEmptyRegistry());
    assertEquals(Packet$PacketType.REQUEST, subscribe.getType());
    assertEquals(Ids.calculate("wallaby.WallabyService"), subscribe.getServiceId());
    assertEquals(Ids.calculate("Subscribe"), subscribe.getMethodId());
    // The nanoapp streams a DetectionResult with result 7 (field 2).
    Packet$RpcPacket result = (Packet$RpcPacket) Packet$RpcPacket.newBuilder()
        .setType(Packet$PacketType.SERVER_STREAM)
        .setChannelId(subscribe.getChannelId())
        .setServiceId(subscribe.getServiceId())
        .setMethodId(subscribe.getMethodId())
        .setPayload(ByteString.copyFrom(new byte[] {0x10, 7}))
        .build();
    ((ShadowContextHubManager) Shadow.extract(hubManager)).broadcastMessageFromNanoApp(NanoAppMessage.createMessageFromNanoApp(
        NANOAPP_ID, sent.getMessageType(), result.toByteArray(), false));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

    assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
  }
}
