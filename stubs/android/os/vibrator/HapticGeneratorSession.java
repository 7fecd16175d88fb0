/*
 * Stand-in for Android 16's android.os.vibrator.HapticGeneratorSession, absent from SDK 35. The
 * audio-haptic player uses only its Config: the PCM format a session generates haptics in.
 */
package android.os.vibrator;

import android.media.AudioFormat;
import android.os.Bundle;

public final class HapticGeneratorSession {
    private HapticGeneratorSession() {
    }

    public static final class Config {
        public final AudioFormat audioFormat;
        public final Bundle extras;

        public Config(AudioFormat audioFormat, Bundle extras) {
            this.audioFormat = audioFormat;
            this.extras = extras;
        }
    }
}
