package com.google.android.apps.pixel.impulse.grpc;

import static org.junit.Assert.assertEquals;

import android.os.UserHandle;
import com.google.android.apps.pixel.impulse.grpc.hilt.Module$Companion$provideServiceBinderManager$1;
import com.google.android.apps.pixel.impulse.grpc.hilt.Module$Companion$provideUserHelper$1;
import com.google.android.pixelsystemservice.ConfigurePssRequest;
import com.google.android.pixelsystemservice.common.ServiceBinderManager;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class ImpulsePssConfigGrpcServiceImplTest {
  @Test
  public void callerFromAnotherUserIsRefusedUnauthenticated() {
    ImpulsePssConfigGrpcServiceImpl service = new ImpulsePssConfigGrpcServiceImpl(
        new Module$Companion$provideServiceBinderManager$1(new ServiceBinderManager()),
        new Module$Companion$provideUserHelper$1());
    List<Throwable> errors = new ArrayList<>();
    ShadowBinder.setCallingUid(UserHandle.getUid(10, 10123));

    service.configurePss(ConfigurePssRequest.getDefaultInstance(), new StreamObserver<Object>() {
      @Override public void onNext(Object value) {}
      @Override public void onError(Throwable t) { errors.add(t); }
      @Override public void onCompleted() {}
    });

    assertEquals(1, errors.size());
    assertEquals(Status.Code.UNAUTHENTICATED, Status.fromThrowable(errors.get(0)).getCode());
  }
}
