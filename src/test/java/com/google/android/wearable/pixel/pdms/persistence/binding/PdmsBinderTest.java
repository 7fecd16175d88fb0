package com.google.android.wearable.pixel.pdms.persistence.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Binder;
import android.os.Looper;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PdmsBinderTest {
  @Test
  public void start_keepsPdmsPersistenceServiceBound_untilDestroyed() {
    Application app = RuntimeEnvironment.getApplication();
    // Stand-in for PDMS's persistence service (another app).
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName("com.google.android.wearable.pixel.pdms",
            "com.google.android.wearable.pixel.pdms.persistence.PersistenceService"),
        new Binder());

    PdmsBinder_Factory factory = new PdmsBinder_Factory();
    factory.contextProvider = InstanceFactory.create((Context) app);
    factory.envProvider =
        InstanceFactory.create(new ManagedExecutionEnvironment(Dispatchers.getUnconfined()));
    factory.lightweightDispatcherProvider =
        InstanceFactory.create((CoroutineDispatcher) Dispatchers.getUnconfined());
    factory.backgroundDispatcherProvider =
        (DoubleCheck) DoubleCheck.provider(InstanceFactory.create(Dispatchers.getUnconfined()));
    factory.bindingExecutorProvider = InstanceFactory.create((Executor) Runnable::run);
    factory.providerProvider = new DelegateFactory();
    PdmsBinder binder = factory.get();

    binder.start();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

    binder.onDestroy();
    assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
  }
}
