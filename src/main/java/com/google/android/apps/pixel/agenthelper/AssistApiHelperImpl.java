/*
 * Captures the on-screen content of visible recent tasks through the assist API and returns it in
 * a WindowDumpResponse, either as XML text or as AssistData protos. dumpWindowsToResponse clears
 * the shared xmlList and assistStructureList and creates a fresh latch. requestAssistData then
 * asks the activity task manager for tasks and queues one request per matching visible task on the
 * requester's executor. The caller waits on doneSignal until it reaches zero or the timeout ends;
 * this class releases the counts for absent or skipped tasks. The static toXml, dump and
 * safeCharSeqToString turn one AssistStructure into nested task, window and node elements.
 */
package com.google.android.apps.pixel.agenthelper;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.app.assist.AssistStructure;
import android.graphics.Rect;
import android.os.BadParcelableException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.autofill.AutofillId;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlSerializer;

public final class AssistApiHelperImpl {

    private static final String TAG = "AssistApiHelperImpl";

    /**
     * Supplies the executor and the per-task request method that requestAssistData uses.
     */
    public final AssistDataRequesterImpl mAssistDataRequester;

    // latch for waiting for screen info
    public CountDownLatch doneSignal;
    /**
     * Read only on the XML path, where its entries are joined with newlines into the window dump;
     * emptied at the start of each dump.
     */
    public final List<String> xmlList = new ArrayList<String>();

    /**
     * Read only when assist data is requested, where each entry becomes one AssistData; emptied at
     * the start of each dump.
     */
    public final List<AssistStructure> assistStructureList = new ArrayList<AssistStructure>();

    // Define a request ID for assist data
    public int requestId = 0;
    /**
     * Overwritten with the caller's flag at the start of every dumpWindowsToResponse call.
     */
    public boolean returnAssistData = false;
    /**
     * The same instance is handed to every per-task request and carries a reference back to this
     * helper.
     */
    public final AssistApiHelperCallback mCallback = new AssistApiHelperCallback(this);

    public AssistApiHelperImpl(AssistDataRequesterImpl assistDataRequester) {
        mAssistDataRequester = assistDataRequester;
    }

    /**
     * Serializes the windows of an {@link AssistStructure} as a "task" element.
     *
     * @return true if the serialization succeeded
     */
    public static boolean toXml(AssistStructure structure, XmlSerializer out) {
        // Stays false if writing fails part way, and the serializer may then hold an unfinished
        // element.
        boolean success = false;
        try {
            out.startTag("", "task");
            out.attribute("", "taksId", Integer.toString(structure.getTaskId()));
            out.attribute("", "activity", structure.getActivityComponent().flattenToShortString());
            int numWindows = structure.getWindowNodeCount();
            for (int i = 0; i < numWindows; i++) {
                AssistStructure.WindowNode w = structure.getWindowNodeAt(i);
                out.startTag("", "window");
                out.attribute("", "index", Integer.toString(i));
                CharSequence title = w.getTitle();
                out.attribute("", "title", title != null ? title.toString() : "");
                Rect r = new Rect(w.getLeft(), w.getTop(), w.getWidth(), w.getHeight());
                out.attribute("", "bounds", r.toShortString());
                // The window's left and top become the offset that dump adds to each node's
                // position to get screen coordinates.
                dump(w.getRootViewNode(), r.left, r.top, out);
                out.endTag("", "window");
            }
            out.endTag("", "task");
            // Ends the whole document, so each serializer passed in can hold only one task
            // element.
            out.endDocument();
            success = true;
        } catch (IOException | BadParcelableException e) {
            Log.e(TAG, "Failed to convert AssistStructure to XML", e);
        }
        return success;
    }

