package com.google.android.apps.pixel.impulse.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import com.google.android.apps.pixel.impulse.datastore.ImpulseStartTime;
import com.google.android.apps.pixel.impulse.gerrit.local.ImpulseStartTimeDataStore;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseStartTimeDataStoreFactory;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DelayRestartHelperTest {
  private final LocalModule_ProvideImpulseStartTimeDataStoreFactory storeFactory =
      new LocalModule_ProvideImpulseStartTimeDataStoreFactory();
  private DelayRestartHelper helper;

  @Before
  public void setUp() {
    storeFactory.contextProvider = RuntimeEnvironment::getApplication;
    DelayRestartHelper_Factory helperFactory = new DelayRestartHelper_Factory();
    helperFactory.impulseStartTimeDataStoreProvider = storeFactory;
    helper = (DelayRestartHelper) helperFactory.get();
  }

  @Test
  public void startsWithinOneBootAreCountedAndStored() throws Exception {

    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> helper.storeCurrentStartTime(cont));
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> helper.storeCurrentStartTime(cont));

    ImpulseStartTimeDataStore store = (ImpulseStartTimeDataStore) storeFactory.get();
    assertEquals(1, store.getLastImpulseStartTime().index);
    assertEquals(SystemClock.elapsedRealtime(), store.getLastImpulseStartTime().timestamp);
  }

  @Test
  public void manyRestartsWithinOneBootStillWait() throws Exception {
    ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
    ((ImpulseStartTimeDataStore) storeFactory.get()).putImpulseStartTime(new ImpulseStartTime(31, 1000L));

    Object finished = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> TimeoutKt.withTimeoutOrNull(1000L, (s, c) -> helper.delayAfterCrash(c), cont));

    assertNull(finished);
  }
}
