// Stand-in for the vendor HAL interface vendor.google.google_battery.IGoogleBattery (vendor AIDL,
// not in the tree): only the descriptor, the Stub and its Proxy that the adaptive-charging handler
// uses. The HAL itself is reached by raw transactions on Proxy.mRemote (code 2: set the charging
// deadline in seconds).
package vendor.google.google_battery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IGoogleBattery extends IInterface {
    String DESCRIPTOR = "vendor.google.google_battery.IGoogleBattery";

    abstract class Stub extends Binder implements IGoogleBattery {
        /** Read by callers only to make sure the class is initialized. */
        public static final int $r8$clinit = 0;

        public static final class Proxy implements IGoogleBattery {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
