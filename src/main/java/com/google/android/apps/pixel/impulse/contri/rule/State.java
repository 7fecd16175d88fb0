/*
 * One step in a rule's states list: it reports a tag and a ContriState snapshot, reacts on entry
 * and to events, and can reset.
 */
package com.google.android.apps.pixel.impulse.contri.rule;

import com.google.android.apps.pixel.impulse.contri.proto.ContriState;
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent;

public interface State {
    ContriState getStateInfo();

    String getTag();

    void onEnter(PixelStateChangeEvent pixelStateChangeEvent);

    State$Action onEvent(PixelStateChangeEvent pixelStateChangeEvent);

    void reset();
}
