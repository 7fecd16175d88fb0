/*
 * Binder interface for a real-time haptics session; declares no methods of its own.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.IInterface;

public interface IRealTimeHapticsSession extends IInterface
{
    // Declares no methods
}
