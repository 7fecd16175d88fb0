package com.google.android.wearable.pixel.pdms.clearcutlogger.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearcutListenerServiceTest {
  @Test
  public void start_staysIdle_whileTheFlagDisablesIt() throws Exception {
    // The app's own services bind and register first; this start adds nothing to them.
    Application app = AppStart.await();
    int connections = shadowOf(app).getBoundServiceConnections().size();
    int receivers = shadowOf(app).getRegisteredReceivers().size();
    PdmsClearcutLogClientImpl_Factory clientFactory = new PdmsClearcutLogClientImpl_Factory();
    ClearcutListenerModule_Companion_ProvideWacClearcutLogServiceStubFactory stubFactory =
        new ClearcutListenerModule_Companion_ProvideWacClearcutLogServiceStubFactory();
    stubFactory.contextProvider = InstanceFactory.create((Context) app);
    clientFactory.stubProvider = (DoubleCheck) DoubleCheck.provider(stubFactory);
    ClearcutListenerService_Factory factory = new ClearcutListenerService_Factory();
    factory.envProvider =
        InstanceFactory.create(new ManagedExecutionEnvironment(Dispatchers.getUnconfined()));
    factory.lightweightDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    factory.blockingContextProvider = InstanceFactory.create(EmptyCoroutineContext.INSTANCE);
    factory.pdmsClientProvider = clientFactory;
    factory.selfProvider = new DelegateFactory();

    ((ClearcutListenerService) factory.get()).start();

    assertEquals(connections, shadowOf(app).getBoundServiceConnections().size());
    assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
  }
}