    /**
     * Writes one node element and recurses depth-first into its children, which are nested inside
     * it; dx and dy are the parent's screen origin.
     */
    public static void dump(AssistStructure.ViewNode n, int dx, int dy, XmlSerializer out)
            throws IOException {
        out.startTag("", "node");
        out.attribute("", "child-count", Integer.toString(n.getChildCount()));
        out.attribute("", "text", safeCharSeqToString(n.getText()));
        AutofillId autofillId = n.getAutofillId();
        if (autofillId != null) {
            out.attribute("", "autofill-id", safeCharSeqToString(autofillId.toString()));
        }
        out.attribute("", "id-entry", safeCharSeqToString(n.getIdEntry()));
        out.attribute("", "class", safeCharSeqToString(n.getClassName()));
        out.attribute("", "content-desc", safeCharSeqToString(n.getContentDescription()));
        out.attribute("", "clickable", Boolean.toString(n.isClickable()));
        Rect r = new Rect(n.getLeft(), n.getTop(), n.getWidth(), n.getHeight());
        out.attribute("", "boundsInParent", r.toShortString());
        // Example: a window at left 10 and a node at left 5 give a screen left of 15, and a child
        // at left 2 inside it gets 17.
        r = new Rect(n.getLeft() + dx, n.getTop() + dy, n.getWidth(), n.getHeight());
        out.attribute("", "boundsInScreen", r.toShortString());
        int numChildren = n.getChildCount();
        for (int i = 0; i < numChildren; i++) {
            // Passes this node's screen left and top, so the offsets add up down the tree.
            dump(n.getChildAt(i), r.left, r.top, out);
        }
        out.endTag("", "node");
    }

