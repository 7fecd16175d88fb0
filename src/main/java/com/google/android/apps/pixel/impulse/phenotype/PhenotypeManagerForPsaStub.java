/*
 * Binder service side of IPhenotypeManagerForPsa that reports one flag from the shared
 * PhenotypeManager. Transaction 1 takes no arguments and replies with a one-byte array: 1 when the
 * agent helper module is enabled, 0 otherwise.
 */
package com.google.android.apps.pixel.impulse.phenotype;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class PhenotypeManagerForPsaStub extends Binder implements IInterface {
    public final PhenotypeManager phenotypeManager;

    public PhenotypeManagerForPsaStub(PhenotypeManager phenotypeManager) {
        phenotypeManager.getClass();
        attachInterface(this, "com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForPsa");
        this.phenotypeManager = phenotypeManager;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (1 <= i && i < 16777216) {
            parcel.enforceInterface("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForPsa");
        }
        if (i == 1598968902) {
            parcel2.writeString("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForPsa");
            return true;
        }
        if (i == 1) {
            // Example: after an applied request whose AGENT_HELPER_MODULE entry has enabled set to
            // true, the reply is the array {1}.
            byte[] bArr = {this.phenotypeManager.agentHelperModuleEnabled ? (byte) 1 : (byte) 0};
            // The no-exception header is written before the payload, the order in which a reading
            // proxy consumes the reply.
            parcel2.writeNoException();
            parcel2.writeByteArray(bArr);
            return true;
        }
        return super.onTransact(i, parcel, parcel2, i2);
    }
}
