package com.google.android.apps.pixel.impulse.business.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager_Factory;
import com.google.android.pixelsystemservice.ConfigurePssRequest;
import com.google.android.pixelsystemservice.PssConfigurationServiceGrpc;
import dagger.internal.InstanceFactory;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.ClientCalls;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PssConfigGrpcServiceImplTest {
  // ConfigurePssRequest{[agent helper enabled], [impulse: sampling 20 ms, query period 5000 ms],
  // elapsedRealtimeMillis = 10}
  private static final byte[] REQUEST = {0x0a, 0x04, 0x08, 0x03, 0x10, 0x01, 0x0a, 0x09, 0x08, 0x02,
      0x1a, 0x05, 0x08, 0x14, 0x10, (byte) 0x88, 0x27, 0x10, 0x0a};

  @Test
  public void configurePssCallUpdatesPhenotypeFlags() throws Exception {
    PhenotypeManager_Factory managerFactory = new PhenotypeManager_Factory();
    managerFactory.phenotypeUpdateCallbacksProvider =
        (InstanceFactory) InstanceFactory.create(Collections.emptySet());
    PhenotypeManager manager = (PhenotypeManager) managerFactory.get();
    PssConfigGrpcServiceImpl_Factory factory = new PssConfigGrpcServiceImpl_Factory();
    factory.phenotypeManagerProvider = () -> manager;
    Server server = InProcessServerBuilder.forName("pss-config")
        .addService((PssConfigGrpcServiceImpl) factory.get()).directExecutor().build().start();
    ManagedChannel channel = InProcessChannelBuilder.forName("pss-config").directExecutor().build();
    try {
      ClientCalls.blockingUnaryCall(channel, PssConfigurationServiceGrpc.getConfigurePssMethod(),
          CallOptions.DEFAULT, ConfigurePssRequest.parseFrom(REQUEST));
    } finally {
      channel.shutdownNow();
      server.shutdownNow();
    }

    assertTrue(manager.agentHelperModuleEnabled);
    assertEquals(5000L, manager.usageStatsQueryPeriodMillis);
  }
}
