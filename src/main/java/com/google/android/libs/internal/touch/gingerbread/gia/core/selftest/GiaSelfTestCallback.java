/*
 * Bridges a self-test service callback to a waiting coroutine. When onDone delivers the result,
 * the stored continuation resumes with a Boolean for a completed run, or with an IOException
 * carrying the error code for an error result.
 */
package com.google.android.libs.internal.touch.gingerbread.gia.core.selftest;

import com.google.input.gia.core.selftest.ISelfTestCallback;
import com.google.input.gia.core.selftest.SelfTestResult;
import com.google.input.gia.core.selftest.result.Completed;

import java.io.IOException;

import kotlin.NotImplementedError;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

public final class GiaSelfTestCallback extends ISelfTestCallback.Stub {
   private final CancellableContinuation continuation;
   
   public String getInterfaceHash() {
      return "7aad017efccdbd4a1aa4777bc64373e2fa017eaf";
   }
   
   public int getInterfaceVersion() {
      return 2;
   }
   
   public void onDone(SelfTestResult result) {
      result.getClass();
      // Tag 0 means a Completed payload and tag 1 an Error payload; an unknown tag throws instead
      // of resuming the continuation.
      switch(result.getTag()) {
      case 0:
         Completed completed = result.getCompleted();
         long resultCode = completed.resultCode;
         CancellableContinuation completedContinuation = this.continuation;
         boolean succeeded;
         // A zero code yields true and any non-zero code yields false; for example, a resultCode
         // of 1 means the test ran but did not pass.
         if (resultCode != 0L) {
            succeeded = false;
         } else {
            succeeded = true;
         }
   
         completedContinuation.resumeWith(succeeded);
         break;
      case 1:
         com.google.input.gia.core.selftest.result.Error error = result.getError();
         CancellableContinuation failedContinuation = this.continuation;
         IOException cause = new IOException("Self-Test failed with errorCode=" + error.errorCode);
         // The failure Result makes the suspended caller see the IOException thrown at its resume
         // point.
         failedContinuation.resumeWith(ResultKt.createFailure(cause));
         break;
      default:
         throw new NotImplementedError("Self-Test result type " + result.getTag() + " is not yet supported");
      }
   }
   
   public GiaSelfTestCallback(CancellableContinuation continuation) {
      super();
      continuation.getClass();
      this.continuation = continuation;
   }
}
