package com.google.android.apps.pixel.agenthelper;

import android.app.assist.AssistStructure;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * Hands a received AssistStructure, or its XML form, to the helper that requested it.
 */
public final class AssistDataReceiverTask implements Runnable {
  private AssistDataReceiver receiver;
  private AssistApiHelperCallback callback;
  private AssistStructure structure;

  @Override
  public void run() {
    // Responses of an earlier dump carry an older request id and are dropped before the try
    // block, so they do not count down the current dump's signal.
    int requestId = receiver.mRequestId;
    AssistApiHelperImpl helper = callback.helper;
    if (requestId != helper.requestId) {
      Log.w(
          "AssistApiHelperImpl",
          "onAssistStructureAvailable: requestId mismatch. Expected: "
              + helper.requestId
              + " Actual: "
              + requestId);
      return;
    }

    try {
      // Depending on the helper's mode, either the raw structure or an XML string is kept.
      if (helper.returnAssistData) {
        helper.assistStructureList.add(structure);
      } else {
        // Not being returned as AssistData, hence the structure is serialized to an XML string.
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "displays");

        // toXml receives the serializer with the document and the "displays" element already open.
        // The string is kept only when toXml returns true.
        if (AssistApiHelperImpl.toXml(structure, serializer)) {
          helper.xmlList.add(writer.toString());
        }
      }
    } catch (IOException e) {
      Log.w("AssistApiHelperImpl", e.toString());
    } finally {
      // Every response that reaches this point counts down the signal exactly once, even after an
      // IOException or a false result from toXml.
      helper.doneSignal.countDown();
    }
  }

  /**
   * Constructs a receive task
   */
  public AssistDataReceiverTask(AssistDataReceiver receiver,
                                AssistApiHelperCallback callback,
                                AssistStructure assistStructure) {
    this.receiver = receiver;
    this.callback = callback;
    this.structure = assistStructure;
  }
}
