package com.google.android.libs.internal.touch.gingerbread.gia.core;

import com.google.android.libs.internal.touch.gingerbread.gia.core.calibration.GiaCalibrationCallback;
import com.google.android.libs.internal.touch.gingerbread.gia.core.selftest.GiaSelfTestCallback;
import com.google.input.gia.core.IGiaService;
import com.google.input.gia.core.calibration.ICalibrationCallback;
import com.google.input.gia.core.selftest.ISelfTestCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Provides idiomatic access to the GIA `IGiaService`, hiding all exposed details of Aidl.
 */
public final class GiaServiceSdk {
  /**
   * Shared instance, created lazily by GiaServiceSdk$Companion.getInstance() and null until the
   * first successful service lookup.
   */
  public static GiaServiceSdk INSTANCE;

  /**
   * The {@link IGiaService} instance backing this SDK.
   */
  public final IGiaService service;
  
  public GiaServiceSdk(IGiaService service) {
    // Throws NullPointerException here on a null service, instead of at the first calibrate or
    // selfTest call.
    service.getClass();
    this.service = service;
  }
  
  /**
   * Triggers calibration on the target device component.
   * @param giaInputDevice Target device for calibration.
   * @return true if calibration completed successfully.
   */
  public final Object calibrate(GiaInputDevice giaInputDevice, Continuation<? super Boolean> completion) throws android.os.RemoteException {
    // Resume mode 1 is the cancellable mode. GiaCalibrationCallback.onDone later resumes this
    // continuation with a Boolean or an IOException failure.
    CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
    // Must run before the continuation is handed to the callback, so that cancelling the caller's
    // coroutine is observed.
    continuation.initCancellability();
    // The service answers through the binder callback, possibly on another thread, either before
    // or after getResult() below.
    this.service.calibrate(giaInputDevice.deviceId, (ICalibrationCallback) (new GiaCalibrationCallback(continuation)));
    // Returns COROUTINE_SUSPENDED if onDone has not run yet. Otherwise returns the Boolean, or
    // throws the IOException the callback delivered.
    Object result = continuation.getResult();
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    
    return result;
    
  }
  
  /**
   * Triggers a self test on the target device component.
   * @param giaInputDevice Target device for self test.
   * @return true if self test completed successfully.
   */
  public final Object selfTest(GiaInputDevice giaInputDevice, Continuation<? super Boolean> completion) throws android.os.RemoteException {
    // Same continuation setup as calibrate, resumed by GiaSelfTestCallback.onDone instead.
    CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
    continuation.initCancellability();
    this.service.selfTest(giaInputDevice.deviceId, (ISelfTestCallback) (new GiaSelfTestCallback(continuation)));
    // Either COROUTINE_SUSPENDED or the already delivered self-test outcome.
    Object result = continuation.getResult();
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    
    return result;
    
  }

  /** The shared instance; see {@link GiaServiceSdk$Companion#getInstance()}. */
  public static GiaServiceSdk getInstance() {
    return GiaServiceSdk$Companion.getInstance();
  }
}
