/*
 * Concrete uid-importance state source that adds nothing to its base class; the constructor only
 * forwards the logger and the wrapped state source.
 */
package com.google.android.apps.pixel.impulse.local;

import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase;
import com.google.android.apps.pixel.impulse.business.StateSource;
import com.google.android.apps.pixel.impulse.statesources.AmUidImportanceStateSourceBase;

public final class AmUidImportanceStateSource extends AmUidImportanceStateSourceBase {
    public AmUidImportanceStateSource(ImpulseLoggerBase impulseLogger, StateSource stateSource) {
        super(impulseLogger, stateSource);
    }
}
