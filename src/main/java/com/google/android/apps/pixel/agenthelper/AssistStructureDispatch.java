/*
 * Runs on the callback executor to deliver one AssistStructure to the helper that started the
 * request. It compares the receiver's request id with the helper's current one, then either keeps
 * the raw structure or serializes it to an XML string, and for every matching id counts down the
 * helper's doneSignal so a waiting caller can proceed.
 */
package com.google.android.apps.pixel.agenthelper;

import android.app.assist.AssistStructure;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public final class AssistStructureDispatch
        implements Runnable {
    public final AssistDataReceiver receiver;
    public final AssistApiHelperImpl$1 callback;
    public final AssistStructure structure;

    public AssistStructureDispatch(AssistDataReceiver receiver, AssistApiHelperImpl$1 callback, AssistStructure structure) {
        this.receiver = receiver;
        this.callback = callback;
        this.structure = structure;
    }

    @Override
    public final void run() {
        AssistDataReceiver assistDataReceiver = this.receiver;
        AssistApiHelperImpl$1 helperCallback = this.callback;
        AssistStructure assistStructure = this.structure;
        int requestId = assistDataReceiver.mRequestId;
        AssistApiHelperImpl assistApiHelperImpl = helperCallback.this$0;
        // Results of an outdated request are dropped without signalling completion.
        if (requestId != assistApiHelperImpl.requestId) {
            Log.w("AssistApiHelperImpl", "onAssistStructureAvailable: requestId mismatch. Expected: " + assistApiHelperImpl.requestId + " Actual: " + requestId);
            // Returning before the try block is what skips the finally countdown.
            return;
        }
        try {
            // returnAssistData picks raw structures over XML; only one of the two lists grows per
            // result.
            if (assistApiHelperImpl.returnAssistData) {
                assistApiHelperImpl.assistStructureList.add(assistStructure);
            } else {
                XmlSerializer xmlSerializer = Xml.newSerializer();
                StringWriter stringWriter = new StringWriter();
                xmlSerializer.setOutput(stringWriter);
                // The declaration is written as standalone UTF-8 and the displays tag is opened
                // before toXml receives the serializer.
                xmlSerializer.startDocument("UTF-8", Boolean.valueOf(true));
                xmlSerializer.startTag("", "displays");
                // The XML string is kept only when toXml returns true; otherwise the output is
                // discarded, though the countdown still happens.
                if (AssistApiHelperImpl.toXml(assistStructure, xmlSerializer)) {
                    assistApiHelperImpl.xmlList.add(stringWriter.toString());
                }
            }
        }
        catch (IOException iOException) {
            // A serialization error loses this structure but still reaches the finally block.
            Log.w("AssistApiHelperImpl", iOException.toString());
        }
        finally {
            // Because this sits in finally, every matching result, kept or not, advances
            // completion.
            assistApiHelperImpl.doneSignal.countDown();
        }
    }
}
