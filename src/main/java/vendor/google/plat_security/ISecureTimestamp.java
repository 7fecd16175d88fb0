package vendor.google.plat_security;

import android.os.IInterface;

public interface ISecureTimestamp extends IInterface {
    /**
     * Written as the interface token on every outgoing request.
     */
    public static final String DESCRIPTOR = "vendor$google$plat_security$ISecureTimestamp".replace('$', '.');
}
