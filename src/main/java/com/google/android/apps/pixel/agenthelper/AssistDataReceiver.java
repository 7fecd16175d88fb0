/*
 * Receives assist data from the system for one request and hands its AssistStructure to the
 * requester's callback executor. The constructor holds the requester only weakly and registers the
 * helper callback in the requester's pending map under a fresh key. When data arrives, it is
 * dropped if the bundle or its structure is missing, the requester has been collected, or the
 * callback entry is gone. Otherwise a task runs on the executor.
 */
package com.google.android.apps.pixel.agenthelper;

import android.app.IAssistDataReceiver;
import android.app.assist.AssistStructure;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;

/** The receiver for the assist data */
public final class AssistDataReceiver extends IAssistDataReceiver.Stub {

    private static final String TAG = "AssistDataRequester";

    public WeakReference mParentRef;
    public Object mCallbackKey;
    public int mRequestId;

  AssistDataReceiver(
      AssistDataRequesterImpl requesterImpl,
      AssistApiHelperCallback helperImpl,
      int requestId) {
    mParentRef = new WeakReference<>(requesterImpl);

    // A new Object per receiver is a unique identity key, so two requests from the same helper get
    // separate map entries.
    mCallbackKey = new Object();
    requesterImpl.mPendingCallbacks.put(mCallbackKey, helperImpl);
    mRequestId = requestId;
  }


  @Override
  public final void onHandleAssistData(Bundle resultData) {
    if (resultData == null) {
      return;
    }
    final AssistStructure structure = resultData.getParcelable("structure");
    if (structure == null) {
      Log.e(TAG, "Received AssistData, but no AssistStructure found");
      return;
    }
    final AssistDataRequesterImpl requester = (AssistDataRequesterImpl) mParentRef.get();
    // It is possible that the callback was received while the requester object is being GC'ed.
    if (requester == null) {
      Log.d(TAG, "Callback received after Requester was collected");
      return;
    }

    final AssistApiHelperCallback uiRef =
        (AssistApiHelperCallback)
            requester.mPendingCallbacks.get(mCallbackKey);
    // The calling UI has already released its callback.
    if (uiRef == null) {
      Log.d(TAG, "Callback received after calling UI was disposed of");
      return;
    }

    // The receiver itself is passed so the task can compare mRequestId with the helper's current
    // id and drop stale responses.
    AssistDataReceiverTask task = new AssistDataReceiverTask(this, uiRef, structure);
    requester.mCallbackExecutor.execute(task);
  }

  @Override
  public final void onHandleAssistScreenshot(Bitmap screenshot) {
    // Screenshots are ignored.
  }
}
