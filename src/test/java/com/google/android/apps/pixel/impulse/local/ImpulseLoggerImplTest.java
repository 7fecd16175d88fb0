package com.google.android.apps.pixel.impulse.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.frameworks.stats.IStats;
import android.frameworks.stats.StatsHalStandIn;
import android.frameworks.stats.VendorAtom;
import android.os.DeadObjectException;
import com.google.android.apps.pixel.impulse.business.ApiName;
import com.google.android.apps.pixel.impulse.business.StateSource;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseLoggerFactory;
import java.util.List;
import java.util.Optional;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class ImpulseLoggerImplTest {
  @Test
  public void loggedCallReachesIStatsAsVendorAtom() {
    StatsHalStandIn stats = new StatsHalStandIn();
    ShadowServiceManager.addBinderService(StatsHalStandIn.NAME, IStats.class, stats);
    ShadowServiceManager.setServiceDeclaredOrNot(StatsHalStandIn.NAME, true);
    List<VendorAtom> reported = stats.atoms;
    ImpulseLoggerImpl logger = LocalModule_ProvideImpulseLoggerFactory.provideImpulseLogger(
        Dispatchers.getUnconfined(), Optional.empty());

    int result = logger.log(10123, 1000, ApiName.API_REGISTER, 1, 0, 2,
        StateSource.STATE_SOURCE_THERMAL_STATUS, 0, () -> 42);

    assertEquals(42, result);
    assertEquals(1, reported.size());
    VendorAtom atom = reported.get(0);
    assertEquals(105065, atom.atomId);
    assertEquals(10123, atom.values[0].getIntValue());
    assertEquals(3, atom.values[2].getIntValue());
    assertTrue(atom.values[7].getBoolValue());
    assertEquals(5, atom.values[12].getIntValue());
    assertEquals(1, atom.valuesAnnotations[1].valueIndex);
  }

  @Test
  public void atomsReachAStatsServiceThatRestarted() {
    ShadowServiceManager.addBinderService(StatsHalStandIn.NAME, IStats.class, new IStats.Stub() {
      @Override
      public void reportVendorAtom(VendorAtom vendorAtom) throws android.os.RemoteException {
        throw new DeadObjectException();
      }
    });
    ShadowServiceManager.setServiceDeclaredOrNot(StatsHalStandIn.NAME, true);
    ImpulseLoggerImpl logger = LocalModule_ProvideImpulseLoggerFactory.provideImpulseLogger(
        Dispatchers.getUnconfined(), Optional.empty());
    logger.log(10123, 1000, ApiName.API_REGISTER, 1, 0, 2,
        StateSource.STATE_SOURCE_THERMAL_STATUS, 0, () -> 42);

    StatsHalStandIn restarted = new StatsHalStandIn();
    ShadowServiceManager.addBinderService(StatsHalStandIn.NAME, IStats.class, restarted);
    logger.log(10123, 1000, ApiName.API_REGISTER, 1, 0, 2,
        StateSource.STATE_SOURCE_THERMAL_STATUS, 0, () -> 42);

    assertEquals(1, restarted.atoms.size());
  }
}
