package com.google.android.wearable.pixel.pdms.telephony;

import static org.junit.Assert.assertEquals;

import android.telephony.SubscriptionManager;
import com.google.android.wearable.pixel.pdms.telephony.proto.NameSource;
import com.google.android.wearable.pixel.pdms.telephony.proto.SetDisplayNameRequest;
import com.google.android.wearable.pixel.pdms.telephony.proto.SetDisplayNameResponse;
import com.google.android.wearable.pixel.pdms.telephony.proto.TelephonyAdapterServiceGrpc;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.ClientCalls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSubscriptionManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TelephonyAdapterGrpcServiceImplTest.ShadowSubscriptionManagerDisplayName.class)
public class TelephonyAdapterGrpcServiceImplTest {
  /** Host stand-in: Robolectric does not shadow setDisplayName; this records the last call. */
  @Implements(SubscriptionManager.class)
  public static class ShadowSubscriptionManagerDisplayName extends ShadowSubscriptionManager {
    static String lastName;
    static int lastSubscriptionId;
    static int lastNameSource;

    @Implementation
    protected int setDisplayName(String displayName, int subscriptionId, int nameSource) {
      lastName = displayName;
      lastSubscriptionId = subscriptionId;
      lastNameSource = nameSource;
      return 1;
    }
  }

  @Test
  public void setDisplayName_appliesTheNameWithTheFrameworkNameSource() throws Exception {
    String name = InProcessServerBuilder.generateName();
    Server server = InProcessServerBuilder.forName(name).directExecutor()
        .addService(new TelephonyAdapterGrpcServiceImpl(RuntimeEnvironment.getApplication()))
        .build().start();
    ManagedChannel channel = InProcessChannelBuilder.forName(name).directExecutor().build();
    try {
      SetDisplayNameResponse response = ClientCalls.blockingUnaryCall(
          channel, TelephonyAdapterServiceGrpc.getSetDisplayNameMethod(), CallOptions.DEFAULT,
          SetDisplayNameRequest.newBuilder().setDisplayName("Work").setSubscriptionId(3)
              .setNameSource(NameSource.USER_INPUT).build());

      assertEquals(1, response.getRecordsUpdatedCount());
      assertEquals("Work", ShadowSubscriptionManagerDisplayName.lastName);
      assertEquals(3, ShadowSubscriptionManagerDisplayName.lastSubscriptionId);
      assertEquals(SubscriptionManager.NAME_SOURCE_USER_INPUT,
          ShadowSubscriptionManagerDisplayName.lastNameSource);
    } finally {
      channel.shutdownNow();
      server.shutdownNow();
    }
  }
}
