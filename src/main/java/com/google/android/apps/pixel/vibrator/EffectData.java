package com.google.android.apps.pixel.vibrator;

import android.os.IBinder;

/**
 * One loaded effect: its stitched PCM, its index, whether it plays with AEH haptic volume, and
 * the client token that owns it (null when none).
 */
public final class EffectData {
    public byte[] mPcmData;
    public int mEffectIndex;
    public boolean mIsAeh;
    public IBinder mOwnerToken;
}
