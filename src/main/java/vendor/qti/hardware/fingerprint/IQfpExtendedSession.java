package vendor.qti.hardware.fingerprint;

import android.os.IInterface;

/**
 * Session object returned by createSession, reached through its own proxy.
 */
public interface IQfpExtendedSession extends IInterface {
}
