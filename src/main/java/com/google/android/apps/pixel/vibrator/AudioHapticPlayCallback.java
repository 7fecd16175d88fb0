package com.google.android.apps.pixel.vibrator;

import android.os.IInterface;

/**
 * Client callback of playAsync. The player writes its transactions raw: code 1 with the stream id
 * on success, code 4 with the negative result on failure.
 */
public interface AudioHapticPlayCallback extends IInterface {
}
