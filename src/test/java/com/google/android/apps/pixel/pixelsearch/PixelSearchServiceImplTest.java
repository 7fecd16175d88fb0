package com.google.android.apps.pixel.pixelsearch;

import java.time.Duration;
import com.google.android.pixelsystemservice.AppStart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Process;
import android.os.UserManager;
import io.grpc.ClientInterceptors;
import io.grpc.Metadata;
import io.grpc.stub.MetadataUtils;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.ServerInterceptors;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.ClientCalls;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUserManager;

/** A launcher client asks the pixel search gRPC service for the Google accounts of a user. */
@RunWith(RobolectricTestRunner.class)
public class PixelSearchServiceImplTest {
  private Server server;
  private ManagedChannel channel;

  @After
  public void tearDown() {
    channel.shutdownNow();
    server.shutdownNow();
  }

  @Test
  public void getGoogleAccountsAnswersOnlyGoogleAccounts() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AccountManager accounts = AccountManager.get(app);
    shadowOf(accounts).addAccount(new Account("someone@example.com", "com.google"));
    shadowOf(accounts).addAccount(new Account("other", "com.example"));
    PixelSearchServiceImpl impl = new PixelSearchServiceImpl();
    impl.startService(app);
    server = InProcessServerBuilder.forName("pixelsearch").directExecutor()
        .addService(ServerInterceptors.intercept(impl.bindService(), new ShortcutMetadataInterceptor()))
        .build().start();
    channel = InProcessChannelBuilder.forName("pixelsearch").directExecutor().build();

    GetGoogleAccountsResponse response = ClientCalls.blockingUnaryCall(
        channel, PixelSearchServiceGrpc.getGetGoogleAccountsMethod(), io.grpc.CallOptions.DEFAULT,
        GetGoogleAccountsRequest.getDefaultInstance());

    assertEquals(
        GetGoogleAccountsResponse.newBuilder().addAccounts("someone@example.com").build(), response);
  }

  @Test
  public void getShortcutsAnswersTheCachedShortcutsWhoseLabelWordsStartWithTheQuery() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LauncherApps launcherApps = app.getSystemService(LauncherApps.class);
    shadowOf(launcherApps).addDynamicShortcut(new ShortcutInfo.Builder(app, "mom")
        .setShortLabel("Call Mom").setCategories(Set.of("android.shortcut.conversation")).build());
    shadowOf(launcherApps).addDynamicShortcut(
        new ShortcutInfo.Builder(app, "home").setShortLabel("Directions home").build());
    // The host: the device's user is running and unlocked.
    shadowOf(app.getSystemService(UserManager.class))
        .setUserState(Process.myUserHandle(), ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED);
    PixelSearchServiceImpl impl = new PixelSearchServiceImpl();
    impl.startService(app);
    AppStart.turnMainLooperUntil(() -> !impl.shortcutCache.isEmpty(), Duration.ofSeconds(5));
    server = InProcessServerBuilder.forName("pixelsearch").directExecutor()
        .addService(ServerInterceptors.intercept(impl.bindService(), new ShortcutMetadataInterceptor()))
        .build().start();
    channel = InProcessChannelBuilder.forName("pixelsearch").directExecutor().build();
    AtomicReference<Metadata> headers = new AtomicReference<>();

    GetShortcutsResponse response = ClientCalls.blockingUnaryCall(
        ClientInterceptors.intercept(channel, MetadataUtils.newCaptureMetadataInterceptor(headers, new AtomicReference<>())),
        PixelSearchServiceGrpc.getGetShortcutsMethod(), io.grpc.CallOptions.DEFAULT,
        // query (1) = "mo"
        (GetShortcutsRequest) GetShortcutsRequest.parser().parseFrom(new byte[] {0x0a, 2, 'm', 'o'}));

    assertEquals(GetShortcutsResponse.newBuilder().addShortcuts(ShortcutData.newBuilder().setId("mom")
        .setPackageName(app.getPackageName()).setUserId(0).setIsConversation(true).build()).build(), response);
    assertEquals("mom", headers.get().get(ShortcutMetadataInterceptor.SHORTCUT_INFO_KEY).getId());
  }
}
