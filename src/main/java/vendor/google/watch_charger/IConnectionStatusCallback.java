/*
 * Declares the binder callback interface and its descriptor, dollar signs replaced by dots.
 */
package vendor.google.watch_charger;

import android.os.IInterface;

public interface IConnectionStatusCallback extends IInterface {
    String DESCRIPTOR = "vendor$google$watch_charger$IConnectionStatusCallback".replace('$', '.');
}
