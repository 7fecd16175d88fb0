package com.google.android.pixelsystemservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The application from the manifest starts every service it registers, and dumps them. */
@RunWith(RobolectricTestRunner.class)
public class PersistentApplicationTest {
  @Test
  @Config(application = StartHostApplication.class)
  public void everyRegisteredServiceRunsAndIsDumped() throws Exception {
    PersistentApplication app = AppStart.await();

    PixelServicesManager manager = app.mPixelServicesManager;
    assertEquals(manager.registeredServices.keySet(), manager.runningServices.keySet());
    StringWriter out = new StringWriter();
    Robolectric.buildService(DumpHelper.class).create().get()
        .dump(FileDescriptor.out, new PrintWriter(out, true), new String[0]);
    for (Class<?> service : manager.registeredServices.keySet()) {
      assertTrue(service.getName(), out.toString().contains("Dumping [" + service.getName() + "]:"));
    }
  }

  /** Records the configurations it is given. */
  static final class ConfiguredService implements RestartableService {
    final List<Configuration> configurations = new ArrayList<>();
    private final ManagedExecutionEnvironment env =
        new ManagedExecutionEnvironment(Dispatchers.getMain());

    @Override public RestartableService newInstance() { return new ConfiguredService(); }
    @Override public void start() {}
    @Override public void onDestroy() {}
    @Override public ManagedExecutionEnvironment getEnv() { return env; }
    @Override public void onConfigurationChanged(Configuration configuration) {
      configurations.add(configuration);
    }
  }

  @Test
  public void configurationChangeReachesTheRunningServices() throws Exception {
    PersistentApplication app = AppStart.await();
    ConfiguredService service = new ConfiguredService();
    app.mPixelServicesManager.runningServices.put(ConfiguredService.class, service);
    Configuration configuration = new Configuration();

    app.onConfigurationChanged(configuration);

    assertEquals(List.of(configuration), service.configurations);
  }
}
