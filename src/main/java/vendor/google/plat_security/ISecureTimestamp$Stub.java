package vendor.google.plat_security;

import android.os.Binder;

public abstract class ISecureTimestamp$Stub extends Binder implements ISecureTimestamp {
    // Not a compile-time constant; reading it forces class initialization.
    public static final int initMarker;

    static {
        // Static-block assignment stops callers from inlining initMarker.
        initMarker = 0;
    }
}
