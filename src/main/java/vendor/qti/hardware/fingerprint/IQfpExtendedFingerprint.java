package vendor.qti.hardware.fingerprint;

import android.os.IInterface;

/**
 * Interface whose proxy call, createSession, hands back a session binder.
 */
public interface IQfpExtendedFingerprint extends IInterface {
}
