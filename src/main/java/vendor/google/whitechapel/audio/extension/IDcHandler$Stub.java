package vendor.google.whitechapel.audio.extension;

import android.os.Binder;

public abstract class IDcHandler$Stub extends Binder implements IDcHandler {
    // Not a compile-time constant; reading it forces class initialization.
    public static final int initMarker;

    static {
        // Block assignment keeps initMarker non-constant, so reading it initializes the class.
        initMarker = 0;
    }
}
