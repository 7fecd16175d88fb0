package com.google.android.pixelsystemservice;

import android.os.Trace;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrace;

/**
 * Host stand-in: Robolectric's trace fails a thread when an async section (name and cookie) starts
 * while another with the same name and cookie runs, as happens when two business scopes, the
 * app's and a test's, number their sections alike; Android records both. This one records and
 * goes on, as Android does (set for the start and every test in robolectric.properties).
 */
@Implements(Trace.class)
public class ShadowTraceForRepeatedSections extends ShadowTrace {
  @Implementation
  protected static synchronized void beginAsyncSection(String sectionName, int cookie) {
    doNotUseSetCrashOnIncorrectUsage(false);
    ShadowTrace.beginAsyncSection(sectionName, cookie);
  }
}
