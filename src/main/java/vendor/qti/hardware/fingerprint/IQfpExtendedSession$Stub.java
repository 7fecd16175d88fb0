package vendor.qti.hardware.fingerprint;

import android.os.Binder;

/**
 * Base for the service-side sessions that createSession hands out.
 */
public abstract class IQfpExtendedSession$Stub extends Binder implements IQfpExtendedSession {
}
