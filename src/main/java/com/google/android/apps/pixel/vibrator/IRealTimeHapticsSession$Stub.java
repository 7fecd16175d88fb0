/*
 * Abstract Binder base for session objects living in this process; adds no members.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.Binder;

public abstract class IRealTimeHapticsSession$Stub extends Binder implements IRealTimeHapticsSession {
}
