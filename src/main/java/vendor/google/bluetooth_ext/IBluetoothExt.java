/*
 * Marker interface whose DESCRIPTOR is its dotted name, built at class initialization.
 */
package vendor.google.bluetooth_ext;

import android.os.IInterface;

public interface IBluetoothExt extends IInterface {
    public static final String DESCRIPTOR = "vendor$google$bluetooth_ext$IBluetoothExt".replace('$', '.');
}
