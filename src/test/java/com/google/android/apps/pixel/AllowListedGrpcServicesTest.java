package com.google.android.apps.pixel;

import static org.junit.Assert.assertEquals;

import android.app.Service;
import android.content.Intent;
import com.google.android.apps.pixel.agenthelper.AgentHelperService;
import com.google.android.apps.pixel.agenthelper.AgentHelperServiceGrpc;
import com.google.android.apps.pixel.agenthelper.WindowDumpRequest;
import com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsRequest;
import com.google.android.apps.pixel.pixelsearch.PixelSearchService;
import com.google.android.apps.pixel.pixelsearch.PixelSearchServiceGrpc;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderChannelBuilder;
import io.grpc.stub.ClientCalls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The agent helper and pixel search services admit only their signed clients: a call from this
 * app (which their default internal-only policy would admit) is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AllowListedGrpcServicesTest {
  private static <ReqT> Status.Code callThroughBinding(
      Class<? extends Service> type, MethodDescriptor<ReqT, ?> method, ReqT request) {
    Service service = Robolectric.buildService(type).create().get();
    service.onBind(new Intent());
    ManagedChannel channel =
        BinderChannelBuilder.forAddress(AndroidComponentAddress.forContext(service), service).build();
    try {
      ClientCalls.blockingUnaryCall(channel, method, CallOptions.DEFAULT, request);
      return Status.Code.OK;
    } catch (StatusRuntimeException e) {
      return e.getStatus().getCode();
    } finally {
      channel.shutdownNow();
    }
  }

  @Test
  public void agentHelperAndPixelSearch_refuseACallerOffTheirAllowList() {
    assertEquals(Status.Code.PERMISSION_DENIED, callThroughBinding(AgentHelperService.class,
        AgentHelperServiceGrpc.Companion.getWindowDumpMethod(), WindowDumpRequest.getDefaultInstance()));
    assertEquals(Status.Code.PERMISSION_DENIED, callThroughBinding(PixelSearchService.class,
        PixelSearchServiceGrpc.getGetGoogleAccountsMethod(), GetGoogleAccountsRequest.getDefaultInstance()));
  }
}
