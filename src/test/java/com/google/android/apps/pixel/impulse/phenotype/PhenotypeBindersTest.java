package com.google.android.apps.pixel.impulse.phenotype;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc;
import dagger.internal.InstanceFactory;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeBindersTest {
  // ConfigurePssRequest{[agent helper enabled], [impulse: sampling 20 ms, query period 5000 ms],
  // elapsedRealtimeMillis = 10}
  private static final byte[] REQUEST = {0x0a, 0x04, 0x08, 0x03, 0x10, 0x01, 0x0a, 0x09, 0x08, 0x02,
      0x1a, 0x05, 0x08, 0x14, 0x10, (byte) 0x88, 0x27, 0x10, 0x0a};
  // The same stamp again, asking for agent helper disabled.
  private static final byte[] STALE = {0x0a, 0x04, 0x08, 0x03, 0x10, 0x00, 0x10, 0x0a};

  @Test
  public void grpcBinderAppliesNewerFlagsAndPsaBinderReportsThem() throws Exception {
    PhenotypeManager_Factory managerFactory = new PhenotypeManager_Factory();
    managerFactory.phenotypeUpdateCallbacksProvider =
        (InstanceFactory) InstanceFactory.create(Collections.emptySet());
    PhenotypeManager manager = (PhenotypeManager) managerFactory.get();
    PhenotypeManagerForGrpcStub_Factory grpcFactory = new PhenotypeManagerForGrpcStub_Factory();
    grpcFactory.phenotypeManagerProvider = () -> manager;
    IPhenotypeManagerForGrpc.Stub.Proxy remote = new IPhenotypeManagerForGrpc.Stub.Proxy();
    remote.mRemote = (PhenotypeManagerForGrpcStub) grpcFactory.get();

    remote.updatePhenotypeFlags(REQUEST);
    remote.updatePhenotypeFlags(STALE);

    assertTrue(manager.agentHelperModuleEnabled);
    assertEquals(100L, manager.minTemperatureSamplingIntervalMs);
    assertEquals(5000L, manager.usageStatsQueryPeriodMillis);

    PhenotypeManagerForPsaStub_Factory psaFactory = new PhenotypeManagerForPsaStub_Factory();
    psaFactory.phenotypeManagerProvider = () -> manager;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForPsa");
    ((PhenotypeManagerForPsaStub) psaFactory.get()).transact(1, data, reply, 0);
    reply.setDataPosition(0);
    reply.readException();
    assertArrayEquals(new byte[] {1}, reply.createByteArray());
  }
}
