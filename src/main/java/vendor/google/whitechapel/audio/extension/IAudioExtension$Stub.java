package vendor.google.whitechapel.audio.extension;

import android.os.Binder;

public abstract class IAudioExtension$Stub extends Binder implements IAudioExtension {
    // Not a compile-time constant; reading it forces class initialization.
    public static final int initMarker;

    static {
        // Assigned in a static block, so reads still trigger initialization.
        initMarker = 0;
    }
}
