package com.google.android.apps.pixel.agenthelper;

import android.os.RemoteException;
import android.util.Log;

/** Requests user assist data for a specific task */
public final class AssistDataRequestTask implements Runnable {
    private static final String TAG = "AssistDataRequester";

    private AssistDataRequesterImpl requester;
    private AssistApiHelperCallback callback;
    private int requestId;
    private int taskId;

    @Override
    public void run() {
        // Passing the new receiver here registers the callback with the requester before the call
        // is made, whether or not the call succeeds.
        try {
          requester.mActivityTaskManager.requestAssistDataForTask(
              new AssistDataReceiver(requester, callback, requestId),
              taskId,
              requester.mPackageName,
              requester.mAttributionTag);
        } catch (RemoteException e) {
            // A failed call is only logged, and no structure is delivered for this task.
            Log.e(TAG, "Requesting assist content failed for task: " + taskId, e);
        }

      }

      /**
       * @param parent Requester that issues the request
       * @param callback1 Callback that receives the assist structure
       * @param requestId Request being made
       * @param taskId Task being acquired
       */
      public AssistDataRequestTask(AssistDataRequesterImpl parent,
        AssistApiHelperCallback callback1,
        int requestId,
        int taskId) {
        requester = parent;
        callback = callback1;
        this.requestId = requestId;
        this.taskId = taskId;
      }
}
