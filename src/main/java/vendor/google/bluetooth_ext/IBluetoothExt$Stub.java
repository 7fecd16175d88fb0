package vendor.google.bluetooth_ext;

import android.os.Binder;

public abstract class IBluetoothExt$Stub extends Binder implements IBluetoothExt {
    // Not a compile-time constant; reading it forces class initialization.
    public static final int initMarker;

    static {
        // Static-block assignment keeps the field from being constant-folded.
        initMarker = 0;
    }
}
