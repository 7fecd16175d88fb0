package vendor.google.wireless_charger;

public abstract class IWirelessChargerStub extends android.os.Binder implements IWirelessCharger {

    /**
     * These codes are the wire contract with the remote. Renumbering them breaks existing peers.
     */
    static final int TRANSACTION_getAlignInfo = 2;
    static final int TRANSACTION_getDockInformation = 43;
    static final int TRANSACTION_getPhoneInformation = 42;
    static final int TRANSACTION_getPowerInformation = 45;
    static final int TRANSACTION_isDockPresent = 11;
}