    /**
     * Converts a {@link CharSequence} into a cleaned up {@link String} for serialization purposes.
     */
    public static String safeCharSeqToString(CharSequence cs) {
        // A null value becomes an empty attribute rather than a missing one.
        if (cs == null) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < cs.length(); i++) {
                char c = cs.charAt(i);
                // Check for invalid XML chars, as defined in the XML spec.
                if ((c >= 0x01 && c <= 0x08)
                        || (c >= 0x0B && c <= 0x0C)
                        || (c >= 0x0E && c <= 0x1F)
                        || (c >= 0x7F && c <= 0x84)
                        || (c >= 0x86 && c <= 0x9F)
                        || (c >= 0xFDD0 && c <= 0xFDDF)
                        || (c >= 0x1FFFE && c <= 0x1FFFF)
                        || (c >= 0x2FFFE && c <= 0x2FFFF)
                        || (c >= 0x3FFFE && c <= 0x3FFFF)
                        || (c >= 0x4FFFE && c <= 0x4FFFF)
                        || (c >= 0x5FFFE && c <= 0x5FFFF)
                        || (c >= 0x6FFFE && c <= 0x6FFFF)
                        || (c >= 0x7FFFE && c <= 0x7FFFF)
                        || (c >= 0x8FFFE && c <= 0x8FFFF)
                        || (c >= 0x9FFFE && c <= 0x9FFFF)
                        || (c >= 0xAFFFE && c <= 0xAFFFF)
                        || (c >= 0xBFFFE && c <= 0xBFFFF)
                        || (c >= 0xCFFFE && c <= 0xCFFFF)
                        || (c >= 0xDFFFE && c <= 0xDFFFF)
                        || (c >= 0xEFFFE && c <= 0xEFFFF)
                        || (c >= 0xFFFFE && c <= 0xFFFFF)
                        || (c >= 0x10FFFE && c <= 0x10FFFF)) {
                    // Each rejected char becomes exactly one dot, so the length of the text is
                    // unchanged.
                    sb.append(".");
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Clamps into the range 1 to maxLimit and logs a warning when it has to adjust: 0 with a limit
     * of 5 gives 1, 8 gives 5, and 3 stays 3.
     */
    public static int validateIntArguments(int requested, int maxLimit, String param) {
        if (requested < 1) {
            Log.w(TAG, param + " is " + requested + ". Should be at least 1");
            return 1;
        }
        if (requested > maxLimit) {
            Log.w(TAG, param + " is " + requested + ". Should be at most " + maxLimit);
            return maxLimit;
        }
        return requested;
    }

    /**
     * Synchronized because every call resets and refills the same shared lists, latch and flag.
     */
    public synchronized WindowDumpResponse dumpWindowsToResponse(
            Internal.ProtobufList<String> packageNameFilters,
            int maxWindowCount,
            int requestAssistDataTimeoutMs,
            boolean returnAssistData) {
        final long startTime = SystemClock.uptimeMillis();
        WindowDumpResponse response;
        boolean ret = false;
        // Stored in the field before any request is dispatched; the parameter shadows the field
        // inside this method.
        this.returnAssistData = returnAssistData;
        // Validate requested arguments.
        maxWindowCount = validateIntArguments(maxWindowCount, 5, "maxTaskCount");
        requestAssistDataTimeoutMs =
                validateIntArguments(requestAssistDataTimeoutMs, 5000, "requestAssistDataTimeoutMs");

        // Prepare for the request.
        xmlList.clear();
        assistStructureList.clear();
        // Needs one count for every task slot, whether the slot is filled, skipped or missing,
        // before await can return true.
        doneSignal = new CountDownLatch(maxWindowCount);

        // Request the assist data asynchronously, and then wait for the reply.
        ret = requestAssistData(packageNameFilters, maxWindowCount);
        if (ret) {
            try {
                // Returns false on timeout. On interrupt, ret keeps the true it got from the
                // request, so the response is still built.
                ret = doneSignal.await(requestAssistDataTimeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Log.w(TAG, "Interrupted while waiting for assist data: " + e);
            }
            Log.d(TAG, "dumpWindowsToString took " + (SystemClock.uptimeMillis() - startTime) + "ms");
        } else {
            Log.w(TAG, "Failed to request assist data");
            // An empty default response signals a failure to the caller, and the same happens on
            // timeout.
            return WindowDumpResponse.getDefaultInstance();
        }

        // Build the response.
        if (!ret) {
            Log.w(TAG, "Timeout while waiting for assist data");
            return WindowDumpResponse.getDefaultInstance();
        } else {
            if (returnAssistData) {
                WindowDumpResponse.Builder windowDumpResponseBuilder =
                        WindowDumpResponse.newBuilder();
                for (AssistStructure s : assistStructureList) {
                    // Converts the structures in the order they appear in the list.
                    AssistDataProto.AssistData assistData = AssistDataBuilder.buildAssistData(s);
                    windowDumpResponseBuilder.addAssistData(assistData);
                }
                response = windowDumpResponseBuilder.build();
            } else {
                WindowDumpResponse.Builder windowDumpResponseBuilder =
                        WindowDumpResponse.newBuilder();
                String mergedXmlString = String.join("\n", xmlList);
                // Encodes the joined text with the platform default charset.
                byte[] xmlBytes = mergedXmlString.getBytes();
                windowDumpResponseBuilder.setWindowDump(
                        ByteString.copyFrom(xmlBytes, 0, xmlBytes.length));
                response = windowDumpResponseBuilder.build();
            }
        }
        return response;
    }

    /**
     * Returns true once the task list is fetched, even if no task matched; false only when the
     * task manager call throws.
     */
    public boolean requestAssistData(
            Internal.ProtobufList<String> packageNameFilters, int maxWindowCount) {
        IActivityTaskManager atm = ActivityTaskManager.getService();

        try {
            // Asks for at most maxWindowCount tasks, restricted to visible recent ones.
            List<ActivityManager.RunningTaskInfo> taskInfos =
                    atm.getTasks(
                            maxWindowCount, /* filterOnlyVisibleRecents= */ true, false, -1);

            // Under some edge cases, atm.getTasks() may return fewer entries than requested.
            // We need to countDown the latch; otherwise, it will never reach zero even if all tasks
            // are processed. This is safe because atm.getTasks() returns tasks in descending
            // z-order. Therefore, if taskInfos.size() is smaller than maxWindowCount, it means all
            // visible recent tasks have been retrieved.
            if (taskInfos.size() < maxWindowCount) {
                // Apply the latch countdown for the number of indexes where tasks are missing.
                for (int i = 0; i < maxWindowCount - taskInfos.size(); i++) {
                    doneSignal.countDown();
                }
            }

            // One request id for the whole dump, given to every task of it.
            int currentRequestId = ++requestId;
            for (int i = 0; i < taskInfos.size(); ++i) {
                ActivityManager.RunningTaskInfo taskInfo = taskInfos.get(i);
                // An empty filter list accepts every visible task; otherwise the top activity's
                // package must be in the list.
                if (taskInfo.isVisible()
                        && (packageNameFilters.isEmpty()
                        || packageNameFilters.contains(taskInfo.topActivity.getPackageName()))) {
                    AssistDataRequesterImpl requester = mAssistDataRequester;
                    int taskId = taskInfo.taskId;
                    AssistApiHelperCallback callback = mCallback;
                    // Hand the request over to the requester's system interaction executor.
                    requester.mSystemInteractionExecutor.execute(
                            () -> requester.requestAssistDataForTask(callback, currentRequestId, taskId));
                } else {
                    Log.d(
                            TAG,
                            "Skipping task: " + taskInfo.topActivity.getPackageName() + " as it's invisible");
                    // A skipped task releases its count here, because no request is queued for it.
                    doneSignal.countDown();
                }
            }
            return true;
        } catch (RemoteException e) {
            Log.e(TAG, "Requesting assist content failed", e);
            return false;
        }
    }
}
