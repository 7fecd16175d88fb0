package com.google.android.apps.pixel.vibrator;

import android.os.IInterface;

/**
 * Client callback of loadAsync. The player writes its transactions raw: code 1 with the request's
 * callback data and the new effect index, code 2 with the callback data and -1 on failure.
 */
public interface AudioHapticLoadCallback extends IInterface {
}
