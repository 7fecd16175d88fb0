/*
 * Holds the Context that its factory assigns after construction.
 */
package com.google.android.flagtransmitter;

import android.content.Context;

public final class FlagTransmitterAccessCheckerImpl {
  public Context context;
}
