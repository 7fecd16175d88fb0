/*
 * Turns a calibration service's one-shot result into the outcome of a suspended coroutine. The
 * service calls onDone, which resumes the stored continuation with true for a zero result code,
 * false for any other code, or an IOException failure for an error result.
 */
package com.google.android.libs.internal.touch.gingerbread.gia.core.calibration;

import com.google.input.gia.core.calibration.CalibrationResult;
import com.google.input.gia.core.calibration.ICalibrationCallback;
import com.google.input.gia.core.calibration.result.Completed;

import java.io.IOException;

import kotlin.NotImplementedError;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

public final class GiaCalibrationCallback extends ICalibrationCallback.Stub {
   private final CancellableContinuation continuation;
   
   public String getInterfaceHash() {
      return "7aad017efccdbd4a1aa4777bc64373e2fa017eaf";
   }
   
   public int getInterfaceVersion() {
      return 2;
   }
   
   public void onDone(CalibrationResult result) {
      result.getClass();
      // Tag 0 carries a Completed payload and tag 1 an Error payload; any other tag throws
      // NotImplementedError, and this call does not resume the continuation.
      switch(result.getTag()) {
      case 0:
         Completed completed = result.getCompleted();
         long resultCode = completed.resultCode;
         CancellableContinuation completedContinuation = this.continuation;
         boolean succeeded;
         // Only a result code of exactly 0 counts as success; for example, resultCode 3 resumes
         // the caller with false rather than an exception.
         if (resultCode != 0L) {
            succeeded = false;
         } else {
            succeeded = true;
         }
   
         completedContinuation.resumeWith(succeeded);
         break;
      case 1:
         com.google.input.gia.core.calibration.result.Error error = result.getError();
         CancellableContinuation failedContinuation = this.continuation;
         IOException cause = new IOException("Calibration failed with errorCode=" + error.errorCode);
         // createFailure wraps the IOException in a Kotlin Result, so the exception is thrown
         // where the caller resumes.
         failedContinuation.resumeWith(ResultKt.createFailure(cause));
         break;
      default:
         throw new NotImplementedError("Calibration result type " + result.getTag() + " is not yet supported");
      }
   }
   
   public GiaCalibrationCallback(CancellableContinuation continuation) {
      super();
      continuation.getClass();
      this.continuation = continuation;
   }
}
