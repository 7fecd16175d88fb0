package vendor.qti.hardware.fingerprint;

import android.os.Binder;

/**
 * Base for a service implementation of the fingerprint extension, receiving calls over Binder.
 */
public abstract class IQfpExtendedFingerprint$Stub extends Binder implements IQfpExtendedFingerprint {
}
