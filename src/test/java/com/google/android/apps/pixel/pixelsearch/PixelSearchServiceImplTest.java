package com.google.android.apps.pixel.pixelsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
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
}
